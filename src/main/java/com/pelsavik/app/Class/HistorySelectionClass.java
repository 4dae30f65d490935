/*
 * Selectable option whose position and name are fixed at construction and whose click flag callers
 * change through the setter.
 */
package com.pelsavik.app.Class;

public class HistorySelectionClass {

    private String position,name;
    /**
     * Boxed Boolean. The constructor replaces the false default, and a null passed to the setter
     * is returned unchanged.
     */
    Boolean status_click=false;

    public HistorySelectionClass(String position, String name, boolean status_click) {
        this.position = position;
        this.name = name;
        this.status_click = status_click;
    }

    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public Boolean getStatus_click() {
        return status_click;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }
}
