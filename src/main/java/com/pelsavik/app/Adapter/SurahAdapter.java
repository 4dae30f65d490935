/*
 * Shows surahs in a RecyclerView: each row has a number, a name, a localized name with its verse
 * count and an Arabic name, plus a play marker and icon driven by static playback fields on
 * AlquranFragment. Two lists are kept: mData, the full list, and menuList, the shown rows, which
 * the name filter replaces. Binding reads the shared fields to decide which row carries the
 * marker. A row click first hands its item to the listener, then updates the marker on laid-out
 * rows and writes back current_play_position and which_current_play. shownIndexOfSelected links
 * the two lists by turning the saved full-list index into a shown position.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Class.SurahClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions that RecyclerView passes to this adapter index menuList, not mData; getItemCount and
 * onBindViewHolder both use menuList.
 */
public class SurahAdapter extends RecyclerView.Adapter<SurahAdapter.MyViewHolder> implements Filterable {
    private List<SurahClass> mData;
    /**
     * Starts as the same list object passed to the constructor, so it is identical to mData until
     * a filter result replaces it with a new list.
     */
    private List<SurahClass> menuList;
    /**
     * Starts at -1 and is only read and written through getCurrentPosition and setCurrentPosition.
     */
    private int currentPosition = -1;
    /**
     * Last list built by performFiltering, which also returns it as the filter result.
     */
    private List<SurahClass> mDataListFiltered;
    private onClickJobByMonth mListener;
    Activity activity;
    /**
     * Lets the click handler reach the view holders of other rows, such as the row that was
     * playing before.
     */
    private RecyclerView mRecyclerList;


    /**
     * The dataset is kept by reference in both mData and menuList, not copied.
     */
    public SurahAdapter(RecyclerView recyclerList,List<SurahClass> myDataset,Activity act,onClickJobByMonth listener) {
        mRecyclerList = recyclerList;
        mData = myDataset;
        this.menuList = myDataset;
        this.activity=act;
        mListener=listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_surah_layout, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;

    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Returns the shown position of the surah saved in which_current_play, a full-list index.
     * Example: which_current_play is 5 and a filter shows mData[5] as its second row, so the
     * result is 1; if the filter hides it, indexOf gives -1. When the saved index is out of range,
     * such as -1, it falls back to current_play_position.
     */
    private int shownIndexOfSelected() {
        if (AlquranFragment.which_current_play < 0 || AlquranFragment.which_current_play >= mData.size()) {
            return AlquranFragment.current_play_position;
        }
        return menuList.indexOf(mData.get(AlquranFragment.which_current_play));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position indexes the filtered menuList, so after a search row 0 can be any surah.
        SurahClass menuClass = menuList.get(position);
        holder.textView_count.setText(menuClass.getNumber());
        holder.textView_nama_surah.setText(menuClass.getName());

        // The language preference is read again for every bound row.
        PreferenceLanguage sessionManager = new PreferenceLanguage(activity);

        // The language codes differ, so at most one of these branches sets the localized line; for
        // any other code this method leaves that line's text unchanged.
        if (sessionManager.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {

            holder.textView_nama_samaran.setText(menuClass.getMalay()+" ("+menuClass.getTotalVerses()+")");
        }
        if (sessionManager.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            holder.textView_nama_samaran.setText(menuClass.getEnglishName()+" ("+menuClass.getTotalVerses()+")");
        }


        // For Arabic the verse count comes before the name, not after it.
        if (sessionManager.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            holder.textView_nama_samaran.setText(" ("+menuClass.getTotalVerses()+") "+menuClass.getArabicName());
        }

        if (sessionManager.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            holder.textView_nama_samaran.setText(menuClass.getIndonesia()+" ("+menuClass.getTotalVerses()+")");
        }

        if (sessionManager.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            holder.textView_nama_samaran.setText(menuClass.getTamil()+" ("+menuClass.getTotalVerses()+")");
        }

        if (sessionManager.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            holder.textView_nama_samaran.setText(menuClass.getTurkiName()+" ("+menuClass.getTotalVerses()+")");
        }
        if (sessionManager.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            holder.textView_nama_samaran.setText(menuClass.getChina()+" ("+menuClass.getTotalVerses()+")");
        }


        holder.textView_surah_arab.setText(menuClass.getArabicName());

        // -1 in current_play_position means nothing is selected, so every row hides the icon and
        // marker.
        if (AlquranFragment.current_play_position==-1){
            holder.imageView_play.setVisibility(View.INVISIBLE);
            holder.linear_selected_surah.setVisibility(View.INVISIBLE);
        }else {
            // The playing row is matched by name, not by position, so the marker stays with the
            // surah when filtering moves it to another row.
            if (AlquranFragment.current_play_surah_string.equals(menuClass.getName())){

                // Status "2" shows the play icon; "1", "3" and "4" show pause. Any other status
                // leaves the holder's last drawable but still makes the icon visible.
                if (AlquranFragment.status_play_surah.equals("1")){
                    Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                    holder.imageView_play.setImageDrawable(drawable);
                }else if (AlquranFragment.status_play_surah.equals("2")){
                    Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_play);
                    holder.imageView_play.setImageDrawable(drawable);
                }else if (AlquranFragment.status_play_surah.equals("3")){
                    Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                    holder.imageView_play.setImageDrawable(drawable);
                }else if (AlquranFragment.status_play_surah.equals("4")){
                    Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                    holder.imageView_play.setImageDrawable(drawable);
                }

                holder.imageView_play.setVisibility(View.VISIBLE);
                holder.linear_selected_surah.setVisibility(View.VISIBLE);
            }else {
                holder.linear_selected_surah.setVisibility(View.INVISIBLE);
                holder.imageView_play.setVisibility(View.INVISIBLE);
            }

        }

    }
    @Override
    public int getItemCount() {
        return menuList.size();
    }
    /**
     * Called with the clicked row's item before the click handler updates any row views.
     */
    public interface onClickJobByMonth {
        void onClick(SurahClass myJobClass);
    }

    /**
     * An inner, non-static class, so its click handler can use the adapter's activity, listener,
     * lists and RecyclerView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_nama_surah;
        public TextView textView_count;
        public  TextView textView_nama_samaran;
        public  TextView textView_surah_arab;
        ImageView imageView_play;
        LinearLayout linear_selected_surah;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.textView_nama_surah = (TextView) itemView.findViewById(R.id.textView_nama_surah);
            this.textView_count = (TextView) itemView.findViewById(R.id.textView_count);
            this.textView_nama_samaran = (TextView) itemView.findViewById(R.id.textView_nama_samaran);
            this.textView_surah_arab = (TextView) itemView.findViewById(R.id.textView_surah_arab);
            this.imageView_play = (ImageView) itemView.findViewById(R.id.imageView_play);
            this.linear_selected_surah = (LinearLayout) itemView.findViewById(R.id.linear_selected_surah);

            // Every new holder loads these faces from the app assets; the surah name and the count
            // share one font file.
            textView_nama_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(),"Avenir-Black-03.ttf"));
            textView_nama_samaran.setTypeface(Typeface.createFromAsset(activity.getAssets(),"Avenir-Book-01.ttf"));
            textView_surah_arab.setTypeface(Typeface.createFromAsset(activity.getAssets(),"_PDMS_Saleem_QuranFont.ttf"));
            textView_count.setTypeface(Typeface.createFromAsset(activity.getAssets(),"Avenir-Black-03.ttf"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition returns -1 while the adapter's data is changing. In that
                    // case the click is ignored.
                    if (getAdapterPosition() != -1) {
                        // The listener runs before the branches below read AlquranFragment's
                        // static state, so any change it makes to that state is what they act on.
                        mListener.onClick(menuList.get(getAdapterPosition()));
                    } else {
                        return;
                    }

                    // Found before current_play_position is overwritten below, so it still points
                    // at the row that was marked before this click.
                    int shownPlay = shownIndexOfSelected();
                //SCENARIO 1 --> CLICK DIFFERENT SURAH TERUS PLAY
                    if (getAdapterPosition()!=shownPlay&&AlquranFragment.current_play_position!=-1){
                        // findViewHolderForAdapterPosition returns null when the row is scrolled
                        // off or not laid out. The previously playing row's shown index is found
                        // from the full-list index saved in which_current_play.
                        if (shownPlay!=-1&&mRecyclerList.findViewHolderForAdapterPosition(shownPlay)!=null){
                            // Only a laid-out previous row is updated here; a row off screen is
                            // left for onBindViewHolder to redraw.
                            View currentView = mRecyclerList.findViewHolderForAdapterPosition(shownPlay).itemView;
                            ImageView imageView_play = (ImageView) currentView.findViewById(R.id.imageView_play);
                            LinearLayout linear_selected_surah = (LinearLayout) currentView.findViewById(R.id.linear_selected_surah);

                            imageView_play.setVisibility(View.INVISIBLE);
                            linear_selected_surah.setVisibility(View.INVISIBLE);
                        }

                        // The clicked row always gets the pause icon and the marker in this
                        // branch, whatever status_play_surah holds.
                        View currentView = mRecyclerList.findViewHolderForAdapterPosition(getAdapterPosition()).itemView;
                        ImageView imageView_play = (ImageView) currentView.findViewById(R.id.imageView_play);
                        LinearLayout linear_selected_surah = (LinearLayout) currentView.findViewById(R.id.linear_selected_surah);

                        Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(drawable);
                        imageView_play.setVisibility(View.VISIBLE);
                       linear_selected_surah.setVisibility(View.VISIBLE);
                        // Stores a menuList position, which differs from the mData index once a
                        // filter is active; which_current_play, set at the end, keeps the
                        // full-list index.
                        AlquranFragment.current_play_position=getAdapterPosition();

                    } else {
                        // Reached when the clicked row is the one already marked, or when nothing
                        // is marked yet; the action then depends on status_play_surah.
                        if (AlquranFragment.status_play_surah.equals("0")){
                            AlquranFragment.current_play_position=getAdapterPosition();
                            View currentView = mRecyclerList.findViewHolderForAdapterPosition(AlquranFragment.current_play_position).itemView;
                            ImageView imageView_play = (ImageView) currentView.findViewById(R.id.imageView_play);
                            LinearLayout linear_selected_surah = (LinearLayout) currentView.findViewById(R.id.linear_selected_surah);

                            Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                            imageView_play.setImageDrawable(drawable);
                            imageView_play.setVisibility(View.VISIBLE);
                            linear_selected_surah.setVisibility(View.VISIBLE);

                        }else if (AlquranFragment.status_play_surah.equals("1")){

                            // Status "1": only the surah whose id equals copy_id_surah switches to
                            // the play icon; another row gets no view change. This check uses the
                            // id, while binding compares names.
                            if (menuList.get(getAdapterPosition()).getId().equals(AlquranFragment.copy_id_surah)){
                                AlquranFragment.current_play_position=getAdapterPosition();
                                View view_current = mRecyclerList.findViewHolderForAdapterPosition(AlquranFragment.current_play_position).itemView;
                                LinearLayout linear_selected_surah = (LinearLayout) view_current.findViewById(R.id.linear_selected_surah);

                                ImageView imageView_play = (ImageView) view_current.findViewById(R.id.imageView_play);
                                Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_play);
                                imageView_play.setImageDrawable(drawable);
                                imageView_play.setVisibility(View.VISIBLE);
                                linear_selected_surah.setVisibility(View.VISIBLE);
                            }

                        }else if (AlquranFragment.status_play_surah.equals("2")){

                            // Status "2": the matching surah switches back to the pause icon, as
                            // onBindViewHolder shows for status "1".
                            if (menuList.get(getAdapterPosition()).getId().equals(AlquranFragment.copy_id_surah)){
                                AlquranFragment.current_play_position=getAdapterPosition();
                                View view_current = mRecyclerList.findViewHolderForAdapterPosition(AlquranFragment.current_play_position).itemView;
                                LinearLayout linear_selected_surah = (LinearLayout) view_current.findViewById(R.id.linear_selected_surah);

                                ImageView imageView_play = (ImageView) view_current.findViewById(R.id.imageView_play);
                                Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                                imageView_play.setImageDrawable(drawable);
                                imageView_play.setVisibility(View.VISIBLE);
                                linear_selected_surah.setVisibility(View.VISIBLE);

                                // The countdown timer is started again only if one exists; a null
                                // timer is skipped.
                                if (AlquranFragment.yourCountDownTimer!=null){
                                    AlquranFragment.yourCountDownTimer.start();
                                }

                            }

                        }else if (AlquranFragment.status_play_surah.equals("3")){
                            // Statuses "3" and "4" act like "0": they select the clicked row and
                            // show pause, with no id check.
                            AlquranFragment.current_play_position=getAdapterPosition();
                            View currentView = mRecyclerList.findViewHolderForAdapterPosition(AlquranFragment.current_play_position).itemView;
                            ImageView imageView_play = (ImageView) currentView.findViewById(R.id.imageView_play);
                            LinearLayout linear_selected_surah = (LinearLayout) currentView.findViewById(R.id.linear_selected_surah);

                            Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                            imageView_play.setImageDrawable(drawable);
                            imageView_play.setVisibility(View.VISIBLE);
                            linear_selected_surah.setVisibility(View.VISIBLE);
                        }else if (AlquranFragment.status_play_surah.equals("4")){
                            AlquranFragment.current_play_position=getAdapterPosition();
                            View currentView = mRecyclerList.findViewHolderForAdapterPosition(AlquranFragment.current_play_position).itemView;
                            ImageView imageView_play = (ImageView) currentView.findViewById(R.id.imageView_play);
                            LinearLayout linear_selected_surah = (LinearLayout) currentView.findViewById(R.id.linear_selected_surah);

                            Drawable drawable=activity.getResources().getDrawable(R.drawable.icon_small_pause);
                            imageView_play.setImageDrawable(drawable);
                            imageView_play.setVisibility(View.VISIBLE);
                            linear_selected_surah.setVisibility(View.VISIBLE);
                        }

                    }

                    // Maps the clicked row, whose position is in the filtered menuList, back to
                    // its index in the full mData by name. The click handler maps that index to
                    // the shown list to find the previously playing row. If two surahs
                    // share a name, the last match wins.
                    for (int i = 0; i < mData.size(); i++) {
                         // If no name in mData matches, which_current_play keeps the value it had
                         // before this click.
                         if (menuList.get(getAdapterPosition()).getName().equals(mData.get(i).getName())){
                            AlquranFragment.which_current_play=i;
                         }
                    }

                }
            });

        }
    }

    /**
     * Builds a new Filter on each call; every instance reads mData and writes menuList and
     * mDataListFiltered.
     */
    public Filter getFilter() {
        return new Filter() {
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // An empty query copies all of mData into a fresh list, so after clearing a search
                // menuList holds the same items as mData but is a different list object.
                if (charString.isEmpty()) {
                    List<SurahClass> filteredList = new ArrayList<>();
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {
                    List<SurahClass> filteredList = new ArrayList<>();
                    for (SurahClass row : mData) {
                        // Case-insensitive substring match on the name only. Example: query "FAT"
                        // becomes "fat", which is found in "Al-Fatihah", so that row is kept.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    mDataListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                menuList = (ArrayList<SurahClass>) filterResults.values;
                // The whole shown list can change at once, so every row is rebound rather than
                // notified one by one.
                notifyDataSetChanged();
            }
        };
    }



}
