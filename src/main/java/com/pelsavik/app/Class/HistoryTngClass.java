/*
 * Read-only summary holding id, number, total, quantity, paid flag and date as strings, all set
 * once by the constructor. isPaid and date are not parsed, so callers compare isPaid as text and
 * format date themselves.
 */
package com.pelsavik.app.Class;

public class HistoryTngClass {

    private String id,number,total,quantity,isPaid,date;


    public HistoryTngClass(String id, String number, String total, String quantity, String isPaid, String date) {
        this.id = id;
        this.number = number;
        this.total = total;
        this.quantity = quantity;
        this.isPaid = isPaid;
        this.date = date;

    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTotal() {
        return total;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getIsPaid() {
        return isPaid;
    }
}
