/*
 * Read-only count, name and array data. jsonArray is a plain String, not a JSONArray, so any
 * parsing of it happens in the caller.
 */
package com.pelsavik.app.Class;

public class HisnulMuslimClassV2 {

    private String count,name,jsonArray;


    public HisnulMuslimClassV2(String count, String name, String jsonArray) {
        this.count = count;
        this.name = name;
        this.jsonArray = jsonArray;
    }

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getJsonArray() {
        return jsonArray;
    }
}
