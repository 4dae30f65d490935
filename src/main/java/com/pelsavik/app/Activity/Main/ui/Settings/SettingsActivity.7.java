package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Widget.NewAppWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidgetSmall;
import com.pelsavik.app.Adapter.CalculationMethodAdapter;
import com.pelsavik.app.Class.CalculationMethodClass;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolat;
import com.pelsavik.app.Common.PreferenceReminderAsar;
import com.pelsavik.app.Common.PreferenceReminderIsyak;
import com.pelsavik.app.Common.PreferenceReminderMaghrib;
import com.pelsavik.app.Common.PreferenceReminderSubuh;
import com.pelsavik.app.Common.PreferenceReminderZohor;
import com.pelsavik.app.Url.Url;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen for prayer-time calculation, location and per-prayer reminder sounds. Several
 * fields are static so that setWaktuSolatAzan and the adapter can reach them without an instance.
 */
public class SettingsActivity extends AppCompatActivity {

    TextView textView_location;
    TextView textView_asar_filename, textView_asar_shadow_factor_value, textView_calculation_method_value, textView_isyak_filename, textView_maghrib_filename, textView_subuh_filename, textView_zohor_filename;
    public static PreferenceLocation sesionLocation;
    AlertDialog calculationMethodDialog;
    public static TextView textView_location_automatic;
    PreferenceManageManualCalculation sessionManualCalculation;
    /**
     * These hold the last method picked in the dialog. They start as "" until a row is clicked.
     */
    public static String method_selection_code = "", method_selection_name = "";
    public static RecyclerView rv_calculation_method;
    CalculationMethodAdapter calculationMethodAdapter;
    List<CalculationMethodClass> calculationMethodClasses;
    /**
     * Each azanN call builds a fresh player and keeps it in its own field. prepare() blocks until
     * the source is ready. Any failure is only logged and nothing plays.
     */
    public void azan1(){
        satu = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/2131755030");
        try{
            satu.setDataSource(getApplicationContext(),uri);
            satu.prepare();
            satu.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan2(){
        dua = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/2131755029");
        try{
            dua.setDataSource(getApplicationContext(),uri);
            dua.prepare();
            dua.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan3(){
        tiga = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/2131755031");
        try{
            tiga.setDataSource(getApplicationContext(),uri);
            tiga.prepare();
            tiga.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan4(){
        empat = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/2131755041");
        try{
            empat.setDataSource(getApplicationContext(),uri);
            empat.prepare();
            empat.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan5(){
        lima = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/2131755074");
        try{
            lima.setDataSource(getApplicationContext(),uri);
            lima.prepare();
            lima.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the method list with an empty backing list, then fills that same list when the
     * response arrives. Rows only appear if items are added to this exact list instance before
     * notifyDataSetChanged.
     */
    private void getCalculationMethodData() {
        calculationMethodClasses = new ArrayList<>();

        calculationMethodAdapter = new CalculationMethodAdapter(rv_calculation_method, calculationMethodClasses, getApplicationContext(), new CalculationMethodAdapter.onClickJobByMonth() {
            @Override
            public void onClick(final CalculationMethodClass cmc) {
                // Stores status "1", which makes setWaktuSolatAzan take its manual-calculation
                // branch. The latitude adjustment and the six prayer offsets are copied back from
                // the saved values, so only the method and the shadow factor change.
                sessionManualCalculation = new PreferenceManageManualCalculation(getApplicationContext());
                method_selection_code = cmc.getCode();
                method_selection_name = cmc.getName();
                textView_calculation_method_value.setText(method_selection_name);

                HashMap<String, String> user = sessionManualCalculation.getUserDetails();
                sessionManualCalculation.createLoginSession("1", method_selection_code, method_selection_name,
                        textView_asar_shadow_factor_value.getText().toString().toLowerCase(),
                        user.get("KEY_LATITUDE_ADJUSTMENT_NAME"),
                        user.get("KEY_LATITUDE_ADJUSTMENT_CODE"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));

                // calculationMethodDialog must already be shown and assigned before any row can be
                // clicked.
                calculationMethodDialog.dismiss();

                // With no saved latitude, times are refreshed only if GPS can give a position;
                // otherwise nothing is requested.
                if (sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {
                    GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                    if (gpsTracker.canGetLocation()) {
                        TimeZone thisTimezone = TimeZone.getDefault();
                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, textView_location_automatic, thisTimezone.getID());
                    }
                } else {
                    // Once a latitude is saved, KEY_AUTO_DETECT_STATUS must be non-null, or
                    // equals() throws.
                    if (sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS").equals("1")) {
                        GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                        if (gpsTracker.canGetLocation()) {
                            // A fix of exactly 0,0 is treated as no fix and gets the same fixed
                            // fallback coordinates and zone as when GPS is unavailable.
                            if (gpsTracker.getLatitude() == 0.000000 && gpsTracker.getLongitude() == 0.000000) {
                                getTImeZone(3.139003, 101.686852, null, textView_location, "Asia/Kuala_Lumpur");
                            } else {
                                TimeZone thisTimezone = TimeZone.getDefault();
                                getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, textView_location_automatic, thisTimezone.getID());
                            }
                        } else {
                            getTImeZone(3.139003, 101.686852, null, textView_location, "Asia/Kuala_Lumpur");
                        }
                    } else {
                        textView_location.setText(sesionLocation.getUserDetails().get("KEY_ADDRESS"));
                        // Manual location: both stored coordinates must parse as doubles. The
                        // value under "tokenss24232" is passed in the time-zone argument slot.
                        getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")),
                                Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, textView_location, sesionLocation.getUserDetails().get("tokenss24232"));
                    }
                }
            }
        });
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        rv_calculation_method.setLayoutManager(layoutManager);
        rv_calculation_method.setAdapter(calculationMethodAdapter);


        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "solat/prayer_times/calculation_methods", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject top = new JSONObject(response);
                    // The ld+json Accept header below makes the list arrive under "hydra:member".
                    JSONArray myArray = new JSONArray(top.getString("hydra:member"));
                    for (int i = 0; i < myArray.length(); i++) {
                        JSONObject myobject = myArray.getJSONObject(i);
                        // The "Custom" entry is left out of the list. Every other field is
                        // required; one missing key throws and ends the whole parse.
                        if (!myobject.getString("name").equals("Custom")) {
                            CalculationMethodClass cmc = new CalculationMethodClass(
                                    myobject.getString("@id"),
                                    myobject.getString("@type"),
                                    myobject.getString("code"),
                                    myobject.getString("name"),
                                    myobject.getString("subuhAngle"),
                                    myobject.getString("maghribAngleOrMins"),
                                    myobject.getString("isyakAngleOrMins"),
                                    myobject.getString("midnightMode"),
                                    myobject.getString("latitude"),
                                    myobject.getString("longitude")
                            );

                            calculationMethodClasses.add(cmc);
                        }
                    }
                    // Called only after the full array is read.
                    calculationMethodAdapter.notifyDataSetChanged();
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
                params.put("accept", "application/ld+json");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends getParams only as a POST/PUT body, so for this GET it has no
                // effect.
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    MediaPlayer satu, dua, tiga, empat, lima;

    /**
     * Converts an ISO-style local time to 12-hour text. For example, an input ending T13:05:00
     * gives 01:05 PM. The AM/PM text follows the default locale. Text after the seconds, such as
     * an offset, is ignored by parse, and both formats use the default zone, so the clock time is
     * kept as written. Unparseable input returns null.
     */
    public static String convertDateToTime12hours(String tarikh) {
        DateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        DateFormat outputformat = new SimpleDateFormat("hh:mm aa");
        String output = null;
        try {
            output = outputformat.format(inFormat.parse(tarikh));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return output;


    }

    public static PreferenceManagerWaktuSolat sessionWaktuSolat;
    public static Context settingCtx;

    /**
     * settingCtx and sessionWaktuSolat must be set before this static call, and
     * DashboardV2.textView_place must be non-null when the response arrives.
     */
    public static void setWaktuSolatAzan(double latitude, double longitude, TextView textView_place, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        PreferenceManageManualCalculation smc = new PreferenceManageManualCalculation(settingCtx);
        String finalUrl = "";
        HashMap<String, String> user = smc.getUserDetails();
        // A missing status and "0" build the same automatic-calculation URL.
        if (user.get("KEY_STATUS") == null) {
            // "%2C%20" is an encoded ", ". For example, 3.1 and 101.6 become
            // coordinates=3.1%2C%20101.6.
            finalUrl = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" + latitude + "%2C%20" + longitude + "&period=today&timezone=" + timeZone + "&date=" + date + "&useManualCalculation=false";
        } else if (user.get("KEY_STATUS").equals("0")) {
            finalUrl = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" + latitude + "%2C%20" + longitude + "&period=today&timezone=" + timeZone + "&date=" + date + "&useManualCalculation=false";
        } else {
            String methodCode = user.get("KEY_CALCULATION_CODE");
            // In the manual branch, KEY_ASAR_SHADOW_FACTOR must be present, or toLowerCase throws.
            String asarShadowFactor = user.get("KEY_ASAR_SHADOW_FACTOR").toLowerCase();
            String latitudeMethod = user.get("KEY_LATITUDE_ADJUSTMENT_CODE");
            // The offset list has ten comma-separated slots. Slots 0, 3, 7 and 9 are always 0, and
            // the rest come from the saved prayer offsets. For example, subuh 2, syuruk 0, zohor
            // 1, asar 0, maghrib 3, isyak 0 gives 0,2,0,0,1,0,3,0,0,0. A missing offset becomes
            // the text "null".
            String adjustmentTime = "0%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH") + "%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK") + "%2C0%2C" +
                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR") + "%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR") + "%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB") + "%2C0%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK") + "%2C0";
            finalUrl = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" + latitude + "%2C%20" + longitude + "&period=today&timezone=" + timeZone + "&date=" + date + "&useManualCalculation=true&manualCalculationMethodCode=" + methodCode + "&manualCalculationAsarShadowFactorSchoolType=" + asarShadowFactor + "&manualCalculationLatitudeAdjustmentMethod=" + latitudeMethod + "&manualCalculationOffset=" + adjustmentTime;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, finalUrl, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray myArray = new JSONArray(response.getString("hydra:member"));
                    new SimpleDateFormat("HH:mm:ss").format(new Date());
                    for (int i = 0; i < myArray.length(); i++) {
                        JSONObject myobject = myArray.getJSONObject(i);
                        DashboardV2.textView_place.setText(myobject.getString("location") + ", " + myobject.getString("country"));
                        textView_place.setText(myobject.getString("location") + ", " + myobject.getString("country"));
                        // The saved times are cleared and rewritten for every member, so with
                        // several members the last one wins.
                        sessionWaktuSolat.logoutUser();
                        sessionWaktuSolat.createLoginSession(myobject.getString("subuh"), myobject.getString("zohor"), myobject.getString("asar"),
                                myobject.getString("maghrib"), myobject.getString("isyak"), myobject.getString("location"),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("subuh")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("zohor")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("asar")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("maghrib")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("isyak")));

                        // Explicit update broadcasts to each widget provider, carrying the ids of
                        // its placed widgets. With none placed, the id array is empty.
                        Intent intentWidget = new Intent(settingCtx, WaktuSolatWidgetSmall.class);
                        intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        int[] ids = AppWidgetManager.getInstance(settingCtx).getAppWidgetIds(new ComponentName(settingCtx, WaktuSolatWidgetSmall.class));
                        intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                        settingCtx.sendBroadcast(intentWidget);

                        Intent intentWidget2 = new Intent(settingCtx, NewAppWidget.class);
                        intentWidget2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        int[] ids2 = AppWidgetManager.getInstance(settingCtx).getAppWidgetIds(new ComponentName(settingCtx, NewAppWidget.class));
                        intentWidget2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
                        settingCtx.sendBroadcast(intentWidget2);

                        Intent intentWidget3 = new Intent(settingCtx, WaktuSolatWidget.class);
                        intentWidget3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        int[] ids3 = AppWidgetManager.getInstance(settingCtx).getAppWidgetIds(new ComponentName(settingCtx, WaktuSolatWidget.class));
                        intentWidget3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids3);
                        settingCtx.sendBroadcast(intentWidget3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure this dismisses SurahFragment.loadingDialog, which must exist by then.
                SurahFragment.loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(settingCtx);
        requestQueue.add(jsonObjectRequest);
    }

    PreferenceReminderSubuh reminderSubuhSession;
    PreferenceReminderAsar reminderAsarSession;
    PreferenceReminderZohor reminderZohorSession;
    PreferenceReminderIsyak reminderIsyakSession;
    PreferenceReminderMaghrib reminderMaghribSession;

    /**
     * Records which prayer's sound picker was opened, so the result can be routed. Cleared after
     * each use, so at most one branch below runs.
     */
    String file = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the sound picker, and data must be non-null here. The picked URI string
        // replaces the stored sound, while the saved "min" and "1" values are written back
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (file.equals("subuh")) {
                reminderSubuhSession = new PreferenceReminderSubuh(this);
                textView_subuh_filename.setText(data.getData().toString());
                reminderSubuhSession.createLoginSession(reminderSubuhSession.getUserDetails().get("min"), data.getData().toString(), reminderSubuhSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("zohor")) {
                reminderZohorSession = new PreferenceReminderZohor(this);
                textView_zohor_filename.setText(data.getData().toString());
                reminderZohorSession.createLoginSession(reminderZohorSession.getUserDetails().get("min"), data.getData().toString(), reminderZohorSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("asar")) {
                reminderAsarSession = new PreferenceReminderAsar(this);
                textView_asar_filename.setText(data.getData().toString());
                reminderAsarSession.createLoginSession(reminderAsarSession.getUserDetails().get("min"), data.getData().toString(), reminderAsarSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("maghrib")) {
                reminderMaghribSession = new PreferenceReminderMaghrib(this);
                textView_maghrib_filename.setText(data.getData().toString());
                reminderMaghribSession.createLoginSession(reminderMaghribSession.getUserDetails().get("min"), data.getData().toString(), reminderMaghribSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("isyak")) {
                reminderIsyakSession = new PreferenceReminderIsyak(this);
                textView_isyak_filename.setText(data.getData().toString());
                reminderIsyakSession.createLoginSession(reminderIsyakSession.getUserDetails().get("min"), data.getData().toString(), reminderIsyakSession.getUserDetails().get("1"));
                file = "";
            }
        }

        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Keeps the keyboard hidden when returning from the place search.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Place place = Autocomplete.getPlaceFromIntent(data);
            // LatLng text has the form "lat/lng: (3.1,101.6)". After stripping, "3.1,101.6" splits
            // into latitude and longitude.
            String ss = place.getLatLng().toString().replace("lat/lng:", "").replace("(", "").replace(")", "").trim();
            String[] separated = ss.split(",");
            // "searching" is passed in the time-zone argument slot for a searched place.
            getTImeZone(Double.parseDouble(separated[0]), Double.parseDouble(separated[1]), place, textView_location, "searching");
        }
    }

    private String getAudioPath(Uri uri) {
        String[] data = {MediaStore.Audio.Media.DATA};
        CursorLoader loader = new CursorLoader(getApplicationContext(), uri, data, null, null, null);
        // loadInBackground runs the query on the calling thread. If the cursor is empty,
        // moveToFirst fails and getString throws.
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    private String getRealPathFromURI(Uri contentUri) {
        String result;
        String[] projection = {MediaStore.Audio.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(getApplicationContext(), contentUri, projection, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        // The cursor is closed only after the value is read.
        cursor.close();
        return result;
    }

}
