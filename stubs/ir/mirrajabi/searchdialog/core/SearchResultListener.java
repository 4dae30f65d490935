package ir.mirrajabi.searchdialog.core;

/*
 * Stand-in for ir.mirrajabi:searchable-dialog (not served here): told which item was picked in the
 * search dialog.
 */
public interface SearchResultListener<T> {
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
