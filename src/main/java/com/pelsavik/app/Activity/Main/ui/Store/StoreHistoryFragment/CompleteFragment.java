package com.pelsavik.app.Activity.Main.ui.Store.StoreHistoryFragment;

/**
 * "Completed" tab of the store order history: the orders of the user's paid order groups,
 * with their items and parcel tracking (FlipperHistoryAdapter).
 */
public class CompleteFragment extends CancelledFragment {

    @Override
    protected String state() {
        return "paid";
    }

    @Override
    protected String status() {
        return "new";
    }
}
