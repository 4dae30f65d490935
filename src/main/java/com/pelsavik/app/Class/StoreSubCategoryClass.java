/*
 * Holds one store subcategory as six strings: id, type, code, name, position and image, set once
 * and read through getters.
 */
package com.pelsavik.app.Class;

public class StoreSubCategoryClass {
    private String idd,type,code,name,position,image;
    /**
     * position is a String here, so ordering subcategories by it needs parsing; comparing it as
     * text would sort "10" before "2".
     */
    public StoreSubCategoryClass(String idd,String type,String code,String name,String position,String image){
        this.idd=idd;
        this.type=type;
        this.code=code;
        this.name=name;
        this.position=position;
        this.image=image;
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

    public String getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }
}
