package com.pelsavik.app.zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatActivityV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatDetails;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLanguage;

import org.junit.Test;

/**
 * The calculators' rules: 2.5% once the amount reaches the nisab and nothing below it (income:
 * monthly against nisab/12, yearly against the nisab); fitrah is persons times the rate. The body
 * is Zakat Wilayah Persekutuan (nisab MYR 24,500 for 1447H, fitrah MYR 7).
 */
public class ZakatCalculatorTest extends AppRobolectric {

    /** Opens the scheme of the first body and the calculator of the type (its spinner position). */
    private void calculator(int typePosition) {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> rows("recyclerView") > 0);
        driver.item("recyclerView", 0);
        driver.until("scheme", 10000, () -> ZakatDetails.valueNisab == 24500);
        driver.item("type_spinner", typePosition);
        driver.tap("btn_calculate");
    }

    private String zakatFor(String amount) {
        driver.type("savingsValueEditText", amount);
        return text("totalZakatPaidEditText");
    }

    @Test
    public void incomeMonthlyAgainstNisabOverTwelve() {
        calculator(1);
        driver.tap("rb_monthly");
        assertEquals("MYR 52.50", zakatFor("2100"));   // 2100 >= 24500/12 = 2041
        assertEquals("MYR 0.00", zakatFor("2000"));
        driver.tap("rb_yearly");
        assertEquals("MYR 612.50", zakatFor("24500"));
        assertEquals("MYR 0.00", zakatFor("24499"));
    }

    @Test
    public void businessAndStockTwoAndAHalfPercentFromTheNisab() {
        calculator(2);
        assertEquals("MYR 625.00", zakatFor("25000"));
        assertEquals("MYR 0.00", zakatFor("20000"));
        calculator(7);
        assertEquals("MYR 612.50", zakatFor("24500"));
        assertEquals("MYR 0.00", zakatFor("100"));
    }

    @Test
    public void savingsAndKwspLikewise() {
        calculator(3);
        assertEquals("MYR 750.00", zakatFor("30000"));
        assertEquals("MYR 0.00", zakatFor("24000"));
        calculator(4);
        assertEquals("MYR 1250.00", zakatFor("50000"));
        assertEquals("MYR 0.00", zakatFor("1000"));
    }

    @Test
    public void fitrahPersonsTimesRate() {
        calculator(0);
        driver.until("fitrah rate", 5000, () -> driver.shows("Fitrah Rate MYR 7.00"));
        assertEquals("MYR 35.00", zakatFor("5"));
    }

    /** Continue: the next screen shows the zakat the calculator showed (its decimal mark may differ). */
    private void handsOn(String ringgit) {
        driver.tap("continueButton");
        String shown = text("tv_total_amount");
        assertTrue(shown, shown.matches("RM " + ringgit.replace(".", "[.,]")));
    }

    /** The app in Indonesian (a comma is the decimal mark): each calculator hands on the zakat it shows. */
    @Test
    public void commaLocaleHandsOnTheZakatShown() {
        guest(driver.app());
        new PreferenceLanguage(driver.app()).createLoginSession("id");
        driver.launch(3000);
        calculator(1);
        driver.tap("rb_monthly");
        zakatFor("2100");
        handsOn("52.50");
        calculator(2);
        zakatFor("25000");
        handsOn("625.00");
        calculator(3);
        zakatFor("30000");
        handsOn("750.00");
        calculator(7);
        zakatFor("24500");
        handsOn("612.50");
        calculator(0);
        driver.until("fitrah rate", 5000, () -> driver.shows("Fitrah Rate MYR 7.00"));
        zakatFor("5");
        handsOn("35.00");
    }

    @Test
    public void goldShowsNotice() {
        calculator(5);
        assertTrue(driver.shows("Zakat Gold calculator is currently unavailable"));
    }

    @Test
    public void nothingToPayStaysWithError() {
        calculator(2);
        zakatFor("100");
        driver.tap("continueButton");
        assertEquals("A valid amount is required.", ((EditText) driver.view("totalZakatPaidEditText")).getError().toString());
    }
}
