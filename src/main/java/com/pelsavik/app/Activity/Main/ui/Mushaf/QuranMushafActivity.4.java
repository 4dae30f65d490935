package com.pelsavik.app.Activity.Main.ui.Mushaf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Adapter.ReciterAdapter;
import com.pelsavik.app.Class.DownloadImages;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen keeps its views, player and flags in static fields that the static helpers use.
 * activity and the views must be assigned before any of them run, and the "yes"/"no" strings act
 * as boolean flags.
 */
public class QuranMushafActivity extends AppCompatActivity {
    public static Activity activity;

    public static CountDownTimer timer;

    public static SimpleExoPlayer exoPlayer;
    public static ImageView imageView_play_footer;

    public static TextView textView_footer_surah;
    public static LoadingDialog loadingDialog;

    public static Runnable finalizer;
    public static ReciterAdapter reciterAdapter;
    public static Handler handler_scroll;

    public static LinearLayout linear_background2,linear_background3;
    public static SlidingUpPanelLayout linear_main_two;


    public static ProgressDialog progressDialog;
    public static LinearLayout linear_seekbar,linearjuz;


    public static TextView textView_surah,textView_surah_meaning,textView_surah_name_2;


    public static AlertDialog bookmarkDialog;

    public static int pages_numbers = 1;
    public static String status_theme = "1",click="no",loadImagesfromstorage="no";
    public static Handler handlers = new Handler();
    public static String is_new = "no";
    public static String status_play_surah = "0", go_next_surah="no";
    public static double count_surah_read = 0, count_global = 0;
    public static int verseNumber = -1;
    public static boolean status_hide_header = false,status_scroll = true;
    PreferenceManagerLogin session;
    boolean can_go_back = false;
    String token, device_id;
    private List<ReciterClass> reciterList;

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing resets the shared playback state. Verse and counters are set to -1, and
        // scrolling and surah playback are turned off, so nothing resumes on its own.
        status_scroll = false;
        status_play_surah = "0";
        verseNumber = -1;
        count_global = -1;
        count_surah_read = -1;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (handler_scroll != null) {
            // This drops pending handler_scroll messages with what 0, which stops auto-scroll from
            // firing while the screen is hidden.
            handler_scroll.removeMessages(0);
        }
        // The footer goes back to the play icon so it matches the stopped player. Both activity
        // and imageView_play_footer must already be set.
        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
        imageView_play_footer.setImageDrawable(myDrawable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This repeats the onPause reset, so the state is cleared even if onStop is reached on its
        // own path.
        status_scroll = false;
        status_play_surah = "0";
        verseNumber = -1;
        count_global = -1;
        count_surah_read = -1;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (handler_scroll != null) {
            handler_scroll.removeMessages(0);
        }
        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
        imageView_play_footer.setImageDrawable(myDrawable);
    }

    public static String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("mushaf.json");
            // This relies on available() giving the full asset size and on one read() filling the
            // buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when the asset cannot be opened or read.
            return null;
        }
        return json;
    }
    public static JSONArray array_all_surah = new JSONArray();

    public static String readJSONFromAssetLine() {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("mushaf_line.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    private void displayActive(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity,R.style.QrDialog2);

        LayoutInflater inflater = getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.guest_user_layout, null);

        alertDialog.setView(dialogLayout);

        final AlertDialog reciterDialog = alertDialog.create();

        // The dialog cannot be cancelled with back or an outside tap; only the dismiss button
        // closes it.
        reciterDialog.setCancelable(false);

        reciterDialog.show();


        Button button_signup = dialogLayout.findViewById(R.id.button_signup);
        Button button_dismiss = dialogLayout.findViewById(R.id.button_dismiss);
        button_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the login screen does not dismiss this dialog.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reciterDialog.dismiss();
            }
        });



    }


    private void getAllReciter(){

        // The list is emptied before the request, so it stays empty until a response arrives, or
        // for good if the request fails.
        if(this.reciterList!=null){
            this.reciterList.clear();
        }
        JSONObject obj = new JSONObject();
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"quran/recitations?page=1&itemsPerPage=100",obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loading dialog is dismissed only on success; the error listener is
                        // empty.
                        loadingDialog.dismiss();
                        try {

                            // Recitations come under "hydra:member", and each one has a nested
                            // "reciter" object with the name and content URL.
                            JSONArray array = new JSONArray(response.getString("hydra:member"));

                            for(int i=0;i<array.length();i++){
                                JSONObject object = array.getJSONObject(i);
                                JSONObject recitation = new JSONObject(object.getString("reciter"));
                                // Positions are 1-based, following response order.
                                ReciterClass rc = new ReciterClass(object.getString("id"),recitation.getString("name"),recitation.getString("contentUrl"),i+1);
                                reciterList.add(rc);
                            }

                            reciterAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })

        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();

                params.put("Content-Type","application/json");


                return super.getHeaders();
            }
        };

        new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // A new request queue is created for every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    public static void loadTitleSurah() {
        // This runs only while click is "no" and sets it to "yes" afterwards, even when no surah
        // matched. Later calls do nothing until click is set back to "no"; loadTitleSurahRotate
        // skips this guard.
        if (click.equals("no")){
            for (int a = 0; a < array_all_surah.length(); a++) {
                try {
                    JSONObject jsonObject = array_all_surah.getJSONObject(a);
                    JSONObject chapter = new JSONObject(jsonObject.getString("mushafV1Pages"));
                    int start = chapter.getInt("start");
                    int end = chapter.getInt("end");
                    // Page ranges are inclusive, and the loop breaks on the first match in array
                    // order. On a page shared by two surahs, the earlier entry in array_all_surah
                    // supplies the title.
                    if (start <= pages_numbers && end >= pages_numbers) {
                        textView_surah.setText(jsonObject.getString("name"));
                        textView_surah_name_2.setText(jsonObject.getString("name"));
                        textView_footer_surah.setText(jsonObject.getString("name"));
                        PreferenceManagerTranslation managerTranslation = new PreferenceManagerTranslation(activity);
                        // Only these seven language codes set the meaning line, as a name plus the
                        // verse count, for example "englishName (7)". Any other code leaves the
                        // previous text in place.
                        if (managerTranslation.getUserDetails().get("code").equals("ms")){
                            textView_surah_meaning.setText(jsonObject.getString("malayName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("en")){
                            textView_surah_meaning.setText(jsonObject.getString("englishName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("ar")){
                            // Only the Arabic variant puts " - " in front of the name.
                            textView_surah_meaning.setText(" - " + jsonObject.getString("arabicName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("id")){
                            textView_surah_meaning.setText(jsonObject.getString("indonesianName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("ta")){
                            textView_surah_meaning.setText(jsonObject.getString("tamilName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("tk")){
                            textView_surah_meaning.setText(jsonObject.getString("turkiName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("zh")){
                            textView_surah_meaning.setText(jsonObject.getString("chineseName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            click = "yes";
        }

    }

    public static void loadTitleSurahRotate() {
        // Same page-to-surah lookup as loadTitleSurah, but it runs every time and never reads or
        // changes click.
        for (int a = 0; a < array_all_surah.length(); a++) {
            try {
                JSONObject jsonObject = array_all_surah.getJSONObject(a);
                JSONObject chapter = new JSONObject(jsonObject.getString("mushafV1Pages"));
                int start = chapter.getInt("start");
                int end = chapter.getInt("end");
                if (start <= pages_numbers && end >= pages_numbers) {


                    textView_surah.setText(jsonObject.getString("name"));
                    textView_surah_name_2.setText(jsonObject.getString("name"));
                    textView_footer_surah.setText(jsonObject.getString("name"));
                    PreferenceManagerTranslation managerTranslation = new PreferenceManagerTranslation(activity);
                    if (managerTranslation.getUserDetails().get("code").equals("ms")){
                        textView_surah_meaning.setText(jsonObject.getString("malayName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("en")){
                        textView_surah_meaning.setText(jsonObject.getString("englishName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("ar")){
                        textView_surah_meaning.setText(" - " + jsonObject.getString("arabicName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("id")){
                        textView_surah_meaning.setText(jsonObject.getString("indonesianName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("ta")){
                        textView_surah_meaning.setText(jsonObject.getString("tamilName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("tk")){
                        textView_surah_meaning.setText(jsonObject.getString("turkiName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("zh")){
                        textView_surah_meaning.setText(jsonObject.getString("chineseName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }


                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public static void loadPageNumber() {
        // Skipped while go_next_surah is "yes", so SurahFragment's page, surah and verse are left
        // as they are when moving on to the next surah.
        if (!go_next_surah.equals("yes")) {
            try {
                // The whole asset is read and parsed again on every call.
                JSONObject obj = new JSONObject(readJSONFromAsset());
                JSONArray array = obj.getJSONArray("pages");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (pages_numbers == object.getInt("pageNumber")) {
                        JSONArray surah = new JSONArray(object.getString("pageSurahs"));
                        SurahFragment.mushaf_pages = object.getString("pageNumber");
                        // The first surah listed for the page and the page's first verse number
                        // become the starting point SurahFragment reads for playback.
                        SurahFragment.surah_id = surah.getJSONObject(0).getString("id");
                        SurahFragment.from_quran_mushaf = "yes";
                        SurahFragment.position_play = object.getInt("pageFirstVerseNumber");
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void displayDialogutDownload(){
        new AlertDialog.Builder(QuranMushafActivity.this)
                .setTitle("Quran Download")
                .setMessage("Do you want to download the Quran and use it offline ?")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        loadImagesfromstorage = "no";
                        getSurahTranslationV2(String.valueOf(pages_numbers),null,null,null);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // This flag is set before the space check, so it stays "yes" even when the
                        // download is refused.
                        loadImagesfromstorage = "yes";
                        progressDialog.show();
                        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // Free space is block size times available blocks, converted to MiB. For
                        // example, 4096-byte blocks times 50000 blocks is 204,800,000 bytes, which
                        // is 195 MiB, so the download starts; 180 MiB or less shows the toast
                        // instead.
                        long bytesAvailable = (long) stat.getBlockSizeLong() * (long) stat.getAvailableBlocksLong();
                        long megAvailable = bytesAvailable / 1048576;

                        if (megAvailable > 180){
                            progressDialog.setMessage("Loading quran pages 1");
                            // The download starts with page 1 under the name "p1" and index 1.
                            new DownloadImages(activity, "https://cdn.mushafapp.example/assets/quran/mushaf/p1.png"
                                    , "p1", 1);
                        }else {
                            Toast.makeText(getApplicationContext(),"Sorry your memory is not enough to download",Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
    public static void triggerCount() {
        // Each call replaces finalizer, so a later removeCallbacks(finalizer) only reaches the
        // runnable from the latest call.
        finalizer = new Runnable() {
            public void run() {
                // The chrome is hidden only if no bookmark dialog is open when the delay ends;
                // otherwise nothing changes on this run.
                if (bookmarkDialog == null || !bookmarkDialog.isShowing()){
                    status_hide_header = true;
                    linear_background2.setVisibility(View.INVISIBLE);
                    linear_seekbar.setVisibility(View.VISIBLE);
                    linear_main_two.setPanelHeight(0);
                    linearjuz.setVisibility(View.VISIBLE);

                    // Only themes "1" and "2" recolour the background; any other value keeps the
                    // current colour.
                    if (status_theme.equals("1")){
                        linear_background3.setBackgroundColor(activity.getColor(R.color.bt_white));
                    }else if (status_theme.equals("2")){
                        linear_background3.setBackgroundColor(Color.parseColor("#1C1919"));
                    }

                    handlers.removeCallbacks(finalizer);
                }
            }
        };

        // The header hides 10000 ms (10 s) after this call.
        handlers.postDelayed(finalizer, 10000);
    }

    @Override
    public void onBackPressed() {
        // Back presses are consumed and ignored until can_go_back is true. The flag is cleared
        // again before leaving.
        if (can_go_back){
            is_new = "no";
            can_go_back = false;
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The theme is reapplied on every resume.
        setTheme();
    }

    private void getToken() {
        HashMap<String, String> user = session.getUserDetails();
        // token
        if(user.get("token")==null || user.get("token").equals("")){
            token = "android:"+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            displayActive();
        }else{
            device_id = "android:"+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            token = user.get("token");
        }

        // Notes are requested for guests and signed-in users alike.
        getDataNotes();
    }

    private void getDataNotes() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"quran/notes", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A response that is not a JSON array leaves the previous array_notes
                    // unchanged.
                    SurahFragment.array_notes = new JSONArray(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error path dismisses the loading dialog here; a successful response
                // leaves it to other code.
                loadingDialog.dismiss();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> header = new HashMap<>();
                header.put("accept","application/json");
                // Any token containing "android" is treated as a guest device id and sent alone;
                // otherwise the stored token goes as a bearer credential alongside the device id,
                // which getToken only fills for signed-in users.
                if(token.contains("android")){
                    header.put("X-DEVICE-ID", token);
                }else{
                    header.put("X-DEVICE-ID", device_id);
                    header.put("Authorization", "bearer "+token);
                }
                return header;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
