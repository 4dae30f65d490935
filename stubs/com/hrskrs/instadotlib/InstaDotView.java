/* Stand-in for com.hrskrs.instadotlib.InstaDotView (library not served): a row of page dots, the current page's dot filled. */
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {

    private int pages;
    private int visibleDots = 6;
    private int current;
    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InstaDotView(Context context) {
        this(context, null);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours are fixed here. The library reads its dot colours and sizes from XML
        // attributes, which this stub ignores.
        active.setColor(Color.parseColor("#00825E"));
        inactive.setColor(Color.parseColor("#BDBDBD"));
    }

    public void setNoOfPages(int pages) {
        this.pages = pages;
        invalidate();
    }

    public int getNoOfPages() {
        return pages;
    }

    public void setVisibleDotCounts(int count) {
        this.visibleDots = count;
        invalidate();
    }

    public void onPageChange(int page) {
        this.current = page;
        invalidate();
    }

    public int getCurrentPage() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int shown = Math.min(pages, visibleDots);
        if (shown <= 0) {
            return;
        }
        float r = getHeight() / 3f;
        float gap = r * 3;
        float start = (getWidth() - gap * (shown - 1)) / 2f;
        // Every dot is the same size, and the window of dots moves without animation. The library
        // shrinks the dots at the edges and animates the scroll.
        int first = Math.max(0, Math.min(current - shown / 2, pages - shown));
        for (int i = 0; i < shown; i++) {
            canvas.drawCircle(start + i * gap, getHeight() / 2f, r, first + i == current ? active : inactive);
        }
    }
}
