/*
 * An EditText that moves the caret back to the end of its text each time it draws, and writes a
 * debug log line for every selection call before handing it to the standard widget.
 */
package com.pelsavik.app.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

public class SBEditText extends AppCompatEditText {
    public SBEditText(Context context) {
        super(context);
    }

    public SBEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SBEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int start, int stop) {
        Log.d("SkeletonAppActivity.TOSS","setSelection");
        super.setSelection(start, stop);
    }
    @Override
    public void setSelection(int start) {
        Log.d("SkeletonAppActivity.TOSS","selectionChanged");
        super.setSelection(start);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // keep the cursor at the end of the text on every draw
        setSelection(getText().length());
        // The selection is set before super.onDraw so that the frame being drawn already shows the
        // caret at the end; any selection made elsewhere is replaced on the next draw.
        super.onDraw(canvas);
    }
}
