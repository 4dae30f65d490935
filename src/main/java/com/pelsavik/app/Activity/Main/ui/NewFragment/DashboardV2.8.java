package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.libraries.places.api.model.Place;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.CustomPagerAdapter;
import com.pelsavik.app.Adapter.QuranRecitationAdapter;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceManagerWeatherDashboard;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardV2 extends Fragment  {
    CircleImageView profile_image;
    TextView textView_name;
    LinearLayout icon_notification_show;
    public static Activity activity;
    public static Context context;
    PreferenceManagerLogin session;
    PreferenceLocation sesionLocation;
    public static PreferenceManagerWeatherDashboard sessionWeather;
    public static boolean endpage;
    public static int total_banner_length;
    public static int total_banner_length_whatsNew;
    public static int total_banner_length_top;
    public static String from_analytic = "no";

    @Override
    public void onResume()
    { super.onResume();
        setLanguage("");
        // Runs 500 ms after resume on the main thread's looper, so everything in this block
        // happens after the fragment is back on screen.
        new Handler().postDelayed(new Runnable() {public void run() {
            // endpage is a one-shot flag. Clearing it before restarting the sliders means later
            // resumes leave them alone until something sets it again.
            if( endpage ){
                endpage = false;
                startAutoSlider(total_banner_length);
                startAutoSliderNews(total_banner_length_whatsNew);
                startAutoSliderNewsTop(total_banner_length_top);
            }
            // Logged-in users get their profile and session data. Guests get placeholder values
            // instead.
            if (MainActivityV2.isLogin) {
                getProfile();
                getSessionAIDATA();
            } else {
                getDetailsVideo();
                MainActivityV2.icon_notification_show.setVisibility(View.GONE);
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_guest);
                profile_image.setImageDrawable(drawable);
                textView_name.setText("Guest User");
                // Each pager view is null-checked because the pager may not have created it yet.
                // Those not yet created keep their defaults.
                if(  CustomPagerAdapter.textView_zakat_c != null )
                    CustomPagerAdapter.textView_zakat_c.setText("0");
                if(  CustomPagerAdapter.textView_tabbaru_c != null )
                    CustomPagerAdapter.textView_tabbaru_c.setText("0");
                if(  CustomPagerAdapter.textView_saddah_c != null )
                    CustomPagerAdapter.textView_saddah_c.setText("0");

                if(  CustomPagerAdapter.textView_zakat_cc != null )
                    CustomPagerAdapter.textView_zakat_cc.setText("MYR 0.00");
                if(  CustomPagerAdapter.textView_tabbaru_cc != null )
                    CustomPagerAdapter.textView_tabbaru_cc.setText("MYR 0.00");
                if(  CustomPagerAdapter.textView_saddah_cc != null )
                    CustomPagerAdapter.textView_saddah_cc.setText("MYR 0.00");

                if(  CustomPagerAdapter.textView_status_c != null )
                    CustomPagerAdapter.textView_status_c.setText("N/A");

                if(  CustomPagerAdapter.textView_validatiy_cc != null )
                    CustomPagerAdapter.textView_validatiy_cc.setText("N/A" );
            }

            // Without a stored location, use the GPS position or fall back to Kuala Lumpur
            sesionLocation = new PreferenceLocation(getContext());
            // No stored latitude means no location has been saved yet. The position comes from GPS
            // or the fixed fallback below.
            if ( sesionLocation.getUserDetails().get("KEY_LATITUDE") == null ){
                GpsTracker gpsTracker = new GpsTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    // A reading of exactly 0.0, 0.0 is treated as no fix. It falls back to the
                    // default coordinates with their fixed zone.
                    if (gpsTracker.getLatitude() == 0.0 && gpsTracker.getLongitude() == 0.0) {
                        getTImeZone(3.139003, 101.686852, null, "Asia/Kuala_Lumpur" );
                    } else {
                        // A live GPS position is paired with the device's default time zone ID,
                        // not with a zone looked up from the coordinates.
                        TimeZone timeZonesss = TimeZone.getDefault();
                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, timeZonesss.getID() );
                    }
                } else {
                    getTImeZone(3.139003, 101.686852, null, "Asia/Kuala_Lumpur" );
                }

            } else {
                // With a stored location, KEY_AUTO_DETECT_STATUS must also be present, or the
                // equals call fails. Only "1" tries live GPS first; any other value uses the
                // stored coordinates.
                if( ((String) sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS")).equals("1")) {
                    GpsTracker gpsTracker = new GpsTracker(getContext());
                    if (gpsTracker.canGetLocation()) {
                        if (gpsTracker.getLatitude() == 0.0 && gpsTracker.getLongitude() == 0.0) {
                            // Stored latitude and longitude must be decimal strings, since
                            // Double.parseDouble throws NumberFormatException on anything else.
                            // The zone passed here is the stored "tokenss24232" value, not the
                            // device default.
                            getTImeZone(Double.parseDouble((String) sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble((String) sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, (String) sesionLocation.getUserDetails().get("tokenss24232") );
                        } else {
                            TimeZone timeZonesss = TimeZone.getDefault();
                            getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, timeZonesss.getID() );
                        }
                    } else {
                        getTImeZone(Double.parseDouble((String) sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble((String) sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, (String) sesionLocation.getUserDetails().get("tokenss24232") );
                    }
                } else {
                    getTImeZone(Double.parseDouble((String) sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble((String) sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, (String) sesionLocation.getUserDetails().get("tokenss24232") );
                }
            }
        }}, 500);

        // This runs right away, not after the 500 ms delay. The flag is reset first so the jump
        // into the surah happens once per request.
        if( from_analytic.equals("yes") ){
            from_analytic = "no";
            SurahFragment.search_or_not = "yes_depan";
            SurahFragment.surah_id = String.valueOf(QuranRecitationAdapter.surah_analytic);
            SurahFragment.getAllSurahByIdChanges(String.valueOf(SurahFragment.surah_id));
            SurahFragment.getSurahTranslationV2( String.valueOf(SurahFragment.surah_id) );
            SurahFragment.getAllTranslationReciter();

            // Uses the static activity field, so it must have been set before this branch runs.
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
            SurahFragment.imageView_play.setImageDrawable(drawable);
            if( SurahFragment.exoPlayer != null )
                SurahFragment.exoPlayer.stop();
            if( SurahFragment.exoPlayer_translation != null )
                SurahFragment.exoPlayer_translation.stop();
            SurahFragment.status_play_surah = "0";
            // Playback resumes at the verse chosen in QuranRecitationAdapter. All counters and
            // both timers are reset so the new surah starts from a clean state.
            SurahFragment.position_play = QuranRecitationAdapter.verse_analytic;
            SurahFragment.count_global = 0;
            SurahFragment.count_surah_read = 0;
            if( SurahFragment.timer != null )
                SurahFragment.timer.cancel();


            SurahFragment.surah_length_counting = 0;
            SurahFragment.surah_length_temp_counting = 0;
            SurahFragment.count_global = 0;
            SurahFragment.count_surah_read = 0;
            if( SurahFragment.timer_translation != null )
                SurahFragment.timer_translation.cancel();

            if( SurahFragment.exoPlayer != null )
                SurahFragment.exoPlayer.stop();

            // Loads the surah only after both players and timers are stopped. The click then
            // switches the main screen to the Quran tab.
            SurahFragment.playSurahRollTranslationGetDataOnly2( String.valueOf(SurahFragment.surah_id), SurahFragment.reciter_id );
            MainActivityV2.linear_quran.performClick();
        }
    }

    /**
     * The place argument is not read. Weather and prayer times are both requested 500 ms later for
     * the same coordinates. The time zone only goes to the prayer-time call.
     */
    public static void getTImeZone( double latitude, double longitude, Place place, String time_zones ){
        new Handler().postDelayed(new Runnable() {public void run() {
            getWeather( latitude, longitude );
            getWaktuSolatBasedOnLatLngToday(latitude,longitude,time_zones);
        }}, 500);
    }

    /**
     * Fetches current weather for a coordinate pair joined by an encoded ", ", e.g.
     * 3.139003%2C%20101.686852. On a network error it shows the last saved reading instead.
     */
    public static void getWeather( double latitude, double longitude ) {
        JSONObject postData = new JSONObject();
        JsonObjectRequest jor1 = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "weather/current/" + latitude + "%2C%20" + longitude, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if( CustomPagerAdapter.textView_suhu != null )
                        CustomPagerAdapter.textView_suhu.setText(String.format("%.0f", Double.parseDouble( response.getString("temperatureValue") ) ) + "°" );
                    // Saving temperature and icon here is what cacheTemperature later reads when a
                    // request fails.
                    sessionWeather.createLoginSession(String.format("%.0f", Double.parseDouble( response.getString("temperatureValue") ) ) + "°", response.getString("weatherIcon"));
                    // Each known icon code maps to one raw animation. An unlisted code keeps the
                    // previous animation, which is then replayed.
                    if(  CustomPagerAdapter.lottieAnimationView_weather != null ) {
                        if( response.getString("weatherIcon").equals("01d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_1);
                        if( response.getString("weatherIcon").equals("01n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_2);
                        if( response.getString("weatherIcon").equals("02d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_3);
                        if( response.getString("weatherIcon").equals("02n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_4);
                        if( response.getString("weatherIcon").equals("03d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_5);
                        if( response.getString("weatherIcon").equals("03n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_6);
                        if( response.getString("weatherIcon").equals("04d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_7);
                        if( response.getString("weatherIcon").equals("04n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_8);
                        if( response.getString("weatherIcon").equals("09d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_9);
                        if( response.getString("weatherIcon").equals("09n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_10);
                        if( response.getString("weatherIcon").equals("10d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_11);
                        if( response.getString("weatherIcon").equals("10n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_12);
                        if( response.getString("weatherIcon").equals("11d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_13);
                        if( response.getString("weatherIcon").equals("11n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_14);
                        if( response.getString("weatherIcon").equals("131d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_15);
                        if( response.getString("weatherIcon").equals("13d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_16);
                        if( response.getString("weatherIcon").equals("13n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_17);
                        if( response.getString("weatherIcon").equals("50d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_18);
                        if( response.getString("weatherIcon").equals("50n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_19);
                        CustomPagerAdapter.lottieAnimationView_weather.playAnimation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cacheTemperature();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // A new queue is built from the static context on every call, so context must be set
        // before the first weather request.
        RequestQueue queue1 = Volley.newRequestQueue(context);
        queue1.add(jor1);
    }

    /**
     * Restores the last saved weather. It does nothing until a successful request has stored an
     * icon, or while the pager's temperature view does not exist.
     */
    public static void cacheTemperature(){
        if( sessionWeather.getUserDetails().get("KEY_ICON")  != null ){
            if(  CustomPagerAdapter.textView_suhu != null ) {
                CustomPagerAdapter.textView_suhu.setText((String) sessionWeather.getUserDetails().get("KEY_TEMPRATURE"));
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("01d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_1);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("01n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_2);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("02d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_3);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("02n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_4);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("03d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_5);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("03n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_6);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("04d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_7);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("04n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_8);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("09d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_9);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("09n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_10);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("10d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_11);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("10n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_12);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("11d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_13);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("11n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_14);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("131d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_15);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("13d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_16);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("13n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_17);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("50d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_18);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("50n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_19);
                CustomPagerAdapter.lottieAnimationView_weather.playAnimation();
            }
        }
    }

    /**
     * Requests one page of up to 115 surahs so the whole list comes back in a single call, then
     * looks up surah_id by its string id. No match, or a failed request, leaves the text
     * unchanged.
     */
    private void getAllSurah( TextView textView, String surah_id, String surahNumber ) {
        JSONObject postData = new JSONObject();
        String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";
        JsonObjectRequest jor1 = new JsonObjectRequest(Request.Method.GET, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray dataArray = new JSONArray( response.getString("hydra:member") );

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        if( dataObject.getString("id").equals(surah_id) ){
                            // The value "dashboard" selects the "Surah <name>" form. Any other
                            // value is appended after the name, e.g. "<name>, 3".
                            if( surahNumber.equals("dashboard") ) {
                                textView.setText("Surah " + dataObject.getString("name"));
                            }  else {
                                textView.setText(dataObject.getString("name") + ", " + surahNumber);
                            }
                            break;
                        }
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue queue1 = Volley.newRequestQueue(getContext());
        queue1.add(jor1);
    }

    /**
     * A profile JSON already saved in PreferenceManagerProfile takes precedence. The network is
     * only used when none is stored. Dashboard and saddah counts load after the profile in both
     * paths.
     */
    private void getProfile() {
        String token = (String)session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getActivity());
        if( session_profile.getUserDetails().get("KEY_JSON") == null ) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET,  Url.url_pelsavik_app+"users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The raw response is saved before parsing. Later calls therefore
                                // take the saved path even if this response fails to parse.
                                session_profile.createLoginSession(response);
                                JSONObject object = new JSONObject(response);
                                getProfileDetailsAPI(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // On the network path the counts load even when parsing failed. On the
                            // saved path a parse failure skips them.
                            getCountDashboard();
                            getCountSaddah();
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
                    Map<String, String> params = new HashMap<String, String>();
                    // The stored login token is sent with a "bearer " prefix.
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> postParam = new HashMap<String, String>();
                    return postParam;
                }
            };
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
            requestQueue.add(stringRequest);
        } else {
            String response = (String)session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject object = new JSONObject(response);
                getProfileDetailsAPI(object);
                getCountDashboard();
                getCountSaddah();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
