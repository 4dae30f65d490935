package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

/**
 * The nisab of one haul in one currency: value and its formatted text.
 */
public class NisabAmount {
    public String currency;
    public int value;
    public String formatted;
}
