/*
 * Holds one reciter entry: three strings and an int position, all fixed at construction and
 * exposed only through getters.
 */
package com.pelsavik.app.Class;

public class ReciterClass {
    private String id;
    private String name;
    private String image_url;
    private int position;
    /**
     * Position is the only numeric field, so callers can sort or index on it without parsing text.
     */
    public ReciterClass(String id,String name,String image_url,int position){
        this.id=id;
        this.name=name;
        this.image_url=image_url;
        this.position=position;
    }

    public int getPosition() {
        return position;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
