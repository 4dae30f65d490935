/*
 * Adds swipe-left underlay buttons to a RecyclerView and pauses the surah screen's audio whenever
 * a row is swiped. ItemTouchHelper drives the swipe: onChildDraw asks the subclass for each row's
 * buttons once, caches them by adapter position, shrinks the row's travel to the buttons' total
 * width, and paints them behind it. onSwiped records which row is open and queues the previously
 * open row to be rebound closed. A touch listener on the RecyclerView then sends taps inside the
 * open row to a GestureDetector that hit-tests the buttons, and closes the row when a touch lands
 * outside it.
 */
package com.pelsavik.app.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Subclasses supply only instantiateUnderlayButton; the constructor attaches the helper to the
 * given RecyclerView itself.
 */
public abstract class SwipeHelperV2 extends ItemTouchHelper.SimpleCallback {

    private RecyclerView recyclerView;
    /**
     * Adapter position of the row left open by the last swipe; -1 means no row is open and makes
     * the touch listener pass every event through.
     */
    private int swipedPos = -1;
    /**
     * Returned by getSwipeThreshold, which ItemTouchHelper reads as a fraction of the item width;
     * onSwiped resets it to half the buttons' total width, so two buttons give 0.5 * 2 * 200 =
     * 200.0f.
     */
    private float swipeThreshold = 0.5f;
    /**
     * Buttons built while drawing, keyed by adapter position, so instantiateUnderlayButton runs
     * once per row until onSwiped clears the map.
     */
    private Map<Integer, List<SwipeHelperV2.UnderlayButton>> buttonsBuffer;
    private Queue<Integer> recoverQueue;
    /**
     * Static so the nested UnderlayButton can decode its icon; each new helper replaces the value
     * for every button.
     */
    private static Context context;

    /**
     * Buttons of the open row, and the only ones tested for taps.
     */
    private List<SwipeHelperV2.UnderlayButton> buttons;

    private GestureDetector gestureDetector;

    public static final int BUTTON_WIDTH = 200;

    /**
     * Swipe directions are LEFT only and drag directions are 0, so rows can be swiped but never
     * dragged.
     */
    public SwipeHelperV2(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        SwipeHelperV2.context = context;
        this.buttons = new ArrayList<>();

        // gestureListener and onTouchListener are field initializers, which Java runs before this
        // body, so both are set by the time they are used here.
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.recyclerView.setOnTouchListener(onTouchListener);
        buttonsBuffer = new HashMap<>();

        // queue that ignores positions already waiting to be recovered
        recoverQueue = new LinkedList<Integer>()
        {
            @Override
            public boolean add(Integer integer)
            {
                // Queuing position 3 twice still rebinds it only once when the queue is drained.
                if (contains(integer)) {
                    return false;
                }
                return super.add(integer);
            }
        };

        // Called last because the helper's callbacks read recyclerView, buttonsBuffer and
        // recoverQueue as soon as it is attached.
        attachSwipe();

    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The first button whose last drawn region holds the tap handles it and the rest are
            // skipped; the tap is consumed even if no button matched.
            for (SwipeHelperV2.UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY()))
                    break;
            }
            return true;
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (swipedPos < 0) return false;
            // Raw screen coordinates are used so they can be compared with the row's global
            // visible rect.
            Point point = new Point((int) event.getRawX(), (int) event.getRawY());

            // If the open row is scrolled off screen there is no holder, and the event passes
            // through without closing anything.
            RecyclerView.ViewHolder swipedViewHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
            if (swipedViewHolder != null) {
                View swipedItem = swipedViewHolder.itemView;
                Rect rect = new Rect();
                swipedItem.getGlobalVisibleRect(rect);

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Only the vertical band is checked, so any touch at the open row's height
                    // counts as inside it, whatever its x.
                    if (rect.top < point.y && rect.bottom > point.y)
                        gestureDetector.onTouchEvent(event);
                    else {
                        // Queue the open row, mark none open, then rebind it so it slides back.
                        recoverQueue.add(swipedPos);
                        swipedPos = -1;
                        recoverSwipedItem();
                    }
                }
            }
            // Always false so the RecyclerView still scrolls and handles the touch itself.
            return false;
        }
    };

    /* ==== This Method being executed when an item is swiped == */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        /* == Stop Scroll === */
        SurahFragment.status_scroll=false;

        // Drops any pending delayed-scroll callbacks so auto scrolling does not resume after the
        // swipe.
        if (SurahFragment.handler_delay_scroll!=null){
            SurahFragment.handler_delay_scroll.removeCallbacksAndMessages(null);
        }


        /* === each play mode uses different players === */
        if (SurahFragment.status_play_translation_only.equals("1")){
            // The mode flags are tested in order, translation-only first, so only one branch runs;
            // in each branch nothing happens unless status_play_surah is "1".
            if (SurahFragment.status_play_surah.equals("1")){

                if (SurahFragment.handler!=null) {
                    SurahFragment.handler.removeMessages(0);
                }
                // Set to "2" before pausing the translation player and showing the small play
                // icon.
                SurahFragment.status_play_surah ="2";

                if (SurahFragment.exoPlayer_translation != null) {
                    SurahFragment.exoPlayer_translation.setPlayWhenReady(false);
                    SurahFragment.exoPlayer_translation.getPlaybackState();
                }


                Drawable drawable = SurahFragment.surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                SurahFragment.imageView_play.setImageDrawable(drawable);

            }

        }else if (SurahFragment.status_play_translation.equals("1")){
            if (SurahFragment.status_play_surah.equals("1")){

                if (SurahFragment.handler!=null) {
                    SurahFragment.handler.removeMessages(0);
                }
                // This mode pauses the recitation and translator players and also cancels both
                // timers.
                SurahFragment.status_play_surah="2";

                /* STOP */
                if (SurahFragment.timer != null) {
                    SurahFragment.timer.cancel();
                }
                if (SurahFragment.timer_translation != null) {
                    SurahFragment.timer_translation.cancel();
                }

                if (SurahFragment.exoPlayer != null) {
                    SurahFragment.exoPlayer.setPlayWhenReady(false);
                    SurahFragment.exoPlayer.getPlaybackState();
                }

                if (SurahFragment.exoPlayer_translator != null) {
                    SurahFragment.exoPlayer_translator.setPlayWhenReady(false);
                    SurahFragment.exoPlayer_translator.getPlaybackState();
                }


                Drawable drawable = SurahFragment.surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                SurahFragment.imageView_play.setImageDrawable(drawable);

            }

        }else{


            // Default mode pauses only the recitation player.
            if (SurahFragment.status_play_surah.equals("1")){

                if (SurahFragment.handler!=null) {
                    SurahFragment.handler.removeMessages(0);
                }

                SurahFragment.status_play_surah = "2";

                /* STOP */

                if (SurahFragment.exoPlayer != null) {
                    SurahFragment.exoPlayer.setPlayWhenReady(false);
                    SurahFragment.exoPlayer.getPlaybackState();
                }

                Drawable drawable = SurahFragment.surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                SurahFragment.imageView_play.setImageDrawable(drawable);

            }

        }

        /* === Reset Buttons === */

        int pos = viewHolder.getAdapterPosition();

        // Swiping a different row queues the old one to close; if none was open, -1 is queued, and
        // recoverSwipedItem skips it.
        if (swipedPos != pos)
            recoverQueue.add(swipedPos);

        swipedPos = pos;

        // The swiped row's buttons were cached when it was drawn; if none were cached, the list is
        // emptied and taps match nothing.
        if (buttonsBuffer.containsKey(swipedPos))
            buttons = buttonsBuffer.get(swipedPos);
        else
            buttons.clear();

        // Cleared so every row rebuilds its buttons on its next draw.
        buttonsBuffer.clear();
        swipeThreshold = 0.5f * buttons.size() * BUTTON_WIDTH;
        recoverSwipedItem();


    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default escape velocity, so a slower fling is enough to swipe a row.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Five times the default cap on the fling velocity ItemTouchHelper takes into account.
        return 5.0f * defaultValue;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A negative position means the holder is no longer bound to an adapter item; the open
        // position takes that value, and super is skipped, so the row is not translated.
        if (pos < 0){
            swipedPos = pos;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            // Only leftward movement shows buttons; other movement falls through to the default
            // drawing.
            if (dX < 0) {

                List<SwipeHelperV2.UnderlayButton> buffer = new ArrayList<>();

                if (!buttonsBuffer.containsKey(pos)) {
                    instantiateUnderlayButton(viewHolder, buffer);
                    buttonsBuffer.put(pos, buffer);
                }
                else {
                    buffer = buttonsBuffer.get(pos);
                }


                // Scales finger travel to the buttons' width: with a 1000px row and two buttons,
                // dX -500 becomes -500 * 2 * 200 / 1000 = -200, and a full swipe stops at -400.
                // With no buttons dX becomes 0.
                dX = buffer.size() * dX * BUTTON_WIDTH / itemView.getWidth();


                drawButtons(c, itemView, buffer, pos, dX);
            }
        }
        // Translates the row by the scaled dX, so it uncovers exactly the painted buttons.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains the whole queue; notifyItemChanged makes the adapter rebind each row, which draws it
     * closed again.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            int pos = recoverQueue.poll();
            if (pos > -1) {
                recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    private void drawButtons(Canvas c, View itemView, List<SwipeHelperV2.UnderlayButton> buffer, int pos, float dX){
        float right = itemView.getRight();

        // Each button gets an equal share of the uncovered width: dX -200 with two buttons gives
        // 100px each.
        float dButtonWidth = -1 * dX / buffer.size();

        for (SwipeHelperV2.UnderlayButton button : buffer){
            // Laid out right to left from the row's right edge, so the first button in the list
            // sits at the far right.
            float left = right - dButtonWidth;
            button.onDraw(
                    c,
                    new RectF(
                            left,
                            itemView.getTop(),
                            right,
                            itemView.getBottom()
                    ),
                    pos
            );

            right = left;
        }


    }

    /**
     * Public and also called by the constructor; each call attaches a new ItemTouchHelper that
     * uses this callback.
     */
    public void attachSwipe(){
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Called from onChildDraw with an empty list to fill; the buttons are added in right-to-left
     * order.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SwipeHelperV2.UnderlayButton> underlayButtons);

    public interface UnderlayButtonClickListener {
        /**
         * Receives the adapter position the button was last drawn for.
         */
        void onClick(int pos);

    }

    public static class UnderlayButton {

        private String text;
        private int imageResId;
        private int color;
        private int pos;
        /**
         * Null until the first onDraw, so a tap before any drawing reports no hit.
         */
        private RectF clickRegion;
        private SwipeHelperV2.UnderlayButtonClickListener clickListener;

        public UnderlayButton(String text, int imageResId, int color, SwipeHelperV2.UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            // Compares against the rect passed to the latest onDraw, in the same coordinates as
            // the tap event.
            if (clickRegion != null && clickRegion.contains(x,y)){
                clickListener.onClick(pos);
                return true;
            }

            return false;
        }

        public void onDraw(Canvas c, RectF rectF, int pos) {
            Paint p = new Paint();

            // draw background
            p.setColor(color);
            c.drawRect(rectF, p);

            // draw image
            p.setColor(Color.WHITE);

            // Decoded again on every draw, using the static context of the latest helper.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
            Rect bound = new Rect();
            // The paint's text bounds measure the label, and that height feeds only the vertical
            // placement.
            p.getTextBounds(text, 0, text.length(), bound);

            // The icon sits at the top of a block of icon, a 10px gap and label height: a 48px
            // icon and 20px label give 78, so the icon's top is centerY - 39.
            float height = bitmap.getHeight() + 10 + bound.height();
            float rw = rectF.centerX() - bitmap.getWidth() / 2;


            c.drawBitmap(bitmap, rw, (rectF.centerY()-height/2), null);


            // Saved so onClick hit-tests the area most recently drawn and reports this row's
            // position.
            clickRegion = rectF;
            this.pos = pos;
        }
    }

}
