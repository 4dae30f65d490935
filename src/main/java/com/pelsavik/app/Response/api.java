package com.pelsavik.app.Response;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

/**
 * Calls made ahead of the screens that show their results. The answers are kept in the statics of
 * {@link response}, where those screens look for them.
 */
public class api {

    /**
     * Fetches every banner (pagination=false) and keeps the whole reply in response.banner_response.
     * A failed request leaves the last kept banners (or "") in place.
     */
    public static void getBannerAPI(Activity activity) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/banners?pagination=false", new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                response.banner_response = body;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }
}
