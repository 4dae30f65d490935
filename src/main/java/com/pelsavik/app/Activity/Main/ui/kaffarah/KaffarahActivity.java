package com.pelsavik.app.Activity.Main.ui.kaffarah;

import com.pelsavik.app.Activity.Main.ui.qurban.QurbanActivity;
import com.pelsavik.app.Url.Url;

/**
 * Kaffarah: the service's web page (extra "web_url", else the service's own page), shown like the
 * qurban screen.
 */
public class KaffarahActivity extends QurbanActivity {

    @Override
    protected String title() {
        return "Kaffarah";
    }

    @Override
    protected String page() {
        return Url.url_pelsavik_web + "kaffarah";
    }
}
