/*
 * Read-only entry holding an id, name, position and content URL as strings. position is text, so
 * sorting by it without parsing gives lexical order, where "10" comes before "2".
 */
package com.pelsavik.app.Class;

public class HisnulMuslimClass {

    private String id,name,position,contentUrl;


    public HisnulMuslimClass(String id, String name, String position,String contentUrl) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.contentUrl = contentUrl;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getPosition() {
        return position;
    }
}
