/*
 * Holds one highlight item: its list position, id, thumbnail, a premium marker kept as a string,
 * and a click flag. Only the click flag can change. It starts non-null because the constructor
 * takes a primitive boolean, but the setter accepts Boolean and can store null.
 */
package com.pelsavik.app.Class;

public class NoorTVHighlightClass {
    private String id;
    private String thumbnail;
    private Boolean status_click;
    private int position;
    private String is_premium;
    public NoorTVHighlightClass(int position,String id, String thumbnail, boolean status_click,String is_premium) {
        this.position = position;
        this.id = id;
        this.thumbnail = thumbnail;
        this.status_click = status_click;
        this.is_premium = is_premium;
    }

    public String getIs_premium() {
        return is_premium;
    }

    public int getPosition() {
        return position;
    }

    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public Boolean getStatus_click() {
        return status_click;
    }

    public String getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
