/*
 * Shows each campaign organisation as a compact row with only its logo and, when the cached
 * country list has a matching entry, its country flag. Taps pass the organisation to the listener.
 * The flag is chosen from the same cached country array that CampaignAdapter reads, but here the
 * flag view stays hidden unless a match is found.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.CampaignClass;
import com.pelsavik.app.Class.CampaignSubClass;
import com.pelsavik.app.Common.CacheDataTabarruDashboardV2;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignAdapterSingle extends RecyclerView.Adapter<CampaignAdapterSingle.MyViewHolder> {

    /**
     * Held by reference; binding and clicks index into this list by position.
     */
    private List<CampaignClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    private CampaignSubAdapter adapter;
    private List<CampaignSubClass> list;
    public CampaignAdapterSingle(List<CampaignClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign_tabarru_single, parent, false));
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        CampaignClass cc = menuList.get(position);


        Glide.with(activity)
                .load(cc.getLogoIcon())
                .into(holder.icon_campaign);


        // A cache wrapper is created on every bind. Its getUserDetails map supplies the
        // "cache_array_country" JSON string.
        CacheDataTabarruDashboardV2 session_cache = new CacheDataTabarruDashboardV2(activity);

        Object cache_data_country = session_cache.getUserDetails().get("cache_array_country");

        // Both branches set the flag view GONE. It is shown again, with the Glide load below,
        // when a cached country_id matches the campaign's.
        if( cache_data_country != null) {
            holder.icon_country.setVisibility(View.GONE);
            try {
                // The cached string is parsed as a JSON array. Malformed JSON, or an entry lacking
                // country_id or flag_path, stops binding with a RuntimeException.
                JSONArray json_cache_data_country = new JSONArray(session_cache.getUserDetails().get("cache_array_country"));

                for ( int j=0; j < json_cache_data_country.length(); j++){

                    JSONObject cache_data_country_2 = json_cache_data_country.getJSONObject(j);

                    // The first matching entry wins. The break ends the scan, so later entries
                    // with the same country_id are ignored. For example, with entries for ids "1",
                    // "2" and "2", a campaign with id "2" loads the flag of the second entry.
                    if(cache_data_country_2.getString("country_id").equals(cc.getCountry_id())) {
                        holder.icon_country.setVisibility(View.VISIBLE);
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
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon_campaign;
        RecyclerView sub_rv;
        LinearLayout linear_all;
        TextView textView_campaign_name, textView_total_campaign;
        CircleImageView icon_country;

        /**
         * Only the logo and flag views are looked up here. The other view fields of this holder
         * keep their default null.
         */
        public MyViewHolder(View view) {
            super(view);
            icon_campaign = view.findViewById(R.id.icon_campaign);
            icon_country = view.findViewById(R.id.icon_country);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is checked against NO_POSITION before indexing, because it is
                    // unset while a row is being removed or laid out.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(pos));
                }
            });
        }
    }

    /**
     * Callback for row taps; it receives the organisation at the tapped position.
     */
    public interface onClickJobByMonth {
        void onClick(CampaignClass hba);
    }

}
