/*
 * Holds a title and a description string, set once in the constructor and read through two
 * getters.
 */
package com.pelsavik.app.Class;

/**
 * One MyTenang benefit: a title and its description.
 */
public class TenangBenefitClass {

    private String title;
    private String description;

    public TenangBenefitClass(String title, String description) {
        this.title=title;
        this.description=description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
