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

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AiHistoryTest extends AppRobolectric {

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
        driver.tap("imageView_mic").until("the history", 5000, () -> driver.activity() instanceof AiHistoryActivity).run(2500);
        assertTrue(driver.texts(), driver.shows(TmmUser.NAME) && driver.shows("15.30K"));
        RecyclerView rv = (RecyclerView) driver.view("rv");
        assertEquals(3, rv.getAdapter().getItemCount());

        row(1).itemView.findViewById(R.id.linear_all).performClick();
        driver.run(1000);
        CharSequence marked = ((TextView) driver.view("textView_word")).getText();
        assertEquals(2, ((android.text.Spanned) marked).getSpans(0, marked.length(), android.text.style.ForegroundColorSpan.class).length);
        assertTrue(driver.texts(), driver.shows("Say, He is Allah, the One (1)") && driver.shows("Completeness rate (80%)"));

        // swipe the newest check away, then confirm
        Object helper = rv.getItemDecorationAt(rv.getItemDecorationCount() - 1);
        ItemTouchHelper.Callback swipe = ReflectionHelpers.getField(helper, "mCallback");
        swipe.onSwiped(row(0), ItemTouchHelper.LEFT);
        driver.run(300).tap("button_action").run(1500);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(0, Backend.where("membership_ai_histories", "id", 3).size());
    }
}
