/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served: only the members the app calls. */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /** The address the player opens. */
    Uri getUri();
}
