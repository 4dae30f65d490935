/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served: only the members the app calls. */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
