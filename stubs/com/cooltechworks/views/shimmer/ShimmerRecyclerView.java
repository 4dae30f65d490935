/*
 * Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView (library not served): a
 * RecyclerView that shows grey placeholder rows until the app sets its real adapter.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    /**
     * Shows three plain grey rows in a vertical list with no moving shimmer; the library animates
     * a shimmer over its demo layout and reads the row count and layout type from attributes.
     */
    private static final int DEMO_ROWS = 3;

    private Adapter<?> actualAdapter;
    private LayoutManager actualLayoutManager;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the placeholder rows in place of the current adapter. */
    public void showShimmerAdapter() {
        shimmering = true;
        actualLayoutManager = getLayoutManager();
        super.setLayoutManager(new LinearLayoutManager(getContext()));
        super.setAdapter(new DemoAdapter());
    }

    /** Puts back the real adapter and layout manager. */
    public void hideShimmerAdapter() {
        shimmering = false;
        if (actualLayoutManager != null) super.setLayoutManager(actualLayoutManager);
        super.setAdapter(actualAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        actualLayoutManager = layout;
        if (!shimmering) super.setLayoutManager(layout);
    }

    /** Setting the real adapter ends the placeholder. */
    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        shimmering = false;
        if (actualLayoutManager != null && getLayoutManager() != actualLayoutManager) super.setLayoutManager(actualLayoutManager);
        super.setAdapter(adapter);
    }

    public Adapter<?> getActualAdapter() {
        return actualAdapter;
    }

    private static class DemoAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setBackgroundColor(Color.LTGRAY);
            int height = (int) (48 * parent.getResources().getDisplayMetrics().density);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.bottomMargin = height / 6;
            row.setLayoutParams(new LayoutParams(lp));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return DEMO_ROWS;
        }
    }
}
