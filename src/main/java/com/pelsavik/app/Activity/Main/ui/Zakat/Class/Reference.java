/*
 * Holds dalil, translation and source text in public fields; only dalil has accessors, so the
 * other two are read and written directly.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

public class Reference {
    public String dalil;
    public String translation;
    public String source;

    public Reference(){

        this.dalil = dalil;
        this.translation = translation;
        this.source = source;
    }

    public String getDalil(){
        return dalil;
    }

    public void setDalil(String dalil) {
        this.dalil = dalil;
    }
}
