/*
 * Holds one image string, set once through the constructor, with no setter.
 */
package com.pelsavik.app.Class;

public class MediaClass {
    private String image;

    public MediaClass(String image) {
        this.image = image;
    }
    public String getImage() {
        return image;
    }
}
