/*
 * Shows video payment records. Each row has a thumbnail and a user name taken from JSON arrays on
 * the record, a creation time converted from GMT, and an amount in MYR. Records marked paid with
 * is_paid "1" get a green amount. The static convertDate parses the server timestamp and reformats
 * it for display. A tapped row's record goes to the listener given at construction.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.HistoryTvClass;
import com.pelsavik.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public class HistoryTvAdapter extends RecyclerView.Adapter<HistoryTvAdapter.MyViewHolder> {

    private List<HistoryTvClass> menuList;
    private onClickJobByMonth mListener;

    Activity activity;

    public HistoryTvAdapter(List<HistoryTvClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_tv, parent, false);
        return new MyViewHolder(itemView);
    }

    // Each position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror positions, so an id names a slot in the list rather than a particular record.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HistoryTvClass mer = menuList.get(position);

        // Only the first element of each array is used. An empty array makes getJSONObject(0)
        // throw, and that is logged; the date and amount below are still shown.
        JSONArray videoArray = mer.getVideo();
        JSONArray userArray = mer.getUser();
        try {
            Picasso.get()
                    .load(videoArray.getJSONObject(0).getString("thumbnail"))
                    .into(holder.profile_image);
            // The name shares the try block with the thumbnail lookup, so a failure there also
            // leaves the name unset.
            holder.textView_donationNo.setText(userArray.getJSONObject(0).getString("name"));
        } catch (JSONException e){
            e.printStackTrace();
        }

        holder.textView_name.setText(convertDate(mer.getCreated_at()));
        // The amount text is shown as given, with a fixed MYR prefix and no rounding or grouping.
        holder.textView_amount.setText("MYR "+mer.getAmount());

        if (mer.getIs_paid().equals("1"))
        {
            holder.textView_amount.setTextColor(Color.parseColor("#01BC6B"));
        }


    }

    // Converts a GMT timestamp to a display date; returns null if it cannot be parsed
    public static String convertDate(String scheduleDate) {
        // Stays null when parsing fails, and that null is what the method returns.
        String currentDate = null;
        // New formatters are built on each call, so concurrent calls share no formatter state. The
        // input has no offset, so the GMT zone set below decides how it is read. parse(String)
        // stops after the seconds and ignores any trailing characters, such as fractions or a zone
        // letter.
        SimpleDateFormat iso8601Format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        TimeZone utcZone = TimeZone.getTimeZone("GMT");
        iso8601Format.setTimeZone(utcZone);

        // No zone or locale is set here, so output is in the device's default zone and language.
        // hh is the 12-hour field, printed alongside the am/pm marker.
        SimpleDateFormat out = new SimpleDateFormat(
                "dd MMM yyyy, hh:mm aa");
        try {
            Date date = iso8601Format.parse(scheduleDate);
            currentDate = out.format(date);

            // Only lower-case "am" and "pm" are changed. Markers in other cases or languages pass
            // through as formatted.
            currentDate = currentDate.replace("am", "AM");
            currentDate = currentDate.replace("pm", "PM");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDate;
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Callback for a tapped row. It receives the record at the row's current position.
     */
    public interface onClickJobByMonth {
        void onClick(HistoryTvClass historyTvClass);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView profile_image;

        TextView textView_donationNo,textView_name,textView_amount;

        public MyViewHolder(View view) {
            super(view);

            profile_image = (ImageView) view.findViewById(R.id.profile_image);
            textView_donationNo = (TextView) view.findViewById(R.id.textView_donationNo);
            textView_name = (TextView) view.findViewById(R.id.textView_name);
            textView_amount = (TextView) view.findViewById(R.id.textView_amount);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back while the row is being removed or an update is
                    // pending. The tap is then ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onClick(menuList.get(position));
                }
            });

        }

    }
}
