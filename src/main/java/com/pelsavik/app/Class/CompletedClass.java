/*
 * Read-only record of a completed order built from twelve constructor arguments. Totals, state,
 * payment flag and timestamps are kept as strings, and the nested orders and payments stay as
 * JSONArray objects for callers to walk. There are no setters, so values change only by building a
 * new instance.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class CompletedClass {
    private String id;
    private String idd;
    private String state;
    private String itemsTotal;
    private String shippingTotal;
    private String total;
    private String isPaid;
    private String createdAt;

    /**
     * The constructor stores the JSONArray reference it is given, and getOrders returns that same
     * reference, so edits made through either side are visible on the other.
     */
    private JSONArray orders;
    private String email;
    private String orderNumber;
    private JSONArray payments;

    public JSONArray getPayments() {
        return payments;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getState() {
        return state;
    }

    public JSONArray getOrders() {
        return orders;
    }
    /**
     * Parameter order differs from field order: idd comes first and id second. Both are strings,
     * so swapping them compiles silently and exchanges what getIdd and getId return.
     */
    public CompletedClass(String idd, String id, String state, String itemsTotal, String shippingTotal, String total, String isPaid, String createdAt, JSONArray orders, String email, String orderNumber, JSONArray payments) {
        this.id = id;
        this.idd = idd;
        this.state = state;
        this.itemsTotal = itemsTotal;
        this.shippingTotal = shippingTotal;
        this.total = total;
        this.isPaid = isPaid;
        this.createdAt = createdAt;
        this.orders = orders;
        this.email = email;
        this.orderNumber=orderNumber;
        this.payments = payments;
    }

    public String getIdd() {
        return idd;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getShippingTotal() {
        return shippingTotal;
    }

    public String getItemsTotal() {
        return itemsTotal;
    }

    public String getId() {
        return id;
    }

    public String getTotal() {
        return total;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
