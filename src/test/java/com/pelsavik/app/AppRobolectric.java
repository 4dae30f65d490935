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
}
