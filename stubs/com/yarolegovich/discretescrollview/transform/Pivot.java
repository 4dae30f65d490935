package com.yarolegovich.discretescrollview.transform;

/* Stand-in for com.yarolegovich:discrete-scrollview's Pivot: the point an item is scaled about. */

import android.view.View;

public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        public Pivot create() {
            return new Pivot(this, null);
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        public Pivot create() {
            return new Pivot(null, this);
        }
    }

    private final X x;
    private final Y y;

    private Pivot(X x, Y y) {
        this.x = x;
        this.y = y;
    }

    public void setOn(View view) {
        if (x != null) view.setPivotX(x == X.LEFT ? 0 : x == X.RIGHT ? view.getWidth() : view.getWidth() / 2f);
        if (y != null) view.setPivotY(y == Y.TOP ? 0 : y == Y.BOTTOM ? view.getHeight() : view.getHeight() / 2f);
    }
}
