/*
 * Holds a currency code and a minimum amount in public fields, read through the two getters; it
 * has no setters.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

public class Currency {

    public String code;

    public int minAmount;
    public Currency(){
        this.code = code;
        this.minAmount = minAmount;

    }

    public String getCode(){
        return code;

    }
    public int getMinAmount(){

        return minAmount;
    }

}
