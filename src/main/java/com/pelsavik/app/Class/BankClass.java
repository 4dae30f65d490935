/*
 * Holds five bank fields as strings, with no setters, so the values are fixed at construction.
 */
package com.pelsavik.app.Class;

public class BankClass {
    private String BankCode;
    private String BankDisplayName;
    private String BankName;
    private String ID;
    private String Logo;

    /**
     * Every argument is a String, so passing them in the wrong order still compiles and silently
     * swaps fields.
     */
    public BankClass(String BankCode, String BankDisplayName, String BankName, String ID, String Logo){
        this.BankCode = BankCode;
        this.BankDisplayName = BankDisplayName;
        this.BankName = BankName;
        this.ID = ID;
        this.Logo = Logo;
    }

    public String getBankCode() {
        return BankCode;
    }

    public String getBankDisplayName() {
        return BankDisplayName;
    }

    public String getBankName() {
        return BankName;
    }

    public String getID() {
        return ID;
    }

    public String getLogo() {
        return Logo;
    }
}
