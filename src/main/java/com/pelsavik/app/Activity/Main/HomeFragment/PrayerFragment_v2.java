/*
 * Shows the prayer-time home screen: a header naming the next prayer of the day with its time and
 * a live countdown, and a horizontally snapping list of daily prayer-time rows. Each onResume
 * calls getLocation. When a location is available, it shows a non-cancellable loading dialog and
 * sends three GET requests through a shared Volley queue: current weather, today's times and a
 * ranged list of days. The weather handler stores values in fields that the ranged-list handler
 * copies into each row. The today handler compares the device clock with each prayer in order,
 * recolors the header through the activity's background layout and starts one CountDownTimer held
 * in a field. When one of the countdowns it starts finishes, getLocation runs again, so the header
 * moves on; after the day's last prayer the next-days endpoint supplies tomorrow's Subuh.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.Main2Activity;
import com.pelsavik.app.Adapter.WaktuSolatAdapter;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.SnapHelperOneByOne;
import com.pelsavik.app.Class.WaktuSolatClass;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that keeps its views and request state in fields. The Volley callbacks run after the
 * methods that sent them return and write straight into those views, so they rely on onCreateView
 * having bound them.
 */
public class PrayerFragment_v2 extends Fragment {

    /**
     * Replaced on every getLocation call; latitude and longitude are read from it for each of the
     * requests sent in that call.
     */
    private GpsTracker gpsTracker;
    /**
     * Activity context kept statically and set in onCreateView. The response handlers use it for
     * the request queue and for loading drawables, so no request may be sent before onCreateView
     * has run.
     */
    public static Context prayerFrgmntCtx;
    /**
     * Static, and written by the today handler with the location name from each response.
     */
    public static TextView textView_location;
    ImageView imageView_logo;

    /**
     * Backing list of the horizontal row list. It is rebuilt from scratch on every ranged-days
     * request, so rows from an earlier refresh are not kept.
     */
    private List<WaktuSolatClass> menuList;
    /**
     * Adapter over menuList, recreated together with it and notified after each row is added.
     */
    private WaktuSolatAdapter mAdapter;

    private RecyclerView recyclerView;

    /**
     * Header texts for the prayer name, its time and the countdown; only the response handlers and
     * the countdown timers write them.
     */
    TextView textView_which_prayer,textView_time_prayer,textView_countdown;

    /**
     * weather, temperatureUnit and weatherDescription are filled by the weather response and
     * copied into every row built afterwards; zones is appended as the zone query value of the
     * azanpro request.
     */
    String state_names,zones,weather,weatherDescription,temperatureUnit;

    String lokasi,year,start_date,end_date,today_date;

    /**
     * Shown by getLocation and dismissed only by the today request's handlers.
     */
    LoadingDialog loadingDialog;

    /**
     * Header panels that only the Maghrib branch recolors. No other branch resets them, so once
     * set, those colors remain until the view is inflated again.
     */
    LinearLayout linear_one, linear_two;

    // The running countdown: cancelled when a new header replaces it and when the view goes.
    CountDownTimer countDownTimer;

    /**
     * Factory with no arguments; everything the fragment needs is taken from the activity and the
     * device when its view is created.
     */
    public static PrayerFragment_v2 newInstance() {
        return new PrayerFragment_v2();
    }

    /**
     * Inflates the layout, binds views, sets fonts and works out the date strings. No request is
     * sent here; getLocation runs later from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prayer_v2, container, false);

        // Asks for both location permissions every time the view is created, with request code 1.
        // The view is built whatever the answer, and getLocation later decides through GpsTracker
        // whether a location can be had.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                1);

        // Set here so it is in place before onResume sends any request.
        prayerFrgmntCtx = getActivity();

        // Transparent window background, so only the dialog's own content is drawn over the
        // screen.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // With no cancel, the dialog stays up until the today request answers or fails.
        loadingDialog.setCancelable(false);

        textView_which_prayer = (TextView) view.findViewById(R.id.textView_which_prayer);
        textView_time_prayer = (TextView) view.findViewById(R.id.textView_time_prayer);
        textView_countdown = (TextView) view.findViewById(R.id.textView_countdown);
        textView_location = (TextView) view.findViewById(R.id.textView_location);
        imageView_logo = (ImageView) view.findViewById(R.id.imageView_logo);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        linear_one = (LinearLayout) view.findViewById(R.id.linear_one);
        linear_two = (LinearLayout) view.findViewById(R.id.linear_two);

        // Fonts are loaded from the app's assets by file name; createFromAsset throws at view
        // creation if a named file is absent.
        textView_which_prayer.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_time_prayer.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_countdown.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Book-01.ttf"));
        textView_location.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Book-01.ttf"));

        // Built from the device calendar year, so start_date and end_date span the first of
        // January to the thirty-first of December of that year.
        year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        start_date = year+"-01-01";
        end_date = year+"-12-31";
        // Device date in yyyy-MM-dd, fixed at view creation. It is sent as the start of the
        // ranged-days request and compared with each row's date to find today's row. If the view
        // lives past midnight, it keeps the earlier day until recreated.
        today_date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // Attached once per view. The ranged-days handler later installs a fresh adapter and
        // layout manager on the same RecyclerView, and the snap helper stays attached to it.
        SnapHelperOneByOne snapHelperOneByOne = new SnapHelperOneByOne();
        snapHelperOneByOne.attachToRecyclerView(recyclerView);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment refetches weather, today's times and the ranged list, so
        // the header is recomputed against the current clock.
        getLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending countdown so its onTick and onFinish no longer write into views of a
        // destroyed layout or start another refresh through getLocation.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Entry point for a full refresh, called from onResume and from the countdowns' onFinish.
     */
    public void getLocation(){
        // A new tracker per call, so the position is taken afresh each time.
        gpsTracker = new GpsTracker(getActivity());
        if(gpsTracker.canGetLocation()){

            // The dialog goes up before the requests are queued, and only the today request takes
            // it down.
            loadingDialog.show();

            // The three requests share the app's queue, so their responses can arrive in any order.
            getWeather(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            getWaktuSolatBasedOnLatLngToday(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            getWaktuSolatBasedOnLatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());

        }else{
            // No request is sent in this case, so the header and list keep whatever they showed
            // before.
            gpsTracker.showSettingsAlert();
        }

    }

    /**
     * Stores current weather figures in fields instead of views. Only rows the ranged-days handler
     * builds after this response has arrived carry them. Rows built earlier keep the previous
     * values, which are null on the first load.
     */
    private void getWeather(double latitude, double longitude){

        JSONObject json = new JSONObject();

        // The coordinates are joined with an encoded comma and space; for example 3.1 and 101.6
        // give 3.1%2C%20101.6 at the end of the path.
        JsonObjectRequest objRequestWaktu = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"weather/current/"+latitude+"%2C%20"+longitude, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing key stops reading at that key: values read before it are already
                // stored, and later ones keep their old values.
                try{
                    weather = response.getString("temperatureValue");
                    temperatureUnit = response.getString("temperatureUnit");
                    weatherDescription = response.getString("weatherDescription");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed request leaves the three weather fields unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        DefaultRetryPolicy policyWaktu = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Every request method here sends through the queue ShareClass returns for
        // prayerFrgmntCtx.
        RequestQueue requestQueue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        requestQueue.add(objRequestWaktu);
    }

    /**
     * Fills the horizontal list with daily rows starting from today. The list, adapter and layout
     * manager are replaced before the request goes out. The list is therefore empty until the
     * response arrives, and it stays empty if the request fails.
     */
    private void getWaktuSolatBasedOnLatLng(double latitude, double longitude){

        // Nested scrolling is turned off for this list, and setHasFixedSize(false) lets it
        // re-measure as rows arrive.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        menuList = new ArrayList<>();
        mAdapter = new WaktuSolatAdapter(menuList, getActivity());

        // Horizontal and not reversed, so position 0 sits at the start edge and an offset of 0
        // aligns a row with that edge.
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager2);
        recyclerView.setAdapter(mAdapter);

        JSONObject json = new JSONObject();

        // Asks for a ranged period of 360 days beginning at today_date, for the same encoded
        // coordinates as the other requests.
        JsonObjectRequest objRequestWaktu = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latitude+"%2C%20"+longitude+"&day=360&period=ranged_days&date="+today_date, json, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try{
                // The member array is read as a string under the hydra:member key and parsed again
                // into a JSONArray.
                JSONArray array = new JSONArray(response.getString("hydra:member"));

                for (int a = 0; a < array.length(); a++) {
                    JSONObject response2 = array.getJSONObject(a);

                    // Each row gets the hijri date as sent, the day as a long date, the seven
                    // times in 12-hour form, the weather fields as they stand at this moment and
                    // PrayerFragment.nextDayHijriDate. A time that fails to parse enters the row
                    // as null.
                    WaktuSolatClass waktu = new WaktuSolatClass(
                            response2.getString("hijriDate"),
                            convertDateToTime(response2.getString("date")),
                            convertDateToTime12hour(response2.getString("imsak")),
                            convertDateToTime12hour(response2.getString("subuh")),
                            convertDateToTime12hour(response2.getString("syuruk")),
                            convertDateToTime12hour(response2.getString("zohor")),
                            convertDateToTime12hour(response2.getString("asar")),
                            convertDateToTime12hour(response2.getString("maghrib")),
                            convertDateToTime12hour(response2.getString("isyak")),
                            weather,
                            temperatureUnit,
                            weatherDescription,
                            PrayerFragment.nextDayHijriDate
                    );

                    menuList.add(waktu);
                    // Notified inside the loop, so a response with N members rebinds the whole
                    // list N times.
                    mAdapter.notifyDataSetChanged();

                    // Both sides are yyyy-MM-dd strings, so only the row dated today matches, and
                    // scrollToPositionWithOffset puts it at the start edge. If no row is dated
                    // today, the list stays at position 0.
                    if(today_date.equals(convertDateToNormal(response2.getString("date")))){
                        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(a,0);
                    }
                }
            } catch (JSONException e) {
                // A key missing from one member stops the loop there; rows added before it stay in
                // the list.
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
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            return super.getHeaders();
        }
         };
        DefaultRetryPolicy policyWaktu = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        requestQueue.add(objRequestWaktu);
    }

    /**
     * Decides the header from today's times. It takes the device time as HH:mm:ss and tests the
     * prayers in the order Subuh, Syuruk, Zohor, Asar, Maghrib, Isyak. The first one still ahead
     * sets the icon, colors, name and 12-hour time and starts its countdown. When every prayer has
     * passed, getPrayertimeTomorrow takes over.
     */
    private void getWaktuSolatBasedOnLatLngToday(double latitude, double longitude){

        JSONObject json = new JSONObject();

        JsonObjectRequest objRequestWaktu = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latitude+"%2C%20"+longitude+"&period=today", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    JSONArray array = new JSONArray(response.getString("hydra:member"));

                    // Taken once per response, so every comparison and the countdown start from
                    // the same instant.
                    String currentTime = new SimpleDateFormat("HH:mm:ss").format(new Date());

                    // Each member repeats the whole choice and cancels the previous timer, so if
                    // several members come back, the last one decides what the header shows.
                    for (int a = 0; a < array.length(); a++) {
                        JSONObject response2 = array.getJSONObject(a);
                        // Cancelled before any branch runs. This also covers the tomorrow branch,
                        // which starts no timer of its own.
                        if (countDownTimer != null) countDownTimer.cancel();

                        // The location name from the response replaces the label on every refresh,
                        // including the tomorrow case.
                        textView_location.setText(response2.getString("location"));

                        // checktimings is true only when now is strictly before the prayer time.
                        // Example: now 14:00:00 with Subuh 05:50:00, Syuruk 07:05:00, Zohor
                        // 13:15:00 and Asar 16:30:00 fails the first three tests and lands in the
                        // Asar branch.
                        if(checktimings(currentTime, convertDate(response2.getString("subuh")))){

                            // Every branch animates from this same start color to its own end
                            // color, and changeHeaderColor applies the end color at once.
                            int startColor = Color.parseColor("#E00B6E");
                            int endColor = Color.parseColor("#573FD9");

                            changeHeaderColor(startColor, endColor);

                            Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                            imageView_logo.setImageDrawable(imageSubuh);

                            textView_which_prayer.setText("Subuh Prayer");
                            // The header time goes through the same 12-hour conversion as the list
                            // rows, then is uppercased.
                            textView_time_prayer.setText(convertDateToTime12hour(response2.getString("subuh")).toUpperCase());

                            countdownSubuh(currentTime, response2);

                        } else {
                            // Reached once Subuh has passed; until sunrise the header counts down
                            // to Syuruk and keeps the Subuh icon.
                            if(checktimings(currentTime, convertDate(response2.getString("syuruk")))){

                                int startColor = Color.parseColor("#E00B6E");
                                int endColor = Color.parseColor("#573FD9");

                                changeHeaderColor(startColor, endColor);

                                Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                                imageView_logo.setImageDrawable(imageSubuh);

                                textView_which_prayer.setText("Syuruk");
                                textView_time_prayer.setText(convertDateToTime12hour(response2.getString("syuruk")).toUpperCase());

                                // Sets the activity background directly to the same color the
                                // animator just applied as its end value.
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#573FD9"));

                                countdownSyuruk(currentTime, response2);

                            } else {
                                // Reached after sunrise and before Zohor.
                                if(checktimings(currentTime, convertDate(response2.getString("zohor")))){

                                    int startColor = Color.parseColor("#E00B6E");
                                    int endColor = Color.parseColor("#C78C48");

                                    changeHeaderColor(startColor, endColor);

                                    Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_zohor_big);
                                    imageView_logo.setImageDrawable(imageSubuh);

                                    textView_which_prayer.setText("Zohor Prayer");
                                    textView_time_prayer.setText(convertDateToTime12hour(response2.getString("zohor")).toUpperCase());

                                    countdownZohor(currentTime, response2);

                                } else {
                                    if(checktimings(currentTime, convertDate(response2.getString("asar")))){

                                        int startColor = Color.parseColor("#E00B6E");
                                        int endColor = Color.parseColor("#008E83");

                                        changeHeaderColor(startColor, endColor);

                                        Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_asar_big);
                                        imageView_logo.setImageDrawable(imageSubuh);

                                        textView_which_prayer.setText("Asar Prayer");
                                        textView_time_prayer.setText(convertDateToTime12hour(response2.getString("asar")).toUpperCase());

                                        countdownAsar(currentTime, response2);

                                    } else {
                                        // Only this branch also touches linear_one and linear_two,
                                        // dimming the first to 80 percent opacity.
                                        if(checktimings(currentTime, convertDate(response2.getString("maghrib")))){

                                            int startColor = Color.parseColor("#E00B6E");
                                            int endColor = Color.parseColor("#452C63");

                                            changeHeaderColor(startColor, endColor);

                                            linear_one.setAlpha(0.8f);
                                            linear_one.setBackgroundColor(Color.parseColor("#452C63"));
                                            linear_two.setBackgroundColor(Color.parseColor("#4F2F74"));

                                            Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_maghrib_big);
                                            imageView_logo.setImageDrawable(imageSubuh);

                                            textView_which_prayer.setText("Maghrib Prayer");
                                            textView_time_prayer.setText(convertDateToTime12hour(response2.getString("maghrib")).toUpperCase());

                                            countdownMargrib(currentTime, response2);

                                        } else {
                                            // Last test of the day. A time equal to Isyak is not
                                            // before it, so at that exact second the cascade falls
                                            // through to tomorrow.
                                            if(checktimings(currentTime, convertDate(response2.getString("isyak")))){

                                                int startColor = Color.parseColor("#E00B6E");
                                                int endColor = Color.parseColor("#3C3B41");

                                                changeHeaderColor(startColor, endColor);

                                                Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_isyak_big);
                                                imageView_logo.setImageDrawable(imageSubuh);

                                                textView_which_prayer.setText("Isyak Prayer");
                                                textView_time_prayer.setText(convertDateToTime12hour(response2.getString("isyak")).toUpperCase());

                                                countdownIsyak(currentTime, response2);

                                            } else {
                                                // The device time is passed on, but the tomorrow
                                                // request shows a fixed countdown text instead of
                                                // running a timer.
                                                getPrayertimeTomorrow(currentTime, latitude, longitude);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The loading dialog is dismissed once the whole array is handled, and also
                    // on a parse error or a failed request below, as the user cannot cancel it
                    // (see onCreateView).
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    // A JSONException here means a key was missing from the response; the header
                    // keeps whatever the branches had already written.
                    loadingDialog.dismiss();
                    e.printStackTrace();
                } catch (ParseException e) {
                    // A ParseException comes from convertDate or a countdown method when a time
                    // field does not fit yyyy-MM-dd'T'HH:mm:ss.
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request the header keeps its previous content, and any timer already
                // running continues, since cancelling only happens inside the response loop.
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        DefaultRetryPolicy policyWaktu = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        requestQueue.add(objRequestWaktu);
    }

    /**
     * Runs an ObjectAnimator on the backgroundColor property of the activity's background layout,
     * interpolating between the two colors with ArgbEvaluator.
     */
    private void changeHeaderColor(int startColor, int endColor){
        ValueAnimator colorAnimation = ObjectAnimator.ofObject(Main2Activity.linear_background, "backgroundColor", new ArgbEvaluator(), startColor, endColor);
        // With a duration of 0 the animation ends on its first frame, so the view takes endColor
        // and startColor never shows for any visible time.
        colorAnimation.setDuration(0); // milliseconds
        colorAnimation.start();
    }

    /**
     * Fills the header with tomorrow's Subuh after the day's last prayer has passed. It requests
     * the next_days period and reads only the first member. The countdown text is fixed and no
     * timer starts, so the header does not change on its own until getLocation runs again, for
     * example on the next onResume.
     */
    private void getPrayertimeTomorrow(String serverTime, double latitude, double longitude) {

        JSONObject json = new JSONObject();

        JsonObjectRequest objRequestWaktu = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latitude+"%2C%20"+longitude+"&period=next_days", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    JSONArray array = new JSONArray(response.getString("hydra:member"));

                    // Runs once, for index 0. An empty array makes getJSONObject throw
                    // JSONException, which is printed and leaves the header unchanged.
                    for (int a = 0; a < 1; a++) {
                        JSONObject response2 = array.getJSONObject(a);

                        Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                        imageView_logo.setImageDrawable(imageSubuh);

                        // Set directly, without changeHeaderColor, to the end color the morning
                        // branches use.
                        Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#573FD9"));

                        textView_which_prayer.setText("Subuh Prayer");
                        textView_countdown.setText("Countdown 0 Hours 15 Min 12 Sec");
                        textView_time_prayer.setText(convertDateToTime12hour(response2.getString("subuh")).toUpperCase());
                    }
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        DefaultRetryPolicy policyWaktu = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        requestQueue.add(objRequestWaktu);
    }

    /**
     * Builds the header for tomorrow from the public azanpro times service. It asks for tomorrow's
     * times for the zone held in zones, in 24-hour format, shows fajr in 12-hour form and starts a
     * countdown to it from serverTime.
     */
    private void getTomorrowPrayerTIme(final String serverTime) {
        // The body is taken as a raw string and parsed by hand into JSON in the listener.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.azanpro.com/times/tomorrow.json?period=tomorrow&zone="+zones+"&format=24-hour",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject response2 = new JSONObject(response);
                            // prayer_times is read as a string and parsed again into its own
                            // object, which supplies the fajr and date values used below.
                            JSONObject response3 = new JSONObject(response2.getString("prayer_times"));

                            Drawable imageSubuh = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                            imageView_logo.setImageDrawable(imageSubuh);

                            textView_which_prayer.setText("fajr");
                            textView_time_prayer.setText(convertDateTo12HoursTomorow(response3.getString("fajr")).toUpperCase());

                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#573FD9"));

                            // Cancelled right before the new timer is created, so only one
                            // countdown drives the countdown text.
                            if (countDownTimer != null) countDownTimer.cancel();
                            countdownImsaktomorow(serverTime, response3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only this request tells the user about a failure; the other request methods
                // ignore errors or just dismiss the dialog.
                Toast.makeText(getContext(), "cannot get prayer time. Please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            // No form parameters are added; the period, zone and format all travel in the query
            // string of the GET URL.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue requestQueue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        requestQueue.add(stringRequest);
    }

    /**
     * Returns true only when currentTime is strictly earlier than startTime, both parsed as
     * HH:mm:ss on the same base day. Example: 05:30:00 against 05:45:00 gives true, and 05:45:00
     * against itself gives false. An unparsable string logs the error and returns false, so the
     * cascade moves on to the next prayer.
     */
    private boolean checktimings(String currentTime, String startTime)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        boolean pass = false;
        try {
            // Parsing the date
            Date eventDate = dateFormat.parse(currentTime);
            Date currentDate = dateFormat.parse(startTime);

            // eventDate holds currentTime and currentDate holds startTime, so the test reads now
            // before the prayer.
            if (eventDate.before(currentDate)) {
                pass = true;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return pass;

    }

    /**
     * Parses with the pattern yyyy-mm-dd HH:mm:ss and prints with yyyy-mm-dd HH:mm; input that
     * does not fit the first pattern throws ParseException to the caller.
     */
    private String convertDatetomorrow (String date) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss");
        Date newDate = format1.parse(date);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-mm-dd HH:mm");

        return dateFormat.format(newDate);
    }

    /**
     * Parses with dd-mm-yyyy HH:mm:ss and prints with yyyy-mm-dd HH:mm:ss, the pattern
     * convertTimetoMiliTomorowsecond reads, so its output can be passed straight to that method.
     */
    private String convertDatetomorrowsecond (String date) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("dd-mm-yyyy HH:mm:ss");
        Date newDate = format1.parse(date);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss");

        return dateFormat.format(newDate);
    }

    /**
     * Turns a 24-hour HH:mm time into hh:mm with an AM/PM marker; for example 17:05 becomes 05:05
     * PM in an English locale, and the marker text follows the default locale.
     */
    private String convertDateTo12HoursTomorow (String date) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        Date newDate = format1.parse(date);
        DateFormat dateFormat = new SimpleDateFormat("hh:mm aa");
        long difference;

        difference = newDate.getTime();

        return dateFormat.format(newDate);
    }

    /**
     * Parses an HH:mm:ss time on the formatter's base day in the default time zone and returns its
     * epoch milliseconds. Only the difference of two such values means anything: 16:30:00 minus
     * 14:00:00 gives 9,000,000 ms.
     */
    private long convertTimetoMili (String date) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
        long difference = 0;

        Date newDate = format1.parse(date);

        difference = newDate.getTime();

        return difference;
    }

    /**
     * Epoch milliseconds of a string in the yyyy-mm-dd HH:mm:ss pattern. It is applied to both
     * sides of the tomorrow subtraction, so both are read the same way.
     */
    private long convertTimetoMiliTomorowsecond (String date) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss");
        long difference = 0;

        Date newDate = format1.parse(date);

        difference = newDate.getTime();

        return difference;
    }

    /**
     * Counts down to tomorrow's fajr. serverTime must already be in the pattern
     * convertTimetoMiliTomorowsecond reads; otherwise ParseException reaches the caller's catch
     * and no timer starts.
     */
    private void countdownImsaktomorow(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMiliTomorowsecond(serverTime);
        // fajr comes as HH:mm, so :00 is appended for the seconds. The date and time are joined
        // with a space to fit the dd-mm-yyyy HH:mm:ss input of convertDatetomorrowsecond.
        long subuhTime = convertTimetoMiliTomorowsecond(convertDatetomorrowsecond(response2.getString("date")+" "+response2.getString("fajr")+":00"));

        long difference = subuhTime - serverTimeNow;

        // A zero or negative difference makes CountDownTimer call onFinish at once without
        // ticking. The timer is kept in countDownTimer, which the caller cancels before a new
        // header, so only one countdown writes into the TextView.
        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                // timelaps is the remaining time in ms. Example: 9,000,000 gives 0 days, then 2
                // hours leaving 1,800,000, then 30 minutes leaving 0, then 0 seconds, shown as
                // Countdown 2 Hours 30 Min 0 Sec. Each step truncates, and whole days are taken
                // off but not printed.
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                // The refresh after the target time rebuilds header and list, so the header then
                // shows whichever prayer is still ahead.
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down from serverTime to today's imsak. Unlike the other countdowns, its onFinish only
     * shows Prayer Time! and does not call getLocation, so the header stays until some other
     * refresh.
     */
    private void countdownImsak(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        long subuhTime = convertTimetoMili(convertDate(response2.getString("imsak")));

        // Both values come from convertTimetoMili on the same base day, so the result is the gap
        // between two times of one day.
        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down to today's Subuh. The Subuh branch calls it only after checktimings found now
     * before Subuh, so the difference is positive; the breakdown and display follow
     * countdownImsaktomorow.
     */
    private void countdownSubuh(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        // convertDate cuts the response's timestamp down to HH:mm:ss, so both sides go through the
        // same HH:mm:ss parse.
        long subuhTime = convertTimetoMili(convertDate(response2.getString("subuh")));

        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                // At Subuh the refresh re-runs the cascade; Subuh is then no longer ahead, so the
                // header moves past it.
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Same computation as countdownSubuh: it reads subuh from the given object and counts down
     * from serverTime. serverTime must fall earlier on the same day for the timer to tick;
     * otherwise it finishes at once and refreshes.
     */
    private void countdownSubuhTommorow(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        long subuhTime = convertTimetoMili(convertDate(response2.getString("subuh")));

        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down to sunrise for the Syuruk branch; at zero it refreshes, and the cascade moves
     * past Syuruk.
     */
    private void countdownSyuruk(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        long subuhTime = convertTimetoMili(convertDate(response2.getString("syuruk")));

        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down to Zohor; the refresh at zero finds Zohor no longer ahead and moves on.
     */
    private void countdownZohor(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        long subuhTime = convertTimetoMili(convertDate(response2.getString("zohor")));

        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down to Asar; the refresh at zero finds Asar no longer ahead and moves on.
     */
    private void countdownAsar(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        long subuhTime = convertTimetoMili(convertDate(response2.getString("asar")));

        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down to Maghrib; the refresh at zero finds Maghrib no longer ahead and moves on.
     */
    private void countdownMargrib(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        long subuhTime = convertTimetoMili(convertDate(response2.getString("maghrib")));

        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Counts down to Isyak. The refresh at zero finds every prayer of the day past, so the cascade
     * ends in getPrayertimeTomorrow.
     */
    private void countdownIsyak(String serverTime, JSONObject response2) throws ParseException, JSONException {

        long serverTimeNow = convertTimetoMili(serverTime);
        long subuhTime = convertTimetoMili(convertDate(response2.getString("isyak")));

        long difference = subuhTime - serverTimeNow;

        countDownTimer = new CountDownTimer(difference,1000) {
            @Override
            public void onTick(long timelaps) {
                long seconds = timelaps;

                // calculate the number of days
                long days = TimeUnit.MILLISECONDS.toDays(seconds);
                seconds = seconds - TimeUnit.DAYS.toMillis(days);
                // calculate the number of hours
                long hours = TimeUnit.MILLISECONDS.toHours(seconds);
                seconds = seconds - TimeUnit.HOURS.toMillis(hours);
                // calculate the number of minutes
                long minutes = TimeUnit.MILLISECONDS.toMinutes(seconds);
                seconds = seconds - TimeUnit.MINUTES.toMillis(minutes);
                // calculate the seconds
                long second = TimeUnit.MILLISECONDS.toSeconds(seconds);

                if(hours == 0){
                    textView_countdown.setText("Countdown "+ 0 + " Hours " + minutes + " Min " + second + " Sec");
                } else if(hours != 0){
                    textView_countdown.setText("Countdown "+ hours + " Hours " + minutes + " Min " + second + " Sec");
                }
            }

            @Override
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                getLocation();
            }
        };

        countDownTimer.start();
    }

    /**
     * Reads a yyyy-MM-dd'T'HH:mm:ss timestamp and returns its time as hh:mm with an AM/PM marker;
     * for example a timestamp ending T13:15:00 becomes 01:15 PM in an English locale. A string
     * that does not parse logs the error and returns null.
     */
    private String convertDateToTime12hour(String dateString) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("hh:mm aa");

        String outputDateString = null;

        try {
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDateString;
    }

    /**
     * Formats the day of a timestamp as weekday, two-digit day followed by the quoted th, month
     * name and year, with names from the default locale; returns null when parsing fails.
     */
    private String convertDateToTime(String dateString) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("EEEE, dd'th' MMMM yyyy");

        String outputDateString = null;

        try {
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDateString;
    }

    /**
     * Reduces a yyyy-MM-dd'T'HH:mm:ss timestamp to HH:mm:ss, the form checktimings and
     * convertTimetoMili parse; for example a timestamp ending T05:45:00 gives 05:45:00.
     */
    private String convertDate(String dateInMilliseconds) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // parse stops after the seconds and ignores any text that follows, such as a zone offset,
        // so the time is kept as written. A string that does not fit throws ParseException to the
        // caller.
        Date newDate = format1.parse(dateInMilliseconds);

        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

        return dateFormat.format(newDate);
    }

    /**
     * Returns the yyyy-MM-dd day of a timestamp, the same pattern as today_date, so the two can be
     * compared with equals. On a parse failure it returns null, which never equals today_date.
     */
    private String convertDateToNormal(String dateString) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        String outputDateString = null;

        try {
            outputDateString = outputFormat.format(inputFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDateString;
    }
}
