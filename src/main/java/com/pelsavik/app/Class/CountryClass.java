/*
 * Country entry for a selectable list. Id, name, country code, currency code, flag path and a
 * JSONArray of exchange rates are fixed at construction. status_click is the only field with a
 * setter, so it is the one flag a list can toggle per row.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class CountryClass {
    private String country_id;
    private String name;
    private String country_code;
    private String flag_path;



    public String getCurrency_code() {
        return currency_code;
    }

    private String currency_code;
    /**
     * Boxed and package-private. The constructor fills it from a primitive boolean, so it starts
     * non-null, but setStatus_click accepts null, after which getStatus_click returns null.
     */
    Boolean status_click;
    JSONArray exchange_rate_arr;
    public String getCountry_id() {
        return country_id;
    }

    public JSONArray getExchange_rate_arr() {
        return exchange_rate_arr;
    }

    public Boolean getStatus_click() {
        return status_click;
    }

    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public String getName() {
        return name;
    }

    public CountryClass(String country_id, String name, String country_code,String currency_code, String flag_path,boolean status_click,JSONArray exchange_rate_arr) {
        this.country_id = country_id;
        this.name = name;
        this.country_code = country_code;
        this.currency_code = currency_code;
        this.flag_path=flag_path;
        this.status_click=status_click;
        this.exchange_rate_arr=exchange_rate_arr;
    }

    public String getFlag_path() {
        return flag_path;
    }


    public String getCountry_code() {
        return country_code;
    }
}
