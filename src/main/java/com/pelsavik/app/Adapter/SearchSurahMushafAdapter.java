/*
 * Lists surahs (SurahMushafClass) with their number, name, Arabic name and a second name in the
 * stored translation language, followed by the verse count. The built-in Filter matches surah
 * names case-insensitively against mData. publishResults swaps the shown menuList and redraws. The
 * constructor seeds both lists with the same reference. Taps look up the tapped row in the
 * currently shown menuList, so a position always refers to the filtered view. currentPosition is
 * kept for callers through its getter and setter.
 */
package com.pelsavik.app.Adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.SurahMushafClass;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchSurahMushafAdapter extends RecyclerView.Adapter<SearchSurahMushafAdapter.MyViewHolder> implements Filterable {

    /**
     * The rows on screen; each published filter result replaces it.
     */
    private List<SurahMushafClass> menuList;
    /**
     * The full surah list that every filter pass scans.
     */
    private List<SurahMushafClass> mData;
    private List<SurahMushafClass> mDataListFiltered;
    Activity activity;
    private onClickJobByMonth mListener;
    /**
     * Stays -1 until a caller sets a position.
     */
    private int currentPosition = -1;
    private RecyclerView mRecyclerList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_nama_surah, textView_count, textView_nama_samaran,textView_surah_arab;
        ImageView imageView_play;
        LinearLayout linear_selected_surah;

        public MyViewHolder(View view) {
            super(view);
            textView_nama_surah = (TextView) view.findViewById(R.id.textView_nama_surah);
            textView_count = (TextView) view.findViewById(R.id.textView_count);
            textView_nama_samaran = (TextView) view.findViewById(R.id.textView_nama_samaran);
            textView_surah_arab = (TextView) view.findViewById(R.id.textView_surah_arab);
            linear_selected_surah = (LinearLayout) view.findViewById(R.id.linear_selected_surah);

            // Four typefaces are loaded from assets once per holder: the black face for the name
            // and number, the book face for the second name, and the Quran font for the Arabic
            // name.
            textView_nama_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf"));
            textView_nama_samaran.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));
            textView_surah_arab.setTypeface(Typeface.createFromAsset(activity.getAssets(), "_PDMS_Saleem_QuranFont.ttf"));
            textView_count.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf"));


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops taps that arrive while the holder has no adapter position, which
                    // avoids calling get(-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                //* Creating instance of temp ArrayListDataList for storing filtered data
                List<SurahMushafClass> filteredList = new ArrayList<>();

                // An empty query restores every surah as a new list copied from mData.
                if (charString.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {

                    //* Looping through all elements, matching on surah name (case-insensitive)
                    for (SurahMushafClass row : mData) {

                        // For example, the query "baq" matches "Al-Baqarah" because both sides are
                        // lowercased first.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            //* Adding filtered data to buffered arraylist object
                            filteredList.add(row);
                        }
                    }
                    //* Replacing mDataListFiltered with buffered filtered Array data
                    mDataListFiltered = filteredList;
                }

                //* Filtering Data
                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is valid because performFiltering always hands back an ArrayList.
                menuList = (ArrayList<SurahMushafClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface onClickJobByMonth {
        void onClick(SurahMushafClass job);
    }

    public SearchSurahMushafAdapter(RecyclerView mRecyclerList, List<SurahMushafClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.mRecyclerList = mRecyclerList;
        this.menuList = menuList;
        this.mData = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_surah_layout_surah_fragment, parent, false);
        return new MyViewHolder(menuItem);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SurahMushafClass model = menuList.get(position);
        holder.textView_count.setText(model.getNumber());
        holder.textView_nama_surah.setText(model.getName());
        // The translation preferences are read on every bind; the "code" entry selects which
        // localized name is shown.
        final PreferenceManagerTranslation sessionTranslate = new PreferenceManagerTranslation(activity);
        // These are separate ifs rather than else-ifs, but only the one equal to the stored code
        // fires. With "ar", the count comes first, e.g. " (286) " followed by the Arabic name. Any
        // other code sets nothing, so a recycled row keeps its previous text here.
        if (sessionTranslate.getUserDetails().get("code").equals("ms")) {
            holder.textView_nama_samaran.setText(model.getMalay() + " (" + model.getTotalVerses() + ")");
        } if (sessionTranslate.getUserDetails().get("code").equals("en")) {
            holder.textView_nama_samaran.setText(model.getEnglishName() + " (" + model.getTotalVerses() + ")");
        } if (sessionTranslate.getUserDetails().get("code").equals("ar")) {
            holder.textView_nama_samaran.setText(" (" + model.getTotalVerses() + ") " + model.getArabicName());
        } if (sessionTranslate.getUserDetails().get("code").equals("id")) {
            holder.textView_nama_samaran.setText(model.getIndonesia() + " (" + model.getTotalVerses() + ")");
        } if (sessionTranslate.getUserDetails().get("code").equals("ta")) {
            holder.textView_nama_samaran.setText(model.getTamil() + " (" + model.getTotalVerses() + ")");
        } if (sessionTranslate.getUserDetails().get("code").equals("tk")) {
            holder.textView_nama_samaran.setText(model.getTurkiName() + " (" + model.getTotalVerses() + ")");
        } if (sessionTranslate.getUserDetails().get("code").equals("zh")) {
            holder.textView_nama_samaran.setText(model.getChina() + " (" + model.getTotalVerses() + ")");
        }
        // The Arabic name is always set, whatever language the second line uses.
        holder.textView_surah_arab.setText(model.getArabicName());
    }



    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
