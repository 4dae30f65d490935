package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Notes.NotesActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotesTest extends AppRobolectric {

    /** A note on a verse from the reader: an empty one is refused, one is written, rewritten and deleted at the stand-in; the reader's list follows. */
    @Test
    public void writeEditAndDeleteANote() throws Exception {
        Settings.user(driver.app(), "en");
        driver.start(new Intent(driver.app(), MainActivityV2.class));
        driver.run(2000);
        driver.tap("linear_quran");
        driver.until("the reader", 20000, () -> SurahFragment.surahFragmentAdapter != null && driver.shows("1"));
        driver.until("a verse", 20000, () -> {
            try {
                driver.view("imageView_notes");
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });

        driver.tap("imageView_notes");
        assertTrue(driver.activity() instanceof NotesActivity);
        String verseKey = driver.activity().getIntent().getStringExtra("verseKey");
        driver.tap("imageview_save");
        assertEquals("Empty field", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.table("quran_notes").length());

        driver.type("et_notes", "Read this one at dawn");
        driver.tap("imageview_save");
        driver.until("the note saved", 5000, () -> !(driver.activity() instanceof NotesActivity));
        assertEquals("Read this one at dawn", Backend.where("quran_notes", "verseKey", verseKey).get(0).getString("text"));
        driver.until("the reader's notes", 5000, () -> SurahFragment.array_notes != null && SurahFragment.array_notes.length() == 1);

        driver.tap("imageView_notes");
        assertEquals("Read this one at dawn", driver.activity().getIntent().getStringExtra("notes"));
        driver.type("et_notes", "Read it at dawn and dusk");
        driver.tap("imageview_save");
        driver.until("the note rewritten", 5000, () -> !(driver.activity() instanceof NotesActivity));
        assertEquals(1, Backend.table("quran_notes").length());
        assertEquals("Read it at dawn and dusk", Backend.where("quran_notes", "verseKey", verseKey).get(0).getString("text"));

        driver.tap("imageView_notes");
        driver.tap("imageview_delete");
        driver.tapText("Yes");
        driver.until("the note deleted", 5000, () -> !(driver.activity() instanceof NotesActivity));
        assertEquals(0, Backend.table("quran_notes").length());
        driver.until("the reader's notes", 5000, () -> SurahFragment.array_notes.length() == 0);
    }
}
