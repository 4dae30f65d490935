/*
 * Holds one TV category as the strings it was built from, plus a mutable click flag that callers
 * toggle.
 */
package com.pelsavik.app.Class;

public class TVCategoriesAllClass {

    private  String id;
    private String title;
    private String enabled;
    /**
     * Boxed Boolean: the constructor's primitive argument never leaves it null, but
     * setStatus_click can.
     */
    Boolean status_click;

    public TVCategoriesAllClass(String id, String title, String enabled,boolean status_click){
        this.id=id;
        this.title=title;
        this.enabled=enabled;
        this.status_click=status_click;
    }


    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public Boolean getStatus_click() {
        return status_click;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getEnabled() {
        return enabled;
    }
}
