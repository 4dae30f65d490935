/*
 * Holds one store product: six strings for id, code, type, name, description and content URL,
 * together with the raw store object and the price-range and variant arrays from the JSON. Values
 * are fixed in the constructor and read back through getters.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplitCommerceClass {
    private String idd,code,type,name,description,contentUrl;
    /**
     * The JSON values are stored as the given references and returned as they are, so changing
     * them through a getter also changes what every other holder of this object sees.
     */
    private JSONObject store;
    private JSONArray priceRange,variants;
    /**
     * The nested store and arrays stay in JSON form, so each caller has to read their keys itself;
     * a null argument is stored unchanged.
     */
    public SplitCommerceClass(String idd,String code,String type,String name,String description,String contentUrl,
                              JSONObject store,JSONArray priceRange,JSONArray variants){
        this.idd=idd;
        this.code=code;
        this.type=type;
        this.name=name;
        this.description=description;
        this.contentUrl=contentUrl;
        this.store=store;
        this.priceRange=priceRange;
        this.variants=variants;
    }

    public JSONArray getVariants() {
        return variants;
    }

    public String getCode() {
        return code;
    }

    public String getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public JSONArray getPriceRange() {
        return priceRange;
    }

    public JSONObject getStore() {
        return store;
    }
}
