/*
 * Supplies the pages of a ViewPager showing mushaf page images, and in portrait paints translucent
 * boxes onto each page bitmap for the selected verse, the verse being recited, noted verses and
 * bookmarked verses, using the line boxes in each page's JSON. Most state is static and shared
 * with QuranMushafActivity and SurahFragment, so flags such as verseNumber, status_play_surah,
 * change_surah and status_theme decide what a rebuilt page paints. Changes are made by updating
 * menuList or those flags, then calling notifyDataSetChanged and setAdapter; because
 * getItemPosition answers POSITION_NONE, live pages are re-instantiated and repainted. Long
 * presses hit-test the recorded boxes to choose a verse. Static helpers show the bottom sheet and
 * translation dialogs and call the bookmarks API, reloading the bookmark list after each change.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Class.MushafMainClass;
import com.pelsavik.app.Class.QuranMushafClassV2;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many fields are static and so are shared by every instance. The constructor overwrites menuList
 * and activity, so the adapter built most recently decides which list and activity the static
 * dialog and API helpers use.
 */
public class ViewPagerMushaf extends PagerAdapter {
    /**
     * Holds the page bitmap Glide delivered most recently in portrait. The deferred highlight,
     * note and bookmark runnables draw onto it, and onLongPress uses its pixel size to scale
     * touches. It stays null until the first portrait load completes, and onLongPress returns
     * early while it is null.
     */
    Bitmap bitmap_quran_kekal;
    /**
     * Holds one entry per pager position, and getCount returns its size. Each entry carries the
     * page image source, the page JSON, a stored verse and the first_time and highlight flags.
     * instantiateItem reads these flags to decide whether to repaint a stored selection.
     */
    public static List<MushafMainClass> menuList;
    /**
     * Holds the latest seek bar progress. It is written while the thumb moves and read again on
     * release, when it becomes the new one-based page number.
     */
    int positions = 0;
    /**
     * Holds the line boxes recorded for the current portrait page, in page-bitmap pixels.
     * instantiateItem replaces the list before each portrait load. The draw helpers append to it,
     * and onLongPress scans it in insertion order to find the box under a touch.
     */
    List<Rect> retangles = new ArrayList<>();
    /**
     * Static so the static dialog and request helpers can reach resources, assets and the request
     * queue without an instance.
     */
    public static Activity activity;

    /**
     * Points to the page-number label of whichever page was inflated last, because every
     * instantiateItem reassigns it.
     */
    public static TextView textView_pages_number;

    /**
     * Built once per owning activity in showDialogTranslation and reused on later calls.
     */
    public static Dialog bottomDialogTranslation;

    /**
     * Obtained once in the constructor and used to inflate both page layouts.
     */
    LayoutInflater layoutInflater;
    /**
     * Holds the portrait page ImageView whose bitmap finished loading last. onLongPress divides by
     * its on-screen width and height to turn a touch into bitmap pixels, and returns early while
     * it is null.
     */
    ImageView testing;
    /**
     * Store the size of the last loaded page bitmap and are passed to Glide's override for the
     * visible image of the next portrait page. Both are 0 until a bitmap has arrived.
     */
    int width, height;

    /**
     * Each page's touch listener sets this to "landscape" or "potrait" before forwarding the event
     * to the gesture detector, so onLongPress can tell which layout the press came from.
     */
    String statusss = "";

    /**
     * A single detector is shared by the touch listeners of every page this adapter inflates.
     * Their listener is MyGestureDetector.
     */
    GestureDetector gestureDetector;

    public static List<QuranMushafClassV2> menuListt;
    /**
     * Holds the verse object chosen last, either by a long press or by the translation arrows when
     * audio is not playing.
     */
    public static JSONObject obj_oll;

    //CUSTOM DIALOG
    public static Dialog bottomDialog;
    public static QuranMushafAdapter mAdapter;
    /**
     * Root view of the bottom sheet. It is inflated together with bottomDialog, once per owning
     * activity.
     */
    public static View contentView;
    /**
     * Root view of the translation dialog. showDialogTranslation looks up its text views and
     * buttons on every call.
     */
    public static View contentView_tranlsation;
    /**
     * Holds the verses of the page whose bitmap loaded last, parsed from that page's JSON. Every
     * portrait load overwrites it. onLongPress and the translation arrows index into it, so they
     * work on the page loaded most recently.
     */
    public static JSONArray verses;
    /**
     * Holds the canvas created by the last drawRectangleHighlighted or drawRectangleTransparent
     * call, which still wraps that call's bitmap. instantiateItem uses it to wipe that bitmap
     * before loading a new portrait page.
     */
    public static Canvas canvas;
    /**
     * Holds the canvas from the last note or bookmark fill. The wipe in instantiateItem does not
     * use it.
     */
    public static Canvas canvassss;


    /**
     * Stores the page list and the activity in the static fields. It then builds the one gesture
     * detector that serves every page's touch listener.
     */
    public ViewPagerMushaf(List<MushafMainClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gestureDetector = new GestureDetector(activity, new MyGestureDetector());
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (RelativeLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = null;


        // pages_numbers counts from 1 while pager positions count from 0, hence the subtraction.
        if(position==QuranMushafActivity.pages_numbers-1){
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                view = layoutInflater.inflate(R.layout.adapter_view_mushaf_landscaoe, container, false);
                // The landscape layout adds horizontal padding to the activity's juz bar, and the
                // portrait branch sets the padding back to zero.
                QuranMushafActivity.linearjuz.setPadding(200, 0, 200, 0);
                ImageView imageView_quran = view.findViewById(R.id.imageView_quran);
                // A value of "no" means the image is fetched from getPageImageUrl over the
                // network. Any other value shows the local URI that getBitmap returns.
                if (menuList.get(position).getLoadImagesfromstorage().equals("no")) {
                    Picasso.get().load(menuList.get(position).getPageImageUrl()).into(imageView_quran);
                } else {
                    imageView_quran.setImageURI(menuList.get(position).getBitmap());
                }
                // Theme "1" tints the page with bt_black on white backgrounds, and theme "2" tints
                // it with bt_white on #1C1919. Any other value leaves the tint and backgrounds
                // unchanged.
                if (QuranMushafActivity.status_theme.equals("1")) {
                    imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_black));
                    QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.colorFrontOnBoarding3));
                    QuranMushafActivity.viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (QuranMushafActivity.status_theme.equals("2")) {
                    imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));
                    QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));
                    QuranMushafActivity.viewPager.setBackgroundColor(Color.parseColor("#1C1919"));
                }
                // Returning true consumes ACTION_DOWN, which keeps the rest of the gesture coming
                // to this view, so the detector sees full sequences and can recognise taps and
                // long presses.
                imageView_quran.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        statusss = "landscape";
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });

            } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait uses a layout with two stacked images: the plain page and an overlay
                // that shows the same bitmap after boxes have been painted onto it.
                view = layoutInflater.inflate(R.layout.adapter_view_mushaf, container, false);
                QuranMushafActivity.linearjuz.setPadding(0, 0, 0, 0);
                // imageView_quran shows the page as Glide loads it. imageView_quran_highlight
                // receives the painted bitmap, so overlays appear only in that second view, and
                // theme tinting below touches only the first.
                final ImageView imageView_quran = view.findViewById(R.id.imageView_quran);
                final ImageView imageView_quran_highlight = view.findViewById(R.id.imageView_quran_highlight);

                // Starts with a fresh list so hit-testing never sees boxes recorded for another
                // page. The list fills once the bitmap callback runs, so a long press before then
                // finds no box.
                retangles = new ArrayList<>();


                // Network page. The storage branch further down repeats the same overlay steps,
                // using getBitmap as the source.
                if (menuList.get(position).getLoadImagesfromstorage().equals("no")) {

                    // Drawing transparent in MULTIPLY mode multiplies every channel by zero, which
                    // clears the bitmap the shared canvas last painted on and removes earlier
                    // overlays from it. This is skipped when no box has been drawn yet.
                    if(canvas !=null){
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);                    }

                    // This is the first of two loads of the same source. This one fills the
                    // visible page view. The asBitmap load below yields the Bitmap object that the
                    // boxes are painted into. The override uses the size of the bitmap loaded
                    // before this one.
                    Glide.with(activity)
                            .load(menuList.get(position).getPageImageUrl())
                            .override(width, height)
                            .into(imageView_quran);

                    // All overlay work waits for this callback, which Glide runs on the main
                    // thread once the bitmap is ready. The position captured from instantiateItem
                    // selects this page's JSON in menuList.
                    Glide.with(activity)
                            .asBitmap()
                            .load(menuList.get(position).getPageImageUrl())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                    // These are recorded before any drawing so the next page load
                                    // can reuse the size and the deferred runnables can reach this
                                    // bitmap through the field.
                                    width = resource.getWidth();
                                    height = resource.getHeight();
                                    bitmap_quran_kekal = resource;

                                    try {
                                        // The page JSON nests JSON text inside strings: the
                                        // "pages" value is parsed as an object, its "hydra:member"
                                        // value as an array, and the first member's "verses" value
                                        // as the verse array. A missing key or malformed text
                                        // throws and skips every later step of this callback up to
                                        // the outer catch.
                                        JSONObject objs = menuList.get(position).getObject();
                                        JSONObject obj_pages = new JSONObject(objs.getString("pages"));
                                        final JSONArray array = new JSONArray(obj_pages.getString("hydra:member"));

                                        verses = new JSONArray(array.getJSONObject(0).getString("verses"));

                                        // Each verse has a "mushafLineBoxes" array whose boxes
                                        // give startX, startY, endX and endY in bitmap pixels.
                                        // Painting them with a transparent colour changes nothing
                                        // visible. It records every box in retangles for
                                        // hit-testing and places the bitmap in the overlay view.
                                        for (int t = 0; t < verses.length(); t++) {

                                            final JSONObject obj_verses = verses.getJSONObject(t);

                                            JSONArray array_mushaf_line_boxes = new JSONArray(obj_verses.getString("mushafLineBoxes"));


                                            for (int v = 0; v < array_mushaf_line_boxes.length(); v++) {
                                                // A malformed box is logged and skipped, and the
                                                // verse's remaining boxes are still recorded.
                                                try {
                                                    JSONObject obs_mushaf_line_boxes = array_mushaf_line_boxes.getJSONObject(v);
                                                    drawRectangleTransparent(resource, obs_mushaf_line_boxes.getInt("startX"), obs_mushaf_line_boxes.getInt("startY"), obs_mushaf_line_boxes.getInt("endX"), obs_mushaf_line_boxes.getInt("endY"), imageView_quran_highlight);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }





                                        }

                                        // Repaints a stored selection at once. After a long press,
                                        // or an arrow step without playback, every menuList entry
                                        // has first_time false, highlight true and the chosen
                                        // verse stored, so any rebuilt page paints that verse's
                                        // boxes here.
                                        if (menuList.get(position).getFirst_time() == false) {
                                            if (menuList.get(position).getHighlight() == true) {

                                                try {
                                                    JSONObject obs_verse_highlight_old = menuList.get(position).getVerses();
                                                    JSONArray array_mushaf_line_boxes_highlight_old = new JSONArray(obs_verse_highlight_old.getString("mushafLineBoxes"));


                                                    for (int v = 0; v < array_mushaf_line_boxes_highlight_old.length(); v++) {
                                                        try {
                                                            JSONObject obs_mushaf_line_boxes_highlight_old = array_mushaf_line_boxes_highlight_old.getJSONObject(v);
                                                            drawRectangleHighlighted(resource, obs_mushaf_line_boxes_highlight_old.getInt("startX"), obs_mushaf_line_boxes_highlight_old.getInt("startY"), obs_mushaf_line_boxes_highlight_old.getInt("endX"), obs_mushaf_line_boxes_highlight_old.getInt("endY"), imageView_quran_highlight);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        // A change_surah value of "yes" means a new surah's
                                        // recitation is starting. After 10 ms the recited verse is
                                        // looked up and highlighted, a listener is added, the
                                        // flags are reset and playback is started. Because
                                        // change_surah becomes "no" inside the runnable, later
                                        // rebuilds take the else branch.
                                        if (QuranMushafActivity.change_surah.equals("yes")) {

                                            Handler handler_change_surah_new = new Handler();
                                            handler_change_surah_new.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // A verseNumber of -1 means no verse is being
                                                    // followed. In that case neither the lookup nor the
                                                    // playback start below runs.
                                                    if (QuranMushafActivity.verseNumber != -1) {
                                                        try {
                                                            // Parsed again from this page's captured array,
                                                            // because another page's load may have replaced the
                                                            // static verses during the delay.
                                                            verses = new JSONArray(array.getJSONObject(0).getString("verses"));

                                                            for (int i = 0; i < verses.length(); i++) {
                                                                final JSONObject obj_verse = verses.getJSONObject(i);
                                                                // A verse matches only when its surahNumber string
                                                                // equals current_surah_id_play and its verseNumber
                                                                // equals the activity's verseNumber. The first match
                                                                // is highlighted, and the scan stops there.
                                                                if (obj_verse.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play)) {
                                                                    if (obj_verse.getInt("verseNumber") == QuranMushafActivity.verseNumber) {

                                                                        Handler handler_seek_bar = new Handler();
                                                                        // Posted with a 1 ms delay. It paints onto the
                                                                        // bitmap_quran_kekal field, which holds whichever
                                                                        // bitmap was delivered last when the runnable runs.
                                                                        handler_seek_bar.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                JSONArray array_seek_bar = null;
                                                                                try {
                                                                                    array_seek_bar = new JSONArray(obj_verse.getString("mushafLineBoxes"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                for (int vv = 0; vv < array_seek_bar.length(); vv++) {

                                                                                    JSONObject obj_seek_bar = null;
                                                                                    try {
                                                                                        obj_seek_bar = array_seek_bar.getJSONObject(vv);
                                                                                        drawRectangleHighlighted(bitmap_quran_kekal, obj_seek_bar.getInt("startX"), obj_seek_bar.getInt("startY"), obj_seek_bar.getInt("endX"), obj_seek_bar.getInt("endY"), imageView_quran_highlight);
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                }


                                                                            }
                                                                        }, 1l);

                                                                        break;
                                                                    } else {
                                                                        continue;
                                                                    }
                                                                } else {
                                                                    continue;
                                                                }

                                                            }
                                                            // These steps run after the scan whether or not a
                                                            // verse on this page matched, provided verseNumber
                                                            // is not -1 and nothing threw. They add
                                                            // eventListener_dua to the player, set isPreparing,
                                                            // and mark audio as playing with status_play_surah
                                                            // "1", which the notes and bookmark passes and the
                                                            // translation arrows read.
                                                            QuranMushafActivity.exoPlayer.addListener(QuranMushafActivity.eventListener_dua);
                                                            QuranMushafActivity.isPreparing = true;
                                                            QuranMushafActivity.change_surah = "no";
                                                            QuranMushafActivity.status_play_surah = "1";
                                                            QuranMushafActivity.exoPlayer.setPlayWhenReady(true);
                                                            QuranMushafActivity.moveTranslationDialog(QuranMushafActivity.jsonObjectGunaSini);


                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }


                                                }
                                            }, 10l);

                                        } else {
                                            // Without a surah change, the recited verse is found
                                            // by the same surah and verse test and highlighted in
                                            // a 1 ms post.
                                            if (QuranMushafActivity.verseNumber != -1) {
                                                try {
                                                    verses = new JSONArray(array.getJSONObject(0).getString("verses"));

                                                    for (int i = 0; i < verses.length(); i++) {
                                                        final JSONObject obj = verses.getJSONObject(i);
                                                        if (obj.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play)) {
                                                            if (obj.getInt("verseNumber") == QuranMushafActivity.verseNumber) {


                                                                // Posts with equal delays run in the order they were
                                                                // posted, so this highlight is drawn before the note
                                                                // and bookmark fills queued later in this callback.
                                                                Handler handler_seek_bar = new Handler();
                                                                handler_seek_bar.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        JSONArray array_seek_bar = null;
                                                                        try {
                                                                            array_seek_bar = new JSONArray(obj.getString("mushafLineBoxes"));
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        for (int vv = 0; vv < array_seek_bar.length(); vv++) {

                                                                            JSONObject obj_seek_bar = null;
                                                                            try {
                                                                                obj_seek_bar = array_seek_bar.getJSONObject(vv);
                                                                                drawRectangleHighlighted(bitmap_quran_kekal, obj_seek_bar.getInt("startX"), obj_seek_bar.getInt("startY"), obj_seek_bar.getInt("endX"), obj_seek_bar.getInt("endY"), imageView_quran_highlight);
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }


                                                                    }
                                                                }, 1l);

                                                                break;
                                                            } else {
                                                                continue;
                                                            }
                                                        } else {
                                                            continue;
                                                        }

                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // For verseNumber -2 the stored selection from
                                            // menuList is painted again. Here bitmap_quran_kekal
                                            // still holds this callback's own bitmap, because it
                                            // was assigned above in the same call.
                                            if (QuranMushafActivity.verseNumber == -2) {
                                                if (menuList.get(position).getFirst_time() == false) {
                                                    if (menuList.get(position).getHighlight() == true) {

                                                        try {
                                                            JSONObject obs_verse_highlight_old_dua = menuList.get(position).getVerses();
                                                            JSONArray array_mushaf_line_boxes_highlight_old_dua = new JSONArray(obs_verse_highlight_old_dua.getString("mushafLineBoxes"));


                                                            for (int v = 0; v < array_mushaf_line_boxes_highlight_old_dua.length(); v++) {
                                                                try {
                                                                    JSONObject obs_mushaf_line_boxes_highlight_old_dua = array_mushaf_line_boxes_highlight_old_dua.getJSONObject(v);
                                                                    drawRectangleHighlighted(bitmap_quran_kekal, obs_mushaf_line_boxes_highlight_old_dua.getInt("startX"), obs_mushaf_line_boxes_highlight_old_dua.getInt("startY"), obs_mushaf_line_boxes_highlight_old_dua.getInt("endX"), obs_mushaf_line_boxes_highlight_old_dua.getInt("endY"), imageView_quran_highlight);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                            // onLongPress sets status_play_surah to "2" when it
                                            // pauses recitation. In that state the stored
                                            // selection is painted too, so the selected verse
                                            // stays marked while audio is paused.
                                            if (QuranMushafActivity.status_play_surah.equals("2")) {
                                                if (menuList.get(position).getFirst_time() == false) {
                                                    if (menuList.get(position).getHighlight() == true) {

                                                        try {
                                                            JSONObject obs_verse_highlight_old_before = menuList.get(position).getVerses();
                                                            JSONArray array_mushaf_line_boxes_highlight_old_before = new JSONArray(obs_verse_highlight_old_before.getString("mushafLineBoxes"));

                                                            for (int v = 0; v < array_mushaf_line_boxes_highlight_old_before.length(); v++) {
                                                                try {
                                                                    JSONObject obs_mushaf_line_boxes_highlight_old_before = array_mushaf_line_boxes_highlight_old_before.getJSONObject(v);
                                                                    drawRectangleHighlighted(bitmap_quran_kekal, obs_mushaf_line_boxes_highlight_old_before.getInt("startX"), obs_mushaf_line_boxes_highlight_old_before.getInt("startY"), obs_mushaf_line_boxes_highlight_old_before.getInt("endX"), obs_mushaf_line_boxes_highlight_old_before.getInt("endY"), imageView_quran_highlight);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                        // Notes come from SurahFragment.array_notes, and each one
                                        // carries a verseKey. A null or empty array paints
                                        // nothing. Each note whose key matches a verse on this
                                        // page gets a note-coloured fill in a 1 ms post.
                                        if (SurahFragment.array_notes != null) {
                                            if (SurahFragment.array_notes.length() != 0) {
                                                try {
                                                    // All notes share one try block, so a malformed note
                                                    // ends the pass for the notes that follow it.
                                                    for (int y = 0; y < SurahFragment.array_notes.length(); y++) {
                                                        final JSONObject obj_notes = SurahFragment.array_notes.getJSONObject(y);
                                                        if (QuranMushafActivity.status_play_surah.equals("1")) {
                                                            // While audio plays, the note on the verse being
                                                            // recited is skipped so it does not cover the
                                                            // recitation highlight. For example, surah_id "2"
                                                            // and verseNumber 5 build "2:5", and a note with key
                                                            // "2:5" is left unpainted.
                                                            String verse_key = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;
                                                            if (obj_notes.getString("verseKey").equals(verse_key)) {
                                                            } else {
                                                                // Only the first verse carrying the note's key is
                                                                // painted, because the scan breaks on it.
                                                                verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                                for (int t = 0; t < verses.length(); t++) {

                                                                    final JSONObject obj_verses = verses.getJSONObject(t);
                                                                    if (obj_verses.getString("verseKey").equals(obj_notes.getString("verseKey"))) {

                                                                        // The runnable captures obj_verses and parses its
                                                                        // boxes only when it runs. Until then it only holds
                                                                        // a reference to the verse object.
                                                                        Handler handler_notes = new Handler();
                                                                        handler_notes.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                JSONArray array_mushaf_line_boxes_notes = null;
                                                                                try {
                                                                                    array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }


                                                                                for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                    try {
                                                                                        JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                        drawRectangleNotes(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                }
                                                                            }
                                                                        }, 1l);

                                                                        break;
                                                                    } else {
                                                                        continue;
                                                                    }

                                                                }
                                                            }

                                                        } else {
                                                            // When audio is not playing, every note that matches
                                                            // a verse on this page is painted, the selected
                                                            // verse included.
                                                            verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                            for (int t = 0; t < verses.length(); t++) {

                                                                final JSONObject obj_verses = verses.getJSONObject(t);
                                                                if (obj_verses.getString("verseKey").equals(obj_notes.getString("verseKey"))) {

                                                                    Handler handler_notes = new Handler();
                                                                    handler_notes.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            JSONArray array_mushaf_line_boxes_notes = null;
                                                                            try {
                                                                                array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }


                                                                            for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                try {
                                                                                    JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                    drawRectangleNotes(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                            }
                                                                        }
                                                                    }, 1l);

                                                                    break;
                                                                } else {
                                                                    continue;
                                                                }

                                                            }
                                                        }


                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        // obj_bookmark holds the last response stored by
                                        // getBookmark. Its "verseKeys" value is parsed as an array
                                        // of key strings. An object without that key, or an empty
                                        // array, paints nothing.
                                        if (SurahFragment.obj_bookmark != null) {

                                            if (!SurahFragment.obj_bookmark.has("verseKeys")) {
                                            } else {
                                                JSONArray array_bookmark = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));

                                                if (array_bookmark.length() != 0) {
                                                    for (int r = 0; r < array_bookmark.length(); r++) {

                                                        // Bookmarks follow the same skip rule as notes while
                                                        // audio plays, but use their own fill colour. They
                                                        // are queued after the note fills, so a verse that
                                                        // has both shows the two colours blended.
                                                        String obj_boomark = array_bookmark.getString(r);
                                                        if (QuranMushafActivity.status_play_surah.equals("1")) {
                                                            String my_verse = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;

                                                            if (obj_boomark.equals(my_verse)) {
                                                            } else {
                                                                verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                                for (int t = 0; t < verses.length(); t++) {

                                                                    final JSONObject obj_verses = verses.getJSONObject(t);
                                                                    if (obj_verses.getString("verseKey").equals(obj_boomark)) {

                                                                        Handler handler_notes = new Handler();
                                                                        handler_notes.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                JSONArray array_mushaf_line_boxes_notes = null;
                                                                                try {
                                                                                    array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }


                                                                                for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                    try {
                                                                                        JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                        drawRectangleBookMark(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                }
                                                                            }
                                                                        }, 1l);

                                                                        break;
                                                                    } else {
                                                                        continue;
                                                                    }

                                                                }
                                                            }

                                                        } else {
                                                            // Without playback, every bookmarked verse on this
                                                            // page is painted in a 1 ms post.
                                                            verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                            for (int t = 0; t < verses.length(); t++) {

                                                                final JSONObject obj_verses = verses.getJSONObject(t);
                                                                if (obj_verses.getString("verseKey").equals(obj_boomark)) {

                                                                    Handler handler_notes = new Handler();
                                                                    handler_notes.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            JSONArray array_mushaf_line_boxes_notes = null;
                                                                            try {
                                                                                array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }


                                                                            for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                try {
                                                                                    JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                    drawRectangleBookMark(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                            }
                                                                        }
                                                                    }, 1l);

                                                                    break;
                                                                } else {
                                                                    continue;
                                                                }

                                                            }
                                                        }


                                                    }
                                                }
                                            }
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Stored for onLongPress, which needs the on-screen size of
                                    // the view showing this page. This is assigned even when the
                                    // JSON parsing above failed.
                                    testing = imageView_quran;
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });


                } else {
                    // The same wipe runs before a page stored on the device is loaded.
                    if(canvas !=null){
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);                    }

                    // Storage pages load the URI from getBitmap into both targets. The rest of
                    // this branch repeats the network branch's passes in the same order.
                    Glide.with(activity)
                            .load(menuList.get(position).getBitmap())
                            .override(width, height)
                            .into(imageView_quran);

                    // As in the network branch, only this bitmap callback paints overlays. The
                    // first load only fills the visible view.
                    Glide.with(activity)
                            .asBitmap()
                            .load(menuList.get(position).getBitmap())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                    // The size and bitmap are kept for the next override and for
                                    // the deferred painters.
                                    width = resource.getWidth();
                                    height = resource.getHeight();
                                    bitmap_quran_kekal = resource;


                                        try {
                                            // Parses the page JSON the same way as the network
                                            // branch: "pages" as an object, then "hydra:member" as
                                            // an array, then the first member's "verses".
                                            JSONObject objs = menuList.get(position).getObject();
                                            JSONObject obj_pages = new JSONObject(objs.getString("pages"));
                                            final JSONArray array = new JSONArray(obj_pages.getString("hydra:member"));

                                            verses = new JSONArray(array.getJSONObject(0).getString("verses"));

                                            // Records every line box of every verse through
                                            // transparent painting, so long presses on storage
                                            // pages can be hit-tested too.
                                            for (int q = 0; q < verses.length(); q++) {
                                                final JSONObject obj_verses = verses.getJSONObject(q);

                                                JSONArray array_mushaf_line_boxes = new JSONArray(obj_verses.getString("mushafLineBoxes"));

                                                for (int v = 0; v < array_mushaf_line_boxes.length(); v++) {

                                                    try {
                                                        JSONObject obs_mushaf_line_boxes = array_mushaf_line_boxes.getJSONObject(v);
                                                        drawRectangleTransparent(resource, obs_mushaf_line_boxes.getInt("startX"), obs_mushaf_line_boxes.getInt("startY"), obs_mushaf_line_boxes.getInt("endX"), obs_mushaf_line_boxes.getInt("endY"), imageView_quran_highlight);

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            }

                                            // The stored selection is painted immediately when the
                                            // pages have been marked by a long press or an arrow
                                            // step.
                                            if (menuList.get(position).getFirst_time() == false) {
                                                if (menuList.get(position).getHighlight() == true) {

                                                    try {
                                                        JSONObject obs_verse_highlight_old = menuList.get(position).getVerses();
                                                        JSONArray array_mushaf_line_boxes_highlight_old = new JSONArray(obs_verse_highlight_old.getString("mushafLineBoxes"));

                                                        for (int v = 0; v < array_mushaf_line_boxes_highlight_old.length(); v++) {

                                                            try {
                                                                JSONObject obs_mushaf_line_boxes_highlight_old = array_mushaf_line_boxes_highlight_old.getJSONObject(v);
                                                                drawRectangleHighlighted(resource, obs_mushaf_line_boxes_highlight_old.getInt("startX"), obs_mushaf_line_boxes_highlight_old.getInt("startY"), obs_mushaf_line_boxes_highlight_old.getInt("endX"), obs_mushaf_line_boxes_highlight_old.getInt("endY"), imageView_quran_highlight);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            // Starts playback for a surah change after a 10 ms
                                            // post, as in the network branch, and switches
                                            // change_surah back to "no".
                                            if (QuranMushafActivity.change_surah.equals("yes")) {

                                                Handler handler_change_surah_new = new Handler();
                                                handler_change_surah_new.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Only a followed verse (any value except -1)
                                                        // triggers the lookup and the start of playback.
                                                        if (QuranMushafActivity.verseNumber != -1) {
                                                            try {
                                                                verses = new JSONArray(array.getJSONObject(0).getString("verses"));

                                                                for (int i = 0; i < verses.length(); i++) {
                                                                    final JSONObject obj_verse = verses.getJSONObject(i);
                                                                    if (obj_verse.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play)) {
                                                                        if (obj_verse.getInt("verseNumber") == QuranMushafActivity.verseNumber) {

                                                                            Handler handler_seek_bar = new Handler();
                                                                            handler_seek_bar.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    JSONArray array_seek_bar = null;
                                                                                    try {
                                                                                        array_seek_bar = new JSONArray(obj_verse.getString("mushafLineBoxes"));
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                    for (int vv = 0; vv < array_seek_bar.length(); vv++) {

                                                                                        JSONObject obj_seek_bar = null;
                                                                                        try {
                                                                                            obj_seek_bar = array_seek_bar.getJSONObject(vv);
                                                                                            drawRectangleHighlighted(bitmap_quran_kekal, obj_seek_bar.getInt("startX"), obj_seek_bar.getInt("startY"), obj_seek_bar.getInt("endX"), obj_seek_bar.getInt("endY"), imageView_quran_highlight);
                                                                                        } catch (JSONException e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                    }


                                                                                }
                                                                            }, 1l);

                                                                            break;
                                                                        } else {
                                                                            continue;
                                                                        }
                                                                    } else {
                                                                        continue;
                                                                    }

                                                                }
                                                                // Runs once the scan is over, even if no verse on
                                                                // this page matched the surah and verse being
                                                                // played.
                                                                QuranMushafActivity.exoPlayer.addListener(QuranMushafActivity.eventListener_dua);
                                                                QuranMushafActivity.isPreparing = true;
                                                                QuranMushafActivity.change_surah = "no";
                                                                QuranMushafActivity.status_play_surah = "1";
                                                                QuranMushafActivity.exoPlayer.setPlayWhenReady(true);
                                                                QuranMushafActivity.moveTranslationDialog(QuranMushafActivity.jsonObjectGunaSini);


                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }


                                                    }
                                                }, 10l);

                                            } else {
                                                // With no surah change pending, the recited verse is
                                                // highlighted after a 1 ms post.
                                                if (QuranMushafActivity.verseNumber != -1) {
                                                    try {
                                                        verses = new JSONArray(array.getJSONObject(0).getString("verses"));

                                                        for (int i = 0; i < verses.length(); i++) {
                                                            final JSONObject obj = verses.getJSONObject(i);
                                                            if (obj.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play)) {
                                                                if (obj.getInt("verseNumber") == QuranMushafActivity.verseNumber) {

                                                                    Handler handler_seek_bar = new Handler();
                                                                    handler_seek_bar.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            JSONArray array_seek_bar = null;
                                                                            try {
                                                                                array_seek_bar = new JSONArray(obj.getString("mushafLineBoxes"));
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            for (int vv = 0; vv < array_seek_bar.length(); vv++) {

                                                                                JSONObject obj_seek_bar = null;
                                                                                try {
                                                                                    obj_seek_bar = array_seek_bar.getJSONObject(vv);
                                                                                    drawRectangleHighlighted(bitmap_quran_kekal, obj_seek_bar.getInt("startX"), obj_seek_bar.getInt("startY"), obj_seek_bar.getInt("endX"), obj_seek_bar.getInt("endY"), imageView_quran_highlight);
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                            }


                                                                        }
                                                                    }, 1l);

                                                                    break;
                                                                } else {
                                                                    continue;
                                                                }
                                                            } else {
                                                                continue;
                                                            }

                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // A verseNumber of -2 repaints the stored selection
                                                // onto this callback's bitmap.
                                                if (QuranMushafActivity.verseNumber == -2) {
                                                    if (menuList.get(position).getFirst_time() == false) {
                                                        if (menuList.get(position).getHighlight() == true) {

                                                            try {
                                                                JSONObject obs_verse_highlight_old_dua = menuList.get(position).getVerses();
                                                                JSONArray array_mushaf_line_boxes_highlight_old_dua = new JSONArray(obs_verse_highlight_old_dua.getString("mushafLineBoxes"));

                                                                for (int v = 0; v < array_mushaf_line_boxes_highlight_old_dua.length(); v++) {

                                                                    try {
                                                                        JSONObject obs_mushaf_line_boxes_highlight_old_dua = array_mushaf_line_boxes_highlight_old_dua.getJSONObject(v);
                                                                        drawRectangleHighlighted(bitmap_quran_kekal, obs_mushaf_line_boxes_highlight_old_dua.getInt("startX"), obs_mushaf_line_boxes_highlight_old_dua.getInt("startY"), obs_mushaf_line_boxes_highlight_old_dua.getInt("endX"), obs_mushaf_line_boxes_highlight_old_dua.getInt("endY"), imageView_quran_highlight);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                }
                                                // While playback is paused by a long press (status
                                                // "2"), the stored selection is drawn as well.
                                                if (QuranMushafActivity.status_play_surah.equals("2")) {
                                                    if (menuList.get(position).getFirst_time() == false) {
                                                        if (menuList.get(position).getHighlight() == true) {
                                                            try {
                                                                JSONObject obs_verse_highlight_old_before = menuList.get(position).getVerses();
                                                                JSONArray array_mushaf_line_boxes_highlight_old_before = new JSONArray(obs_verse_highlight_old_before.getString("mushafLineBoxes"));

                                                                for (int v = 0; v < array_mushaf_line_boxes_highlight_old_before.length(); v++) {

                                                                    try {
                                                                        JSONObject obs_mushaf_line_boxes_highlight_old_before = array_mushaf_line_boxes_highlight_old_before.getJSONObject(v);
                                                                        drawRectangleHighlighted(bitmap_quran_kekal, obs_mushaf_line_boxes_highlight_old_before.getInt("startX"), obs_mushaf_line_boxes_highlight_old_before.getInt("startY"), obs_mushaf_line_boxes_highlight_old_before.getInt("endX"), obs_mushaf_line_boxes_highlight_old_before.getInt("endY"), imageView_quran_highlight);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }

                                                        }

                                                    }

                                                }

                                            }


                                            // The note pass mirrors the network branch: the
                                            // recited note is skipped while playing, and otherwise
                                            // every matching note is filled.
                                            if (SurahFragment.array_notes != null) {
                                                if (SurahFragment.array_notes.length() != 0) {
                                                    try {
                                                        for (int y = 0; y < SurahFragment.array_notes.length(); y++) {
                                                            final JSONObject obj_notes = SurahFragment.array_notes.getJSONObject(y);
                                                            // Playing is tested per note, so the skip rule
                                                            // follows the state at the moment this callback
                                                            // runs.
                                                            if (QuranMushafActivity.status_play_surah.equals("1")) {
                                                                String verse_key = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;
                                                                if (obj_notes.getString("verseKey").equals(verse_key)) {

                                                                } else {
                                                                    verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                                    for (int t = 0; t < verses.length(); t++) {

                                                                        final JSONObject obj_verses = verses.getJSONObject(t);
                                                                        if (obj_verses.getString("verseKey").equals(obj_notes.getString("verseKey"))) {

                                                                            Handler handler_notes = new Handler();
                                                                            handler_notes.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {

                                                                                    JSONArray array_mushaf_line_boxes_notes = null;
                                                                                    try {
                                                                                        array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }


                                                                                    for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                        try {
                                                                                            JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                            drawRectangleNotes(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                        } catch (JSONException e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                    }
                                                                                }
                                                                            }, 1l);

                                                                            break;
                                                                        } else {
                                                                            continue;
                                                                        }

                                                                    }
                                                                }

                                                            } else {
                                                                // Without playback, every note key that matches a
                                                                // verse on this page is painted.
                                                                verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                                for (int t = 0; t < verses.length(); t++) {

                                                                    final JSONObject obj_verses = verses.getJSONObject(t);
                                                                    if (obj_verses.getString("verseKey").equals(obj_notes.getString("verseKey"))) {

                                                                        Handler handler_notes = new Handler();
                                                                        handler_notes.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                JSONArray array_mushaf_line_boxes_notes = null;
                                                                                try {
                                                                                    array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }


                                                                                for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                    try {
                                                                                        JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                        drawRectangleNotes(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                }
                                                                            }
                                                                        }, 1l);

                                                                        break;
                                                                    } else {
                                                                        continue;
                                                                    }

                                                                }
                                                            }


                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            // The bookmark pass mirrors the network branch and is
                                            // queued after the notes.
                                            if (SurahFragment.obj_bookmark != null) {

                                                if (!SurahFragment.obj_bookmark.has("verseKeys")) {
                                                } else {
                                                    // The "verseKeys" value is text that is parsed into
                                                    // an array of verse key strings.
                                                    JSONArray array_bookmark = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));

                                                    if (array_bookmark.length() != 0) {
                                                        for (int r = 0; r < array_bookmark.length(); r++) {

                                                            String obj_boomark = array_bookmark.getString(r);
                                                            // While audio plays, a bookmark on the verse being
                                                            // recited is left unpainted.
                                                            if (QuranMushafActivity.status_play_surah.equals("1")) {
                                                                String my_verse = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;

                                                                if (obj_boomark.equals(my_verse)) {
                                                                } else {
                                                                    verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                                    for (int t = 0; t < verses.length(); t++) {

                                                                        final JSONObject obj_verses = verses.getJSONObject(t);
                                                                        if (obj_verses.getString("verseKey").equals(obj_boomark)) {

                                                                            Handler handler_notes = new Handler();
                                                                            handler_notes.postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {

                                                                                    JSONArray array_mushaf_line_boxes_notes = null;
                                                                                    try {
                                                                                        array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }


                                                                                    for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                        try {
                                                                                            JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                            drawRectangleBookMark(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                        } catch (JSONException e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                    }
                                                                                }
                                                                            }, 1l);

                                                                            break;
                                                                        } else {
                                                                            continue;
                                                                        }

                                                                    }
                                                                }

                                                            } else {
                                                                // Without playback, every bookmarked verse on this
                                                                // page gets a fill.
                                                                verses = new JSONArray(array.getJSONObject(0).getString("verses"));
                                                                for (int t = 0; t < verses.length(); t++) {

                                                                    final JSONObject obj_verses = verses.getJSONObject(t);
                                                                    if (obj_verses.getString("verseKey").equals(obj_boomark)) {

                                                                        Handler handler_notes = new Handler();
                                                                        handler_notes.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                JSONArray array_mushaf_line_boxes_notes = null;
                                                                                try {
                                                                                    array_mushaf_line_boxes_notes = new JSONArray(obj_verses.getString("mushafLineBoxes"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }


                                                                                for (int v = 0; v < array_mushaf_line_boxes_notes.length(); v++) {
                                                                                    try {
                                                                                        JSONObject obs_mushaf_line_boxes_notes = array_mushaf_line_boxes_notes.getJSONObject(v);
                                                                                        drawRectangleBookMark(bitmap_quran_kekal, obs_mushaf_line_boxes_notes.getInt("startX"), obs_mushaf_line_boxes_notes.getInt("startY"), obs_mushaf_line_boxes_notes.getInt("endX"), obs_mushaf_line_boxes_notes.getInt("endY"), imageView_quran_highlight);

                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                }
                                                                            }
                                                                        }, 1l);

                                                                        break;
                                                                    } else {
                                                                        continue;
                                                                    }

                                                                }
                                                            }


                                                        }
                                                    }
                                                }
                                            }



                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // The view is kept for the long-press scaling, just as on
                                        // network pages.
                                        testing = imageView_quran;
                                }
                                    @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                                });



                }
                // The theme is applied in portrait as it is in landscape. The tint affects only
                // imageView_quran, so the overlay view keeps its painted colours.
                if (QuranMushafActivity.status_theme.equals("1")) {
                    imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_black));
                    QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.colorFrontOnBoarding3));

                    QuranMushafActivity.viewPager.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (QuranMushafActivity.status_theme.equals("2")) {
                    imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));
                    QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));
                    QuranMushafActivity.viewPager.setBackgroundColor(Color.parseColor("#1C1919"));
                }
                // The portrait listener also consumes every event. Tagging it "potrait" is what
                // allows onLongPress to act.
                imageView_quran.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        statusss = "potrait";
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });

            }

            // These controls exist in both layouts and are wired after either branch, so each
            // layout must contain the ids main, seekBar and textView_pages_number.
            final RelativeLayout rl = view.findViewById(R.id.main);
            SeekBar simpleSeekBar = view.findViewById(R.id.seekBar);
            textView_pages_number = view.findViewById(R.id.textView_pages_number);
            // The label shows the one-based page number, not the pager position.
            textView_pages_number.setText(String.valueOf(QuranMushafActivity.pages_numbers));
            // The progress is used directly as a one-based page number between 1 and 604, so it
            // needs no offset. It starts at the current page.
            simpleSeekBar.setMin(1);
            simpleSeekBar.setMax(604);
            simpleSeekBar.setProgress(QuranMushafActivity.pages_numbers);

            simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only records the value. Nothing is loaded until the thumb is released.
                    positions = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    // On release the activity drives the load: status_scroll becomes false, the
                    // progress becomes pages_numbers, and getSurahTranslationV2 is asked for that
                    // page. For example, releasing at 120 sets pages_numbers to 120 and requests
                    // "120", with the other three arguments null.
                    QuranMushafActivity.status_scroll = false;
                    positions = seekBar.getProgress();
                    QuranMushafActivity.pages_numbers = positions;
                    QuranMushafActivity.click = "no";
                    QuranMushafActivity.getSurahTranslationV2(String.valueOf(positions), null, null, null);
                }
            });
            // Sets the theme background of the page root and the colours of the activity's seek
            // bar row and page label. Other theme values leave them unchanged.
            if (QuranMushafActivity.status_theme.equals("1")) {
                rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                QuranMushafActivity.linear_seekbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                QuranMushafActivity.textView_pages_number.setTextColor(Color.parseColor("#000000"));
            } else if (QuranMushafActivity.status_theme.equals("2")) {
                rl.setBackgroundColor(Color.parseColor("#1C1919"));
                QuranMushafActivity.linear_seekbar.setBackgroundColor(Color.parseColor("#1C1919"));
                QuranMushafActivity.textView_pages_number.setTextColor(Color.parseColor("#FFFFFF"));

            }

            // After 100 ms the activity's loading dialog is dismissed and status_scroll is set
            // back to true, undoing the false set by the actions that rebuild the pager.
            Handler handler_loading = new Handler();
            handler_loading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    QuranMushafActivity.loadingDialog.dismiss();
                    QuranMushafActivity.status_scroll = true;
                }
            }, 100l);

            // The view is attached here and returned as its own key, which matches
            // isViewFromObject and destroyItem.
            container.addView(view);
        }

        return view;
    }
    /**
     * Paints one note box into the given bitmap in place, then shows that bitmap in imageView.
     * Fills build up across calls because the same bitmap is drawn into each time. The colour is
     * parsed as #AARRGGBB with an alpha below full, so the page text shows through.
     */
    private void drawRectangleNotes(Bitmap bitmap, int startX, int startY, int endX,
                                    int endY, ImageView imageView) {
        // A new canvas wraps the caller's bitmap on every call. Drawing through it changes that
        // bitmap's pixels directly.
        canvassss = new Canvas(bitmap);
        // In the default source-over mode a transparent fill leaves every pixel as it was, so
        // earlier boxes survive this call.
        canvassss.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#70FFB24A"));
        paint.setAntiAlias(true);
        // Rect takes left, top, right and bottom, so the start point must be the top-left corner
        // of the box.
        Rect rect = new Rect(startX, startY, endX, endY);

        canvassss.drawRect(rect, paint);
        imageView.setImageBitmap(bitmap);
    }


    /**
     * Paints a bookmark box the same way note boxes are painted, in its own translucent colour.
     * Like note fills, it does not add to retangles, so bookmark fills never affect hit-testing.
     */
    private void drawRectangleBookMark(Bitmap bitmap, int startX, int startY, int endX,
                                    int endY, ImageView imageView) {
        canvassss = new Canvas(bitmap);
        canvassss.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);


        // #AARRGGBB with partial alpha, so a box painted again over the same spot, or over a note
        // fill, blends with what is already there.
        paint.setColor(Color.parseColor("#70BC1531"));
        paint.setAntiAlias(true);
        Rect rect = new Rect(startX, startY, endX, endY);

        canvassss.drawRect(rect, paint);
        imageView.setImageBitmap(bitmap);
    }



    /**
     * Paints a translucent highlight box and, unlike note and bookmark fills, also records it in
     * retangles. A highlighted box can therefore appear twice in the list. onLongPress stops at
     * the first box containing the touch, so the duplicate does not select twice.
     */
    private void drawRectangleHighlighted(Bitmap bitmap, int startX, int startY, int endX,
                                          int endY, ImageView imageView) {
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#543CE3A3"));
        paint.setAntiAlias(true);
        Rect rect = new Rect(startX, startY, endX, endY);
        // The box is recorded in bitmap coordinates, the same space onLongPress converts touches
        // into.
        retangles.add(rect);
        canvas.drawRect(rect, paint);
        imageView.setImageBitmap(bitmap);
    }


    /**
     * Draws with a fully transparent paint, so the bitmap's pixels stay the same. Its effect is to
     * record the box for onLongPress and to put the bitmap into the overlay view. For example, box
     * (100, 40, 600, 90) contains (300, 60) but not (600, 60), because Rect.contains excludes the
     * right and bottom edges.
     */
    private void drawRectangleTransparent(Bitmap bitmap, int startX, int startY, int endX,
                                          int endY, ImageView imageView) {
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // A transparent paint in source-over mode draws nothing visible. A box whose start is not
        // above and to the left of its end is empty, and Rect.contains never reports a hit for it.
        paint.setColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        Rect rect = new Rect(startX, startY, endX, endY);
        retangles.add(rect);
        canvas.drawRect(rect, paint);
        imageView.setImageBitmap(bitmap);

    }
    /**
     * Receives events from every page's touch listener. Single taps toggle the activity's header
     * and footer, double taps are consumed, and long presses on portrait pages select a verse.
     */
    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // While the sliding panel is expanded, a tap changes nothing, so the open panel stays
            // as it is.
            if (QuranMushafActivity.state_panel == SlidingUpPanelLayout.PanelState.EXPANDED) {

            } else {

                // Each tap flips status_hide_header. From true, the juz bar and seek bar are
                // hidden, background2 is shown, the panel height becomes 300, background3 turns
                // transparent and triggerCount is called.
                if (QuranMushafActivity.status_hide_header == true) {
                    QuranMushafActivity.status_hide_header = false;
                    QuranMushafActivity.linearjuz.setVisibility(View.INVISIBLE);

                    QuranMushafActivity.linear_background2.setVisibility(View.VISIBLE);
                    QuranMushafActivity.linear_seekbar.setVisibility(View.INVISIBLE);

                    QuranMushafActivity.linear_main_two.setPanelHeight(300);
                    QuranMushafActivity.linear_background3.setBackgroundColor(activity.getColor(R.color.zxing_transparent));
                    QuranMushafActivity.triggerCount();

                } else {
                    // From false, the juz bar and seek bar come back, background2 is hidden, the
                    // panel height drops to 0 and background3 takes the theme colour.
                    QuranMushafActivity.status_hide_header = true;

                    QuranMushafActivity.linear_background2.setVisibility(View.INVISIBLE);

                    QuranMushafActivity.linearjuz.setVisibility(View.VISIBLE);
                    QuranMushafActivity.linear_seekbar.setVisibility(View.VISIBLE);

                    QuranMushafActivity.linear_main_two.setPanelHeight(0);

                    // Theme "1" uses bt_white and theme "2" uses #1C1919. Any other theme leaves
                    // background3 transparent from the previous toggle.
                    if (QuranMushafActivity.status_theme.equals("1")) {
                        QuranMushafActivity.linear_background3.setBackgroundColor(activity.getColor(R.color.bt_white));
                    } else if (QuranMushafActivity.status_theme.equals("2")) {
                        QuranMushafActivity.linear_background3.setBackgroundColor(Color.parseColor("#1C1919"));
                    }
                }
            }
            return true;
        }


        /**
         * Consuming the double tap means no toggle happens, because onSingleTapConfirmed fires
         * only for a tap that is not followed by a second one.
         */
        @Override
        public boolean onDoubleTap(MotionEvent event) {

            return true;// onDoubleTap
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long press acts only on the portrait layout; in landscape there are no recorded
            // boxes to hit-test. Before the page bitmap arrives it does nothing either.
            if (statusss.equals("potrait")) {
                if (bitmap_quran_kekal == null || testing == null) {
                    return;
                }
                // Opens the sliding panel fully: it fades out the footer, sets the anchor point to
                // 1, attaches the slide-in animation and sets the expanded state. It also flags
                // the long press in the activity's status_long.
                QuranMushafActivity.linear_footer.setAlpha(0f);

                QuranMushafActivity.linear_main_two.setAnchorPoint(1f);
                Animation slideUpIn_ = AnimationUtils.loadAnimation(activity,
                        R.anim.slide_in_bottom);
                QuranMushafActivity.dragView.setAnimation(slideUpIn_);
                QuranMushafActivity.linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

                QuranMushafActivity.status_long = "yes";

                // A playing recitation is paused and its timer cancelled. Setting
                // status_play_surah to "2" then makes rebuilt pages repaint the stored selection.
                if (QuranMushafActivity.status_play_surah.equals("1")) {
                    QuranMushafActivity.status_play_surah = "2";
                    if (QuranMushafActivity.timer != null) {
                        QuranMushafActivity.timer.cancel();
                    }
                    QuranMushafActivity.exoPlayer.setPlayWhenReady(false);
                    QuranMushafActivity.exoPlayer.getPlaybackState();
                    QuranMushafActivity.exoPlayer.pause();
                }


                // Map the touch point from view coordinates to bitmap coordinates
                float bitmapWidth = bitmap_quran_kekal.getWidth();
                float bitmapHeight = bitmap_quran_kekal.getHeight();
                float viewWidth = testing.getWidth();
                float viewHeight = testing.getHeight();
                // For example, a 1000 x 1600 bitmap shown in a 500 x 800 view scales a touch at
                // (120, 300) to (240, 600). The scaling assumes the bitmap fills the view exactly,
                // with no letterboxing.
                int x = (int) (e.getX() * (bitmapWidth / viewWidth));
                int y = (int) (e.getY() * (bitmapHeight / viewHeight));

                // Boxes are scanned in recording order, and the first one containing the point
                // decides the selection. The break after the verse scan ends this loop whether or
                // not a verse matched.
                for (int z = 0; z < retangles.size(); z++) {
                    Rect rectRight = retangles.get(z);


                    if (rectRight.contains(x, y)) {
                        // Finds the verse that owns the hit box by comparing all four coordinates
                        // exactly against each verse's line boxes in the static verses, which
                        // belong to the page loaded most recently.
                        for (int c = 0; c < verses.length(); c++) {
                            JSONObject obj_my_list = null;
                            try {
                                obj_my_list = verses.getJSONObject(c);
                                final JSONObject finalObj_my_list = obj_my_list;

                                JSONArray array_mushaf_line_boxes_my_list = null;
                                try {
                                    array_mushaf_line_boxes_my_list = new JSONArray(obj_my_list.getString("mushafLineBoxes"));

                                    for (int m = 0; m < array_mushaf_line_boxes_my_list.length(); m++) {
                                        try {
                                            JSONObject obj_mushaf_line_boxes_my_list_updated = null;
                                            obj_mushaf_line_boxes_my_list_updated = array_mushaf_line_boxes_my_list.getJSONObject(m);
                                            // Exact integer equality works because retangles was
                                            // filled from these same JSON values without any
                                            // scaling.
                                            if (rectRight.left == obj_mushaf_line_boxes_my_list_updated.getInt("startX")) {
                                                if (rectRight.top == obj_mushaf_line_boxes_my_list_updated.getInt("startY")) {
                                                    if (rectRight.right == obj_mushaf_line_boxes_my_list_updated.getInt("endX")) {
                                                        if (rectRight.bottom == obj_mushaf_line_boxes_my_list_updated.getInt("endY")) {
                                                            // Every page entry gets the same selection, so
                                                            // whichever page the pager rebuilds paints it:
                                                            // highlight true, first_time false, and the verse
                                                            // stored both as verses and as verses_old.
                                                            for (int mla = 0; mla < menuList.size(); mla++) {
                                                                MushafMainClass mushafMainClass_update = menuList.get(mla);
                                                                mushafMainClass_update.setHighlight(true);
                                                                mushafMainClass_update.setFirst_time(false);
                                                                try {
                                                                    mushafMainClass_update.setVerses(verses.getJSONObject(c));
                                                                } catch (JSONException jsonException) {
                                                                    jsonException.printStackTrace();
                                                                }
                                                                try {
                                                                    mushafMainClass_update.setVerses_old(verses.getJSONObject(c));
                                                                } catch (JSONException jsonException) {
                                                                    jsonException.printStackTrace();
                                                                }
                                                            }
                                                            try {
                                                                // Also kept statically so other code can read the
                                                                // last chosen verse.
                                                                obj_oll = verses.getJSONObject(c);
                                                            } catch (JSONException jsonException) {
                                                                jsonException.printStackTrace();
                                                            }
                                                            // With POSITION_NONE, notifying and reassigning the
                                                            // adapter makes the pager re-run instantiateItem.
                                                            // Restoring the current item keeps the same page,
                                                            // which is then painted with the new selection.
                                                            QuranMushafActivity.status_scroll = false;
                                                            QuranMushafActivity.adapter.notifyDataSetChanged();
                                                            QuranMushafActivity.viewPager.setAdapter(QuranMushafActivity.adapter);
                                                            QuranMushafActivity.viewPager.setCurrentItem(QuranMushafActivity.pages_numbers - 1);
                                                            QuranMushafActivity.long_click = "yes";

                                                            // Passes the chosen verse and the page's verse array
                                                            // to the activity, which fills its bottom layout.
                                                            QuranMushafActivity.declareLayoutBottom(finalObj_my_list, verses);
                                                            // This break leaves only the box loop for the
                                                            // current verse. The verse loop keeps going, so
                                                            // another verse with an identical box would repeat
                                                            // the selection steps.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }


                        }


                        // Stops after the first containing box, so overlapping boxes from several
                        // verses cannot select more than one of them in one press.
                        break;
                    }

                }
            }

        }// onLongPress
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The same cast as in isViewFromObject, which holds because each page is the inflated
        // RelativeLayout root.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Resets the footer icon to play, clears the activity's scroll handler, then creates or reuses
     * the bottom sheet and shows it. The sheet's content is not filled in here.
     */
    public static void showSecondBottomDialog(final JSONObject obj_veerse, final JSONArray array_verse) {

        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
        QuranMushafActivity.imageView_play_footer.setImageDrawable(drawable);

        if(QuranMushafActivity.handler_scroll != null){
            // Removes pending messages whose what value is 0 from the activity's scroll handler,
            // if that handler exists.
            QuranMushafActivity.handler_scroll.removeMessages(0);
        }
        // The dialog and contentView are built once per activity and reused on later calls from
        // that activity.
        if (bottomDialog == null || bottomDialog.getOwnerActivity() != activity) {
            // Uses a slide animation style and is anchored to the bottom of the window. Recording
            // the owner lets the check above detect a dialog that belongs to an older activity.
            bottomDialog = new Dialog(activity, R.style.DialogSlideAnim);
            bottomDialog.setOwnerActivity(activity);
            contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet, null);
            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            Window window = bottomDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
        }
        // Shows the dialog only if it is not already showing, so repeated calls never stack
        // windows.
        if (!bottomDialog.isShowing() || bottomDialog == null) {

            bottomDialog.show();
        }
    }


    /**
     * Saves a bookmark for one verse key, then refreshes the cached bookmark list.
     */
    public static void saveDataAPI(final String verseKey, final Dialog dialog) {
        // The request body is a single-field JSON object holding the verse key. A put failure is
        // logged and leaves the object empty.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("verseKey", verseKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest jsonObjectRequest = null;

        // POSTs to the bookmarks path under the app's base URL. On success the whole bookmark list
        // is reloaded through getBookmark. On failure only the dialog passed in is dismissed.
        jsonObjectRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_app+"quran/bookmarks", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                getBookmark(dialog);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();

            }
        }) {
            // Volley sends whatever this returns as the raw request body, here the JSON text
            // encoded as UTF-8.
            @Override
            public byte[] getBody() {
                String requestBody;
                requestBody = jsonBody.toString();
                try {
                    if (requestBody == null) {
                        return null;
                    } else {
                        return requestBody.getBytes("utf-8");
                    }
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }


            // Both header variants send accept: application/json.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("accept", "application/json");
                // A token containing "android" is sent alone as X-DEVICE-ID. Any other token is
                // sent as a bearer Authorization header, with device_id as X-DEVICE-ID.
                // SurahFragment.token must not be null, since contains is called on it.
                if (SurahFragment.token.contains("android")) {
                    params.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    params.put("X-DEVICE-ID", SurahFragment.device_id);
                    params.put("Authorization", "bearer " + SurahFragment.token);
                }
                return params;
            }


            // Declares the body as JSON so the server parses the verse key from it.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Adding request to request queue
        ShareClass.getRequestQueue(activity).add(jsonObjectRequest);


    }



    //GET BOOKMARK
    public static void getBookmark(final Dialog dialog) {
        // Reads the full bookmark list with the same headers as the other requests. The dialog
        // argument is not read. A failed request changes nothing, and obj_bookmark keeps its
        // previous value.
        StringRequest jsonObjectRequest = null;

        jsonObjectRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"quran/bookmarks", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    // If the body is not JSON the constructor throws before the assignment, so
                    // obj_bookmark and the pager are left as they were.
                    SurahFragment.obj_bookmark = new JSONObject(response);
                    QuranMushafActivity.status_scroll = false;
                    SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                    // Reassigning the adapter rebuilds the live pages, which then paint bookmark
                    // fills from the new obj_bookmark. The current item is restored so the user
                    // stays on the same page.
                    QuranMushafActivity.viewPager.setAdapter(QuranMushafActivity.adapter);
                    QuranMushafActivity.viewPager.setCurrentItem(QuranMushafActivity.pages_numbers - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("accept", "application/json");
                // The same token rule applies as for saving: a device-style token goes alone, and
                // anything else goes as a bearer token plus the device id.
                if (SurahFragment.token.contains("android")) {
                    params.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    params.put("X-DEVICE-ID", SurahFragment.device_id);
                    params.put("Authorization", "bearer " + SurahFragment.token);
                }
                return params;
            }


        };
        // Adding request to request queue
        ShareClass.getRequestQueue(activity).add(jsonObjectRequest);


    }



    /**
     * Shows one verse's Arabic text and translation in a reusable bottom dialog, and wires arrows
     * that step to the neighbouring verse of the same surah within the static verses. Every call
     * rebinds all listeners to the verse passed in. After an arrow step the method calls itself
     * with the new verse, so the next tap moves on from there.
     */
    public static void showDialogTranslation(final JSONObject verse, final Dialog bottomDialogMain, final String surah_id) {

        // Built once per activity and reused, like the bottom sheet; later calls only refresh
        // texts, sizes, font and listeners.
        if (bottomDialogTranslation == null || bottomDialogTranslation.getOwnerActivity() != activity) {
            // Built with the same slide style and bottom gravity as the bottom sheet, and tied to
            // the current activity.
            bottomDialogTranslation = new Dialog(activity, R.style.DialogSlideAnim);
            bottomDialogTranslation.setOwnerActivity(activity);
            contentView_tranlsation = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_translation, null);
            bottomDialogTranslation.setContentView(contentView_tranlsation);
            bottomDialogTranslation.setCanceledOnTouchOutside(true);
            Window window = bottomDialogTranslation.getWindow();
            window.setGravity(Gravity.BOTTOM);
        }
        // Showing only when hidden lets the recursive calls from the arrows refresh the content
        // without opening a second window.
        if (!bottomDialogTranslation.isShowing() || bottomDialogTranslation == null) {

            bottomDialogTranslation.show();
        }
        // The views are looked up on every call because the content view may have been replaced
        // for a new activity.
        TextView ayah = contentView_tranlsation.findViewById(R.id.textView_arabic);
        TextView translate = contentView_tranlsation.findViewById(R.id.textView_translate);
        // Sizes are applied in dip units from SurahFragment's text size settings.
        ayah.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SurahFragment.textSizeSurah);
        translate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SurahFragment.textSizeTranslation);

        ImageView imageView_back = contentView_tranlsation.findViewById(R.id.imageView_back);
        ImageView imageView_close = contentView_tranlsation.findViewById(R.id.imageView_close);

        // Back closes only this dialog and leaves bottomDialogMain open.
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialogTranslation.dismiss();
            }
        });

        // Close dismisses both dialogs, so bottomDialogMain must not be null.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialogTranslation.dismiss();
                bottomDialogMain.dismiss();
            }
        });
        ImageView backward = contentView_tranlsation.findViewById(R.id.imageView_backward);
        ImageView forward = contentView_tranlsation.findViewById(R.id.imageView_forward);

        // Replaces any listener bound on an earlier call, so the arrows always act on the verse
        // shown now.
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While audio plays, stepping only moves the recitation: verseNumber changes, the
                // pager is rebuilt so the new verse is highlighted, and the player seeks to the
                // verse's start. The stored menuList selection stays as it was.
                if (QuranMushafActivity.status_play_surah.equals("1")) {
                for (int y = 0; y < verses.length(); y++) {

                    try {
                        JSONObject obj = verses.getJSONObject(y);
                        // The shown verse's key is rebuilt from surah_id and its verseNumber and
                        // then searched for in verses. For example, "2" and 6 give "2:6". If no
                        // verse has that key, the arrow does nothing.
                        String my_verse = surah_id + ":" + verse.getString("verseNumber");

                        if (obj.getString("verseKey").equals(my_verse)) {
                            int x = y + 1;
                            // At the last verse of the page x equals the length, and nothing
                            // happens.
                            if (x == verses.length()) {
                            } else {
                                JSONObject obj_tv = verses.getJSONObject(x);

                                String my_verse_new = surah_id + ":" + obj_tv.getString("verseNumber");
                                // The next verse is used only if its verseKey equals surah_id plus
                                // its own number, meaning it belongs to the same surah. With keys
                                // "2:5", "2:6", "3:1", surah_id "2" and current verse 6, the next
                                // key "3:1" differs from "2:1", so forward does nothing.
                                if (obj_tv.getString("verseKey").equals(my_verse_new)) {

                                    QuranMushafActivity.verseNumber = obj_tv.getInt("verseNumber");
                                    QuranMushafActivity.status_scroll = false;
                                    QuranMushafActivity.adapter.notifyDataSetChanged();
                                    QuranMushafActivity.viewPager.setAdapter(QuranMushafActivity.adapter);
                                    QuranMushafActivity.viewPager.setCurrentItem(QuranMushafActivity.pages_numbers - 1);
                                    showDialogTranslation(obj_tv, bottomDialogMain, surah_id);
                                    // The recitation timing is stored as JSON text under
                                    // "recitation", which is parsed separately.
                                    JSONObject jsonObjectRe = new JSONObject(obj_tv.getString("recitation"));
                                    // The value is parsed as a double and multiplied by 1000
                                    // before seekTo. For example, "12.5" seeks to 12500.
                                    final Double startTime = Double.parseDouble(jsonObjectRe.getString("startMiliseconds")) * 1000;
                                    QuranMushafActivity.exoPlayer.seekTo(startTime.longValue());

                                    // count_global keeps the unscaled value, 12.5 in the same
                                    // example.
                                    QuranMushafActivity.count_global = Double.parseDouble(jsonObjectRe.getString("startMiliseconds"));
                                }
                                // The scan ends once the shown verse has been found, whether or
                                // not a step was taken.
                                break;
                            }

                        } else {
                            continue;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                }else{
                    // Without playback, stepping changes the selection instead. Every page is
                    // marked with the neighbouring verse and obj_oll is updated, as a long press
                    // would do. Then the pager is rebuilt and the dialog refreshed, with no seek.
                    for (int y = 0; y < verses.length(); y++) {

                        try {
                            JSONObject obj = verses.getJSONObject(y);
                            String my_verse = surah_id + ":" + verse.getString("verseNumber");

                            if (obj.getString("verseKey").equals(my_verse)) {
                                int x = y + 1;
                                if (x == verses.length()) {
                                } else {
                                    JSONObject obj_tv = verses.getJSONObject(x);

                                    String my_verse_new = surah_id + ":" + obj_tv.getString("verseNumber");
                                    if (obj_tv.getString("verseKey").equals(my_verse_new)) {

                                        QuranMushafActivity.verseNumber = obj_tv.getInt("verseNumber");
                                        // Marking every entry means whichever page is rebuilt
                                        // paints the new verse through the stored-selection path
                                        // in instantiateItem.
                                        for(int h = 0; h < menuList.size(); h++) {
                                            MushafMainClass mushafMainClass = menuList.get(h);
                                            mushafMainClass.setHighlight(true);
                                            mushafMainClass.setFirst_time(false);
                                            try {
                                                mushafMainClass.setVerses(verses.getJSONObject(x));
                                            } catch (JSONException jsonException) {
                                                jsonException.printStackTrace();
                                            }
                                            try {
                                                mushafMainClass.setVerses_old(verses.getJSONObject(x));
                                            } catch (JSONException jsonException) {
                                                jsonException.printStackTrace();
                                            }
                                        }
                                        obj_oll = verses.getJSONObject(x);
                                        QuranMushafActivity.status_scroll = false;
                                        QuranMushafActivity.adapter.notifyDataSetChanged();
                                        QuranMushafActivity.viewPager.setAdapter(QuranMushafActivity.adapter);
                                        QuranMushafActivity.viewPager.setCurrentItem(QuranMushafActivity.pages_numbers - 1);
                                        showDialogTranslation(obj_tv, bottomDialogMain, surah_id);
                                    }
                                    break;
                                }

                            } else {
                                continue;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }

            }
        });

        // Mirrors forward using index y - 1, with the same same-surah check on the neighbour.
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(QuranMushafActivity.status_play_surah.equals("1")){
                for (int y = 0; y < verses.length(); y++) {

                    try {
                        JSONObject obj = verses.getJSONObject(y);
                        String my_verse = surah_id + ":" + verse.getString("verseNumber");

                        if (obj.getString("verseKey").equals(my_verse)) {
                            // At the first verse of the page x is -1, and nothing happens.
                            int x = y - 1;
                            if (x == -1) {
                            } else {
                                JSONObject obj_tv = verses.getJSONObject(x);

                                String my_verse_new = surah_id + ":" + obj_tv.getString("verseNumber");
                                if (obj_tv.getString("verseKey").equals(my_verse_new)) {

                                    QuranMushafActivity.verseNumber = obj_tv.getInt("verseNumber");
                                    QuranMushafActivity.status_scroll = false;
                                    QuranMushafActivity.adapter.notifyDataSetChanged();
                                    QuranMushafActivity.viewPager.setAdapter(QuranMushafActivity.adapter);
                                    QuranMushafActivity.viewPager.setCurrentItem(QuranMushafActivity.pages_numbers - 1);
                                    showDialogTranslation(obj_tv, bottomDialogMain, surah_id);
                                    // As in forward, the player seeks to the start value times
                                    // 1000, and count_global keeps the raw value.
                                    JSONObject jsonObjectRe = new JSONObject(obj_tv.getString("recitation"));
                                    final Double startTime = Double.parseDouble(jsonObjectRe.getString("startMiliseconds")) * 1000;
                                    QuranMushafActivity.exoPlayer.seekTo(startTime.longValue());

                                    QuranMushafActivity.count_global = Double.parseDouble(jsonObjectRe.getString("startMiliseconds"));

                                }
                                break;
                            }

                        } else {
                            continue;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                }else{
                    // Without playback, the previous verse becomes the stored selection on every
                    // page, and obj_oll is updated.
                    for (int y = 0; y < verses.length(); y++) {

                        try {
                            JSONObject obj = verses.getJSONObject(y);
                            String my_verse = surah_id + ":" + verse.getString("verseNumber");

                            if (obj.getString("verseKey").equals(my_verse)) {
                                int x = y - 1;
                                if (x == -1) {
                                } else {
                                    JSONObject obj_tv = verses.getJSONObject(x);

                                    String my_verse_new = surah_id + ":" + obj_tv.getString("verseNumber");
                                    if (obj_tv.getString("verseKey").equals(my_verse_new)) {

                                        QuranMushafActivity.verseNumber = obj_tv.getInt("verseNumber");
                                        // Sets the same flags and verse copies as the long-press
                                        // selection, so rebuilt pages treat both routes alike.
                                        for(int f = 0; f < menuList.size(); f++){
                                            MushafMainClass mushafMainClass = menuList.get(f);
                                            mushafMainClass.setHighlight(true);
                                            mushafMainClass.setFirst_time(false);
                                            try {
                                                mushafMainClass.setVerses(verses.getJSONObject(x));
                                            } catch (JSONException jsonException) {
                                                jsonException.printStackTrace();
                                            }
                                            try {
                                                mushafMainClass.setVerses_old(verses.getJSONObject(x));
                                            } catch (JSONException jsonException) {
                                                jsonException.printStackTrace();
                                            }
                                        }
                                        obj_oll = verses.getJSONObject(x);

                                        QuranMushafActivity.status_scroll = false;
                                        QuranMushafActivity.adapter.notifyDataSetChanged();
                                        QuranMushafActivity.viewPager.setAdapter(QuranMushafActivity.adapter);
                                        QuranMushafActivity.viewPager.setCurrentItem(QuranMushafActivity.pages_numbers - 1);
                                        showDialogTranslation(obj_tv, bottomDialogMain, surah_id);


                                    }
                                    break;
                                }

                            } else {
                                continue;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }

            }
        });
        // Reads the chosen font key from the surah font preferences. The "key" entry must be
        // present, since equals is called on it.
        PreferenceManagerSurahFont pref = new PreferenceManagerSurahFont(activity.getApplicationContext());
        HashMap<String, String> user = pref.getUserDetails();
        String key_selected = user.get("key");

        // Keys "1" to "11" each pick a font file from the app assets for the Arabic text, and a
        // new Typeface is created on every call. Any other key leaves the view's current typeface.
        if(key_selected.equals("1")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"_PDMS_Saleem_QuranFont.ttf"));

        }
        else if(key_selected.equals("2")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"majeed.ttf"));

        }
        else if(key_selected.equals("3")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"AlQalamQuran.ttf"));
        }
        else if(key_selected.equals("4")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"uthman_1.ttf"));
        }
        else if(key_selected.equals("5")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"uthman_2.otf"));
        }
        else if(key_selected.equals("6")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"maddina.ttf"));

        }
        else if(key_selected.equals("7")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"me_quran.ttf"));

        }
        else if(key_selected.equals("8")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"noorehidayat.ttf"));

        }
        else if(key_selected.equals("9")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"noorehuda.ttf"));

        }
        else if(key_selected.equals("10")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"noorehira.ttf"));

        }
        else if(key_selected.equals("11")){
            ayah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"ScheherazadeRegOT.ttf"));

        }


        try {
            // The Arabic text comes from "text" and the translation from "translatedText". A
            // missing key is logged and stops the updates from that point, so older text can
            // remain.
            ayah.setText(verse.getString("text"));
            translate.setText(verse.getString("translatedText"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }



    //CLEAR BOOKMARK
    public static void clearBookmark(final String verseKey , final Dialog dialog) {
        // Deletes the bookmark by appending the verse key to the bookmarks path. On success the
        // list is reloaded through getBookmark so pages repaint without the fill. Failures are
        // ignored.
        StringRequest jsonObjectRequest = null;

        // The verse key goes into the path unencoded, so its ":" is sent as it is.
        jsonObjectRequest = new StringRequest(Request.Method.DELETE, Url.url_pelsavik_app+"quran/bookmarks/"+verseKey, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

               getBookmark(dialog);


            }
        }, new Response.ErrorListener() {
            // On error nothing is dismissed and no state changes.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("accept", "application/json");
                // Uses the same token rule as saveDataAPI and getBookmark.
                if (SurahFragment.token.contains("android")) {
                    params.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    params.put("X-DEVICE-ID", SurahFragment.device_id);
                    params.put("Authorization", "bearer " + SurahFragment.token);
                }
                return params;
            }


        };
        // Adding request to request queue
        ShareClass.getRequestQueue(activity).add(jsonObjectRequest);


    }





    /**
     * Converts density-independent pixels to pixels using the display metrics, truncating the
     * result. For example, 16 dp at density 2.0 gives 32, and 10.5 dp at density 1.5 gives 15.75,
     * which becomes 15.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
