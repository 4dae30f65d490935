/*
 * Read-only product record holding its scalar values as strings plus two raw JSON arrays,
 * image_arr and sizes, all set once by the constructor.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class FlipperClass {

    private String currency,id,name,images,price,description,code,idd;
    private JSONArray image_arr,sizes;


    /**
     * Arguments map one to one onto fields in order. images is a single string and image_arr is an
     * array; both are stored independently and neither is built from the other.
     */
    public FlipperClass(String id, String name, String images, String price, String description,
                        String code, String idd, JSONArray image_arr, JSONArray sizes) {
        this.id = id;
        this.name = name;
        this.images = images;
        this.price = price;
        this.description = description;
        this.code = code;
        this.idd = idd;
        this.image_arr = image_arr;
        this.sizes = sizes;

    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the same array that was passed to the constructor, so reading its elements depends
     * on the caller knowing its JSON layout.
     */
    public JSONArray getSizes() {
        return sizes;
    }

    public JSONArray getImage_arr() {
        return image_arr;
    }

    public String getDescription() {
        return description;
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
