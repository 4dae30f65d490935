package com.budiyev.android.codescanner;

/* Stand-in for com.budiyev:code-scanner's DecodeCallback: told of each decoded code. */

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
