/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served: only the members the app calls. */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
        void onLoadError(java.io.IOException error);
    }

    private final Uri uri;

    /**
     * Keeps only the URI; unlike ExoPlayer, the other arguments are ignored and nothing loads.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
