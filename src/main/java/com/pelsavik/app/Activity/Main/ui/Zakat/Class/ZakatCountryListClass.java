/*
 * Holds one country row. All six values are set once through the constructor and are exposed only
 * through getters, with no setters.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

/**
 * One country of the zakat country list, with its currency code and minimum amount.
 */
public class ZakatCountryListClass {
    private int id;
    private int currencyId;
    private String name;
    private String flagPath;
    private String code;
    /**
     * An int, so the minimum can only be a whole number.
     */
    private int minAmount;

    public ZakatCountryListClass(int id, int currencyId, String name, String flagPath, String code, int minAmount) {
        this.id = id;
        this.currencyId = currencyId;
        this.name = name;
        this.flagPath = flagPath;
        this.code = code;
        this.minAmount = minAmount;
    }

    public int getId() {
        return id;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getName() {
        return name;
    }

    public String getFlagPath() {
        return flagPath;
    }

    public String getCode() {
        return code;
    }

    public int getMinAmount() {
        return minAmount;
    }
}
