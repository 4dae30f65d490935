/*
 * Describes one state entry by id, name and round-logo string, all given at construction and
 * changeable through setters; its fields are private, unlike those of the other models in this
 * package.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

public class ZakatByStateClass {
    private int id;
    private String name;
    private String logoRound;

    public ZakatByStateClass(int id, String name, String logoRound) {
        this.id = id;
        this.name = name;
        this.logoRound = logoRound;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoRound() {
        return logoRound;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogoRound(String logoRound) {
        this.logoRound = logoRound;
    }
}
