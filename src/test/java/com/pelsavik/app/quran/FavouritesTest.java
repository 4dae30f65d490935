package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceFavZikir;

import org.junit.Test;

public class FavouritesTest extends AppRobolectric {

    @Test
    public void aSavedZikirIsListedAndRemoved() {
        Quran.user(driver.app());
        // as the zikir screen stores a favourite
        new PreferenceFavZikir(driver.app()).createLoginSession("[{\"id\":\"7\",\"title\":\"Tasbih\",\"text\":\"Glory be to Allah\","
                + "\"textArab\":\"سبحان الله\",\"source\":\"Muslim\",\"method\":\"33 times\"}]");
        Quran.khas(driver, "favorite");
        driver.run(1000);
        assertTrue(driver.shows("No favourites found"));

        driver.tap("linear_zikir");
        driver.until("the zikir", 5000, () -> driver.shows("Glory be to Allah"));
        driver.tap("imageView_fav");
        assertEquals("[]", new PreferenceFavZikir(driver.app()).getUserDetails().get("KEY_FAV_DETAILS"));
    }
}
