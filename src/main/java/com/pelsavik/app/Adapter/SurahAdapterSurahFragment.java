/*
 * Shows a filterable list of SurahClass rows. mData holds the full set and menuList the rows on
 * screen; both are the same list until the Filter replaces menuList with a new list of matches and
 * refreshes. Each bind picks the secondary name by the stored app language and compares the row id
 * with markedId(). Here markedId() reads SurahFragment.surah_id, and subclasses override it to
 * change which row is marked. Taps report the row from menuList, so positions follow the filter.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Class.SurahClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The surah picker list of the reader (SurahFragment): number, name, name in the app language with
 * the verse count and the Arabic name; the surah being read is marked. Filters rows by name.
 */
public class SurahAdapterSurahFragment extends RecyclerView.Adapter<SurahAdapterSurahFragment.MyViewHolder> implements Filterable {
    /**
     * The full, unfiltered rows. Filtering always searches these, so clearing the query brings
     * every row back.
     */
    private List<SurahClass> mData;
    /**
     * The rows on screen, which positions refer to. publishResults replaces this list rather than
     * editing it.
     */
    private List<SurahClass> menuList;
    private onClickJobByMonth mListener;
    Activity activity;
    RecyclerView mRecyclerList;

    public SurahAdapterSurahFragment(RecyclerView recyclerList, List<SurahClass> myDataset, Activity act, onClickJobByMonth listener) {
        mRecyclerList = recyclerList;
        mData = myDataset;
        this.menuList = myDataset;
        this.activity = act;
        mListener = listener;
    }

    /** The id of the surah marked in the list, or null for none. */
    protected String markedId() {
        // Read on every bind, so a change to the static field shows only after the list is
        // rebound.
        return SurahFragment.surah_id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_surah_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SurahClass menuClass = menuList.get(position);
        holder.textView_count.setText(menuClass.getNumber());
        holder.textView_nama_surah.setText(menuClass.getName());
        // The language is read from preferences on each bind. An unknown or missing code keeps the
        // English name.
        String language = new PreferenceLanguage(activity).getUserDetails().get("KEY_LANGUAGE");
        String name = menuClass.getEnglishName();
        if ("ms".equals(language)) name = menuClass.getMalay();
        if ("id".equals(language)) name = menuClass.getIndonesia();
        if ("ta".equals(language)) name = menuClass.getTamil();
        if ("tk".equals(language)) name = menuClass.getTurkiName();
        if ("zh".equals(language)) name = menuClass.getChina();
        if ("ar".equals(language)) {
            // In Arabic the verse count comes first, then the Arabic name, since no translated
            // name is needed; for example " (7) " followed by the Arabic name.
            holder.textView_nama_samaran.setText(" (" + menuClass.getTotalVerses() + ") " + menuClass.getArabicName());
        } else {
            // For example, "The Opening (7)" when the English name is used.
            holder.textView_nama_samaran.setText(name + " (" + menuClass.getTotalVerses() + ")");
        }
        holder.textView_surah_arab.setText(menuClass.getArabicName());
        // equals(null) is false, so a null markedId marks no row. getId must not be null.
        boolean marked = menuClass.getId().equals(markedId());
        holder.linear_selected_surah.setVisibility(marked ? View.VISIBLE : View.INVISIBLE);
        // The play icon is hidden on every row.
        holder.imageView_play.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public interface onClickJobByMonth {
        void onClick(SurahClass myJobClass);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_nama_surah, textView_count, textView_nama_samaran, textView_surah_arab;
        ImageView imageView_play;
        LinearLayout linear_selected_surah;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView_nama_surah = itemView.findViewById(R.id.textView_nama_surah);
            textView_count = itemView.findViewById(R.id.textView_count);
            textView_nama_samaran = itemView.findViewById(R.id.textView_nama_samaran);
            textView_surah_arab = itemView.findViewById(R.id.textView_surah_arab);
            imageView_play = itemView.findViewById(R.id.imageView_play);
            linear_selected_surah = itemView.findViewById(R.id.linear_selected_surah);
            // Each new holder loads the four typefaces from assets again; a missing font file
            // throws when the holder is created.
            textView_nama_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf"));
            textView_nama_samaran.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));
            textView_surah_arab.setTypeface(Typeface.createFromAsset(activity.getAssets(), "_PDMS_Saleem_QuranFont.ttf"));
            textView_count.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf"));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 is RecyclerView.NO_POSITION.
                    if (getAdapterPosition() != -1) {
                        // Reads from menuList, so a position in the filtered list maps to the
                        // right surah.
                        mListener.onClick(menuList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public Filter getFilter() {
        return new Filter() {
            // Runs on the Filter's worker thread. It builds a new list from mData and never
            // touches menuList there.
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SurahClass> filteredList = new ArrayList<>();
                for (SurahClass row : mData) {
                    // An empty query keeps every row. Otherwise a row matches when its name
                    // contains the query, ignoring case, or its number equals the query exactly.
                    // So "al" matches names containing "Al", while "2" matches the row numbered 2
                    // but not 12 by number.
                    if (charString.isEmpty() || row.getName().toLowerCase().contains(charString.toLowerCase())
                            || row.getNumber().equals(charString)) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. The shown list is swapped for the matches and every
                // visible row is rebound.
                menuList = (List<SurahClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
