package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

/**
 * The country of a zakat scheme, as zakat/zakat-info returns it. Fields are public and assigned
 * directly by the caller.
 */
public class Country {
    public int id;
    public int currencyId;
    public String name;
    public String flagPath;
    public Currency currency;
}
