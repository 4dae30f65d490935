/*
 * Holds nine banner fields as strings set once by the constructor and read through getters. It
 * does no parsing or validation.
 */
package com.pelsavik.app.Class;

public class BannerClass {
    private String id;
    private String title;
    private String image;
    private String intent_link;
    private String website_url;
    /**
     * inapp and publish stay as raw text; any yes/no meaning is left to callers to interpret.
     */
    private String inapp;
    private String publish;
    private String description;
    /**
     * position is text too, so ordering by it compares strings unless the caller parses it.
     */
    private String position;

    /**
     * All nine parameters are Strings, so the argument order must match this list exactly.
     */
    public BannerClass(String id, String title, String image, String intent_link, String website_url, String inapp, String publish, String description, String position){
        this.id = id;
        this.title = title;
        this.image = image;
        this.intent_link = intent_link;
        this.website_url = website_url;
        this.inapp = inapp;
        this.publish = publish;
        this.description = description;
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInapp() {
        return inapp;
    }

    public String getIntent_link() {
        return intent_link;
    }

    public String getPublish() {
        return publish;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite_url() {
        return website_url;
    }
}
