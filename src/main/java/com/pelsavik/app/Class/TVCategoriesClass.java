/*
 * Immutable holder for a TV category: id, title, enabled flag, parent category id and its active
 * campaigns.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class TVCategoriesClass {

    private String id;
    private String title;
    private String enabled;
    private String category_id;

    /**
     * The constructor stores the caller's array instance, so changes made to it through the caller
     * also show here.
     */
    private JSONArray active_campaigns;


    /**
     * All ids and the enabled flag are taken as strings; parsing them is left to callers.
     */
    public TVCategoriesClass(String id, String title, String enabled,String category_id,JSONArray active_campaigns){
        this.id=id;
        this.title=title;
        this.enabled=enabled;
        this.category_id=category_id;
        this.active_campaigns=active_campaigns;
    }



    public String getCategory_id() {
        return category_id;
    }

    public String getId() {
        return id;
    }

    public JSONArray getActive_campaigns() {
        return active_campaigns;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }


}
