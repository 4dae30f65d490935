/* Stand-in for com.gkemon.XMLtoPDF.PdfGeneratorListener (library not served): callbacks of PdfGenerator. */
package com.gkemon.XMLtoPDF;

import android.util.Log;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

public abstract class PdfGeneratorListener {

    public void onStartPDFGeneration() {
    }

    public void onFinishPDFGeneration() {
    }

    public void onSuccess(SuccessResponse response) {
        Log.d("PdfGenerator", "written " + response.getPath());
    }

    public void onFailure(FailureResponse failureResponse) {
        Log.e("PdfGenerator", failureResponse.getErrorMessage(), failureResponse.getThrowable());
    }

    public void showLog(String log) {
        Log.d("PdfGenerator", log);
    }
}
