/*
 * Renders membership plans as selectable cards. Each card shows the plan name, a price picked from
 * the plan's price array by the saved currency, a nested list of features parsed from JSON, and
 * its current-plan and cancellation state. Selection is stored on the MembershipClass items
 * themselves. The radio button clears every item, marks one, redraws through the static
 * DashboardMembership.adapter_membership, and then either hides DashboardMembership's slide-up or
 * opens its popup for a paid plan. Binding reads the static validate_date and status_pending on
 * DashboardMembership, so both must be non-null before the list is shown. Row taps go to the
 * onClickJobByMonth listener.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Membership.DashboardMembership;
import com.pelsavik.app.Class.MembershipClass;
import com.pelsavik.app.Class.MembershipFeaturesClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.MyViewHolder> {

    Context activity;
    private List<MembershipClass> menuList;
    private onClickJobByMonth mListener;

    public MembershipAdapter(List<MembershipClass> menuList, Context activity, onClickJobByMonth mListener) {
        this.menuList=menuList;
        this.activity=activity;
        this.mListener=mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_membership,parent,false);
        return new MyViewHolder(itemView);
    }
    /**
     * Every bind overwrites these two fields, so they only ever refer to the nested adapter and
     * list of the most recently bound card.
     */
    MembershipFeaturesAdapterV2 adapter_membershipFeatures;

    List<MembershipFeaturesClass> membershipFeaturesClasses;

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {
        MembershipClass menu= menuList.get(position);

        // When validate_date is empty, the valid-till text is left as the layout or an earlier
        // bind set it.
        if (!DashboardMembership.validate_date.equals("")){
            holder.textView_valid_till.setText("Valid till "+ DashboardMembership.validate_date);
        }

        // Only the first card gets 25 px of top padding. Because each position has its own view
        // type (see getItemViewType), this padding never reaches a holder that is later reused for
        // another position.
        if (position==0){
            holder.linear_all.setPadding(0,25,0,0);
        }


        // The card background and radio state are derived from the item's status_select flag on
        // every bind, so they follow the data after each notifyDataSetChanged.
        if (menu.getStatus_select()){
            Drawable draw= activity.getDrawable(R.drawable.custom_layout_membership_select);
            holder.linear_select.setBackgroundDrawable(draw);
            holder.radioButton.setChecked(true);
        }else {
            Drawable draw= activity.getDrawable(R.drawable.custom_layout_membership);
            holder.linear_select.setBackgroundDrawable(draw);
            holder.radioButton.setChecked(false);
        }

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the radio of the card that is already selected clears every selection
                // and hides the slide-up, which leaves no plan chosen.
                if (menu.getStatus_select()){
                    for (int i = 0; i < menuList.size(); i++) {
                        menuList.get(i).setStatus_select(false);
                    }

                    DashboardMembership.adapter_membership.notifyDataSetChanged();

                    DashboardMembership.slideUp_profile.hide();
                }else {
                    // Every item is cleared before this one is marked, so at most one item is ever
                    // selected. The second notifyDataSetChanged is the one that shows the new
                    // choice.
                    for (int i = 0; i < menuList.size(); i++) {
                        menuList.get(i).setStatus_select(false);
                    }
                    DashboardMembership.adapter_membership.notifyDataSetChanged();


                    menu.setStatus_select(true);

                    DashboardMembership.adapter_membership.notifyDataSetChanged();


                    // A free plan needs no payment step, so it only closes an open slide-up. A
                    // paid plan opens DashboardMembership's popup with the plan id and its whole
                    // price array.
                    if (menu.getFreeTier()){
                        if (DashboardMembership.slideUp_profile.isVisible()){
                            DashboardMembership.slideUp_profile.hide();
                        }
                    }else {
                        DashboardMembership.popup(menu.getIdd(),menu.getPrice());
                    }

                }
            }
        });

        holder.textView_title.setText(menu.getName());

        if (!menu.getFreeTier()){

            PreferenceManagerCountryTabarru preferenceManagerCountryTabarru= new PreferenceManagerCountryTabarru(activity);

            HashMap<String,String> userhash= preferenceManagerCountryTabarru.getUserDetails();

            // With no saved currency, the MYR entry is preferred, otherwise the first entry is
            // used. For example, with prices [{currency:"USD"}, {currency:"MYR", formatted:"RM
            // 10"}] the card shows "RM 10". An empty price array makes getJSONObject(0) throw, and
            // that exception is rethrown as a RuntimeException.
            if (userhash.get("currency")==null){

                // no saved currency: prefer the MYR price, otherwise the first one
                boolean status_price=false;
                for (int i = 0; i < menu.getPrice().length(); i++) {
                    try {
                        JSONObject jsonObject= menu.getPrice().getJSONObject(i);
                        if (jsonObject.getString("currency").toLowerCase().equals("myr")){
                            status_price=true;
                            holder.textView_price.setText(jsonObject.getString("formatted"));
                            break;
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

                if (!status_price){
                    try {
                        JSONObject jsonObject= menu.getPrice().getJSONObject(0);
                        holder.textView_price.setText(jsonObject.getString("formatted"));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }else {

                // The saved currency is matched case-insensitively, so "usd" matches "USD". If no
                // entry matches, the price text is left unchanged.
                String currency= userhash.get("currency");

                for (int i = 0; i < menu.getPrice().length(); i++) {
                    try {
                        JSONObject jsonObject= menu.getPrice().getJSONObject(i);
                        if (jsonObject.getString("currency").toLowerCase().equals(currency.toLowerCase())){
                            holder.textView_price.setText(jsonObject.getString("formatted"));
                            break;
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        }


        // Each bind builds a fresh features list and nested adapter. Turning off nested scrolling
        // lets the outer list handle scroll gestures.
        membershipFeaturesClasses= new ArrayList<>();
        adapter_membershipFeatures=new MembershipFeaturesAdapterV2(membershipFeaturesClasses, activity, new MembershipFeaturesAdapterV2.onClickJobByMonth() {
            @Override
            public void onClick(MembershipFeaturesClass menu) {
            }
        });

        holder.rv_item_features.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        holder.rv_item_features.setLayoutManager(mLayoutManager);
        holder.rv_item_features.setAdapter(adapter_membershipFeatures);

        // Every feature object must contain all of the listed keys with the right types. A missing
        // key throws a JSONException, which is rethrown as a RuntimeException and aborts the bind.
        for (int i = 0; i < menu.getFeatures().length(); i++) {
            try {
                JSONObject jsonObject= menu.getFeatures().getJSONObject(i);

                MembershipFeaturesClass menuList = new MembershipFeaturesClass(
                        jsonObject.getString("featureFlag"),
                        jsonObject.getString("featureCategory"),
                        jsonObject.getString("featureName"),
                        jsonObject.getString("featureDescription"),
                        jsonObject.getString("featureLimit"),
                        jsonObject.getBoolean("isFeatureEnabled"),
                        jsonObject.getBoolean("isFeatureListedInFeatureList"),
                        null
                );

                membershipFeaturesClasses.add(menuList);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        // The nested adapter was attached while its list was still empty, so it has to be told
        // that the list was filled.
        adapter_membershipFeatures.notifyDataSetChanged();

        // For the free tier, the title and price set earlier are overwritten with fixed text. A
        // free plan never shows the cancel section.
        if (menu.getFreeTier()){

            holder.textView_title.setText("Non-Member");
            holder.textView_price.setText("Free");

            holder.linear_cancel_plan.setVisibility(View.GONE);

            if (menu.getCurrentlySubscribed()){
                holder.linear_current.setVisibility(View.VISIBLE);
            }else {
                holder.linear_current.setVisibility(View.GONE);
            }

        }else {
            if (menu.getCurrentlySubscribed()){
                holder.linear_cancel_plan.setVisibility(View.VISIBLE);
                holder.linear_current.setVisibility(View.VISIBLE);

                // A pending cancellation keeps the cancel section visible but hides its button. It
                // also rewrites the valid-till text with a note, even when validate_date is empty.
                if (DashboardMembership.status_pending.equals("pending_cancellation")){
                    holder.linear_cancel_plan.setVisibility(View.VISIBLE);
                    holder.linear_cancel_plan_button.setVisibility(View.GONE);
                    holder.textView_valid_till.setText("Valid till "+ DashboardMembership.validate_date+" (Pending Cancellation)");
                }

            }else {
                holder.linear_cancel_plan.setVisibility(View.GONE);
                holder.linear_current.setVisibility(View.GONE);
            }
        }

        // The listener is attached on every card, but the button's section is only visible on a
        // paid plan that is currently subscribed.
        holder.linear_cancel_plan_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardMembership.cancelPlan();
            }
        });

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives each row its own type. A holder is then only
     * ever reused for the same position, which stops per-row state such as padding and valid-till
     * text from leaking onto other rows. The cost is that holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface onClickJobByMonth{
        void onClick(MembershipClass menu);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        LinearLayout linear_all,linear_select,linear_cancel_plan,linear_cancel_plan_button,linear_current;

        TextView textView_title,textView_price,textView_valid_till;

        RecyclerView rv_item_features;

        RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);

            linear_current=itemView.findViewById(R.id.linear_current);
            linear_cancel_plan_button=itemView.findViewById(R.id.linear_cancel_plan_button);

            linear_cancel_plan=itemView.findViewById(R.id.linear_cancel_plan);

            linear_all=itemView.findViewById(R.id.linear_all);
            linear_select=itemView.findViewById(R.id.linear_select);
            textView_title=itemView.findViewById(R.id.textView_title);
            textView_price=itemView.findViewById(R.id.textView_price);
            rv_item_features=itemView.findViewById(R.id.rv_item_features);
            radioButton=itemView.findViewById(R.id.radioButton);
            textView_valid_till=itemView.findViewById(R.id.textView_valid_till);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same guard as on the radio path: while the position is NO_POSITION, the tap
                    // is ignored so menuList.get is never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }
}
