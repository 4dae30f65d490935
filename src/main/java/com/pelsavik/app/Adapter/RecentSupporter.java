/*
 * Lists supporters with a 1-based rank, avatar, name, payment amount and formatted date. The
 * avatar load uses a Glide bitmap target stored on the holder. When a holder is recycled, its
 * pending load is cleared before a new one starts. On success the same path is loaded into the
 * circular image, and on failure a bundled default icon is shown. The stored country currency is
 * removed from each amount, which is parsed as a double and shown after the currency.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsavik.app.Class.RecentSupporterClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecentSupporter extends RecyclerView.Adapter<RecentSupporter.MyViewHolder> {

    //List variable
    private List<RecentSupporterClass> menuList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name,textView_score, textView_number, textView_price, textView_date;
        CircleImageView profile_image;
        /**
         * Holds the current avatar load for this holder so it can be cleared when the holder is
         * rebound; it is still null on the first bind.
         */
        CustomTarget<Bitmap> avatarTarget;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_name = itemView.findViewById(R.id.textView_name);
            profile_image = itemView.findViewById(R.id.profile_image);
            textView_score = itemView.findViewById(R.id.textView_score);
            textView_number = itemView.findViewById(R.id.textView_number);
            textView_price = itemView.findViewById(R.id.textView_price);
            textView_date = itemView.findViewById(R.id.textView_date);
        }
    }

    public RecentSupporter(List<RecentSupporterClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    public static Activity activity;
    public static MediaPlayer playRecord;
    private int currentPosition =-1;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recent_supporter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final RecentSupporterClass menu = menuList.get(position);

        // Clearing first stops a slow load for the previous item from landing in this recycled
        // row.
        Glide.with(activity).clear(holder.avatarTarget);
        holder.avatarTarget = Glide.with(activity).asBitmap().load(menu.getFile_path()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap result itself is not used; on success the path is loaded again,
                // straight into the circular view.
                Glide.with(activity).load(menu.getFile_path()).into(holder.profile_image);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Glide.with(activity).load(R.drawable.icon_the_noor_profile_round).into(holder.profile_image);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        holder.textView_name.setText(menu.getName());
        // The rank comes from the position alone, so the first row shows 1.
        holder.textView_number.setText(String.valueOf(position+1));

        PreferenceManagerCountryTabarru sessionCountry = new PreferenceManagerCountryTabarru(activity);
        String currency = sessionCountry.getUserDetails().get("currency");
        String amount = menu.getTotalPayment();
        // Amount "USD 1500" with currency "USD" becomes "1500" and is shown as "USD 1,500.00". If
        // the stored currency is null, replace throws NullPointerException; a remainder that is
        // not numeric makes parseDouble throw NumberFormatException.
        amount = amount.replace(currency,"").trim();
        Double amount_Double = Double.parseDouble(amount);
        // Below 1 the raw text is kept, because the "#,###.00" pattern would show 0.5 as ".50"
        // with no leading zero.
        if(amount_Double < 1.00){
            holder.textView_price.setText(currency +" " + amount);
        }else{
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            holder.textView_price.setText(currency +" " + formatter.format(amount_Double));
        }

        holder.textView_date.setText(convertDateToTime12hour(menu.getDate()));

    }

    private String convertDateToTime12hour(String date) {

        // Both formats use the default locale; a 24-hour time of 14:05:00 becomes 02:05 with a PM
        // marker, after the day, abbreviated month and year.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa");
        String dates = null;
        try {
            // parsing input
            Date date1 = inputFormat.parse(date);
            // formatting output
            dates = outputFormat.format(date1);
            // Makes am/pm markers uppercase where the locale gives them in lowercase.
            dates=dates.replace("am","AM");
            dates=dates.replace("pm","PM");
        } catch (ParseException e) {

            e.printStackTrace();
        }

        // If parsing fails this is null, and setText(null) leaves the date view empty.
        return dates;

    }

    /**
     * Gives one "0" per digit after the first dot, up to two: "12.5" gives "0", and "12.345" gives
     * "00". With no dot, indexOf returns -1 and the count is the whole length, so "123" gives
     * "00".
     */
    private String getDecimalPattern(String s) {
        int decimalCount = s.length() - s.indexOf(".") - 1;
        StringBuilder decimalPattern = new StringBuilder();
        for (int i = 0; i < decimalCount && i < 2; i++) {
            decimalPattern.append("0");
        }
        return decimalPattern.toString();
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public void removeItem(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
    }

    public List<RecentSupporterClass> getData(){
        return menuList;
    }
}
