/* Stand-in for rm.com.audiowave (not served): the listener of AudioWaveView, progress in percent. */
package rm.com.audiowave;

public interface OnProgressListener {
    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean byUser);
}
