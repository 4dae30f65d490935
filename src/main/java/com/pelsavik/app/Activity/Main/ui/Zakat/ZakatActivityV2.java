/*
 * Shows zakat collectors for a chosen country in a two-column grid, and opens their details or the
 * payment history in fragments. On create it sends a POST request for the country list. The first
 * country returned becomes the default, and a second request then fetches that country's
 * collectors into zakatList, which stateAdapter displays. Picking another country in the bottom
 * popup stores its id in the static selectedCountryId and repeats the collector request. The back
 * arrow unwinds the fragment back stack before leaving for the main screen.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mancj.slideup.SlideUp;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.AdapterZakat.CountriesAdapter;
import com.pelsavik.app.Activity.Main.ui.Zakat.AdapterZakat.ZakatByStateAdapter;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatByStateClass;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatCountryListClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields are public static, so other classes in the package can read them. Each onCreate
 * overwrites them, and they always hold values from the most recently created instance.
 */
public class ZakatActivityV2 extends AppCompatActivity {
    PreferenceManagerLogin session;
    /**
     * Assigned in onCreate; the item and history click handlers use it to swap fragments in
     * R.id.fragment_container.
     */
    public static FragmentManager fm;

    public static OrganizationList organizationList;

    public static String amil;
    public static String country = "";
    public static ZakatDetails zakatDetails;

    /**
     * Set by the first country in the list response or by a popup selection. ZakatByCountry sends
     * it as country_id, so it must be set before that call.
     */
    public static int selectedCountryId ;

    LinearLayout linear_country;
    /**
     * Sent as the did field of both request bodies; holds the ANDROID_ID with an android: prefix
     * once onCreate runs.
     */
    public static String device_id ="";

    TextView country_name;
    ShapeableImageView country_flag;

    /**
     * Filled only by the country response listener; each popup opening builds its adapter over
     * this same list, so a popup opened before the response arrives shows no rows.
     */
    List<ZakatCountryListClass> countryList = new ArrayList<>();

    private SlideUp slideUp;
    private RecyclerView recyclerView;
    private CountriesAdapter adapter;

     ImageView imageView_back;

     ImageView imageView_history;

     private RecyclerView zakatRecyclerView;
    /**
     * Shared with stateAdapter by reference; the collector response listener appends to it and
     * then notifies the adapter.
     */
    private List<ZakatByStateClass> zakatList = new ArrayList<>();

    private ZakatByStateAdapter stateAdapter;

    FirebaseAnalytics  firebaseAnalytics;

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zakat_v2);

        // This fragment is added without addToBackStack, so the back stack stays empty and the
        // back arrow goes straight to the main screen instead of popping it.
        if(getIntent().getBooleanExtra("openZakatHistory", false)) {
            // Open the zakat history
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, new ZakatHistioryV2());
            fragmentTransaction.commit();
        }

        fm = getSupportFragmentManager();
        organizationList = new OrganizationList();

        // Settings.Secure.ANDROID_ID is the per-device identifier; with the prefix it looks like
        // android:<id>.
        device_id = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);



        country_flag = findViewById(R.id.country_flag);
        linear_country = findViewById(R.id.linear_country);
        country_name = findViewById(R.id.country_name);
        zakatRecyclerView = findViewById(R.id.recyclerView);
        imageView_history = findViewById(R.id.imageView_history);
        imageView_back = findViewById(R.id.imageView_back);
        // Two columns, scrolling vertically.
        zakatRecyclerView.setLayoutManager(new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false));

        // Initialize the adapter
        stateAdapter = new ZakatByStateAdapter(this, zakatList);
        zakatRecyclerView.setAdapter(stateAdapter);
        // Asynchronous; the response later sets the default country and triggers ZakatByCountry,
        // so the grid fills some time after onCreate returns.
        RetrieveCountry();





        imageView_back.setOnClickListener(v -> {

            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();


            // With no fragment on the stack, the list screen itself is showing, so the arrow
            // restarts MainActivityV2. CLEAR_TOP removes activities above an existing instance of
            // it.
            if(backStackEntryCount == 0){
                Intent i = new Intent(getApplicationContext(), MainActivityV2.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }


            // Checked separately from the block above. With an empty back stack and a payment
            // extra of true, MainActivityV2 is started first and then a fresh ZakatActivityV2.
            if (backStackEntryCount > 0) {
                // Pop the top fragment off the back stack
                getSupportFragmentManager().popBackStack();
            }

            else if(getIntent().hasExtra("payment") &&
                    getIntent().getBooleanExtra("payment", false)) {
                Intent i = new Intent(getApplicationContext(), ZakatActivityV2.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }


        });

                // Set up click listener for country selection
                linear_country.setOnClickListener(v -> {
                    // Create a popup for country selection
                    View popupView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_country_zakat, null);
                    // Full width and only as tall as its content, so showAtLocation with
                    // Gravity.BOTTOM below anchors it as a bottom sheet.
                    PopupWindow popupWindow = new PopupWindow(
                            popupView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    Animation slideUp = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_up_two);
                    Animation slideDown = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_up_two);


                    final RecyclerView rvCountries = popupView.findViewById(R.id.rvCountries);

                    rvCountries.setLayoutManager(new LinearLayoutManager(v.getContext()));


                    // A new adapter is built each time the popup opens. The lambda's country
                    // parameter shadows the static field of the same name and is the clicked row.
                    CountriesAdapter countryAdapter = new CountriesAdapter(countryList, country -> {
                        // Handle the country selection here
                        country_name.setText(country.getName());
                        loadImage(country_flag, country.getFlagPath());
                        selectedCountryId = country.getId();
                        // Volley delivers the response later on the main thread. So the clear call
                        // on the next line runs before the listener appends the new country's rows
                        // to zakatList.
                        ZakatByCountry();
                        stateAdapter.clear();
                        popupWindow.dismiss();
                    });

                    // A dimming view in the activity layout; it stays visible while the popup is
                    // open and is hidden again in onDismiss.
                    View overlayView = v.getRootView().findViewById(R.id.overlay_view);
                    overlayView.setVisibility(View.VISIBLE);



                    // Set the dismiss listener on the popup window
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Hide the overlay view and play the dismiss animation
                            overlayView.setVisibility(View.GONE);
                            popupView.startAnimation(slideDown);



                        }
                    });


                    rvCountries.setAdapter(countryAdapter);


                    // Makes the popup take input focus, so key events such as back go to it rather
                    // than to the activity.
                    popupWindow.setFocusable(true);
                    popupWindow.update();

                    // Show the popup at the bottom of the window
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                    // Perform the animation
                    popupView.startAnimation(slideUp);
                });

        // Replaces the adapter created earlier with one that has an item click listener. It shares
        // the same zakatList, and the line below attaches it to the grid.
        stateAdapter = new ZakatByStateAdapter(this, zakatList);
        // Set click listener for adapter
        stateAdapter.setOnItemClickListener(zbsClass -> {
            // Open the details of the selected amil
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right,  // Next fragment slides in from the right
                    R.anim.slide_out_left,  // Current fragment slides out to the left
                    R.anim.slide_in_right, // If popping back, current fragment slides in
                    R.anim.slide_out_left   // If popping back, next fragment slides out
            );

            // The clicked ZakatByStateClass is handed to the fragment through its factory method.
            ZakatDetails fragment = ZakatDetails.newInstance(zbsClass);

            // Create a Bundle to hold the data
            Bundle bundle = new Bundle();
            bundle.putString("amil", String.valueOf(zbsClass.getName())); // amil
            bundle.putString("country", country_name.getText().toString()); // Pass the country
            // Records the collector name and the displayed country name as an analytics event on
            // every item click.
            firebaseAnalytics.logEvent("android_click_zakat_amil", bundle);

            fragmentTransaction.replace(R.id.fragment_container, fragment);
            // Gives the back stack exactly one entry, which the back arrow's popBackStack removes.
            fragmentTransaction.addToBackStack(null); // Add to back stack
            fragmentTransaction.commit();


        });



        // Set adapter
        zakatRecyclerView.setAdapter(stateAdapter);




        imageView_history.setOnClickListener(v -> {
            // Same single-entry back stack rule as the item click handler, so opening history
            // replaces any details fragment.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right,  // Next fragment slides in from the right
                    R.anim.slide_out_left,  // Current fragment slides out to the left
                    R.anim.slide_in_right, // If popping back, current fragment slides in
                    R.anim.slide_out_left   // If popping back, next fragment slides out
            );

            fragmentTransaction.replace(R.id.fragment_container, new ZakatHistioryV2());
            fragmentTransaction.addToBackStack(null); // Add to back stack
            fragmentTransaction.commit();
        });


    }


    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        CountriesAdapter adapter = new CountriesAdapter(countryList, country -> {


            // Handle the country selection here
            country_name.setText(country.getName());
            loadImage(country_flag, country.getFlagPath());
            selectedCountryId = country.getId();
            ZakatByCountry();
            stateAdapter.clear();
            // Hide the slide-up layout
            slideUp.hide();
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * Builds a JSON body with uid, lang and did and posts it to the zakat/country endpoint with a
     * bearer token. The response fills countryList and picks the first country as the default.
     */
    private void RetrieveCountry() {
        try {
            // Create JSON object
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("uid", DashboardV2.user_id);
            jsonBody.put("lang", "en");
            jsonBody.put("did", device_id);


            // Create the StringRequest
            StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "zakat/country",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Parse the response
                                JSONObject jsonResponse = new JSONObject(response);
                                // getBoolean throws if the key is missing or not a boolean; the
                                // catch below then logs the error and leaves countryList
                                // unchanged.
                                boolean success = jsonResponse.getBoolean("success");

                                if (success) {
                                    JSONArray dataArray = jsonResponse.getJSONArray("data");

                                    if(dataArray.length()>0){

                                        // For example, a data array of three countries makes
                                        // element 0 the selection. Its collectors are requested
                                        // here, before the loop below has added any country to
                                        // countryList.
                                        JSONObject firstCountry = dataArray.getJSONObject(0);
                                        String name = firstCountry.getString("name");
                                        String flag_path = firstCountry.getString("flag_path");


                                        selectedCountryId = firstCountry.getInt("id");
                                        ZakatByCountry();

                                        country_name.setText(name);
                                        loadImage(country_flag, flag_path);
                                    }
                                    // Iterate through the data array
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject countryObject = dataArray.getJSONObject(i);
                                        int id = countryObject.getInt("id");

                                        int currency_id = countryObject.getInt("currency_id");
                                        String name = countryObject.getString("name");
                                        String flag_path = countryObject.getString("flag_path");

                                        // A row without a currency object throws here and jumps to
                                        // the catch. Earlier rows stay in countryList, but
                                        // updateRecyclerView is skipped.
                                        JSONObject currencyObject = countryObject.getJSONObject("currency");
                                        String code = currencyObject.getString("code");
                                        int min_amount = currencyObject.getInt("min_amount");

                                        // Create a ZakatCountryListClass object and add it to the list
                                        ZakatCountryListClass country = new ZakatCountryListClass(id, currency_id, name, flag_path, code, min_amount);
                                        countryList.add(country);
                                    }



                                    // Notify the adapter that the data has changed
                                    updateRecyclerView(countryList);
                                } else {
                                    String message = jsonResponse.getString("message");
                                    Log.e("MainActivity", "Error: " + message);
                                }
                            } catch (Exception e) {
                                Log.e("MainActivity", "Parsing error: " + e.getMessage());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Dismisses the loading dialog held in a static field of DashboardV2, then
                    // passes the error to the shared handler with the application context.
                    DashboardV2.loadingDialog.dismiss();

                    response.parseVolleyError(error, getApplicationContext());
                }
            }) {

                @Override
                public byte[] getBody() {
                    try {
                        // Serialises the body to UTF-8 bytes each time Volley asks for it; the
                        // catch only applies to the named-charset getBytes overload.
                        return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // Sent on every call, with the bearer token read from Url.token_wills at
                    // request time.
                    headers.put("accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization",  "Bearer " + Url.token_wills);

                    return headers;
                }
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

            };
            // Get the RequestQueue and add the request to it
            RequestQueue requestQueue = ShareClass.getRequestQueue(this.getApplicationContext());
            // The queue comes from ShareClass keyed on the application context, so the request
            // does not hold this activity as its context.
            requestQueue.add(stringRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }



    /**
     * Posts the same uid, lang and did fields plus country_id from selectedCountryId to the
     * zakat/zakat endpoint. It appends each returned collector to zakatList and refreshes
     * stateAdapter.
     */
    private void ZakatByCountry() {
        try {


            // Create JSON object
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("uid", DashboardV2.user_id);
            jsonBody.put("lang", "en");
            jsonBody.put("did", device_id);
            jsonBody.put("country_id", selectedCountryId);


            // Create a StringRequest to make the POST request
            StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "zakat/zakat",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Parse the JSON response
                                JSONObject jsonResponse = new JSONObject(response);
                                // optBoolean yields false when the key is missing, so such a
                                // response goes to the else branch and logs the message or Unknown
                                // error.
                                boolean success = jsonResponse.optBoolean("success");

                                if (success) {
                                    // Get the data array
                                    JSONArray data = jsonResponse.optJSONArray("data");

                                    // optJSONArray returns null when data is missing or not an
                                    // array; then nothing is added and the adapter is not
                                    // notified.
                                    if (data != null) {
                                        for (int i = 0; i < data.length(); i++) {
                                            // The opt getters default a missing id to 0 and a
                                            // missing name or logo_round to an empty string, so a
                                            // partial row still produces a grid item.
                                            JSONObject zakatObject = data.getJSONObject(i);
                                            // Create a ZakatByStateClass object
                                            ZakatByStateClass zakatByStateClass = new ZakatByStateClass(
                                                    zakatObject.optInt("id"),
                                                    zakatObject.optString("name"),
                                                    zakatObject.optString("logo_round")
                                            );

                                            // Add the ZakatByStateClass object to the list
                                            zakatList.add(zakatByStateClass);
                                        }
                                        // Notify the adapter that the data has changed
                                        stateAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Handle error response
                                    String message = jsonResponse.optString("message", "Unknown error");
                                    Log.e("MainActivity", "Error: " + message);
                                }
                            } catch (JSONException e) {
                                Log.e("MainActivity", "JSON parsing error: " + e.getMessage());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Handle error
                    DashboardV2.loadingDialog.dismiss();

                    response.parseVolleyError(error, getApplicationContext());
                }
            }) {
                @Override
                public byte[] getBody() {
                    // Same UTF-8 serialisation as the country request, using StandardCharsets so
                    // no checked exception is possible.
                    return jsonBody.toString().getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public   Map<String, String>   getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization",  "Bearer " + Url.token_wills);

                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // Add the request to the RequestQueue.
            RequestQueue requestQueue = ShareClass.getRequestQueue(this.getApplicationContext());
            requestQueue.add(stringRequest);
        } catch (JSONException e) {
            // Only put on the body above can throw here; after a failure no request is queued and
            // the grid keeps its current rows.
            Log.e("MainActivity", "JSON Exception: " + e.getMessage());
        }
    }



    /**
     * On first use this creates an adapter whose clicks do nothing and attaches it to
     * recyclerView when it is assigned. Later calls hand the list to the existing
     * adapter and refresh it.
     */
    private void updateRecyclerView(List<ZakatCountryListClass> countryList) {
        // When recyclerView is null, the new adapter is kept but attached to nothing, and later
        // calls take the else branch.
        if (adapter == null) {
            // Initialize the adapter if it hasn't been initialized yet
            adapter = new CountriesAdapter(countryList, new CountriesAdapter.OnCountryClickListener() {
                @Override
                public void onCountryClicked(ZakatCountryListClass country) {
                    // No action on click
                }
            });
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        } else {
            // Update the existing adapter with the new country list
            adapter.updateCountryList(countryList);
            adapter.notifyDataSetChanged();  // Notify the adapter that the data has changed
        }
    }


    public void loadImage(ImageView imageView, String url) {
        // Glide ties the load to the view's context and replaces any earlier request on the same
        // ImageView, so rapid country changes show only the last flag.
        Glide.with(imageView.getContext())
                .load(url) // Load the image from the URL
                .into(imageView); // Load it into the provided ImageView
    }


}
