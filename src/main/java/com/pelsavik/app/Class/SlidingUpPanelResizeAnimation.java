/*
 * A view Animation that grows the bottom panel height of a SlidingUpPanelLayout from zero to a
 * target value over the given duration.
 */
package com.pelsavik.app.Class;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SlidingUpPanelResizeAnimation extends Animation {
    private SlidingUpPanelLayout mLayout;
    private float             mTo;
    private float             mFrom = 0;

    public SlidingUpPanelResizeAnimation(SlidingUpPanelLayout layout, float to,int duration) {
        this.mLayout = layout;
        this.mTo = to;
        this.setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // mFrom is 0 and is never reassigned in this class, so the formula reduces to mTo times
        // interpolatedTime; for example, with mTo 300 and time 0.5 the height is 300 - 300 × 0.5 =
        // 150, and the int cast truncates 150.9 to 150.
        final float height = mTo + ((mFrom - mTo) * (1.0f - interpolatedTime));
        mLayout.setPanelHeight((int) height);
        mLayout.requestLayout();
    }
}
