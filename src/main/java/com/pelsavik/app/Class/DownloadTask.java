/*
 * Downloads a URL into a file on a background thread that the constructor starts, and reports with
 * toasts. One toast appears at the start, on the calling thread; another shows the saved path or
 * the error, on the main thread. The target file is named after the URL's last path segment and is
 * fixed before the thread starts, so callers can read outputFile at once. They must not assume it
 * is complete until the second toast.
 */
package com.pelsavik.app.Class;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (a will or takaful PDF) from its URL into the app's Downloads folder, on a
 * background thread, and tells the user where it was saved. The download starts on construction.
 */
public class DownloadTask {

    private final Context context;
    public final File outputFile;

    public DownloadTask(Context context, String downloadUrl) {
        this.context = context;
        String name = Uri.parse(downloadUrl).getLastPathSegment();
        if (name == null || name.equals("")) {
            name = "download.pdf";
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        folder.mkdirs();
        outputFile = new File(folder, name);
        Toast.makeText(context, "Downloading " + name, Toast.LENGTH_SHORT).show();
        new Thread(() -> download(downloadUrl)).start();
    }

    private void download(String downloadUrl) {
        String message;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.connect();
            // Any status other than 200 is reported with its code, and no file is opened or
            // written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                message = "Download failed: server returned " + connection.getResponseCode();
            } else {
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, which ends the copy; each pass writes
                    // exactly the n bytes just read.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                message = "Saved to " + outputFile.getAbsolutePath();
            }
            connection.disconnect();
        } catch (Exception e) {
            message = "Download failed: " + e.getMessage();
        }
        final String result = message;
        // Toast needs a thread with a Looper, which this worker lacks, so the result is posted to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, result, Toast.LENGTH_LONG).show());
    }
}
