/*
 * Carries one order exactly as received. Status, identifiers, totals, timestamps and payment
 * fields are strings, the items and shipments are JSON arrays, and the shipping address is a JSON
 * object. Nothing is parsed or validated and there are no setters, so each getter returns exactly
 * what the constructor received, null included.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlipperHistoryClass {

    /**
     * Totals and dates stay textual. itemsTotal, shippingTotal and total are never checked against
     * each other, so any sum or comparison must be done by the caller after parsing.
     */
    private String status,email,id,number,itemsTotal,shippingTotal,total,
            createdAt,paidPayment,paidAt,isPaid;
    private JSONArray orderItems,orderShipments;
    private JSONObject shippingAddress;


    /**
     * Fourteen arguments are stored in order. The first eleven are all String, so only their order
     * at the call site keeps values such as paidAt and isPaid apart.
     */
    public FlipperHistoryClass(String status, String email, String id, String number,
                               String itemsTotal, String shippingTotal, String total,
                               String createdAt, String paidPayment, String paidAt,
                               String isPaid, JSONArray orderItems, JSONArray orderShipments,
                               JSONObject shippingAddress) {
        this.status = status;
        this.email = email;
        this.id = id;
        this.number = number;
        this.itemsTotal = itemsTotal;
        this.shippingTotal = shippingTotal;
        this.total = total;
        this.createdAt = createdAt;
        this.paidPayment = paidPayment;
        this.paidAt = paidAt;
        this.isPaid = isPaid;
        this.orderItems = orderItems;
        this.orderShipments = orderShipments;
        this.shippingAddress = shippingAddress;

    }

    public String getStatus() {
        return status;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the stored JSONObject reference, so changes made through it also affect this order.
     */
    public JSONObject getShippingAddress() {
        return shippingAddress;
    }

    public JSONArray getOrderShipments() {
        return orderShipments;
    }

    public String getId() {
        return id;
    }

    public JSONArray getOrderItems() {
        return orderItems;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getItemsTotal() {
        return itemsTotal;
    }

    public String getNumber() {
        return number;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public String getPaidPayment() {
        return paidPayment;
    }

    public String getShippingTotal() {
        return shippingTotal;
    }

    public String getTotal() {
        return total;
    }
}
