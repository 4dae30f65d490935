/*
 * Groups the items of one category, kept as a raw JSON array, with a list position and an expand
 * flag. Only the flag has a setter; the other fields stay as built.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class ExploreClass {

    private int position;
    private String itemCategory;
    Boolean status_expand = false;
    /**
     * getItems returns this same reference, so changes made through it are seen by every holder of
     * this object.
     */
    JSONArray items;

    public ExploreClass(int position, String itemCategory, JSONArray items, boolean status_expand) {
        this.position = position;
        this.itemCategory = itemCategory;
        this.items = items;
        this.status_expand = status_expand;
    }

    public int getPosition() {
        return position;
    }

    public Boolean getStatus_expand() {
        return status_expand;
    }

    public void setStatus_expand(Boolean status_expand) {
        this.status_expand = status_expand;
    }

    public JSONArray getItems() {
        return items;
    }

    public String getItemCategory() {
        return itemCategory;
    }
}
