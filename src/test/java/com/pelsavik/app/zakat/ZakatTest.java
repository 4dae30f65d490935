package com.pelsavik.app.zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatActivityV2;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

/** The zakat jobs: a body by country, its scheme, the calculators, payer details and payment. */
public class ZakatTest extends AppRobolectric {

    private RecyclerView bodies() {
        return (RecyclerView) driver.view("recyclerView");
    }

    private void openZakat() {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> bodies().getAdapter().getItemCount() > 0);
    }

    @Test
    public void choosesBodyByCountry() {
        openZakat();
        assertEquals("Malaysia", ((TextView) driver.view("country_name")).getText().toString());
        assertEquals(4, bodies().getAdapter().getItemCount());
        driver.item("recyclerView", 1);
        driver.until("scheme", 10000, () -> driver.shows("Zakat Selangor") || driver.shows("Surah At-Tawbah"));
        assertTrue(driver.shows("Surah At-Tawbah 9:103"));
        assertTrue(driver.shows("MYR 24,700.00"));
    }
}
