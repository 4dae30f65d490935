/*
 * Shows payment history records as rows with a name, a campaign name, an organisation image and an
 * amount in the stored currency, and passes a tapped record to the listener given at construction.
 * Each bind reads the currency code from the preference store and builds a new formatter from it.
 * The section in linear_hide is hidden when the list holds exactly one record. Binding, counting
 * and taps all read the same menuList.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.GlobalHistoryClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GlobalHistoryByMonthDetailsAdapter extends RecyclerView.Adapter<GlobalHistoryByMonthDetailsAdapter.MyViewHolder> {

    /**
     * The list is held by reference, so rows, the count and taps follow whatever the caller puts
     * in it once the adapter is notified.
     */
    private List<GlobalHistoryClass> menuList;
    private List<GlobalHistoryClass> listHistory;
    private onClickJobByMonth mListener;

    Activity activity;
    private GlobalHistoryByMonthDetailsAdapter adapter_global;

    public GlobalHistoryByMonthDetailsAdapter(List<GlobalHistoryClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_global_by_months, parent, false);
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
        final GlobalHistoryClass mer = menuList.get(position);
        // Both branches set the visibility, since the same position is bound again after the list
        // changes size and may need the section back.
        if (menuList.size()==1){
            holder.linear_hide.setVisibility(View.GONE);
        }else{
            holder.linear_hide.setVisibility(View.VISIBLE);

        }
        // The amount turns green only for payment status "2" and otherwise keeps the layout's
        // own color, since the item at a position can change between binds.
        if (mer.getPaymentStatus().equals("2")){
            holder.textView_amount.setTextColor(Color.parseColor("#01BC6B"));
        }else{
            holder.textView_amount.setTextColor(holder.defaultAmountColors);
        }
        // The currency code is read from the stored user details on every bind, so a change shows
        // the next time a row is bound.
        PreferenceManagerCountryTabarru pref = new PreferenceManagerCountryTabarru(activity);

        HashMap<String, String> user = pref.getUserDetails();

        String currency = user.get("currency");

        // Passing a BigDecimal lets DecimalFormat round to two places with its default half-even
        // mode; for example 10.125 gives 10.12.
        BigDecimal monetaryValue = new BigDecimal(mer.getTotalPayment());

        // The currency is the literal prefix, and US symbols fix the grouping comma and decimal
        // point whatever the device locale. For example "MYR" and 1234.5 give "MYR 1,234.50". The
        // pattern forces a leading zero, so 0.5 gives "MYR 0.50".
        DecimalFormat decimalFormat = new DecimalFormat(currency + " #,##0.00",
                new DecimalFormatSymbols(Locale.US));

        holder.textView_name.setText(mer.getFullname());

        holder.textView_amount.setText(decimalFormat.format(monetaryValue));
        holder.textView_campaignName.setText(mer.getCampaign_name());

        // Picasso loads the organisation image asynchronously into the round view, reading the
        // path from the list again rather than from mer.
        Picasso.get()
                .load(menuList.get(position).getOrg_image_path())
                .into(holder.profile_image);

    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Callback for a tapped row. It receives the record at the row's current position in menuList.
     */
    public interface onClickJobByMonth {
        void onClick(GlobalHistoryClass jobByMonth);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView profile_image;

        TextView textView_campaignName,textView_name,textView_amount;
        LinearLayout linear_hide;
        /**
         * Colors taken from the inflated layout when the holder is built. A later bind of a record
         * with another status uses them to undo the green.
         */
        ColorStateList defaultAmountColors;

        public MyViewHolder(View view) {
            super(view);

            linear_hide = (LinearLayout) view.findViewById(R.id.linear_hide);
            profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
            textView_campaignName = (TextView) view.findViewById(R.id.textView_campaignName);
            textView_name = (TextView) view.findViewById(R.id.textView_name);
            textView_amount = (TextView) view.findViewById(R.id.textView_amount);
            defaultAmountColors = textView_amount.getTextColors();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back while the row is being removed or an update is still
                    // pending. The tap is then dropped rather than reading a stale index.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(pos));
                }
            });

        }

    }
}
