/*
 * Registers itself for accelerometer and magnetic field events between start() and stop(). It
 * low-pass filters each sensor's vector into mGravity and mGeomagnetic. After every event it
 * derives the rotation matrix and azimuth and pushes the heading to the listener. Both vectors
 * start at zero, so headings begin only once the filtered readings have grown enough for
 * getRotationMatrix to succeed.
 */
package com.pelsavik.app.Class;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device heading (azimuth in degrees from magnetic north) from the accelerometer and
 * the magnetic field sensor, smoothed a little, to its CompassListener while started.
 */
public class Compass implements SensorEventListener {

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    private CompassListener listener;
    private final SensorManager sensorManager;
    /**
     * Either sensor may be null on a device without it. start then skips it, that vector stays
     * zero, and no heading is produced.
     */
    private final Sensor gsensor;
    private final Sensor msensor;
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    private final float[] R = new float[9];
    private final float[] I = new float[9];
    private float azimuth;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gsensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        msensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void start() {
        if (gsensor != null) sensorManager.registerListener(this, gsensor, SensorManager.SENSOR_DELAY_GAME);
        if (msensor != null) sensorManager.registerListener(this, msensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        // Unregisters from both sensors in one call.
        sensorManager.unregisterListener(this);
    }

    public void setListener(CompassListener l) {
        listener = l;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each reading moves the filtered value 3% toward the raw one. A raw 9.8 from a stored 0
        // gives 0.294, which damps jitter at the cost of lag.
        final float alpha = 0.97f;
        // Holds the lock while the shared vectors, matrices and azimuth are updated.
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                for (int i = 0; i < 3; i++) mGravity[i] = alpha * mGravity[i] + (1 - alpha) * event.values[i];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                for (int i = 0; i < 3; i++) mGeomagnetic[i] = alpha * mGeomagnetic[i] + (1 - alpha) * event.values[i];
            }
            if (SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                azimuth = (float) Math.toDegrees(orientation[0]);
                // toDegrees gives a value from -180 to 180; adding 360 and taking the remainder
                // maps it into 0 up to 360, so -90 becomes 270.
                azimuth = (azimuth + 360) % 360;
                // The listener is called inside the lock, on the thread that delivers sensor
                // events.
                if (listener != null) listener.onNewAzimuth(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
