/*
 * Holds an id, a name, a file path and a JSONArray, set once by the constructor and read through
 * getters.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class CartMainTabaru {
    private String id;
    private String name;
    private String file_path;
    /**
     * The array is package-private and stored by reference, so same-package code can replace it or
     * change its contents directly.
     */
    JSONArray array;


    public CartMainTabaru(String id, String name, String file_path, JSONArray array){
        this.id = id;
        this.name = name;
        this.file_path = file_path;
        this.array = array;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFile_path() {
        return file_path;
    }

    public JSONArray getArray() {
        return array;
    }
}
