package com.google.firebase.dynamiclinks;

/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which is not
 * served here. It resolves a dynamic link the way the link carries it, with no server: the deep
 * link is the "link" parameter of the intent's URI (https://<domain>/?link=<deep link>&...), or the
 * URI itself when it has none. No URI gives null, as for an intent that holds no link.
 */

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : data));
    }
}
