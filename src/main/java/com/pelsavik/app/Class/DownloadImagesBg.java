/*
 * Fetches one image from a URL on a new thread that the constructor starts, decodes it to a bitmap
 * and writes it as a PNG named after name in a Files folder under external storage. Nothing is
 * reported back to the caller. If the folder cannot be made, the data does not decode, or an I/O
 * error occurs, the method returns without writing a file.
 */
package com.pelsavik.app.Class;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one prayer background image in the background and saves it as
 * <external storage>/Android/data/<package>/Files/<name>.png, where the prayer screen looks for
 * z_<prayer>_bg_v<N>.png. A failed download leaves no file, so the reader keeps its default.
 */
public class DownloadImagesBg {

    private final Activity activity;
    private final String url;
    private final String name;
    private final int number;

    public DownloadImagesBg(Activity activity, String url, String name, int number) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        this.number = number;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + activity.getPackageName() + "/Files");
        // Goes on only if the folder exists or can be made; mkdirs also creates any missing parent
        // folders.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // decodeStream returns null for data that is not a readable image, such as an error
            // page, so no file is written.
            if (bitmap == null) {
                return;
            }
            // Re-encodes as PNG at quality 100, which PNG ignores, so the saved file is PNG
            // whatever format the server sent.
            FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
