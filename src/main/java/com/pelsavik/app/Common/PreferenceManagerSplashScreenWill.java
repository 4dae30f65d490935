package com.pelsavik.app.Common;

import android.content.Context;

/**
 * The will intro's first-launch flag under this package's name: the very preference of
 * com.pelsavik.app.Class.PreferenceManagerSplashScreenWill, which the will screen reads.
 */
public class PreferenceManagerSplashScreenWill extends com.pelsavik.app.Class.PreferenceManagerSplashScreenWill {

    public PreferenceManagerSplashScreenWill(Context context) {
        super(context);
    }
}
