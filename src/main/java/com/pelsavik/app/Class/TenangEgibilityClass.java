/*
 * Holds one eligibility title string.
 */
package com.pelsavik.app.Class;

public class TenangEgibilityClass {

    private String title;

    public TenangEgibilityClass(String title) {
        this.title=title;
    }

    public String getTitle() {
        return title;
    }

}
