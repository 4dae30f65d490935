/*
 * Shows the direction of prayer on a rotating compass dial and lists nearby mosques for one
 * location. onCreateView finds the views, builds the calibration and loading dialogs and calls
 * getLocation, which takes a location from the saved session, from GPS, or from fixed fallback
 * coordinates. calculateQiblat computes the bearing, shows it and rebuilds the static compass,
 * whose azimuth callbacks rotate the dial through adjustArrow. getLocationDetails and
 * getListOfMasjid send parallel network requests that fill the location label and the mosque list,
 * and both write the same saved session. onResume starts the compass and applies the chosen
 * language's texts, and onStop stops it.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Adapter.MosqueAdapter;
import com.pelsavik.app.Class.Compass;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.MosqueClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerMosqueLocation;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReciterFragment extends Fragment {
    public ReciterFragment() {
    }

    /**
     * The dial that adjustArrow rotates. Each rotation ends at the heading of the qibla relative
     * to the phone.
     */
    ImageView imageView_qiblat;
    /**
     * The azimuth from the previous adjustArrow call, used as the start of the next animation. It
     * is 0 before the first reading, so the first turn starts from the qibla bearing itself.
     */
    private float currentAzimuth;
    TextView textView_location, textView_title, textView_title_2, textView_v_1, textView_v_2;
    TextView textView_degree, textView2;
    /**
     * The qibla bearing in degrees, normalised to 0 up to 360 by calculateQiblat. adjustArrow
     * offsets every dial angle by it and compares it with the rounded azimuth.
     */
    private float qiblatDarjah;
    public static Sensor mLight;
    public static SensorManager mSensorManager;
    /**
     * The hosting activity, captured in onCreateView. The refresh listener, the mosque request
     * queue and the prayer-times callback all use it instead of calling getActivity again.
     */
    Context settingCtx;
    /**
     * getListOfMasjid and getListOfMasjidCache replace both the list and its adapter on each load.
     * Entries from an earlier location therefore never mix with new ones.
     */
    private List<MosqueClass> mosqueList;
    private MosqueAdapter mosqueAdapter;
    RecyclerView rv;
    LoadingDialog loadingDialog;
    /**
     * Set back to 5000 after each non-empty mosque load. The empty-result toast also names a 5 KM
     * radius.
     */
    int radius = 5000;
    /**
     * Counts the vibration pulses given while the rounded azimuth matches the rounded bearing.
     * Starting at 1 allows seven pulses on the first alignment. Because a mismatch resets it to 0,
     * each later alignment allows eight pulses, one per matching reading.
     */
    int vibrateCount = 1;
    /**
     * Filled from the key response in getKey. It stays null until that request succeeds.
     */
    String apiKey;

    /**
     * Creates the fragment with the given arguments attached, so they survive when the fragment is
     * recreated.
     */
    public static Fragment newInstance(Bundle arguments) {
        ReciterFragment fragment = new ReciterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The root is not attached here because the fragment manager attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_reciter, container, false);
        // relative_bg is a static view of the host activity. It may not be set, so the null check
        // stops this screen from failing when it is missing.
        if (FragmentActivityKhas.relative_bg != null) {
            FragmentActivityKhas.relative_bg.setBackgroundColor(Color.parseColor("#623995"));
        }

        settingCtx = getActivity();

        textView_compass_status = root.findViewById(R.id.textView_compass_status);
        // The status message is shown only on devices without a compass feature. onResume repeats
        // this check and also starts the compass.
        if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            textView_compass_status.setVisibility(View.VISIBLE);
        } else {
            textView_compass_status.setVisibility(View.GONE);
        }


        // The refresh icon also lives statically in the host activity. Each fragment view that is
        // created installs its own listener on it, replacing the previous one.
        if (FragmentActivityKhas.icon_refresh_location != null) {
            FragmentActivityKhas.icon_refresh_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new tracker is made on every click. When location cannot be obtained, the
                    // click does nothing: unlike getLocationAsk, it shows no settings alert.
                    GpsTracker gpsTracker = new GpsTracker(settingCtx);
                    if (gpsTracker.canGetLocation()) {
                        // On refresh, GPS values are used as returned, including 0,0.
                        getListOfMasjid(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                        getLocationDetails(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                        calculateQiblat(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    }
                }
            });
        }

        // The calibration dialog is built once per view and kept in static fields, so that the
        // static accuracy listener can show or dismiss it. Its four text views are filled with
        // localised text in onResume.
        filterBuilderCalibrate = new AlertDialog.Builder(settingCtx, R.style.NewDialog);
        View mView = getLayoutInflater().inflate(R.layout.dialog_calibrate, null);
        filterBuilderCalibrate.setView(mView);
        calibrateDialog = filterBuilderCalibrate.create();
        calibrateDialog.setCancelable(true);
        textView_title = mView.findViewById(R.id.textView_title);
        textView_title_2 = mView.findViewById(R.id.textView_title_2);
        textView_v_1 = mView.findViewById(R.id.textView_v_1);
        textView_v_2 = mView.findViewById(R.id.textView_v_2);

        // The loading dialog is dismissed only when a mosque load returns at least one result. The
        // dialog is cancellable, so the user can close it.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);


        imageView_qiblat = root.findViewById(R.id.image_dial);
        textView_location = root.findViewById(R.id.textView_location);
        textView_degree = root.findViewById(R.id.textView_degree);
        textView2 = root.findViewById(R.id.textView2);
        rv = root.findViewById(R.id.rv);

        // Both fonts are loaded from the app's assets. This throws if the named file is not
        // packaged.
        Typeface myFont_a = Typeface.createFromAsset(getContext().getAssets(), "Avenir-Book-01.ttf");
        textView_location.setTypeface(myFont_a);
        textView2.setTypeface(myFont_a);

        Typeface myFont_b = Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf");
        textView_degree.setTypeface(myFont_b);

        // getLocation runs last because it writes to textView_location, textView_degree and rv,
        // which must already be found above.
        getLocation();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The feature check is repeated on every resume. The compass is started only when the
        // feature exists and setupCompass has already created one.
        if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            textView_compass_status.setVisibility(View.VISIBLE);
        } else {
            textView_compass_status.setVisibility(View.GONE);
            if (compass != null)
                compass.start();
        }

        // The texts are chosen by comparing the saved language code with each of six codes in
        // turn. A code that matches none leaves the texts from the layout and the calibration
        // dialog unchanged.
        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());

        // Each block sets the mosque heading, the no-compass message and the four calibration
        // dialog texts for one language.
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            textView2.setText(R.string.qiblah_nearest_mmosque_ms);
            textView_compass_status.setText("Kompas tidak tersedia pada peranti ini");
            textView_title.setText("Kalibrasi Kompas Anda Untuk Ketepatan");
            textView_title_2.setText("Condongkan dan gerakkan telefon anda 3 kali seperti ini:");
            textView_v_1.setText("Ketepatan kompas: ");
            textView_v_2.setText("RENDAH");
        }

        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            textView2.setText(R.string.qiblah_nearest_mmosque_en);
            textView_compass_status.setText("No compass available on this device");
            textView_title.setText("Calibrate Your Compass For Better Accuracy");
            textView_title_2.setText("Tilt and move your phone 3 times like this:");
            textView_v_1.setText("Compass accuracy: ");
            textView_v_2.setText("LOW");
        }

        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            textView2.setText(R.string.qiblah_nearest_mmosque_ar);
            textView_compass_status.setText("لا توجد بوصلة متاحة على هذا الجهاز");
            textView_title.setText("معايرة البوصلة الخاصة بك لتحسين دقتها");
            textView_title_2.setText("قم بإمالة هاتفك وحركه 3 مرات كما يلي:");
            textView_v_1.setText("دقة البوصلة: ");
            textView_v_2.setText("قليل");
        }

        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            textView2.setText(R.string.qiblah_nearest_mmosque_id);
            textView_compass_status.setText("Tidak ada kompas yang tersedia di perangkat ini");
            textView_title.setText("Kalibrasi Kompas Anda Untuk Akurasi");
            textView_title_2.setText("Miringkan dan gerakkan ponsel Anda 3 kali sebagai berikut:");
            textView_v_1.setText("Akurasi kompas: ");
            textView_v_2.setText("RENDAH");
        }

        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            textView2.setText(R.string.qiblah_nearest_mmosque_ta);
            textView_compass_status.setText("இந்த சாதனத்தில் திசைகாட்டி எதுவும் கிடைக்கவில்லை");
            textView_title.setText("உங்கள் திசைகாட்டி அளவீடு");
            textView_title_2.setText("பின்வருமாறு உங்கள் தொலைபேசியை 3 முறை சாய்த்து நகர்த்தவும்:");
            textView_v_1.setText("திசைகாட்டி துல்லியம்: ");
            textView_v_2.setText("குறைந்த");
        }

        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            textView2.setText(R.string.qiblah_nearest_mmosque_tk);
            textView_compass_status.setText("Bu cihazda pusula yok");
            textView_title.setText("Pusulayı daha iyi doğruluk için kalibre edin");
            textView_title_2.setText("Telefonunuzu aşağıdaki gibi 3 kez eğin ve hareket ettirin:");
            textView_v_1.setText("Pusula doğruluğu: ");
            textView_v_2.setText("Düşük");
        }

        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            textView2.setText(R.string.qiblah_nearest_mmosque_zh);
            textView_compass_status.setText("该设备上没有指南针");
            textView_title.setText("校准您的指南针以获得更好的准确性");
            textView_title_2.setText("倾斜并移动手机3次，如下所示：");
            textView_v_1.setText("指南针精度： ");
            textView_v_2.setText("低的");
        }
    }

    @Override
    public void onStop() {
        // Stopping here ends compass readings while the screen is hidden. onResume starts the same
        // static compass again.
        super.onStop();
        if (compass != null)
            compass.stop();
    }

    /**
     * Unlike getLocation, this ignores the saved session. A 0,0 fix is reported with a toast
     * instead of falling back, and disabled location opens the tracker's settings alert.
     */
    public void getLocationAsk() {
        GpsTracker gpsTracker = new GpsTracker(getActivity());
        if (gpsTracker.canGetLocation()) {
            if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {
                Toast.makeText(getActivity(), "Unable to get GPS position", Toast.LENGTH_SHORT).show();
            } else {
                calculateQiblat(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                getLocationDetails(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                getListOfMasjid(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            }
        } else {
            gpsTracker.showSettingsAlert();
        }
    }

    /**
     * Picks the location source. With no saved address it uses GPS, and a 0,0 fix or no location
     * access falls back to fixed coordinates; all three network-backed calls then run. With a
     * saved address nothing is fetched: the label, qibla and mosque list all come from the
     * session.
     */
    public void getLocation() {
        PreferenceManagerMosqueLocation mosque_location_session = new PreferenceManagerMosqueLocation(getActivity());
        // The session is treated as empty only when KEY_ADDRESS is null. Having an address is
        // taken to mean that the coordinates and details were saved together with it.
        if (mosque_location_session.getUserDetails().get("KEY_ADDRESS") == null) {
            GpsTracker gpsTracker = new GpsTracker(getActivity());
            if (gpsTracker.canGetLocation()) {
                if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {
                    calculateQiblat(3.17082, 101.702187);
                    getLocationDetails(3.17082, 101.702187);
                    getListOfMasjid(3.17082, 101.702187);
                } else {
                    calculateQiblat(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    getLocationDetails(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    getListOfMasjid(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                }
            } else {
                calculateQiblat(3.17082, 101.702187);
                getLocationDetails(3.17082, 101.702187);
                getListOfMasjid(3.17082, 101.702187);
            }
        } else {
            // The latitude and longitude were stored as String.valueOf of doubles, so parseDouble
            // turns them back into the same values.
            String KEY_ADDRESS = mosque_location_session.getUserDetails().get("KEY_ADDRESS");
            String KEY_LATITUDE = mosque_location_session.getUserDetails().get("KEY_LATITUDE");
            String KEY_LONGITUDE = mosque_location_session.getUserDetails().get("KEY_LONGITUDE");
            try {
                // KEY_DETAILS holds the whole raw places response that getListOfMasjid saved. If
                // it does not parse, the catch below skips setting the label, the qibla and the
                // list.
                JSONObject object = new JSONObject(mosque_location_session.getUserDetails().get("KEY_DETAILS"));
                textView_location.setText(KEY_ADDRESS);
                calculateQiblat(Double.parseDouble(KEY_LATITUDE), Double.parseDouble(KEY_LONGITUDE));
                getListOfMasjidCache(object, KEY_LATITUDE, KEY_LONGITUDE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Asks the prayer-times endpoint for today's times at these coordinates and takes the location
     * label from the reply. The coordinates are sent as one parameter joined by an encoded comma
     * and space, and the date is formatted year-month-day. When the request fails, the label keeps
     * its earlier text.
     */
    private void getLocationDetails(final double latitude, final double longitude) {
        DateFormat df_ = new SimpleDateFormat("yyyy-MM-dd");
        String a = df_.format(Calendar.getInstance().getTime());

        JSONObject params = new JSONObject();

        JsonObjectRequest jsonBodyObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" + latitude +
                        "%2C%20" + longitude + "&period=today&date="+a,
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The reply's hydra:member array is read as JSON text. Each element
                            // overwrites the label with its location and country, so the last
                            // element wins, and an empty array leaves the label as it was.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            String currentDateandTime = sdf.format(new Date());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                textView_location.setText(object.getString("location")
                                        +", "+object.getString("country"));
                            }
                            // The mosque reply may have come first and saved these coordinates
                            // with the label shown before, so they are saved again with this one.
                            PreferenceManagerMosqueLocation mosque_location_session = new PreferenceManagerMosqueLocation(settingCtx);
                            // The values are compared as strings. This works because both sides
                            // come from String.valueOf on the same doubles, for example 3.5
                            // becomes "3.5" on both sides.
                            if (String.valueOf(latitude).equals(mosque_location_session.getUserDetails().get("KEY_LATITUDE"))
                                    && String.valueOf(longitude).equals(mosque_location_session.getUserDetails().get("KEY_LONGITUDE"))) {
                                // The saved mosque details are written back unchanged; only the
                                // address text changes.
                                mosque_location_session.createLoginSession(textView_location.getText().toString(), String.valueOf(latitude), String.valueOf(longitude), mosque_location_session.getUserDetails().get("KEY_DETAILS"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        // The request goes on the queue shared through ShareClass. Its callbacks run on the main
        // thread, which is why they can set views directly.
        ShareClass.getRequestQueue(getActivity()).add(jsonBodyObjectRequest);
    }


    /**
     * Posts to the key endpoint and stores the GOOGLE_ANDROID_KEY_LINE field of the JSON reply in
     * apiKey. A failed request or malformed reply leaves apiKey unchanged. The latitude and
     * longitude parameters are not used in the body.
     */
    private void getKey(final double latitude, final double longitude) {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik + "www.keyserver.example/app/app-google-key",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonBodyResponse = new JSONObject(response);
                            apiKey = jsonBodyResponse.getString("GOOGLE_ANDROID_KEY_LINE");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ) {
        };

        // The timeout is 50000 ms, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue queue = ShareClass.getRequestQueue(getActivity());
        queue.add(stringRequest);
    }


    /**
     * Rebuilds the mosque list from a saved places response, using the same parsing as
     * getListOfMasjid. The expected shape is results, then hydra:member, then each entry's name,
     * vicinity and geometry.location lat and lng. Distances are measured from the saved
     * coordinates. The session is then saved again with the label shown at that moment.
     */
    private void getListOfMasjidCache(JSONObject jsonResponse, String latitude, String longitude) {

        rv.setNestedScrollingEnabled(false);
        mosqueList = new ArrayList<>();
        mosqueAdapter = new MosqueAdapter(mosqueList, getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mosqueAdapter);

        try {

            JSONObject mosque_results_ = new JSONObject(jsonResponse.getString("results"));

            JSONArray results = new JSONArray(mosque_results_.getString("hydra:member"));

            // When there are no results, only a toast is shown. The loading dialog stays open and
            // the session is not rewritten.
            if (results.length() == 0) {
                Toast.makeText(getContext(), "No nearest mosque within " + "5 KM radius ", Toast.LENGTH_LONG).show();

            } else {

                loadingDialog.dismiss();

                for (int l = 0; l < results.length(); l++) {
                    JSONObject location = results.getJSONObject(l);
                    // geometry and its location are read as strings and parsed again, so they may
                    // arrive either as nested objects or as JSON text.
                    JSONObject geometry = new JSONObject(location.getString("geometry"));
                    JSONObject geometry2 = new JSONObject(geometry.getString("location"));
                    MosqueClass clMosque = new MosqueClass(
                            location.getString("name"),
                            location.getString("vicinity"),
                            String.valueOf(getKmFromLatLong(Float.parseFloat(String.valueOf(latitude)),
                                    Float.parseFloat(String.valueOf(longitude)),
                                    Float.parseFloat(geometry2.getString("lat")),
                                    Float.parseFloat(geometry2.getString("lng")))),
                            geometry2.getString("lat"),
                            geometry2.getString("lng")
                    );
                    mosqueList.add(clMosque);

                    //Sort Area By ASC
                    Collections.sort(mosqueList, new Comparator<MosqueClass>() {
                        @Override
                        public int compare(MosqueClass lhs, MosqueClass rhs) {
                            return lhs.getDistance().compareTo(rhs.getDistance());
                        }
                    });
                }
                // The adapter is notified once, after the whole list has been built.
                mosqueAdapter.notifyDataSetChanged();
                radius = 5000;
                PreferenceManagerMosqueLocation mosque_location_session = new PreferenceManagerMosqueLocation(getActivity());
                mosque_location_session.createLoginSession(textView_location.getText().toString()
                        , String.valueOf(latitude), String.valueOf(longitude), jsonResponse.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches mosques near the coordinates, ranked by distance, from the places endpoint. The list
     * and its adapter are reset first, so the old entries disappear as soon as the request is
     * sent. The reply is parsed like the cached one, then saved whole, with the coordinates and
     * the current label, for later getLocation calls.
     */
    private void getListOfMasjid(final double latitude, final double longitude) {

        rv.setNestedScrollingEnabled(false);
        mosqueList = new ArrayList<>();
        mosqueAdapter = new MosqueAdapter(mosqueList, getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mosqueAdapter);

        final StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Url.url_pelsavik + "places/nearby?location=" +
                        latitude +
                        "%2C" +
                        longitude +
                        "&rankby=distance&type=mosque",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left this screen before the reply came.
                        if (!isAdded()) return;
                        try {

                            JSONObject jsonBodyResponse = new JSONObject(response);
                            JSONObject mosque_results_ = new JSONObject(jsonBodyResponse.getString("results"));
                            JSONArray results = new JSONArray(mosque_results_.getString("hydra:member"));

                            // An empty result shows only a toast. The loading dialog stays open,
                            // and the earlier session is kept.
                            if (results.length() == 0) {

                                Toast.makeText(getContext(), "No nearest mosque within " + "5 KM radius ", Toast.LENGTH_LONG).show();

                            } else {
                                loadingDialog.dismiss();


                                for (int l = 0; l < results.length(); l++) {
                                    JSONObject location = results.getJSONObject(l);
                                    JSONObject geometry = new JSONObject(location.getString("geometry"));
                                    JSONObject geometry2 = new JSONObject(geometry.getString("location"));

                                    MosqueClass clMosque = new MosqueClass(
                                            location.getString("name"),
                                            location.getString("vicinity"),
                                            String.valueOf(getKmFromLatLong(Float.parseFloat(String.valueOf(latitude)),
                                                    Float.parseFloat(String.valueOf(longitude)),
                                                    Float.parseFloat(geometry2.getString("lat")),
                                                    Float.parseFloat(geometry2.getString("lng")))),
                                            geometry2.getString("lat"),
                                            geometry2.getString("lng")
                                    );
                                    mosqueList.add(clMosque);

                                    //Sort Area By ASC
                                    Collections.sort(mosqueList, new Comparator<MosqueClass>() {
                                        @Override
                                        public int compare(MosqueClass lhs, MosqueClass rhs) {
                                            return lhs.getDistance().compareTo(rhs.getDistance());
                                        }
                                    });
                                }
                                mosqueAdapter.notifyDataSetChanged();
                                radius = 5000;
                                // The address saved is whatever textView_location shows when this
                                // response arrives. getLocationDetails runs in parallel, so that
                                // text can still be the earlier label; its reply then saves its own
                                // label over it. The whole raw response is stored as KEY_DETAILS for
                                // getListOfMasjidCache.
                                PreferenceManagerMosqueLocation mosque_location_session = new PreferenceManagerMosqueLocation(getActivity());
                                // The coordinates are saved as String.valueOf text.
                                // getLocationDetails compares against exactly this form before it
                                // saves its own label.
                                mosque_location_session.createLoginSession(textView_location.getText().toString(), String.valueOf(latitude), String.valueOf(longitude), jsonBodyResponse.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
        };

        // The timeout is 50 seconds, with Volley's default retries and backoff.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // This uses the context captured in onCreateView, because the request may be built from
        // the refresh listener.
        RequestQueue queue = ShareClass.getRequestQueue(settingCtx);
        queue.add(stringRequest);

    }

    // Spherical law of cosines
    public static double getKmFromLatLong(double lat1, double lng1, double lat2, double lng2) {
        final int EARTH_RADIUS = 6371;
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double lngDistance = Math.toRadians(lng2 - lng1);
        // kilometers
        return Math.acos(Math.sin(lat1Rad) * Math.sin(lat2Rad)
                + Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.cos(lngDistance)) * EARTH_RADIUS;
    }

    /**
     * Reverse-geocodes with the device locale and asks for at most one result. It returns
     * "locality, admin area" from the first address, or an empty string when there is no result or
     * any exception is thrown, such as an I/O failure in the geocoder.
     */
    private String getAddress(double lat, double lng) {
        String address = "";
        try {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                if (addresses.size() > 0) {
                    String addres_one = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();

                    address = city + ", " + state;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * A single compass shared by every instance of this fragment. setupCompass replaces it, and
     * onResume and onStop start and stop whichever one is current.
     */
    public static Compass compass;
    /**
     * Kept static so that one view instance is reachable from both onCreateView and onResume.
     */
    public static TextView textView_compass_status;

    /**
     * Static so that the static accuracy listener can reach the dialog. Each onCreateView replaces
     * both the builder and the dialog.
     */
    public static AlertDialog.Builder filterBuilderCalibrate;
    public static AlertDialog calibrateDialog;

    /**
     * The compass it replaces is stopped. The new one is stopped straight away so that readings
     * begin only once onResume calls start, or at once when the fragment is already resumed (a
     * location refresh). Every azimuth it reports turns the dial through adjustArrow.
     */
    private void setupCompass() {
        if (compass != null)
            compass.stop();
        compass = new Compass(getActivity());
        compass.stop();

        Compass.CompassListener compassListener = new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(final float azimuth) {
                adjustArrow(azimuth);
            }
        };
        compass.setListener(compassListener);
        // Starting also requires the compass feature, which matches the check in onResume.
        if (isResumed() && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
            compass.start();

    }

    /**
     * Maps sensor accuracy changes to the calibration dialog: low or unreliable accuracy shows it,
     * medium or high dismisses it, and any other value does nothing. onCreateView must have
     * created calibrateDialog before the first callback, because the listener uses the static
     * field directly.
     */
    public static SensorEventListener mLightSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
            switch (i) {
                case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                    calibrateDialog.dismiss();
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                    calibrateDialog.show();
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                    calibrateDialog.dismiss();
                    break;
                case SensorManager.SENSOR_STATUS_UNRELIABLE:
                    calibrateDialog.show();
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Turns the dial from the last reading to the new one and gives haptic feedback while the
     * phone points at the qibla. It runs on every azimuth the compass reports, and it reads and
     * updates currentAzimuth and vibrateCount.
     */
    private void adjustArrow(float azimuth) {
        final float rotateDegree = -currentAzimuth + qiblatDarjah;

        // The animation runs from the previous azimuth offset by the qibla bearing to the new one
        // offset the same way, so the dial turns opposite to the phone. Example: previous azimuth
        // 10, qibla 290, new azimuth 20 gives a turn from 280 to 270. currentAzimuth must be read
        // before it is overwritten on the next line.
        Animation an = new RotateAnimation(rotateDegree, -azimuth + qiblatDarjah, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        currentAzimuth = azimuth;
        // Matching is done on whole degrees. Example: an azimuth of 289.6 and a bearing of 290.4
        // both round to 290 and count as aligned, while 289.4 rounds to 289 and does not.
        int roundDegree = Math.round(azimuth);
        int roundQiblatDegree = Math.round(qiblatDarjah);

        if (roundDegree == roundQiblatDegree) {
            // Pulses stop once the count reaches 8. The highlight colour set below stays until a
            // mismatch resets the count and the colour.
            if (vibrateCount < 8) {
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Each pulse is a 100 ms one-shot. The amplitude -1 is
                    // VibrationEffect.DEFAULT_AMPLITUDE. Older releases use the duration-only
                    // call.
                    v.vibrate(VibrationEffect.createOneShot(100, -1));
                } else {
                    v.vibrate(100);
                }
                textView_degree.setTextColor(Color.parseColor("#FFC500"));
                vibrateCount++;
            }

        } else {
            vibrateCount = 0;
            textView_degree.setTextColor(Color.parseColor("#A990DD"));
        }

        // fillAfter keeps the dial at its end angle after the 500 ms animation. The next animation
        // starts from that angle, which is computed from the saved currentAzimuth.
        an.setDuration(500);
        an.setRepeatCount(0);
        an.setFillAfter(true);
        imageView_qiblat.startAnimation(an);
    }

    /**
     * Works out the bearing from the given point to a fixed destination, shows it in whole
     * degrees, and sets the compass up again. Every location path calls this, so the dial always
     * uses the latest bearing.
     */
    private void calculateQiblat(double latitude, double longitude) {

        // create and fill in the values of Location class
        Location yourLocation = new Location("service Provider");
        yourLocation.setLongitude(longitude);
        yourLocation.setLatitude(latitude);
        // create and fill in the values of Location class of Mecca
        Location destinationLocation = new Location("service Provider");
        destinationLocation.setLatitude(21.4225);
        destinationLocation.setLongitude(39.8262);
        // find the angle that we need to turn
        qiblatDarjah = yourLocation.bearingTo(destinationLocation);
        // adjust to 360
        if (qiblatDarjah < 0) {
            qiblatDarjah += 360;
        }
        // The shown value is rounded and followed by a degree sign. For example, 292.6 is shown as
        // "293°".
        textView_degree.setText(String.valueOf(Math.round(qiblatDarjah)) + '\u00B0' + "");
        // Each qibla calculation replaces the static compass with a new one, which starts reading
        // in onResume, or at once if the fragment is already resumed.
        setupCompass();
    }

}
