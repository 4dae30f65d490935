/*
 * Lists received donations in a RecyclerView, one row per DonateNowClass showing its amount,
 * organisation title, type and ordinal. Binding reads the user's currency from
 * PreferenceManagerCountryTabarru, strips it from the stored amount string, and reformats the
 * number with two decimals after that currency. Row taps go to the constructor's listener as the
 * item at the holder's current position.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.CampaignSubClass;
import com.pelsavik.app.Class.DonateNowClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class DonateNowAdapter extends RecyclerView.Adapter<DonateNowAdapter.MyViewHolder> {
    private List<DonateNowClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    private List<CampaignSubClass> list;
    private CampaignSubAdapter adapter;

    public interface onClickJobByMonth {
        void onClick(DonateNowClass item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_amount, textView_type, textView_title, textView_number;

        public MyViewHolder(View view) {
            super(view);

            textView_amount = view.findViewById(R.id.textView_amount);
            textView_type = view.findViewById(R.id.textView_type);
            textView_title = view.findViewById(R.id.textView_title);
            textView_number = view.findViewById(R.id.textView_number);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps that land while the row has no adapter position, for example
                    // during removal.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }


    public DonateNowAdapter(List<DonateNowClass> menuList,Activity activity, onClickJobByMonth itemClickListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_donate_now, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DonateNowClass dnc = menuList.get(position);

        // A new preference reader is created on every bind, so a currency changed elsewhere
        // appears the next time a row is bound.
        PreferenceManagerCountryTabarru pref = new PreferenceManagerCountryTabarru(activity);
        String currency =pref.getUserDetails().get("currency");

        DecimalFormat formatter = new DecimalFormat("0.00");

        // The stored amount may include the currency text, so every occurrence is removed before
        // parsing. For example, currency "USD" with "USD12.5" gives 12.5, shown as "USD 12.50". If
        // the remainder is not numeric, Double.parseDouble throws NumberFormatException.
        Double each_received = Double.parseDouble(dnc.getEach_received().replace(currency,""));

        holder.textView_amount.setText(currency+" "+formatter.format(each_received));
        holder.textView_title.setText(dnc.getOrgTitleOfficial());
        holder.textView_type.setText(dnc.getTypeName());
        // The ordinal comes from the item's own position field, not from the adapter position.
        holder.textView_number.setText(dnc.getPosition()+".");
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
