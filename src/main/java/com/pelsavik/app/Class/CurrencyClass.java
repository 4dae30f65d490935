package com.pelsavik.app.Class;

/**
 * A currency code in the currency chooser, and whether it is the chosen one.
 */
public class CurrencyClass {
    private String code;
    private Boolean selected;
    public CurrencyClass(String code,boolean selected){
        this.code=code;
        this.selected=selected;
    }

    public String getCode() {
        return code;
    }

    public Boolean getSelected() {
        return selected;
    }
}
