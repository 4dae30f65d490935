package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.ReciterAdapter;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Url.Url;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity {

    public static TextView textview_default_reciter;

    //Dialog Reciter
    AlertDialog.Builder reciterBuilder;
    AlertDialog reciterDialog;
    private List<ReciterClass> reciterList;
    private ReciterAdapter reciterAdapter;
    RecyclerView rv_reciter;
    PreferenceManagerReciter sessionReciter;

    private void declareReciter() {
        reciterBuilder = new AlertDialog.Builder(this, R.style.dialogReciterPlayer);
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_receiter, viewGroup, false);
        TextView textView_title = dialogView.findViewById(R.id.textView_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf");
        textView_title.setTypeface(typeface);
        rv_reciter = dialogView.findViewById(R.id.rv_reciter_list);

        PreferenceLanguage avoidbatteryOptimization = new PreferenceLanguage(getApplicationContext());
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            textView_title.setText(R.string.al_quran_select_reciter_ms);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            textView_title.setText(R.string.al_quran_select_reciter_en);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            textView_title.setText(R.string.al_quran_select_reciter_ar);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            textView_title.setText(R.string.al_quran_select_reciter_id);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            textView_title.setText(R.string.al_quran_select_reciter_ta);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            textView_title.setText(R.string.al_quran_select_reciter_tk);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            textView_title.setText(R.string.al_quran_select_reciter_zh);
        }

        rv_reciter.setNestedScrollingEnabled(false);
        rv_reciter.setHasFixedSize(false);
        reciterList  = new ArrayList<>();
        reciterAdapter = new ReciterAdapter(reciterList, SettingsActivity.this, reciterClass -> {

            boolean premium_user = false;
            if (MainActivityV2.membership_status_global != null) {
                if (MainActivityV2.membership_status_global.equals("active")) {
                    premium_user = true;
                    // premium user may pick any reciter
                } else {
                    if (reciterClass.getPosition() <= 6) {
                        premium_user = true;
                        // display the sample reciter
                    }
                }
            } else {
                if (reciterClass.getPosition() <= 6) {
                    // display the sample reciter
                    premium_user = true;
                }
            }

            if (premium_user) {

                sessionReciter.createLoginSession(reciterClass.getId(), reciterClass.getName(), reciterClass.getImage_url());
                HashMap<String, String> user = sessionReciter.getUserDetails();
                String name = user.get("name");
                String key = user.get("key");
                String image_reciter = user.get("image");

                textview_default_reciter.setText(name);

                //Change the data
                AlquranFragment.receiter_id = key;
                SurahFragment.reciter_id = key;
                AlquranFragment.textView_receiter_name.setText(name);
                AlquranFragment.receiter_name = name;
                Picasso.get().load(image_reciter).into(AlquranFragment.profile_image);
                reciterDialog.dismiss();

                /*
                Stop All Service in Alquran List View
                */
                if (!AlquranFragment.status_play_surah.equals("0")) {

                    //Stop The Service
                    Context context = getApplicationContext();
                    context.stopService(new Intent(context, AlQuranPlayerService.class));

                    //Restart
                    AlquranFragment.status_play_surah = "0";
                    AlquranFragment.current_play_position = -1;
                    AlquranFragment.surah_play_right_now = -1;
                    AlquranFragment.exoPlayer.stop();
                    AlquranFragment.seekBar.setProgress(0);
                    Drawable dPlay = context.getResources().getDrawable(R.drawable.icon_play);
                    AlquranFragment.imageView_play_pause.setImageDrawable(dPlay);
                    AlquranFragment.mAdapter.notifyDataSetChanged();

                    //Timer
                    if (AlquranFragment.yourCountDownTimer != null) {
                        AlquranFragment.yourCountDownTimer.cancel();
                        AlquranFragment.textView_begining.setText("00:00");
                    }
                }

                /*
                Stop All Service in Surah List View
                 */
                if (!SurahFragment.status_play_surah.equals("0")) {
                    SurahFragment.status_play_surah = "0";

                    //Media Exo Player
                    if (SurahFragment.exoPlayer!=null){
                        SurahFragment.exoPlayer.stop();
                    }
                    if (SurahFragment.exoPlayer_translation!=null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    // Remove Timer
                    SurahFragment.timer.cancel();

                    //Reset
                    SurahFragment.click_last_read = 0;
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;

                    //Button Reset
                    Drawable dPlay = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(dPlay);

                    //Remove Timer Outside
                    if (SurahFragment.timer_translation!=null){
                        SurahFragment.timer_translation.cancel();
                    }

                    //Exoplayer Translation
                    if (SurahFragment.exoPlayer_translator!=null){
                        SurahFragment.exoPlayer_translator.stop();
                    }

                    /*
                    Load Again the New Translation Roll Based on Reciter
                    */
                    SurahFragment.playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id, SurahFragment.reciter_id);
                    SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                }
            } else {
                showDialogPremium();
            }


        });

        //Set it to HORIZONTAL
        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(SettingsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_reciter.setLayoutManager(horizontalLayoutManager1);
        rv_reciter.setAdapter(reciterAdapter);


        reciterBuilder.setView(dialogView);
        reciterDialog = reciterBuilder.create();
        reciterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reciterDialog.show();
        getAllReciter();

        SurahFragment.reciterAdapter.notifyDataSetChanged();
        if (AlquranFragment.reciterAdapter!=null) {
            AlquranFragment.reciterAdapter.notifyDataSetChanged();
        }

    }

    private void getAllReciter() {
        if (reciterList != null) {
            reciterList.clear();
        }

        JSONObject reciter_data = new JSONObject();

        JsonObjectRequest reciter = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recitations?page=1&itemsPerPage=100", reciter_data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray surah_array = new JSONArray(response.getString("hydra:member"));
                    int count_array = surah_array.length();
                    for (int i=0; i<count_array; i++) {
                        JSONObject obj = surah_array.getJSONObject(i);
                        JSONObject obj2 = new JSONObject(obj.getString("reciter"));
                        ReciterClass reciterClass = new ReciterClass(obj.getString("id"), obj2.getString("name"), obj2.getString("contentUrl"), i+1);
                        reciterList.add(reciterClass);

                    }
                    reciterAdapter.notifyDataSetChanged();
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        new DefaultRetryPolicy(0, -1, 1.0F);

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(reciter);
    }
}
