/*
 * Shows a list of page images and shades a box over each line listed in the item's line-box JSON.
 * Each bound row's image is loaded as a bitmap through Glide and copied into a mutable ARGB_8888
 * bitmap. One filled rectangle is then drawn for each entry, using its startX, startY, endX and
 * endY. The bitmap, image view and rectangle list are fields shared by all rows: onResourceReady
 * sets them, and drawRectangle depends on that having run first. Row taps pass the tapped item to
 * the listener.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsavik.app.Class.QuranMushafClassV2;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuranMushafAdapter extends RecyclerView.Adapter<QuranMushafAdapter.MyViewHolder> {

    private List<QuranMushafClassV2> menuList;
    Context activity;
    private QuranMushafAdapter.onClickJobByMonth mListener;
    RecyclerView rv;

    public static RelativeLayout rs_1;

    GestureDetector gestureDetector;
    ImageView highlighter;

    public QuranMushafAdapter(RecyclerView rv, List<QuranMushafClassV2> menuList, Context activity, QuranMushafAdapter.onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
        this.rv = rv;
        gestureDetector = new GestureDetector(activity, new MyGestureDetector());
    }

    public interface onClickJobByMonth {
        void onClick(QuranMushafClassV2 menuClass);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // imageView is a single adapter-wide field, and each new holder overwrites it.
            // onResourceReady points it at its own row's view before drawRectangle paints.
            imageView = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    public static int click_position = -1;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quran_mushaf_layout_v2, parent, false);
        return new MyViewHolder(view);
    }

    private int[] fieldImgXY = new int[2];
    Bitmap bitmap;
    /**
     * Gains one Rect for every box drawn, across all rows and binds.
     */
    List<Rect> retangles = new ArrayList<>();
    int width, height;
    ImageView imageView;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final QuranMushafClassV2 menu = menuList.get(position);
        Glide.with(activity).asBitmap().load(menu.getImageView()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                width = resource.getWidth();
                height = resource.getHeight();
                // Canvas needs a mutable bitmap, so the decoded resource is copied into one that
                // can be drawn on without changing Glide's bitmap.
                bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                // The shared field is looked up again from this row's view, since another row may
                // have set it since this holder was created.
                imageView = holder.itemView.findViewById(R.id.imageView);

                ///Mushaf Line Box Draw
                JSONArray mushafLineBoxes_arr = menu.getMushafLineBoxes_arr();
                // Every box is painted onto the same copied bitmap, so the boxes build up. The
                // coordinates are bitmap pixels: startX 10, startY 20, endX 110, endY 60 shade a
                // 100 by 40 area.
                for(int j=0; j<mushafLineBoxes_arr.length(); j++){
                    try {
                        JSONObject jo_inside2 = mushafLineBoxes_arr.getJSONObject(j);
                        int startX = jo_inside2.getInt("startX");
                        int startY = jo_inside2.getInt("startY");
                        int endX = jo_inside2.getInt("endX");
                        int endY = jo_inside2.getInt("endY");

                        drawRectangle(startX,startY,endX,endY);

                    } catch (JSONException e) {
                        // A box with a missing or non-integer key is skipped, and the later boxes
                        // are still drawn.
                        e.printStackTrace();
                    }
                }
            }

            // Nothing is reset here, so the image view keeps the last bitmap set on it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        /**
         * Returning true marks confirmed single taps as handled; long presses do nothing.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Builds a new Canvas on the shared bitmap each call. drawColor with TRANSPARENT in the
     * default source-over mode leaves the pixels unchanged. Rect takes left, top, right and
     * bottom. The image view is updated after every box, not once per page.
     */
    private void drawRectangle(int x1, int y1, int x2, int y2) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1E000000"));
        paint.setAntiAlias(true);

        Rect rect = new Rect(x1, y1, x2, y2);
        retangles.add(rect);
        canvas.drawRect(rect, paint);
        imageView.setImageBitmap(bitmap);
    }
}
