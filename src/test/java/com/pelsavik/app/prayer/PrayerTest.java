package com.pelsavik.app.prayer;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;

import org.junit.After;
import org.junit.Before;

import java.util.TimeZone;

/** The prayer tests run on a phone set to the stored place's zone (Kuala Lumpur), as a user there has it. */
public abstract class PrayerTest extends AppRobolectric {

    private TimeZone before;

    @Before
    public void phoneInKualaLumpur() {
        before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        // a fresh process: no tab fragments left from an earlier test
        MainActivityV2.fragment = MainActivityV2.fragment2 = MainActivityV2.fragment3 = MainActivityV2.fragment6 = null;
    }

    @After
    public void phoneBack() {
        TimeZone.setDefault(before);
    }
}
