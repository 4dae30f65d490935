/*
 * Stand-in for com.gkemon.XMLtoPDF.PdfGenerator (library not served): draws the given views of an
 * activity, one page each, into a PDF through android.graphics.pdf.PdfDocument and writes it to
 * <files dir>/<folder>/<file name>.pdf.
 */
package com.gkemon.XMLtoPDF;

import android.app.Activity;
import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfGenerator {

    private static final int A4_WIDTH = 595, A4_HEIGHT = 842;

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private final List<View> views = new ArrayList<>();
        private String fileName = "document";
        private String folder = "";

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder fromViewIDSource() {
            return this;
        }

        public Builder fromViewID(Activity activity, int... viewIds) {
            for (int id : viewIds) {
                View v = activity.findViewById(id);
                if (v != null) views.add(v);
            }
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setFolderNameOrPath(String folder) {
            this.folder = folder;
            return this;
        }

        public void build(PdfGeneratorListener listener) {
            listener.onStartPDFGeneration();
            PdfDocument document = new PdfDocument();
            try {
                int number = 1;
                for (View view : views) {
                    if (view.getWidth() == 0 || view.getHeight() == 0) {
                        view.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    }
                    int width = Math.max(view.getWidth(), 1), height = Math.max(view.getHeight(), 1);
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(width, height, number++).create());
                    view.draw(page.getCanvas());
                    document.finishPage(page);
                }
                File dir = new File(context.getFilesDir(), folder);
                dir.mkdirs();
                File file = new File(dir, fileName + ".pdf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    document.writeTo(out);
                }
                listener.showLog("PDF written to " + file.getAbsolutePath());
                listener.onSuccess(new SuccessResponse(file));
            } catch (Exception e) {
                listener.onFailure(new FailureResponse(e));
            } finally {
                document.close();
                listener.onFinishPDFGeneration();
            }
        }
    }
}
