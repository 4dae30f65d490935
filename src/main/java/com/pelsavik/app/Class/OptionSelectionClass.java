/*
 * Describes one selectable option value: code, name, whether a variant exists, the selected value,
 * and its row and position as ints. Only selected has a setter. row and position are
 * package-visible, so code in the same package can still change them directly.
 */
package com.pelsavik.app.Class;

public class OptionSelectionClass {
    private String code;
    private String name;
    private Boolean variantExist;
    private String selected;
    int row;
    int position;
    public OptionSelectionClass(String code, String name, boolean variantExist, String selected, int row,int position) {
        this.code = code;
        this.name = name;
        this.variantExist = variantExist;
        this.selected = selected;
        this.row = row;
        this.position= position;
    }

    public int getPosition() {
        return position;
    }

    public int getRow() {
        return row;
    }
    public String getSelected() {
        return selected;
    }
    public String getName() {
        return name;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public Boolean getVariantExist() {
        return variantExist;
    }
}
