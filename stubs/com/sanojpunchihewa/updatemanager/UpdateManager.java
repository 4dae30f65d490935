/* Stand-in for com.sanojpunchihewa.updatemanager.UpdateManager (library not served): the in-app update check; with no app store to ask, no update is ever found and the listeners are not called. */
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UpdateManager {

    public interface UpdateInfoListener {
        void onReceiveVersionCode(int code);

        void onReceiveStalenessDays(int days);
    }

    public interface FlexibleUpdateDownloadListener {
        void onDownloadProgress(long bytesDownloaded, long totalBytes);
    }

    private final Activity activity;
    private int mode;
    private final List<UpdateInfoListener> infoListeners = new ArrayList<>();
    private final List<FlexibleUpdateDownloadListener> downloadListeners = new ArrayList<>();

    private UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public static UpdateManager Builder(Activity activity) {
        return new UpdateManager(activity);
    }

    /** 0 flexible, 1 immediate. */
    public UpdateManager mode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start() {
    }

    public void addUpdateInfoListener(UpdateInfoListener listener) {
        infoListeners.add(listener);
    }

    public void addFlexibleUpdateDownloadListener(FlexibleUpdateDownloadListener listener) {
        downloadListeners.add(listener);
    }
}
