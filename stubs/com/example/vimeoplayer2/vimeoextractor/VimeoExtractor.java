package com.example.vimeoplayer2.vimeoextractor;

/*
 * Stand-in for the vimeoplayer2 module's VimeoExtractor: reads a video's player config (the
 * "player.vimeo.com/video/<id>/config" path below the app's one backend setting, which the backend
 * stand-in serves) on a worker thread and hands its progressive streams (request.files.progressive[]
 * of {quality, url}) to the listener.
 */

import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VimeoExtractor {

    private static final VimeoExtractor instance = new VimeoExtractor();

    public static VimeoExtractor getInstance() {
        return instance;
    }

    public void fetchVideoWithURL(final String videoURL, final String videoPassword, final OnVimeoExtractionListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = videoURL.substring(videoURL.lastIndexOf('/') + 1).trim();
                    HttpURLConnection c = (HttpURLConnection) new URL(Url.url_pelsavik + "player.vimeo.com/video/" + id + "/config").openConnection();
                    if (c.getResponseCode() != 200) throw new IllegalStateException("no video " + id + ": " + c.getResponseCode());
                    InputStream in = c.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    in.close();
                    JSONObject config = new JSONObject(out.toString("UTF-8"));
                    VimeoVideo video = new VimeoVideo(config.optJSONObject("video") == null ? null : config.getJSONObject("video").optString("title"));
                    JSONArray progressive = config.getJSONObject("request").getJSONObject("files").optJSONArray("progressive");
                    for (int i = 0; progressive != null && i < progressive.length(); i++) {
                        JSONObject s = progressive.getJSONObject(i);
                        video.getStreams().put(s.getString("quality"), s.getString("url"));
                    }
                    listener.onSuccess(video);
                } catch (Exception e) {
                    listener.onFailure(e);
                }
            }
        }).start();
    }
}
