/*
 * Renders each ExploreItemsClass as a row with a Glide-loaded icon, its long title, its
 * description and an optional status badge. A row click first logs an analytics event chosen by
 * the title on screen. It then passes the item at the holder's current position to the listener
 * given at construction. The analytics instance is fetched once per view holder and kept by that
 * holder's click handler.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Class.ExploreItemsClass;
import com.pelsavik.app.Class.StoreSubCategoryClass;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExploreItemAdapter extends RecyclerView.Adapter<ExploreItemAdapter.MyViewHolder> {
    /**
     * This field holds the Activity passed to this instance's constructor.
     * onBindViewHolder uses it for Glide and for drawables.
     */
    public Activity activity;
    public static SeeAllSubCategoryAdapter storeCategoryAdapterSub;
    public static List<StoreSubCategoryClass> storeCategoryClassesSub;

    private List<ExploreItemsClass> menuList;
    private onClickJobByMonth mListener;


    public ExploreItemAdapter(List<ExploreItemsClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }


    @NonNull
    @Override
    public ExploreItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_explore, viewGroup, false);
        return new ExploreItemAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExploreItemAdapter.MyViewHolder myViewHolder, final int position) {
        final ExploreItemsClass menu = menuList.get(position);

        // Glide is tied to the stored Activity, so image loads follow that Activity's lifecycle.
        Glide.with(activity).load(menu.getImageUrl()).into(myViewHolder.imageView_icon);

        myViewHolder.textView_description.setText(menu.getDescription());
        // The title view gets the long title, not the short one, and that shown text is what the
        // click handler looks up in its event map.
        myViewHolder.textView_title.setText(menu.getLongTitle());

        // Values are compared with the exact string "true", so any other text counts as false.
        // "New" is checked first, so an item marked both new and coming soon shows the new icon.
        if (menu.getIsNew().equals("true")){
            Drawable drawable = activity.getResources().getDrawable( R.drawable.icon_new_dashboard);
            myViewHolder.imageView_icon_status.setBackground(drawable);
            myViewHolder.linear_new.setVisibility(View.VISIBLE);
        }else if (menu.getIsComingSoon().equals("true")){
            Drawable drawable = activity.getResources().getDrawable( R.drawable.icon_export_latest);
            myViewHolder.imageView_icon_status.setBackground(drawable);
            myViewHolder.linear_new.setVisibility(View.VISIBLE);
        }else {
            // Only the container is hidden. The icon keeps its last background, out of sight until
            // a later bind sets it again.
            myViewHolder.linear_new.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView_icon_status ;
        LinearLayout linear_new;
        TextView textView_title;
        TextView textView_description;
        ImageView imageView_icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // Taken from the row's context and captured by the click handler below, so every click
            // on this holder logs through one instance.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            new Bundle();

            imageView_icon_status = itemView.findViewById(R.id.imageView_icon_status);
            linear_new = itemView.findViewById(R.id.linear_new);
            textView_title = itemView.findViewById(R.id.textView_title);
            textView_description = itemView.findViewById(R.id.textView_description);
            imageView_icon = itemView.findViewById(R.id.imageView_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Maps the shown item title to its analytics event name
                    Map<String, String> mAppEvent = new HashMap<String, String>();
                    mAppEvent.put("A.I Hifz SmartCheck", "android_click_explore_ai_hifz_smartcheck");
                    mAppEvent.put("Al-Quran Playlist", "android_click_explore_al_quran_playlist");
                    mAppEvent.put("PelsaVikTV Collections", "android_click_explore_thenoortv_collections");
                    mAppEvent.put("Infinite Radio", "android_click_explore_infinite_radio");
                    mAppEvent.put("Zikr Morning & Evening", "android_click_matsurat");
                    mAppEvent.put("Hadith 40", "android_click_explore_hadith40");
                    mAppEvent.put("Khutbah Jumu\u2019ah", "android_click_explore_khutbah_jumuah");
                    mAppEvent.put("PelsaVik Kids", "android_click_explore_pelsavik_kids");
                    mAppEvent.put("Qiblah Compass", "android_click_explore_qiblah_compass");
                    mAppEvent.put("Favorites", "android_click_explore_favorites");
                    mAppEvent.put("Zakat", "android_click_explore_zakat");
                    mAppEvent.put("Tabarru' & Waqaf", "android_click_explore_tabarru");
                    mAppEvent.put("Global Sadaqah", "android_click_explore_global_sadaqah");
                    mAppEvent.put("Aqiqah / Qurban", "android_click_explore_aqiqah_qurban");
                    mAppEvent.put("Donations", "android_click_explore_donations");
                    mAppEvent.put("Takaful Protection", "android_click_explore_takaful_protection");
                    mAppEvent.put("Generic Takaful Plans", "android_click_explore_takaful_plans");
                    mAppEvent.put("Money Transfers", "android_click_explore_money_transfer");
                    mAppEvent.put("Will Writing & Faraid", "android_click_explore_will_faraid");
                    mAppEvent.put("PelsaVikGold", "android_click_explore_thenoorgold");
                    mAppEvent.put("NoorCommerce", "android_click_explore_noorcommerce");
                    mAppEvent.put("PelsaVik Membership", "android_click_explore_pelsavik_membership");
                    mAppEvent.put("Doa Harian", "android_click_hisnul_muslim");

                    // The lookup is an exact match on the shown text. A title of "Zakat" logs its
                    // mapped event, while "zakat" or "Zakat " finds no entry and logs nothing,
                    // though the click is still forwarded below.
                    String eventName = mAppEvent.get(textView_title.getText().toString());
                    if (eventName != null) {
                        Bundle bundle = new Bundle();
                        // The event carries an empty bundle, so only its name is recorded.
                        mFirebaseAnalytics.logEvent(eventName, bundle);
                    }

                    Log.d("MainActivity", "onClick: " + textView_title.getText());

                    // The logging above runs before this check, so an event can be recorded even
                    // for a click that is then dropped because the holder has no valid position.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onClick(menuList.get(position));
                }
            });

        }

    }
    public interface onClickJobByMonth{
        void onClick(ExploreItemsClass categories);
    }

}
