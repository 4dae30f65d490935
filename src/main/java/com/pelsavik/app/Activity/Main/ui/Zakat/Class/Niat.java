/*
 * Carries two niat strings in public fields; only niat1 has a getter and a setter, so niat2 is
 * read and written as a field.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

public class Niat {

    public String niat1;
    public String niat2;

    public Niat(){

        this .niat1 = niat1;
        this.niat2 = niat2;
    }

    public String getNiat1(){
        return niat1;
    }

    public void setNiat1(String niat1) {
        this.niat1 = niat1;
    }
}
