/*
 * Records one payment as a date string, a double amount and a recipient; only the constructor sets
 * them and there are no setters, so they stay fixed.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

public class ZakatTransaction {
    private String date;
    private double amount;
    private String recipient;

    public ZakatTransaction(String date, double amount, String recipient) {
        this.date = date;
        this.amount = amount;
        this.recipient = recipient;
    }

    public String getDate() {
        return date;
    }

    public double getAmount() {
        return amount;
    }

    public String getRecipient() {
        return recipient;
    }
}
