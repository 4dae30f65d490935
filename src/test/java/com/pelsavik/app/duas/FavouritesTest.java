/*
 * Tests the favourites screen, opened through Duas.screen on the "favorite" status. One case keeps
 * a dua from the Hisnul Muslim screen and finds it on the du'a tab. The hadith cases follow the
 * same path: they store two hadith as a JSON array in PreferenceFavDetails and reset FavAdapter's
 * static player fields. They then tap play or favourite buttons in chosen rows and move the clock
 * forward to check FavAdapter.playHadis. The ShadowMediaPlayer provider sets each recording's
 * length and load delay, which lets a case pause during loading or let a recording end.
 */
package com.pelsavik.app.duas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Adapter.FavAdapter;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceFavDetails;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class FavouritesTest extends AppRobolectric {

    /** A dua kept on the Hisnul Muslim screen is listed under the favourites' du'a tab. */
    @Test
    public void aKeptDuaShowsInFavourites() {
        // The extras pick category 1 of Hisnul Muslim, and the case waits for its chapter list
        // before opening row 1.
        driver.start(Duas.screen(driver, "hisnulmuslim").putExtra("category_id", "1").putExtra("title", "daily life").putExtra("content_url", ""));
        driver.until("the chapters", 10000, () -> driver.shows("Before Sleeping"));
        driver.item("rv", 1);
        driver.until("the dua", 5000, () -> driver.shows("باسمك اللهم أموت وأحيا"));
        driver.tap("imageView_fav");

        driver.start(Duas.screen(driver, "favorite"));
        driver.tap("linear_doa");
        driver.until("the kept dua", 5000, () -> driver.shows("In Your name, O Allah, I die and I live."));
    }

    /**
     * Gives the recording URL of hadith number; for example, mp3(16) is url_pelsavik +
     * "media/duas/hadith-16.wav".
     */
    private static String mp3(int number) {
        return Url.url_pelsavik + "media/duas/hadith-" + number + ".wav";
    }

    /** Two hadith kept as the hadith screen keeps them (1, then 16), and the favourites' hadith tab opened. */
    private void twoKeptHadith(int millisLong, int millisToLoad) {
        // In Robolectric's MediaInfo, the first value is the recording's length and the second is
        // how long preparing takes before playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millisLong, millisToLoad));
        // nothing playing, as on a fresh start (the player's state is static)
        FavAdapter.status_play_hadis = false;
        FavAdapter.yourCountDownTimer = null;
        FavAdapter.count_surah_read = 0;
        // The array order puts hadith 1 in row 0 and hadith 16 in row 1, and the play cases rely
        // on that.
        new PreferenceFavDetails(driver.app()).createLoginSession("["
                + "{\"number\":\"1\",\"title\":\"Actions are by intentions\",\"arab\":\"إنما الأعمال بالنيات\",\"meaning\":\"Actions are only by intentions.\",\"reference\":\"Related by al-Bukhari and Muslim\",\"mp3\":\"" + mp3(1) + "\"},"
                + "{\"number\":\"16\",\"title\":\"Do not become angry\",\"arab\":\"لا تغضب\",\"meaning\":\"Do not become angry.\",\"reference\":\"Related by al-Bukhari\",\"mp3\":\"" + mp3(16) + "\"}]");
        driver.start(Duas.screen(driver, "favorite"));
        // Waiting for the first title makes sure the list has bound its rows before inRow looks
        // them up.
        driver.until("the kept hadith", 5000, () -> driver.shows("Actions are by intentions"));
    }

    /** A view of row N of the favourites list. */
    private View inRow(int n, int id) {
        // The list is given a fixed 1080 by 1920 size and laid out here, so that it has view
        // holders to return under the test runner.
        RecyclerView rv = (RecyclerView) driver.view("rv");
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // scrollToPosition only takes effect on the next layout, so the measure and layout pass is
        // run again after it.
        rv.scrollToPosition(n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Row n must be laid out by now, because findViewHolderForAdapterPosition returns null for
        // a row without a bound holder.
        return rv.findViewHolderForAdapterPosition(n).itemView.findViewById(id);
    }

    private void tapInRow(int n, int id) {
        inRow(n, id).performClick();
        // The 300 ms run lets work posted by the click finish before the case asserts.
        driver.run(300);
    }

    /** Pause tapped while the hadith is still loading: it stays silent, and a later play plays it. */
    @Test
    public void aHadithPausedWhileLoadingStaysSilent() {
        // The recording is 60 s long and takes 20 s to load. The first tap starts loading and the
        // second pauses it, so at 30 s the load has ended but nothing plays.
        twoKeptHadith(60000, 20000);
        tapInRow(0, R.id.imageView_play);
        tapInRow(0, R.id.imageView_play);
        driver.advance(30000);
        assertFalse(FavAdapter.playHadis.isPlaying());

        tapInRow(0, R.id.imageView_play);
        // The third tap plays, and 30 s later the 60 s recording is still playing.
        driver.advance(30000);
        assertTrue(FavAdapter.playHadis.isPlaying());
    }

    /** After one hadith played to its end, another one started pauses on its second tap. */
    @Test
    public void aHadithStartedAfterOneEndedPauses() {
        // The recording is 3 s long and loads in 10 ms, so advancing 6000 ms lets hadith 1 play to
        // its end before row 1 is tapped.
        twoKeptHadith(3000, 10);
        tapInRow(0, R.id.imageView_play);
        driver.advance(6000);
        tapInRow(1, R.id.imageView_play);
        driver.advance(500);
        assertTrue(FavAdapter.playHadis.isPlaying());

        tapInRow(1, R.id.imageView_play);
        driver.advance(500);
        assertFalse(FavAdapter.playHadis.isPlaying());
    }

    /** The paused last hadith unkept, the other one plays. */
    @Test
    public void anotherHadithPlaysAfterThePausedOneIsUnkept() throws Exception {
        twoKeptHadith(60000, 10);
        tapInRow(1, R.id.imageView_play);
        driver.advance(500);
        tapInRow(1, R.id.imageView_play);
        // Tapping favourite on paused hadith 16 removes it from the stored array, which leaves one
        // entry.
        tapInRow(1, R.id.imageView_fav);
        assertEquals(1, new JSONArray(new PreferenceFavDetails(driver.app()).getUserDetails().get("KEY_FAV_DETAILS")).length());

        tapInRow(0, R.id.imageView_play);
        driver.advance(500);
        assertTrue(FavAdapter.playHadis.isPlaying());
        // The data source must be hadith 1's URL, which shows the player switched to the remaining
        // row instead of resuming hadith 16.
        assertEquals(DataSource.toDataSource(mp3(1)), org.robolectric.Shadows.shadowOf(FavAdapter.playHadis).getDataSource());
    }
}
