/*
 * Holds one pricing plan as text fields fixed at construction, plus a selection flag.
 * status_select is the only field a setter can change, so a list can mark or unmark a plan in
 * place while id, name, description, price and both timestamps stay as built.
 */
package com.pelsavik.app.Class;

/**
 * One will pricing plan; status_select marks the plan chosen in the list.
 */
public class WillPaymentClass {
    private String id;
    private String name;
    private String description;
    /**
     * Price is kept as text, so any sum or comparison must parse it first.
     */
    private String price;
    private String created_at;
    private String updated_at;
    private boolean status_select;

    public WillPaymentClass(String id, String name, String description, String price, String created_at, String updated_at, boolean status_select) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.status_select = status_select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean getStatus_select() {
        return status_select;
    }

    public void setStatus_select(boolean status_select) {
        this.status_select = status_select;
    }
}
