/*
 * Read-only triple of an id, a quantity and a sizing value, all kept as strings. quantity is not
 * parsed, so callers must convert it before doing arithmetic.
 */
package com.pelsavik.app.Class;

public class FlipperCartListingClass {

    private String id,quantity,sizing;


    public FlipperCartListingClass(String id, String quantity, String sizing) {
        this.id = id;
        this.quantity = quantity;
        this.sizing = sizing;
    }

    public String getId() {
        return id;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSizing() {
        return sizing;
    }
}
