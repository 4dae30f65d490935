/*
 * Shows a searchable list of HisnulMuslimClass items, each as a name and an image that Picasso
 * loads from the item's content URL. The list passed to the constructor serves two roles: it is
 * the search source (mData) and, until a search runs, the displayed list (menuList). The Filter
 * builds a new list from mData and swaps it into menuList. A tap logs an analytics event carrying
 * the row's shown name, then passes the tapped item from the displayed list to the
 * onClickJobByMonth listener.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.HisnulMuslimClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class ListingHisnulMuslimAdapter extends RecyclerView.Adapter<ListingHisnulMuslimAdapter.MyViewHolder> implements Filterable {

    private RecyclerView mRecyclerList;
    /**
     * Unfiltered source list. Every search scans this list, so a new query never narrows an
     * already filtered result; it starts again from the full set.
     */
    private List<HisnulMuslimClass> mData;
    private List<HisnulMuslimClass> mDataListFiltered;
    /**
     * List that binding, item counting and clicks all index into. Each published filter result
     * replaces it.
     */
    private List<HisnulMuslimClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    private int currentPosition = RecyclerView.NO_POSITION;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * mData and menuList get the same list reference, not a copy. Changes the caller makes to that
     * list show in both until a filter publishes a separate menuList.
     */
    public ListingHisnulMuslimAdapter(RecyclerView recyclerView, List<HisnulMuslimClass> model, Activity activity, onClickJobByMonth onClickJobByMonth) {
        this.mRecyclerList = recyclerView;
        this.mData = model;
        this.menuList = model;
        this.activity = activity;
        this.mListener = onClickJobByMonth;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_listing_hisnul_muslim, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // Index i refers to menuList, so after a search it points into the filtered list rather
        // than mData.
        final HisnulMuslimClass hisnulMuslimClass = menuList.get(i);
        myViewHolder.textView_name.setText(hisnulMuslimClass.getName());
        Picasso.get().load(hisnulMuslimClass.getContentUrl()).into(myViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_main;
        public TextView textView_name;
        public TextView textView_count;
        ImageView imageView;

        public MyViewHolder(@NonNull View v) {
            super(v);
            // Assigns the adapter-wide analytics field each time a holder is created. Every
            // holder's click handler therefore uses the same instance returned by getInstance.
            firebaseAnalytics = FirebaseAnalytics.getInstance(v.getContext());
            textView_name = v.findViewById(R.id.textView_name);
            imageView = v.findViewById(R.id.imageView);
            linear_main = v.findViewById(R.id.linear_main);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or the adapter is mid-update. In that case the tap is ignored instead of
                    // indexing menuList with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Bundle bundle = new Bundle();
                    Log.d("MainActivity", "onClick: " + textView_name.getText());
                    // The event carries the text currently shown in the row, which is the name set
                    // in onBindViewHolder.
                    bundle.putString("name", String.valueOf(textView_name.getText()));
                    firebaseAnalytics.logEvent("android_click_dua_category", bundle);
                    // The position resolves into menuList, so after a search the listener receives
                    // the item from the filtered list.
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

            // The background is set once per holder rather than on each bind, because it does not
            // depend on the item.
            Drawable bg = activity.getResources().getDrawable(R.drawable.custom_bg_dua_1);
            linear_main.setBackground(bg);
        }


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query yields a fresh copy of all of mData. Any other query keeps items
                // whose lowercased name contains the lowercased query; for example, "LEE" keeps
                // "Sleep" and drops "Travel".
                String charString = charSequence.toString();

                List<HisnulMuslimClass> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {
                    for (HisnulMuslimClass agentListClass : mData) {
                        if (agentListClass.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agentListClass);
                        }
                    }
                    mDataListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The result is always a new ArrayList, which is the type publishResults casts it
                // to.
                filterResults.values = mDataListFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Replacing menuList and then calling notifyDataSetChanged
                // rebinds every row from the new list.
                menuList = (ArrayList<HisnulMuslimClass>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Callback that receives the tapped item from the displayed list.
     */
    public interface onClickJobByMonth {
        void onClick(HisnulMuslimClass person);
    }

}
