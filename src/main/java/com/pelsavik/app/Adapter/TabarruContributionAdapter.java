/*
 * Shows recent contributions as rows with an organisation icon, a contributor image, a name and a
 * price. The price is shown in the currency saved by PreferenceManagerCountryTabarru. The item's
 * amount array holds one entry per currency, and binding picks the first entry whose currency
 * matches the saved one, ignoring case. A click hands the row's item to the onClickJobByMonth
 * listener.
 */
package com.pelsavik.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.TabarruRecentlyContributionClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TabarruContributionAdapter extends RecyclerView.Adapter<TabarruContributionAdapter.MyViewHolder>{
    private List<TabarruRecentlyContributionClass> menuList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name,textView_price;
        CircleImageView icon_contribution,icon_image;

        public MyViewHolder(View view) {
            super(view);
            textView_name = view.findViewById(R.id.textView_name);
            textView_price = view.findViewById(R.id.textView_price);
            icon_contribution = view.findViewById(R.id.icon_contribution);
            icon_image = view.findViewById(R.id.icon_image);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive while the item has no adapter position (NO_POSITION) are
                    // ignored.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(pos));


                }
            });

        }
    }

    public TabarruContributionAdapter(List<TabarruRecentlyContributionClass> menuList, Activity activity,onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }


    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        public void onClick(TabarruRecentlyContributionClass obj);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recently_contribution, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TabarruRecentlyContributionClass tabarruRecentlyContributionClass = menuList.get(position);
        // Two images are loaded per row, with the organisation image going into icon_contribution
        // and the item's own image into icon_image.
        Glide.with(activity).load(menuList.get(position).getOrg_image_path()).into(holder.icon_contribution);
        Glide.with(activity).load(menuList.get(position).getImage_path()).into(holder.icon_image);

        holder.textView_name.setText(tabarruRecentlyContributionClass.getName());



        // The saved currency is read on every bind. Without one, or with no matching entry, the price text is left empty.
        holder.textView_price.setText("");
        PreferenceManagerCountryTabarru preferenceManagerCountryTabarru = new PreferenceManagerCountryTabarru(activity);
        HashMap<String, String> userDetails = preferenceManagerCountryTabarru.getUserDetails();

        if (userDetails.get("currency") != null){
            String currency =userDetails.get("currency");

            try {
                // The loop stops at the first entry matching the saved currency, so any later
                // entries for the same currency are never shown.
                for (int i = 0; i < tabarruRecentlyContributionClass.getAmount().length(); i++) {
                    JSONObject ans = tabarruRecentlyContributionClass.getAmount().getJSONObject(i);
                    if (ans.getString("currency").toUpperCase().equals(currency.toUpperCase())) {
                        // The "amount" field holds a JSON object encoded as a string, so it is
                        // parsed again to read "value".
                        JSONObject amount = new JSONObject(ans.getString("amount"));

                        BigDecimal bigDecimal = new BigDecimal(amount.getString("value"));

                        // Values below 1 are shown as the raw string, because the "#,###.00"
                        // pattern has no required integer digit and would render 0.5 as ".50".
                        if (amount.getDouble("value") < 1) {
                            holder.textView_price.setText(currency + " " + amount.getString("value"));

                        } else {
                            // The saved currency becomes a literal prefix, and US symbols fix the
                            // separators; for example, currency "USD" and value "1234.5" give "USD
                            // 1,234.50".
                            DecimalFormat formatter = new DecimalFormat(currency+" #,###.00", new DecimalFormatSymbols(Locale.US));
                            String output = formatter.format(bigDecimal);

                            holder.textView_price.setText(output);
                        }


                        break;
                    }
                }
            } catch (JSONException e) {
                // Malformed amount data is rethrown unchecked, so it stops the bind with an
                // exception rather than leaving the price blank.
                throw new RuntimeException(e);
            }


        }







    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
