/*
 * Shows 604 mushaf pages and paints verse boxes over the page being viewed, using line-box pixel
 * coordinates from each page's JSON. onBindViewHolder loads the image, and for the page at
 * pages_numbers - 1 it decodes a bitmap, registers the line boxes in retangles, then draws
 * playback, note and bookmark fills onto an overlay ImageView. A long press maps the touch into
 * bitmap pixels, hit-tests retangles and marks the verse on every list entry before rebinding.
 * showDialogTranslation steps between verses and pages. State is shared through static fields
 * here, in QuranMushafActivity and in SurahFragment, so the constructor must run before any static
 * method.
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Class.MushafMainClass;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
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
 * Page adapter whose item count is fixed at 604 whatever the list size, so the list given to the
 * constructor must hold an entry for each position from 0 to 603 or menuList.get throws during
 * binding. An instance holds the per-page drawing state (width, height, bitmap_quran_kekal,
 * testing, retangles). The list, activity, verses and dialogs are static, so they are shared with
 * the static helpers and are overwritten by whichever adapter was constructed last.
 */
public class MushafAdapter extends RecyclerView.Adapter<MushafAdapter.MyViewHolder> {
    /**
     * mData keeps the list passed to the constructor. Binding reads it through the static
     * menuList, which is assigned the same reference, so highlight changes made on menuList
     * entries are visible through mData as well.
     */
    private List<MushafMainClass> mData, mDataListFiltered;
    private onClickJobByMonth mListener;

    private RecyclerView mRecyclerList = null;
    /**
     * Holds -1 until setCurrentPosition is called; the getter returns whatever was last set.
     */
    private int currentPosition = -1;
    /**
     * A single detector serves the touch listeners of all page views, so taps and long presses are
     * recognised from whichever view forwards the events. statusss records which orientation
     * branch forwarded them last.
     */
    GestureDetector gestureDetector;

    /**
     * Stores the list both as mData and as the static menuList, and stores the activity in a
     * static field that every static method here dereferences (dialogs, bookmark requests,
     * colours), so an adapter must exist before any of them run. MyGestureDetector extends
     * SimpleOnGestureListener, which also implements the double-tap interface, so the detector
     * reports onSingleTapConfirmed only after the double-tap window has passed.
     */
    public MushafAdapter(RecyclerView mRecyclerList, List<MushafMainClass> mData, Activity activity, final onClickJobByMonth mListener) {
        this.mRecyclerList = mRecyclerList;
        this.mData = mData;
        this.menuList = mData;
        this.activity = activity;
        this.mListener = mListener;
        this.gestureDetector = new GestureDetector(activity, new MyGestureDetector());


    }

    /**
     * Chooses the layout from the orientation at the moment the holder is created, so a holder
     * keeps the landscape or portrait layout it was inflated with. Both layouts are read through
     * MyViewHolder, and bind uses all five views, so each layout needs every id the holder looks
     * up.
     */
    @Override
    public MushafAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView;
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_mushaf_landscaoe, parent, false);

        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_mushaf, parent, false);


        }
        return new MushafAdapter.MyViewHolder(itemView);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Decoded bitmap of the current page, set in onResourceReady. It is the drawing surface for
     * highlights and, with testing, the reference size that onLongPress scales touches against. It
     * stays null until the first current-page decode, and onLongPress returns early while it is
     * null.
     */
    Bitmap bitmap_quran_kekal;
    /**
     * The page ImageView that was showing the current page when its bitmap arrived; its laid-out
     * width and height are the divisors in onLongPress's touch-to-bitmap scaling.
     */
    ImageView testing;
    /**
     * Built by showSecondBottomDialog on its first call and reused after that; being static, it
     * outlives any one adapter instance.
     */
    public static Dialog bottomDialog;
    public static View contentView;
    /**
     * Translation sheet and its inflated view, built by showDialogTranslation and rebuilt whenever
     * the dialog's owner activity differs from the current static activity.
     */
    public static Dialog bottomDialogTranslation;
    public static View contentView_tranlsation;
    /**
     * Verses of the page parsed most recently. Every bind and every onResourceReady overwrites it,
     * so onLongPress and the forward and backward buttons read the verses of whichever page wrote
     * it last.
     */
    public static JSONArray verses;
    /**
     * The verse object last chosen by a long press or by the translation buttons in their
     * non-playback branch.
     */
    public static JSONObject obj_oll;
    public static int plus_plus;
    /**
     * Static alias of the constructor's list. onLongPress and the translation buttons set
     * highlight, first_time and the stored verse on its entries, and bind reads these back to
     * decide which boxes to repaint on the current page.
     */
    public static List<MushafMainClass> menuList;
    int positions = 0;
    /**
     * Set by the constructor; static so the static dialog and request helpers can inflate views,
     * resolve colours and reach the request queue.
     */
    public static Activity activity;
    /**
     * canvas wraps whichever bitmap drawRectangleHighlighted or drawRectangleTransparent drew on
     * last, and bind clears that bitmap through it with a MULTIPLY fill. canvassss is the surface
     * for the note and bookmark fills and for the storage branch's initial clear.
     */
    public static Canvas canvas, canvassss;
    /**
     * Becomes "yes" once a long press resolves to a verse; nothing in this class sets it back to
     * "no".
     */
    public static String long_click_mushaf = "no";
    /**
     * Written by the page touch listeners just before each event reaches the shared detector, as
     * "landscape" or "potrait". onLongPress acts only on the portrait value, and the empty start
     * value matches neither.
     */
    String statusss = "";

    /**
     * Works in three stages: report reading progress for the first verse of the selected surah on
     * this page, load the page image for the current orientation (painting overlays only for the
     * page at pages_numbers - 1), then wire the seek bar and theme colours. Much of the drawing is
     * queued through Handler posts, so it completes after this method returns.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position indexes the static menuList directly, which is why that list must cover all 604
        // positions reported by getItemCount.
        MushafMainClass menu = menuList.get(position);
        JSONObject object = menu.getObject();

        // A page object holds "pages", whose "hydra:member" array's first element carries
        // "verses". Each level is read as text with getString and parsed again. A missing key
        // throws JSONException, which skips only the progress report below; the image load and the
        // rest of the bind still run.
        try {
            JSONObject obvies;
            JSONObject obj = new JSONObject(object.getString("pages"));
            JSONArray arrayt = new JSONArray(obj.getString("hydra:member"));
            obvies = arrayt.getJSONObject(0);
            verses = new JSONArray(obvies.getString("verses"));


            for (int i = 0; i < verses.length(); i++) {
                JSONObject object35 = verses.getJSONObject(i);

                // Matches the first verse on the page whose surahNumber equals
                // SurahFragment.surah_id compared as text. The break limits reporting to that one
                // verse, and a page that has no verse of the surah reports nothing.
                if (object35.getString("surahNumber").equals(String.valueOf(SurahFragment.surah_id))) {

                    // Reporting is suppressed while ShareClass.status_countdown is true. The page
                    // number, verse key and verse number come from the matched verse, and the
                    // surah name is read from the activity's title view at bind time.
                    if (ShareClass.status_countdown != true) {
                        ShareClass.postRead(String.valueOf(SurahFragment.surah_id),
                                QuranMushafActivity.textView_surah_name.getText().toString(),
                                object35.getString("mushafPage"), SurahFragment.sub_lan,
                                object35.getString("verseKey"), object35.getString("verseNumber"), activity);

                    }
                    break;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Landscape adds 200 px of side padding to the juz bar and does no overlay drawing.
        // retangles is not refilled in this branch, and onLongPress ignores landscape presses
        // because this branch's touch listener writes "landscape".
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            QuranMushafActivity.linearjuz.setPadding(200, 0, 200, 0);
            // Picasso loads the remote image when getLoadImagesfromstorage is "no"; any other
            // value treats getBitmap() as a URI for setImageURI.
            if (menu.getLoadImagesfromstorage().equals("no")) {
                Picasso.get().load(menuList.get(position).getPageImageUrl()).into(holder.imageView_quran);
            } else {
                holder.imageView_quran.setImageURI(menuList.get(position).getBitmap());
            }
            // Themes "1" and "2" tint the page and the icon; any other theme value leaves existing
            // colour filters as they were. setColorFilter(int) uses SRC_ATOP, so the tint replaces
            // the colour of the page's visible pixels while keeping their alpha.
            if (QuranMushafActivity.status_theme.equals("1")) {
                holder.imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_black));
                QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.colorFrontOnBoarding3));

            } else if (QuranMushafActivity.status_theme.equals("2")) {
                holder.imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));
                QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));

            }


            // Returning true claims every touch, so the shared detector receives the complete
            // down-move-up sequence it needs to recognise taps and long presses.
            holder.imageView_quran.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    statusss = "landscape";
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });


        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait removes the side padding and empties retangles. Only the current page's
            // onResourceReady refills it, so binding any other page in portrait discards the hit
            // boxes collected earlier.
            QuranMushafActivity.linearjuz.setPadding(0, 0, 0, 0);
            retangles = new ArrayList<>();
            if (menuList.get(position).getLoadImagesfromstorage().equals("no")) {

                // Clears the bitmap the static canvas last wrapped. MULTIPLY multiplies alpha and
                // colour by the source's, and a transparent source is all zeros, so every pixel of
                // that bitmap becomes transparent, wiping the fills left on the previous page's
                // bitmap.
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
                }


                // Shows the page at override(width, height), where width and height are the size
                // of the last decoded current page and are 0 before any decode. The same URL is
                // decoded again below as a Bitmap for drawing.
                Glide
                        .with(activity)
                        .load(menu.getPageImageUrl()).override(width, height)
                        .into(holder.imageView_quran)
                ;


                // Overlay work happens only for the page being viewed. pages_numbers is 1-based
                // and position 0-based, so page 12 matches position 11, and every other bound page
                // gets the plain image only.
                if (QuranMushafActivity.pages_numbers - 1 == position) {
                    Glide
                            .with(activity)
                            .asBitmap().load(menuList.get(position).getPageImageUrl())

                            .into(new CustomTarget<Bitmap>() {

                                // Glide delivers the decoded bitmap here. The steps run in a fixed
                                // order: remember its size and the bitmap, register all line boxes
                                // through the transparent pass, redraw or clear the stored
                                // highlight, resolve the playback verse, then queue the note and
                                // bookmark fills. Drawing goes onto resource itself, which the
                                // overlay ImageView then displays.
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    width = resource.getWidth();
                                    height = resource.getHeight();
                                    // bitmap_quran_kekal and resource are the same object, so the
                                    // transparent pass below and every later highlight, note and
                                    // bookmark fill end up on one bitmap.
                                    bitmap_quran_kekal = resource;
                                    JSONObject  obvies;
                                    JSONObject obj = null;
                                    try {
                                        obj = new JSONObject(object.getString("pages"));
                                        JSONArray arrayt = new JSONArray(obj.getString("hydra:member"));
                                        obvies = arrayt.getJSONObject(0);
                                        verses = new JSONArray(obvies.getString("verses"));
                                        // Transparent pass: each line box of each verse is added
                                        // to retangles for onLongPress and the overlay is pointed
                                        // at the bitmap, but the fill changes no pixels. A bad box
                                        // is skipped by the inner catch; a verse whose
                                        // mushafLineBoxes cannot be parsed ends the whole block in
                                        // the outer catch.
                                        for (int i = 0; i < verses.length(); i++) {
                                            JSONObject object1 = verses.getJSONObject(i);
                                            JSONArray arrayt1 = new JSONArray(object1.getString("mushafLineBoxes"));
                                            for (int x = 0; x < arrayt1.length(); x++) {
                                                try {
                                                    JSONObject jsonobject2 = arrayt1.getJSONObject(x);
                                                    drawRectangleTransparent(resource, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                            jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        }
                                        // A stored selection is drawn only after first_time is
                                        // false; onLongPress and the translation buttons clear
                                        // first_time on every entry at the same time as they set
                                        // highlight and the stored verse.
                                        if (menuList.get(position).getFirst_time() != true) {
                                            if (menuList.get(position).getHighlight()) {
                                                try {
                                                    JSONObject object = menuList.get(position).getVerses();
                                                    JSONArray arrayt1 = new JSONArray(object.getString("mushafLineBoxes"));
                                                    for (int i = 0; i < arrayt1.length(); i++) {
                                                        try {

                                                            JSONObject jsonobject2 = arrayt1.getJSONObject(i);
                                                            drawRectangleHighlighted(bitmap_quran_kekal, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                                    jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                // With no stored highlight, canvas points at the
                                                // bitmap the transparent pass used, which is
                                                // resource when the page has line boxes. Clearing it
                                                // empties the overlay, and the page is reloaded into
                                                // the base ImageView at the recorded size.
                                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
                                                Glide
                                                        .with(activity)
                                                        .load(menuList.get(position).getPageImageUrl()).override(width, height)
                                                        .into(holder.imageView_quran)
                                                ;

                                            }

                                        }
                                        // A pending surah change defers the playback start by 10
                                        // ms. The block resets change_surah to "no" and sets
                                        // status_play_surah to "1", so it runs once per request,
                                        // and it is skipped entirely while verseNumber is -1.
                                        if (QuranMushafActivity.change_surah.equals("yes")) {

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (QuranMushafActivity.verseNumber != -1) {

                                                        try {

                                                            // Re-reads the verses from arrayt captured from this
                                                            // scope, because the static verses can be rewritten
                                                            // by other binds during the delay.
                                                            verses = new JSONArray(arrayt.getJSONObject(0).getString("verses"));
                                                            for (int i = 0; i < verses.length(); i++) {
                                                                JSONObject object35 = verses.getJSONObject(i);

                                                                // The playing verse is matched on both
                                                                // current_surah_id_play and verseNumber; the break
                                                                // stops at the first match, whose boxes are filled 1
                                                                // ms later. If no verse on this page matches,
                                                                // playback still starts below, without a highlight.
                                                                if (object35.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play) && object35.getInt("verseNumber") == QuranMushafActivity.verseNumber) {

                                                                    new Handler().postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            JSONArray arraysss = null;
                                                                            try {
                                                                                arraysss = new JSONArray(object35.getString("mushafLineBoxes"));
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            for (int x = 0; x < arraysss.length(); x++) {
                                                                                try {
                                                                                    JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                                    drawRectangleHighlighted(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                            jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);

                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                            }
                                                                        }
                                                                    }, 1);
                                                                    break;
                                                                }

                                                            }
                                                            // Registers eventListener_dua on the player, marks
                                                            // it as preparing, starts playback, then moves the
                                                            // translation dialog to this page's JSON from
                                                            // menu.getObject().
                                                            QuranMushafActivity.exoPlayer.addListener(QuranMushafActivity.eventListener_dua);
                                                            QuranMushafActivity.isPreparing = true;
                                                            QuranMushafActivity.change_surah = "no";
                                                            QuranMushafActivity.status_play_surah = "1";
                                                            QuranMushafActivity.exoPlayer.setPlayWhenReady(true);
                                                            QuranMushafActivity.moveTranslationDialog(menu.getObject());
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }, 10);


                                        } else {
                                            // Without a surah change, the verse matching
                                            // current_surah_id_play and verseNumber is filled when
                                            // verseNumber is not -1 and the entry holds no stored
                                            // highlight. A stored highlight was already drawn
                                            // above, so in that case this search is skipped.
                                            if (QuranMushafActivity.verseNumber != -1) {
                                                if (menu.getHighlight() != true) {
                                                    try {
                                                        verses = new JSONArray(obvies.getString("verses"));

                                                        for (int i = 0; i < verses.length(); i++) {
                                                            JSONObject object35 = verses.getJSONObject(i);

                                                            if (object35.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play) && object35.getInt("verseNumber") == QuranMushafActivity.verseNumber) {

                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        JSONArray arraysss = null;
                                                                        try {
                                                                            arraysss = new JSONArray(object35.getString("mushafLineBoxes"));
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        for (int x = 0; x < arraysss.length(); x++) {
                                                                            try {
                                                                                JSONObject jsonobject = arraysss.getJSONObject(x);

                                                                                drawRectangleHighlighted(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                        jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }
                                                                    }
                                                                }, 1);
                                                                break;
                                                            }

                                                        }


                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }

                                            // verseNumber -2 and status_play_surah "2" (the value
                                            // a long press sets when it pauses playback) each
                                            // repaint the stored verse. They are separate checks,
                                            // so with both true the same boxes are filled twice.
                                            if (QuranMushafActivity.verseNumber == -2) {

                                                if (menuList.get(position).getFirst_time() != true) {
                                                    if (menuList.get(position).getHighlight()) {
                                                        try {
                                                            JSONObject object = menuList.get(position).getVerses();
                                                            JSONArray arrayt1 = new JSONArray(object.getString("mushafLineBoxes"));
                                                            for (int i = 0; i < arrayt1.length(); i++) {
                                                                try {

                                                                    JSONObject jsonobject2 = arrayt1.getJSONObject(i);

                                                                    drawRectangleHighlighted(bitmap_quran_kekal, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                                            jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);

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
                                            if (QuranMushafActivity.status_play_surah.equals("2")) {

                                                if (menuList.get(position).getFirst_time() != true) {
                                                    if (menuList.get(position).getHighlight()) {
                                                        try {
                                                            JSONObject object = menuList.get(position).getVerses();
                                                            JSONArray arrayt1 = new JSONArray(object.getString("mushafLineBoxes"));
                                                            for (int i = 0; i < arrayt1.length(); i++) {
                                                                try {

                                                                    JSONObject jsonobject2 = arrayt1.getJSONObject(i);

                                                                    drawRectangleHighlighted(bitmap_quran_kekal, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                                            jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);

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


                                        // Notes are painted for each note whose verseKey appears
                                        // on this page. While status_play_surah is "1", a note on
                                        // the verse keyed SurahFragment.surah_id + ":" +
                                        // verseNumber is skipped so its fill does not cover the
                                        // playback highlight; with surah "2" and verse 255 the
                                        // skipped key is "2:255".
                                        if (SurahFragment.array_notes != null) {
                                            if (SurahFragment.array_notes.length() != 0) {
                                                try {

                                                    for (int z = 0; z < SurahFragment.array_notes.length(); z++) {
                                                        JSONObject objecttt = SurahFragment.array_notes.getJSONObject(z);
                                                        if (!QuranMushafActivity.status_play_surah.equals("1")) {

                                                            verses = new JSONArray(obvies.getString("verses"));


                                                            for (int i = 0; i < verses.length(); i++) {
                                                                JSONObject objs = verses.getJSONObject(i);
                                                                if (objs.getString("verseKey").equals(objecttt.getString("verseKey"))) {

                                                                    // Posting with a 1 ms delay makes the fill run after
                                                                    // onResourceReady returns, so it lands on top of the
                                                                    // highlights drawn synchronously above.
                                                                    new Handler().postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            JSONArray arraysss = null;
                                                                            try {
                                                                                arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            for (int x = 0; x < arraysss.length(); x++) {
                                                                                try {
                                                                                    JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                                    drawRectangleNotes(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                            jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);

                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                            }
                                                                        }
                                                                    }, 1);
                                                                    break;
                                                                }
                                                            }
                                                        } else {
                                                            String surah_ayat = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;
                                                            if (!objecttt.getString("verseKey").equals(surah_ayat)) {

                                                                verses = new JSONArray(obvies.getString("verses"));


                                                                for (int i = 0; i < verses.length(); i++) {
                                                                    JSONObject objs = verses.getJSONObject(i);
                                                                    if (objs.getString("verseKey").equals(objecttt.getString("verseKey"))) {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                JSONArray arraysss = null;
                                                                                try {
                                                                                    arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                for (int x = 0; x < arraysss.length(); x++) {
                                                                                    try {
                                                                                        JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                                        drawRectangleNotes(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                                jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);

                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                }
                                                                            }
                                                                        }, 1);
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }
                                        // Bookmarks arrive as a "verseKeys" array of plain key
                                        // strings inside obj_bookmark, which getBookmark
                                        // refreshes. They follow the same rules as notes and are
                                        // queued after the note fills with the same delay, so a
                                        // verse carrying both gets the bookmark colour on top. A
                                        // missing "verseKeys" skips bookmarks.
                                        if (SurahFragment.obj_bookmark != null) {
                                            if (SurahFragment.obj_bookmark.has("verseKeys")) {
                                                JSONArray array = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));
                                                if (array.length() != 0) {
                                                    for (int z = 0; z < array.length(); z++) {

                                                        String objecttt = array.getString(z);
                                                        if (!QuranMushafActivity.status_play_surah.equals("1")) {

                                                            verses = new JSONArray(obvies.getString("verses"));


                                                            for (int i = 0; i < verses.length(); i++) {
                                                                JSONObject objs = verses.getJSONObject(i);
                                                                if (objs.getString("verseKey").equals(objecttt)) {

                                                                    new Handler().postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            JSONArray arraysss = null;
                                                                            try {
                                                                                arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            for (int x = 0; x < arraysss.length(); x++) {
                                                                                try {
                                                                                    JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                                    drawRectangleBookMark(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                            jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                            }
                                                                        }
                                                                    }, 1);
                                                                    break;
                                                                }
                                                            }


                                                        } else {
                                                            String surah_ayat = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;
                                                            if (!objecttt.equals(surah_ayat)) {

                                                                verses = new JSONArray(obvies.getString("verses"));


                                                                for (int i = 0; i < verses.length(); i++) {
                                                                    JSONObject objs = verses.getJSONObject(i);
                                                                    if (objs.getString("verseKey").equals(objecttt)) {

                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                JSONArray arraysss = null;
                                                                                try {
                                                                                    arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                for (int x = 0; x < arraysss.length(); x++) {
                                                                                    try {
                                                                                        JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                                        drawRectangleBookMark(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                                jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                }
                                                                            }
                                                                        }, 1);
                                                                        break;
                                                                    }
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


                                    // Records the view now showing this page so onLongPress can
                                    // read its laid-out size.
                                    testing = holder.imageView_quran;

                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }

            } else {
                // Storage branch: Glide loads the value of getBitmap() into the base view, and the
                // same source is decoded as a Bitmap for the current page below.
                Glide
                        .with(activity)
                        .load(menu.getBitmap()).override(width, height)
                        .into(holder.imageView_quran)
                ;
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
                }
                if (QuranMushafActivity.pages_numbers - 1 == position) {
                    Glide
                            .with(activity)
                            .asBitmap().load(menu.getBitmap()).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            width = resource.getWidth();
                            height = resource.getHeight();
                            bitmap_quran_kekal = resource;
                            // Here the decoded bitmap is cleared to fully transparent before any
                            // drawing, so the overlay carries only the rectangles over the page
                            // shown in imageView_quran. The plain transparent drawColor that
                            // follows uses source-over and changes nothing.
                            canvassss = new Canvas(resource);
                            canvassss.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
                            canvassss.drawColor(Color.TRANSPARENT);
                            JSONObject  obvies;
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(object.getString("pages"));
                                JSONArray arrayt = new JSONArray(obj.getString("hydra:member"));
                                obvies = arrayt.getJSONObject(0);
                                verses = new JSONArray(obvies.getString("verses"));
                                for (int i = 0; i < verses.length(); i++) {
                                    JSONObject object1 = verses.getJSONObject(i);
                                    JSONArray arrayt1 = new JSONArray(object1.getString("mushafLineBoxes"));
                                    for (int x = 0; x < arrayt1.length(); x++) {
                                        try {
                                            JSONObject jsonobject2 = arrayt1.getJSONObject(x);
                                            drawRectangleTransparent(resource, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                    jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                }
                                if (menuList.get(position).getFirst_time() != true) {
                                    if (menuList.get(position).getHighlight()) {
                                        try {
                                            JSONObject object = menuList.get(position).getVerses();
                                            JSONArray arrayt1 = new JSONArray(object.getString("mushafLineBoxes"));
                                            for (int i = 0; i < arrayt1.length(); i++) {
                                                try {

                                                    JSONObject jsonobject2 = arrayt1.getJSONObject(i);

                                                    drawRectangleHighlighted(bitmap_quran_kekal, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                            jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);


                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Same clear-and-reload as in the network branch, but
                                        // reloading from getBitmap() instead of the page URL.
                                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY);
                                        Glide
                                                .with(activity)
                                                .load(menu.getBitmap()).override(width, height)
                                                .into(holder.imageView_quran)
                                        ;

                                    }

                                }
                                // From here the storage branch repeats the network branch step for
                                // step: deferred playback start on a surah change, playback verse
                                // lookup, stored-highlight repaint for verseNumber -2 or paused
                                // playback, then the note and bookmark fills.
                                if (QuranMushafActivity.change_surah.equals("yes")) {

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (QuranMushafActivity.verseNumber != -1) {

                                                try {

                                                    verses = new JSONArray(arrayt.getJSONObject(0).getString("verses"));
                                                    for (int i = 0; i < verses.length(); i++) {
                                                        JSONObject object35 = verses.getJSONObject(i);

                                                        if (object35.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play) && object35.getInt("verseNumber") == QuranMushafActivity.verseNumber) {

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    JSONArray arraysss = null;
                                                                    try {
                                                                        arraysss = new JSONArray(object35.getString("mushafLineBoxes"));
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    for (int x = 0; x < arraysss.length(); x++) {
                                                                        try {
                                                                            JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                            drawRectangleHighlighted(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                    jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);

                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }
                                                                }
                                                            }, 1);
                                                            break;
                                                        }

                                                    }
                                                    QuranMushafActivity.exoPlayer.addListener(QuranMushafActivity.eventListener_dua);
                                                    QuranMushafActivity.isPreparing = true;
                                                    QuranMushafActivity.change_surah = "no";
                                                    QuranMushafActivity.status_play_surah = "1";
                                                    QuranMushafActivity.exoPlayer.setPlayWhenReady(true);
                                                    QuranMushafActivity.moveTranslationDialog(menu.getObject());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }, 10);


                                } else {
                                    if (QuranMushafActivity.verseNumber != -1) {
                                        if (menu.getHighlight() != true) {
                                            try {
                                                verses = new JSONArray(obvies.getString("verses"));

                                                for (int i = 0; i < verses.length(); i++) {
                                                    JSONObject object35 = verses.getJSONObject(i);

                                                    if (object35.getString("surahNumber").equals(QuranMushafActivity.current_surah_id_play) && object35.getInt("verseNumber") == QuranMushafActivity.verseNumber) {

                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                JSONArray arraysss = null;
                                                                try {
                                                                    arraysss = new JSONArray(object35.getString("mushafLineBoxes"));
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                for (int x = 0; x < arraysss.length(); x++) {
                                                                    try {
                                                                        JSONObject jsonobject = arraysss.getJSONObject(x);

                                                                        drawRectangleHighlighted(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                }
                                                            }
                                                        }, 1);
                                                        break;
                                                    }

                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                    if (QuranMushafActivity.verseNumber == -2) {
                                        if (menuList.get(position).getFirst_time() != true) {
                                            if (menuList.get(position).getHighlight()) {
                                                try {
                                                    JSONObject object = menuList.get(position).getVerses();
                                                    JSONArray arrayt1 = new JSONArray(object.getString("mushafLineBoxes"));
                                                    for (int i = 0; i < arrayt1.length(); i++) {
                                                        try {

                                                            JSONObject jsonobject2 = arrayt1.getJSONObject(i);

                                                            drawRectangleHighlighted(bitmap_quran_kekal, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                                    jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);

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
                                    if (QuranMushafActivity.status_play_surah.equals("2")) {
                                        if (menuList.get(position).getFirst_time() != true) {
                                            if (menuList.get(position).getHighlight()) {
                                                try {
                                                    JSONObject object = menuList.get(position).getVerses();
                                                    JSONArray arrayt1 = new JSONArray(object.getString("mushafLineBoxes"));
                                                    for (int i = 0; i < arrayt1.length(); i++) {
                                                        try {

                                                            JSONObject jsonobject2 = arrayt1.getJSONObject(i);

                                                            drawRectangleHighlighted(bitmap_quran_kekal, jsonobject2.getInt("startX"), jsonobject2.getInt("startY"),
                                                                    jsonobject2.getInt("endX"), jsonobject2.getInt("endY"), holder.imageView_quran_highlight);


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


                                // Note fills for the storage branch, with the same skip of the
                                // playing verse's key while status_play_surah is "1".
                                if (SurahFragment.array_notes != null) {
                                    if (SurahFragment.array_notes.length() != 0) {
                                        try {

                                            for (int z = 0; z < SurahFragment.array_notes.length(); z++) {
                                                JSONObject objecttt = SurahFragment.array_notes.getJSONObject(z);
                                                if (!QuranMushafActivity.status_play_surah.equals("1")) {

                                                    verses = new JSONArray(obvies.getString("verses"));


                                                    for (int i = 0; i < verses.length(); i++) {
                                                        JSONObject objs = verses.getJSONObject(i);
                                                        if (objs.getString("verseKey").equals(objecttt.getString("verseKey"))) {

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    JSONArray arraysss = null;
                                                                    try {
                                                                        arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    for (int x = 0; x < arraysss.length(); x++) {
                                                                        try {
                                                                            JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                            drawRectangleNotes(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                    jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);

                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }
                                                                }
                                                            }, 1);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    String surah_ayat = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;
                                                    if (!objecttt.getString("verseKey").equals(surah_ayat)) {

                                                        verses = new JSONArray(obvies.getString("verses"));


                                                        for (int i = 0; i < verses.length(); i++) {
                                                            JSONObject objs = verses.getJSONObject(i);
                                                            if (objs.getString("verseKey").equals(objecttt.getString("verseKey"))) {

                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        JSONArray arraysss = null;
                                                                        try {
                                                                            arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        for (int x = 0; x < arraysss.length(); x++) {
                                                                            try {
                                                                                JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                                drawRectangleNotes(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                        jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);

                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }
                                                                    }
                                                                }, 1);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }

                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }

                                // Bookmark fills for the storage branch, matched against the
                                // page's verse keys exactly as in the network branch.
                                if (SurahFragment.obj_bookmark != null) {
                                    if (SurahFragment.obj_bookmark.has("verseKeys")) {
                                        Boolean status_add = false;
                                        JSONArray array = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));
                                        if (array.length() != 0) {
                                            for (int z = 0; z < array.length(); z++) {

                                                String objecttt = array.getString(z);
                                                if (!QuranMushafActivity.status_play_surah.equals("1")) {

                                                    verses = new JSONArray(obvies.getString("verses"));


                                                    for (int i = 0; i < verses.length(); i++) {
                                                        JSONObject objs = verses.getJSONObject(i);
                                                        if (objecttt.equals(objs.getString("verseKey"))) {

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    JSONArray arraysss = null;
                                                                    try {
                                                                        arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    for (int x = 0; x < arraysss.length(); x++) {
                                                                        try {
                                                                            JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                            drawRectangleBookMark(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                    jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }
                                                                }
                                                            }, 1);
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    String surah_ayat = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;
                                                    if (!objecttt.equals(surah_ayat)) {

                                                        verses = new JSONArray(obvies.getString("verses"));


                                                        for (int i = 0; i < verses.length(); i++) {
                                                            JSONObject objs = verses.getJSONObject(i);
                                                            if (objs.getString("verseKey").equals(objecttt)) {

                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        JSONArray arraysss = null;
                                                                        try {
                                                                            arraysss = new JSONArray(objs.getString("mushafLineBoxes"));
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        for (int x = 0; x < arraysss.length(); x++) {
                                                                            try {
                                                                                JSONObject jsonobject = arraysss.getJSONObject(x);
                                                                                drawRectangleBookMark(bitmap_quran_kekal, jsonobject.getInt("startX"), jsonobject.getInt("startY"),
                                                                                        jsonobject.getInt("endX"), jsonobject.getInt("endY"), holder.imageView_quran_highlight);
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                        }
                                                                    }
                                                                }, 1);
                                                                break;
                                                            }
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


                            testing = holder.imageView_quran;

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

                }
            }


            // Portrait applies the same theme tint as landscape, after the image loads have been
            // started.
            if (QuranMushafActivity.status_theme.equals("1")) {
                holder.imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_black));
                QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.colorFrontOnBoarding3));

            } else if (QuranMushafActivity.status_theme.equals("2")) {
                holder.imageView_quran.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));
                QuranMushafActivity.imageView_icon.setColorFilter(ContextCompat.getColor(activity, R.color.bt_white));

            }

            // Tags portrait touches with the spelling onLongPress checks, then forwards them to
            // the shared detector.
            holder.imageView_quran.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    statusss = "potrait";
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });


        }

        // Every holder shows the shared pages_numbers, not position + 1, so the label and thumb
        // reflect the page last selected; with pages_numbers at 50, a holder bound at position 51
        // also shows 50.
        holder.textView_pages_number.setText(String.valueOf(QuranMushafActivity.pages_numbers));
        holder.seekBar.setMin(1);
        // The bar spans pages 1 to 604, matching getItemCount; ProgressBar clamps a progress
        // outside that range to the nearest end.
        holder.seekBar.setMax(604);
        holder.seekBar.setProgress(QuranMushafActivity.pages_numbers);
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // positions keeps the last progress. It starts at 0 and is shared by all holders,
                // so onStopTrackingTouch reads the released thumb from the bar itself.
                positions = progress;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Releasing the thumb commits the page: pages_numbers becomes the progress. For stored
            // images the list jumps to position progress - 1, so page 50 goes to position 49,
            // translations are fetched for that page and every item rebinds. For remote images
            // getSurahTranslationV2 is called with the page number and the list is not scrolled
            // here.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // status_scroll is cleared before the jump; the 100 ms post at the end of each
                // bind sets it back to true.
                QuranMushafActivity.status_scroll = false;
                positions = seekBar.getProgress();
                QuranMushafActivity.pages_numbers = positions;
                if (menu.getLoadImagesfromstorage().equals("yes")) {
                    QuranMushafActivity.click = "no";

                    QuranMushafActivity.viewPagerRV.scrollToPosition(QuranMushafActivity.pages_numbers - 1);
                    QuranMushafActivity.getSurahTranslationV3(String.valueOf(positions));

                    QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();


                } else {
                    QuranMushafActivity.click = "no";

                    QuranMushafActivity.getSurahTranslationV2(String.valueOf(positions), null, null, null);

                }

            }
        });
        // Sets the item, list, seek bar and page label colours for themes "1" and "2"; any other
        // theme value leaves them unchanged.
        if (QuranMushafActivity.status_theme.equals("1")) {
            holder.linear_main.setBackgroundColor(Color.parseColor("#FFFFFF"));
            QuranMushafActivity.viewPagerRV.setBackgroundColor(Color.parseColor("#FFFFFF"));

            QuranMushafActivity.linear_seekbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
            QuranMushafActivity.textView_pages_number.setTextColor(Color.parseColor("#000000"));

        } else if (QuranMushafActivity.status_theme.equals("2")) {
            holder.linear_main.setBackgroundColor(Color.parseColor("#1C1919"));
            QuranMushafActivity.viewPagerRV.setBackgroundColor(Color.parseColor("#1C1919"));

            QuranMushafActivity.linear_seekbar.setBackgroundColor(Color.parseColor("#1C1919"));
            QuranMushafActivity.textView_pages_number.setTextColor(Color.parseColor("#FFFFFF"));

        }
        // Each bind queues this, so after any rebind the loading dialog is dismissed and
        // status_scroll set true 100 ms later. Every path here that sets status_scroll false
        // before notifying the adapter depends on this post to turn it back on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                QuranMushafActivity.loadingDialog.dismiss();
                QuranMushafActivity.status_scroll = true;

            }
        }, 100);



    }

    /**
     * Fixed at 604 pages; the list size is not consulted.
     */
    @Override
    public int getItemCount() {
        return 604;
    }

    /**
     * Draws one note box onto mBitmap through a new canvassss and shows that bitmap in the
     * overlay. The colour is an #AARRGGBB value with partial alpha, so the page and earlier fills
     * show through. The source-over transparent drawColor leaves pixels unchanged, so boxes
     * accumulate, and note boxes are not added to retangles, so they cannot be hit-tested.
     */
    private void drawRectangleNotes(Bitmap mBitmap, int startX, int startY, int endX, int endY, ImageView imageView_quran_highlight) {
        canvassss = new Canvas(mBitmap);
        canvassss.drawColor(Color.TRANSPARENT);

        Paint py = new Paint();
        py.setStyle(Paint.Style.FILL);
        py.setColor(Color.parseColor("#70FFB24A"));
        py.setAntiAlias(true);
        Rect rect = new Rect(startX, startY, endX, endY);
        canvassss.drawRect(rect, py);
        imageView_quran_highlight.setImageBitmap(mBitmap);
    }

    /**
     * Same as drawRectangleNotes with the bookmark colour; these boxes are likewise kept out of
     * retangles.
     */
    private void drawRectangleBookMark(Bitmap mBitmap, int startX, int startY, int endX, int endY, ImageView imageView_quran_highlight) {
        canvassss = new Canvas(mBitmap);
        canvassss.drawColor(Color.TRANSPARENT);

        Paint py = new Paint();
        py.setStyle(Paint.Style.FILL);
        py.setColor(Color.parseColor("#70BC1531"));
        py.setAntiAlias(true);
        Rect rect = new Rect(startX, startY, endX, endY);
        canvassss.drawRect(rect, py);
        imageView_quran_highlight.setImageBitmap(mBitmap);
    }

    /**
     * Line boxes in bitmap pixels, in drawing order, that onLongPress hit-tests. Only the
     * highlighted and transparent draws add to it, and each portrait bind replaces it with an
     * empty list.
     */
    List<Rect> retangles = new ArrayList<>();

    /**
     * Fills one verse box with the partially transparent highlight colour and records its Rect.
     * Coordinates are bitmap pixels: a box from (40,120) to (980,190) covers columns 40 to 979 and
     * rows 120 to 189, since Rect's right and bottom are exclusive. A box registered by both this
     * and the transparent pass appears twice in retangles.
     */
    private void drawRectangleHighlighted(Bitmap mBitmap, int startX, int startY, int endX, int endY, ImageView imageView_quran_highlight) {
        canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.TRANSPARENT);

        Paint py = new Paint();
        py.setStyle(Paint.Style.FILL);
        py.setColor(Color.parseColor("#543CE3A3"));
        py.setAntiAlias(true);
        Rect rect = new Rect(startX, startY, endX, endY);
        retangles.add(rect);
        canvas.drawRect(rect, py);
        imageView_quran_highlight.setImageBitmap(mBitmap);
    }

    /**
     * Records the box for hit-testing and shows the bitmap in the overlay. A TRANSPARENT paint
     * under the default source-over mode leaves every pixel as it was, so nothing visible is
     * drawn. It also repoints the static canvas at mBitmap, which the later MULTIPLY clears in
     * bind act on.
     */
    private void drawRectangleTransparent(Bitmap mBitmap, int startX, int startY, int endX, int endY, ImageView imageView_quran_highlight) {
        canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        Paint py = new Paint();
        py.setStyle(Paint.Style.FILL);
        py.setColor(Color.TRANSPARENT);
        py.setAntiAlias(true);

        Rect rect = new Rect(startX, startY, endX, endY);
        retangles.add(rect);
        canvas.drawRect(rect, py);
        imageView_quran_highlight.setImageBitmap(mBitmap);
    }

    /**
     * Switches the footer icon to the play drawable, removes pending messages with what 0 from
     * handler_scroll when that handler exists, and shows the shared bottom sheet. The dialog is
     * built on the first call only and, unlike the translation sheet, is not rebuilt for a
     * different activity.
     */
    public static void showSecondBottomDialog(JSONObject object, JSONArray verse) {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
        QuranMushafActivity.imageView_play_footer.setImageDrawable(drawable);

        if (QuranMushafActivity.handler_scroll != null) {
            QuranMushafActivity.handler_scroll.removeMessages(0);
        }

        if (bottomDialog == null) {
            bottomDialog = new Dialog(activity, R.style.DialogSlideAnim);
            contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet, null);
            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

        }

        if (!bottomDialog.isShowing() || bottomDialog == null) {
            bottomDialog.show();
        }


    }

    /**
     * POSTs {"verseKey": verseKeys} as JSON to the bookmarks endpoint; for "2:255" the body is
     * {"verseKey":"2:255"}. Success refetches bookmarks through getBookmark, which rebinds the
     * pages so the new box is painted; failure only dismisses the given dialog. The request goes
     * on ShareClass's queue for the static activity.
     */
    public static void saveDataAPI(String verseKeys, Dialog bottomDialog) {

        JSONObject jsonBig = new JSONObject();

        try {
            jsonBig.put("verseKey", verseKeys);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_app + "quran/bookmarks", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getBookmark(bottomDialog);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                bottomDialog.dismiss();


            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // The body is the JSON text encoded as UTF-8; if the encoding were unavailable, a null
            // body is returned after logging.
            @Override
            public byte[] getBody() {
                try {
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");

                // Any token containing "android" is sent alone as X-DEVICE-ID with no
                // Authorization header; otherwise the device id and a bearer Authorization header
                // are both sent. getBookmark and clearBookmark build the same headers.
                if (SurahFragment.token.contains("android")) {
                    params.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    params.put("X-DEVICE-ID", SurahFragment.device_id);
                    params.put("Authorization", "bearer " + SurahFragment.token);

                }
                return params;
            }
        };

        ShareClass.getRequestQueue(activity).add(jsonArrayRequest);


    }

    /**
     * Fetches the bookmark object, stores it as SurahFragment.obj_bookmark and rebinds every page
     * so the bookmark fills in onResourceReady follow it. A response that is not a JSON object
     * leaves the old value in place, and network errors are ignored.
     */
    public static void getBookmark(Dialog bottomDialog) {
        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/bookmarks", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    SurahFragment.obj_bookmark = new JSONObject(response);
                    // Clears status_scroll before the rebind like the other rebind paths; the
                    // bind's delayed post sets it true again.
                    QuranMushafActivity.status_scroll = false;
                    QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();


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
                if (SurahFragment.token.contains("android")) {
                    params.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    params.put("X-DEVICE-ID", SurahFragment.device_id);
                    params.put("Authorization", "bearer " + SurahFragment.token);

                }
                return params;
            }
        };

        ShareClass.getRequestQueue(activity).add(jsonArrayRequest);

    }

    /**
     * Gesture handling for all page views: a double tap is consumed with no action, a confirmed
     * single tap toggles the header and seek bar, and a long press selects the verse under the
     * finger.
     */
    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        /**
         * Toggles on status_hide_header. When true, the juz bar and seek bar hide, background2
         * shows, background3 turns transparent and the flag flips to false; when false, the
         * reverse, with background3 taking the theme colour. Outside the expanded panel the panel
         * height also switches, to 320 when hiding and 0 when showing.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (QuranMushafActivity.state_panel == SlidingUpPanelLayout.PanelState.EXPANDED) {

                if (QuranMushafActivity.status_hide_header) {
                    QuranMushafActivity.status_hide_header = false;
                    QuranMushafActivity.linearjuz.setVisibility(View.INVISIBLE);
                    QuranMushafActivity.linear_background2.setVisibility(View.VISIBLE);
                    QuranMushafActivity.linear_seekbar.setVisibility(View.INVISIBLE);
                    QuranMushafActivity.linear_background3.setBackgroundColor(activity.getColor(R.color.zxing_transparent));

                } else {
                    QuranMushafActivity.status_hide_header = true;
                    QuranMushafActivity.linear_background2.setVisibility(View.INVISIBLE);
                    QuranMushafActivity.linearjuz.setVisibility(View.VISIBLE);
                    QuranMushafActivity.linear_seekbar.setVisibility(View.VISIBLE);
                    if (QuranMushafActivity.status_theme.equals("1")) {
                        QuranMushafActivity.linear_background3.setBackgroundColor(activity.getColor(R.color.bt_white));
                    } else if (QuranMushafActivity.status_theme.equals("2")) {
                        QuranMushafActivity.linear_background3.setBackgroundColor(Color.parseColor("#1C1919"));
                    }
                }

            } else {
                if (QuranMushafActivity.status_hide_header) {
                    QuranMushafActivity.status_hide_header = false;
                    QuranMushafActivity.linearjuz.setVisibility(View.INVISIBLE);
                    QuranMushafActivity.linear_background2.setVisibility(View.VISIBLE);
                    QuranMushafActivity.linear_seekbar.setVisibility(View.INVISIBLE);
                    QuranMushafActivity.linear_main_two.setPanelHeight(320);
                    QuranMushafActivity.linear_background3.setBackgroundColor(activity.getColor(R.color.zxing_transparent));
                }
                else {
                    QuranMushafActivity.status_hide_header = true;
                    QuranMushafActivity.linear_background2.setVisibility(View.INVISIBLE);
                    QuranMushafActivity.linearjuz.setVisibility(View.VISIBLE);
                    QuranMushafActivity.linear_seekbar.setVisibility(View.VISIBLE);
                    QuranMushafActivity.linear_main_two.setPanelHeight(0);
                    if (QuranMushafActivity.status_theme.equals("1")) {
                        QuranMushafActivity.linear_background3.setBackgroundColor(activity.getColor(R.color.bt_white));
                    } else if (QuranMushafActivity.status_theme.equals("2")) {
                        QuranMushafActivity.linear_background3.setBackgroundColor(Color.parseColor("#1C1919"));
                    }
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {


            // Only the portrait touch listener writes "potrait", so long presses in landscape do
            // nothing. The spelling must match the portrait branch of onBindViewHolder exactly.
            // Before the page bitmap arrives (onResourceReady) a long press does nothing either.
            if (statusss.equals("potrait")) {
                if (bitmap_quran_kekal == null || testing == null) {
                    return;
                }
                // Expands the sliding panel with the slide-in animation and sets status_long
                // before any hit-testing, so the panel opens even when the press lands outside
                // every box.
                QuranMushafActivity.linear_footer.setAlpha(0f);
                QuranMushafActivity.linear_main_two.setAnchorPoint(1.0f);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
                QuranMushafActivity.dragView.setAnimation(animation);
                QuranMushafActivity.linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                QuranMushafActivity.linear_show.setAlpha(1f);
                QuranMushafActivity.status_long = "yes";

                // A long press during playback ("1") pauses it, switches the state to "2", cancels
                // the timer, and clears the current page's stored highlight before rebinding that
                // page.
                if (QuranMushafActivity.status_play_surah.equals("1")) {
                    QuranMushafActivity.status_play_surah = "2";
                    if (QuranMushafActivity.timer != null) {
                        QuranMushafActivity.timer.cancel();
                    }


                    QuranMushafActivity.exoPlayer.setPlayWhenReady(false);
                    QuranMushafActivity.exoPlayer.getPlaybackState();
                    QuranMushafActivity.exoPlayer.pause();
                    menuList.get(QuranMushafActivity.pages_numbers - 1).setHighlight(false);
                    QuranMushafActivity.mAdapterMushaf.notifyItemChanged(QuranMushafActivity.pages_numbers - 1);




                }
                // bitmap_quran_kekal and testing are set in onResourceReady; the check above
                // returns until it has run once.
                float bitmapWidth = bitmap_quran_kekal.getWidth();
                float bitmapHeight = bitmap_quran_kekal.getHeight();

                float scaledBitmapWidth = testing.getWidth();
                float scaledBitmapHeight = testing.getHeight();

                // Scales each axis by bitmap size over view size: a 1200x1800 bitmap in a 600x900
                // view gives 2.0 on both, so a touch at (150, 300) tests bitmap point (300, 600).
                // The mapping is exact only when the bitmap is drawn over the view's whole area.
                float ratioX = bitmapWidth / scaledBitmapWidth;
                float ratioY = bitmapHeight / scaledBitmapHeight;

                // The int cast truncates toward zero, so a scaled 300.9 tests column 300.
                int imageX = (int) (event.getX() * ratioX);
                int imageY = (int) (event.getY() * ratioY);

                // Only the first rectangle in retangles that contains the point is used;
                // Rect.contains treats right and bottom as exclusive.
                for (int i = 0; i < retangles.size(); i++) {
                    Rect rect = retangles.get(i);

                    if (rect.contains(imageX, imageY)) {
                        JSONObject object35;
                        // The rectangle is mapped back to its verse by scanning the static verses
                        // for a line box with exactly the same four coordinates.
                        for (int p = 0; p < verses.length(); p++) {
                            try {
                                object35 = verses.getJSONObject(p);
                                JSONArray arraysss = new JSONArray(object35.getString("mushafLineBoxes"));
                                for (int x = 0; x < arraysss.length(); x++) {
                                    try {
                                        JSONObject jsonobject = arraysss.getJSONObject(x);

                                        if (rect.left == jsonobject.getInt("startX") && rect.top == jsonobject.getInt("startY") && rect.right == jsonobject.getInt("endX")
                                                && rect.bottom == jsonobject.getInt("endY")) {
                                            SurahFragment.surah_id = object35.getString("surahNumber");
                                            QuranMushafActivity.verseNumber = object35.getInt("verseNumber");
                                            // Every list entry, not only this page's, gets
                                            // highlight true, first_time false and the chosen
                                            // verse as both verses and verses_old, so whichever
                                            // page next binds as current repaints this verse.
                                            for (int xy = 0; xy < menuList.size(); xy++) {
                                                MushafMainClass mushafMainClass = menuList.get(xy);
                                                mushafMainClass.setHighlight(true);
                                                mushafMainClass.setFirst_time(false);
                                                try {
                                                    mushafMainClass.setVerses(verses.getJSONObject(p));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    mushafMainClass.setVerses_old(verses.getJSONObject(p));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            try {
                                                obj_oll = verses.getJSONObject(p);

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                long_click_mushaf = "yes";
                                                QuranMushafActivity.status_scroll = false;
                                                // Rebinds all pages with status_scroll cleared, then
                                                // hands the chosen verse and the page's verses to
                                                // declareLayoutBottom.
                                                notifyDataSetChanged();
                                                QuranMushafActivity.long_click = "yes";
                                                QuranMushafActivity.declareLayoutBottom(object35, verses);


                                                // An open translation sheet is refreshed only when
                                                // the chosen verse's key equals surah_id:verseNumber
                                                // as just set from it.
                                                if (bottomDialogTranslation != null) {
                                                    if (bottomDialogTranslation.isShowing()) {
                                                        String surah_ayat = SurahFragment.surah_id + ":" + QuranMushafActivity.verseNumber;
                                                        if (bottomDialogTranslation != null) {
                                                            if (object35.getString("verseKey").equals(surah_ayat)) {
                                                                showDialogTranslation(object35, bottomDialog, SurahFragment.surah_id);
                                                            }

                                                        }
                                                    }
                                                }
                                                // This break leaves only the line-box loop of the
                                                // current verse; the scan over the remaining verses
                                                // continues, and the break below ends the rectangle
                                                // loop after the first containing rectangle.
                                                break;

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }


        }
    }

    /**
     * Shows the translation sheet for one verse object, which needs "text", "translatedText" and
     * "verseNumber". The dialog is created once per screen and reused. Each call rebinds the back, close,
     * forward and backward buttons to the given object and surah_id, so the buttons always act
     * relative to the verse shown last.
     */
    public static void showDialogTranslation(JSONObject object, Dialog bottomDialogMain, String surah_id) {
        // The dialog is static, so it is rebuilt when the static activity has changed since it was
        // made; otherwise the existing dialog and its view are reused.
        if (bottomDialogTranslation == null || bottomDialogTranslation.getOwnerActivity() != activity) {
            bottomDialogTranslation = new Dialog(activity, R.style.DialogSlideAnim);
            bottomDialogTranslation.setOwnerActivity(activity);
            contentView_tranlsation = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_translation, null);
            bottomDialogTranslation.setContentView(contentView_tranlsation);
            // Drops the dim, and FLAG_NOT_TOUCH_MODAL lets touches outside the sheet reach the
            // page behind, so pages can still be pressed while it is open. Back and outside-touch
            // cancelling are both off, so the back and close buttons below dismiss it.
            bottomDialogTranslation.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            bottomDialogTranslation.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            bottomDialogTranslation.setCanceledOnTouchOutside(false);
            bottomDialogTranslation.setCancelable(false);

            bottomDialogTranslation.getWindow().setGravity(Gravity.BOTTOM);

        }

        if (!bottomDialogTranslation.isShowing() || bottomDialogTranslation == null) {
            bottomDialogTranslation.show();
        }


        // Views are looked up and text sizes reapplied from SurahFragment on each call, so a size
        // change takes effect the next time a verse is shown.
        TextView textView_arabic = contentView_tranlsation.findViewById(R.id.textView_arabic);
        TextView textView_translate = contentView_tranlsation.findViewById(R.id.textView_translate);
        textView_arabic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SurahFragment.textSizeSurah);
        textView_translate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SurahFragment.textSizeTranslation);

        ImageView imageView_back = contentView_tranlsation.findViewById(R.id.imageView_back);
        ImageView imageView_close = contentView_tranlsation.findViewById(R.id.imageView_close);


        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialogTranslation.dismiss();

            }
        });


        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialogTranslation.dismiss();
            }
        });
        LinearLayout imageViewButton = (LinearLayout) contentView_tranlsation.findViewById(R.id.imageView_backward);
        LinearLayout imageViewButton2 = (LinearLayout) contentView_tranlsation.findViewById(R.id.imageView_forward);
        // Forward finds the shown verse in the static verses by the key surah_id + ":" + object's
        // verseNumber and looks at the next entry. During playback it moves only within the same
        // surah on the same page; outside playback it also crosses into the next surah and, past
        // the page's last verse, onto the next page.
        imageViewButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuranMushafActivity.status_play_surah.equals("1")) {
                    for (int i = 0; i < verses.length(); i++) {
                        try {
                            JSONObject object33 = verses.getJSONObject(i);
                            if (object33.getString("verseKey").equals(surah_id + ":" + object.getString("verseNumber"))) {

                                // Guards the page's last verse; there the playback branch does
                                // nothing.
                                if ((i + 1) != verses.length()) {

                                    JSONObject objsss = verses.getJSONObject(i + 1);

                                    if (surah_id.equals(objsss.getString("surahNumber"))) {

                                        // Proceeds only when the next verse's own key agrees with
                                        // surah_id and its verseNumber.
                                        if (objsss.getString("verseKey").equals(surah_id + ":" + objsss.getString("verseNumber"))) {
                                            QuranMushafActivity.verseNumber = objsss.getInt("verseNumber");
                                            QuranMushafActivity.status_scroll = false;
                                            QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();
                                            // The recursive call rebinds the buttons to the next
                                            // verse before the player seeks.
                                            showDialogTranslation(objsss, bottomDialogMain, surah_id);

                                            JSONObject objects = new JSONObject(objsss.getString("recitation"));
                                            // startMiliseconds is multiplied by 1000 before
                                            // seeking, so "12.5" seeks to 12500 ms; the long cast
                                            // drops any fraction, and count_global keeps the
                                            // unscaled value.
                                            double datas = Double.parseDouble(objects.getString("startMiliseconds")) * 1000;


                                            long in_long = (long) datas;


                                            QuranMushafActivity.exoPlayer.seekTo(in_long);
                                            QuranMushafActivity.count_global = Double.parseDouble(objects.getString("startMiliseconds"));


                                            QuranMushafActivity.exoPlayer.addListener(QuranMushafActivity.eventListener_dua);
                                            QuranMushafActivity.isPreparing = true;
                                            QuranMushafActivity.change_surah = "no";
                                            QuranMushafActivity.status_play_surah = "1";
                                            QuranMushafActivity.exoPlayer.setPlayWhenReady(true);


                                        }
                                    }

                                }
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    for (int i = 0; i < verses.length(); i++) {
                        try {
                            JSONObject object33 = verses.getJSONObject(i);
                            if (object33.getString("verseKey").equals(surah_id + ":" + object.getString("verseNumber"))) {

                                if ((i + 1) != verses.length()) {

                                    JSONObject objsss = verses.getJSONObject(i + 1);

                                    String verseKey = surah_id + ":" + objsss.getString("verseNumber");

                                    if (surah_id.equals(objsss.getString("surahNumber"))) {

                                        // Non-playback step within the surah: the next verse
                                        // becomes the stored selection on every entry and obj_oll,
                                        // all pages rebind, and the sheet shows it.
                                        if (objsss.getString("verseKey").equals(verseKey)) {
                                            QuranMushafActivity.verseNumber = objsss.getInt("verseNumber");

                                            for (int xy = 0; xy < menuList.size(); xy++) {
                                                MushafMainClass mushafMainClass = menuList.get(xy);
                                                mushafMainClass.setHighlight(true);
                                                mushafMainClass.setFirst_time(false);
                                                mushafMainClass.setVerses(verses.getJSONObject(i + 1));
                                                mushafMainClass.setVerses_old(verses.getJSONObject(i + 1));
                                            }
                                            obj_oll = verses.getJSONObject(i + 1);
                                            QuranMushafActivity.status_scroll = false;
                                            QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();
                                            showDialogTranslation(objsss, bottomDialogMain, surah_id);

                                        }

                                    } else {
                                        // The next verse belongs to another surah: the chained
                                        // assignment updates SurahFragment.surah_id and passes the
                                        // same id on, so later keys are built from the new surah.
                                        QuranMushafActivity.verseNumber = objsss.getInt("verseNumber");
                                        String nextSurahId = SurahFragment.surah_id = objsss.getString("surahNumber");
                                        for (int xy = 0; xy < menuList.size(); xy++) {
                                            MushafMainClass mushafMainClass = menuList.get(xy);
                                            mushafMainClass.setHighlight(true);
                                            mushafMainClass.setFirst_time(false);
                                            mushafMainClass.setVerses(verses.getJSONObject(i + 1));
                                            mushafMainClass.setVerses_old(verses.getJSONObject(i + 1));
                                        }
                                        obj_oll = verses.getJSONObject(i + 1);
                                        QuranMushafActivity.status_scroll = false;
                                        QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();
                                        showDialogTranslation(objsss, bottomDialogMain, nextSurahId);

                                    }

                                } else {

                                    if ((i + 1) == verses.length()) {
                                        // Pages 1 to 603 advance; on page 604 the press does
                                        // nothing. jump_next_from_button is set to "yes" before
                                        // the jump, and translations are fetched for the new page
                                        // number after it.
                                        if (QuranMushafActivity.pages_numbers < 604) {
                                            if (QuranMushafActivity.pages_numbers >= 1) {
                                                QuranMushafActivity.jump_next_from_button = "yes";
                                                // Scrolls, then increments. On page 10 (position
                                                // 9) this scrolls to position 10, which is page 11,
                                                // sets pages_numbers to 11, then refreshes
                                                // position 10, the page being entered.
                                                QuranMushafActivity.viewPagerRV.scrollToPosition(QuranMushafActivity.pages_numbers);
                                                QuranMushafActivity.pages_numbers = QuranMushafActivity.pages_numbers + 1;
                                                QuranMushafActivity.mAdapterMushaf.notifyItemChanged(QuranMushafActivity.pages_numbers - 1);
                                                QuranMushafActivity.startScrollFunction();
                                                QuranMushafActivity.click = "no";
                                                QuranMushafActivity.loadTitleSurah();
                                                QuranMushafActivity.status_scroll = false;
                                                QuranMushafActivity.getSurahTranslationV3(String.valueOf(QuranMushafActivity.pages_numbers));

                                            }

                                        }

                                    }

                                }
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
        // Backward mirrors forward using the previous entry. During playback the previous verse's
        // key must equal surah_id + ":" + its verseNumber, so stepping into another surah does
        // nothing; outside playback a different surah switches SurahFragment.surah_id, and before
        // the page's first verse pages 2 to 604 go back one page.
        imageViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (QuranMushafActivity.status_play_surah.equals("1")) {
                    for (int i = 0; i < verses.length(); i++) {
                        try {
                            JSONObject object33 = verses.getJSONObject(i);
                            if (object33.getString("verseKey").equals(surah_id + ":" + object.getString("verseNumber"))) {

                                if ((i - 1) != -1) {

                                    JSONObject objsss = verses.getJSONObject(i - 1);

                                    if (objsss.getString("verseKey").equals(surah_id + ":" + objsss.getString("verseNumber"))) {
                                        QuranMushafActivity.verseNumber = objsss.getInt("verseNumber");
                                        QuranMushafActivity.status_scroll = false;
                                        QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();
                                        showDialogTranslation(objsss, bottomDialogMain, surah_id);
                                        JSONObject objects = new JSONObject(objsss.getString("recitation"));
                                        double datas = Double.parseDouble(objects.getString("startMiliseconds")) * 1000;


                                        long in_long = (long) datas;


                                        QuranMushafActivity.exoPlayer.seekTo(in_long);
                                        QuranMushafActivity.count_global = Double.parseDouble(objects.getString("startMiliseconds"));

                                        QuranMushafActivity.exoPlayer.addListener(QuranMushafActivity.eventListener_dua);
                                        QuranMushafActivity.isPreparing = true;
                                        QuranMushafActivity.change_surah = "no";
                                        QuranMushafActivity.status_play_surah = "1";
                                        QuranMushafActivity.exoPlayer.setPlayWhenReady(true);

                                    }

                                }
                                break;

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    for (int i = 0; i < verses.length(); i++) {
                        try {
                            JSONObject object33 = verses.getJSONObject(i);
                            if (object33.getString("verseKey").equals(surah_id + ":" + object.getString("verseNumber"))) {

                                if ((i - 1) != -1) {

                                    JSONObject objsss = verses.getJSONObject(i - 1);

                                    String verseKeyv = surah_id + ":" + objsss.getString("verseNumber");
                                    if (surah_id.equals(objsss.getString("surahNumber"))) {

                                        if (objsss.getString("verseKey").equals(verseKeyv)) {
                                            QuranMushafActivity.verseNumber = objsss.getInt("verseNumber");

                                            for (int xy = 0; xy < menuList.size(); xy++) {
                                                MushafMainClass mushafMainClass = menuList.get(xy);
                                                mushafMainClass.setHighlight(true);
                                                mushafMainClass.setFirst_time(false);
                                                mushafMainClass.setVerses(verses.getJSONObject(i - 1));
                                                mushafMainClass.setVerses_old(verses.getJSONObject(i - 1));
                                            }
                                            obj_oll = verses.getJSONObject(i - 1);
                                            QuranMushafActivity.status_scroll = false;
                                            QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();
                                            showDialogTranslation(objsss, bottomDialogMain, surah_id);

                                        }

                                    } else {
                                        QuranMushafActivity.verseNumber = objsss.getInt("verseNumber");
                                        String previousSurahId = SurahFragment.surah_id = objsss.getString("surahNumber");
                                        for (int xy = 0; xy < menuList.size(); xy++) {
                                            MushafMainClass mushafMainClass = menuList.get(xy);
                                            mushafMainClass.setHighlight(true);
                                            mushafMainClass.setFirst_time(false);
                                            mushafMainClass.setVerses(verses.getJSONObject(i - 1));
                                            mushafMainClass.setVerses_old(verses.getJSONObject(i - 1));
                                        }
                                        obj_oll = verses.getJSONObject(i - 1);
                                        QuranMushafActivity.status_scroll = false;
                                        QuranMushafActivity.mAdapterMushaf.notifyDataSetChanged();
                                        showDialogTranslation(objsss, bottomDialogMain, previousSurahId);

                                    }

                                } else {

                                    if ((i - 1) == -1) {
                                        if (QuranMushafActivity.pages_numbers <= 604) {
                                            if (QuranMushafActivity.pages_numbers > 1) {
                                                QuranMushafActivity.jump_next_from_button = "yes_back";
                                                // Scrolls, then decrements: on page 11 (position 10)
                                                // this scrolls to position 9, which is page 10, sets
                                                // pages_numbers to 10 and refreshes position 9; on
                                                // page 1 nothing happens.
                                                QuranMushafActivity.viewPagerRV.scrollToPosition(QuranMushafActivity.pages_numbers - 2);
                                                QuranMushafActivity.pages_numbers = QuranMushafActivity.pages_numbers - 1;
                                                QuranMushafActivity.mAdapterMushaf.notifyItemChanged(QuranMushafActivity.pages_numbers - 1);
                                                QuranMushafActivity.startScrollFunction();
                                                QuranMushafActivity.click = "no";
                                                QuranMushafActivity.loadTitleSurah();
                                                QuranMushafActivity.status_scroll = false;
                                                QuranMushafActivity.getSurahTranslationV3(String.valueOf(QuranMushafActivity.pages_numbers));

                                            }

                                        }

                                    }

                                }

                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        });

        // The Arabic typeface comes from the saved font key "1" to "11"; any other value keeps the
        // view's current typeface. createFromAsset loads the font file from the app's assets on
        // every call.
        String key = new PreferenceManagerSurahFont(activity.getApplicationContext()).getUserDetails().get("key");
        if (key.equals("1")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "_PDMS_Saleem_QuranFont.ttf"));
        } else if (key.equals("2")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "majeed.ttf"));
        } else if (key.equals("3")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "AlQalamQuran.ttf"));
        } else if (key.equals("4")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "uthman_1.ttf"));
        } else if (key.equals("5")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "uthman_2.otf"));
        } else if (key.equals("6")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "maddina.ttf"));
        } else if (key.equals("7")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "me_quran.ttf"));
        } else if (key.equals("8")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "noorehidayat.ttf"));
        } else if (key.equals("9")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "noorehuda.ttf"));
        } else if (key.equals("10")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "noorehira.ttf"));
        } else if (key.equals("11")) {
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "ScheherazadeRegOT.ttf"));
        }
        // Text comes from "text" and "translatedText". If "text" is missing neither view changes;
        // if only "translatedText" is missing the Arabic updates and the translation keeps its old
        // text.
        try {
            textView_arabic.setText(object.getString("text"));
            textView_translate.setText(object.getString("translatedText"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Callback type the constructor takes and stores in mListener.
     */
    public interface onClickJobByMonth {
        void onClick(MushafMainClass shariahLink);
    }


    /**
     * Sends a DELETE to the bookmarks path with verseKey appended as given, so "2:255" targets
     * quran/bookmarks/2:255. On success bookmarks are refetched and pages rebind; errors are
     * ignored.
     */
    public static void clearBookmark(String verseKey, Dialog bottomDialog) {


        StringRequest jsonArrayRequest = new StringRequest(Request.Method.DELETE, Url.url_pelsavik_app + "quran/bookmarks/" + verseKey, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getBookmark(bottomDialog);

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
                if (SurahFragment.token.contains("android")) {
                    params.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    params.put("X-DEVICE-ID", SurahFragment.device_id);
                    params.put("Authorization", "bearer " + SurahFragment.token);

                }
                return params;
            }
        };
        ShareClass.getRequestQueue(activity).add(jsonArrayRequest);


    }

    /**
     * Holds the page image, the overlay image that onResourceReady draws on, the seek bar, the
     * page label and the root layout, looked up from whichever orientation's layout was inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_quran_highlight;
        ImageView imageView_quran;
        SeekBar seekBar;
        TextView textView_pages_number;
        RelativeLayout linear_main;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_main = itemView.findViewById(R.id.main);
            seekBar = itemView.findViewById(R.id.seekBar);
            textView_pages_number = itemView.findViewById(R.id.textView_pages_number);
            imageView_quran = itemView.findViewById(R.id.imageView_quran);
            imageView_quran_highlight = itemView.findViewById(R.id.imageView_quran_highlight);


        }
    }

    /**
     * Converts dp to pixels with the display density and truncates; at density 2.75, 10 dp gives
     * 27.5 and returns 27.
     */
    public static int dp2px(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Size of the last decoded current-page bitmap, used as Glide's override for later loads; both
     * stay 0 until the first onResourceReady.
     */
    int width, height;
}
