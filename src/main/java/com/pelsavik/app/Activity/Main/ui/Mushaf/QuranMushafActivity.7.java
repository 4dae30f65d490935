package com.pelsavik.app.Activity.Main.ui.Mushaf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.Adapter.ViewPagerMushaf;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuranMushafActivity extends AppCompatActivity {
    /**
     * These fields are static, so they are shared by every instance and read by the static
     * playback methods and adapters.
     */
    public static TextView textView_surah, textView_surah_what, textView_surah_meaning, textView_footer_surah, textView_surah_name_2;
    public static JSONArray array_surah;
    public static Activity activity;
    public static RecyclerView viewPagerRV;
    public static boolean status_scroll = true;
    public static CountDownTimer timer;
    public static ImageView imageView_play_footer;
    public static SimpleExoPlayer exoPlayer;
    public static Handler handler_scroll;
    public static LoadingDialog loadingDialog;
    public static double count_global = 0;
    public static MushafAdapter mAdapterMushaf;
    public static String receiter_id;
    public static JSONObject jsonObjectGunaSini;
    /**
     * This is a 1-based mushaf page number. The matching RecyclerView position is pages_numbers -
     * 1.
     */
    public static int pages_numbers = 1;
    public static int playback = 0;
    public static String status_long = "";

    public static void playSurahRollTranslationGetDataOnly2(String surah_id, String recitation_id) {
        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId="+recitation_id+"&surahNumber="+surah_id+"&languageCode="+SurahFragment.sub_lan, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loading dialog is dismissed on both success and error, before
                        // anything else runs.
                        loadingDialog.dismiss();
                        try {
                            // The verse list is stored as element 0 of a fresh array_surah, which
                            // is where playSurahRoll reads it. It must be set before PlaySurah
                            // starts playback, because every later progress tick reads it.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            array_surah = new JSONArray();
                            array_surah.put(jsonArray);
                            PlaySurah(surah_id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                Toast.makeText(activity, "error playing this surah", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        // The policy is built but never applied to the request.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Each call creates its own Volley queue.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(jsonObjectRequest);
    }

    private static int getCurrentItem() {
        // This works only with a LinearLayoutManager. It returns RecyclerView.NO_POSITION when no
        // item is visible.
        return ((LinearLayoutManager) viewPagerRV.getLayoutManager())
                .findFirstVisibleItemPosition();
    }

    /**
     * play_jump is "no" when there is no pending seek. Otherwise it holds a start position in
     * seconds as text.
     */
    public static String change_surah = "no", next_position = "0", play_jump = "no", current_surah_id_play = "0";

    private static void PlaySurah(String surah_id) {
        current_surah_id_play = surah_id;
        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/recitations/surahs?quranRecitation=" + receiter_id + "&quranSurah=" + surah_id, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            status_play_surah = "1";
                            String content_url = "";
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // A JSON null read with getString comes back as the text "null",
                                // so that value means no alternative URL and contentUrl is used
                                // instead. When there are several entries, the last one's URL
                                // wins.
                                if (jsonObject1.getString("alternativeContentUrl").equals("null")) {
                                    content_url = jsonObject1.getString("contentUrl");
                                } else {
                                    content_url = jsonObject1.getString("alternativeContentUrl");
                                }

                            }
                            // The previous player is released before a new one is built, so two
                            // players never play at the same time.
                            if (exoPlayer != null) {
                                exoPlayer.release();
                            }

                            TrackSelector trackSelector =
                                    new DefaultTrackSelector();

                            LoadControl loadControl = new DefaultLoadControl();

                            exoPlayer = ExoPlayerFactory.newSimpleInstance(activity,
                                    trackSelector, loadControl);


                            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                                    activity, Util.getUserAgent(activity, "audioplayer"), null);

                            // Produces Extractor instances for parsing the media data.
                            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                            // This is the MediaSource representing the media to be played.
                            Uri uri = Uri.parse(content_url);


                            MediaSource audioSource = new ExtractorMediaSource(uri,
                                    dataSourceFactory, extractorsFactory, null, null);

                            // Jump start: play_jump holds a position in seconds as text, and it is
                            // used only when playback is 1. For example "12.5" seeks to 12500 ms.
                            // Both flags are reset so the jump applies once. Unlike the normal
                            // start, this path does not schedule startScrollFunction.
                            if (!play_jump.equals("no")) {
                                if (playback == 1) {
                                    exoPlayer.addListener(eventListener_dua);
                                    isPreparing = true;
                                    exoPlayer.prepare(audioSource);
                                    playback = 0;
                                    double time = Double.parseDouble(play_jump) * 1000;
                                    exoPlayer.seekTo((long) time);
                                    count_global = Double.parseDouble(play_jump);
                                    exoPlayer.setPlayWhenReady(true);
                                    play_jump = "no";
                                }
                            } else {
                                exoPlayer.addListener(eventListener_dua);
                                isPreparing = true;
                                exoPlayer.prepare(audioSource);
                                exoPlayer.setPlayWhenReady(true);
                                startScrollFunction();
                            }

                            // The footer shows the pause icon whenever a response is parsed,
                            // whichever start path was taken.
                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_small_pause);

                            imageView_play_footer.setImageDrawable(img);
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        // The policy is built but never applied to the request.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(jsonObjectRequest);
    }

    public static void startScrollFunction() {
        // This runs only while status_play_surah is "1", which a successful PlaySurah response
        // sets and a page change turns to "2".
        if (status_play_surah.equals("1")) {
            if (handler_scroll != null) {
                handler_scroll.removeMessages(0);
            }
            handler_scroll = new Handler();
            // This is a single check 5000 ms later, not a repeating one. If the shown page differs
            // from the page being recited, it scrolls there and refreshes the surah titles.
            handler_scroll.postDelayed(new Runnable() {
                public void run() {
                    if (!String.valueOf(pages_numbers).equals(mushaf_pages_play)) {
                        status_scroll = false;
                        pages_numbers = Integer.parseInt(mushaf_pages_play);
                        // Page numbers start at 1 and list positions at 0, so page 3 is position
                        // 2.
                        viewPagerRV.scrollToPosition(pages_numbers - 1);
                        getSurahTranslationV3(String.valueOf(pages_numbers));
                        try {
                            JSONObject jsonObject1 = new JSONObject(readJSONFromAsset());
                            JSONArray receiver_array = jsonObject1.getJSONArray("pages");
                            for (int i = 0; i < receiver_array.length(); i++) {
                                JSONObject jsonObject = receiver_array.getJSONObject(i);
                                int page_number = jsonObject.getInt("pageNumber");
                                // Only the first entry whose pageNumber matches is used. The loop
                                // stops after it.
                                if (pages_numbers == page_number) {
                                    JSONArray jsonArray = new JSONArray(jsonObject.getString("pageSurahs"));
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                                        if (current_surah_id_play.equals(jsonObject2.getString("id"))) {
                                            String get_surah_name = jsonObject2.getString("name");
                                            textView_surah.setText(get_surah_name);
                                            textView_surah_name_2.setText(get_surah_name);
                                            textView_footer_surah.setText(get_surah_name);
                                            textView_surah_what.setText(jsonObject2.getString("arabicName"));
                                            textView_surah_what.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));
                                            PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(activity);
                                            HashMap<String, String> user = preferenceManagerTranslation.getUserDetails();
                                            String code = user.get("code");
                                            // Only these seven codes set the meaning. Any other
                                            // code leaves the previous text. "ar" shows the Arabic
                                            // name with a " - " prefix.
                                            if (code.equals("ms")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("malayName"));
                                            }
                                            if (code.equals("en")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("englishName"));
                                            }
                                            if (code.equals("ar")) {
                                                textView_surah_meaning.setText(" - " + jsonObject2.getString("arabicName"));
                                            }
                                            if (code.equals("id")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("indonesianName"));
                                            }
                                            if (code.equals("ta")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("tamilName"));
                                            }
                                            if (code.equals("tk")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("turkiName"));
                                            }
                                            if (code.equals("zh")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("chineseName"));
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 5000);

        }
    }

    public static int surah_length = 0;
    public static int verseNumber = -1;

    public static double start_surah_11 = -1;
    public static boolean isPreparing = false;
    /**
     * "0" means not started, "1" means playing, and "2" means paused on a page change.
     */
    public static String status_play_surah = "0";
    /**
     * This holds a page number as text. "0" means no page has been matched yet.
     */
    public static String mushaf_pages_play = "0";

    public static void playSurahRoll(int duration) {

        try {
            JSONArray jsonArray = array_surah.getJSONArray(0);
            surah_length = jsonArray.length();

            if (status_play_surah.equals("1")) {
                for (int i = 0; i < surah_length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONObject jsonObject2 = new JSONObject(jsonObject.getString("recitation"));
                    double start_surah = Double.parseDouble(jsonObject2.getString("startMiliseconds"));
                    double end_surah = Double.parseDouble(jsonObject2.getString("endMiliseconds"));
                    // A verse covers (start, end] in milliseconds, so a position exactly on a
                    // boundary belongs to the earlier verse. With verses 0–4000 and 4000–9000, a
                    // position of 4000 selects the first one.
                    if (count_global > start_surah && count_global <= end_surah) {
                        // The rest runs only when the matched verse differs from the last one
                        // handled. Later ticks inside the same verse do nothing.
                        if (start_surah_11 != Double.parseDouble(jsonObject2.getString("startMiliseconds"))) {
                            start_surah_11 = Double.parseDouble(jsonObject2.getString("startMiliseconds"));
                            verseNumber = Integer.parseInt(jsonObject.getString("verseNumber"));

                            // "0" means no page has been chosen yet. The first verse only records
                            // its page and does not pause.
                            if (mushaf_pages_play.equals("0")) {
                                mushaf_pages_play = jsonObject.getString("mushafV1Page");
                                pages_numbers = Integer.parseInt(mushaf_pages_play);
                                getSurahTranslationV3(String.valueOf(pages_numbers));
                                status_scroll = false;
                            } else {
                                // The verse lies on a new page, so playback is paused and
                                // status_play_surah is set to "2". That also stops
                                // startScrollFunction from acting. next_position and change_surah
                                // keep the start of this verse so playback can resume from it.
                                if (!mushaf_pages_play.equals(jsonObject.getString("mushafV1Page"))) {
                                    count_global = Double.parseDouble(jsonObject2.getString("startMiliseconds"));
                                    mushaf_pages_play = jsonObject.getString("mushafV1Page");
                                    change_surah = "yes";
                                    next_position = jsonObject2.getString("startMiliseconds");
                                    if (status_play_surah.equals("1")) {
                                        status_play_surah = "2";
                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        exoPlayer.setPlayWhenReady(false);
                                        exoPlayer.getPlaybackState();
                                        exoPlayer.pause();
                                    }
                                    pages_numbers = Integer.parseInt(mushaf_pages_play);
                                    getSurahTranslationV3(String.valueOf(pages_numbers));
                                    viewPagerRV.scrollToPosition(pages_numbers - 1);
                                    status_scroll = false;
                                } else {
                                    if (mushaf_pages_play.equals(jsonObject.getString("mushafV1Page"))) {
                                        mushaf_pages_play = jsonObject.getString("mushafV1Page");
                                        verseNumber = Integer.parseInt(jsonObject.getString("verseNumber"));
                                        status_scroll = false;
                                        // The verse is on the current page, so only that page's
                                        // item is redrawn. The adapter position is the page number
                                        // minus one.
                                        mAdapterMushaf.notifyItemChanged(Integer.parseInt(mushaf_pages_play) - 1);

                                    }
                                }
                            }
                            moveTranslationDialog(jsonObjectGunaSini);

                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void showDialogPremium() {
        AlertDialog.Builder localAlertDialog = new AlertDialog.Builder(activity, R.style.NewDialogsss);
        final View view = activity.getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        localAlertDialog.setView(view);
        final AlertDialog alertDialog = localAlertDialog.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        TextView textView_cibai = (TextView) view.findViewById(R.id.textView_cibai);
        Button button = (Button) view.findViewById(R.id.button3);
        SpannableString str1 = new SpannableString(("SampleMembers "));
        // Each span's end index equals its string's length: "SampleMembers " is 14 characters and
        // the next three are 104, 66 and 73. Editing any text without updating its number makes
        // setSpan throw if the end passes the length, or colour only part of the text.
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 14, 0);
        ssb.append(str1);
        SpannableString str2 = new SpannableString(("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy "));
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 104, 0);
        ssb.append(str2);
        SpannableString str3 = new SpannableString(("auto-donation*, free Takaful, products and merchant discounts. \n \n"));
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 66, 0);
        ssb.append(str3);
        SpannableString str4 = new SpannableString(("To enjoy full version of Mushaf reciter, register as SampleMembers today!"));
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 73, 0);
        ssb.append(str4);

        textView_cibai.setText(ssb, TextView.BufferType.SPANNABLE);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set to "yes" only when it already holds a value.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(activity, MainActivityV2.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivityV2 to the front. It
                // removes the activities above it and hands the intent to that instance instead of
                // creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * This is an inner, non-static class, so it needs an enclosing QuranMushafActivity instance to
     * be created.
     */
    public class LinearLayoutTouchListener implements View.OnTouchListener {
        private Activity activity;
        static final String logTag = "ActivitySwipeDetector";

        public LinearLayoutTouchListener(Activity activity) {
            this.activity = activity;
        }

        /**
         * This is the minimum travel in pixels, on either axis, for a movement to count as a
         * swipe.
         */
        static final int MIN_DISTANCE = 100;
        private float downX, downY, upX, upY;

        public void onRightToLeftSwipe() {
            Log.i(logTag, "RightToLeftSwipe!");

            Toast.makeText(activity, "RightToLeftSwipe", Toast.LENGTH_SHORT).show();
        }

        public void onLeftToRightSwipe() {
            Log.i(logTag, "LeftToRightSwipe!");

            Toast.makeText(activity, "LeftToRightSwipe", Toast.LENGTH_SHORT).show();
        }

        public void onTopToBottomSwipe() {
            if (MushafAdapter.bottomDialog != null) {
                if (MushafAdapter.bottomDialog.isShowing()) {
                    MushafAdapter.bottomDialog.dismiss();
                }
            }
        }

        /**
         * This opens the verse dialog for the verse now being recited, looked up on the first page
         * of jsonObjectGunaSini. If that page has no verses, the JSONException is caught and no
         * dialog is shown.
         */
        public void onBottomToTopSwipe() {
            status_long = "no";
            boolean atala = false;
            JSONObject jsonPagesss = jsonObjectGunaSini;

            try {
                JSONObject jsonObjectPages = new JSONObject(jsonPagesss.getString("pages"));
                JSONArray jsonArray1 = new JSONArray(jsonObjectPages.getString("hydra:member"));
                JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                JSONArray jsonArrayVerses = new JSONArray(jsonObject1.getString("verses"));
                for (int g = 0; g < jsonArrayVerses.length(); g++) {
                    JSONObject jsonObject = jsonArrayVerses.getJSONObject(g);
                    if (jsonObject.getInt("verseNumber") == verseNumber) {
                        atala = true;
                        ViewPagerMushaf.showSecondBottomDialog(jsonObject,jsonArrayVerses);
                        break;
                    }
                }
                // No verse matched the playing one: fall back to the first verse of the page
                if (!atala) {
                    JSONObject jsonObject = jsonArrayVerses.getJSONObject(0);
                    ViewPagerMushaf.showSecondBottomDialog(jsonObject,jsonArrayVerses);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Consuming ACTION_DOWN is required for this view to receive the matching
                // ACTION_UP.
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    upY = event.getY();

                    // Deltas are down minus up, so a negative deltaX means the finger moved right
                    // and a negative deltaY means it moved down.
                    float deltaX = downX - upX;
                    float deltaY = downY - upY;

                    // swipe horizontal?
                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        // left or right
                        if (deltaX < 0) {
                            this.onLeftToRightSwipe();
                            return true;
                        }
                        if (deltaX > 0) {
                            this.onRightToLeftSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long horizontally, need at least " + MIN_DISTANCE);
                    }

                    // swipe vertical?
                    if (Math.abs(deltaY) > MIN_DISTANCE) {
                        // top or down
                        if (deltaY < 0) {
                            // A downward swipe only closes the adapter's bottom dialog if it is
                            // open.
                            this.onTopToBottomSwipe();
                            return true;
                        }
                        if (deltaY > 0) {
                            this.onBottomToTopSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long vertically, need at least " + MIN_DISTANCE);
                        return false; // We don't consume the event
                    }

                    return false;
                }
            }
            return false;
        }

    }
}
