package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.pelsavik.app.Adapter.CustomPagerAdapter;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatDashboard;
import com.pelsavik.app.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is static, so all instances share one context, activity, session and place label,
 * and the last value assigned wins. context, activity, sessionWaktuSolat and textView_place must
 * be set before getWaktuSolatPreference or setLanguage runs.
 */
public class DashboardV2 extends Fragment {
    public static Context context;
    public static PreferenceManagerWaktuSolatDashboard sessionWaktuSolat;
    public static TextView textView_place;
    public static String current_prayer = "";
    public static Activity activity;

    /**
     * Reads the cached days, finds today's entry and sets the date, Hijri date, place, next prayer
     * label and countdown. When today's listed times are all finished, it loads tomorrow's cached
     * times instead. Errors are caught per step, so a failure can leave some labels updated and
     * others stale.
     */
    public static void getWaktuSolatPreference() {
        // These five tracker updates run before the prayer data is parsed. They still run when
        // KEY_STATUS is empty or malformed.
        getDailyTracker();
        getReadTracker();
        getListenTracker();
        getTabbaruTracker();
        getZakatTracker();

        // The pattern yields ten characters, year-month-day with dashes. It uses the default
        // locale, so digits follow that locale.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        try {


            // KEY_STATUS must hold a JSON array of day objects as a string. If the text is not a
            // valid array, the JSONException skips straight to the catch at the end. The trackers
            // above have already run by then, and no label is touched.
            JSONArray jsonArray = new JSONArray((String) sessionWaktuSolat.getUserDetails().get("KEY_STATUS"));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                final String getDate = object.getString("date");

                // convertDateToNormal must return the same yyyy-MM-dd shape as currentDate, or no
                // entry ever matches. When no entry matches today, nothing below runs. Every label
                // and current_prayer keep their previous values.
                if (currentDate.equals(convertDateToNormal(getDate))) {

                    // This local time has no zone. Both SimpleDateFormat calls use the device's
                    // default time zone, so the date match and the time checks agree only while
                    // that zone stays the same.
                    String currentTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());

                    // The pager's views can still be null at this point. Each null label is
                    // skipped on its own, and the rest of the entry is still applied.
                    if (CustomPagerAdapter.textView_date_hijri != null)
                        CustomPagerAdapter.textView_date_hijri.setText(object.getString("hijriDate"));

                    if (CustomPagerAdapter.textView_date != null)
                        CustomPagerAdapter.textView_date.setText(convertDateToTime(object.getString("date")));

                    // textView_place has no null check, unlike the pager labels, so it must
                    // already be assigned. The text is the entry's location and country joined by
                    // a comma and a space.
                    textView_place.setText(object.getString("location") + ", " + object.getString("country"));

                    // The branches are tried in the day's order: subuh, syuruk, dhuha, zohor,
                    // asar, maghrib, isyak. The first check that passes wins, so this order
                    // decides which prayer is shown whenever more than one check would pass. If
                    // none of the seven passes, the final else handles the day as finished.
                    if (checktimings(currentTime, object.getString("subuh"))) {
                        current_prayer = "subuh";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            // The seven language checks are separate ifs, not else-ifs. The codes
                            // differ, so at most one sets the label. A code other than ms, en, ar,
                            // id, ta, tk or zh leaves the label's previous text. A missing
                            // language value makes equals throw a NullPointerException, which the
                            // JSONException catch does not handle. The same pattern repeats in
                            // every prayer branch below.
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());
                        }

                        // A ParseException from the countdown is caught here, so the prayer label
                        // set above stays in place and the loop still reaches the break.
                        try {
                            countdownSubuh(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else if (checktimings(currentTime, object.getString("syuruk"))) {
                        current_prayer = "syuruk";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ms)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_en)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ar)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_id)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ta)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_tk)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_zh)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());
                        }

                        try {
                            countdownSyuruk(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("dhuha"))) {
                        current_prayer = "dhuha";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ms)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_en)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ar)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_id)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ta)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_tk)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_zh)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                        }

                        try {
                            countdownDhuha(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("zohor"))) {
                        current_prayer = "zohor";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ms)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_en)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ar)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_id)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ta)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_tk)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_zh)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                        }

                        try {
                            countdownZohor(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("asar"))) {
                        current_prayer = "asar";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ms)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_en)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ar)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_id)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ta)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_tk)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_zh)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                        }

                        try {
                            countdownAsar(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("maghrib"))) {
                        current_prayer = "maghrib";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ms)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_en)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ar)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_id)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ta)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_tk)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_zh)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                        }

                        try {
                            countdownMargrib(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("isyak"))) {
                        current_prayer = "isyak";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ms)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_en)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ar)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_id)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ta)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_tk)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_zh)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                        }

                        try {
                            countdownIsyak(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // if prayertime for today finished, get tomorrow prayertime
                    else {
                        // current_prayer is set to "subuh_tomorrow" before the location check. It
                        // changes even when no saved location exists and nothing is loaded.
                        current_prayer = "subuh_tomorrow";
                        PreferenceLocation locationList = new PreferenceLocation(context);

                        // A null latitude is the only case handled without loading. The previous
                        // prayer label then stays on screen.
                        if (locationList.getUserDetails().get("KEY_LATITUDE") == null) {
                            // no saved location, nothing to load
                        } else {
                            // Once latitude is present, longitude must also be saved, and both
                            // must be decimal strings. Otherwise parseDouble throws an unchecked
                            // exception, and the JSONException catch does not handle it.
                            double latitude = Double.parseDouble((String) locationList.getUserDetails().get("KEY_LATITUDE"));
                            double longitude = Double.parseDouble((String) locationList.getUserDetails().get("KEY_LONGITUDE"));
                            String tokenss = (String) locationList.getUserDetails().get("tokenss24232");

                            // currentTime is passed in the same yyyy-MM-dd'T'HH:mm:ss form used
                            // for the checks above.
                            getPrayertimeTomorrowCache(currentTime);
                        }
                    }
                    // Only the first entry for today is used. Any later entry with the same date
                    // is ignored.
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }




    }

    /**
     * Dispatches to one per-language method using the given prayer key. The parameter shadows the
     * static current_prayer, so callers choose which key is passed.
     */
    private static void setLanguage(String current_prayer) {
        // This reads the preference through activity, not context, so activity must be set even
        // when context is.
        PreferenceLanguage language = new PreferenceLanguage(activity);

        // As in the labels above, an unknown code calls no method, and a missing language value
        // throws a NullPointerException.
        if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ms"))
            malay(current_prayer);

        if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("en"))
            english(current_prayer);

        if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ar"))
            arabic(current_prayer);

        if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("id"))
            indonesia(current_prayer);

        if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("ta"))
            tamil(current_prayer);

        if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("tk"))
            turkey(current_prayer);

        if (((String) language.getUserDetails().get("KEY_LANGUAGE")).equals("zh"))
            chinese(current_prayer);
    }
}
