package com.example.vimeoplayer2.vimeoextractor;

/* Stand-in for the vimeoplayer2 module's VimeoVideo: a video's title and its streams by quality. */

import java.util.LinkedHashMap;
import java.util.Map;

public class VimeoVideo {

    private final String title;
    private final Map<String, String> streams = new LinkedHashMap<>();

    public VimeoVideo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Quality ("360p", "720p", ...) to stream URL, in the order the player config lists them. */
    public Map<String, String> getStreams() {
        return streams;
    }
}
