/*
 * Shows the next prayer with its time and a live countdown, a swipeable list of daily times,
 * weather, the place name, an optional banner and an azan preview dialog. onCreateView keeps its
 * views and context in static fields so the static loaders, Volley callbacks and timer can reach
 * them, then calls getAdds and getLocation. getLocation fetches today's times and a sixty-day list
 * for the stored coordinates, or reads them from the preference caches those fetches fill. Today's
 * times go through ordered checks that pick the first prayer still ahead and restart the one
 * shared timer cdt. When it ends it advances current_prayer and calls getLocation again, so the
 * page keeps cycling.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Settings.SettingsActivity;
import com.pelsavik.app.Activity.SplashScreen;
import com.pelsavik.app.Activity.Widget.NewAppWidget;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignLarge;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignNormal;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignSmall;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidgetSmall;
import com.pelsavik.app.Adapter.WaktuSolatAdapter;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.SnapHelperOneByOne;
import com.pelsavik.app.Class.WaktuSolatClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerAzan;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatToday;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.BootBroadcastReceiverV2;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in static fields shared by every instance. Each onCreateView points them at its
 * own views and context, so callbacks and timers started under an earlier instance write to the
 * newest views once that creation has run.
 */
public class PrayerFragment extends Fragment {

    /**
     * Views are static so that static methods, Volley listeners and the countdown can update them.
     * onCreateView reassigns each of these three on every creation.
     */
    public static ImageView imageView_logo,imageView_bg2,imageView_transparent;
    /**
     * The prayer name, prayer time, countdown and place labels are written by the prayer checks,
     * the countdown ticks and the list loaders. The two banner titles are written by getAdds.
     */
    public static TextView textView_title_ads_campaign,textView_title_ads,textView_which_prayer,textView_time_prayer,textView_countdown,textView_location;
    /**
     * Horizontal day list. The two list loaders give it a new layout manager and adapter each time
     * they run.
     */
    public static RecyclerView recyclerView;
    /**
     * Day cards for the list. getWaktuSolatBasedOnLatLng and getWaktuSolatCache each replace it
     * with a new list before filling it, one entry per day in the order the array gives them.
     */
    public static List<WaktuSolatClass> menuList;
    /**
     * Adapter over menuList, replaced together with the list. It stays null until one of the list
     * loaders has run, which is why onResume and the today loader check it before use.
     */
    public static WaktuSolatAdapter mAdapter;
    /**
     * Today's-times cache. getWaktuSolatBasedOnLatLngToday writes the fetched array under
     * KEY_STATUS and getWaktuSolatTodayCache reads it back. getLocation uses whether KEY_STATUS is
     * set to choose between fetching and reading.
     */
    public static PreferenceManagerWaktuSolatToday sessionWaktuSolat;
    PreferenceLocation sesionLocation;
    /**
     * Stored location, reread by getLocation on each call, so newly stored coordinates take effect
     * on the next call.
     */
    public static PreferenceLocation sessionLoction;
    /**
     * Weather animation. getWeather picks its raw Lottie file from the icon code and starts it.
     */
    public static LottieAnimationView lottieAnimationView_weather;
    /**
     * Calculation-method label, set from the method field of each day the list loaders read.
     */
    public static TextView textView_method_value,button_donate_adss;
    TextView textView_metohd;
    /**
     * Key of the prayer now shown: subuh, syuruk, dhuha, zohor, asar, maghrib or isha. The
     * selection checks and the countdown ends write it, and onResume and the bar-colour blocks
     * read it. It is empty until the first selection.
     */
    public static String current_prayer = "";
    public static GpsTracker gpsTracker;
    public static LoadingDialog loadingDialog;
    LinearLayout linear_one,linear_two;
    /**
     * Banner button. getAdds gives it the rounded accent background and a click listener.
     */
    public static LinearLayout button_donate_ads;
    /**
     * Rebuilt each time dialogAzan runs. The pick listeners dismiss azanDialog through this field,
     * so it must hold the dialog just shown.
     */
    AlertDialog.Builder azanBuilder;
    AlertDialog azanDialog;
    /**
     * Current year as text, set in onCreateView. start_date and end_date are built from it.
     */
    public static String year;
    public static String start_date;
    public static String end_date;
    /**
     * Device date as yyyy-MM-dd, fixed at the latest onCreateView. The sixty-day request uses it
     * as its start date, and both list loaders scroll to the card whose date matches it.
     */
    public static String today_date;
    /**
     * Instance field, null until onCreateView sets it, which is why updateAzanImage checks it
     * before use.
     */
    ImageView imageView_azan_reciter;
    /**
     * Play state of the five previews in dialogAzan, one flag per row. A true flag means that
     * row's player was started, so its next tap stops it. Each play tap clears the other four
     * flags first, so at most one is true at a time.
     */
    boolean status_1;
    boolean status_2;
    boolean status3;
    boolean status4;
    boolean status5 = false;
    /**
     * relative_hide and linear_hide are shown and hidden together by getAdds, so the banner image
     * and its panel always appear as a pair.
     */
    public static RelativeLayout relative_hide;
    public static LinearLayout linear_hide;
    public static ImageView imageAds;
    public static ScrollView scroll_view;
    /**
     * Rounded accent drawable, rebuilt by getAdds and by onResume. The same instance is set on
     * both the button and the panel.
     */
    public static GradientDrawable shape;
    /**
     * Accent colour text from the last banner, kept so onResume can rebuild the rounded
     * background. Empty means no banner colour has been accepted yet.
     */
    public static String cahche_color = "";
    /**
     * Device date as yyyy-MM-dd from the latest onCreateView. It is stored beside the sixty-day
     * list so getLocation can tell whether the cached list is from today.
     */
    public static String current_date;
    /**
     * Index of the subuh background picked last. 0 means the bundled bg_subuh, and a value n above
     * 0 means file z_subuh_bg_vn.png was tried. It starts at -1, and only the syuruk, dhuha and
     * next-day paths draw a new value. The bar-colour blocks read it.
     */
    public static int rndInt = -1;

    /**
     * Latest weather values. Each day card copies them when it is built, and these are the
     * starting values until getWeather gets a response.
     */
    public static String temperatureUnit = " °";
    public static String weather = "29";
    /**
     * One-element array holding the bundled fallback background. It is refilled just before each
     * subuh-image choice reads it.
     */
    public static int[] res;

    public static String weatherDescription;

    /**
     * Creates the fragment with the given bundle attached through setArguments. Nothing in this
     * class reads those arguments back.
     */
    public static Fragment newInstance(Bundle args) {
        PrayerFragment fragment = new PrayerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Preview players, one per reciter row. Each azanN releases the old player and assigns a new
     * one, and the dismiss listener stops any that exist.
     */
    MediaPlayer satu,dua,tiga,empat,lima;
    LocationManager locationManager;
    /**
     * Whether the banner is showing, as yes or no. getAdds sets it in the same step as the
     * visibility.
     */
    public static String ada_x_banner = "no";
    /**
     * Context from the latest onCreateView. The static loaders and callbacks build their
     * preferences and requests from it, so it must be set before any of them runs.
     */
    public static Context prayerFrgmntCtx;
    /**
     * Hosting activity of the latest creation, stored before anything else in onCreateView.
     */
    public static Activity activity;
    /**
     * The single countdown. Each countdown method cancels the timer held here before storing and
     * starting a new one, so only one ticks at a time.
     */
    public static CountDownTimer cdt;
    public static String nextDayHijriDate = "";

    /**
     * Inflates the page and, on every creation, wires views, fonts, dates and listeners,
     * then requests the banner.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored first so any code reaching the static activity during setup sees this creation's
        // host.
        activity = getActivity();

        // Inflated without attaching. The fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_prayer, container, false);
        // Setup runs on every creation, including one with restored state, so the static fields
        // always point at the views of this creation.
        {

            // Formatted in the device's default zone. The same pattern is used by the cache-date
            // check in getLocation, so the two compare as plain strings.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            current_date = df.format(new Date());

            // Asks for coarse and fine location with request code 1 on each creation. This class
            // does not override the permission callback, and the loaders work from stored
            // coordinates, not from a fresh fix.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);

            // Must be set before getAdds and getLocation run at the end of this block, because
            // both build their preferences and requests from it.
            prayerFrgmntCtx = getContext();


            // The page's outer scroll view. The day list inside it has nested scrolling turned off
            // by the list loaders.
            scroll_view  = v.findViewById(R.id.scroll_view);
            sesionLocation = new PreferenceLocation(getActivity());

            // The dialog window gets a transparent background, so only the dialog's own layout is
            // drawn. It is cancelable, so back dismisses it.
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCancelable(true);

            // Banner views. getAdds later fills their image, texts and colours, or hides the two
            // containers.
            relative_hide = v.findViewById(R.id.relative_hide);
            linear_hide = v.findViewById(R.id.linear_hide);
            imageAds = v.findViewById(R.id.imageAds);
            textView_title_ads_campaign = v.findViewById(R.id.textView_title_ads_campaign);
            textView_title_ads = v.findViewById(R.id.textView_title_ads);
            button_donate_ads = v.findViewById(R.id.button_donate_ads);
            button_donate_adss = v.findViewById(R.id.button_donate_adss);
            // The reciter image button, filled by updateAzanImage in onResume and by the pick
            // listeners in dialogAzan.
            imageView_azan_reciter = v.findViewById(R.id.imageView_azan_reciter);
            textView_which_prayer = v.findViewById(R.id.textView_which_prayer);
            textView_time_prayer = v.findViewById(R.id.textView_time_prayer);
            textView_countdown = v.findViewById(R.id.textView_countdown);
            textView_location = v.findViewById(R.id.textView_location);
            // Prayer icon and the two background layers. The selection checks set the icon and
            // imageView_bg2.
            imageView_logo = v.findViewById(R.id.imageView_logo);
            recyclerView = v.findViewById(R.id.recyclerView);
            linear_one = v.findViewById(R.id.linear_one);
            linear_two = v.findViewById(R.id.linear_two);
            imageView_bg2 = v.findViewById(R.id.imageView_bg2);
            imageView_transparent = v.findViewById(R.id.imageView_transparent);

            // Method label views. textView_metohd is the fixed title and textView_method_value is
            // filled from the day lists.
            lottieAnimationView_weather = v.findViewById(R.id.lottieAnimationView_weather);
            textView_method_value = v.findViewById(R.id.textView_method_value);
            textView_metohd = v.findViewById(R.id.textView_metohd);


            // Tapping the reciter picture opens the preview-and-pick dialog.
            imageView_azan_reciter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogAzan();
                }
            });
            // Three faces are loaded from the app's assets. The roman face is used for the prayer
            // name and time, the book face for the countdown, place and method value, and the
            // black face for the method title.
            final Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(),"Avenir-Roman-12.ttf");
            textView_which_prayer.setTypeface(myTypeface);
            textView_time_prayer.setTypeface(myTypeface);

            // The book face is reused for the method value below, so one Typeface object serves
            // three views.
            final Typeface myTypeface2 = Typeface.createFromAsset(getContext().getAssets(),"Avenir-Book-01.ttf");
            textView_countdown.setTypeface(myTypeface2);
            textView_location.setTypeface(myTypeface2);

            final Typeface myTypeface3 = Typeface.createFromAsset(getContext().getAssets(),"Avenir-Black-03.ttf");
            textView_metohd.setTypeface(myTypeface3);
            textView_method_value.setTypeface(myTypeface2);


            // start_date and end_date span the current year, from the year text plus -01-01 to the
            // year text plus -12-31.
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            start_date = year+"-01-01";
            end_date = year+"-12-31";

            // Fixed at creation. The sixty-day request and the scroll-to-today logic both use this
            // value, not the date at the time they run.
            DateFormat df_today = new SimpleDateFormat("yyyy-MM-dd");
            today_date = df_today.format(new Date());


            // Attaches SnapHelperOneByOne to the day list once per creation.
            SnapHelperOneByOne snapHelperOneByOne = new SnapHelperOneByOne();
            snapHelperOneByOne.attachToRecyclerView(recyclerView);


            // The settings and refresh icons live in MainActivityV2. Their listeners are set again
            // on each creation, so they use this creation's activity and context.
            MainActivityV2.icon_settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens SettingsActivity with the extra hide=settings, then applies a
                    // slide-in-from-right transition.
                    Intent menuIntent = new Intent(getActivity(), SettingsActivity.class);
                    menuIntent.putExtra("hide","settings");
                    startActivity(menuIntent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            });

            // Refresh takes a new fix and hands it to SettingFragment's time-zone lookup.
            MainActivityV2.icon_refresh_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new GpsTracker is made on each tap. canGetLocation false leads to the
                    // settings prompt instead of a reading.
                    GpsTracker gps = new GpsTracker(getContext());
                    if (gps.canGetLocation()) {
                        double lat = gps.getLatitude();
                        double lng = gps.getLongitude();
                        // A reading of exactly 0,0 counts as no fix, and only a short toast is
                        // shown.
                        if (lat == 0 && lng == 0) {
                            Toast.makeText(getActivity(), "cannot find location, Please try again ", Toast.LENGTH_SHORT).show();
                        } else {
                            // The device's default zone ID is passed along with the coordinates
                            // and the label to update.
                            TimeZone tz = TimeZone.getDefault();
                            // Turns SettingFragment's automatic-location switch on and hides its
                            // manual section before the lookup starts.
                            SettingFragment.switch_location.setChecked(true);
                            SettingFragment.linear_location.setVisibility(View.GONE);
                            SettingFragment.getTImeZone(lat,lng,null,SettingFragment.textView_location_automatic,tz.getID());
                        }
                    } else {
                        // GPS or network is not enabled: ask the user to enable it in settings
                        gps.showSettingsAlert();
                    }
                }
            });

            // getAdds throws only while building the request body. That is rethrown unchecked, so
            // a failure there ends creation.
            try {
                getAdds();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // Loads the times for the stored location once the views above are in place.
            getLocation();

        }
        return v;
    }


    /**
     * True only when the whole text parses as a JSON object. An array text or plain text gives
     * false, and getAdds skips such responses.
     */
    public static boolean isValid(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * Requests the banner for the stored language and shows or hides it. prayerFrgmntCtx must
     * already be set; onCreateView assigns it before calling this. Requests go through the app's
     * one RequestQueue.
     */
    public static void getAdds() throws JSONException {
        // The request body is a JSON object with one lang field holding the stored language code.
        // getBody sends it as UTF-8 bytes.
        JSONObject jsonBody_two = new JSONObject();
        PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
        jsonBody_two.put("lang", language_session.getUserDetails().get("KEY_LANGUAGE"));
        final String requestBody_two = jsonBody_two.toString();
        // POST to the general/prayer-time-ads path of the integration base URL in Url. The
        // listener below runs later on the main thread.
        StringRequest r = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api+"general/prayer-time-ads", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A response that is not a JSON object is ignored, and the banner stays as it was.
                if (isValid(response) == true) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Without a data key nothing changes. A JSON null in data reads back
                        // through getString as the text null, which hides the banner.
                        if (obj.has("data")) {
                            if (obj.getString("data").equals("null")) {
                                relative_hide.setVisibility(View.GONE);
                                linear_hide.setVisibility(View.GONE);
                                ada_x_banner = "no";
                            } else {
                                // data is read as text and parsed again, so it must itself be a
                                // JSON object. Any other value throws JSONException, which is
                                // handled below.
                                JSONObject obj2 = new JSONObject(obj.getString("data"));
                                // The presence of bg_image alone decides whether the banner shows.
                                // title, type, button_title, text_accent_color and accent_color
                                // are then required; a missing one throws and is caught
                                // below.
                                if (obj2.has("bg_image")) {

                                    relative_hide.setVisibility(View.VISIBLE);
                                    linear_hide.setVisibility(View.VISIBLE);
                                    // Set together with the two visibilities so other code can
                                    // check the flag instead of the views.
                                    ada_x_banner = "yes";

                                    // Picasso loads the image into imageAds asynchronously, so the
                                    // picture may appear after the texts.
                                    Picasso.get().load(obj2.getString("bg_image")).into(imageAds);
                                    textView_title_ads_campaign.setText(obj2.getString("title"));
                                    String card_type = obj2.getString("type");
                                    // The type is shown with its first letter upper-cased and the
                                    // rest lower-cased, so cAMPAIGN becomes Campaign.
                                    String card_types = Character.toUpperCase(card_type.charAt(0)) + card_type.substring(1).toLowerCase();
                                    textView_title_ads.setText(card_types);
                                    // The button text comes from button_title. The three text
                                    // colours below all use text_accent_color.
                                    button_donate_adss.setText(obj2.getString("button_title"));
                                    // Color.parseColor accepts #RRGGBB, #AARRGGBB or a named
                                    // colour. Anything else throws IllegalArgumentException, which
                                    // the catch below also handles.
                                    textView_title_ads_campaign.setTextColor(Color.parseColor(obj2.getString("text_accent_color")));
                                    textView_title_ads.setTextColor(Color.parseColor(obj2.getString("text_accent_color")));
                                    button_donate_adss.setTextColor(Color.parseColor(obj2.getString("text_accent_color")));


                                    // One rounded drawable with a 10-pixel corner radius is shared
                                    // by the button and the banner panel.
                                    shape = new GradientDrawable();
                                    shape.setCornerRadius(10);
                                    shape.setColor(Color.parseColor(obj2.getString("accent_color")));
                                    // Stored only after the parse above accepted it, so onResume's
                                    // parseColor always gets a value that has already parsed once.
                                    cahche_color = obj2.getString("accent_color");
                                    button_donate_ads.setBackground(shape);
                                    linear_hide.setBackground(shape);

                                    // The banner button opens MainActivityV2's membership
                                    // slide-up.
                                    button_donate_ads.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            MainActivityV2.slideUp_membership.show();
                                        }
                                    });

                                } else {
                                    // A data object without bg_image hides the banner and records
                                    // no.
                                    relative_hide.setVisibility(View.GONE);
                                    linear_hide.setVisibility(View.GONE);
                                    ada_x_banner = "no";
                                }

                            }
                        }
                    } catch (JSONException | IllegalArgumentException e) {
                        // A JSON or colour error at this point is printed and the banner is left
                        // as it stands.
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, and the banner keeps whatever state it has.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Declares the body as JSON. Without this, Volley's StringRequest would send its
            // form-encoded default content type.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // requestBody_two is the text of a JSONObject and so is not null here, and
                    // UTF-8 is always available on the platform, so this returns the body bytes.
                    return requestBody_two == null ? null : requestBody_two.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody_two, "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers ask for and declare JSON, and carry a bearer token taken from
                // Url.token_wills.
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");
                header.put("Content-Type", "application/json");
                header.put("Authorization", "Bearer "+ Url.token_wills);

                return header;
            }
        };
        // One shared queue serves every call. The request is only enqueued, so the banner
        // changes later on the main thread.
        RequestQueue requestQueue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        // Only enqueued here. The banner changes once the response arrives.
        requestQueue.add(r);

    }

    /**
     * Builds and shows the reciter dialog. Each of the five rows has a play/stop toggle for a
     * preview and a text that picks that reciter. The row matching the stored choice has its extra
     * layout made visible.
     */
    private void dialogAzan() {

        // Builder and dialog go into instance fields so the pick listeners can dismiss the dialog
        // shown here.
        azanBuilder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        View mView =  getLayoutInflater().inflate(R.layout.layout_azan, null);

        azanBuilder.setView(mView);
        azanDialog = azanBuilder.create();
        azanDialog.setCancelable(true);
        // The dialog is shown before its views are wired. Taps are delivered only after this
        // method returns, so the listeners set below are already attached when the first tap
        // arrives.
        azanDialog.show();

        TextView textView_theme,textView_1,textView_2,textView_3,textView_4,textView_5;
        textView_theme = mView.findViewById(R.id.textView_theme);
        PreferenceLanguage language_session = new PreferenceLanguage(getActivity());
        // The title follows the stored language. Each of the seven codes has its own string, and
        // any other code leaves the title as inflated.
        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            textView_theme.setText(R.string.setting_azan_audio_notification_title_ms);
        }
        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            textView_theme.setText(R.string.setting_azan_audio_notification_title_en);
        }
        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            textView_theme.setText(R.string.setting_azan_audio_notification_title_ar);
        }
        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            textView_theme.setText(R.string.setting_azan_audio_notification_title_id);
        }
        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            textView_theme.setText(R.string.setting_azan_audio_notification_title_ta);
        }
        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            textView_theme.setText(R.string.setting_azan_audio_notification_title_tk);
        }
        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            textView_theme.setText(R.string.setting_azan_audio_notification_title_zh);
        }

        textView_1 = mView.findViewById(R.id.textView_1);
        textView_2 = mView.findViewById(R.id.textView_2);
        textView_3 = mView.findViewById(R.id.textView_3);
        textView_4 = mView.findViewById(R.id.textView_4);
        textView_5 = mView.findViewById(R.id.textView_5);

        // The black face is used for the title and the book face for the five reciter names.
        final Typeface myTypeface2 = Typeface.createFromAsset(getActivity().getAssets(),"Avenir-Black-03.ttf");
        textView_theme.setTypeface(myTypeface2);

        final Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),"Avenir-Book-01.ttf");
        textView_1.setTypeface(myTypeface);
        textView_2.setTypeface(myTypeface);
        textView_3.setTypeface(myTypeface);
        textView_4.setTypeface(myTypeface);
        textView_5.setTypeface(myTypeface);

        // Play buttons for the five rows. Each one swaps between the play and stop icons through
        // the listeners below.
        ImageView imageView_play_1,imageView_play_2,imageView_play_3,imageView_play_4,imageView_play_5;
        imageView_play_1 = mView.findViewById(R.id.imageView_play_1);
        imageView_play_2 = mView.findViewById(R.id.imageView_play_2);
        imageView_play_3 = mView.findViewById(R.id.imageView_play_3);
        imageView_play_4 = mView.findViewById(R.id.imageView_play_4);
        imageView_play_5 = mView.findViewById(R.id.imageView_play_5);

        // Toggle for row 1. With its flag set, it stops every existing player and resets all five
        // icons to play. Otherwise it stops the other players, shows stop on row 1 and play on the
        // rest, sets its flag and starts a fresh preview.
        View.OnClickListener listener_imageView_play_1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_1 == true) {
                    status_1 = false;

                    status_2 = false;
                    status3 = false;
                    status4 = false;
                    status5 = false;

                    // satu is not null here, because status_1 becomes true only just before azan1
                    // assigns a new player.
                    satu.stop();
                    if (dua != null) {
                        dua.stop();
                    }
                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }

                    // All five icons go back to play, so no row shows stop once everything is
                    // halted.
                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(first_icon);

                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(sec_icon);

                    Drawable third_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(third_icon);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                } else {

                    // The other rows' flags are cleared first, so status_1 is the only true flag
                    // once it is set below.
                    status_2 = false;
                    status3 = false;
                    status4 = false;
                    status5 = false;

                    if (dua != null) {
                        dua.stop();
                    }
                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }
                    // Row 1 shows stop while its preview plays, and the other four show play.
                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_stop_azan);
                    imageView_play_1.setImageDrawable(sec_icon);

                    Drawable sec_icon_2 = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(sec_icon_2);

                    Drawable third_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(third_icon);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                    // The flag is set before azan1. A preview that fails to load still leaves the
                    // row in its playing state, so the next tap runs the stop branch.
                    status_1 = true;

                    azan1();
                }
            }
        };
        imageView_play_1.setOnClickListener(listener_imageView_play_1);


        // Row 2 works like row 1, but its play branch starts the preview before stopping the other
        // players and updating the icons.
        View.OnClickListener listener_imageView_play_2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_2 == true) {
                    status_1 = false;

                    status_2 = false;
                    status3 = false;
                    status4 = false;
                    status5 = false;

                    // dua is not null here, because status_2 is set just before azan2 assigns it.
                    dua.stop();
                    if (satu != null) {
                        satu.stop();
                    }
                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }
                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(first_icon);

                    Drawable third_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(third_icon);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                } else {

                    status_1 = false;
                    status3 = false;
                    status4 = false;
                    status5 = false;

                    // Set before azan2 so a later tap on this row reaches the stop branch even if
                    // loading failed.
                    status_2 = true;

                    azan2();

                    if (satu != null) {
                        satu.stop();
                    }
                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }
                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_stop_azan);
                    imageView_play_2.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(first_icon);

                    Drawable third_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(third_icon);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);


                }
            }
        };
        imageView_play_2.setOnClickListener(listener_imageView_play_2);

        // Row 3 mirrors row 1, using tiga and azan3.
        View.OnClickListener listener_imageView_play_3 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status3 == true) {
                    status_1 = false;

                    status_2 = false;
                    status3 = false;
                    status4 = false;
                    status5 = false;

                    // tiga is not null here, because status3 is set just before azan3 runs.
                    tiga.stop();
                    if (satu != null) {
                        satu.stop();
                    }
                    if (dua != null) {
                        dua.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }
                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(first_icon);

                    Drawable sec_2_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(sec_2_icon);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                } else {

                    status_1 = false;

                    status_2 = false;
                    status4 = false;
                    status5 = false;

                    if (satu != null) {
                        satu.stop();
                    }
                    if (dua != null) {
                        dua.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }

                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_stop_azan);
                    imageView_play_3.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(first_icon);

                    Drawable sec_icon_2 = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(sec_icon_2);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                    // Set just before the preview starts, as in row 1.
                    status3 = true;

                    azan3();
                }
            }
        };
        imageView_play_3.setOnClickListener(listener_imageView_play_3);


        // Row 4 mirrors row 1, using empat and azan4. Its play branch sets the stop icon on row 4
        // and play on rows 1, 2, 3 and 5.
        View.OnClickListener listener_imageView_play_4 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status4 == true) {
                    status_1 = false;

                    status_2 = false;
                    status3 = false;
                    status4 = false;
                    status5 = false;

                    // empat is not null here, because status4 is set just before azan4 assigns it.
                    empat.stop();
                    if (satu != null) {
                        satu.stop();
                    }
                    if (dua != null) {
                        dua.stop();
                    }
                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }
                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(first_icon);

                    Drawable sec_2_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(sec_2_icon);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                } else {

                    status_1 = false;

                    status_2 = false;
                    status3 = false;
                    status5 = false;

                    if (satu != null) {
                        satu.stop();
                    }
                    if (dua != null) {
                        dua.stop();
                    }

                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (lima != null) {
                        lima.stop();
                    }

                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_stop_azan);
                    imageView_play_4.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(first_icon);

                    Drawable sec_icon_2 = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(sec_icon_2);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                    // Marks row 4 as playing before azan4 creates the player.
                    status4 = true;

                    azan4();

                }
            }
        };
        imageView_play_4.setOnClickListener(listener_imageView_play_4);


        // Row 5 mirrors row 4, using lima and azan5. Its play branch shows stop on row 5 and play
        // on rows 1 to 4.
        View.OnClickListener listener_imageView_play_5 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status5 == true) {
                    status_1 = false;

                    status_2 = false;
                    status3 = false;
                    status4 = false;
                    status5 = false;

                    // lima is not null here, because status5 is set just before azan5 assigns it.
                    lima.stop();
                    if (satu != null) {
                        satu.stop();
                    }
                    if (dua != null) {
                        dua.stop();
                    }
                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }
                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(first_icon);

                    Drawable sec_2_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(sec_2_icon);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_5.setImageDrawable(fifth_icon);

                } else {

                    status_1 = false;

                    status_2 = false;
                    status3 = false;
                    status4 = false;

                    if (satu != null) {
                        satu.stop();
                    }
                    if (dua != null) {
                        dua.stop();
                    }

                    if (tiga != null) {
                        tiga.stop();
                    }
                    if (empat != null) {
                        empat.stop();
                    }

                    Drawable sec_icon = getActivity().getResources().getDrawable(R.drawable.icon_stop_azan);
                    imageView_play_5.setImageDrawable(sec_icon);

                    Drawable first_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_3.setImageDrawable(first_icon);

                    Drawable sec_icon_2 = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_1.setImageDrawable(sec_icon_2);

                    Drawable fourth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_2.setImageDrawable(fourth_icon);

                    Drawable fifth_icon = getActivity().getResources().getDrawable(R.drawable.icon_play_azan);
                    imageView_play_4.setImageDrawable(fifth_icon);

                    // Marks row 5 as playing before azan5 creates the player.
                    status5 = true;

                    azan5();

                }
            }
        };
        imageView_play_5.setOnClickListener(listener_imageView_play_5);


        // Closing the dialog in any way, including a pick below that calls dismiss, stops every
        // preview that has a player.
        azanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (satu != null) {
                    satu.stop();
                }
                if (dua != null) {
                    dua.stop();
                }
                if (tiga != null) {
                    tiga.stop();
                }
                if (empat != null) {
                    empat.stop();
                }
                if (lima != null) {
                    lima.stop();
                }
            }
        });

        // Selection layouts, one per row, matched to the stored reciter key below.
        LinearLayout linear_select_noti_1,linear_select_noti_2,linear_select_noti_3,linear_select_noti_4,linear_select_noti_5;
        linear_select_noti_5 = mView.findViewById(R.id.linear_select_azan_noti_5);
        linear_select_noti_4 = mView.findViewById(R.id.linear_select_azan_noti_4);
        linear_select_noti_3 = mView.findViewById(R.id.linear_select_azan_noti_3);
        linear_select_noti_2 = mView.findViewById(R.id.linear_select_azan_noti_2);
        linear_select_noti_1 = mView.findViewById(R.id.linear_select_azan_noti_1);

        // The stored KEY, from 1 to 5, decides which row's extra layout is visible, and the other
        // four are hidden. Any other value leaves all five as inflated.
        PreferenceManagerAzan sessionAzan = new PreferenceManagerAzan(getActivity());
        if (sessionAzan.getUserDetails().get("KEY").equals("1")) {
            linear_select_noti_1.setVisibility(View.VISIBLE);
            linear_select_noti_2.setVisibility(View.GONE);
            linear_select_noti_3.setVisibility(View.GONE);
            linear_select_noti_4.setVisibility(View.GONE);
            linear_select_noti_5.setVisibility(View.GONE);
        } else {
            if (sessionAzan.getUserDetails().get("KEY").equals("2")) {
                linear_select_noti_1.setVisibility(View.GONE);
                linear_select_noti_2.setVisibility(View.VISIBLE);
                linear_select_noti_3.setVisibility(View.GONE);
                linear_select_noti_4.setVisibility(View.GONE);
                linear_select_noti_5.setVisibility(View.GONE);
            } else {
                if (sessionAzan.getUserDetails().get("KEY").equals("3")) {
                    linear_select_noti_1.setVisibility(View.GONE);
                    linear_select_noti_2.setVisibility(View.GONE);
                    linear_select_noti_3.setVisibility(View.VISIBLE);
                    linear_select_noti_4.setVisibility(View.GONE);
                    linear_select_noti_5.setVisibility(View.GONE);
                } else {
                    if (sessionAzan.getUserDetails().get("KEY").equals("4")) {
                        linear_select_noti_1.setVisibility(View.GONE);
                        linear_select_noti_2.setVisibility(View.GONE);
                        linear_select_noti_3.setVisibility(View.GONE);
                        linear_select_noti_4.setVisibility(View.VISIBLE);
                        linear_select_noti_5.setVisibility(View.GONE);
                    } else {
                        if (sessionAzan.getUserDetails().get("KEY").equals("5")) {
                            linear_select_noti_1.setVisibility(View.GONE);
                            linear_select_noti_2.setVisibility(View.GONE);
                            linear_select_noti_3.setVisibility(View.GONE);
                            linear_select_noti_4.setVisibility(View.GONE);
                            linear_select_noti_5.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }


        // Picking a row closes the dialog, stores that row's key and reciter name, and redraws the
        // reciter picture as a circle. Keys 1 to 5 match the rows from top to bottom, and the
        // names match the cases in updateAzanImage.
        textView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                azanDialog.dismiss();
                sessionAzan.createLoginSession("1","Akbar Azmi");
                Bitmap circle_image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_azan_11);
                Bitmap circub = getCircleBitmap(circle_image);
                imageView_azan_reciter.setImageBitmap(circub);
            }
        });

        // Row 2 pick: stores key 2 with its name and shows that row's picture.
        textView_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                azanDialog.dismiss();
                sessionAzan.createLoginSession("2","Sheikh Idris Sulaiman");
                Bitmap circle_image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_azan_22);
                Bitmap circub = getCircleBitmap(circle_image);
                imageView_azan_reciter.setImageBitmap(circub);
            }
        });

        // Row 3 pick: stores key 3 with its name and shows that row's picture.
        textView_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                azanDialog.dismiss();
                sessionAzan.createLoginSession("3","Yasin Sulaiman");
                Bitmap circle_image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_azan_33);
                Bitmap circub = getCircleBitmap(circle_image);
                imageView_azan_reciter.setImageBitmap(circub);
            }
        });

        // Row 4 pick: stores key 4 with its name and shows that row's picture.
        textView_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                azanDialog.dismiss();
                sessionAzan.createLoginSession("4","Teuku Wisnu");
                Bitmap circle_image = BitmapFactory.decodeResource(getResources(), R.drawable.image_tk);
                Bitmap circub = getCircleBitmap(circle_image);
                imageView_azan_reciter.setImageBitmap(circub);
            }
        });

        // Row 5 pick: stores key 5 with its name and shows that row's picture.
        textView_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                azanDialog.dismiss();
                sessionAzan.createLoginSession("5","Ridjaal Ahmed");
                Bitmap circle_image = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ridjad);
                Bitmap circub = getCircleBitmap(circle_image);
                imageView_azan_reciter.setImageBitmap(circub);

            }
        });
    }

    /**
     * Plays the first preview from a raw resource. The previous player is released before a new
     * one replaces it, so repeated taps do not leave players holding resources. prepare() is
     * synchronous, so start() follows only after the audio is ready. Any failure is printed and
     * that preview stays silent.
     */
    public void azan1(){
        Uri myUri = null;
        if (satu != null) {
            satu.release();
        }
        satu = new MediaPlayer();
        // An android.resource URI built from the package name and the raw resource id lets
        // setDataSource(Context, Uri) read the bundled file.
        myUri = Uri.parse("android.resource://"+getActivity().getPackageName()+"/"+R.raw.azan);

        try {
            satu.setDataSource(getActivity(),myUri);
            satu.prepare();
            satu.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same steps as azan1 for the second preview, using dua and its own raw file.
     */
    public void azan2(){
        Uri myUri = null;
        if (dua != null) {
            dua.release();
        }
        dua = new MediaPlayer();
        myUri = Uri.parse("android.resource://"+getActivity().getPackageName()+"/"+R.raw.azan_ahmad_al_ajmi);

        try {
            dua.setDataSource(getActivity(),myUri);
            dua.prepare();
            dua.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same steps as azan1 for the third preview, using tiga.
     */
    public void azan3(){
        Uri myUri = null;
        if (tiga != null) {
            tiga.release();
        }
        tiga = new MediaPlayer();
        myUri = Uri.parse("android.resource://"+getActivity().getPackageName()+"/"+R.raw.azan_ahmed_mukhtar);

        try {
            tiga.setDataSource(getActivity(),myUri);
            tiga.prepare();
            tiga.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same steps as azan1 for the fourth preview, using empat.
     */
    public void azan4(){
        Uri myUri = null;
        if (empat != null) {
            empat.release();
        }
        empat = new MediaPlayer();
        myUri = Uri.parse("android.resource://"+getActivity().getPackageName()+"/"+R.raw.azan_sami_yusuf);

        try {
            empat.setDataSource(getActivity(),myUri);
            empat.prepare();
            empat.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same steps as azan1 for the fifth preview, using lima.
     */
    public void azan5(){
        Uri myUri = null;
        if (lima != null) {
            lima.release();
        }
        lima = new MediaPlayer();
        myUri = Uri.parse("android.resource://"+getActivity().getPackageName()+"/"+R.raw.azan_nasheed_el_madina);

        try {
            lima.setDataSource(getActivity(),myUri);
            lima.prepare();
            lima.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads the reciter picture so a choice stored while the page was hidden shows on
        // return.
        updateAzanImage();

        // Rebuilds the banner's rounded background from the cached accent colour. This is skipped
        // until getAdds has accepted a colour.
        if (!cahche_color.equals("")) {
            shape = new GradientDrawable();
            shape.setCornerRadius(10);
            shape.setColor(Color.parseColor(cahche_color));
            button_donate_ads.setBackground(shape);
            linear_hide.setBackground(shape);
        }

        // Redraws the day cards so they read their values again. mAdapter is null until a list
        // loader has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // Relabels the current prayer in the stored language. Each of the seven blocks below
        // handles one key, and an empty current_prayer leaves the label alone.
        if (current_prayer.equals("subuh")) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_which_prayer.setText(R.string.prayer_subuh_ms_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_which_prayer.setText(R.string.prayer_subuh_en_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_which_prayer.setText(R.string.prayer_subuh_ar_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_which_prayer.setText(R.string.prayer_subuh_id_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_which_prayer.setText(R.string.prayer_subuh_ta_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_which_prayer.setText(R.string.prayer_subuh_tk_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_which_prayer.setText(R.string.prayer_subuh_zh_p);
            }
        }

        // Syuruk uses its own string set. The time label is not touched here, only the name.
        if (current_prayer.equals("syuruk")) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_which_prayer.setText(R.string.prayer_syuruk_ms_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_which_prayer.setText(R.string.prayer_syuruk_en_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_which_prayer.setText(R.string.prayer_syuruk_ar_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_which_prayer.setText(R.string.prayer_syuruk_id_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_which_prayer.setText(R.string.prayer_syuruk_ta_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_which_prayer.setText(R.string.prayer_syuruk_tk_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_which_prayer.setText(R.string.prayer_syuruk_zh_p);
            }
        }

        if (current_prayer.equals("dhuha")) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_which_prayer.setText(R.string.prayer_dhuha_ms_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_which_prayer.setText(R.string.prayer_dhuha_en_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_which_prayer.setText(R.string.prayer_dhuha_ar_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_which_prayer.setText(R.string.prayer_dhuha_id_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_which_prayer.setText(R.string.prayer_dhuha_ta_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_which_prayer.setText(R.string.prayer_dhuha_tk_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_which_prayer.setText(R.string.prayer_dhuha_zh_p);
            }
        }

        // In each block, a language code outside the seven listed leaves the label as it was.
        if (current_prayer.equals("zohor")) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_which_prayer.setText(R.string.prayer_zohor_ms_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_which_prayer.setText(R.string.prayer_zohor_en_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_which_prayer.setText(R.string.prayer_zohor_ar_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_which_prayer.setText(R.string.prayer_zohor_id_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_which_prayer.setText(R.string.prayer_zohor_ta_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_which_prayer.setText(R.string.prayer_zohor_tk_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_which_prayer.setText(R.string.prayer_zohor_zh_p);
            }
        }

        if (current_prayer.equals("asar")) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_which_prayer.setText(R.string.prayer_asar_ms_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_which_prayer.setText(R.string.prayer_asar_en_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_which_prayer.setText(R.string.prayer_asar_ar_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_which_prayer.setText(R.string.prayer_asar_id_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_which_prayer.setText(R.string.prayer_asar_ta_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_which_prayer.setText(R.string.prayer_asar_tk_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_which_prayer.setText(R.string.prayer_asar_zh_p);
            }
        }

        if (current_prayer.equals("maghrib")) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_which_prayer.setText(R.string.prayer_maghrib_ms_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_which_prayer.setText(R.string.prayer_maghrib_en_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_which_prayer.setText(R.string.prayer_maghrib_ar_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_which_prayer.setText(R.string.prayer_maghrib_id_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_which_prayer.setText(R.string.prayer_maghrib_ta_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_which_prayer.setText(R.string.prayer_maghrib_tk_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_which_prayer.setText(R.string.prayer_maghrib_zh_p);
            }
        }

        // The key is spelled isha here, while the JSON field for the same prayer is isyak. The
        // string resources use isyak in their names.
        if (current_prayer.equals("isha")) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_which_prayer.setText(R.string.prayer_isyak_ms_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_which_prayer.setText(R.string.prayer_isyak_en_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_which_prayer.setText(R.string.prayer_isyak_ar_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_which_prayer.setText(R.string.prayer_isyak_id_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_which_prayer.setText(R.string.prayer_isyak_ta_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_which_prayer.setText(R.string.prayer_isyak_tk_p);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_which_prayer.setText(R.string.prayer_isyak_zh_p);
            }
        }

        // When MainActivityV2.active is fragment3, the top title is set to that tab's string in
        // the stored language.
        if (MainActivityV2.active == MainActivityV2.fragment3) {
            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_3_ms);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_3_en);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_3_ar);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_3_id);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_3_ta);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_3_tk);
            }
            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_3_zh);
            }
        }


    }

    public static void getLocation() {
        // Precondition: prayerFrgmntCtx is set. With no stored latitude the method does nothing,
        // so the page stays empty until a location is saved.
        sessionLoction = new PreferenceLocation(prayerFrgmntCtx);
        HashMap<String, String> users_location = sessionLoction.getUserDetails();
        String str_latitude = users_location.get("KEY_LATITUDE");
        if (str_latitude != null) {
            sessionWaktuSolat = new PreferenceManagerWaktuSolatToday(prayerFrgmntCtx);
            HashMap<String, String> users = sessionWaktuSolat.getUserDetails();
            String str_status = users.get("KEY_STATUS");
            // An unset KEY_STATUS means today's times were never stored, so both requests run for
            // the saved coordinates and zone.
            if (str_status == null) {
                String latitude = users_location.get("KEY_LATITUDE");
                String longitude = users_location.get("KEY_LONGITUDE");

                // Coordinates are stored as text. A value that is not a number throws
                // NumberFormatException, which is not caught here.
                double latitudeDouble = Double.parseDouble(latitude);
                double longitudeDouble = Double.parseDouble(longitude);
                // The zone is stored under the key tokenss24232 and goes into the request URLs as
                // stored.
                String timezone = users_location.get("tokenss24232");


                // Both requests are only enqueued. Their responses may arrive in either order, and
                // each updates its own views.
                getWaktuSolatBasedOnLatLngToday(latitudeDouble, longitudeDouble, timezone);
                getWaktuSolatBasedOnLatLng(latitudeDouble, longitudeDouble, timezone);
            } else {
                // Draws the current prayer and starts its countdown from the stored copy at once,
                // without waiting for the network.
                getWaktuSolatTodayCache();
                // As SettingsActivity does for a stored place: today's list from the cache, with
                // the weather; a list of an earlier day is fetched again for the place and zone.
                double latitudeDouble = Double.parseDouble(users_location.get("KEY_LATITUDE"));
                double longitudeDouble = Double.parseDouble(users_location.get("KEY_LONGITUDE"));
                // Weather is requested on this path only. The first-run path above does not ask
                // for it.
                getWeather(latitudeDouble, longitudeDouble);
                // The sixty-day cache is reused only when it was stored on today's device date. A
                // stored date from an earlier day, or none at all, refetches both lists.
                if (new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(new PreferenceManagerWaktuSolatAllDay(prayerFrgmntCtx).getUserDetails().get("KEY_DATE"))) {
                    getWaktuSolatCache();
                } else {
                    getWaktuSolatBasedOnLatLngToday(latitudeDouble, longitudeDouble, users_location.get("tokenss24232"));
                    getWaktuSolatBasedOnLatLng(latitudeDouble, longitudeDouble, users_location.get("tokenss24232"));
                }
            }
        }

    }



    /**
     * Fetches current weather for the coordinates, stores temperature, unit and description in the
     * static fields, and picks the animation from the icon code.
     */
    public static void getWeather(double latitudeDouble, double longitudeDouble){
        JSONObject jsonBodyCancel = new JSONObject();
        final JSONObject requestBodyCancel = jsonBodyCancel;

        // The coordinates go into the path separated by an encoded comma and space. For example,
        // 2.5 and 100.25 end the path with 2.5%2C%20100.25.
        String url = Url.url_pelsavik_app+"weather/current/"+latitudeDouble+"%2C%20"+longitudeDouble;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, requestBodyCancel,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The three text values are read first. If one is missing, the
                            // remaining steps are skipped and the values already assigned stay.
                            weather = response.getString("temperatureValue");
                            temperatureUnit = response.getString("temperatureUnit");
                            weatherDescription = response.getString("weatherDescription");

                            // Each icon code listed below picks one raw Lottie animation. A code
                            // not in the list keeps the previous animation, which is still
                            // replayed at the end.
                            if (response.getString("weatherIcon").equals("01d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_1);
                            }

                            if (response.getString("weatherIcon").equals("01n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_2);
                            }

                            if (response.getString("weatherIcon").equals("02d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_3);
                            }

                            if (response.getString("weatherIcon").equals("02n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_4);
                            }

                            if (response.getString("weatherIcon").equals("03d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_5);
                            }

                            if (response.getString("weatherIcon").equals("03n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_6);
                            }

                            if (response.getString("weatherIcon").equals("04d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_7);
                            }

                            if (response.getString("weatherIcon").equals("04n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_8);
                            }

                            if (response.getString("weatherIcon").equals("09d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_9);
                            }

                            if (response.getString("weatherIcon").equals("09n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_10);
                            }

                            if (response.getString("weatherIcon").equals("10d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_11);
                            }

                            if (response.getString("weatherIcon").equals("10n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_12);
                            }

                            if (response.getString("weatherIcon").equals("11d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_13);
                            }

                            if (response.getString("weatherIcon").equals("11n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_14);
                            }

                            if (response.getString("weatherIcon").equals("131d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_15);
                            }

                            if (response.getString("weatherIcon").equals("13d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_16);
                            }

                            if (response.getString("weatherIcon").equals("13n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_17);
                            }

                            if (response.getString("weatherIcon").equals("50d")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_18);
                            }

                            if (response.getString("weatherIcon").equals("50n")) {
                                lottieAnimationView_weather.setAnimation(R.raw.icon_19);
                            }

                            // Starts the animation whether or not a code matched.
                            lottieAnimationView_weather.playAnimation();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors are ignored, and the animation and stored weather values stay as they were.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        // Uses the shared queue, so this request runs alongside the prayer-time requests.
        queue.add(jsonObjectRequest);
    }



    /**
     * Fetches sixty days of times from today_date, rebuilds the day list, stores the raw array
     * with current_date, then tells the boot receiver and six widget providers to update. On
     * failure it falls back to the stored list.
     */
    public static void getWaktuSolatBasedOnLatLng(double latitude,double longitude,String timezone) {
        // Nested scrolling is turned off for the list inside the page's scroll view, and its size
        // is allowed to change with content.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        PreferenceManageManualCalculation sessionManualCalculation = new PreferenceManageManualCalculation(PrayerFragment.prayerFrgmntCtx);
        HashMap<String, String> usersManualCalculation = sessionManualCalculation.getUserDetails();
        // Manual mode is on only when KEY_STATUS is stored and is not 0. Unset or 0 sends
        // useManualCalculation=false.
        String str_manual_calculation_status = usersManualCalculation.get("KEY_STATUS");
        String url_request = "";
        // Automatic mode asks for sixty days (period=ranged_days) starting at today_date, in the
        // stored zone.
        if (str_manual_calculation_status == null) {
            // manual calculation disabled
            url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latitude+"%2C%20"+longitude+"&days=60&period=ranged_days&date="+today_date+"&timezone="+timezone+"&useManualCalculation=false";
        } else {
            // A stored 0 is handled the same as no value at all.
            if (str_manual_calculation_status.equals("0")) {
                // manual calculation disabled
                url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latitude+"%2C%20"+longitude+"&days=60&period=ranged_days&date="+today_date+"&timezone="+timezone+"&useManualCalculation=false";
            } else {
                // manual calculation enabled
                String str_calculation_code = usersManualCalculation.get("KEY_CALCULATION_CODE");
                String str_asar_shadow_factor = usersManualCalculation.get("KEY_ASAR_SHADOW_FACTOR");
                // The shadow factor is sent lower-cased, so a value stored in capitals goes out in
                // small letters.
                String str_asar_shadow_factor_lowercase = str_asar_shadow_factor.toLowerCase();
                String str_latitude_adjustment_code = usersManualCalculation.get("KEY_LATITUDE_ADJUSTMENT_CODE");

                // The offset list has ten slots. The imsak, dhuha, after-maghrib and final imsak
                // slots are always 0, and the other six come from stored adjustments.
                String str_offset_imsak = "0";
                String str_offset_subuh = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH");
                String str_offset_syuruk = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK");
                String str_offset_dhuha = "0";
                String str_offset_zohor = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR");
                String str_offset_asar = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR");
                String str_offset_maghrib = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB");
                String str_offset_after_maghrib = "0";
                String str_offset_isyak = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK");
                String str_offset_imsak2 = "0";

                // comma separated (%2C) list of per-time offsets
                String Offset_ALL = str_offset_imsak + "%2C" + str_offset_subuh + "%2C" + str_offset_syuruk + "%2C" + str_offset_dhuha + "%2C" + str_offset_zohor + "%2C" + str_offset_asar + "%2C" + str_offset_maghrib + "%2C" + str_offset_after_maghrib + "%2C" + str_offset_isyak + "%2C" + str_offset_imsak2;
                // With subuh 2, syuruk -1, zohor 0, asar 0, maghrib 3 and isyak 1, the offset
                // value is 0%2C2%2C-1%2C0%2C0%2C0%2C3%2C0%2C1%2C0, which decodes to
                // 0,2,-1,0,0,0,3,0,1,0.
                url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latitude+"%2C%20"+longitude+"&days=60&period=ranged_days&date="+today_date+"&timezone="+timezone+"&useManualCalculation=true&manualCalculationMethodCode="+str_calculation_code+"&manualCalculationAsarShadowFactorSchoolType="+str_asar_shadow_factor_lowercase+"&manualCalculationLatitudeAdjustmentMethod="+str_latitude_adjustment_code+"&manualCalculationOffset="+Offset_ALL;
            }
        }

        JSONObject jsonBody = new JSONObject();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url_request, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray jsonArray = null;

                        try {
                            // The days come as a JSON array under hydra:member. It is read as text
                            // and parsed again, and a missing key throws JSONException, which
                            // skips everything below.
                            jsonArray = new JSONArray(response.getString("hydra:member"));

                            menuList = new ArrayList<>();

                            menuList = new ArrayList<>();

                            // A new adapter and layout manager replace the old ones on each
                            // response, so cards from an earlier load are dropped.
                            mAdapter = new WaktuSolatAdapter(menuList, prayerFrgmntCtx);
                            LinearLayoutManager horizontalLayoutManagaer
                                    = new LinearLayoutManager(prayerFrgmntCtx, LinearLayoutManager.HORIZONTAL, false);

                            recyclerView.setLayoutManager(horizontalLayoutManagaer);
                            recyclerView.setAdapter(mAdapter);


                            // One card per array entry, in array order, so the list runs from
                            // today_date forward.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);

                                // The method label is set from every day, so the last day's method
                                // is the one that stays.
                                textView_method_value.setText(obj.getString("method"));

                                // Each card gets the hijri date, the long date text, the seven
                                // times in 12-hour form (dhuha passed before subuh) and the
                                // weather values as they are now. Weather that arrives later
                                // reaches only cards built after it.
                                WaktuSolatClass android = new WaktuSolatClass(obj.getString("hijriDate"), convertDateToTime(obj.getString("date")),convertDateToTime12hour(obj.getString("dhuha")),convertDateToTime12hour(obj.getString("subuh")), convertDateToTime12hour(obj.getString("syuruk")), convertDateToTime12hour(obj.getString("zohor")), convertDateToTime12hour(obj.getString("asar")), convertDateToTime12hour(obj.getString("maghrib")), convertDateToTime12hour(obj.getString("isyak")),weather,temperatureUnit,weatherDescription,"");

                                menuList.add(android);
                                mAdapter.notifyDataSetChanged();

                                // The card whose date equals today_date is scrolled to the left
                                // edge. If none matches, the list stays at its start.
                                if (today_date.equals(convertDateToNormal(obj.getString("date")))) {
                                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                                }
                            }

                            // The raw array is stored with current_date so getLocation can reuse
                            // it the same day. When a copy is already stored, logoutUser runs
                            // first and then the new one is written.
                            PreferenceManagerWaktuSolatAllDay sessionWaktuSolatAllDay = new PreferenceManagerWaktuSolatAllDay(PrayerFragment.prayerFrgmntCtx);
                            HashMap<String, String> users = sessionWaktuSolatAllDay.getUserDetails();
                            String tokenss24232 = users.get("KEY_STATUS");

                            if (tokenss24232 == null) {
                                sessionWaktuSolatAllDay.createLoginSession(jsonArray.toString(),PrayerFragment.current_date);
                            } else {
                                sessionWaktuSolatAllDay.logoutUser();
                                sessionWaktuSolatAllDay.createLoginSession(jsonArray.toString(),PrayerFragment.current_date);
                            }

                            // An explicit broadcast to BootBroadcastReceiverV2, with no action
                            // set, follows each new list.
                            Intent intentBoot = new Intent(PrayerFragment.prayerFrgmntCtx, BootBroadcastReceiverV2.class);
                            PrayerFragment.prayerFrgmntCtx.sendBroadcast(intentBoot);

                            // Each of the six widget providers gets ACTION_APPWIDGET_UPDATE with
                            // the ids of its placed widgets from AppWidgetManager. A provider with
                            // no placed widgets gets an empty id array.
                            Intent intentSamll = new Intent(PrayerFragment.prayerFrgmntCtx, WaktuSolatWidgetSmall.class);
                            intentSamll.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            intentSamll.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                    AppWidgetManager.getInstance(PrayerFragment.prayerFrgmntCtx)
                                            .getAppWidgetIds(new ComponentName(PrayerFragment.prayerFrgmntCtx, WaktuSolatWidgetSmall.class)));
                            PrayerFragment.prayerFrgmntCtx.sendBroadcast(intentSamll);

                            // Same update broadcast for NewAppWidget, carrying only that
                            // provider's ids.
                            Intent intent = new Intent(PrayerFragment.prayerFrgmntCtx, NewAppWidget.class);
                            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                    AppWidgetManager.getInstance(PrayerFragment.prayerFrgmntCtx)
                                            .getAppWidgetIds(new ComponentName(PrayerFragment.prayerFrgmntCtx, NewAppWidget.class)));
                            PrayerFragment.prayerFrgmntCtx.sendBroadcast(intent);

                            Intent intentWaktuSolatWidget = new Intent(PrayerFragment.prayerFrgmntCtx, WaktuSolatWidget.class);
                            intentWaktuSolatWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            intentWaktuSolatWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                    AppWidgetManager.getInstance(PrayerFragment.prayerFrgmntCtx)
                                            .getAppWidgetIds(new ComponentName(PrayerFragment.prayerFrgmntCtx, WaktuSolatWidget.class)));
                            PrayerFragment.prayerFrgmntCtx.sendBroadcast(intentWaktuSolatWidget);

                            // The three new-design providers follow, each with its own ids.
                            Intent intentWidgetNormal = new Intent(PrayerFragment.prayerFrgmntCtx, NewWidgetDesignNormal.class);
                            intentWidgetNormal.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            intentWidgetNormal.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                    AppWidgetManager.getInstance(PrayerFragment.prayerFrgmntCtx)
                                            .getAppWidgetIds(new ComponentName(PrayerFragment.prayerFrgmntCtx, NewWidgetDesignNormal.class)));
                            PrayerFragment.prayerFrgmntCtx.sendBroadcast(intentWidgetNormal);

                            Intent intentSmall = new Intent(PrayerFragment.prayerFrgmntCtx, NewWidgetDesignSmall.class);
                            intentSmall.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            intentSmall.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                    AppWidgetManager.getInstance(PrayerFragment.prayerFrgmntCtx)
                                            .getAppWidgetIds(new ComponentName(PrayerFragment.prayerFrgmntCtx, NewWidgetDesignSmall.class)));
                            PrayerFragment.prayerFrgmntCtx.sendBroadcast(intentSmall);

                            Intent intentLarge = new Intent(PrayerFragment.prayerFrgmntCtx, NewWidgetDesignLarge.class);
                            intentLarge.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                            intentLarge.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                                    AppWidgetManager.getInstance(PrayerFragment.prayerFrgmntCtx)
                                            .getAppWidgetIds(new ComponentName(PrayerFragment.prayerFrgmntCtx, NewWidgetDesignLarge.class)));
                            PrayerFragment.prayerFrgmntCtx.sendBroadcast(intentLarge);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // With no stored list the error changes nothing on the page. With one, the list is
                // drawn from it.
                PreferenceManagerWaktuSolatAllDay sessionWaktuSolatAllDay = new PreferenceManagerWaktuSolatAllDay(PrayerFragment.prayerFrgmntCtx);
                HashMap<String, String> users = sessionWaktuSolatAllDay.getUserDetails();
                String tokenss24232 = users.get("KEY_STATUS");

                // fall back to the cached prayer times if any
                if (tokenss24232 != null) {
                    getWaktuSolatCache();
                }

            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        queue.add(jsonObjectRequest);

    }

    /**
     * Fills the day list from the stored sixty-day array instead of the network, then sends the
     * same receiver and widget broadcasts as a fresh load.
     */
    public static void getWaktuSolatCache(){
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        // The list and adapter are replaced first, so stored days never mix with an earlier list.
        menuList = new ArrayList<>();

        mAdapter = new WaktuSolatAdapter(menuList, prayerFrgmntCtx);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(prayerFrgmntCtx, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setAdapter(mAdapter);

        PreferenceManagerWaktuSolatAllDay session = new PreferenceManagerWaktuSolatAllDay(prayerFrgmntCtx);
        HashMap<String, String> userPrayerTime = session.getUserDetails();
        // The array text written by the last successful sixty-day load.
        String profiles = userPrayerTime.get("KEY_STATUS");

        JSONArray jsonarray = null;
        try {
            jsonarray = new JSONArray(profiles);

            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);

                // As in the network loader, the last entry's method is the one left on the label.
                textView_method_value.setText(obj.getString("method"));
                // Location text is set from every row, so the last row's location and country are
                // what stay. The settings tab's label is set only when that tab has been created.
                textView_location.setText(obj.getString("location")+", "+obj.getString("country"));
                if (SettingFragment.textView_location_automatic != null) SettingFragment.textView_location_automatic.setText(obj.getString("location")+", "+obj.getString("country"));

                // Cards are built with the weather values current at this call, in the same
                // argument order as the network loader.
                WaktuSolatClass android = new WaktuSolatClass(obj.getString("hijriDate"), convertDateToTime(obj.getString("date")),convertDateToTime12hour(obj.getString("dhuha")),convertDateToTime12hour(obj.getString("subuh")), convertDateToTime12hour(obj.getString("syuruk")), convertDateToTime12hour(obj.getString("zohor")), convertDateToTime12hour(obj.getString("asar")), convertDateToTime12hour(obj.getString("maghrib")), convertDateToTime12hour(obj.getString("isyak")),weather,temperatureUnit,weatherDescription,"");

                menuList.add(android);
                mAdapter.notifyDataSetChanged();

                // Scrolls to the card for today_date when the stored range contains it.
                if (today_date.equals(convertDateToNormal(obj.getString("date")))) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                }
            }

            // Sends the same seven broadcasts as a fresh load, now based on the stored list.
            Intent intentBoot = new Intent(prayerFrgmntCtx, BootBroadcastReceiverV2.class);
            prayerFrgmntCtx.sendBroadcast(intentBoot);

            Intent intentSamll = new Intent(prayerFrgmntCtx, WaktuSolatWidgetSmall.class);
            intentSamll.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentSamll.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(prayerFrgmntCtx)
                            .getAppWidgetIds(new ComponentName(prayerFrgmntCtx, WaktuSolatWidgetSmall.class)));
            prayerFrgmntCtx.sendBroadcast(intentSamll);

            Intent intent = new Intent(prayerFrgmntCtx, NewAppWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(prayerFrgmntCtx)
                            .getAppWidgetIds(new ComponentName(prayerFrgmntCtx, NewAppWidget.class)));
            prayerFrgmntCtx.sendBroadcast(intent);

            Intent intentWaktuSolatWidget = new Intent(prayerFrgmntCtx, WaktuSolatWidget.class);
            intentWaktuSolatWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWaktuSolatWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(prayerFrgmntCtx)
                            .getAppWidgetIds(new ComponentName(prayerFrgmntCtx, WaktuSolatWidget.class)));
            prayerFrgmntCtx.sendBroadcast(intentWaktuSolatWidget);

            Intent intentWidgetNormal = new Intent(prayerFrgmntCtx, NewWidgetDesignNormal.class);
            intentWidgetNormal.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentWidgetNormal.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(prayerFrgmntCtx)
                            .getAppWidgetIds(new ComponentName(prayerFrgmntCtx, NewWidgetDesignNormal.class)));
            prayerFrgmntCtx.sendBroadcast(intentWidgetNormal);

            Intent intentSmall = new Intent(prayerFrgmntCtx, NewWidgetDesignSmall.class);
            intentSmall.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentSmall.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(prayerFrgmntCtx)
                            .getAppWidgetIds(new ComponentName(prayerFrgmntCtx, NewWidgetDesignSmall.class)));
            prayerFrgmntCtx.sendBroadcast(intentSmall);

            Intent intentLarge = new Intent(prayerFrgmntCtx, NewWidgetDesignLarge.class);
            intentLarge.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentLarge.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(prayerFrgmntCtx)
                            .getAppWidgetIds(new ComponentName(prayerFrgmntCtx, NewWidgetDesignLarge.class)));
            prayerFrgmntCtx.sendBroadcast(intentLarge);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the current prayer from the stored today array. For each entry it sets the place
     * labels, then runs the same ordered checks as the network path and starts that prayer's
     * countdown.
     */
    public static void getWaktuSolatTodayCache(){

        DateFormat df_today = new SimpleDateFormat("yyyy-MM-dd");
        df_today.format(new Date());

        sessionWaktuSolat = new PreferenceManagerWaktuSolatToday(prayerFrgmntCtx);
        HashMap<String, String> usersSolatToday = sessionWaktuSolat.getUserDetails();
        // KEY_STATUS holds the array text written by getWaktuSolatBasedOnLatLngToday.
        String profiles = usersSolatToday.get("KEY_STATUS");

        JSONArray jsonarray = null;
        try {
            jsonarray = new JSONArray(profiles);

            // Now is formatted in the server times' own pattern, in the device zone, so
            // checktimings and the countdowns read both sides the same way.
            DateFormat dates = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String formattedDate = dates.format(new Date());

            String strCurrentTime = formattedDate;

            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);

                // Each entry sets the place labels. SettingFragment's and SettingsActivity's
                // labels are set only while those static views exist.
                textView_location.setText(obj.getString("location")+", "+obj.getString("country"));
                if (SettingFragment.textView_location_automatic != null) SettingFragment.textView_location_automatic.setText(obj.getString("location")+", "+obj.getString("country"));
                if (SettingsActivity.textView_location_automatic != null) {
                    SettingsActivity.textView_location_automatic.setText(obj.getString("location") + ", " + obj.getString("country"));
                }

                // Checks run in day order: subuh, syuruk, dhuha, zohor, asar, maghrib, isyak. The
                // first time still after now wins, so at 12:10:00 with zohor at 13:05:00 and the
                // earlier ones passed, zohor is chosen. A time equal to now, or one that fails to
                // parse, counts as passed.
                boolean btnCheckData2 = checktimings(strCurrentTime, obj.getString("subuh"));
                if (btnCheckData2 == true) {

                    current_prayer = "subuh";

                    // Five bundled subuh backgrounds. nextInt(5) gives 0 to 4, so each is equally
                    // likely.
                    int[] backgroundImages = new int[]{R.drawable.shubuh1, R.drawable.shubuh2,R.drawable.shubuh3,R.drawable.shubuh4,R.drawable.shubuh5};
                    Random rand = new Random();
                    int randomNumber = rand.nextInt(backgroundImages.length);
                    imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                    PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        textView_which_prayer.setText(R.string.prayer_subuh_ms_p);
                    }
                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        textView_which_prayer.setText(R.string.prayer_subuh_en_p);
                    }
                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        textView_which_prayer.setText(R.string.prayer_subuh_ar_p);
                    }
                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        textView_which_prayer.setText(R.string.prayer_subuh_id_p);
                    }
                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        textView_which_prayer.setText(R.string.prayer_subuh_ta_p);
                    }
                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        textView_which_prayer.setText(R.string.prayer_subuh_tk_p);
                    }
                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        textView_which_prayer.setText(R.string.prayer_subuh_zh_p);
                    }

                    // Shown in 12-hour form and upper-cased, so 05:48:00 appears as 05:48 AM.
                    textView_time_prayer.setText(convertDateToTime12hour(obj.getString("subuh")).toUpperCase());

                    try {
                        // A parse failure is printed, and the previous countdown keeps running,
                        // because cancelling happens only after both times parse.
                        countdownSubuh(strCurrentTime,obj);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    boolean btnCheckData3 = checktimings(strCurrentTime, obj.getString("syuruk"));
                    if (btnCheckData3 == true) {

                        current_prayer = "syuruk";

                        // rndInt is drawn from 0 to SplashScreen.total_subuh inclusive. 0 picks
                        // the bundled bg_subuh. Any other n looks for z_subuh_bg_vn.png under the
                        // app's external Android/data folder, with bg_subuh as the fallback when
                        // the file is missing. With total_subuh 0 the bundled image is always
                        // used.
                        res = new int[]{R.drawable.bg_subuh};
                        rndInt = new Random().nextInt(SplashScreen.total_subuh+1);
                        if (rndInt == 0) {
                            imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                        } else {
                            File imgFile = new  File(Environment.getExternalStorageDirectory()+"/Android/data/"+prayerFrgmntCtx.getPackageName()+"/Files"+File.separator+"z_subuh_bg_v"+rndInt+".png");

                            if(imgFile.exists()){
                                // The file reaches the view as a content URI from the app's
                                // FileProvider.
                                Uri uri = FileProvider.getUriForFile(prayerFrgmntCtx, "com.pelsavik.app.fileprovider", imgFile);
                                imageView_bg2.setImageURI(uri);
                            } else {
                                imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                            }

                        }

                        // Syuruk and dhuha both show the big subuh icon.
                        Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                        imageView_logo.setImageDrawable(sec_icon);

                        PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            textView_which_prayer.setText(R.string.prayer_syuruk_ms_p);
                        }
                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            textView_which_prayer.setText(R.string.prayer_syuruk_en_p);
                        }
                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            textView_which_prayer.setText(R.string.prayer_syuruk_ar_p);
                        }
                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            textView_which_prayer.setText(R.string.prayer_syuruk_id_p);
                        }
                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            textView_which_prayer.setText(R.string.prayer_syuruk_ta_p);
                        }
                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            textView_which_prayer.setText(R.string.prayer_syuruk_tk_p);
                        }
                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            textView_which_prayer.setText(R.string.prayer_syuruk_zh_p);
                        }

                        textView_time_prayer.setText(convertDateToTime12hour(obj.getString("syuruk")).toUpperCase());

                        try {
                            // Times the remaining span to syuruk, with the same error handling as
                            // the subuh branch.
                            countdownSyuruk(strCurrentTime,obj);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {

                        boolean btn_dhuha = checktimings(strCurrentTime, obj.getString("dhuha"));
                        if (btn_dhuha == true) {

                            current_prayer = "dhuha";

                            // Dhuha picks its background exactly as syuruk does, so it also
                            // redraws rndInt.
                            res = new int[]{R.drawable.bg_subuh};
                            rndInt = new Random().nextInt(SplashScreen.total_subuh+1);
                            if (rndInt == 0) {
                                imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                            } else {
                                File imgFile = new  File(Environment.getExternalStorageDirectory()+"/Android/data/"+prayerFrgmntCtx.getPackageName()+"/Files"+File.separator+"z_subuh_bg_v"+rndInt+".png");

                                if(imgFile.exists()){
                                    Uri uri = FileProvider.getUriForFile(prayerFrgmntCtx, "com.pelsavik.app.fileprovider", imgFile);
                                    imageView_bg2.setImageURI(uri);
                                } else {
                                    imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                                }

                            }

                            Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                            imageView_logo.setImageDrawable(sec_icon);

                            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                textView_which_prayer.setText(R.string.prayer_dhuha_ms_p);
                            }
                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                textView_which_prayer.setText(R.string.prayer_dhuha_en_p);
                            }
                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                textView_which_prayer.setText(R.string.prayer_dhuha_ar_p);
                            }
                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                textView_which_prayer.setText(R.string.prayer_dhuha_id_p);
                            }
                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                textView_which_prayer.setText(R.string.prayer_dhuha_ta_p);
                            }
                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                textView_which_prayer.setText(R.string.prayer_dhuha_tk_p);
                            }
                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                textView_which_prayer.setText(R.string.prayer_dhuha_zh_p);
                            }

                            textView_time_prayer.setText(convertDateToTime12hour(obj.getString("dhuha")).toUpperCase());



                            try {
                                // Starts the countdown to dhuha, which hands over to zohor when it
                                // ends.
                                countdownDhuha(strCurrentTime,obj);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {

                            boolean btnCheckData4 = checktimings(strCurrentTime, obj.getString("zohor"));
                            if (btnCheckData4 == true) {

                                current_prayer = "zohor";

                                // Zohor picks one of five bundled backgrounds, each equally
                                // likely, and leaves rndInt as it was.
                                int[] backgroundImages = new int[]{R.drawable.zuhur, R.drawable.zuhur2,R.drawable.zuhur3,R.drawable.zuhur4,R.drawable.zuhur5};
                                Random rand = new Random();
                                int randomNumber = rand.nextInt(backgroundImages.length);
                                imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_zohor_big);
                                imageView_logo.setImageDrawable(sec_icon);

                                PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    textView_which_prayer.setText(R.string.prayer_zohor_ms_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    textView_which_prayer.setText(R.string.prayer_zohor_en_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    textView_which_prayer.setText(R.string.prayer_zohor_ar_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    textView_which_prayer.setText(R.string.prayer_zohor_id_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    textView_which_prayer.setText(R.string.prayer_zohor_ta_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    textView_which_prayer.setText(R.string.prayer_zohor_tk_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    textView_which_prayer.setText(R.string.prayer_zohor_zh_p);
                                }

                                textView_time_prayer.setText(convertDateToTime12hour(obj.getString("zohor")).toUpperCase());

                                try {
                                    countdownZohor(strCurrentTime,obj);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                boolean btnCheckData5 = checktimings(strCurrentTime, obj.getString("asar"));
                                if (btnCheckData5 == true) {

                                    current_prayer = "asar";

                                    // Asar also picks one of five bundled backgrounds.
                                    int[] backgroundImages = new int[]{R.drawable.ashr1, R.drawable.ashr2,R.drawable.ashr3,R.drawable.ashr4,R.drawable.ashr5};
                                    Random rand = new Random();
                                    int randomNumber = rand.nextInt(backgroundImages.length);
                                    imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                    Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_asar_big);
                                    imageView_logo.setImageDrawable(sec_icon);

                                    PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                        textView_which_prayer.setText(R.string.prayer_asar_ms_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                        textView_which_prayer.setText(R.string.prayer_asar_en_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                        textView_which_prayer.setText(R.string.prayer_asar_ar_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                        textView_which_prayer.setText(R.string.prayer_asar_id_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                        textView_which_prayer.setText(R.string.prayer_asar_ta_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                        textView_which_prayer.setText(R.string.prayer_asar_tk_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                        textView_which_prayer.setText(R.string.prayer_asar_zh_p);
                                    }

                                    textView_time_prayer.setText(convertDateToTime12hour(obj.getString("asar")).toUpperCase());

                                    try {
                                        countdownAsar(strCurrentTime,obj);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    boolean btnCheckData6 = checktimings(strCurrentTime, obj.getString("maghrib"));
                                    if (btnCheckData6 == true) {

                                        current_prayer = "maghrib";

                                        // Maghrib picks one of five bundled backgrounds and shows
                                        // its own big icon.
                                        int[] backgroundImages = new int[]{R.drawable.maghrib1, R.drawable.maghrib2,R.drawable.maghrib3,R.drawable.maghrib4,R.drawable.maghrib5};
                                        Random rand = new Random();
                                        int randomNumber = rand.nextInt(backgroundImages.length);
                                        imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                        Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_maghrib_big);
                                        imageView_logo.setImageDrawable(sec_icon);

                                        PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                            textView_which_prayer.setText(R.string.prayer_maghrib_ms_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                            textView_which_prayer.setText(R.string.prayer_maghrib_en_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                            textView_which_prayer.setText(R.string.prayer_maghrib_ar_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                            textView_which_prayer.setText(R.string.prayer_maghrib_id_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                            textView_which_prayer.setText(R.string.prayer_maghrib_ta_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                            textView_which_prayer.setText(R.string.prayer_maghrib_tk_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                            textView_which_prayer.setText(R.string.prayer_maghrib_zh_p);
                                        }

                                        textView_time_prayer.setText(convertDateToTime12hour(obj.getString("maghrib")).toUpperCase());

                                        try {
                                            countdownMargrib(strCurrentTime,obj);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else {

                                        boolean btnCheckData7 = checktimings(strCurrentTime, obj.getString("isyak"));
                                        if (btnCheckData7 == true) {

                                            // The key is isha, while the JSON field read below is
                                            // isyak. onResume and the bar-colour checks compare
                                            // against isha.
                                            current_prayer = "isha";

                                            int[] backgroundImages = new int[]{R.drawable.isya1, R.drawable.isya2,R.drawable.isya3,R.drawable.isya4,R.drawable.isya5};
                                            Random rand = new Random();
                                            int randomNumber = rand.nextInt(backgroundImages.length);
                                            imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                            Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_isyak_big);
                                            imageView_logo.setImageDrawable(sec_icon);

                                            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                                textView_which_prayer.setText(R.string.prayer_isyak_ms_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                                textView_which_prayer.setText(R.string.prayer_isyak_en_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                                textView_which_prayer.setText(R.string.prayer_isyak_ar_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                                textView_which_prayer.setText(R.string.prayer_isyak_id_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                                textView_which_prayer.setText(R.string.prayer_isyak_ta_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                                textView_which_prayer.setText(R.string.prayer_isyak_tk_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                                textView_which_prayer.setText(R.string.prayer_isyak_zh_p);
                                            }

                                            textView_time_prayer.setText(convertDateToTime12hour(obj.getString("isyak")).toUpperCase());

                                            try {
                                                countdownIsyak(strCurrentTime,obj);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        } else {

                                            // all of today's times have passed: count down to tomorrow's subuh
                                            current_prayer = "subuh";

                                            // The next-day request needs the stored coordinates
                                            // and zone. With no stored latitude, no countdown is
                                            // started.
                                            PreferenceLocation location = new PreferenceLocation(prayerFrgmntCtx);
                                            HashMap<String, String> users_location = location.getUserDetails();
                                            String str_latitude = users_location.get("KEY_LATITUDE");
                                            if (str_latitude != null) {
                                                // Passes the current time, so the next-day countdown
                                                // measures from this moment to the following subuh.
                                                getPrayertimeTomorrow(strCurrentTime, Double.parseDouble(users_location.get("KEY_LATITUDE")), Double.parseDouble(users_location.get("KEY_LONGITUDE")),users_location.get("tokenss24232"));
                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }

                }
            }

            // Bar colour is set only when MainActivityV2's bottom position is 2. rndInt 0 gives
            // each prayer a fixed solid colour, and any other value, including the starting -1,
            // gives a transparent bar. Only syuruk, dhuha and the next-day path draw a new rndInt,
            // so other prayers use the value left from earlier.
            if (MainActivityV2.current_bottom_click_position.equals("2")) {

                if (current_prayer.equals("subuh")) {
                    if (rndInt == 0) {
                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                    } else {
                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                if (current_prayer.equals("syuruk")) {
                    if (rndInt == 0) {
                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                    } else {
                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                if (current_prayer.equals("dhuha")) {
                    if (rndInt == 0) {
                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                    } else {
                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                // Zohor has its own fixed colour for the rndInt 0 case.
                if (current_prayer.equals("zohor")) {
                    if (rndInt == 0) {
                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#A15700"));
                    } else {
                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                if (current_prayer.equals("asar")) {
                    if (rndInt == 0) {
                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#00825E"));
                    } else {
                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                if (current_prayer.equals("maghrib")) {
                    if (rndInt == 0) {
                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#452963"));
                    } else {
                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                // The isha check uses the same spelling the selection branch writes.
                if (current_prayer.equals("isha")) {
                    if (rndInt == 0) {
                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#212121"));
                    } else {
                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches today's times (period=today), stores them in the today cache, sets the place labels
     * and runs the ordered prayer checks that start the countdown. Manual mode adds the same
     * parameters as the sixty-day request, built from the same stored settings.
     */
    public static void getWaktuSolatBasedOnLatLngToday(double latTemp,double lngTemp,String timezone) {
        String str_time_period = "today";

        String url_request = null;

        DateFormat df_today = new SimpleDateFormat("yyyy-MM-dd");
        // Computed at call time, unlike today_date, so a call after midnight asks for the new day.
        String today_date2 = df_today.format(new Date());

        PreferenceManageManualCalculation sessionManualCalculation = new PreferenceManageManualCalculation(prayerFrgmntCtx);
        HashMap<String, String> usersManualCalculation = sessionManualCalculation.getUserDetails();
        String str_manual_calculation_status = usersManualCalculation.get("KEY_STATUS");
        // Unset or 0 means automatic calculation. Anything else sends the stored method, shadow
        // factor, latitude method and offsets.
        if (str_manual_calculation_status == null) {
            // manual calculation disabled
            url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latTemp+"%2C%20"+lngTemp+"&period="+str_time_period+"&timezone="+timezone+"&date="+today_date2+"&useManualCalculation=false";
        } else {
            if (str_manual_calculation_status.equals("0")) {
                url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latTemp+"%2C%20"+lngTemp+"&period="+str_time_period+"&timezone="+timezone+"&date="+today_date2+"&useManualCalculation=false";
            } else {
                String str_calculation_code = usersManualCalculation.get("KEY_CALCULATION_CODE");
                String str_asar_shadow_factor = usersManualCalculation.get("KEY_ASAR_SHADOW_FACTOR");
                // Lower-cased as in the sixty-day request, so both requests send the same factor
                // text.
                String str_asar_shadow_factor_lowercase = str_asar_shadow_factor.toLowerCase();
                String str_latitude_adjustment_code = usersManualCalculation.get("KEY_LATITUDE_ADJUSTMENT_CODE");

                String str_offset_imsak = "0";
                String str_offset_subuh = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH");
                String str_offset_syuruk = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK");
                String str_offset_dhuha = "0";
                String str_offset_zohor = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR");
                String str_offset_asar = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR");
                String str_offset_maghrib = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB");
                String str_offset_after_maghrib = "0";
                String str_offset_isyak = usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK");
                String str_offset_imsak2 = "0";

                // comma separated (%2C) list of per-time offsets
                String Offset_ALL = str_offset_imsak + "%2C" + str_offset_subuh + "%2C" + str_offset_syuruk + "%2C" + str_offset_dhuha + "%2C" + str_offset_zohor + "%2C" + str_offset_asar + "%2C" + str_offset_maghrib + "%2C" + str_offset_after_maghrib + "%2C" + str_offset_isyak + "%2C" + str_offset_imsak2;
                // Offset_ALL here has the same ten-slot layout as the sixty-day request.
                url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+latTemp+"%2C%20"+lngTemp+"&period="+str_time_period+"&timezone="+timezone+"&date="+today_date2+"&useManualCalculation=true&manualCalculationMethodCode="+str_calculation_code+"&manualCalculationAsarShadowFactorSchoolType="+str_asar_shadow_factor_lowercase+"&manualCalculationLatitudeAdjustmentMethod="+str_latitude_adjustment_code+"&manualCalculationOffset="+Offset_ALL;
            }
        }

        JSONObject jsonBodyCancel = new JSONObject();
        final JSONObject requestBodyCancel = jsonBodyCancel;

        JsonObjectRequest jsonObjectRequestTest = new JsonObjectRequest(Request.Method.GET, url_request, requestBodyCancel,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray jsonarray = null;
                        try {
                            // The same hydra:member array shape as the other requests.
                            jsonarray = new JSONArray(response.getString("hydra:member"));

                            DateFormat dates = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            // Now is formatted in the server times' pattern, so both sides of each
                            // check are read in the device zone.
                            String formattedDate = dates.format(new Date());

                            String strCurrentTimes = formattedDate;

                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject obj = null;

                                obj = jsonarray.getJSONObject(i);

                                // The whole array is written on each pass, so the stored text is
                                // the full response that getWaktuSolatTodayCache and getLocation
                                // read back.
                                sessionWaktuSolat = new PreferenceManagerWaktuSolatToday(prayerFrgmntCtx);
                                sessionWaktuSolat.createLoginSession(jsonarray.toString());

                                // The settings tab's label is set only when that tab has been created.
                                // The SettingsActivity view is updated only while that screen has
                                // set it.
                                if (SettingFragment.textView_location_automatic != null) SettingFragment.textView_location_automatic.setText(obj.getString("location")+", "+obj.getString("country"));
                                if (SettingsActivity.textView_location_automatic != null) {
                                    SettingsActivity.textView_location_automatic.setText(obj.getString("location") + ", " + obj.getString("country"));
                                }

                                textView_location.setText(obj.getString("location")+", "+obj.getString("country"));
                                // The day cards copy this label when drawn, so they are drawn again.
                                if (mAdapter != null) mAdapter.notifyDataSetChanged();

                                // Same ordered checks as getWaktuSolatTodayCache. Here a
                                // ParseException from a countdown is caught once for the whole
                                // response, so a failure also skips the bar colour below.
                                boolean btnCheckData2 = checktimings(strCurrentTimes, obj.getString("subuh"));
                                if (btnCheckData2 == true) {

                                    current_prayer = "subuh";

                                    int[] backgroundImages = new int[]{R.drawable.shubuh1, R.drawable.shubuh2,R.drawable.shubuh3,R.drawable.shubuh4,R.drawable.shubuh5};
                                    Random rand = new Random();
                                    int randomNumber = rand.nextInt(backgroundImages.length);
                                    imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                    // Subuh shows the big subuh icon along with its background.
                                    Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                                    imageView_logo.setImageDrawable(sec_icon);

                                    PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                        textView_which_prayer.setText(R.string.prayer_subuh_ms_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                        textView_which_prayer.setText(R.string.prayer_subuh_en_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                        textView_which_prayer.setText(R.string.prayer_subuh_ar_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                        textView_which_prayer.setText(R.string.prayer_subuh_id_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                        textView_which_prayer.setText(R.string.prayer_subuh_ta_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                        textView_which_prayer.setText(R.string.prayer_subuh_tk_p);
                                    }
                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                        textView_which_prayer.setText(R.string.prayer_subuh_zh_p);
                                    }

                                    textView_time_prayer.setText(convertDateToTime12hour(obj.getString("subuh")).toUpperCase());

                                    // Throws straight to the outer catch, unlike the cached path,
                                    // which catches per branch.
                                    countdownSubuh(strCurrentTimes,obj);

                                } else {
                                    boolean btnCheckData3 = checktimings(strCurrentTimes, obj.getString("syuruk"));
                                    if (btnCheckData3 == true) {

                                        current_prayer = "syuruk";

                                        res = new int[]{R.drawable.bg_subuh};
                                        // Same background choice as the cached path, so rndInt is
                                        // redrawn here.
                                        rndInt = new Random().nextInt(SplashScreen.total_subuh+1);
                                        if (rndInt == 0) {
                                            imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                                        } else {
                                            File imgFile = new  File(Environment.getExternalStorageDirectory()+"/Android/data/"+prayerFrgmntCtx.getPackageName()+"/Files"+File.separator+"z_subuh_bg_v"+rndInt+".png");

                                            if(imgFile.exists()){
                                                Uri uri = FileProvider.getUriForFile(prayerFrgmntCtx, "com.pelsavik.app.fileprovider", imgFile);
                                                imageView_bg2.setImageURI(uri);
                                            } else {
                                                imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                                            }

                                        }

                                        Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                                        imageView_logo.setImageDrawable(sec_icon);

                                        PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                            textView_which_prayer.setText(R.string.prayer_syuruk_ms_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                            textView_which_prayer.setText(R.string.prayer_syuruk_en_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                            textView_which_prayer.setText(R.string.prayer_syuruk_ar_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                            textView_which_prayer.setText(R.string.prayer_syuruk_id_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                            textView_which_prayer.setText(R.string.prayer_syuruk_ta_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                            textView_which_prayer.setText(R.string.prayer_syuruk_tk_p);
                                        }
                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                            textView_which_prayer.setText(R.string.prayer_syuruk_zh_p);
                                        }

                                        textView_time_prayer.setText(convertDateToTime12hour(obj.getString("syuruk")).toUpperCase());

                                        countdownSyuruk(strCurrentTimes,obj);

                                    } else {

                                        boolean btn_dhuha = checktimings(strCurrentTimes, obj.getString("dhuha"));
                                        if (btn_dhuha == true) {

                                            current_prayer = "dhuha";

                                            res = new int[]{R.drawable.bg_subuh};
                                            rndInt = new Random().nextInt(SplashScreen.total_subuh+1);
                                            if (rndInt == 0) {
                                                imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                                            } else {
                                                File imgFile = new  File(Environment.getExternalStorageDirectory()+"/Android/data/"+prayerFrgmntCtx.getPackageName()+"/Files"+File.separator+"z_subuh_bg_v"+rndInt+".png");

                                                if(imgFile.exists()){
                                                    Uri uri = FileProvider.getUriForFile(prayerFrgmntCtx, "com.pelsavik.app.fileprovider", imgFile);
                                                    imageView_bg2.setImageURI(uri);
                                                } else {
                                                    imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                                                }

                                            }

                                            Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                                            imageView_logo.setImageDrawable(sec_icon);

                                            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                                textView_which_prayer.setText(R.string.prayer_dhuha_ms_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                                textView_which_prayer.setText(R.string.prayer_dhuha_en_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                                textView_which_prayer.setText(R.string.prayer_dhuha_ar_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                                textView_which_prayer.setText(R.string.prayer_dhuha_id_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                                textView_which_prayer.setText(R.string.prayer_dhuha_ta_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                                textView_which_prayer.setText(R.string.prayer_dhuha_tk_p);
                                            }
                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                                textView_which_prayer.setText(R.string.prayer_dhuha_zh_p);
                                            }

                                            textView_time_prayer.setText(convertDateToTime12hour(obj.getString("dhuha")).toUpperCase());

                                            // Starts the countdown to dhuha for this response.
                                            countdownDhuha(strCurrentTimes,obj);

                                        } else {


                                            boolean btnCheckData4 = checktimings(strCurrentTimes, obj.getString("zohor"));
                                            if (btnCheckData4 == true) {

                                                // From zohor on, the branches use bundled
                                                // backgrounds only and leave rndInt unchanged.
                                                current_prayer = "zohor";

                                                int[] backgroundImages = new int[]{R.drawable.zuhur, R.drawable.zuhur2,R.drawable.zuhur3,R.drawable.zuhur4,R.drawable.zuhur5};
                                                Random rand = new Random();
                                                int randomNumber = rand.nextInt(backgroundImages.length);
                                                imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                                Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_zohor_big);
                                                imageView_logo.setImageDrawable(sec_icon);

                                                PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                                    textView_which_prayer.setText(R.string.prayer_zohor_ms_p);
                                                }
                                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                                    textView_which_prayer.setText(R.string.prayer_zohor_en_p);
                                                }
                                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                                    textView_which_prayer.setText(R.string.prayer_zohor_ar_p);
                                                }
                                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                                    textView_which_prayer.setText(R.string.prayer_zohor_id_p);
                                                }
                                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                                    textView_which_prayer.setText(R.string.prayer_zohor_ta_p);
                                                }
                                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                                    textView_which_prayer.setText(R.string.prayer_zohor_tk_p);
                                                }
                                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                                    textView_which_prayer.setText(R.string.prayer_zohor_zh_p);
                                                }

                                                textView_time_prayer.setText(convertDateToTime12hour(obj.getString("zohor")).toUpperCase());

                                                countdownZohor(strCurrentTimes,obj);

                                            } else {
                                                boolean btnCheckData5 = checktimings(strCurrentTimes, obj.getString("asar"));
                                                if (btnCheckData5 == true) {

                                                    current_prayer = "asar";

                                                    int[] backgroundImages = new int[]{R.drawable.ashr1, R.drawable.ashr1,R.drawable.ashr1,R.drawable.ashr1,R.drawable.ashr1};
                                                    Random rand = new Random();
                                                    int randomNumber = rand.nextInt(backgroundImages.length);
                                                    imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                                    Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_asar_big);
                                                    imageView_logo.setImageDrawable(sec_icon);


                                                    PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                                        textView_which_prayer.setText(R.string.prayer_asar_ms_p);
                                                    }
                                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                                        textView_which_prayer.setText(R.string.prayer_asar_en_p);
                                                    }
                                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                                        textView_which_prayer.setText(R.string.prayer_asar_ar_p);
                                                    }
                                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                                        textView_which_prayer.setText(R.string.prayer_asar_id_p);
                                                    }
                                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                                        textView_which_prayer.setText(R.string.prayer_asar_ta_p);
                                                    }
                                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                                        textView_which_prayer.setText(R.string.prayer_asar_tk_p);
                                                    }
                                                    if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                                        textView_which_prayer.setText(R.string.prayer_asar_zh_p);
                                                    }

                                                    textView_time_prayer.setText(convertDateToTime12hour(obj.getString("asar")).toUpperCase());

                                                    countdownAsar(strCurrentTimes,obj);
                                                } else {
                                                    boolean btnCheckData6 = checktimings(strCurrentTimes, obj.getString("maghrib"));
                                                    if (btnCheckData6 == true) {

                                                        // Maghrib is chosen once asar has passed and maghrib
                                                        // is still ahead.
                                                        current_prayer = "maghrib";

                                                        int[] backgroundImages = new int[]{R.drawable.maghrib1, R.drawable.maghrib2,R.drawable.maghrib3,R.drawable.maghrib4,R.drawable.maghrib5};
                                                        Random rand = new Random();
                                                        int randomNumber = rand.nextInt(backgroundImages.length);
                                                        imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                                        Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_maghrib_big);
                                                        imageView_logo.setImageDrawable(sec_icon);

                                                        PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                                            textView_which_prayer.setText(R.string.prayer_maghrib_ms_p);
                                                        }
                                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                                            textView_which_prayer.setText(R.string.prayer_maghrib_en_p);
                                                        }
                                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                                            textView_which_prayer.setText(R.string.prayer_maghrib_ar_p);
                                                        }
                                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                                            textView_which_prayer.setText(R.string.prayer_maghrib_id_p);
                                                        }
                                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                                            textView_which_prayer.setText(R.string.prayer_maghrib_ta_p);
                                                        }
                                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                                            textView_which_prayer.setText(R.string.prayer_maghrib_tk_p);
                                                        }
                                                        if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                                            textView_which_prayer.setText(R.string.prayer_maghrib_zh_p);
                                                        }

                                                        textView_time_prayer.setText(convertDateToTime12hour(obj.getString("maghrib")).toUpperCase());

                                                        countdownMargrib(strCurrentTimes,obj);
                                                    } else {

                                                        boolean btnCheckData7 = checktimings(strCurrentTimes, obj.getString("isyak"));
                                                        if (btnCheckData7 == true) {

                                                            // Same isha key as the cached path.
                                                            current_prayer = "isha";

                                                            int[] backgroundImages = new int[]{R.drawable.isya1, R.drawable.isya2,R.drawable.isya3,R.drawable.isya4,R.drawable.isya5};
                                                            Random rand = new Random();
                                                            int randomNumber = rand.nextInt(backgroundImages.length);
                                                            imageView_bg2.setImageResource(backgroundImages[randomNumber]);

                                                            Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_isyak_big);
                                                            imageView_logo.setImageDrawable(sec_icon);

                                                            PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                                                textView_which_prayer.setText(R.string.prayer_isyak_ms_p);
                                                            }
                                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                                                textView_which_prayer.setText(R.string.prayer_isyak_en_p);
                                                            }
                                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                                                textView_which_prayer.setText(R.string.prayer_isyak_ar_p);
                                                            }
                                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                                                textView_which_prayer.setText(R.string.prayer_isyak_id_p);
                                                            }
                                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                                                textView_which_prayer.setText(R.string.prayer_isyak_ta_p);
                                                            }
                                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                                                textView_which_prayer.setText(R.string.prayer_isyak_tk_p);
                                                            }
                                                            if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                                                textView_which_prayer.setText(R.string.prayer_isyak_zh_p);
                                                            }

                                                            textView_time_prayer.setText(convertDateToTime12hour(obj.getString("isyak")).toUpperCase());

                                                            countdownIsyak(strCurrentTimes,obj);

                                                        } else {

                                                            // all of today's times have passed: count down to tomorrow's subuh
                                                            current_prayer = "subuh";

                                                            // The next-day request uses this call's own
                                                            // coordinates and zone, not the stored ones.
                                                            getPrayertimeTomorrow(strCurrentTimes, latTemp, lngTemp, timezone);
                                                        }

                                                    }

                                                }
                                            }

                                        }

                                    }

                                }

                            }

                            // Runs right after the checks. In the next-day case, the response
                            // handler sets the colour again once it arrives.
                            if (MainActivityV2.current_bottom_click_position.equals("2")) {

                                if (current_prayer.equals("subuh")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }
                                if (current_prayer.equals("syuruk")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }
                                if (current_prayer.equals("dhuha")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }
                                if (current_prayer.equals("zohor")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#A15700"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }
                                if (current_prayer.equals("asar")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#00825E"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }
                                if (current_prayer.equals("maghrib")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#452963"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }
                                if (current_prayer.equals("isha")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#212121"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the stored today array is drawn if one exists, so the page can still
                // show a prayer and countdown without the network.
                PreferenceManagerWaktuSolatToday sessionWaktuSolatHariIni = new PreferenceManagerWaktuSolatToday(prayerFrgmntCtx);
                HashMap<String, String> userDevice = sessionWaktuSolatHariIni.getUserDetails();
                String profile = userDevice.get("KEY_STATUS");

                // fall back to the cached prayer times if any
                if (profile != null) {
                    getWaktuSolatTodayCache();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        // This request has its own retry policy: an initial timeout of 0 ms and one retry, with
        // the default backoff multiplier.
        jsonObjectRequestTest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue queueTest = ShareClass.getRequestQueue(prayerFrgmntCtx);
        queueTest.add(jsonObjectRequestTest);

    }

    /**
     * Requests the coming days (period=next_days) and counts down to the first day's subuh. In
     * manual mode the method code, asar factor, latitude method and offsets are sent, as for today.
     */
    public static void getPrayertimeTomorrow(String strCurrentTime,double lat,double lng,String timezone) {

        JSONObject jsonBsody = new JSONObject();

        PreferenceManageManualCalculation sessionManualCalculation = new PreferenceManageManualCalculation(prayerFrgmntCtx);
        HashMap<String, String> usersManualCalculation = sessionManualCalculation.getUserDetails();
        String str_manual_calculation_status = usersManualCalculation.get("KEY_STATUS");

        String url_request = "";
        // Unset or 0 again means automatic. The URL has no date parameter, only period=next_days
        // and the zone.
        if (str_manual_calculation_status == null) {
            // manual calculation disabled
            url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&period=next_days&timezone="+timezone+"&useManualCalculation=false";
        } else {
            if (str_manual_calculation_status.equals("0")) {
                // manual calculation disabled
                url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&period=next_days&timezone="+timezone+"&useManualCalculation=false";
            } else {
                String str_calculation_code = usersManualCalculation.get("KEY_CALCULATION_CODE");
                // The same manual inputs as today's request: shadow factor, latitude adjustment
                // and the ten minute offsets.
                String Offset_ALL = "0%2C" + usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH") + "%2C" + usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK") + "%2C0%2C"
                        + usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR") + "%2C" + usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR") + "%2C"
                        + usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB") + "%2C0%2C" + usersManualCalculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK") + "%2C0";

                // Offset_ALL has the same ten slots as the other requests, with the fixed zeros
                // written inline.
                url_request = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&period=next_days&timezone="+timezone+"&useManualCalculation=true&manualCalculationMethodCode="+str_calculation_code
                        +"&manualCalculationAsarShadowFactorSchoolType="+usersManualCalculation.get("KEY_ASAR_SHADOW_FACTOR").toLowerCase()+"&manualCalculationLatitudeAdjustmentMethod="+usersManualCalculation.get("KEY_LATITUDE_ADJUSTMENT_CODE")+"&manualCalculationOffset="+Offset_ALL;
            }
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url_request, jsonBsody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray jsonarray = null;

                        try {
                            // The same hydra:member array as the other requests. Only its first
                            // entry is read below.
                            jsonarray = new JSONArray(response.getString("hydra:member"));

                            // only the first (next) day is used
                            for (int i = 0; i < 1; i++) {
                                JSONObject obj = null;
                                // An empty array makes getJSONObject(0) throw JSONException. It is
                                // printed, and nothing on the page changes.
                                obj = jsonarray.getJSONObject(i);

                                res = new int[]{R.drawable.bg_subuh};
                                // The next-day case always uses a subuh background, drawn the same
                                // way as in the checks.
                                rndInt = new Random().nextInt(SplashScreen.total_subuh+1);
                                if (rndInt == 0) {
                                    imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                                } else {
                                    File imgFile = new  File(Environment.getExternalStorageDirectory()+"/Android/data/"+prayerFrgmntCtx.getPackageName()+"/Files"+File.separator+"z_subuh_bg_v"+rndInt+".png");

                                    if(imgFile.exists()){
                                        Uri uri = FileProvider.getUriForFile(prayerFrgmntCtx, "com.pelsavik.app.fileprovider", imgFile);
                                        imageView_bg2.setImageURI(uri);
                                    } else {
                                        imageView_bg2.setImageDrawable(prayerFrgmntCtx.getResources().getDrawable(res[0]));
                                    }

                                }

                                // Chosen here because the caller's bar-colour block ran before
                                // this response arrived.
                                if (MainActivityV2.current_bottom_click_position.equals("2")) {
                                    if (rndInt == 0) {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                                    } else {
                                        MainActivityV2.linear_background.setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }

                                Drawable sec_icon = prayerFrgmntCtx.getResources().getDrawable(R.drawable.icon_subuh_big);
                                imageView_logo.setImageDrawable(sec_icon);

                                PreferenceLanguage language_session =  new PreferenceLanguage(prayerFrgmntCtx);
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    textView_which_prayer.setText(R.string.prayer_subuh_ms_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    textView_which_prayer.setText(R.string.prayer_subuh_en_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    textView_which_prayer.setText(R.string.prayer_subuh_ar_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    textView_which_prayer.setText(R.string.prayer_subuh_id_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    textView_which_prayer.setText(R.string.prayer_subuh_ta_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    textView_which_prayer.setText(R.string.prayer_subuh_tk_p);
                                }
                                if (language_session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    textView_which_prayer.setText(R.string.prayer_subuh_zh_p);
                                }

                                // Shows the next day's subuh time in the same upper-cased 12-hour
                                // form.
                                textView_time_prayer.setText(convertDateToTime12hour(obj.getString("subuh")).toUpperCase());

                                // Counts from now to the first day's subuh.
                                countDownSubuhTomorrow(strCurrentTime,obj);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // Errors are ignored, so any countdown already running keeps going.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = ShareClass.getRequestQueue(prayerFrgmntCtx);
        queue.add(jsonObjectRequest);
    }

    /**
     * Counts down from now to today's subuh and updates textView_countdown every second. When it
     * ends, it sets current_prayer to syuruk and calls getLocation to pick and time the next
     * prayer.
     */
    public static void countdownSubuh(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        // Both strings are read in the device zone, so the difference is exact when the server
        // times are in that zone. For example, now 12:00:00 and a target of 13:23:45 on the same
        // day give 5,025,000 ms.
        long currentTimeMillis = convertTimetoMili(strCurrentTime);
        long targetTimeMillis = convertTimetoMili(obj.getString("subuh"));
        long remainingTimeMillis = targetTimeMillis-currentTimeMillis;

        // Cancelling the previous timer keeps a single countdown. Without it, two timers would
        // write the same label and both call getLocation when done.
        if (cdt != null) {
            cdt.cancel();
        }

        // Ticks every 1000 ms. The checks pick only times after now, so the span is positive when
        // the timer starts.
        cdt =  new CountDownTimer(remainingTimeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                // Splitting 5,025,000 ms gives 0 days, then 1 hour leaving 1,425,000, then 23
                // minutes leaving 45,000, then 45 seconds. The label reads Countdown 1 Hours 23
                // Min 45 Sec.
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                // Under an hour the text still says 0 Hours, so 1,500,000 ms shows Countdown 0
                // Hours 25 Min 0 Sec.
                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }

            }

            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                // The label moves on at once. getLocation then rereads today's times, and its
                // checks set current_prayer again from the clock.
                current_prayer = "syuruk";

                getLocation();
            }

        }.start();
    }

    /**
     * Same as countdownSubuh with syuruk as the target. When it ends, the label moves to dhuha.
     */
    public static void countdownSyuruk(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        long currentTimeMillis = convertTimetoMili(strCurrentTime);
        long targetTimeMillis = convertTimetoMili(obj.getString("syuruk"));
        long remainingTimeMillis = targetTimeMillis-currentTimeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt =  new CountDownTimer(remainingTimeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }

            }

            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                current_prayer = "dhuha";

                getLocation();
            }

        }.start();
    }

    /**
     * Same pattern with dhuha as the target. When it ends, the label moves to zohor.
     */
    public static void countdownDhuha(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        long currentTimeMillis = convertTimetoMili(strCurrentTime);
        long targetTimeMillis = convertTimetoMili(obj.getString("dhuha"));
        long remainingTimeMillis = targetTimeMillis-currentTimeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt =  new CountDownTimer(remainingTimeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }

            }

            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                current_prayer = "zohor";

                getLocation();
            }

        }.start();
    }

    /**
     * Same pattern with zohor as the target. When it ends, the label moves to asar.
     */
    public static void countdownZohor(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        long currentTimeMillis = convertTimetoMili(strCurrentTime);
        long targetTimeMillis = convertTimetoMili(obj.getString("zohor"));
        long remainingTimeMillis = targetTimeMillis-currentTimeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt =  new CountDownTimer(remainingTimeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }

            }

            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                current_prayer = "asar";

                getLocation();
            }

        }.start();
    }

    /**
     * Same pattern with asar as the target. When it ends, the label moves to maghrib.
     */
    public static void countdownAsar(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        long currentTimeMillis = convertTimetoMili(strCurrentTime);
        long targetTimeMillis = convertTimetoMili(obj.getString("asar"));
        long remainingTimeMillis = targetTimeMillis-currentTimeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt =  new CountDownTimer(remainingTimeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }

            }

            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                current_prayer = "maghrib";

                getLocation();
            }

        }.start();
    }

    /**
     * Same pattern with maghrib as the target. Its end is described on onFinish below.
     */
    public static void countdownMargrib(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        long currentTimeMillis = convertTimetoMili(strCurrentTime);
        long targetTimeMillis = convertTimetoMili(obj.getString("maghrib"));
        long remainingTimeMillis = targetTimeMillis-currentTimeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt =  new CountDownTimer(remainingTimeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }

            }

            // Sets the label value "isha". onResume and the bar-colour blocks check for that
            // spelling, and the cascade writes the same.
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                current_prayer = "isha";

                getLocation();
            }

        }.start();
    }

    /**
     * Counts down to today's isyak. When it ends, current_prayer returns to subuh, and
     * getLocation's checks find every time passed and ask for the next day.
     */
    public static void countdownIsyak(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        long currentTimeMillis = convertTimetoMili(strCurrentTime);
        long targetTimeMillis = convertTimetoMili(obj.getString("isyak"));
        long remainingTimeMillis = targetTimeMillis-currentTimeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt =  new CountDownTimer(remainingTimeMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }

            }

            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                current_prayer = "subuh";

                getLocation();
            }

        }.start();
    }

    /**
     * Counts down from now to the next day's subuh from getPrayertimeTomorrow, with the same
     * per-second label as the other countdowns.
     */
    public static void countDownSubuhTomorrow(String strCurrentTime,JSONObject obj) throws ParseException, JSONException {
        // For example, now 22:00:00 and the next day's subuh at 05:30:00 give 27,000,000 ms, shown
        // as Countdown 7 Hours 30 Min 0 Sec.
        long currentTimeMillisTomorrow = convertTimetoMiliTomorowsecond(strCurrentTime);
        long targetTimeMillisTomorrow = convertTimetoMiliTomorowsecond(obj.getString("subuh"));
        long remainingTimeMillisTomorrow = targetTimeMillisTomorrow-currentTimeMillisTomorrow;

        // Replaces any running timer, as the other countdowns do.
        if (cdt != null) {
            cdt.cancel();
        }

        cdt = new CountDownTimer(remainingTimeMillisTomorrow, 1000) {
            public void onTick(long millisUntilFinished) {
                // split the remaining time into days, hours, minutes and seconds
                long millis = millisUntilFinished;
                long days = TimeUnit.MILLISECONDS.toDays(millis);
                millis -= TimeUnit.DAYS.toMillis(days);
                long hour = TimeUnit.MILLISECONDS.toHours(millis);
                millis -= TimeUnit.HOURS.toMillis(hour);
                long min = TimeUnit.MILLISECONDS.toMinutes(millis);
                millis -= TimeUnit.MINUTES.toMillis(min);
                long sec = TimeUnit.MILLISECONDS.toSeconds(millis);

                if (hour == 0) {
                    textView_countdown.setText("Countdown 0 Hours "+ min + " Min " + sec+" Sec");
                } else {
                    textView_countdown.setText("Countdown "+hour + " Hours " + min + " Min " + sec+" Sec");
                }
            }

            // Advances the label to syuruk, then reloads to pick and time the next prayer.
            public void onFinish() {
                textView_countdown.setText("Prayer Time!");
                current_prayer = "syuruk";

                getLocation();
            }
        }.start();

    }

    /**
     * Returns true only when now is strictly before the given time. Equal times give false, and a
     * string that fails to parse is printed and gives false, so the checks treat it as passed.
     */
    public static boolean checktimings(String strCurrentTime, String timeStamp) {
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        boolean isTimeLater = false;

        try {
            // Now 12:10:00 against 13:05:00 on the same day gives true, and against 05:48:00 gives
            // false.
            isTimeLater = dates.parse(strCurrentTime).before(dates.parse(timeStamp));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (isTimeLater == true) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses yyyy-MM-dd'T'HH:mm:ss in the device zone into epoch milliseconds. A string in any
     * other shape throws ParseException to the caller.
     */
    public static long convertTimetoMili(String published) throws ParseException{
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date1 = sdf.parse(published);

        Long mSeconds = date1.getTime();

        return mSeconds;

    }

    /**
     * Parses exactly like convertTimetoMili. The next-day countdown uses this one for both of its
     * times.
     */
    public static long convertTimetoMiliTomorowsecond(String published) throws ParseException{


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date1 = sdf.parse(published);

        Long mSeconds = date1.getTime();

        return mSeconds;

    }


    // input format: 2022-01-09T00:00:00
    public static String convertDateToTime(String dateString) {
        // Turns a server timestamp into a long date in the default locale: weekday name, two-digit
        // day, full month name and four-digit year. Returns null when parsing fails.
        String time = "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date newDate = spf.parse(dateString);
            spf = new SimpleDateFormat("EEEE, dd MMMM yyyy");
            time = spf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
            time = null;
        }

        return time;
    }

    // input format: 2022-01-09T00:00:00
    public static String convertDateToTime12hour(String dateString) {
        // Returns the time as hh:mm with an AM/PM marker in the default locale, so 13:05:00
        // becomes 01:05 PM. Returns null when parsing fails.
        String time = "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date newDate = spf.parse(dateString);
            spf = new SimpleDateFormat("hh:mm aa");
            time = spf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
            time = null;
        }

        return time;
    }

    // input format: 2022-01-09T00:00:00
    public static String convertDateToNormal(String dateString) {
        // Keeps only the yyyy-MM-dd part, so the loaders can compare a day with today_date. A
        // parse failure returns null, which never equals today_date.
        String time = "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date newDate = spf.parse(dateString);
            spf = new SimpleDateFormat("yyyy-MM-dd");
            time = spf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
            time = null;
        }

        return time;
    }
    /**
     * Shows the stored reciter's picture, cut to a circle, on the reciter button.
     */
    private void updateAzanImage() {
        PreferenceManagerAzan sessionAzan =  new PreferenceManagerAzan(getActivity());
        // Returns before reading the choice when onCreateView has not set the button yet.
        if (imageView_azan_reciter == null) {
            // Bail out if the ImageView isn't attached yet
            return;
        }

        String reciterName = null;
        // With no stored choice, the first reciter is stored as the default and shown.
        if (sessionAzan.getUserDetails().get("KEY") == null) {
            sessionAzan.createLoginSession("1","Akbar Azmi");
            reciterName = "Akbar Azmi";
        } else {
            reciterName = sessionAzan.getUserDetails().get("NAME");
        }

        int imageResId;
        // The stored name picks the drawable, so these names must match those written by the
        // dialog rows. An unknown name returns without changing the picture.
        switch (reciterName) {
            case "Akbar Azmi":
                imageResId = R.drawable.icon_azan_11;
                break;
            case "Sheikh Idris Sulaiman":
                imageResId = R.drawable.icon_azan_22;
                break;
            case "Yasin Sulaiman":
                imageResId = R.drawable.icon_azan_33;
                break;
            case "Teuku Wisnu":
                imageResId = R.drawable.image_tk;
                break;
            case "Ridjaal Ahmed":
                imageResId = R.drawable.icon_ridjad;
                break;
            default:
                // No matching reciter found; bail out
                return;
        }

        // Decodes the resource at full size on each call, then crops it.
        Bitmap circle_image = BitmapFactory.decodeResource(getResources(), imageResId);
        Bitmap circub = getCircleBitmap(circle_image);
        imageView_azan_reciter.setImageBitmap(circub);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding the source cut to a circle. Pixels
     * outside the circle are transparent.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        final Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        // Anti-aliasing softens the circle's edge pixels, which SRC_IN then turns into partly
        // transparent image pixels.
        paint.setAntiAlias(true);
        // Centre and radius use integer halves, so a 120 by 120 image gives centre 60,60 and
        // radius 60. A non-square image is cut to a circle with a radius of half its width.
        canvas.drawCircle(
                bitmap.getWidth() / 2,
                bitmap.getHeight() / 2,
                bitmap.getWidth() / 2,
                paint);

        // keep only the part of the bitmap inside the circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return output;
    }
}
