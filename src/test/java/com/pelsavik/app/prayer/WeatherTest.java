package com.pelsavik.app.prayer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;

import org.junit.Test;

public class WeatherTest extends PrayerTest {

    /** The settings screen asks for the weather after a change of place; the chip and the day rows show it. */
    @Test
    public void weatherOfThePlaceShowsOnTheDayRows() {
        Prayer.user(driver.app(), Prayer.KL_LAT, Prayer.KL_LNG);
        Prayer.openPrayerTab(driver);

        PrayerFragment.getWeather(Double.parseDouble(Prayer.KL_LAT), Double.parseDouble(Prayer.KL_LNG));
        driver.until("the weather", 10000, () -> PrayerFragment.weatherDescription != null && PrayerFragment.lottieAnimationView_weather.getComposition() != null);
        assertNotNull(PrayerFragment.lottieAnimationView_weather.getComposition());

        RecyclerView rv = (RecyclerView) driver.view("recyclerView");
        rv.getAdapter().notifyDataSetChanged();
        driver.run(300);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(((androidx.recyclerview.widget.LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
        String shown = ((TextView) row.itemView.findViewById(com.pelsavik.app.R.id.textView_cel)).getText().toString();
        assertTrue(shown, shown.matches("\\d+°"));
        assertTrue(((TextView) row.itemView.findViewById(com.pelsavik.app.R.id.textView_cel_def)).getText().toString().equals(PrayerFragment.weatherDescription));
    }
}
