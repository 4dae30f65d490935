package com.pelsavik.app.Class;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the mushaf page images for offline reading, starting at the given page (url ends in
 * p<index>.png, name is "p<index>") and going on to page 604, each saved as
 * <external storage>/Android/data/<package>/Files/p<N>.png, where QuranMushafActivity looks for
 * them. The progress dialog of QuranMushafActivity shows the page being loaded; at the end the
 * pages are shown from storage. A failed page stops the download and the pages load from the server.
 */
public class DownloadImages {

    private final Activity activity;
    private final String base;

    public DownloadImages(Activity activity, String url, String name, int index) {
        this.activity = activity;
        this.base = url.substring(0, url.length() - (name + ".png").length());
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadFrom(index);
            }
        }).start();
    }

    private void downloadFrom(int index) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + activity.getPackageName() + "/Files");
        boolean ok = folder.exists() || folder.mkdirs();
        int page = index;
        for (; ok && page <= 604; page++) {
            final int shown = page;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (QuranMushafActivity.progressDialog != null)
                        QuranMushafActivity.progressDialog.setMessage("Loading quran pages " + shown);
                }
            });
            ok = download(base + "p" + page + ".png", new File(folder, "p" + page + ".png"));
        }
        final boolean all = ok;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (QuranMushafActivity.progressDialog != null) QuranMushafActivity.progressDialog.dismiss();
                QuranMushafActivity.total_download_images = 604;
                QuranMushafActivity.loadImagesfromstorage = all ? "yes" : "no";
                QuranMushafActivity.getSurahTranslationV2(String.valueOf(QuranMushafActivity.pages_numbers), null, null, null);
            }
        });
    }

    private boolean download(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            if (bitmap == null) {
                return false;
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
