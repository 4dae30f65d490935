package com.pelsavik.app.Activity.Main.ui.NewFragment;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Adapter.CustomPagerAdapter;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatDashboard;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardV2 extends Fragment {

    /**
     * All countdown methods share this one timer and each cancels it before assigning a new one,
     * so at most one countdown runs at a time; starting any countdown silently stops the one
     * before it.
     */
    public static CountDownTimer cdt;
    public static Context context;
    public static PreferenceManagerWaktuSolatDashboard sessionWaktuSolat;

    public static void getPrayertimeTomorrow(String time, double lat, double lng, String tzone) {

        JSONObject jsonBody = new JSONObject();
        String URL = "";
        PreferenceManageManualCalculation session = new PreferenceManageManualCalculation(context);
        HashMap<String, String> user = session.getUserDetails();
        // A null KEY_STATUS and "0" both mean the server picks the calculation; any other value
        // sends the stored method code with manual calculation on. The null test must stay first
        // because equals is called on the value.
        if (user.get("KEY_STATUS")==null) {

            // Latitude and longitude are joined by "%2C%20", an encoded comma and space, so lat
            // 3.1 and lng 101.7 give "coordinates=3.1%2C%20101.7". The timezone string is inserted
            // as given.
            URL = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&days=1&period=next_days&timezone="+tzone+"&useManualCalculation=false";

        }else if (user.get("KEY_STATUS").equals("0")) {

            URL = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&days=1&period=next_days&timezone="+tzone+"&useManualCalculation=false";


        } else {

            String codeMethod = user.get("KEY_CALCULATION_CODE");

            URL = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&days=1&period=next_days&timezone="+tzone+"&useManualCalculation=true&manualCalculationMethodCode="+codeMethod;
        }



        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, URL, jsonBody,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                        // The full array is stored before anything is shown, so
                        // getPrayertimeTomorrowCache can reread it when a later request fails.
                        sessionWaktuSolat.createLoginSession(jsonArray.toString());

                        // Only the first entry is read, matching days=1 in the request; an empty
                        // array throws JSONException, which is caught below and leaves the label
                        // and timer unchanged.
                        for (int i = 0; i < 1; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);


                            // The label may not exist yet; the text update is skipped, but the
                            // countdown below still starts.
                            if (CustomPagerAdapter.textView_prayer_time != null) {


                                // Each language is tested on its own; a code outside these seven
                                // leaves the label text unchanged. KEY_LANGUAGE must be set, since
                                // equals is called on it.
                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());


                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }


                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }


                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }


                            }


                            // countDownSubuhTomorrow parses both values with the same pattern, so
                            // "time" must use "yyyy-MM-dd'T'HH:mm:ss" as well.
                            countDownSubuhTomorrow(time, jsonObject);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Any network or server error falls back to the cached array saved by an
                    // earlier successful response.
                    getPrayertimeTomorrowCache(time);


                }

            }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }


        };

        int mRequestTimeOut = 0;

        // the policy is built but never applied to the request
        new DefaultRetryPolicy(
            mRequestTimeOut,
            -1,
            1.0F);

        RequestQueue requestQueue = Volley.newRequestQueue(context);

        requestQueue.add(getRequest);
    }

    /**
     * Reads the cached array, finds today's entry and uses the entry right after it, shows its
     * subuh time and counts down to it. If no entry matches today, nothing changes.
     */
    public static void getPrayertimeTomorrowCache(String time) {

        // Formatted in the device time zone and in the same yyyy-MM-dd form that
        // convertDateToNormal returns, so the two strings compare directly.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        try {
            // In this preference, KEY_STATUS holds the JSON array text of day entries saved from
            // an earlier response, not a status flag.
            JSONArray jsonArray = new JSONArray(sessionWaktuSolat.getUserDetails().get("KEY_STATUS"));

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject1 = jsonArray.getJSONObject(i);


                if (date.equals(convertDateToNormal(jsonObject1.getString("date")))) {

                    // the entry after today's one holds tomorrow's times
                    ++i;
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);


                    if (CustomPagerAdapter.textView_prayer_time != null) {


                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }


                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }


                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }


                    }


                    sessionWaktuSolat.createLoginSession(jsonArray.toString());


                    try {
                        countDownSubuhTomorrow(time, jsonObject);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The loop stops after the first day that matches.
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * There is no zone field in the pattern, so the text is read as local time in the default time
     * zone. For example, "…T05:45:00" means 05:45 on the device clock.
     */
    public static long convertTimetoMili(String time) throws ParseException {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        Date oldDate = sdf.parse(time);

        return oldDate.getTime();

    }

    /**
     * This parses exactly as convertTimetoMili does.
     */
    public static long convertTimetoMiliTomorowsecond(String time) throws ParseException {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        Date oldDate = sdf.parse(time);

        return oldDate.getTime();

    }


    /**
     * Does nothing until a latitude has been stored. Once prayer times are cached they are reused,
     * and the network is called only when nothing is cached yet. This also sets sessionWaktuSolat,
     * which getPrayertimeTomorrow and the cache fallback read.
     */
    public static void getLocation() {

        PreferenceLocation session = new PreferenceLocation(context);

        if (session.getUserDetails().get("KEY_LATITUDE") != null) {


            sessionWaktuSolat = new PreferenceManagerWaktuSolatDashboard(context);

            if (sessionWaktuSolat.getUserDetails().get("KEY_STATUS") == null) {

                // get prayer time based on today date

                getWaktuSolatBasedOnLatLngToday(Double.parseDouble(session.getUserDetails().get("KEY_LATITUDE")),
                    Double.parseDouble(session.getUserDetails().get("KEY_LONGITUDE")), session.getUserDetails().get("tokenss24232"));

            } else {

                getWaktuSolatPreference();
            }


        }

    }


    /**
     * The gap is the prayer time minus the given time, both read as local times in the default
     * zone. For example, 05:00:00 and a subuh time of 05:45:30 on the same day give 2,730,000 ms.
     * A non-positive gap makes the timer finish almost at once, which calls getLocation again
     * right away.
     */
    public static void countdownSubuh(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("subuh"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }


        cdt = new CountDownTimer(differentMillis, 1000) {
            // onTick splits the remaining time into parts, so 3,723,000 ms becomes 0 days, 1 hour,
            // 2 minutes and 3 seconds.
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }


            // When the countdown ends, getLocation runs again so the next prayer time can be
            // chosen from the stored or fetched times.
            public void onFinish() {
                getLocation();
            }
        }.start();

    }

    public static void countdownSyuruk(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("syuruk"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            public void onFinish() {
                getLocation();
            }
        }.start();

    }


    public static void countdownDhuha(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("dhuha"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            public void onFinish() {

                getLocation();
            }
        }.start();

    }

    public static void countdownZohor(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("zohor"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            }

            public void onFinish() {


                getLocation();
            }
        }.start();

    }

    public static void countdownAsar(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("asar"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            }

            public void onFinish() {


                getLocation();
            }
        }.start();

    }

    public static void countdownMargrib(String date, JSONObject jsonObject) throws ParseException, JSONException {


        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("maghrib"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            public void onFinish() {

                getLocation();
            }
        }.start();

    }

    public static void countdownIsyak(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("isyak"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }

        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            }

            public void onFinish() {


                getLocation();
            }
        }.start();

    }

    public static void countDownSubuhTomorrow(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMiliTomorowsecond(date);

        long timeFuture = convertTimetoMiliTomorowsecond(jsonObject.getString("subuh"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }

        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            // Unlike the same-day countdowns, reaching tomorrow's subuh triggers no refresh.
            public void onFinish() {

            }
        }.start();

    }

    /**
     * Returns true only when the start is strictly before the end; equal times or text that cannot
     * be parsed give false.
     */
    public static boolean checktimings(String StartTime, String EndTime) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date startDate = sdf.parse(StartTime);
            Date endDate = sdf.parse(EndTime);

            if (startDate.before(endDate)) {
                return true;
            } else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    private static String convertDateToTime(String time) {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        String newstring = null;

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        try {
            Date date = sdf.parse(time);

            // Days 11 to 13 take "th" even though they end in 1, 2 or 3. Other days use their last
            // digit, so 22 becomes "22nd" and 12 becomes "12th".
            if (date.getDate() >= 11 && date.getDate() <= 13) {
                newstring = new SimpleDateFormat("EEEE, dd'th' MMMM yyyy").format(date);//11th, 12th & 13th.
            } else {
                switch (date.getDate() % 10) {
                    case 1:
                        newstring = new SimpleDateFormat("EEEE, dd'st' MMMM yyyy").format(date);//1st, 21st & 31st
                        break;
                    case 2:
                        newstring = new SimpleDateFormat("EEEE, dd'nd' MMMM yyyy").format(date);//2nd, 22nd
                        break;
                    case 3:
                        newstring = new SimpleDateFormat("EEEE, dd'rd' MMMM yyyy").format(date);//3rd, 23rd
                        break;
                    default:
                        newstring = new SimpleDateFormat("EEEE, dd'th' MMMM yyyy").format(date);//4th - 10th, 14th - 20th, 24th - 30th.
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null when the input cannot be parsed.
        return newstring;
    }

    /**
     * Turns 24-hour text into a 12-hour clock. For example, "…T17:05:00" gives "05:05 PM", and the
     * AM/PM text follows the default locale. Returns null when the input cannot be parsed.
     */
    public static String convertDateToTime12hour(String time) {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        final String NEW_FORMAT = "hh:mm aa";


        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        SimpleDateFormat sdf1 = new SimpleDateFormat(NEW_FORMAT);
        String newstring = null;
        try {
            Date date = sdf.parse(time);

            newstring = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newstring;
    }


    /**
     * Keeps only the date part, so "…T05:45:00" becomes its yyyy-MM-dd prefix. Returns null when
     * the input cannot be parsed.
     */
    private static String convertDateToNormal(String time) {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        final String NEW_FORMAT = "yyyy-MM-dd";


        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        SimpleDateFormat sdf1 = new SimpleDateFormat(NEW_FORMAT);

        String newstring = null;
        try {
            Date date = sdf.parse(time);

            newstring = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newstring;
    }

}
