package com.pelsavik.app.Class;

/**
 * One zakat row of ZakatListAdapter: its number, amount and name as display text.
 */
public class ZakatListClass {
    private String number;
    private String amount;
    private String name;

    public ZakatListClass(String number, String amount, String name) {
        this.number = number;
        this.amount = amount;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
