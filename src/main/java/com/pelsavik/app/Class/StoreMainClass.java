/*
 * Holds one store and its items: store id, name and code as strings, plus the items as a JSON
 * array, all fixed in the constructor.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class StoreMainClass {
    private String store_id,store_name,store_code;
    private JSONArray shop;
    /**
     * The shop array is stored by reference, so changes made through getShop reach every holder.
     */
    public StoreMainClass(String store_id, String store_name, String store_code,JSONArray shop){
        this.store_id=store_id;
        this.store_name=store_name;
        this.store_code=store_code;
        this.shop=shop;
    }

    public JSONArray getShop() {
        return shop;
    }

    public String getStore_code() {
        return store_code;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
