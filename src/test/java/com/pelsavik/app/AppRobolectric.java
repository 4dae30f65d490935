package com.pelsavik.app;

import com.pelsavik.stub.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    }

    /** Lets the replies still on their way arrive here, not in the next test. */
    @After
    public void drain() {
        driver.run(300);
    }
}
