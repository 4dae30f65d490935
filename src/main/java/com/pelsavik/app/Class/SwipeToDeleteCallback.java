/*
 * Sets up ItemTouchHelper so rows can be swiped only to the left and never dragged, and paints the
 * uncovered strip during the swipe. Subclasses provide onSwiped to act on the removed row.
 */
package com.pelsavik.app.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a row be swiped left to delete it: a red strip shows under the row while it moves. The
 * subclass decides what a swipe does in onSwiped.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    Context mContext;
    private Paint mClearPaint;

    public SwipeToDeleteCallback(Context context) {
        mContext = context;
        mClearPaint = new Paint();
        mClearPaint.setColor(Color.parseColor("#f44336"));
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags of 0 turn off reordering; LEFT is the only swipe direction.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // dX is negative while the row moves left, and the rectangle spans back from the row's
        // right edge by that amount. For example, dX = -120 on a row whose right edge is 1080
        // fills x 960 to 1080.
        if (dX < 0) {
            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), mClearPaint);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A row must move 70% of its width before release counts as a swipe, more than the default
        // of half.
        return 0.7f;
    }
}
