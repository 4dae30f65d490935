/*
 * Holds one store category: six strings, a JSON array of subcategories and a selection flag. The
 * flag is the only value that can change after construction; callers flip it through setSelect to
 * mark which category is chosen.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class StoreCategoryClass {
    private String idd,type,code,name,position,image;
    JSONArray subcategories;
    /**
     * The flag is a boxed Boolean with package visibility; it begins non-null because the
     * constructor takes a primitive, but setSelect accepts null, and unboxing a null from
     * getSelect would throw.
     */
    Boolean select;
    public StoreCategoryClass(String idd,String type,String code,String name,String position,String image,
                              JSONArray subcategories,boolean isSelect){
        this.idd=idd;
        this.type=type;
        this.code=code;
        this.name=name;
        this.position=position;
        this.image=image;
        // The subcategory array is kept as a reference, so later edits to it by the caller show up
        // here.
        this.subcategories=subcategories;
        this.select=isSelect;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public Boolean getSelect() {
        return select;
    }

    public JSONArray getSubcategories() {
        return subcategories;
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
