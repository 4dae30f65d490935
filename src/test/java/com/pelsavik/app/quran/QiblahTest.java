package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.pelsavik.app.Activity.Main.HomeFragment.ReciterFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Class.Compass;
import com.pelsavik.app.Common.PreferenceManagerMosqueLocation;
import com.pelsavik.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowSensor;

public class QiblahTest extends AppRobolectric {

    @Test
    public void qiblahShowsTheBearingToTheKaabaAndTheNearestMosquesFirst() {
        Quran.user(driver.app());
        Quran.khas(driver, "qiblah");
        driver.until("the mosques", 20000, () -> driver.shows("Masjid"));
        String texts = driver.texts();
        // no GPS here: the app's fixed point in Kuala Lumpur, 292 degrees from north to Mecca
        assertTrue(texts, texts.contains("Kuala Lumpur, Malaysia | 292°"));
        assertTrue(texts, texts.indexOf("Masjid Kampung Baru") < texts.indexOf("Masjid As-Syakirin KLCC"));
        assertTrue(texts, texts.contains("0.73 km"));
    }

    /** On a phone with a compass, a refreshed location leaves one compass reading: the new one. */
    @Test
    public void refreshedLocationSwapsTheRunningCompass() {
        Quran.user(driver.app());
        shadowOf((android.app.Application) driver.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(driver.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        SensorManager sm = (SensorManager) driver.app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        Quran.khas(driver, "qiblah");
        driver.until("the mosques", 20000, () -> driver.shows("Masjid"));
        Compass first = ReciterFragment.compass;
        assertTrue(shadowOf(sm).hasListener(first));

        driver.gps(3.0733, 101.5185);
        driver.tap("icon_refresh_location");
        assertNotSame(first, ReciterFragment.compass);
        assertFalse(shadowOf(sm).hasListener(first));
        assertTrue(shadowOf(sm).hasListener(ReciterFragment.compass));
    }

    /** The user leaves the qiblah screen before the mosques come (the stand-in answers once the test lets go of its lock): the late reply is dropped. */
    @Test
    public void leavingBeforeTheMosquesCome() {
        Quran.user(driver.app());
        synchronized (Backend.class) {
            Quran.khas(driver, "qiblah");
            driver.back();
        }
        driver.run(3000);
        assertNull(new PreferenceManagerMosqueLocation(driver.app()).getUserDetails().get("KEY_ADDRESS"));
    }

    /** A refresh in Shah Alam caches the mosques there under Shah Alam, not the place left. */
    @Test
    public void refreshedLocationCachesItsOwnPlace() {
        Quran.user(driver.app());
        shadowOf((android.app.Application) driver.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Quran.khas(driver, "qiblah");
        driver.until("the mosques", 20000, () -> driver.shows("Masjid")).run(1000);
        driver.gps(3.0733, 101.5185);
        driver.tap("icon_refresh_location");
        PreferenceManagerMosqueLocation saved = new PreferenceManagerMosqueLocation(driver.app());
        driver.until("Shah Alam's mosques", 20000, () -> "3.0733".equals(saved.getUserDetails().get("KEY_LATITUDE"))).run(1000);
        assertEquals("Shah Alam, Malaysia", saved.getUserDetails().get("KEY_ADDRESS"));
    }
}
