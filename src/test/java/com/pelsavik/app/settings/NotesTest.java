/*
 * Writes, rewrites and deletes a note on a verse from the Quran reader. NotesActivity is the
 * editor and Backend's "quran_notes" table holds the saved notes. Each save or delete is checked
 * twice: in the table, looked up by the verseKey the editor was started with, and in
 * SurahFragment.array_notes once the editor has closed.
 */
package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        // Signs in with English and opens the reader by hand. The wait requires the list to have
        // an adapter and more than one row, not any particular verse text.
        Settings.user(driver.app(), "en");
        driver.start(new Intent(driver.app(), MainActivityV2.class));
        driver.run(2000);
        driver.tap("linear_quran");
        driver.until("the verses", 20000, () -> ((RecyclerView) driver.view("recylerview_surah")).getAdapter() != null
                && rows("recylerview_surah") > 1);

        notesOfFirstVerse();
        assertTrue(driver.activity() instanceof NotesActivity);
        String verseKey = driver.activity().getIntent().getStringExtra("verseKey");
        // Saving an empty field shows the "Empty field" toast, and the table stays empty.
        driver.tap("imageview_save");
        assertEquals("Empty field", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.table("quran_notes").length());

        driver.type("et_notes", "Read this one at dawn");
        driver.tap("imageview_save");
        // The wait ends when NotesActivity is no longer in front, and only then is the table read.
        driver.until("the note saved", 5000, () -> !(driver.activity() instanceof NotesActivity));
        assertEquals("Read this one at dawn", Backend.where("quran_notes", "verseKey", verseKey).get(0).getString("text"));
        driver.until("the reader's notes", 5000, () -> SurahFragment.array_notes != null && SurahFragment.array_notes.length() == 1);

        notesOfFirstVerse();
        // Reopening a verse that has a note passes its text in the "notes" extra. Saving again
        // must rewrite that row, so the table still holds one.
        assertEquals("Read this one at dawn", driver.activity().getIntent().getStringExtra("notes"));
        driver.type("et_notes", "Read it at dawn and dusk");
        driver.tap("imageview_save");
        driver.until("the note rewritten", 5000, () -> !(driver.activity() instanceof NotesActivity));
        assertEquals(1, Backend.table("quran_notes").length());
        assertEquals("Read it at dawn and dusk", Backend.where("quran_notes", "verseKey", verseKey).get(0).getString("text"));

        notesOfFirstVerse();
        driver.tap("imageview_delete");
        // Delete asks for confirmation. "Yes" empties the table, and the reader's notes array then
        // drops to zero.
        driver.tapText("Yes");
        driver.until("the note deleted", 5000, () -> !(driver.activity() instanceof NotesActivity));
        assertEquals(0, Backend.table("quran_notes").length());
        driver.until("the reader's notes", 5000, () -> SurahFragment.array_notes.length() == 0);
    }

    /** The notes icon of the surah's first verse in the reader. */
    private void notesOfFirstVerse() {
        RecyclerView rv = (RecyclerView) driver.view("recylerview_surah");
        // The list is measured and laid out by hand at 1080 by 1920 so its children exist. The
        // first child that holds imageView_notes is clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View notes = rv.getChildAt(i).findViewById(com.pelsavik.app.R.id.imageView_notes);
            if (notes != null) {
                notes.performClick();
                driver.run(300);
                return;
            }
        }
        // If no laid-out row has a notes icon, the test fails with the driver's description of the
        // screen.
        throw new AssertionError("no verse with a notes icon\n" + driver.describe());
    }
}
