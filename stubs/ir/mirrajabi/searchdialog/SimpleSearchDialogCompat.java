package ir.mirrajabi.searchdialog;

/*
 * Stand-in for ir.mirrajabi:searchable-dialog (not served here): the ready-made search dialog over
 * a list of Searchable items (see BaseSearchDialogCompat).
 */

import android.content.Context;
import android.widget.Filter;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;

public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> listener) {
        super(context, title, searchHint, filter, items, listener);
    }
}
