/*
 * Shows donation amount choices as selectable chips. Each chip's selected look comes from the
 * item's status_click flag, and its label comes from the amount entry matching the currency saved
 * by PreferenceManagerCountryTabarru. A click hands the item to the onClickJobByMonth listener.
 * Selection is never changed here, so the listener's owner must update the flags and notify the
 * adapter to restyle the chips.
 */
package com.pelsavik.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.TabarruDonateNowOptionClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabarruDonateNowOptionAdapter extends RecyclerView.Adapter<TabarruDonateNowOptionAdapter.MyViewHolder>{
    private List<TabarruDonateNowOptionClass> menuList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_title;
        LinearLayout linear_all,linear_select;


        public MyViewHolder(View view) {
            super(view);
            textView_title = view.findViewById(R.id.textView_title);
            linear_all = view.findViewById(R.id.linear_all);
            linear_select = view.findViewById(R.id.linear_select);



            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click with no adapter position, for example during removal, is dropped
                    // before the list is indexed.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));


                }
            });

        }
    }

    public TabarruDonateNowOptionAdapter(List<TabarruDonateNowOptionClass> menuList, Activity activity,onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }


    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        public void onClick(TabarruDonateNowOptionClass obj);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_donate_now_option, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TabarruDonateNowOptionClass tabarruDonateNowOptionClass = menuList.get(position);

        // Only the first chip gets 20 dp of left padding. Because each position has its own view
        // type, that holder is not reused for other positions.
        if (position == 0){
            int pixel= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,
                    activity.getResources().getDisplayMetrics());

            holder.linear_all.setPadding(pixel, 0, 0, 0);
        }


        // Both drawables are fetched on every bind, and the item's flag decides which one is
        // applied.
        Drawable myDrawable_selected = activity.getDrawable(R.drawable.custom_bg_donation_click);
        Drawable myDrawable_unselect = activity.getDrawable(R.drawable.custom_bg_donation);




        // Selected chips get the click background and white text, and unselected chips get the
        // plain background and dark grey text.
        if (tabarruDonateNowOptionClass.getStatus_click()){

            holder.linear_select.setBackground(myDrawable_selected);
            holder.textView_title.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.linear_select.setBackground(myDrawable_unselect);
            holder.textView_title.setTextColor(Color.parseColor("#343434"));
        }


        PreferenceManagerCountryTabarru preferenceManagerCountryTabarru = new PreferenceManagerCountryTabarru(activity);
        HashMap<String, String> userDetails = preferenceManagerCountryTabarru.getUserDetails();

        // Without a saved currency, or when no data entry matches it, the title keeps whatever
        // text the layout or an earlier bind left in it.
        if (userDetails.get("currency") != null){
            String currency_ = userDetails.get("currency");


            try {
                for (int x = 0; x < tabarruDonateNowOptionClass.getData().length(); x++) {
                    JSONObject c = tabarruDonateNowOptionClass.getData().getJSONObject(x);
                    // Currencies are compared ignoring case, and the first match wins because of
                    // the break below.
                    if (c.getString("currency").toLowerCase().equals(currency_.toLowerCase())){
                        JSONObject am =  new JSONObject(c.getString("amount"));


                        // The label is the pre-formatted "formatted" string from the nested amount
                        // object, which is stored as JSON text and parsed again.
                        holder.textView_title.setText(am.getString("formatted"));

                        break;
                    }

                }

            } catch (JSONException e) {
                // Malformed option data is rethrown unchecked, which ends the bind with an
                // exception.
                throw new RuntimeException(e);
            }


        }



    }



    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // One view type per position means a holder is only reused for the same position, which
        // protects the first chip's padding.
        return position;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the slot in the list rather than the option itself.
        return position;
    }
}
