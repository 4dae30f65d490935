/*
 * Groups an id, a haul string and a NisabAmount; the no-argument constructor leaves them at null
 * or zero until the setters or direct field writes fill them.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

public class Nisab {
    public int id;
    public String haul;

    public NisabAmount nisabAmount;

    public Nisab(){
        this.id = id;
        this.haul = haul;
        this.nisabAmount = nisabAmount;
    }

    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id = id;
    }


    public String getHaul(){
        return haul;
    }
    public void setHaul(String haul){
        this.haul = haul;
    }


    public NisabAmount getNisabAmount(){
        return nisabAmount;
    }
    public void setNisabAmount(NisabAmount nisabAmount){
        this.nisabAmount = nisabAmount;
    }
}
