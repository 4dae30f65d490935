package com.pelsavik.app;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Url.Url;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.TreeSet;

/** Base of the app's tests: Robolectric, with the backend stand-in started and emptied. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRobolectric {

    protected Driver driver;

    @Before
    public void backendUp() {
        Backend.start();
        Backend.reset();
        // the app's clock starts at the real time (Robolectric's starts near 1970)
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        driver = new Driver();
        // each test has its own storage folders: FileProvider forgets the roots it kept from the last test
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // as the system does at start, create the manifest's content providers (Picasso takes its context from one)
        try {
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
            for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
                @SuppressWarnings("unchecked")
                Class<? extends android.content.ContentProvider> cls = (Class<? extends android.content.ContentProvider>) Class.forName(p.name);
                org.robolectric.Robolectric.buildContentProvider(cls).create(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the replies still on their way arrive here, not in the next test. */
    @After
    public void drain() {
        if (driver != null) driver.run(300);
    }

    /** Kuala Lumpur as the location settings store it. */
    public static final String KL_LAT = "3.139003", KL_LNG = "101.686852";

    /** A later run (intro done) in English, Kuala Lumpur stored (zone: the device's, as the app sends it) on a phone there. */
    public static void english(Context c) {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        new PreferenceLanguage(c).createLoginSession("en");
        new PreferenceManagerTranslation(c).createLoginSession("0", "English Language", "en");
        new PreferenceManagerIntroLanguage(c).setIsFirstTimeLaunch(false);
        new PreferenceLocation(c).createLoginSession("1", KL_LAT, KL_LNG, "Kuala Lumpur", TimeZone.getDefault().getID());
    }

    /** That run for a guest: the login skipped. */
    public static void guest(Context c) {
        english(c);
        new PreferenceManagerSkipLogin(c).createLoginSession("1");
    }

    /** That run for a user the backend knows by this token, signed in on the device; the backend's row. */
    public static JSONObject user(Context c, String name, String email, String token) {
        english(c);
        new PreferenceManagerLogin(c).createLoginSession(name, email, token);
        MainActivityV2.isLogin = true;
        return Backend.insert("users", Backend.obj("name", name, "email", email, "token", token));
    }

    /**
     * After isyak with manual settings (a subuh offset of 30 minutes): the phone in a zone where it is now 22:00-22:59
     * (its name without "+", which the app sends unencoded), a place on its meridian near the equator (isyak about
     * 19:30) stored; tomorrow's subuh as the stand-in gives it with the offset.
     */
    public static String afterIsyakWithASubuhOffset(Context c) throws Exception {
        ZoneId zone = null;
        for (String id : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
            ZonedDateTime there = ZonedDateTime.now(ZoneId.of(id));
            if (!id.contains("+") && there.getHour() == 22 && there.getOffset().getTotalSeconds() % 3600 == 0) zone = ZoneId.of(id);
        }
        String lng = String.valueOf(ZonedDateTime.now(zone).getOffset().getTotalSeconds() / 240.0);
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        new PreferenceLocation(c).createLoginSession("0", "3.0", lng, "Equator", zone.getId());
        new PreferenceManageManualCalculation(c).createLoginSession("1", "MWL", "Muslim World League", "standard",
                "None", "none", "30", "0", "0", "0", "0", "0");
        String tomorrow = new Scanner(new URL(Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=3.0%2C%20" + lng
                + "&period=next_days&timezone=" + zone.getId() + "&useManualCalculation=true&manualCalculationMethodCode=MWL"
                + "&manualCalculationOffset=0,30,0,0,0,0,0,0,0,0").openStream()).useDelimiter("\\A").next();
        return new JSONObject(tomorrow).getJSONArray("hydra:member").getJSONObject(0).getString("subuh");
    }

    /** The rows of the recycler view with this id name (-1: no adapter yet). */
    protected int rows(String id) {
        RecyclerView rv = (RecyclerView) driver.view(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The text of the view with this id name. */
    protected String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    protected void waitFor(Class<?> activity) {
        driver.until(activity.getSimpleName(), 10000, () -> driver.activity() != null && driver.activity().getClass() == activity);
    }

    /** Waits for this row of a list dialog (the payment methods) and taps it. */
    protected void pick(String row) {
        driver.until(row, 10000, () -> driver.shows(row)).tapText(row);
    }
}
