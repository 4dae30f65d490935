/*
 * Holds one mushaf item as ayat text, an image reference string, a Uri and a JSON array of line
 * boxes. All are set in the constructor and read back through getters. The Uri and array fields
 * are package-visible.
 */
package com.pelsavik.app.Class;

import android.net.Uri;

import org.json.JSONArray;

public class QuranMushafClassV2 {
    private String ayat;
    private String imageView;

    Uri uri;
    JSONArray mushafLineBoxes_arr;


    public QuranMushafClassV2(String ayat, String imageView, Uri uri,JSONArray mushafLineBoxes_arr) {
        this.ayat = ayat;
        this.imageView = imageView;
        this.uri = uri;
        this.mushafLineBoxes_arr  = mushafLineBoxes_arr ;

    }

    public JSONArray getMushafLineBoxes_arr() {
        return mushafLineBoxes_arr;
    }

    public String getAyat() {
        return ayat;
    }

    public String getImageView() {
        return imageView;
    }

    public Uri getUri() {
        return uri;
    }



}
