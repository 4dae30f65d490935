package com.example.vimeoplayer2.vimeoextractor;

/* Stand-in for the vimeoplayer2 module's OnVimeoExtractionListener. */

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
