/*
 * Holds one payment option's fields, set once by the constructor and read through getters.
 */
package com.pelsavik.app.Class;

public class BillPlzClass {
    private String idd;
    private String type;
    private String name;
    private String code;
    private String imageUrl;
    /**
     * The field is package-private, so same-package code can change it directly; from the
     * constructor it is never null because it is set from a primitive boolean.
     */
    Boolean isOnline;

    public BillPlzClass(String idd, String type, String name, String code, String imageUrl, boolean isOnline){
        this.idd = idd;
        this.type = type;
        this.name = name;
        this.code = code;
        this.imageUrl = imageUrl;
        this.isOnline = isOnline;
    }

    public String getType() {
        return type;
    }

    public String getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCode() {
        return code;
    }

    public Boolean getOnline() {
        return isOnline;
    }
}
