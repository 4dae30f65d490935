/*
 * Holds one order-history record: eight strings covering two ids, state, currency code, paid flag,
 * items total, shipping total and overall total, plus the JSON array of orders. Everything is set
 * in the constructor and read through getters.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class StoreHistoryClass {
    private String id,idd,state,currencyCode,isPaid,itemsTotal,shippingTotal,total;
    private JSONArray orders;
    /**
     * Amounts and isPaid are text, so totals and the paid check need parsing or string comparison
     * by the caller; nothing here checks that itemsTotal plus shippingTotal equals total.
     */
    public StoreHistoryClass(String id,String idd,String state, String currencyCode, String isPaid, String itemsTotal, String shippingTotal, String total,
                             JSONArray orders){
        this.id=id;
        this.idd=idd;
        this.state=state;
        this.currencyCode=currencyCode;
        this.isPaid=isPaid;
        this.itemsTotal=itemsTotal;
        this.shippingTotal=shippingTotal;
        this.total=total;
        this.orders=orders;
    }

    public String getTotal() {
        return total;
    }

    public String getId() {
        return id;
    }

    public String getShippingTotal() {
        return shippingTotal;
    }

    public String getItemsTotal() {
        return itemsTotal;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getIdd() {
        return idd;
    }

    public JSONArray getOrders() {
        return orders;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getState() {
        return state;
    }
}
