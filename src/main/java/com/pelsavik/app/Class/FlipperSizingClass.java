/*
 * Describes one size option with an int count and string identifiers. selected is the only field
 * that can be changed after construction.
 */
package com.pelsavik.app.Class;

public class FlipperSizingClass {
    private int count;
    private String selected,idd,type,id,name;

    /**
     * selected is the last argument even though it is declared first among the strings, and count
     * is the only int argument.
     */
    public FlipperSizingClass(int count, String idd, String type,
                              String id, String name, String selected) {
        this.count = count;
        this.idd = idd;
        this.type = type;
        this.id = id;
        this.name = name;
        this.selected = selected;

    }

    public String getSelected() {
        return selected;
    }

    /**
     * selected is a string, not a boolean, so its meaning depends on the text callers store in it.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
