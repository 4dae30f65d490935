/*
 * Exercises the TV section: home rows and the premium gate, the paged see-all list, playback, the
 * continue-watching list kept in PreferenceTV, a profile without an id, and search. Before each
 * test a user signs in and the static membership status is cleared. The helpers lay lists out by
 * hand so that their view holders exist. video goes through row, so row 0 must be present before
 * any video is read.
 */
package com.pelsavik.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.NoorTv.DashboardTv;
import com.pelsavik.app.Activity.Main.ui.NoorTv.SearchTv;
import com.pelsavik.app.Activity.Main.ui.NoorTv.SeeAllTV;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceTV;
import com.pelsavik.app.R;
import com.pelsavik.app.takaful.TmmUser;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

public class NoorTvTest extends AppRobolectric {

    @Before
    public void user() {
        TmmUser.signIn(driver.app());
        MainActivityV2.membership_status_global = "";
    }

    private static void layout(View v) {
        // Width is fixed at 1080 while height is AT_MOST 1920, so the view takes its content
        // height up to that bound, and layout uses that measured height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** Category row N of the TV home. */
    private View row(int n) {
        RecyclerView rows = (RecyclerView) driver.view("rv_categories");
        layout(rows);
        // Throws if position n was not laid out, since findViewHolderForAdapterPosition then
        // returns null.
        return rows.findViewHolderForAdapterPosition(n).itemView;
    }

    /** The video N of the first category row. */
    private View video(int n) {
        RecyclerView videos = (RecyclerView) row(0).findViewById(R.id.sub_rv);
        layout(videos);
        // Scrolling alone does not bind position n; the second layout does, so its holder can be
        // found.
        videos.scrollToPosition(n);
        layout(videos);
        return videos.findViewHolderForAdapterPosition(n).itemView;
    }

    @Test
    public void tvHomeRowsAndThePremiumGate() {
        // Seeds the continue-watching store with one entry for video 2 at 65000 ms, so the home is
        // expected to show that title.
        new PreferenceTV(driver.app()).createLoginSession("[{\"id\":\"2\",\"title\":\"Gratitude in Hard Times\",\"thumbnail\":\"\","
                + "\"category_name\":\"Tazkirah\",\"mSeekPosition\":\"65000\",\"duration\":\"7\"}]");
        driver.start(new Intent(driver.app(), DashboardTv.class)).run(2500);
        assertTrue(driver.texts(), driver.shows("Tazkirah") && driver.shows("The Meaning of Sabr"));
        assertTrue(driver.texts(), driver.shows("Gratitude in Hard Times"));
        assertEquals("Quran Recitation", ((TextView) row(1).findViewById(R.id.textView_title)).getText().toString());

        // The fourth video of the first row is gated: tapping it shows a dialog and leaves the TV
        // home in front.
        video(3).performClick();
        driver.run(300);
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium != null && premium.isShowing());
        assertTrue(driver.activity() instanceof DashboardTv);
        premium.dismiss();
        // Video 0 is open to this user and starts the details screen with video_id "1".
        video(0).performClick();
        driver.run(300);
        assertTrue(driver.activity() instanceof VideoDetailsActivity);
        assertEquals("1", driver.activity().getIntent().getStringExtra("video_id"));
    }

    @Test
    public void seeAllPagesThroughACategory() {
        driver.start(new Intent(driver.app(), DashboardTv.class)).run(2500);
        row(1).findViewById(R.id.textView_seeall).performClick();
        driver.run(1500);
        assertTrue(driver.activity() instanceof SeeAllTV);
        assertTrue(driver.texts(), driver.shows("Surah Al-Mulk"));
        RecyclerView list = (RecyclerView) driver.view("rv_categories");
        // The first page holds 10 entries; scrolling to the last should load another page,
        // bringing the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(9);
        driver.run(1500);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void watchResumesAndIsRememberedToContinue() throws Exception {
        // Opens video 2 with seekto 65000, the position also seeded for continue watching above.
        driver.start(new Intent(driver.app(), VideoDetailsActivity.class).putExtra("video_id", "2").putExtra("seekto", "65000")).run(2500);
        assertTrue(driver.texts(), driver.shows("Gratitude in Hard Times") && driver.shows("Tazkirah") && driver.shows("Mar 03, 2024"));
        VideoView video = (VideoView) driver.view("videoView");
        ShadowVideoView shadow = shadowOf(video);
        assertTrue(shadow.getVideoURIString(), shadow.getVideoURIString().endsWith("media.example/videos/700000002/720p.mp4"));
        // Position and state show the player was moved to 65000 ms and started.
        assertEquals(65000, video.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // Leaving the screen should write video 2 into KEY_ARRAY, where it is expected first.
        driver.back();
        JSONArray cont = new JSONArray(new PreferenceTV(driver.app()).getUserDetails().get("KEY_ARRAY"));
        assertEquals("2", cont.getJSONObject(0).getString("id"));
    }

    @Test
    public void aStoredProfileWithoutAnIdStillLoadsTheTvHome() {
        // A profile JSON with only a name; the home must still load its rows.
        new PreferenceManagerProfile(driver.app()).createLoginSession("{\"name\":\"" + TmmUser.NAME + "\"}");
        driver.start(new Intent(driver.app(), DashboardTv.class)).run(2500);
        assertTrue(driver.texts(), driver.shows("Tazkirah") && driver.shows("The Meaning of Sabr"));
        // Whatever dialog was last shown must be closed once the rows are in.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVideoChosenAfterOneEndedIsRememberedToContinue() throws Exception {
        driver.start(new Intent(driver.app(), VideoDetailsActivity.class).putExtra("video_id", "2")).run(2500);
        // Calls the completion listener directly to act as if the video ended, then picks the
        // first video in sub_rv.
        shadowOf((VideoView) driver.view("videoView")).getOnCompletionListener().onCompletion(null);
        driver.item("sub_rv", 0).run(2500);
        assertTrue(driver.texts(), driver.shows("The Meaning of Sabr"));

        driver.back();
        JSONArray cont = new JSONArray(new PreferenceTV(driver.app()).getUserDetails().get("KEY_ARRAY"));
        // The newly chosen video 1 is expected as the last entry of the stored array.
        assertEquals("1", cont.getJSONObject(cont.length() - 1).getString("id"));
    }

    @Test
    public void searchFindsVideosByTitle() {
        driver.start(new Intent(driver.app(), SearchTv.class));
        driver.tap("imageView_search");
        assertEquals("Enter a title to search", ((android.widget.EditText) driver.view("editText_search")).getError().toString());
        // "surah y" matches Surah Yasin and Surah Yusuf but not Surah Al-Mulk; result position 1
        // then opens video 17.
        driver.type("editText_search", "surah y").tap("imageView_search").run(1500);
        assertTrue(driver.texts(), driver.shows("Surah Yasin") && driver.shows("Surah Yusuf") && !driver.shows("Surah Al-Mulk"));
        driver.item("rv", 1).run(300);
        assertTrue(driver.activity() instanceof VideoDetailsActivity);
        assertEquals("17", driver.activity().getIntent().getStringExtra("video_id"));
    }
}
