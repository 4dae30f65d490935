package com.pelsavik.app.selectabletext;

import android.content.Context;
import android.text.Layout;
import android.widget.TextView;

/**
 * Offsets of a touch point in a TextView's text layout, and screen measures, for the selection
 * handles.
 */
public class TextLayoutUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The character offset under (x, y), in view coordinates. */
    public static int getPreciseOffset(TextView textView, int x, int y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int topVisibleLine = layout.getLineForVertical(y - textView.getTotalPaddingTop() + textView.getScrollY());
        int offset = layout.getOffsetForHorizontal(topVisibleLine, x - textView.getTotalPaddingLeft() + textView.getScrollX());
        // a touch on the right half of a character selects the next one
        if (offset < textView.getText().length() - 1) {
            float right = layout.getPrimaryHorizontal(offset + 1) + textView.getTotalPaddingLeft();
            float left = layout.getPrimaryHorizontal(offset) + textView.getTotalPaddingLeft();
            if (x > (left + right) / 2 && x < right) {
                offset = offset + 1;
            }
        }
        return offset;
    }

    /**
     * The offset under (x, y) while a handle is dragged: the line only changes once the finger is
     * well inside the next line, so the handle does not jump between lines.
     */
    public static int getHysteresisOffset(TextView textView, int x, int y, int previousOffset) {
        final Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        boolean hysteresis = false;
        int line = layout.getLineForVertical(y);
        if (isEndOfLineOffset(layout, previousOffset)) {
            int left = (int) layout.getPrimaryHorizontal(previousOffset - 1);
            int right = (int) layout.getLineRight(line);
            int threshold = (right - left) / 2;
            if (x > right - threshold) {
                hysteresis = true;
            }
        }
        final int previousLine = layout.getLineForOffset(previousOffset);
        final int previousLineTop = layout.getLineTop(previousLine);
        final int previousLineBottom = layout.getLineBottom(previousLine);
        final int hysteresisThreshold = (previousLineBottom - previousLineTop) / 2;
        if (((line == previousLine + 1) && ((y - previousLineBottom) < hysteresisThreshold))
                || ((line == previousLine - 1) && ((previousLineTop - y) < hysteresisThreshold))) {
            line = previousLine;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        if (offset < textView.getText().length() - 1) {
            if (isEndOfLineOffset(layout, offset + 1)) {
                int left = (int) layout.getPrimaryHorizontal(offset);
                int right = (int) layout.getLineRight(line);
                int threshold = (right - left) / 2;
                if (x > right - threshold) {
                    offset = offset + 1;
                }
            }
        }
        if (hysteresis) {
            offset = offset + 1;
        }
        return offset;
    }

    private static boolean isEndOfLineOffset(Layout layout, int offset) {
        return offset > 0 && layout.getLineForOffset(offset) == layout.getLineForOffset(offset - 1) + 1;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
