/*
 * Shows TV items as cards with a thumbnail, a title, a "category . views" line and a duration. A
 * member whose global membership_status_global is "active" sees every item plainly with a play
 * marker. For everyone else, items whose is_premium is "1" get a blurred thumbnail and a premium
 * overlay in place of the play marker. View counts above one are shortened by prettyCount, and the
 * duration, given in minutes, becomes "HH:MM" through getIntervalTime. A tap on a card passes its
 * item to the listener given at construction.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Class.TVCategoriesSubClass;
import com.pelsavik.app.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class SeeAllTvAdapter extends RecyclerView.Adapter<SeeAllTvAdapter.MyViewHolder> {

    private List<TVCategoriesSubClass> menuList;
    private onClickJobByMonth mListener;
    public interface onClickJobByMonth{
        void onClick(TVCategoriesSubClass item);
    }
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_category_view;
        LinearLayout linear_all,linear_premium;
        RoundedImageView image_sub;
        TextView textView_time,textView_title;
        LinearLayout linear_play,linear_premium_bg;

        public MyViewHolder(View view) {
            super(view);

            textView_category_view = view.findViewById(R.id.textView_category_view);
            linear_all = view.findViewById(R.id.linear_all);
            image_sub = view.findViewById(R.id.image_sub);
            textView_title = view.findViewById(R.id.textView_title);
            textView_time = view.findViewById(R.id.textView_time);
            linear_premium_bg = view.findViewById(R.id.linear_premium_bg);
            linear_premium = view.findViewById(R.id.linear_premium);
            linear_play = view.findViewById(R.id.linear_play);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MyViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(MyViewHolder.this.getAdapterPosition()));
                }
            });



        }

    }

    /**
     * Converts density-independent pixels to pixels using the display metrics and truncates the
     * result. For example, 8dp at density 2.0 gives 16.
     */
    public static int dp2px(Context context, float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,context.getResources().getDisplayMetrics());
    }

    public SeeAllTvAdapter(List<TVCategoriesSubClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_tv_seeall, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final TVCategoriesSubClass tvcsc = menuList.get(position);


        // A null membership_status_global throws a NullPointerException here. Every branch sets
        // all three premium and play views, so a recycled holder never keeps the previous item's
        // state.
        if (MainActivityV2.membership_status_global.equals("active")){
            Glide.with(activity).load(menuList.get(position).getThumbnail()).into(holder.image_sub);
            holder.linear_premium.setVisibility(View.GONE);
            holder.linear_premium_bg.setVisibility(View.GONE);
            holder.linear_play.setVisibility(View.VISIBLE);
        }else{
            // Premium items are shown blurred to members without an active membership
            if (tvcsc.getIs_premium().equals("1")){
                // Picasso applies BlurTransformation with radius 15 and sampling 1, then
                // center-crops to fit the view.
                Picasso.get()
                        .load(menuList.get(position).getThumbnail())
                        .transform(new BlurTransformation(activity, 15, 1))
                        .centerCrop()
                        .fit()
                        .into(holder. image_sub);
                holder.linear_premium.setVisibility(View.VISIBLE);
                holder.linear_premium_bg.setVisibility(View.VISIBLE);
                holder.linear_play.setVisibility(View.GONE);
            }else{
                Glide.with(activity).load(menuList.get(position).getThumbnail()).into(holder.image_sub);
                holder.linear_premium.setVisibility(View.GONE);
                holder.linear_premium_bg.setVisibility(View.GONE);
                holder.linear_play.setVisibility(View.VISIBLE);
            }
        }


        holder.textView_title.setText(tvcsc.getTitle());

        // "0" and "1" are matched as strings to give the singular or zero wording. Any other value
        // is parsed with the locale's NumberFormat.
        if(tvcsc.getViews().equals("0")){
            holder.textView_category_view.setText(tvcsc.getCategory_name() + " . " + "0 view");
        }else if(tvcsc.getViews().equals("1")){
            holder.textView_category_view.setText(tvcsc.getCategory_name() + " . " + "1 view");
        }else{
            Number formattedNumber = null;
            try {
                // For example, "1500" parses to 1500, and prettyCount makes the line "Category .
                // 1.50K views". On a ParseException the text is not set, so a recycled holder
                // keeps its previous line.
                formattedNumber = NumberFormat.getInstance().parse(tvcsc.getViews());
                holder.textView_category_view.setText(tvcsc.getCategory_name() + " . " + prettyCount(formattedNumber) + " views");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Duration is given in minutes
        String ms = String.valueOf(Integer.parseInt(tvcsc.getDuration())*60*1000);
        // Minutes times 60000 is computed in int, so it stays exact only up to 35791 minutes. For
        // example, 90 gives 5400000.
        long yourmilliseconds = Long.parseLong(ms);
        String time = String.format("%02d:%02d:%02d.%03d",
                TimeUnit.MILLISECONDS.toHours(yourmilliseconds),
                TimeUnit.MILLISECONDS.toMinutes(yourmilliseconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(yourmilliseconds)),
                TimeUnit.MILLISECONDS.toSeconds(yourmilliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(yourmilliseconds)),
                yourmilliseconds - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(yourmilliseconds))
        );

        // This "HH:MM" string, not the longer formatted time above, is what the card shows.
        String duration =  getIntervalTime(yourmilliseconds);
        holder.textView_time.setText(duration);

    }

    // Formats milliseconds as hours:minutes, leaving out whole days
    public static String getIntervalTime(long duration){
        // Trace: 5400000 ms is 0 days and 1 hour, leaving 1800000 ms, which is 30 minutes, so the
        // result is "01:30". 1500 minutes is 25 hours, so the day is dropped and the result is
        // "01:00".
        long temp;
        temp = TimeUnit.MILLISECONDS.toDays(duration);
        duration -= TimeUnit.DAYS.toMillis(temp);
        long temp_h = TimeUnit.MILLISECONDS.toHours(duration);
        long temp_m = duration-TimeUnit.HOURS.toMillis(temp_h);
        long temp_m_s = TimeUnit.MILLISECONDS.toMinutes(temp_m);
        long temp_s = temp_m-TimeUnit.MINUTES.toMillis(temp_m_s);
        long temp_s_s = TimeUnit.MILLISECONDS.toSeconds(temp_s);
        long temp_s_ms = TimeUnit.SECONDS.toMillis(temp_s_s);
        String newTime = String.format("%02d:%02d", temp_h, temp_m_s,temp_s_s);
        return newTime;
    }

    /**
     * Picks a suffix from the number of digits. floor(log10) is the digit count minus one, and
     * dividing it by 3 gives the suffix index. For 1500, log10 is about 3.18, so value is 3 and
     * base is 1, giving 1500/1000 and "1.50K". For 2500000, value is 6 and base is 2, giving
     * "2.50M". For 999, value is 2, which is below 3, so it prints "999". Zero gives log10 of
     * negative infinity, which casts to Integer.MIN_VALUE and falls through to the plain format
     * "0".
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            // Two decimals are always printed, so 2000 becomes "2.00K". DecimalFormat uses the
            // default locale's decimal separator.
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            // Below 1000, the number is printed with grouping and no decimals.
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
