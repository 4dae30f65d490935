/*
 * Tests the AI recitation history, opened from the dashboard's mic icon. It covers the list of
 * checks, mistake highlighting and the panel for one check, deleting a check by swipe, and playing
 * a recording after another check was removed. The backend starts with three checks. Deletion goes
 * through the list's ItemTouchHelper, taken as its last item decoration and read by reflection.
 * The confirm button must follow the swipe before the backend row is gone.
 */
package com.pelsavik.app.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.demo.AiHistoryActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.R;
import com.pelsavik.app.takaful.TmmUser;
import com.pelsavik.stub.Backend;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AiHistoryTest extends AppRobolectric {

    /**
     * Measures at 1080 wide and up to 1920 tall, lays out at the measured height, then returns the
     * holder at n, which is null if n was not laid out.
     */
    private RecyclerView.ViewHolder row(int n) {
        RecyclerView rv = (RecyclerView) driver.view("rv");
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(n);
    }

    @Test
    public void checksWithMistakesAndDeletingOne() {
        TmmUser.signIn(driver.app());
        // the dashboard's AI Hifz card (intent://ai_quran clicks it too) opens the history
        driver.start(new Intent(driver.app(), MainActivityV2.class)).run(3000);
        // After the history is in front, runs 2500 ms more so the list has loaded before counts
        // are read.
        driver.tap("imageView_mic").until("the history", 5000, () -> driver.activity() instanceof AiHistoryActivity).run(2500);
        assertTrue(driver.texts(), driver.shows(TmmUser.NAME) && driver.shows("15.30K"));
        RecyclerView rv = (RecyclerView) driver.view("rv");
        // Three checks exist at the start; the delete below shows the newest, id 3, is at position
        // 0.
        assertEquals(3, rv.getAdapter().getItemCount());

        row(1).itemView.findViewById(R.id.linear_all).performClick();
        driver.run(1000);
        CharSequence marked = ((TextView) driver.view("textView_word")).getText();
        // The marked text carries a ForegroundColorSpan for each highlighted span; this check has
        // 2.
        assertEquals(2, ((android.text.Spanned) marked).getSpans(0, marked.length(), android.text.style.ForegroundColorSpan.class).length);
        assertTrue(driver.texts(), driver.shows("Say, He is Allah, the One (1)") && driver.shows("Completeness rate (80%)"));

        // swipe the newest check away, then confirm
        Object helper = rv.getItemDecorationAt(rv.getItemDecorationCount() - 1);
        // ItemTouchHelper keeps its callback in the private field mCallback; calling onSwiped
        // directly replaces a real swipe gesture.
        ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(helper, "mCallback");
        swipe.onSwiped(row(0), ItemTouchHelper.LEFT);
        // The swipe only asks for confirmation; after button_action the adapter holds 2 rows and
        // id 3 is gone from the backend.
        driver.run(300).tap("button_action").run(1500);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(0, Backend.where("membership_ai_histories", "id", 3).size());
    }

    @Test
    public void eachPanelShowsItsOwnCheckAlsoOneWithoutAccuracy() throws Exception {
        TmmUser.signIn(driver.app());
        // a newer check the server sent without an accuracy
        Backend.insert("membership_ai_histories", Backend.obj("id", 4, "overallScore", 50, "overallAccuracy", null, "overallCompleteness", 60,
                "recitedAt", "2026-11-14T20:15:00+08:00", "mistakes", new JSONArray(),
                "results", new JSONArray().put(Backend.obj("surahNumber", 112, "verseNumber", 1, "text", "قُلْ هُوَ ٱللَّهُ أَحَدٌ",
                        "translation", "Say, He is Allah, the One", "audioStart", 0.0, "audioEnd", 4.0, "textWithMistakes", "قُلْ هُوَ ٱللَّهُ أَحَدٌ"))));
        // The check with a null overallAccuracy is inserted before the screen opens, so the list
        // holds four with it first as the newest.
        driver.start(new Intent(driver.app(), MainActivityV2.class)).run(3000);
        driver.tap("imageView_mic").until("the history", 5000, () -> driver.activity() instanceof AiHistoryActivity).run(2500);
        assertEquals(4, ((RecyclerView) driver.view("rv")).getAdapter().getItemCount());

        // the check with a missed and an extra word, then the one without mistakes
        row(2).itemView.findViewById(R.id.linear_all).performClick();
        // run(1000) lets the panel for the chosen check fill in before its texts are read.
        driver.run(1000);
        // Row 2's extra-word field must contain the expected extra word.
        assertTrue(text("textView_word_extra_two"), text("textView_word_extra_two").contains("وَ"));
        row(1).itemView.findViewById(R.id.linear_all).performClick();
        driver.run(1000);
        // Row 1 has no mistakes, so all three extra-word fields together must be empty: nothing
        // may remain from row 2's panel.
        assertEquals("", text("textView_word_extra_two") + text("textView_word_extra") + text("textView_word_extra_incorrect"));

        // the check without an accuracy opens, its bars empty
        row(0).itemView.findViewById(R.id.linear_all).performClick();
        driver.run(1000);
        // The 60% comes from the inserted check's overallCompleteness.
        assertTrue(driver.texts(), driver.shows("Completeness rate (60%)"));
        // Comparing constant states checks that the first bar uses the silver loading background
        // when no accuracy is present.
        assertEquals(driver.activity().getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver).getConstantState(),
                driver.view("linear_bar_1").getBackground().getConstantState());
    }

    @Test
    public void aCheckPlaysAfterThePlayedOneWasDeleted() {
        TmmUser.signIn(driver.app());
        driver.start(new Intent(driver.app(), MainActivityV2.class)).run(3000);
        driver.tap("imageView_mic").until("the history", 5000, () -> driver.activity() instanceof AiHistoryActivity).run(2500);
        RecyclerView rv = (RecyclerView) driver.view("rv");

        // play the oldest check's recording, then delete that check
        row(2).itemView.findViewById(R.id.imageView_play).performClick();
        // The oldest check's recording is playing when that same row is swiped away below.
        driver.run(500);
        Object helper = rv.getItemDecorationAt(rv.getItemDecorationCount() - 1);
        ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(helper, "mCallback");
        swipe.onSwiped(row(2), ItemTouchHelper.LEFT);
        driver.run(300).tap("button_action").run(1500);
        assertEquals(2, rv.getAdapter().getItemCount());

        // the newest one plays
        row(0).itemView.findViewById(R.id.imageView_play).performClick();
        driver.run(500);
        // mediaPlayer_record is static on the activity; it is read after tapping row 0's play
        // button, after the played check was deleted.
        assertTrue(AiHistoryActivity.mediaPlayer_record.isPlaying());
    }
}
