/*
 * Holds one cart line: id, code, name, content URL and total as strings, plus the variants as a
 * JSON array, all set in the constructor.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class StoreCartClass {
    private String id,code,name,contentUrl,total;
    private JSONArray variants;
    /**
     * total stays a String, so any sum over cart lines must parse it; the variants array is stored
     * and returned as the same reference.
     */
    public StoreCartClass(String id,String code,String name,String contentUrl,String total,JSONArray variants){
        this.id=id;
        this.code=code;
        this.name=name;
        this.contentUrl=contentUrl;
        this.total=total;
        this.variants=variants;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getId() {
        return id;
    }

    public String getTotal() {
        return total;
    }

    public JSONArray getVariants() {
        return variants;
    }
}
