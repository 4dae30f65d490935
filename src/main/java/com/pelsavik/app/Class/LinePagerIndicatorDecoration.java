package com.pelsavik.app.Class;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a row of dots over the list, one per three adapter items. The dot for the first visible
 * item is drawn in the active color and slides toward the next dot while scrolling.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * System display density, so every size below is in dp. At density 2, the 16dp strip becomes
     * 32px.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int mIndicatorHeight = (int) (DP * 16);

    /**
     * Indicator stroke width.
     */
    private final float mIndicatorStrokeWidth = DP * 4;

    /**
     * Indicator width.
     */
    private final float mIndicatorItemLength = DP * 4;
    /**
     * Padding between indicators.
     */
    private final float mIndicatorItemPadding = DP * 8;

    /**
     * Some more natural animation interpolation
     */
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Shared paint. Each draw method sets its own color first, so inactive dots must be drawn
     * before the highlight.
     */
    private final Paint mPaint = new Paint();
    private int colorActive = 0xDE000000;
    private int colorInactive = 0x33000000;
    public LinePagerIndicatorDecoration( ) {
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves this strip below every item so the dots sit under the content, not on it.
        outRect.bottom = mIndicatorHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Integer division: 7 items give 2 dots, and fewer than 3 items give no dots.
        int itemCount =  (parent.getAdapter().getItemCount()/3);

        // center horizontally, calculate width and subtract half from center
        float totalLength = mIndicatorItemLength * itemCount;
        // max keeps the gap at zero when there are no dots. Three dots span 3*4dp + 2*8dp = 28dp.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        // Inactive dots go first so the highlight paints over them.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION when nothing is laid out; only the inactive dots stay drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        // Progress is -left/width before interpolation. A child at left -50 with width 200 gives
        // 0.25.
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = mInterpolator.getInterpolation(left * -1 / (float) width);

        // The highlight index is the adapter position divided by three, like the dot count.
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition / 3, progress );
    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        mPaint.setColor(colorInactive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw the dot for every item
            c.drawCircle(start,indicatorPosY, mIndicatorItemLength/2, mPaint);
            start += itemWidth;
        }
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY,
                                int highlightPosition, float progress) {

        mPaint.setColor(colorActive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        // Exactly zero only when the first visible child's left edge is at 0.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart,indicatorPosY, mIndicatorItemLength/2,mPaint);
        } else {
            // Shifts by progress times one dot pitch (4dp + 8dp = 12dp), so progress 0.5 moves 6dp
            // right of the resting dot.
            float highlightStart = indicatorStartX + itemWidth * highlightPosition+ (progress * mIndicatorItemLength + progress *mIndicatorItemPadding) ;
            c.drawCircle(highlightStart,indicatorPosY, mIndicatorItemLength/2,mPaint);
        }
    }

}
