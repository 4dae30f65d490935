/*
 * Same kind of sub-campaign card list as CampaignSubAdapter, inflated from the "_two" layout and
 * without the padding on the last card. Each card shows its image through Glide and its name. When
 * the amount is not "0", it also shows the amount, prefixed by the saved currency and shortened by
 * prettyCount. A tap hands the item to the constructor's listener, and the list is the caller's
 * own, used by reference.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsavik.app.Class.CampaignSubClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CampaignSubAdapterTwo extends RecyclerView.Adapter<CampaignSubAdapterTwo.MyViewHolder> {

    private List<CampaignSubClass> menuList;

    Activity activity;

    /**
     * Invoked on every tap without a null check, so it must not be null.
     */
    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(CampaignSubClass productClass);
    }

    public CampaignSubAdapterTwo(List<CampaignSubClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_donate_amount;
        RoundedImageView image_sub_campaign;
        TextView textView_sub_campaign_name;
        LinearLayout linear_donated;
        LinearLayout linear_all;

        public MyViewHolder(View view) {
            super(view);

            textView_donate_amount = (TextView) view.findViewById(R.id.textView_donate_amount);
            image_sub_campaign = (RoundedImageView) view.findViewById(R.id.image_sub_campaign);
            textView_sub_campaign_name = (TextView) view.findViewById(R.id.textView_sub_campaign_name);
            linear_donated = (LinearLayout) view.findViewById(R.id.linear_donated);
            linear_all = (LinearLayout) view.findViewById(R.id.linear_all);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is being removed reports NO_POSITION; the tap is then ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign_sub_tabarru_two, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CampaignSubClass campaignSubClass = menuList.get(position);

        // Loading into a recycled view replaces its earlier Glide request, so a reused card does
        // not keep the previous item's image.
        Glide.with(activity).load(menuList.get(position).getProductImage()).into(holder.image_sub_campaign);
        holder.textView_sub_campaign_name.setText(campaignSubClass.getTypeName());

        // The test is an exact string match, so amounts such as "0.0" are still shown, formatted
        // as "0".
        if (campaignSubClass.getDonate_amount().equals("0")) {
            holder.linear_donated.setVisibility(View.GONE);
        } else {
            holder.linear_donated.setVisibility(View.VISIBLE);
            final PreferenceManagerCountryTabarru sessionManager = new PreferenceManagerCountryTabarru(activity);
            // The preferences are read again on each bind that shows an amount, so a currency
            // change is picked up on the next rebind.
            HashMap<String, String> user = sessionManager.getUserDetails();

            String currency = user.get("currency");

            // Parsed in US form, as the server's amount has a dot decimal. Parsing reads the
            // leading number only; with no leading number it throws and leaves the amount text
            // unset.
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            Number number = null;

            try {
                number = format.parse(campaignSubClass.getDonate_amount());
                holder.textView_donate_amount.setText(currency + " " + prettyCount(number));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Cuts the fraction, then scales by powers of 1000: 45000 has log10 of about 4.65, so value is
     * 4, base is 1, and 45000 / 1000 gives "45.00K". Under 1000, and for zero, the plain whole
     * number is printed.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            // DecimalFormat follows the device locale, so the decimal separator may be a comma.
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }
}
