/*
 * Shows a list of history records fetched from the server, with a profile header, swipe-to-delete
 * and a slide-up detail panel. onCreate wires the views and builds a non-cancelable loading dialog
 * and a delete-confirmation dialog. It then starts the history GET, attaches the swipe handler,
 * applies the stored background theme and starts the profile GET. History entries go into the
 * public static list the adapter was built on. A swipe opens the confirm dialog, whose action
 * button sends a DELETE for that row and removes it on success. Closing the panel or leaving the
 * screen stops media held in public static players, which this class reads but never assigns.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.AiHistoryAdapter;
import com.pelsavik.app.Class.AiHistoryClass;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.SwipeToDeleteCallback;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiHistoryActivity extends AppCompatActivity {
    /**
     * Confirmation dialog built once in onCreate from dialog_delete_ai and reused for every swipe;
     * its two buttons are looked up inside that inflated layout, not the activity layout.
     */
    AlertDialog updateDialog;
    View dialoglayoutsss;
    Button button_action,button_action_dismiss;
    ImageView icon_menu_back;
    RelativeLayout linear_bg;
    RecyclerView rv;
    private AiHistoryAdapter adapter;
    /**
     * String flag with values "no" or "yes", not a boolean; "yes" means the translation panel was
     * last made visible, and onResume reads it to choose the toggle label.
     */
    String status_click_translation_ai="no";
    LoadingDialogV2 loadingDialogV2;
    @BindView(R.id.textView_title_accuracy)TextView textView_title_accuracy;
    @BindView(R.id.textView_title_actual)TextView textView_title_actual;
    @BindView(R.id.textView_title_missed)TextView textView_title_missed;
    @BindView(R.id.textView_incorect)TextView textView_incorect;
    @BindView(R.id.textView_title_extra)TextView textView_title_extra;
    /**
     * Public static so other code can read and change playback state; this class only resets
     * status_play when the panel reaches 100 percent.
     */
    public static boolean isPreparing,status_play;
    public static SlideUp slideUp;
    /**
     * Reassigned to a new empty list each time getDataHistory runs. The swipe handler indexes it
     * by adapter position, so it must stay the same list the adapter holds.
     */
    public static List<AiHistoryClass> aiHistoryClassList;
    /**
     * Read here only to stop playback; never assigned in this class, so it is null unless other
     * code sets it.
     */
    public static MediaPlayer mediaPlayer_record;
    public static boolean status_play_record;
    TextView textView_name,textView_points,textView_recitation;
    /**
     * Read here only as a null check before stopping exoPlayer in the slide listener; never
     * assigned in this class.
     */
    public static CountDownTimer countDownTimer;
    public static double last_position,start_position;
    public static double count_surah_read;
    public static SimpleExoPlayer exoPlayer;
    CircleImageView profile_image;
    public static ImageView imageView_play_record,imageView_play;
    PreferenceManagerLogin session;
    public static  LinearLayout linear_hide_tranlsation,linear_mushaf_ai;
    public static TextView textView_hide_translation,textView_translation;
    /**
     * Twelve bar containers are looked up in onCreate but not otherwise touched in this class;
     * they are public static so other code can reach them.
     */
    public static LinearLayout linear_bar_1,linear_bar_2,linear_bar_3,linear_bar_4,linear_bar_5,linear_bar_6,linear_bar_7,linear_bar_8,linear_bar_9,linear_bar_10,linear_bar_11,linear_bar_12;
    public static TextView textView_word_result,textView_word_extra_two,textView_word_extra_incorrect,textView_surah,textView_percentage_accuracy,textView_rate,textView_word_extra,textView_word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_history);
        ButterKnife.bind(this);

        // Shown just before getDataHistory and dismissed in both of its callbacks, so it cannot
        // remain stuck open after one request; it is made non-cancelable so the user waits for the
        // list.
        loadingDialogV2 = new LoadingDialogV2(this);
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.profileUpdate);
        dialoglayoutsss = getLayoutInflater().inflate(R.layout.dialog_delete_ai,null);
        builder.setView(dialoglayoutsss);
        updateDialog = builder.create();
        // Non-cancelable, so the dialog closes only through its own buttons or a delete response.
        updateDialog.setCancelable(false);

        textView_points = (TextView)findViewById(R.id.textView_points);
        textView_name = (TextView)findViewById(R.id.textView_name);
        textView_recitation = (TextView)findViewById(R.id.textView_recitation);
        profile_image = (CircleImageView)findViewById(R.id.profile_image);
        imageView_play_record = (ImageView)findViewById(R.id.imageView_play_record);
        imageView_play = (ImageView)findViewById(R.id.imageView_play);
        // One Drawable instance is given to both play buttons, so both start out showing the play
        // icon.
        Drawable drawable = getDrawable(R.drawable.icon_play_azan);
        imageView_play.setImageDrawable(drawable);
        imageView_play_record.setImageDrawable(drawable);

        linear_bar_1 = (LinearLayout)findViewById(R.id.linear_bar_1);
        linear_bar_2 = (LinearLayout)findViewById(R.id.linear_bar_2);
        linear_bar_3 = (LinearLayout)findViewById(R.id.linear_bar_3);
        linear_bar_4 = (LinearLayout)findViewById(R.id.linear_bar_4);
        linear_bar_5 = (LinearLayout)findViewById(R.id.linear_bar_5);
        linear_bar_6 = (LinearLayout)findViewById(R.id.linear_bar_6);
        linear_bar_7 = (LinearLayout)findViewById(R.id.linear_bar_7);
        linear_bar_8 = (LinearLayout)findViewById(R.id.linear_bar_8);
        linear_bar_9 = (LinearLayout)findViewById(R.id.linear_bar_9);
        linear_bar_10 = (LinearLayout)findViewById(R.id.linear_bar_10);
        linear_bar_11 = (LinearLayout)findViewById(R.id.linear_bar_11);
        linear_bar_12 = (LinearLayout)findViewById(R.id.linear_bar_12);

        // These buttons belong to the dialog's view, hence the lookup on dialoglayoutsss instead
        // of the activity.
        button_action = (Button)dialoglayoutsss.findViewById(R.id.button_action);
        button_action_dismiss = (Button)dialoglayoutsss.findViewById(R.id.button_action_dismiss);
        linear_hide_tranlsation = (LinearLayout)findViewById(R.id.linear_hide_tranlsation);
        linear_mushaf_ai = (LinearLayout)findViewById(R.id.linear_main_background);
        textView_word_result = (TextView)findViewById(R.id.textView_word_result);
        textView_word_extra = (TextView)findViewById(R.id.textView_word_extra);
        textView_word_extra_two = (TextView)findViewById(R.id.textView_word_extra_two);
        textView_word_extra_incorrect = (TextView)findViewById(R.id.textView_word_extra_incorrect);

        textView_surah = (TextView)findViewById(R.id.textView_surah);
        textView_percentage_accuracy = (TextView)findViewById(R.id.textView_percentage_accuracy);
        textView_rate = (TextView)findViewById(R.id.textView_rate);
        textView_word = (TextView)findViewById(R.id.textView_word);

        textView_hide_translation = (TextView)findViewById(R.id.textView_hide_translation);
        textView_translation = (TextView)findViewById(R.id.textView_translation);
        icon_menu_back = (ImageView)findViewById(R.id.icon_menu_back);

        // The cancel path re-binds every row so the item the swipe pushed aside is drawn back in
        // place. It relies on adapter, which getDataHistory sets later in onCreate, before any
        // click can happen.
        button_action_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                adapter.notifyDataSetChanged();

            }
        });

        // Toggles the translation panel, then sets the label to the opposite action in the stored
        // UI language. Only the block matching that language runs, so the flag flips once per tap;
        // for a code outside the seven handled, nothing changes.
        textView_hide_translation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceLanguage session = new PreferenceLanguage(getApplicationContext());
                if(session.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    // From "no": panel becomes VISIBLE, flag becomes "yes", label offers hiding.
                    // From "yes": panel GONE, flag "no", label offers showing.
                    if (status_click_translation_ai.equals("no")){
                        status_click_translation_ai = "yes";
                        linear_hide_tranlsation.setVisibility(View.VISIBLE);
                        textView_hide_translation.setText("Sembunyikan Terjemahan");
                    }else {
                        status_click_translation_ai = "no";
                        linear_hide_tranlsation.setVisibility(View.GONE);
                        textView_hide_translation.setText("Tunjukkan Terjemahan");
                    }
                }
                if(session.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    if (status_click_translation_ai.equals("no")){
                        status_click_translation_ai = "yes";
                        linear_hide_tranlsation.setVisibility(View.VISIBLE);
                        textView_hide_translation.setText("Hide Translation");
                    }else {
                        status_click_translation_ai = "no";
                        linear_hide_tranlsation.setVisibility(View.GONE);
                        textView_hide_translation.setText("Show Translation");
                    }
                }
                if(session.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    if (status_click_translation_ai.equals("no")){
                        status_click_translation_ai = "yes";
                        linear_hide_tranlsation.setVisibility(View.VISIBLE);
                        textView_hide_translation.setText("إخفاء الترجمة");
                    }else {
                        status_click_translation_ai = "no";
                        linear_hide_tranlsation.setVisibility(View.GONE);
                        textView_hide_translation.setText("عرض الترجمة");
                    }
                }
                if(session.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    if (status_click_translation_ai.equals("no")){
                        status_click_translation_ai = "yes";
                        linear_hide_tranlsation.setVisibility(View.VISIBLE);
                        textView_hide_translation.setText("Sembunyikan Terjemahan");
                    }else {
                        status_click_translation_ai = "no";
                        linear_hide_tranlsation.setVisibility(View.GONE);
                        textView_hide_translation.setText("Tampilkan Terjemahan");
                    }
                }
                if(session.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    if (status_click_translation_ai.equals("no")){
                        status_click_translation_ai = "yes";
                        linear_hide_tranlsation.setVisibility(View.VISIBLE);
                        textView_hide_translation.setText("மொழிபெயர்ப்பை மறை");
                    }else {
                        status_click_translation_ai = "no";
                        linear_hide_tranlsation.setVisibility(View.GONE);
                        textView_hide_translation.setText("மொழிபெயர்ப்பைக் காட்டு");
                    }
                }
                if(session.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    if (status_click_translation_ai.equals("no")){
                        status_click_translation_ai = "yes";
                        linear_hide_tranlsation.setVisibility(View.VISIBLE);
                        textView_hide_translation.setText("Çeviriyi Gizle");
                    }else {
                        status_click_translation_ai = "no";
                        linear_hide_tranlsation.setVisibility(View.GONE);
                        textView_hide_translation.setText("Çeviriyi Göster");
                    }
                }
                if(session.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    if (status_click_translation_ai.equals("no")){
                        status_click_translation_ai = "yes";
                        linear_hide_tranlsation.setVisibility(View.VISIBLE);
                        textView_hide_translation.setText("隐藏翻译");
                    }else {
                        status_click_translation_ai = "no";
                        linear_hide_tranlsation.setVisibility(View.GONE);
                        textView_hide_translation.setText("显示翻译");
                    }
                }


            }
        });

        icon_menu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must be created before getProfile and the request headers, which read the token from it.
        session = new PreferenceManagerLogin(getApplicationContext());
        linear_bg = (RelativeLayout)findViewById(R.id.linear_bg);
        rv = (RecyclerView)findViewById(R.id.rv);

        // The panel starts hidden at the bottom and can be dragged by gesture. onBackPressed
        // checks its visibility to decide whether back closes it or leaves the screen.
        slideUp = new SlideUpBuilder(linear_mushaf_ai)
                .withListeners(new SlideUp.Listener.Events() {
                    @Override
                    public void onSlide(float percent) {
                        // On exactly 100 percent, stops playback and resets play state. exoPlayer
                        // is stopped only when countDownTimer is non-null, and the count and icon
                        // are reset in the same branch.
                        if (percent == 100f){
                            if (countDownTimer != null){
                                countDownTimer.cancel();
                                exoPlayer.stop();
                                Drawable drawable = getDrawable(R.drawable.icon_play_azan);
                                imageView_play.setImageDrawable(drawable);
                                status_play = false;
                                count_surah_read = 0;
                            }
                            // isPlaying is checked before stop so an idle or unset recording
                            // player is left alone.
                            if (mediaPlayer_record != null && mediaPlayer_record.isPlaying()) {
                                mediaPlayer_record.stop();
                            }
                        }
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {

                    }
                })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withGesturesEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();


        // Order matters: the list and adapter come from getDataHistory before the swipe handler
        // and the dismiss button can use them, and linear_bg and session are assigned above,
        // before setTheme and getProfile read them.
        loadingDialogV2.show();
        getDataHistory();
        enableSwipeToDeleteAndUndo();
        setTheme();
        getProfile();

    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceLanguage session = new PreferenceLanguage(getApplicationContext());
        if(session.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            textView_title_accuracy.setText("Tahap Ketepatan");
            textView_title_actual.setText("Keputusan sebenar");
            if (status_click_translation_ai.equals("no")){
                textView_hide_translation.setText("Tunjukkan Terjemahan");
            }else {
                textView_hide_translation.setText("Sembunyikan Terjemahan");
            }
            textView_title_missed.setText("Kata-kata yang terlepas");
            textView_incorect.setText("Perkataan Salah");
            textView_title_extra.setText("Kata-kata Tambahan");

        }
        if(session.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            textView_title_accuracy.setText("Accuracy Level");
            textView_title_actual.setText("Actual Result");
            if (status_click_translation_ai.equals("no")){
                textView_hide_translation.setText("Show Translation");
            }else {
                textView_hide_translation.setText("Hide Translation");
            }
            textView_title_missed.setText("Missed Words");
            textView_incorect.setText("Incorrect Words");
            textView_title_extra.setText("Extra Words");
        }
        if(session.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            textView_title_accuracy.setText("مستوى الدقة");
            textView_title_actual.setText("نتيجة فعلية");
            if (status_click_translation_ai.equals("no")){
                textView_hide_translation.setText("عرض الترجمة");
            }else {
                textView_hide_translation.setText("إخفاء الترجمة");
            }
            textView_title_missed.setText("الكلمات الفائتة");
            textView_incorect.setText("كلمات غير صحيحة");
            textView_title_extra.setText("كلمات إضافية");
        }
        if(session.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            textView_title_accuracy.setText("Tingkat Akurasi");
            textView_title_actual.setText("Actual Result");
            if (status_click_translation_ai.equals("no")){
                textView_hide_translation.setText("Tampilkan Terjemahan");
            }else {
                textView_hide_translation.setText("Sembunyikan Terjemahan");
            }
            textView_title_missed.setText("Kata-kata yang Terlewatkan");
            textView_incorect.setText("Kata-kata yang salah");
            textView_title_extra.setText("Kata Ekstra");
        }
        if(session.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            textView_title_accuracy.setText("துல்லிய நிலை");
            textView_title_actual.setText("உண்மையான முடிவு");
            if (status_click_translation_ai.equals("no")){
                textView_hide_translation.setText("மொழிபெயர்ப்பைக் காட்டு");
            }else {
                textView_hide_translation.setText("மொழிபெயர்ப்பை மறை");
            }
            textView_title_missed.setText("தவறவிட்ட வார்த்தைகள்");
            textView_incorect.setText("தவறான வார்த்தைகள்");
            textView_title_extra.setText("கூடுதல் வார்த்தைகள்");
        }
        if(session.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            textView_title_accuracy.setText("Doğruluk Seviyesi");
            textView_title_actual.setText("Gerçek sonuç");
            if (status_click_translation_ai.equals("no")){
                textView_hide_translation.setText("Çeviriyi Göster");
            }else {
                textView_hide_translation.setText("Çeviriyi Gizle");
            }
            textView_title_missed.setText("Cevapsız Kelimeler");
            textView_incorect.setText("Yanlış Kelimeler");
            textView_title_extra.setText("Ekstra kelimeler");
        }
        if(session.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            textView_title_accuracy.setText("准确度等级");
            textView_title_actual.setText("实际结果");
            if (status_click_translation_ai.equals("no")){
                textView_hide_translation.setText("显示翻译");
            }else {
                textView_hide_translation.setText("隐藏翻译");
            }
            textView_title_missed.setText("遗漏的单词");
            textView_incorect.setText("不正确的词");
            textView_title_extra.setText("多余的话");
        }
    }

    /**
     * Fetches the current user from users/me with a bearer token from the login preferences and
     * fills the header name, photo and points. A failed request has an empty error listener, so
     * the header keeps its layout defaults.
     */
    private void getProfile(){

        final String token = session.getUserDetails().get("token");

        StringRequest s = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);

                    textView_name.setText(object.getString("name"));

                    // getString on a JSON null yields the text "null", so that string comparison
                    // is what selects the placeholder image; otherwise profileImage is parsed as
                    // an object and its contentUrl is loaded with Picasso.
                    if (object.getString("profileImage").equals("null") || object.getString("profileImage").equals(null)){
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_profile_no_photo);
                        profile_image.setImageDrawable(drawable);
                    }
                    else {
                        JSONObject array_image = new JSONObject(object.getString("profileImage"));
                        Picasso.get().load(array_image.getString("contentUrl")).into(profile_image);
                    }

                    // Points come from the nested profile object. leaderboardScoreTotal is parsed
                    // with the default-locale NumberFormat, then shortened by prettyCount. A parse
                    // failure leaves the points text unchanged, while a JSON failure skips
                    // everything after the step that threw.
                    JSONObject object_profile = new JSONObject(object.getString("profile"));
                    try {
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        Number number = numberFormat.parse(object_profile.getString("leaderboardScoreTotal"));
                        textView_points.setText(prettyCount(number));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                String auth = "bearer " + token;
                params.put("Authorization", auth);
                params.put("Accept", "application/json");
                return params;
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                return params;
            }

        };
        RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
        queue.add(s);
    }

    // Shortens a count with a K/M/B/T/P/E suffix from one thousand upwards
    public String prettyCount(Number number) {
        // Index into this array is the count of thousands groups: 1 gives K, 2 gives M, up to 6
        // for E. Index 0 is never used, because the short branch needs value of at least 3.
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // value is the digit count minus one. For 1234567, log10 is about 6.09, so value is 6,
        // base 2, and the result is 1234567 / 10^6 formatted as "1.23M".
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // Below 1000 the full number is kept: 999 gives value 2 and prints "999". For 0, log10 is
        // negative infinity and the int cast gives Integer.MIN_VALUE, so it also prints "0" here.
        // For 1500, value 3, base 1 gives "1.50K".
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    @Override
    public void onBackPressed() {
        if(slideUp.isVisible()) {
            slideUp.hide();
        }else {
            if (mediaPlayer_record != null && mediaPlayer_record.isPlaying()) {
                mediaPlayer_record.stop();
            }
            if(exoPlayer != null && exoPlayer.isPlaying()){
                exoPlayer.stop();

            }
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        }
    }
    /**
     * Attaches the swipe callback to the list. A swipe records the row's adapter position and
     * shows the confirm dialog. The action button's listener is replaced on every swipe, so only
     * the latest swiped position is deleted.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                final int position = viewHolder.getAdapterPosition();

                updateDialog.show();

                button_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id is read from the shared static list at the captured position, so
                        // that list and the adapter's rows must stay in the same order.
                        AiHistoryClass ai_history = aiHistoryClassList.get(position);
                        String id_ai = ai_history.getId();
                        deleteData(id_ai,position);
                    }
                });

            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(rv);

    }

    /**
     * Sends DELETE to the histories endpoint for one entry id, using the same headers as the
     * history GET. On success the row at the captured position is removed through the adapter and
     * the dialog closes.
     */
    private void deleteData(String id,int position){
        StringRequest s = new StringRequest(Request.Method.DELETE, Url.url_pelsavik_app + "quran/recite/search/histories/"+id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                adapter.removeItem(position);
                updateDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                updateDialog.dismiss();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();

                // The device id header is "android:" plus the platform ANDROID_ID and is sent
                // whether or not the user is logged in.
                String id_devvice = "android:"+ Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                params.put("Accept", "application/ld+json");
                // Authorization is added only when MainActivityV2.isLogin is true; otherwise the
                // server sees just the device id.
                if (MainActivityV2.isLogin){
                    final String token = session.getUserDetails().get("token");
                    String auth = "bearer " + token;
                    params.put("X-DEVICE-ID", id_devvice);
                    params.put("Authorization", auth);
                }else {
                    params.put("X-DEVICE-ID", id_devvice);
                }

                return params;
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                return params;
            }

        };
        RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
        queue.add(s);

    }

    /**
     * Builds a fresh list and adapter, binds them to the RecyclerView, then requests the history
     * for the translation code stored in preferences. The code falls back to "en" when none is
     * saved, and it is passed as the locale query parameter.
     */
    private void getDataHistory(){
        aiHistoryClassList = new ArrayList<>();
        adapter = new AiHistoryAdapter(aiHistoryClassList,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);

        PreferenceManagerTranslation session = new PreferenceManagerTranslation(getApplicationContext());

        final String code_transalation;

        if (session.getUserDetails().get("code") == null){
            code_transalation = "en";

        }else {
            code_transalation = session.getUserDetails().get("code");
        }

        StringRequest s = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recite/search/histories?locale="+code_transalation, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The loading dialog is dismissed before parsing, so a JSON error still closes it,
                // leaving an empty list and the label unchanged.
                loadingDialogV2.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // Entries sit in the hydra:member array of the response object; hydra:member
                    // is read as a string and parsed again as a JSONArray.
                    JSONArray array = new JSONArray(object.getString("hydra:member"));
                    int total = 0;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        // Entries with an empty results array are skipped. The number passed in is
                        // i+1 from the raw array, not from the kept rows, so with entries 0 and 2
                        // kept and 1 skipped the rows are numbered 1 and 3.
                        if (object1.getJSONArray("results").length() != 0){
                            total++;
                            AiHistoryClass aiHistoryClass = new AiHistoryClass(
                                    i+1,
                                    object1.getString("id"),
                                    object1.getString("overallAccuracy"),
                                    object1.getJSONArray("results"),
                                    object1.getJSONArray("mistakes"),
                                    object1.getString("overallCompleteness"),
                                    object1.getString("audioUrl"),
                                    object1.getString("recitedAt"),
                                    false,
                                    object1.getString("overallScore")
                            );
                            aiHistoryClassList.add(aiHistoryClass);
                        }
                    }

                    // total counts only kept entries. With the example above it is 2, and the
                    // label reads "Total Recitation(s) 2".
                    textView_recitation.setText("Total Recitation(s) "+total);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();

                String id_devvice = "android:"+ Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                params.put("Accept", "application/ld+json");
                if (MainActivityV2.isLogin){
                    // Qualified with the outer class because this method's local session is the
                    // translation preference, not the login one.
                    final String token = AiHistoryActivity.this.session.getUserDetails().get("token");
                    String auth = "bearer " + token;
                    params.put("X-DEVICE-ID", id_devvice);
                    params.put("Authorization", auth);
                }else {
                    params.put("X-DEVICE-ID", id_devvice);
                }

                return params;
            }


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                return params;
            }

        };
        RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
        queue.add(s);

    }

    /**
     * Chooses the root background from the stored theme key. With no key saved, it writes key "1"
     * as the default and applies theme 1. Keys 1 to 6 and 8 each select their drawable; any other
     * value, such as "7", leaves the layout's own background.
     */
    private void setTheme(){

        PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> hashMap = preferenceManagerTheme.getUserDetails();

        if (hashMap.get("key") == null){
            preferenceManagerTheme.createLoginSession("1","Noor Theme");
            Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_bg.setBackgroundDrawable(drawable);
        }else {
            String keys = hashMap.get("key");
            if (keys.equals("1")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_bg.setBackgroundDrawable(drawable);
            }
            if (keys.equals("2")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_bg.setBackgroundDrawable(drawable);
            }
            if (keys.equals("3")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_bg.setBackgroundDrawable(drawable);
            }
            if (keys.equals("4")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_bg.setBackgroundDrawable(drawable);
            }
            if (keys.equals("5")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_bg.setBackgroundDrawable(drawable);
            }
            if (keys.equals("6")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_bg.setBackgroundDrawable(drawable);
            }
            if (keys.equals("8")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_bg.setBackgroundDrawable(drawable);
            }

        }

    }
}
