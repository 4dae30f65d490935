/*
 * Shows a row of sub-campaign cards, each with a Glide-loaded image, a name and, unless the
 * donated amount is exactly "0", that amount shortened by prettyCount after the currency from the
 * saved country preferences. Tapping a card passes its CampaignSubClass to the listener given to
 * the constructor. The adapter keeps the caller's list by reference, so the caller must call the
 * notify methods after changing it.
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

public class CampaignSubAdapter extends RecyclerView.Adapter<CampaignSubAdapter.MyViewHolder> {

    private List<CampaignSubClass> menuList;

    Activity activity;

    /**
     * Called without a null check, so the constructor must be given a listener.
     */
    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(CampaignSubClass productClass);
    }

    public CampaignSubAdapter(List<CampaignSubClass> menuList, Activity activity, onClickJobByMonth mListener) {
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
                    // While the item is being removed or its layout is pending, the position is
                    // NO_POSITION; the tap is dropped rather than indexing the list with -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(pos));
                }
            });

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign_sub_tabarru, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CampaignSubClass campaignSubClass = menuList.get(position);

        // Only the last card gets 50 px of right padding. The else branch is needed because
        // holders are recycled: without it, a holder that once showed the last item would keep the
        // padding at other positions.
        if (position == menuList.size() - 1){
            holder.linear_all.setPadding(0,0,50,0);
        } else {
            holder.linear_all.setPadding(0,0,0,0);
        }

        Glide.with(activity).load(menuList.get(position).getProductImage()).into(holder.image_sub_campaign);
        holder.textView_sub_campaign_name.setText(campaignSubClass.getTypeName());

        // Only the exact string "0" hides the amount row; "0.00" or an empty string goes on to
        // parsing instead.
        if (campaignSubClass.getDonate_amount().equals("0")) {
            holder.linear_donated.setVisibility(View.GONE);
        } else {
            holder.linear_donated.setVisibility(View.VISIBLE);
            final PreferenceManagerCountryTabarru sessionManager = new PreferenceManagerCountryTabarru(activity);
            HashMap<String, String> user = sessionManager.getUserDetails();

            String currency = user.get("currency");

            // The server's amount has a dot decimal, so it is parsed in US form whatever the
            // device locale. Parsing stops at the first character it cannot read, so trailing
            // text is ignored. A string with no leading number throws, and the amount text is
            // then not set.
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            Number number = null;

            try {
                number = format.parse(campaignSubClass.getDonate_amount());
                // For example "1500.75" parses to 1500.75, prettyCount turns it into "1.50K", and
                // the text becomes the currency, a space and "1.50K".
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
     * The fraction is dropped by longValue. value is the digit count minus one, and base picks the
     * suffix: 1234567 gives value 6 and base 2, so 1234567 / 10^6 = 1.234567 prints as "1.23M".
     * Amounts below 1000 take the else branch, e.g. 999 stays "999". Zero lands there too because
     * log10(0) is negative infinity. A negative amount also lands there, because its log10 is NaN,
     * which casts to 0.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        // A long has at most 19 digits, so value is at most 18 and base stays between 1 and 6. The
        // blank first suffix is never chosen.
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }
}
