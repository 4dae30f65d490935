package com.google.firebase.dynamiclinks;

/*
 * Stand-in for Firebase Dynamic Links' PendingDynamicLinkData, which is not served here: the deep
 * link a dynamic link resolved to.
 */

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
