/*
 * Holds one product option: a code, a display name, the currently selected value, the allowed
 * values as a JSON array, and a first-time flag. selected and firstime change through setters.
 * firstime also has package access, so code in the same package can read and write it directly.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class OptionClass {
    private JSONArray values;
    private String code;
    private String name;
    private String selected;
    Boolean firstime;
    public OptionClass(String code, String name, String selected, JSONArray values, boolean firstime) {
        this.code = code;
        this.name = name;
        this.selected = selected;
        this.values = values;
        this.firstime  = firstime;
    }

    public void setFirstime(Boolean firstime) {
        this.firstime = firstime;
    }
    public Boolean getFirstime() {
        return firstime;
    }
    public void setSelected(String selected) {
        this.selected = selected;
    }
    public String getSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public JSONArray getValues() {
        return values;
    }

    public String getCode() {
        return code;
    }
}
