/*
 * Read-only pair of a number and a title, both strings. The constructor takes the number first,
 * which is the reverse of the field declaration order.
 */
package com.pelsavik.app.Class;

public class HadithClass {

    private String title,hadithNumber;

    public HadithClass(String hadithNumber, String title) {
        this.hadithNumber = hadithNumber;
        this.title = title;
    }

    public  String getTitle() {
        return title;
    }

    public String getHadithNumber() {
        return hadithNumber;
    }

}
