package com.pelsavik.app.Activity.Main.ui.Tabarru;

import com.pelsavik.app.Activity.Main.ui.qurban.QurbanActivity;
import com.pelsavik.app.Url.Url;

/**
 * Web donation screen: the tabarru page (extra "web_url" from the link that opened it, else the
 * service's own tabarru page) in a WebView.
 */
public class TabbaruActivity extends QurbanActivity {

    @Override
    protected String title() {
        return "Tabarru'";
    }

    @Override
    protected String page() {
        return Url.url_pelsavik_web + "tabarru";
    }
}
