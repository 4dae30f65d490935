package com.pelsavik.app.Activity.Main.ui.NewFragment;
import android.content.Context;
import android.widget.TextView;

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
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatDashboard;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardV2 extends Fragment {

    /**
     * This view is written unconditionally on every matching response, unlike the
     * CustomPagerAdapter views, which are null-checked first.
     */
    public static TextView textView_place;
    /**
     * The success path writes through this field without creating it, so it must already be
     * assigned when a response arrives. Only the error path assigns it.
     */
    public static PreferenceManagerWaktuSolatDashboard sessionWaktuSolat;

    /**
     * This holds the prayer picked by the last successful response. The possible values are
     * "subuh", "syuruk", "dhuha", "zohor", "asar", "maghrib", "isyak" or "subuh_tomorrow". It
     * stays "" until a response is handled.
     */
    public static String current_prayer = "";

    /**
     * context must be set before the method is called. It is used immediately for the manual
     * calculation preference and the request queue, and again inside both callbacks.
     */
    public static Context context;

    /**
     * Builds a two-day prayer times request for the coordinates and sends it. On success, the
     * member array is cached, today's date, hijri date and place are shown, and the next prayer
     * and its countdown are set. All UI work happens in the Volley callbacks, after this method
     * has returned.
     */
    public static void getWaktuSolatBasedOnLatLngToday(double lat, double lng, String time_zonesss){

        // The five tracker loads are started on every call, before the prayer time request is
        // built. They run whatever the outcome of that request.
        getDailyTracker();
        getReadTracker();
        getListenTracker();
        getTabbaruTracker();
        getZakatTracker();

        String urlasr;

        // "Today" is formatted in the device's default time zone, not in time_zonesss. Near
        // midnight the two can name different days.
        SimpleDateFormat df_objectsss = new SimpleDateFormat("yyyy-MM-dd");
        Date current_date = new Date();

        String currentDate = df_objectsss.format(current_date);
        String today = currentDate;
        
        PreferenceManageManualCalculation manageManualCalculation = new PreferenceManageManualCalculation(context);
        HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

        // The null check must come before the equals("0") test. Otherwise a missing KEY_STATUS
        // would throw. Both null and "0" produce the same server-calculated URL. Any other value
        // switches to the manual calculation branch.
        if(user_details.get("KEY_STATUS")==null){
            // %2C%20 is an encoded ", " between the coordinates. For example, lat 3.139 and lng
            // 101.6869 give "3.139%2C%20101.6869". days=2 asks for today and tomorrow, starting
            // from the date below. The timezone value is appended as given, without encoding.
            urlasr =Url.url_pelsavik_app+
                    "solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20" +
                    ""+lng+"&period=ranged_days&days=2&timezone="+time_zonesss+"&date="+today+"&useManualCalculation=false";

        }else if(user_details.get("KEY_STATUS").equals("0")){
            urlasr =Url.url_pelsavik_app+
                    "solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20" +
                    ""+lng+"&period=ranged_days&days=2&timezone="+time_zonesss+"&date="+today+"&useManualCalculation=false";

        }else {

            String calculationCode = user_details.get("KEY_CALCULATION_CODE");
            // The shadow factor is lowercased before it goes into the URL. The other manual values
            // are sent exactly as stored.
            String shadow_factor = user_details.get("KEY_ASAR_SHADOW_FACTOR").toLowerCase();
            String latitude_adjust = user_details.get("KEY_LATITUDE_ADJUSTMENT_CODE");

            // These per-prayer adjustments are placed into the offset list in the fixed order
            // subuh, syuruk, zohor, asar, maghrib, isyak.
            String subuh = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH");
            String syuruk = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK");
            String zohor = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR");
            String asar = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR");
            String maghrib = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB");
            String isyak = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK");

            // Per-prayer minute offsets; the fixed zeros are slots the user cannot adjust
            String offset_url =  "0%2C"+subuh+"%2C"
                    +syuruk+"%2C"+"0"+"%2C"
                    +zohor+"%2C"+asar+"%2C"
                    +maghrib+"%2C"+"0"+"%2C"
                    +isyak+"%2C"+"0";

            // This is the manual calculation request. It carries the method code, the lowercased
            // asar shadow factor, the latitude adjustment code and ten offsets joined by %2C. For
            // example, subuh=2 and every other adjustment 0 gives
            // "0%2C2%2C0%2C0%2C0%2C0%2C0%2C0%2C0%2C0".
            urlasr = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" +
                    lat+"%2C%20" + "" +
                    lng+"&period=ranged_days&days=2&timezone="+time_zonesss+"&date="+today+"&useManualCalculation=true&manualCalculationMethodCode="+calculationCode+
                    "&manualCalculationAsarShadowFactorSchoolType="+shadow_factor+
                    "&manualCalculationLatitudeAdjustmentMethod="+latitude_adjust+
                    "&manualCalculationOffset="+ offset_url+"";

        }

        String finalUrlasr = urlasr;

        // An empty JSONObject is supplied as the request body of this GET.
        JSONObject json = new JSONObject();
        JsonObjectRequest jsonObjectRequesttoday = new JsonObjectRequest( Request.Method.GET, finalUrlasr, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The times are read from the "hydra:member" array. The array is turned into a
                    // string and parsed again before it is stored.
                    JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                    // The whole member array is stored before any entry is parsed. A JSONException
                    // or ParseException further down therefore still leaves this response saved in
                    // the preference.
                    sessionWaktuSolat.createLoginSession(jsonArray.toString());
                    // currentDate is local device time with seconds and no zone suffix. It is
                    // computed when the response arrives, not when the request was sent. It is
                    // passed both to checktimings and to the countdown.
                    String currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                    // Today's date is also recomputed at response time. If the response arrives
                    // after midnight, it can therefore match the second day in the array rather
                    // than the day the request was built for.
                    String datetimezone = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                    for (int j=0;j<jsonArray.length();j++){
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        // Only the entry whose converted date equals today's yyyy-MM-dd is used.
                        // If no entry matches, no view is updated and current_prayer keeps
                        // whatever value it had before.
                        if (datetimezone.equals(convertDateToNormal(jsonObject.getString("date")))){

                            // The pager views may not exist yet, so each one is written only when
                            // it is non-null.
                            if (CustomPagerAdapter.textView_date_hijri !=null){
                                CustomPagerAdapter.textView_date_hijri.setText(jsonObject.getString("hijriDate"));
                            }

                            if (CustomPagerAdapter.textView_date !=null){
                                CustomPagerAdapter.textView_date.setText(convertDateToTime(jsonObject.getString("date")));
                            }

                            // The place is shown as location, then ", ", then country, taken from
                            // today's entry.
                            textView_place.setText(jsonObject.getString("location")+", "+jsonObject.getString("country"));

                            // The seven checks run in day order (subuh, syuruk, dhuha, zohor,
                            // asar, maghrib, isyak), and only the first one for which checktimings
                            // returns true is used. Reordering these branches changes which prayer
                            // is shown as current.
                            if (checktimings(currentDate,jsonObject.getString("subuh"))){
                                current_prayer = "subuh";

                                // The language preference is read again inside each branch. Only
                                // the codes ms, en, ar, id, ta, tk and zh set the label. For any
                                // other code, the prayer time text keeps its previous value.
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        // The label is the localized prayer name, then ", ", then
                                        // the prayer time from convertDateToTime12hour in upper
                                        // case.
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                }

                                // The countdown receives the same currentDate used for the checks
                                // and the whole day entry, so it works from the same instant as
                                // the selection.
                                countdownSubuh(currentDate,jsonObject);

                                // The break ends the loop once today's entry has been handled, so
                                // a later entry cannot overwrite the result.
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("syuruk"))){
                                current_prayer = "syuruk";

                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                }

                                countdownSyuruk(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("dhuha"))){

                                current_prayer = "dhuha";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                }

                                countdownDhuha(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("zohor"))){

                                current_prayer = "zohor";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                }

                                countdownZohor(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("asar"))){

                                current_prayer = "asar";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                }

                                countdownAsar(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("maghrib"))){

                                current_prayer = "maghrib";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                }

                                countdownMargrib(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("isyak"))){

                                    current_prayer = "isyak";
                                    PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                    HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                    if (CustomPagerAdapter.textView_prayer_time !=null){
                                        if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ms)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("en")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_en)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ar)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("id")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_id)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ta)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_tk)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_zh)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                    }

                                    countdownIsyak(currentDate,jsonObject);
                                    break;


                            }else {

                                //if current time after Isyak

                                current_prayer = "subuh_tomorrow";
                                // This branch is reached only when none of the seven checks passed
                                // for today's entry. In that case the next prayer is tomorrow's
                                // subuh, so current_prayer becomes "subuh_tomorrow" and tomorrow's
                                // times are fetched separately.
                                getPrayertimeTomorrow(currentDate,lat,lng, time_zonesss);

                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged. Any views already updated keep their new
                    // text, and the remaining ones keep their old text.
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error leaves the views untouched. It only hands off to
                // getWaktuSolatPreference, and only when the stored preference has a KEY_STATUS
                // value. The session field is also reassigned here.
                sessionWaktuSolat = new PreferenceManagerWaktuSolatDashboard(context);
                HashMap<String, String> user = sessionWaktuSolat.getUserDetails();
                String status = user.get("KEY_STATUS");

                if (status!=null){
                    getWaktuSolatPreference();
                }
            }
        }){

            // The local map with the Content-Type entry is built, but the returned headers are the
            // superclass's.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        // The first value is the initial timeout in milliseconds, set to 0 here. The retry count
        // and backoff multiplier are Volley's defaults.
        jsonObjectRequesttoday.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Every call creates a new RequestQueue from context rather than reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(jsonObjectRequesttoday);
    }

}
