/*
 * A snap helper for a RecyclerView that picks where a fling stops by using only the horizontal
 * velocity and the visible range: a fast forward fling snaps to the last visible item and anything
 * slower snaps to the first.
 */
package com.pelsavik.app.Class;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapHelperOneByOne extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // If the layout manager cannot report a scroll direction, no target is chosen and the base
        // class does not snap.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final View currentView = findSnapView(layoutManager);

        if( currentView == null ){
            return RecyclerView.NO_POSITION;
        }

        // The cast assumes a LinearLayoutManager; any other ScrollVectorProvider manager would
        // throw a ClassCastException here.
        final LinearLayoutManager myLayoutManager = (LinearLayoutManager) layoutManager;
        final int position1 = myLayoutManager.findFirstVisibleItemPosition();
        final int position2 = myLayoutManager.findLastVisibleItemPosition();
        final int currentPosition = layoutManager.getPosition(currentView);
        // The current snap view's position is kept only when velocityX is exactly 400, since
        // neither branch below matches that value. With items 3 to 5 visible, velocity 1200 gives
        // 5, -800 gives 3, and 400 keeps the snap view's own position.
        int targetPos = currentPosition;

        // fast fling forward: snap to the last visible item
        if( velocityX > 400 ){
            targetPos = position2;
        }
        // otherwise snap to the first visible item
        else if( velocityX < 400 ){
            targetPos = position1;
        }

        // The visible-position lookups return NO_POSITION when nothing is laid out, and that value
        // is passed on unchanged.
        if( targetPos == RecyclerView.NO_POSITION ){
            return RecyclerView.NO_POSITION;
        }

        return targetPos;
    }
}
