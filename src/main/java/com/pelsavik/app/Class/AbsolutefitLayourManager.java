/*
 * Sizes each item of a horizontal grid to one third of the padded width, with 3-pixel margins, by
 * rewriting every layout-params object the parent GridLayoutManager generates. checkLayoutParams
 * rejects params whose width no longer matches that formula, so RecyclerView regenerates them
 * through the same overrides. In vertical orientation the params pass through unchanged.
 */
package com.pelsavik.app.Class;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AbsolutefitLayourManager extends GridLayoutManager {

    /**
     * Shared by the width calculation and the check below, so both must use the same divisor. It
     * does not depend on the spanCount given to a constructor.
     */
    private static final int spanColumnCount = 3;

    public AbsolutefitLayourManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public AbsolutefitLayourManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AbsolutefitLayourManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return spanLayoutSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return spanLayoutSize(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return spanLayoutSize(super.generateLayoutParams(lp));
    }

    // In horizontal layouts each item takes a third of the available width.
    private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {

        if (getOrientation() == HORIZONTAL) {

            // Integer division runs before Math.round, so 1000 px of space gives 333 and drops the
            // remainder.
            layoutParams.width = Math.round(getHorizontalSpace() / spanColumnCount);

            // Margins are in pixels and are not subtracted from the width, so each item takes up
            // width plus 6 across.
            layoutParams.setMargins(3,3,3,3);

        }

        return layoutParams;

    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // A width that was computed before the padded width changed fails here, which makes
        // RecyclerView call generateLayoutParams again.
        if (getOrientation() == HORIZONTAL && lp.width != Math.round(getHorizontalSpace() / spanColumnCount)) {
            return false;
        }
        return super.checkLayoutParams(lp);
    }

    private int getVerticalSpace() {

        return getHeight() - getPaddingBottom() - getPaddingTop();

    }

    private int getHorizontalSpace() {

        return getWidth() - getPaddingRight() - getPaddingLeft();

    }

}
