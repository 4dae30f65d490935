/*
 * Holds one store group at checkout: store id, name and code, shipping fee and shipping id,
 * currency, a shipping-status flag and the JSON array of the store's items. No value changes after
 * construction, since the class has no setters.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class StoreMainCheckoutClass {
    private String store_id,store_name,store_code,shipping_fee,shipping_id;
    private String currenncy;
    /**
     * Package-private boxed Boolean; it starts non-null because the constructor takes a primitive,
     * and only code in this package could set it to null.
     */
    Boolean status_shipping;
    private JSONArray shop;
    /**
     * shipping_fee stays a String, so adding it to item totals needs parsing; the shop array is
     * kept as the same reference.
     */
    public StoreMainCheckoutClass(String store_id, String store_name, String store_code,String shipping_fee,String shipping_id,
                                  String currenncy,boolean status_shipping,JSONArray shop){
        this.store_id=store_id;
        this.store_name=store_name;
        this.store_code=store_code;
        this.shipping_fee=shipping_fee;
        this.shipping_id=shipping_id;
        this.currenncy=currenncy;
        this.status_shipping=status_shipping;
        this.shop=shop;
    }

    public Boolean getStatus_shipping() {
        return status_shipping;
    }

    public String getCurrenncy() {
        return currenncy;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public JSONArray getShop() {
        return shop;
    }

    public String getStore_code() {
        return store_code;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
