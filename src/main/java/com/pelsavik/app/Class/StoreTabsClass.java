/*
 * Holds one store tab: five strings for id, type, value, name and position, and a selection flag
 * that setSelect can change after construction.
 */
package com.pelsavik.app.Class;

public class StoreTabsClass {
    private String idd,type,value,name,position;
    /**
     * Boxed Boolean with package visibility; the constructor's primitive keeps it non-null at
     * first, but a null passed to setSelect would make unboxing of getSelect throw.
     */
    Boolean isSelect;
    public StoreTabsClass(String idd, String type,String value, String name, String position,boolean select){
        this.idd=idd;
        this.type=type;
        this.value=value;
        this.name=name;
        this.position=position;
        this.isSelect=select;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIdd() {
        return idd;
    }

    public String getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }
}
