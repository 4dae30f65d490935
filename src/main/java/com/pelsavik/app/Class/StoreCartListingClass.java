/*
 * Holds one cart listing entry as four strings: id, quantity, sizing and price.
 */
package com.pelsavik.app.Class;

public class StoreCartListingClass {
    private String id,quantity,sizing,price;
    /**
     * Quantity and price are kept as text, so a line total must be parsed and computed by the
     * caller.
     */
    public StoreCartListingClass(String id,String quantity,String sizing,String price){
        this.id=id;
        this.quantity=quantity;
        this.sizing=sizing;
        this.price=price;
    }

    public String getPrice() {
        return price;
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
