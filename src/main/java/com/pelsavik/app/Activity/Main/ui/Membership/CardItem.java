package com.pelsavik.app.Activity.Main.ui.Membership;

/**
 * One card of the membership carousel: an image, a title and a description.
 */
public class CardItem {

    private int imageResId;
    private String title;
    private String description;

    public CardItem(int imageResId, String title, String description) {
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
