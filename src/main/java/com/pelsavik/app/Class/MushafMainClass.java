/*
 * Carries what one mushaf page needs: the page JSON, typefaces for surah titles, bismillah and
 * words, an image Uri, a page image URL, a storage path, and verse JSON in current and previous
 * form. Setters can replace the highlight flags, the first-time flag, both verse objects and the
 * page object. The instance therefore acts as mutable per-page state, shared by every holder of
 * the reference.
 */
package com.pelsavik.app.Class;

import android.graphics.Typeface;
import android.net.Uri;

import org.json.JSONObject;

public class MushafMainClass {
    private JSONObject object;
    private Typeface typesurah;
    private Typeface typefacebissmillah;
    private Typeface typefacewords;
    private Uri bitmap;
    private String pageImageUrl;
    private String loadImagesfromstorage;
    private Boolean highlight;
    private JSONObject verses;
    private JSONObject verses_old;
    private Boolean first_time;
    private JSONObject pages_arr;
    private Boolean status_highlight;

    /**
     * The picture and picture_storage arguments are stored as pageImageUrl and
     * loadImagesfromstorage. The three boolean arguments are primitives, so highlight, first_time
     * and status_highlight start non-null. Their setters take Boolean and can later store null.
     */
    public MushafMainClass(JSONObject object, Typeface typesurah, Typeface typefacebissmillah,
                           Typeface typefacewords, Uri bitmap,String picture,String picture_storage,boolean highlight,JSONObject verses,JSONObject verses_old,
    boolean first_time,boolean status_highlight) {
        this.object = object;
        this.typesurah = typesurah;
        this.typefacebissmillah = typefacebissmillah;
        this.typefacewords = typefacewords;
        this.bitmap = bitmap;
        this.pageImageUrl = picture;
        this.loadImagesfromstorage = picture_storage;
        this.highlight = highlight;
        this.verses = verses;
        this.verses_old = verses_old;
        this.first_time= first_time;
        this.status_highlight= status_highlight;
    }
    public Boolean getStatus_highlight() {
        return status_highlight;
    }

    public void setStatus_highlight(Boolean status_highlight) {
        this.status_highlight = status_highlight;
    }

    public JSONObject getPages_arr() {
        return pages_arr;
    }

    /**
     * Replaces only the page object; the typefaces and image fields keep their constructed values.
     */
    public void setObject(JSONObject object) {
        this.object = object;
    }

    public Boolean getFirst_time() {
        return first_time;
    }

    public void setFirst_time(Boolean first_time) {
        this.first_time = first_time;
    }

    public JSONObject getVerses_old() {
        return verses_old;
    }

    /**
     * verses_old is updated separately from verses, so nothing here keeps the two in step.
     */
    public void setVerses_old(JSONObject verses_old) {
        this.verses_old = verses_old;
    }

    public JSONObject getVerses() {
        return verses;
    }

    public Boolean getHighlight() {
        return highlight;
    }

    public void setHighlight(Boolean highlight) {
        this.highlight= highlight;
    }

    public void setVerses(JSONObject verses) {
        this.verses = verses;
    }

    public String getPageImageUrl() {
        return pageImageUrl;
    }

    public String getLoadImagesfromstorage() {
        return loadImagesfromstorage;
    }

    public Uri getBitmap() {
        return bitmap;
    }

    public Typeface getTypefacebissmillah() {
        return typefacebissmillah;
    }

    public Typeface getTypefacewords() {
        return typefacewords;
    }

    public Typeface getTypesurah() {
        return typesurah;
    }

    public JSONObject getObject() {
        return object;
    }
}
