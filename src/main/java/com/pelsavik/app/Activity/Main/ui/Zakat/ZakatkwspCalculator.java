package com.pelsavik.app.Activity.Main.ui.Zakat;

import com.pelsavik.app.R;

/**
 * Zakat calculator for KWSP (EPF) savings. It shows the nisab, computes 2.5% of the balance once it reaches the nisab, and passes the result to ZakatDetailUser.
 */
public class ZakatkwspCalculator extends ZakatSavingCalculator {

    @Override
    protected int layout() {
        return R.layout.fragment_zakat_calculator_kwsp;
    }
}
