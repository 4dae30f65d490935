/* Stand-in for com.gkemon.XMLtoPDF.model.FailureResponse (library not served): why no PDF was written. */
package com.gkemon.XMLtoPDF.model;

public class FailureResponse {
    private final Throwable throwable;

    public FailureResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getErrorMessage() {
        return String.valueOf(throwable.getMessage());
    }
}
