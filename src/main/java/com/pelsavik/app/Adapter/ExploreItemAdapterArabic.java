/*
 * Renders the nested item rows inside each category of ExploreAdapterArabic using the Arabic row
 * layout. Each row shows a Glide-loaded icon, the long title, the description and an optional
 * status badge. A click passes the item at the holder's current position to the listener given at
 * construction, which ExploreAdapterArabic supplies.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.ExploreItemsClass;
import com.pelsavik.app.Class.StoreSubCategoryClass;
import com.pelsavik.app.R;

import java.util.List;

public class ExploreItemAdapterArabic extends RecyclerView.Adapter<ExploreItemAdapterArabic.MyViewHolder> {
    /**
     * The Activity passed to this adapter, used for Glide and drawables.
     */
    public Activity activity;
    public static SeeAllSubCategoryAdapter storeCategoryAdapterSub;
    public static List<StoreSubCategoryClass> storeCategoryClassesSub;

    /**
     * The caller's list object is kept as passed, so items the caller adds afterwards appear once
     * it notifies this adapter; ExploreAdapterArabic fills the list this way after attaching the
     * adapter.
     */
    private List<ExploreItemsClass> menuList;
    private onClickJobByMonth mListener;


    public ExploreItemAdapterArabic(List<ExploreItemsClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }


    @NonNull
    @Override
    public ExploreItemAdapterArabic.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_explore_arabic, viewGroup, false);
        return new ExploreItemAdapterArabic.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExploreItemAdapterArabic.MyViewHolder myViewHolder, final int position) {
        final ExploreItemsClass menu = menuList.get(position);

        Glide.with(activity).load(menu.getImageUrl()).into(myViewHolder.imageView_icon);

        myViewHolder.textView_description.setText(menu.getDescription());
        myViewHolder.textView_title.setText(menu.getLongTitle());

        // Only the exact string "true" counts. "New" is tested first, so an item flagged both new
        // and coming soon shows the new icon.
        if (menu.getIsNew().equals("true")){
            Drawable drawable = activity.getResources().getDrawable( R.drawable.icon_new_dashboard);
            myViewHolder.imageView_icon_status.setBackground(drawable);
            myViewHolder.linear_new.setVisibility(View.VISIBLE);
        }else if (menu.getIsComingSoon().equals("true")){
            Drawable drawable = activity.getResources().getDrawable( R.drawable.icon_export_latest);
            myViewHolder.imageView_icon_status.setBackground(drawable);
            myViewHolder.linear_new.setVisibility(View.VISIBLE);
        }else {
            // Hiding the container is enough; the icon's old background stays unseen until a later
            // bind replaces it.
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
            imageView_icon_status = itemView.findViewById(R.id.imageView_icon_status);
            linear_new = itemView.findViewById(R.id.linear_new);
            textView_title = itemView.findViewById(R.id.textView_title);
            textView_description = itemView.findViewById(R.id.textView_description);
            imageView_icon = itemView.findViewById(R.id.imageView_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder without a valid adapter position, such as one being removed,
                    // ignores the click rather than reading index -1.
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
