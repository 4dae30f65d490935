package ir.mirrajabi.searchdialog.core;

/*
 * Stand-in for ir.mirrajabi:searchable-dialog (not served here): an item the search dialog lists
 * and filters by its title.
 */
public interface Searchable {
    String getTitle();
}
