/*
 * Shows a user's payment history grouped by month, with an overall paid total, totals for the
 * current and previous month, and a slide-up panel for switching country. onCreate shows a loading
 * dialog and starts a chain of Volley calls: getProfile resolves the user id, getCountry makes
 * sure a country is stored, and then getHistory and getListCountry fetch the history and the
 * country list. Everything they share lives in static fields, so the static methods work only
 * after onCreate has assigned the views, preferences, dialogs and context. Choosing a country
 * stores it, clears the month groups and totals, and calls getHistory again.
 */
package com.pelsavik.app.Activity.Main.ui.GlobalHistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.TabarruDashboardV2;
import com.pelsavik.app.Adapter.CountryAdapter;
import com.pelsavik.app.Adapter.GlobalHistoryByMonthAdapter;
import com.pelsavik.app.Adapter.HistorySelectionAdapter;
import com.pelsavik.app.Adapter.RecyclerItemDecoration;
import com.pelsavik.app.Class.CountryClass;
import com.pelsavik.app.Class.GlobalHistoryClass;
import com.pelsavik.app.Class.HistorySelectionClass;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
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
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalHistoryActivity extends AppCompatActivity {
    /**
     * Holds the application context, which is used for preferences, the request queue and toasts.
     * Adapters and layout managers get activitys instead.
     */
    public static Context activity;
    /**
     * The activity instance itself, for adapters and layout managers that need an activity rather
     * than the application context.
     */
    public static Activity activitys;
    /**
     * Set in onCreate to the ANDROID_ID with "android:" in front. It is sent as "did" in request
     * bodies whenever user_id is empty.
     */
    public static String device_id = "";
    /**
     * Stays empty until getProfileDetailsAPI copies the profile id into it. Once it is non-empty,
     * every request body sends "uid" instead of "did". Being static, it keeps its value across
     * instances of this activity in the same process.
     */
    public static String user_id = "";
    public static PreferenceManagerLogin session;
    public static RecyclerView rv_history, rv_title, rv_country;
    public static GlobalHistoryByMonthAdapter adapter_global;
    public static HistorySelectionAdapter adapter_title;
    public static CountryAdapter adapter_country;
    /**
     * Backing lists for the three adapters. Each load method replaces its list and its adapter
     * rather than clearing them.
     */
    public static List<GlobalHistoryClass> listHistory;
    public static List<HistorySelectionClass> listTitle;
    public static List<CountryClass> listCountry;
    /**
     * Month groups built by addData, each an object with a "month" label and a "data" array of raw
     * history entries. It must be replaced with a fresh array before every getHistory call, as
     * onCreate and the country click do. Otherwise entries from a new response are appended to the
     * groups left over from an earlier one.
     */
    public static JSONArray array_month = new JSONArray();
    public static PreferenceManagerCountryTabarru sessionCountry;
    ImageView imageView_back,imageView_settings;
    /**
     * textView_total shows every completed payment, textView_total1 the current month and
     * textView_total2 the previous month, each prefixed with the stored currency code.
     */
    public static TextView textView_total,textView_total1,textView_total2;
    /**
     * Created in onCreate and kept static so the static request callbacks can show, hide and
     * dismiss them.
     */
    public static LoadingDialogV2 loadingDialogV2 = null;
    public static SlideUp slideUp_dialog = null;
    public static LinearLayout linear_main_user_details;
    /**
     * Labels of the current and previous month, in the same month-name-and-year form that
     * getHistory builds for each entry. Plain string equality then decides which entries count
     * toward each monthly total.
     */
    public static String date_current = "";
    public static  String date_last = "";
    /**
     * Running sums of completed payments for the two months. getHistory only adds to them, so they
     * are zeroed before each load.
     */
    public static double total_current_month=0.0D, total_last_month=0.0D;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_history);

        activity = getApplicationContext();
        activitys = GlobalHistoryActivity.this;
        sessionCountry = new PreferenceManagerCountryTabarru(activity);

        // Both formatters use the default locale and time zone, as getHistory does for entry
        // dates. The labels compare equal only because both sides are built the same way.
        DateFormat dfm = new SimpleDateFormat("MMMM");
        DateFormat yyyy = new SimpleDateFormat("yyyy");
        Date now = new Date();
        date_current = String.valueOf(dfm.format(now) + " " + yyyy.format(now));
        SimpleDateFormat sdfEndDate = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Calendar cal = Calendar.getInstance();
        // Calendar rolls the year back when one month is taken from January, so the previous-month
        // label then carries the earlier year.
        cal.add(Calendar.MONTH, -1);
        date_last = String.valueOf(dfm.format(cal.getTime()) + " " + yyyy.format(cal.getTime()));

        loadingDialogV2 = new LoadingDialogV2(GlobalHistoryActivity.this);
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A cancelable dialog lets the user close the spinner with back even while a request is
        // still pending.
        loadingDialogV2.setCancelable(true);
        session = new PreferenceManagerLogin(getApplicationContext());
        device_id = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        rv_country = (RecyclerView) findViewById(R.id.rv_country);
        rv_history = (RecyclerView) findViewById(R.id.rv_history);
        rv_title = (RecyclerView) findViewById(R.id.rv_title);
        textView_total = (TextView) findViewById(R.id.textView_total);
        textView_total1 = (TextView) findViewById(R.id.textView_total1);
        textView_total2 = (TextView) findViewById(R.id.textView_total2);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        imageView_settings = (ImageView) findViewById(R.id.imageView_settings);
        linear_main_user_details = (LinearLayout) findViewById(R.id.linear_main_user_details);
        // Builds the panel that holds the country list. It starts hidden at the bottom, can be
        // dragged, opens from the settings icon, and closes on back or when a country is chosen.
        slideUp_dialog = new SlideUpBuilder(linear_main_user_details)
                .withListeners(new SlideUp.Listener.Events() {
                    @Override
                    public void onSlide(float percent) {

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


        imageView_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp_dialog.show();
            }
        });


        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // No code in onCreate closes the dialog; whichever response handler finishes dismisses it.
        loadingDialogV2.show();
        getTitleDetails();
        // Totals and month groups are reset before getProfile starts the request chain, because
        // getHistory only accumulates into these static fields.
        total_current_month=0.0D;
        total_last_month=0.0D;
        array_month = new JSONArray();
        getProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Resolves the user id, preferring the profile JSON cached under KEY_JSON. Only when nothing
     * is cached does it GET users/me with the stored login token. Either way the parsed profile
     * goes to getProfileDetailsAPI, which continues with getCountry.
     */
    public static void getProfile()
    {
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");
        PreferenceManagerProfile session_profile = null;
        session_profile = new PreferenceManagerProfile(activity);
        if(session_profile.getUserDetails().get("KEY_JSON")==null)
        {
            PreferenceManagerProfile finalSession_profile = session_profile;
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik +"users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The raw response is cached before it is parsed, so later calls take the
                        // cached branch. If parsing throws, the exception is only printed, and no
                        // country or history request follows.
                        finalSession_profile.createLoginSession(response);
                        JSONObject jsonObject = new JSONObject(response);
                        getProfileDetailsAPI(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed profile request still continues the chain. History then loads with
                    // whatever user_id already holds, which on a first run is empty, so the device
                    // id is sent.
                    getCountry();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Authorization", "bearer " + token);
                    map.put("Accept", "application/json");
                    return map;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<String, String>();
                    return map;
                }

            };
            // An initial timeout of zero and zero retries. A failed request reaches the error
            // listener once and is not resent.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
            requestQueue.add(stringRequest);
        }
        else //do this (JSON KEY_JSON already exist)
        {
            // The cached path makes no network call. A cache that is not valid JSON is printed and
            // stops the chain the same way a bad response would.
            String response = session_profile.getUserDetails().get("KEY_JSON");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                getProfileDetailsAPI(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes sure a country is stored before history loads. When the country preference has no
     * "code" yet, it asks the countries endpoint and picks an entry by device time zone. Otherwise
     * it goes straight to getHistory and getListCountry.
     */
    public static void getCountry()
    {

            PreferenceManagerCountryTabarru session_cuntry = new PreferenceManagerCountryTabarru(activity);
            if(session_cuntry.getUserDetails().get("code")==null)
            {
                final JSONObject jsonBig = new JSONObject();
                PreferenceLanguage language = new PreferenceLanguage(activity);
                final String lang_key = language.getUserDetails().get("KEY_LANGUAGE");
                try {
                    // The body identifies either the device or the signed-in user, never both, and
                    // adds the language saved in PreferenceLanguage.
                    if(user_id.equals("")) {
                        jsonBig.put("did", device_id);
                        jsonBig.put("lang", lang_key);
                    }
                    else
                    {
                        jsonBig.put("uid", user_id);
                        jsonBig.put("lang", lang_key);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "tabarru/countries", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed as soon as the country list arrives, before the
                        // history request started below has answered.
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.getString("success").equals("true"))
                            {
                                JSONArray jsonArray_data = new JSONArray(jsonObject.getString("data"));
                                Boolean status_match =false;
                                for(int i=0;i<jsonArray_data.length();i++)
                                {
                                    JSONObject jsonObject_arr = jsonArray_data.getJSONObject(i);
                                    if(session_cuntry.getUserDetails().get("code")==null)
                                    {
                                        // Time zone IDs are lower-cased and matched by substring.
                                        // For example, an ID such as Asia/Kuching selects the
                                        // entry whose country_code is "my", and any ID containing
                                        // "europe" selects the "tk" entry. The first entry whose
                                        // code fits the zone is saved and the loop stops.
                                        TimeZone tz = TimeZone.getDefault();
                                        if(tz.getID().toLowerCase().contains("kuala_lumpur")||tz.getID().toLowerCase().contains("kota_bharu")||tz.getID().toLowerCase().contains("kuching")||tz.getID().toLowerCase().contains("kota_kinabalu"))
                                        {
                                            if (jsonObject_arr.getString("country_code").toLowerCase().equals("my")) {
                                                status_match =true;
                                                session_cuntry.createLoginSession(jsonObject_arr.getString("country_id"), jsonObject_arr.getString("country_code"), jsonObject_arr.getString("flag_path"),jsonObject_arr.getString("currency_code"),jsonObject_arr.getJSONArray("exchange_rate").toString());
                                                break;
                                            }
                                        }
                                        else if(tz.getID().toLowerCase().contains("jakarta")||tz.getID().toLowerCase().contains("jayapura")||tz.getID().toLowerCase().contains("makassar")||tz.getID().toLowerCase().contains("pontianak"))
                                        {
                                            if (jsonObject_arr.getString("country_code").toLowerCase().equals("id")) {
                                                status_match =true;
                                                session_cuntry.createLoginSession(jsonObject_arr.getString("country_id"), jsonObject_arr.getString("country_code"),jsonObject_arr.getString("flag_path"),jsonObject_arr.getString("currency_code"),jsonObject_arr.getJSONArray("exchange_rate").toString());
                                                break;
                                            }
                                        }
                                        else if(tz.getID().toLowerCase().contains("ankara")||tz.getID().toLowerCase().contains("ashgabat")||tz.getID().toLowerCase().contains("cockburn_town")||tz.getID().toLowerCase().contains("istanbul")||tz.getID().toLowerCase().contains("europe"))
                                        {
                                            if (jsonObject_arr.getString("country_code").toLowerCase().equals("tk")) {
                                                status_match =true;
                                                session_cuntry.createLoginSession(jsonObject_arr.getString("country_id"), jsonObject_arr.getString("country_code"), jsonObject_arr.getString("flag_path"),jsonObject_arr.getString("currency_code"),jsonObject_arr.getJSONArray("exchange_rate").toString());
                                                break;
                                            }
                                        }
                                    }
                                }
                                // When the zone fits none of the three groups, or no entry has the
                                // wanted code, the first country in the response becomes the
                                // stored default.
                                if(!status_match)
                                {
                                    session_cuntry.createLoginSession(jsonArray_data.getJSONObject(0).getString("country_id"), jsonArray_data.getJSONObject(0).getString("country_code"), jsonArray_data.getJSONObject(0).getString("flag_path"),jsonArray_data.getJSONObject(0).getString("currency_code"),jsonArray_data.getJSONObject(0).getJSONArray("exchange_rate").toString());
                                }
                            }
                            else
                            {
                                // A response whose success is not "true" only shows a toast.
                                // History and the country list are still requested with whatever
                                // country is stored.
                                Toast.makeText(activity, "error five campaign response", Toast.LENGTH_SHORT).show();
                            }
                            // These calls run only after a country is saved: getHistory reads the
                            // stored country id, and getListCountry marks the stored code as
                            // selected.
                            getHistory();
                            getListCountry();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure the chain ends here, and neither history nor the
                        // country list is requested.
                        loadingDialogV2.dismiss();
                    }
                }) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                    @Override
                    public byte[] getBody() {
                        try {
                            // Sends the prepared JSON as UTF-8 bytes. getBodyContentType declares
                            // it as JSON.
                            return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                            return null;
                        }
                    }
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String,String> map = new HashMap<String,String>();
                        map.put("accept","application/json");
                        map.put("Content-Type","application/json");
                        // The countries and history endpoints authenticate with the shared
                        // Url.token_wills, not with the user's login token used for users/me.
                        map.put("Authorization","Bearer "+ Url.token_wills);
                        return map;
                    }

                };


                stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
                requestQueue.add(stringRequest);
            }
            else // country already stored
            {
                getHistory();
                getListCountry();
            }

    }
    /**
     * Copies the profile "id" into user_id and continues the chain. A missing "id" throws
     * JSONException to the caller, which prints it, and getCountry is then not reached.
     */
    public static void getProfileDetailsAPI(JSONObject jsonObject) throws JSONException {
        user_id = jsonObject.getString("id");
        getCountry();
    }

    private RecyclerItemDecoration.SectionCallback getSectionCallback(final List<GlobalHistoryClass> jobClassSevens) {
        return new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 || jobClassSevens.get(position).getMonth_title()
                        != jobClassSevens.get(position-1).getMonth_title();
            }
            @Override
            public String getSectionHeaderName(int position) {
                return jobClassSevens.get(position).getMonth_title();
            }
        };
    }
    /**
     * Rebuilds the history list and adapter, then posts did or uid, the language and the stored
     * country_id to general/history. The response is grouped into months through addData, and the
     * three totals are written from it. Callers reset array_month and the month totals first,
     * because this method only adds to them.
     */
    public static void getHistory()
    {

            listHistory = new ArrayList<>();
            adapter_global = new GlobalHistoryByMonthAdapter(listHistory, activitys, new GlobalHistoryByMonthAdapter.onClickJobByMonth() {
                @Override
                public void onClick(GlobalHistoryClass balanceClass) {
                    // Accordion behaviour: tapping the open row closes it, and tapping another row
                    // closes every row and opens only that one.
                    if(balanceClass.getStatus_click()) {
                        balanceClass.setStatus_click(false);
                        adapter_global.notifyDataSetChanged();
                    }
                    else
                    {
                        for(int i = 0; i< listHistory.size(); i++)
                        {
                            listHistory.get(i).setStatus_click(false);
                        }
                        adapter_global.notifyDataSetChanged();
                        balanceClass.setStatus_click(true);
                        adapter_global.notifyDataSetChanged();
                    }
                }
            });

            LinearLayoutManager layoutManager_history
                    = new LinearLayoutManager(activitys, LinearLayoutManager.VERTICAL, false);
            rv_history.setLayoutManager(layoutManager_history);
            rv_history.setAdapter(adapter_global);

            final JSONObject jsonBig = new JSONObject();
            PreferenceLanguage language = new PreferenceLanguage(activity);
            final String lang_key = language.getUserDetails().get("KEY_LANGUAGE");
            PreferenceManagerCountryTabarru session_country = new PreferenceManagerCountryTabarru(activity);
            final HashMap<String, String> user1 = session_country.getUserDetails();
            // Read from the country preference saved by getCountry or by the country panel.
            final String country_id = user1.get("id");
            try {
                if(user_id.equals("")) {
                    jsonBig.put("did", device_id);
                    jsonBig.put("lang", lang_key);
                    jsonBig.put("country_id", country_id);
                }
                else
                {
                    jsonBig.put("uid", user_id);
                    jsonBig.put("lang", lang_key);
                    jsonBig.put("country_id", country_id);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api +"general/history", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObjectBig = new JSONObject(response);
                        JSONArray jsonArray_data = new JSONArray(jsonObjectBig.getString("data"));
                        // An empty history closes the dialog and shows zero totals. The list
                        // stays empty.
                        if(jsonArray_data.length()==0)
                        {
                            loadingDialogV2.dismiss();
                            // The currency comes from the stored country, and the same upper-cased
                            // code prefixes all three totals.
                            String currency_code0 = new PreferenceManagerCountryTabarru(activity).getUserDetails().get("currency");
                            textView_total.setText(currency_code0.toUpperCase() + " 0.00");
                            textView_total1.setText(currency_code0.toUpperCase() + " 0.00");
                            textView_total2.setText(currency_code0.toUpperCase() + " 0.00");
                        }
                        else
                        {
                            // The overall total across every month counts only entries whose
                            // paymentStatus is "2". Entries with other statuses are still listed
                            // but add nothing.
                            double total_payment_text = 0.0;
                            for(int i=0; i<jsonArray_data.length();i++)
                            {
                                JSONObject jsonObject_data = jsonArray_data.getJSONObject(i);
                                if(jsonObject_data.getString("paymentStatus").equals("2")) {
                                    total_payment_text += Double.parseDouble(jsonObject_data.getString("totalPayment"));
                                }
                                // creationDate must match yyyy-MM-dd HH:mm:ss. A mismatch throws
                                // ParseException, which is rethrown below as a RuntimeException
                                // out of the listener.
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(jsonObject_data.getString("creationDate"));
                                DateFormat dfm = new SimpleDateFormat("MMMM");
                                DateFormat yyyy = new SimpleDateFormat("yyyy");
                                // Builds the same month-name-and-year label as date_current.
                                // addData groups the entry under this label.
                                String finalHeader_date = dfm.format(date) + " " + yyyy.format(date).toUpperCase();
                                addData(finalHeader_date,jsonObject_data);

                                // A completed payment also counts toward a monthly total when its
                                // label equals date_current or date_last. Entries from other
                                // months affect only the overall total.
                                if(date_current.equals(finalHeader_date))
                                {
                                    if(jsonObject_data.getString("paymentStatus").equals("2")) {
                                        total_current_month+=Double.parseDouble(jsonObject_data.getString("totalPayment"));
                                    }
                                }
                                if(date_last.equals(finalHeader_date))
                                {
                                    if(jsonObject_data.getString("paymentStatus").equals("2")) {
                                        total_last_month+=Double.parseDouble(jsonObject_data.getString("totalPayment"));
                                    }
                                }
                                // Building the list, sorting and writing the totals run once, on
                                // the last entry, after every entry has been grouped and summed.
                                if(i==jsonArray_data.length()-1)
                                {
                                    PreferenceManagerCountryTabarru session_country = new PreferenceManagerCountryTabarru(activity);
                                    final HashMap<String, String> user1 = session_country.getUserDetails();
                                    final String currency_code = user1.get("currency");
                                    try {
                                        // The double is turned into text and back into a Number so
                                        // prettyCount can take it. prettyCount then keeps only the
                                        // integer part.
                                        Number number = NumberFormat.getInstance(Locale.US).parse(String.valueOf(total_payment_text));
                                        textView_total.setText(currency_code.toUpperCase() + " " + prettyCount(number));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Adds one list row per month group, in the order the months
                                    // first appeared in the response. The boolean argument is true
                                    // only for the first group, and the sort that follows may move
                                    // that row away from the top.
                                    for(int j=0; j<array_month.length();j++)
                                    {
                                        JSONObject jsonObject_month = array_month.getJSONObject(j);
                                        if(j==0)
                                        {
                                            GlobalHistoryClass globalHistoryClass = new GlobalHistoryClass("", "", "", "", "", "", "", "", "", "", "", "","","","","","","","","","","","",true,jsonObject_month.getString("month"),jsonObject_month.getJSONArray("data"));
                                            listHistory.add(globalHistoryClass);
                                        }
                                        else
                                        {
                                            GlobalHistoryClass globalHistoryClass = new GlobalHistoryClass("", "", "", "", "", "", "", "", "", "", "", "","","","","","","","","","","","",false,jsonObject_month.getString("month"),jsonObject_month.getJSONArray("data"));
                                            listHistory.add(globalHistoryClass);
                                        }
                                    }
                                    // newest month first
                                    Collections.sort(listHistory, new Comparator<GlobalHistoryClass>() {
                                        @Override
                                        public int compare(GlobalHistoryClass o1, GlobalHistoryClass o2) {
                                            // Parses both titles back with the label pattern and
                                            // compares o2 against o1, which reverses the natural
                                            // order. A title that does not parse throws a
                                            // RuntimeException out of the sort.
                                            DateFormat df = new SimpleDateFormat("MMMM yyyy");
                                            Date d1 = null;
                                            try {
                                                d1 = df.parse(o2.getMonth_title());
                                                Date d2 = df.parse(o1.getMonth_title());
                                                if (d1.getTime() < d2.getTime()) {
                                                    return -1;
                                                } else if (d1.getTime() == d2.getTime()) {
                                                    return 0;
                                                } else {
                                                    return 1;
                                                }
                                            } catch (ParseException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    });
                                    // The adapter is notified only after sorting, so it draws the
                                    // final order.
                                    adapter_global.notifyDataSetChanged();
                                    loadingDialogV2.dismiss();
                                    // A month total of exactly zero is shown as a fixed 0.00
                                    // string instead of going through prettyCount.
                                    if(total_current_month!=0.0D)
                                    {
                                        PreferenceManagerCountryTabarru session_country1 = new PreferenceManagerCountryTabarru(activity);
                                        final HashMap<String, String> user11 = session_country1.getUserDetails();
                                        final String currency_code1 = user11.get("currency");
                                        Number number = null;
                                        try {
                                            number = NumberFormat.getInstance(Locale.US).parse(String.valueOf(total_current_month));
                                            textView_total1.setText(currency_code1.toUpperCase() + " " + prettyCount(number));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    else
                                    {
                                        PreferenceManagerCountryTabarru session_country1 = new PreferenceManagerCountryTabarru(activity);
                                        final HashMap<String, String> user11 = session_country1.getUserDetails();
                                        final String currency_code1 = user11.get("currency");
                                        textView_total1.setText(currency_code1.toUpperCase() +  " 0.00");
                                    }

                                    if(total_last_month!=0.0D)
                                    {
                                        PreferenceManagerCountryTabarru session_country2 = new PreferenceManagerCountryTabarru(activity);
                                        final HashMap<String, String> user12 = session_country2.getUserDetails();
                                        final String currency_code2 = user12.get("currency");
                                        Number number2 = null;
                                        try {
                                            number2 = NumberFormat.getInstance(Locale.US).parse(String.valueOf(total_last_month));
                                            textView_total2.setText(currency_code2.toUpperCase() + " " + prettyCount(number2));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    else
                                    {
                                        PreferenceManagerCountryTabarru session_country2 = new PreferenceManagerCountryTabarru(activity);
                                        final HashMap<String, String> user12 = session_country2.getUserDetails();
                                        final String currency_code2 = user12.get("currency");
                                        textView_total2.setText(currency_code2.toUpperCase() + " 0.00");
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON in the history response is rethrown unchecked rather than
                        // printed, unlike in the other handlers of this class.
                        throw new RuntimeException(e);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only the dialog is closed here. The list stays as rebuilt above, that is
                    // empty, and the totals keep their previous text.
                    loadingDialogV2.dismiss();
                    if (error.networkResponse == null) {
                        return;
                    }
                    try {
                        String body = new String(error.networkResponse.data,"utf-8");
                        JSONObject jsonObject = new JSONObject(body);
                    } catch (JSONException | UnsupportedEncodingException e) {
                    }
                }
            }){
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
                @Override
                public byte[] getBody() {
                    try {
                        return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                        return null;
                    }
                }
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> map = new HashMap<String,String>();
                    map.put("accept","application/json");
                    map.put("Content-Type","application/json");
                    map.put("Authorization","Bearer "+ Url.token_wills);
                    return map;
                }
            };
            // Volley's cache is off, so switching country always fetches fresh history instead of
            // a stored response.
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
            requestQueue.add(stringRequest);

    }
    /**
     * Back first closes the country panel if it is open. When the screen was launched with a
     * "payment" extra, the next back press opens TabarruDashboardV2 with CLEAR_TOP instead of
     * returning to the previous screen. Otherwise the activity finishes normally. Both paths play
     * the same slide animation.
     */
    @Override
    public void onBackPressed() {
        if(getIntent().hasExtra("payment"))
        {
            if(slideUp_dialog.isVisible())
            {
                slideUp_dialog.hide();
            }
            else
            {
                Intent intent = new Intent(getApplicationContext(), TabarruDashboardV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

        }
        else {
            if(slideUp_dialog.isVisible())
            {
                slideUp_dialog.hide();
            }
            else
            {
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }


        }
    }
    /**
     * Files one raw entry under its month label in array_month. It appends to the group with an
     * equal label or, when none exists, adds a new group. For example, labels A, B, A produce two
     * groups, A holding the first and third entries and B the second, in order of first
     * appearance. Each call scans the groups linearly.
     */
    public static void addData(String date,JSONObject jsonObject_data) throws JSONException {
        if(array_month.length()==0) { //initialize first data or empty data
            JSONObject json_data = new JSONObject();
            json_data.put("month",date);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject_data);
            json_data.put("data",jsonArray);
            // Adding data to jsonArray
            array_month.put(json_data);
        }
        else // need to check whether the month already exists in the array, then add to it or create it
        {
            Boolean status_found = false;
            for(int i=0; i<array_month.length();i++)
            {
                JSONObject jsonObject_month = array_month.getJSONObject(i);
                if(jsonObject_month.getString("month").equals(date)) //if current date month same with data in json array
                {
                    status_found = true;
                    JSONArray jsonArray_exist = jsonObject_month.getJSONArray("data");
                    jsonArray_exist.put(jsonObject_data);
                    break;
                }
                else //status found remain false
                {
                    status_found=false;
                }
            }
            if(status_found) //status found already true dont need to add again
            {

            }
            else  // status found false then add new data
            {
                JSONObject json_data = new JSONObject();
                json_data.put("month",date);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject_data);
                json_data.put("data",jsonArray);
                // Adding data to jsonArray
                array_month.put(json_data);
            }
        }
    }
    /**
     * Fills the horizontal selector with four fixed categories, with "All" preselected. Tapping
     * one clears every flag and sets only the tapped one. This changes only the selection display
     * and does not filter or reload the history.
     */
    private void getTitleDetails() {
        listTitle = new ArrayList<>();
        adapter_title = new HistorySelectionAdapter(listTitle, GlobalHistoryActivity.this, new HistorySelectionAdapter.onClickJobByMonth() {
            @Override
            public void onClick(HistorySelectionClass jobClassMonth) {
                for(int i = 0; i< listTitle.size(); i++)
                {
                    listTitle.get(i).setStatus_click(false);
                }
                adapter_title.notifyDataSetChanged();
                jobClassMonth.setStatus_click(true);
                adapter_title.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManager_title
                = new LinearLayoutManager(GlobalHistoryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_title.setLayoutManager(layoutManager_title);
        rv_title.setAdapter(adapter_title);

        HistorySelectionClass jobClassMonth = new HistorySelectionClass("1","All",true);
        listTitle.add(jobClassMonth);

        jobClassMonth = new HistorySelectionClass("2","Tabaruu\u2019",false);
        listTitle.add(jobClassMonth);

        jobClassMonth = new HistorySelectionClass("3","Zakat",false);
        listTitle.add(jobClassMonth);

        jobClassMonth = new HistorySelectionClass("4","E-commerce",false);
        listTitle.add(jobClassMonth);

        adapter_title.notifyDataSetChanged();
    }
    /**
     * Shortens an amount using only its integer part. Values of 1000 and up are divided by the
     * power of 1000 given by the digit count and shown with two decimals and a letter suffix;
     * smaller values get thousands separators. For example, 1234567 gives log10 6 and base 2, so
     * the result is 1.23M; 1500 gives 1.50K; 999.9 becomes 999.
     */
    public static String prettyCount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // For zero, log10 is negative infinity, and for negative amounts it is NaN. Both cast to
        // an int below 3, so they fall to the plain format, giving "0" for zero. The largest long
        // has 19 digits, which gives base 6, the last index in the suffix array.
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    /**
     * Rebuilds the country panel from the countries endpoint and marks the entry whose
     * country_code equals the stored code as selected. Choosing a country saves it, zeroes the
     * totals and month groups, hides the panel and reloads history for that country.
     */
    public static void getListCountry() {
        listCountry = new ArrayList<>();
        adapter_country = new CountryAdapter(listCountry, activitys, new CountryAdapter.onClickJobByMonth() {
            @Override
            public void onClick(CountryClass jobClassMonth) {
                total_current_month = 0.0D;
                total_last_month = 0.0D;
                // The tapped country replaces the stored one before getHistory runs, because
                // getHistory reads country_id from this preference.
                sessionCountry.createLoginSession(jobClassMonth.getCountry_id(),jobClassMonth.getCountry_code(),jobClassMonth.getFlag_path(),jobClassMonth.getCurrency_code(),jobClassMonth.getExchange_rate_arr().toString());
                for(int i = 0; i< listCountry.size(); i++)
                {
                    listCountry.get(i).setStatus_click(false);
                }
                adapter_country.notifyDataSetChanged();
                jobClassMonth.setStatus_click(true);
                adapter_country.notifyDataSetChanged();
                slideUp_dialog.hide();
                loadingDialogV2.show();
                // Without a fresh array, the new country's entries would be appended to the
                // previous country's month groups.
                array_month = new JSONArray();
                getHistory();
            }
        });

        LinearLayoutManager layoutManager_title
                = new LinearLayoutManager(activitys, LinearLayoutManager.VERTICAL, false);
        rv_country.setLayoutManager(layoutManager_title);
        rv_country.setAdapter(adapter_country);

        final JSONObject jsonBig = new JSONObject();
        PreferenceLanguage language = new PreferenceLanguage(activity);
        final String lang_key = language.getUserDetails().get("KEY_LANGUAGE");
        try {
            if(user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", lang_key);
            }
            else
            {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", lang_key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "tabarru/countries", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // When this runs from getCountry, the dismiss can close the dialog before the
                // history response has arrived.
                loadingDialogV2.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("success").equals("true"))
                    {
                        JSONArray jsonArray_data = new JSONArray(jsonObject.getString("data"));
                        for(int i=0;i<jsonArray_data.length();i++)
                        {
                            JSONObject jsonObject_data = jsonArray_data.getJSONObject(i);
                            Boolean status_match =false;
                            // A case-sensitive comparison with the stored code sets each entry's
                            // selected flag.
                            if(jsonObject_data.getString("country_code").equals(sessionCountry.getUserDetails().get("code")))
                            {
                                status_match =true;
                            }
                            else {
                                status_match =false;
                            }
                            CountryClass jobClassMonth = new CountryClass(jsonObject_data.getString("country_id"), jsonObject_data.getString("name"), jsonObject_data.getString("country_code"),jsonObject_data.getString("currency_code"),jsonObject_data.getString("flag_path"), status_match,jsonObject_data.getJSONArray("exchange_rate"));
                            listCountry.add(jobClassMonth);
                        }
                        adapter_country.notifyDataSetChanged();
                    }
                    else
                    {
                        // On failure only a toast is shown, and the panel stays empty because the
                        // list was replaced at the start of this method.
                        Toast.makeText(activity, "error five campaign response", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("accept", "application/json");
                map.put("Content-Type", "application/json");
                map.put("Authorization", "Bearer "+ Url.token_wills);
                return map;
            }

        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }
}
