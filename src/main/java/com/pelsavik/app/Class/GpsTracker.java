/*
 * Reads the device position once on construction and registers itself for updates from the network
 * and/or GPS provider. Those updates replace the stored Location on the main looper. getLatitude
 * and getLongitude return the newest fix, or 0.0 until one arrives. canGetLocation tells whether a
 * provider was on and a location permission granted at construction time. stopUsingGPS unregisters
 * the listener so the LocationManager stops delivering to it.
 */
package com.pelsavik.app.Class;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The device's position from the GPS or network provider: the last known fix, kept up to date
 * while the tracker lives. canGetLocation() is false when neither provider is on (or the app may
 * not read the location); showSettingsAlert() then offers the location settings.
 */
public class GpsTracker implements LocationListener {

    /**
     * Passed to requestLocationUpdates with MIN_TIME_BW_UPDATES: a new fix needs at least 1000 *
     * 60 = 60 000 ms and 10 m of movement.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // metres
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60; // one minute

    private final Context mContext;
    /**
     * Set only in getLocation, and never reset, so it reflects provider and permission state at
     * construction, not now.
     */
    private boolean canGetLocation = false;
    private Location location;
    private double latitude;
    private double longitude;
    protected LocationManager locationManager;

    public GpsTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Either fine or coarse permission is enough; without one, the requests below would
            // throw the SecurityException caught at the end.
            boolean permitted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            if ((isGPSEnabled || isNetworkEnabled) && permitted) {
                this.canGetLocation = true;
                // Network is tried first. GPS is registered only when network gave no cached fix,
                // so both listeners can be active, for example when network is on but has no last
                // location.
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, mContext.getMainLooper());
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if (isGPSEnabled && location == null) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, mContext.getMainLooper());
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                // Both providers may lack a cached fix, leaving location null; latitude and
                // longitude then stay 0.0 until onLocationChanged sets a Location.
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }

    /** Stops listening for updates. */
    public void stopUsingGPS() {
        // Removes this listener from every provider it was registered with; call it when the
        // caller is done, or updates keep arriving.
        if (locationManager != null) {
            locationManager.removeUpdates(GpsTracker.this);
        }
    }

    /**
     * Copies from the newest Location each call, so values delivered by onLocationChanged show up
     * here.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /** Asks the user to turn on location, with a button that opens the location settings. */
    public void showSettingsAlert() {
        // AlertDialog needs an Activity context to show, so the tracker must be built with one for
        // this to work.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to the settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system location-source settings; turning a provider on there does not
                // update canGetLocation, which is only computed at construction.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Called on the main looper given to requestLocationUpdates; the getters read the new
        // position on their next call.
        this.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
