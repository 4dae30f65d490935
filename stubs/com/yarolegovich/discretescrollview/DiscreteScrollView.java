package com.yarolegovich.discretescrollview;

/*
 * Stand-in for com.yarolegovich:discrete-scrollview's DiscreteScrollView: a horizontal RecyclerView
 * that snaps one item to the centre, tells the scroll-state listeners where it settled and lets an
 * item transformer scale the items by their distance from the centre.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<ScrollStateChangeListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private boolean slideOnFling;
    private int current = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                int pos = getCurrentItem();
                ViewHolder holder = pos == NO_POSITION ? null : findViewHolderForAdapterPosition(pos);
                if (holder == null) return;
                // Only onScrollStart (on dragging) and onScrollEnd (on idle) are sent in this
                // stub, and onScroll is never called; the library also calls onScroll with the
                // scroll position while items move.
                for (ScrollStateChangeListener l : new ArrayList<>(listeners)) {
                    if (state == SCROLL_STATE_DRAGGING) l.onScrollStart(holder, pos);
                    else if (state == SCROLL_STATE_IDLE) l.onScrollEnd(holder, pos);
                }
                current = pos;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyTransformer();
            }
        });
    }

    public void setSlideOnFling(boolean result) {
        // The flag is stored here but never read, so a fling always snaps one item at a time
        // through the PagerSnapHelper; in the library, setSlideOnFling(true) lets a fling carry
        // the view past several items.
        slideOnFling = result;
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        listeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    /** The adapter position of the item at the centre. */
    public int getCurrentItem() {
        View snap = snapHelper.findSnapView(layoutManager);
        return snap == null ? current : getChildAdapterPosition(snap);
    }

    @Override
    public void scrollToPosition(int position) {
        current = position;
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
    }

    private void applyTransformer() {
        if (transformer == null || getWidth() == 0) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, (childCentre - centre) / width)));
        }
    }
}
