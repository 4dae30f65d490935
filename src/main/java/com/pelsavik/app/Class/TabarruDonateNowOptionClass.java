/*
 * Wraps a JSON array of donate-now options with a click flag that callers can toggle.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class TabarruDonateNowOptionClass {

    JSONArray data;
    /**
     * Boxed, so the setter may store null even though the constructor never does.
     */
    Boolean status_click;

    public TabarruDonateNowOptionClass(JSONArray data, boolean status_click){
        this.data=data;
        this.status_click=status_click;
    }

    public Boolean getStatus_click() {
        return status_click;
    }

    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public JSONArray getData() {
        return data;
    }
}
