/* Stand-in for rm.com.audiowave.AudioWaveView (not served): a bar wave drawn from fixed heights, the
   played part (progress in percent) in the wave colour, the rest faded; dragging sets the progress
   and tells the OnProgressListener. */
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {
    private final Paint played = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rest = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnProgressListener listener;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        played.setColor(Color.parseColor("#2E7D32"));
        rest.setColor(Color.parseColor("#A5D6A7"));
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 60;
        float w = getWidth() / (float) bars;
        float h = getHeight();
        for (int i = 0; i < bars; i++) {
            // Bar heights come from a fixed sine and cosine pattern over the bar index, not from
            // audio; the library draws its wave from the raw data passed to it.
            float amp = 0.25f + 0.75f * (float) Math.abs(Math.sin(i * 0.7) * Math.cos(i * 0.23));
            float top = (h - h * amp) / 2;
            Paint paint = (i + 0.5f) * 100f / bars <= progress ? played : rest;
            canvas.drawRect(i * w + w * 0.2f, top, (i + 1) * w - w * 0.2f, h - top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        float p = Math.max(0f, Math.min(100f, event.getX() * 100f / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTracking(p);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onStopTracking(p);
                break;
            default:
                break;
        }
        setProgress(p);
        if (listener != null) listener.onProgressChanged(p, true);
        return true;
    }
}
