/*
 * Read-only line of a past order holding quantity, unit price, line total, name, size and image as
 * strings.
 */
package com.pelsavik.app.Class;

public class FlipperHistoryListingClass {

    private String quantity,unitPrice,total,name,size,images;


    /**
     * total is stored as given, not computed from quantity and unitPrice, so the three values
     * agree only if the supplied data does.
     */
    public FlipperHistoryListingClass(String quantity, String unitPrice, String total, String name,
                                      String size, String images) {
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.total = total;
        this.name = name;
        this.size = size;
        this.images = images;

    }

    public String getImages() {
        return images;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
