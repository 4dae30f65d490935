/*
 * Creates a Volley disk cache in the app's cache directory, capped at 1024 * 1024 bytes, and holds
 * it in a package-visible field.
 */
package com.pelsavik.app.Class;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

public class NetworkActivity {
    private Context mContext;
    Cache cache;
    public NetworkActivity( Context context) {
        this.mContext = context;
        this.cache = new DiskBasedCache(mContext.getCacheDir(), 1024 * 1024);
    }
}
