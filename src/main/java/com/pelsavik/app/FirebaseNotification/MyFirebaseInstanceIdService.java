/*
 * When the messaging SDK issues a new registration token, onNewToken moves this device's topic
 * subscription from the old global topic to the newer one, then saves the token in the default
 * shared preferences. getTokenFromPrefs reads that same entry back and gives null until a token
 * has been saved.
 */
package com.pelsavik.app.FirebaseNotification;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseIdService";
    private static final String TOPIC_GLOBAL = "globalthenoor";
    private static final String TOPIC_GLOBAL_BARU = "globalthenoorandroid";


    public MyFirebaseInstanceIdService() {

    }

    @Override
    public void onNewToken(String s) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(TOPIC_GLOBAL);
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_GLOBAL_BARU);

        // The token is saved right after both topic calls are issued; those calls return a Task
        // and are not waited on here.
        saveTokenToPrefs(s);

    }

    private void saveTokenToPrefs(String _token) {
        // Access Shared Preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Stored under "registration_id", where getTokenFromPrefs reads it
        preferences.edit().putString("registration_id", _token).apply();
    }

    /**
     * Get token from Shared Preferences
     * @return token
     */
    public String getTokenFromPrefs() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        return preferences.getString("registration_id", null);
    }


}
