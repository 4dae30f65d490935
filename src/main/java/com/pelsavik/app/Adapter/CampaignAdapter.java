/*
 * Lists donation organisations or nearby mosques. Each row has a name, a logo, an optional country
 * flag and a horizontal strip of its active campaigns. Binding a row reads the cached country
 * array to choose the flag. It then builds a new CampaignSubAdapter over a fresh list, attaches it
 * to the row's inner RecyclerView and fills that list from the row's active_campaigns JSON. A row
 * tap goes to this adapter's listener, while a campaign tap inside the strip opens
 * CampaignActivity directly. A JSONException raised while binding is rethrown as a
 * RuntimeException.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.CampaignActivity;
import com.pelsavik.app.Class.CampaignClass;
import com.pelsavik.app.Class.CampaignSubClass;
import com.pelsavik.app.Common.CacheDataTabarruDashboardV2;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.MyViewHolder> {

    private List<CampaignClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    /**
     * Reassigned on every bind, so it refers to the sub-adapter of the row bound most recently.
     */
    private CampaignSubAdapter adapter;
    /**
     * Like adapter, this is replaced on every bind with the list backing the strip of the row
     * bound most recently.
     */
    private List<CampaignSubClass> list;

    public CampaignAdapter(List<CampaignClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
    }

    /**
     * Replaces the displayed list, held by reference, and redraws all rows.
     */
    public void updateData( List<CampaignClass> menuList){
        this.menuList = menuList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign_tabarru, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final CampaignClass menu = menuList.get(position);

        FirebaseAnalytics.getInstance(activity);

        // Even positions get a light grey background. Odd positions get an eight-digit #AARRGGBB
        // colour, which parseColor reads with the first byte as alpha, so that tint is
        // translucent.
        if (position % 2 == 0) {
            holder.linear_all.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } else {
            holder.linear_all.setBackgroundColor(Color.parseColor("#1B4CD964"));
        }

        holder.textView_campaign_name.setText(menu.getOrgTitleOfficial());
        JSONArray active_campaigns = menu.getActive_campaigns();
        // Organisations show their total campaign count, such as "12 Campaign". Any other type
        // shows how many active campaigns it has, so three entries give "3 Mosque Nearby".
        if(menu.getType().equals("organisation"))
        holder.textView_total_campaign.setText(menu.getTotal_campaigns() + " Campaign");
        else
        holder.textView_total_campaign.setText(active_campaigns.length() + " Mosque Nearby");

        Glide.with(activity)
                .load(menuList.get(position).getLogoIcon())
                .into(holder.icon_campaign);



        CacheDataTabarruDashboardV2 session_cache = new CacheDataTabarruDashboardV2(activity);

        // With no cached country array the flag is hidden. Otherwise the flag of the first entry
        // whose country_id matches is loaded; if none matches, the view is left without an
        // image.
        Object cache_data_country = session_cache.getUserDetails().get("cache_array_country");

        if( cache_data_country != null) {
            holder.icon_country.setVisibility(View.VISIBLE);
            // Clearing first cancels any pending load and removes the image a recycled holder
            // still shows. A row with no matching country therefore does not keep another row's
            // flag.
            Glide.with(activity).clear(holder.icon_country);
            try {
                // The cached value is fetched again and parsed as a JSON array. Malformed JSON, or
                // an entry without country_id or flag_path, stops binding with a RuntimeException.
                JSONArray json_cache_data_country = new JSONArray(session_cache.getUserDetails().get("cache_array_country"));

                for ( int j=0; j < json_cache_data_country.length(); j++){

                    JSONObject cache_data_country_2 = json_cache_data_country.getJSONObject(j);

                    if(cache_data_country_2.getString("country_id").equals(menu.getCountry_id())) {
                        Glide.with(activity)
                                .load(cache_data_country_2.getString("flag_path"))
                                .into(holder.icon_country);
                        break;
                    }

                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }else {
            holder.icon_country.setVisibility(View.GONE);
        }


            // A new list is made on every bind. The sub-adapter created next keeps this same list,
            // so items added to it further down appear in the strip.
            list = new ArrayList<>();


        adapter = new CampaignSubAdapter(list, activity, new CampaignSubAdapter.onClickJobByMonth() {
            @Override
                public void onClick(CampaignSubClass csc) {

                    // The intent carries the outer row's organisation fields, captured from menu,
                    // together with the id of the tapped campaign.
                    Intent intent = new Intent(activity, CampaignActivity.class);

                    intent.putExtra("org_id", menu.getId());
                    intent.putExtra("org_name", menu.getOrgTitleOfficial());
                    intent.putExtra("org_image", menu.getLogoIcon());
                    intent.putExtra("org_type", menu.getType());
                    intent.putExtra("campaign_id", csc.getId());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }});

        // Each bind gives the inner RecyclerView a new horizontal layout manager and a new
        // adapter, replacing whatever the recycled holder had before.
        final LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        holder.sub_rv.setLayoutManager(manager);
        holder.sub_rv.setAdapter(adapter);

        for (int i = 0; i < active_campaigns.length(); i++) {

            try {
                JSONObject jsonObject = active_campaigns.getJSONObject(i);
                JSONArray donateOptions_array = new JSONArray();
                // Both branches leave donateOptions_array holding an array: a new empty one when
                // the key has no entries, otherwise the parsed array. A missing key throws.
                if(jsonObject.getJSONArray("donateOptions").length() == 0)
                    donateOptions_array = new JSONArray();
                else
                    donateOptions_array = jsonObject.getJSONArray("donateOptions");

                // Every field is read with getString, which throws if the key is absent, so one
                // incomplete campaign stops the whole bind.
                CampaignSubClass csc = new CampaignSubClass(jsonObject.getString("id"),
                        jsonObject.getString("orgID"),
                        jsonObject.getString("orgCode"),
                        jsonObject.getString("typeName"),
                        jsonObject.getString("description"),
                        jsonObject.getString("options"),
                        jsonObject.getString("optionsTitle"),
                        jsonObject.getString("optionsAmount"),
                        jsonObject.getString("isCampaign"),
                        jsonObject.getString("totalCampaign"),
                        jsonObject.getString("collectedCampaign"),
                        jsonObject.getString("mediaCampaignImages"),
                        jsonObject.getString("quantityItems"),
                        jsonObject.getString("productPrice"),
                        jsonObject.getString("productImage"),
                        jsonObject.getString("minAmount"),
                        jsonObject.getString("active"),
                        jsonObject.getString("campaignEnd"),
                        jsonObject.getString("commission"),
                        jsonObject.getString("bucket"),
                        jsonObject.getString("isHighlight"),
                        jsonObject.getString("bannerImage"),
                        jsonObject.getString("donate_amount"),
                        donateOptions_array
                );

                list.add(csc);

            } catch (JSONException e) {

                throw new RuntimeException(e);
            }
        }
        // The list was filled after setAdapter, so this notify is what makes the strip show the
        // parsed campaigns.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_campaign_name, textView_total_campaign;
        CircleImageView icon_campaign;
        RecyclerView sub_rv;
        LinearLayout linear_all;
        CircleImageView icon_country;

        public MyViewHolder(View view) {
            super(view);
            textView_campaign_name = view.findViewById(R.id.textView_campaign_name);
            textView_total_campaign = view.findViewById(R.id.textView_total_campaign);
            icon_campaign = view.findViewById(R.id.icon_campaign);
            sub_rv = view.findViewById(R.id.sub_rv);
            linear_all = view.findViewById(R.id.linear_all);
            icon_country = view.findViewById(R.id.icon_country);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // Row taps go to this listener. Taps on campaigns in the strip are handled by
                    // the sub-adapter listener set in onBindViewHolder.
                    mListener.onClick(menuList.get(pos));
                }
            });
        }
    }

    public interface onClickJobByMonth {
        void onClick(CampaignClass hba);
    }
}
