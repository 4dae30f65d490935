/*
 * Shows insurance products as a list of logo images and turns a tap on a logo into navigation.
 * Each bind reads the saved language through PreferenceLanguage and uses Glide to load the Malay
 * logo path when the language is "ms", or the default logo path otherwise. A tap first checks that
 * the item is active, then picks the next screen by the item's id, and shows a short toast when
 * nothing opens.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangMainActivity;
import com.pelsavik.app.Class.TakafulListClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import java.util.List;

public class TakafulListAdapter extends RecyclerView.Adapter<TakafulListAdapter.MyViewHolder> {

    Activity activity;
    private List<TakafulListClass> menuList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_takaful;

        public MyViewHolder(View view) {
            super(view);

            imageView_takaful = (ImageView) view.findViewById(R.id.imageView_takaful);
        }
    }

    public TakafulListAdapter(List<TakafulListClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public TakafulListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_takaful_list, parent, false);

        return new TakafulListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TakafulListAdapter.MyViewHolder holder, final int position) {

        final TakafulListClass menu = menuList.get(position);

        // A new PreferenceLanguage is read on every bind, so a language change applies to rows as
        // they are rebound.
        PreferenceLanguage preferencee = new PreferenceLanguage(activity);

        final String language = preferencee.getUserDetails().get("KEY_LANGUAGE");

        // Only "ms" picks getLogo_path_ms. "en" and every other value, such as "zh", load
        // getLogo_path, so the last two branches behave the same.
        if (language.equals("ms")) {
            Glide.with(activity).load(menu.getLogo_path_ms()).into(holder.imageView_takaful);
        } else if (language.equals("en")) {
            Glide.with(activity).load(menu.getLogo_path()).into(holder.imageView_takaful);
        } else {
            Glide.with(activity).load(menu.getLogo_path()).into(holder.imageView_takaful);
        }

        holder.imageView_takaful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigation happens only when getIs_active equals "1"; any other value shows
                // "Currently not available".
                if (menu.getIs_active().equals("1")) {

                    // Id "1" opens TakafulActivity, and id "2" opens TenangMainActivity with
                    // "insurans_id" set to the id, which is "2". Other ids, such as "3", show
                    // "Coming soon". Both launches slide the new screen in from the right.
                    if (menu.getId().equals("1")){
                        Intent intent = new Intent(activity, TakafulActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }else if (menu.getId().equals("2")){
                        Intent intent = new Intent(activity, TenangMainActivity.class);
                        intent.putExtra("insurans_id", menu.getId());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }else {
                        Toast.makeText(activity.getApplicationContext(), "Coming soon !!! ", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(activity,"Currently not available",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
