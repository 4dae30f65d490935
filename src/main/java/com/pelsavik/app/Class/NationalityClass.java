/*
 * Wraps a nationality string and exposes it through the Searchable interface's getTitle.
 */
package com.pelsavik.app.Class;

import ir.mirrajabi.searchdialog.core.Searchable;

public class NationalityClass implements Searchable {
    private String nationality;

    public NationalityClass(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Overwrites the stored nationality and returns this instance, so calls can be chained.
     */
    public NationalityClass setTitle(String nationality) {
        this.nationality = nationality;
        return this;
    }

    @Override
    public String getTitle() {
        return nationality;
    }
}
