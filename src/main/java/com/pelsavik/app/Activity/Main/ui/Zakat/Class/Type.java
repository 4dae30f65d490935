package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

import java.io.Serializable;

/**
 * A zakat type of a scheme (id and title). Serializable because the list of types is put into a
 * Bundle.
 */
public class Type implements Serializable {
    public int id;
    public String title;
}
