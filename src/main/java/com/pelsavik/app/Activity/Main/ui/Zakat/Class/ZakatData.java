/*
 * Aggregates one zakat dataset: identifiers, a name and logo, three lists, and single reference,
 * niat and country objects.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

import java.util.ArrayList;
import java.util.List;

public class ZakatData {

    public int id;
    public int countryId;
    public String name;
    public String logoHorizontal;
    public List<FitrahAmount> fitrahAmount;
    public List<Type> types;
    public List<Nisab> nisabs;
    public Reference reference;
    public Niat niat;
    public Country country;

    /**
     * Starts the three lists empty so callers can add to them at once; reference, niat and country
     * stay null until they are assigned.
     */
    public ZakatData(){
        this.fitrahAmount = new ArrayList<>();
        this.types = new ArrayList<>();
        this.nisabs = new ArrayList<>();
    }

}
