package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

/**
 * The fitrah rate of a scheme in one currency: value and its formatted text.
 */
public class FitrahAmount {
    public String currency;
    public int value;
    public String formatted;
}
