/*
 * Turns a list of video entries into rows of the adapter_tv_sub_categories layout, and a click on
 * any row hands that row's item to the onClickJobByMonth listener given to the constructor. For
 * each row, onBindViewHolder first picks the thumbnail treatment from the global membership status
 * and the item's premium flag. It then fills the subtitle and time text in one of two modes. When
 * the views string is empty, the row shows a progress bar with a "position/length" time. Otherwise
 * it shows a formatted view count and the length, using the getIntervalTime and prettyCount
 * helpers below. The list is kept by reference, so the owner must call the usual notify methods
 * after changing it.
 */
package com.pelsavik.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class TVCategoriesSubAdapter extends RecyclerView.Adapter<TVCategoriesSubAdapter.MyViewHolder>{
    /**
     * Indexed directly by adapter position in both binding and click handling, so it must not
     * change size without the adapter being notified.
     */
    private List<TVCategoriesSubClass> menuList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_category_view;
        LinearLayout linear_all,linear_donated,linear_premium_bg,linear_premium,linear_play;

        ProgressBar progressBar;
        TextView textView_title,textView_time;
        RoundedImageView image_sub;

        public MyViewHolder(View view) {
            super(view);
            textView_category_view = view.findViewById(R.id.textView_category_view);
            linear_all = view.findViewById(R.id.linear_all);
            image_sub = view.findViewById(R.id.image_sub);
            textView_title = view.findViewById(R.id.textView_title);
            textView_time = view.findViewById(R.id.textView_time);
            progressBar = view.findViewById(R.id.progressBar);
            linear_donated = view.findViewById(R.id.linear_donated);
            linear_premium_bg = view.findViewById(R.id.linear_premium_bg);
            linear_premium = view.findViewById(R.id.linear_premium);
            linear_play = view.findViewById(R.id.linear_play);


            // The listener is attached once per holder and reads the position at click time, so it
            // stays correct after the holder is rebound to another item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While an item is being removed or a layout is pending, getAdapterPosition
                    // returns NO_POSITION (-1), so such clicks are dropped instead of indexing the
                    // list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onClick(menuList.get(position));


                }
            });

        }
    }

    /**
     * The activity is the context used for Glide loads, drawable lookups and dp conversion during
     * binding.
     */
    public TVCategoriesSubAdapter(List<TVCategoriesSubClass> menuList, Activity activity,onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }


    /**
     * Converts density-independent pixels to whole pixels for the current screen, truncating any
     * fraction; for example, 20 dp at density 2.0 gives 40 px.
     */
    public static int dp2px(Context context, float dipValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics()));
    }

    private onClickJobByMonth mListener;

    /**
     * Callback through which the hosting screen receives the clicked TVCategoriesSubClass item.
     */
    public interface onClickJobByMonth {
        public void onClick(TVCategoriesSubClass obj);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_tv_sub_categories, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TVCategoriesSubClass tVCategoriesSubClass = menuList.get(position);

        // Only the last row gets 20 dp of end padding. Because getItemViewType gives every
        // position its own type, a holder with this padding is never rebound to another position.
        if (position == menuList.size()-1){
            holder.linear_all.setPadding(0,0,dp2px(activity,20),0);
        }


        holder.textView_title.setText(tVCategoriesSubClass.getTitle());

        // An "active" membership shows every thumbnail unblurred with the play overlay, whatever
        // the item's premium flag says.
        if (MainActivityV2.membership_status_global.equals("active")){
            Glide.with(activity)
                    .load(menuList.get(position).getThumbnail())
                    .into(holder.image_sub);


            holder.linear_premium.setVisibility(View.GONE);
            holder.linear_premium_bg.setVisibility(View.GONE);
            holder.linear_play.setVisibility(View.VISIBLE);

        }else{
            // Without an active membership, items flagged "1" get a Picasso blur (radius 15,
            // sampling 1) and the premium overlays replace the play button.
            if (tVCategoriesSubClass.getIs_premium().equals("1")){
                Picasso.get()
                        .load(menuList.get(position).getThumbnail())
                        .transform(new BlurTransformation(activity,15 ,1))
                        .centerCrop().fit()
                        .into(holder.image_sub);

                holder.linear_premium.setVisibility(View.VISIBLE);
                holder.linear_premium_bg.setVisibility(View.VISIBLE);
                holder.linear_play.setVisibility(View.GONE);
            }else{
                Glide.with(activity)
                        .load(menuList.get(position).getThumbnail())
                        .into(holder.image_sub);

                holder.linear_premium.setVisibility(View.GONE);
                holder.linear_premium_bg.setVisibility(View.GONE);
                holder.linear_play.setVisibility(View.VISIBLE);

            }
        }






        // Entries whose video link is "dashboard" get darker title text, grey subtitle text and a
        // different background on linear_donated.
        if (tVCategoriesSubClass.getVideo_link().equals("dashboard")){


            holder.textView_title.setTextColor(Color.parseColor("#000000"));
            holder.textView_category_view.setTextColor(Color.parseColor("#92929D"));
            Drawable myDrawable = activity.getDrawable(R.drawable.custom_bg_sub_campaign_v2_clear);
            holder.linear_donated.setBackgroundDrawable(myDrawable);

        }

        try {
            // An empty views string marks a partly watched entry: the subtitle shows the category
            // name and the progress bar reflects the saved position.
            if (tVCategoriesSubClass.getViews().isEmpty()){
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.textView_category_view.setText(tVCategoriesSubClass.getCategory_name());

                // The seek position is read as milliseconds. Only ParseException is caught below,
                // so a non-numeric value here throws out of the bind.
                long seekposition = Long.parseLong(tVCategoriesSubClass.getSeekPositon());

                String duration1 = String.format("%02d:%02d:%02d.%03d",
                        TimeUnit.MILLISECONDS.toHours(seekposition),
                        TimeUnit.MILLISECONDS.toMinutes(seekposition) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(seekposition)),
                        TimeUnit.MILLISECONDS.toSeconds(seekposition) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(seekposition)),
                        seekposition -  TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(seekposition)));


                duration1.substring(0,2);
                duration1.substring(3,5);
                duration1.substring(6,8);


                // duration is given in minutes
                long duration = Long.parseLong(String.valueOf(Integer.parseInt(tVCategoriesSubClass.getDuration()) * 60000));

                String duration2 = String.format("%02d:%02d:%02d.%03d",
                        TimeUnit.MILLISECONDS.toHours(duration),
                        TimeUnit.MILLISECONDS.toMinutes(duration) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                        TimeUnit.MILLISECONDS.toSeconds(duration) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)),
                        duration -  TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(duration)));

                duration2.substring(0,2);
                duration2.substring(3,5);
                duration2.substring(6,8);


                // For example, a seek position of 900,000 ms with a 30-minute duration gives
                // "00:15/00:30".
                String l = getIntervalTime(seekposition)+"/"+getIntervalTime(duration);
                holder.textView_time.setText(l);

                // The watched fraction is scaled to 0–100 and truncated; 900,000 / 1,800,000 gives
                // 0.5, so the progress is 50.
                double ResumePosition = Double.parseDouble(String.valueOf(seekposition));
                double WatchedPosition = ResumePosition / Double.parseDouble(String.valueOf(duration));
                double Total_STEPS_HERE = WatchedPosition * 100;

                int progress = (int) Total_STEPS_HERE;

                holder.progressBar.setProgress(progress);

            }else{
                // The count is parsed with the device's default locale. A string it cannot parse
                // raises the ParseException that is caught below, leaving the rest of the row
                // unbound.
                Number Value = NumberFormat.getInstance().parse(tVCategoriesSubClass.getViews());
                // The counts "0" and "1" get the singular label; every other count string gets
                // "views".
                if (tVCategoriesSubClass.getViews().equals("0")){
                    holder.textView_category_view.setText(prettyCount(Value)+" view");
                }else if (tVCategoriesSubClass.getViews().equals("1")){
                    holder.textView_category_view.setText(prettyCount(Value)+" view");
                }

                else{
                    holder.textView_category_view.setText(prettyCount(Value)+" views");
                }





                long duration = Long.parseLong(String.valueOf(Integer.parseInt(tVCategoriesSubClass.getDuration()) * 60000));

                String duration2 = String.format("%02d:%02d:%02d.%03d",
                        TimeUnit.MILLISECONDS.toHours(duration),
                        TimeUnit.MILLISECONDS.toMinutes(duration) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                        TimeUnit.MILLISECONDS.toSeconds(duration) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)),
                        duration -  TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(duration)));

                duration2.substring(0,2);
                duration2.substring(3,5);
                duration2.substring(6,8);

                // Rows that have a view count show only the total length, with no position before
                // it.
                holder.textView_time.setText(getIntervalTime(duration));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }






    }

    /**
     * Takes whole days off a millisecond span first, then returns the remaining hours and minutes
     * as zero-padded "HH:MM"; for example, 5,400,000 ms gives "01:30".
     */
    public static String getIntervalTime(long l) {
        long days = TimeUnit.MILLISECONDS.toDays(l);
        l -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(l);
        l -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(l);
        l -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(l);
        l -= TimeUnit.SECONDS.toMillis(seconds);
        String ss = String.format("%02d:%02d",hours,minutes,seconds);
        return ss;
    }

    /**
     * Splits a count of seconds into h:mm:ss, with hours wrapping at 24; for example, 3725 gives
     * "1:02:05".
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%d:%02d:%02d", h, m, s);
    }

    /**
     * Shortens large counts with a thousands suffix and two decimals. For example, 1500 gives
     * "1.50K" and 1234567 gives "1.23M", while 999 stays "999".
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        // This is the number of digits minus one, so each 3 added to it moves to the next suffix.
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // Values below 1000 (value < 3) fall through to plain grouped formatting.
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue );
        }
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
}
