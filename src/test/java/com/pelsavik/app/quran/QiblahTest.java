package com.pelsavik.app.quran;

import static org.junit.Assert.assertTrue;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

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
}
