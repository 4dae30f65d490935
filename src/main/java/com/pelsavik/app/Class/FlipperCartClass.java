/*
 * Read-only cart line whose strings are kept as given and whose product details are held as the
 * raw JSON array passed in.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class FlipperCartClass {

    /**
     * id and idd come from separate constructor arguments; neither is derived from the other.
     */
    private String id,name,images,price,idd;
    private JSONArray product_details;


    public FlipperCartClass(String id, String name, String images, String price, String idd, JSONArray product_details) {
        this.id = id;
        this.name = name;
        this.images = images;
        this.price = price;
        this.idd = idd;
        this.product_details = product_details;
    }

    /**
     * Returns the stored array reference itself, so edits made through it change what this object
     * reports.
     */
    public JSONArray getProduct_details() {
        return product_details;
    }

    public String getIdd() {
        return idd;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }
}
