package com.pelsavik.app.Activity.Main.ui.fidyah;

import com.pelsavik.app.Activity.Main.ui.qurban.QurbanActivity;
import com.pelsavik.app.Url.Url;

/**
 * Fidyah: the service's web page (extra "web_url", else the service's own page), shown like the
 * qurban screen.
 */
public class FidyahActivity extends QurbanActivity {

    @Override
    protected String title() {
        return "Fidyah";
    }

    @Override
    protected String page() {
        return Url.url_pelsavik_web + "fidyah";
    }
}
