/*
 * One selectable donation amount. Value, currency, formatted text, label, is_ikhlas and id are
 * fixed at construction. status_click is the only field with a setter, used to mark which option
 * is picked.
 */
package com.pelsavik.app.Class;

public class DonateOptionClass {
    /**
     * These fields are package-private, so code in com.pelsavik.app.Class can read or change them
     * directly without going through the getters.
     */
    String value;
    String currency;
    String formatted;
    String label;
    String is_ikhlas;
    String id;
    Boolean status_click;


    public DonateOptionClass(String value, String currency, String formatted, String label,String is_ikhlas,String id,boolean status_click) {
        this.value = value;
        this.currency = currency;
        this.formatted = formatted;
        this.label=label;
        this.is_ikhlas=is_ikhlas;
        this.id=id;
        this.status_click=status_click;
    }

    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public String getId() {
        return id;
    }

    public Boolean getStatus_click() {
        return status_click;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFormatted() {
        return formatted;
    }

    public String getIs_ikhlas() {
        return is_ikhlas;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
