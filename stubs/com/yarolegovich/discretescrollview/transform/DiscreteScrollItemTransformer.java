package com.yarolegovich.discretescrollview.transform;

/* Stand-in for com.yarolegovich:discrete-scrollview's item transformer: changes an item by its place. */

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 at the centre, -1 one item to the left, 1 one item to the right. */
    void transformItem(View item, float position);
}
