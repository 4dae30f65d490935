/*
 * Signs a user in, opens the Quran reader and checks verse actions against the backend store that
 * the tests query. The bookmark toggle adds a quran_bookmarks record for verse 1:1, then deletes
 * it after a confirmation dialog. The notes action opens NotesActivity with that verse key in its
 * intent.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.ui.Notes.NotesActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.junit.Test;

public class BookmarkTest extends AppRobolectric {

    @Test
    public void aVerseBookmarkIsAddedOnTheServerAndRemovedAgain() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("linear_bookmark");
        driver.until("the bookmark", 10000, () -> Backend.where("quran_bookmarks", "verseKey", "1:1").size() == 1);

        // A second tap on the same toggle asks before removing, and the record goes only after
        // "Confirm".
        driver.tap("linear_bookmark");
        driver.until("the question", 5000, () -> driver.shows("Are you sure want to remove this bookmark?"));
        driver.tapText("Confirm");
        driver.until("the bookmark gone", 10000, () -> Backend.where("quran_bookmarks", "verseKey", "1:1").isEmpty());
    }

    @Test
    public void aVerseNoteOpensTheNotesScreenForThatVerse() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("icon_more");
        driver.tap("imageView_notes");
        driver.until("the notes screen", 10000, () -> driver.activity() instanceof NotesActivity);
        assertEquals("1:1", driver.activity().getIntent().getStringExtra("verseKey"));
    }
}
