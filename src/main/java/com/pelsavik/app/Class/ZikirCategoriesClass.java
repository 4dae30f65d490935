package com.pelsavik.app.Class;

/**
 * One morning/evening zikir category as listed by DuaFragment: its id, name, position in the
 * list and icon address.
 */
public class ZikirCategoriesClass {

    private String id, name, position, contentUrl;

    public ZikirCategoriesClass(String id, String name, String position, String contentUrl) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.contentUrl = contentUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public String getContentUrl() {
        return contentUrl;
    }
}
