package com.pelsavik.app.Activity.Main.ui.GlobalSadaqah;

import com.pelsavik.app.Activity.Main.ui.qurban.QurbanActivity;
import com.pelsavik.app.Url.Url;

/**
 * Global sadaqah: the sadaqah page (extra "web_url" from the link that opened it, else the
 * service's own sadaqah page) in a WebView.
 */
public class GlobalSadaqahActivity extends QurbanActivity {

    @Override
    protected String title() {
        return "Global Sadaqah";
    }

    @Override
    protected String page() {
        return Url.url_pelsavik_web + "sadaqah";
    }
}
