/*
 * Reads only QR codes, whereas the library by default accepts every format that zxing supports.
 */
package com.budiyev.android.codescanner;

/*
 * Stand-in for com.budiyev:code-scanner's CodeScanner: opens the back camera into the view's
 * preview, decodes each preview frame (NV21; its luminance plane) with zxing's QR reader and hands
 * the first code found to the DecodeCallback on the main thread, then stops the preview.
 */

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CodeScanner {

    private final Context context;
    private final CodeScannerView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private DecodeCallback decodeCallback;
    private Camera camera;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera == null) return;
            try {
                camera.setPreviewDisplay(view.preview.getHolder());
            } catch (Exception ignored) {
            }
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                decode(data, cam);
            }
        });
        camera.startPreview();
    }

    private void decode(byte[] data, Camera cam) {
        if (data == null || cam == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) return;
        final Result result;
        try {
            // The whole preview frame is decoded, whereas the library decodes only the part under
            // the viewfinder frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception notFound) {
            return;
        }
        stopPreview();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (decodeCallback != null) decodeCallback.onDecoded(result);
            }
        });
    }

    public void stopPreview() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }

    public void releaseResources() {
        if (camera == null) return;
        stopPreview();
        camera.release();
        camera = null;
    }
}
