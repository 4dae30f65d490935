/*
 * Shows global search results (SearchClass rows) in a RecyclerView, with the current search
 * wording highlighted in each row's content text. The built-in Filter narrows the rows by a
 * case-insensitive substring match on content. The constructor stores one list as both the shown
 * list (menuList) and the source (mData). Filtering always scans mData, and publishResults then
 * replaces menuList and redraws. A tap resolves its adapter position against whatever menuList
 * holds at that moment and passes that row to the listener. Binding reads the static
 * GlobalSearchActivity.search_wording, which must be non-null by the time rows are bound.
 */
package com.pelsavik.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
import com.pelsavik.app.Class.SearchClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchGlobalAdapter extends RecyclerView.Adapter<SearchGlobalAdapter.MyViewHolder> implements Filterable {

    /**
     * The rows currently on screen; it starts as the constructor's list and is replaced by each
     * published filter result.
     */
    private List<SearchClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    /**
     * The unfiltered source that every filter pass scans; it is never reassigned after
     * construction.
     */
    private List<SearchClass> mData;
    private List<SearchClass> mDataListFiltered;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_surah_name,textView_ayat,textView_meaning,textView_surah_arabic;

        public MyViewHolder(View view) {
            super(view);
            textView_surah_name = (TextView) view.findViewById(R.id.textView_surah_name);
            textView_ayat = (TextView) view.findViewById(R.id.textView_ayat);
            textView_meaning = (TextView) view.findViewById(R.id.textView_meaning);
            textView_surah_arabic = (TextView) view.findViewById(R.id.textView_surah_arabic);
            // The Quran font is loaded from the app assets once per new holder, not on each bind.
            textView_surah_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(), "_PDMS_Saleem_QuranFont.ttf"));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while the holder has no adapter position (for example just
                    // after a data change), so menuList.get is never called with -1.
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
                List<SearchClass> filteredList = new ArrayList<>();
                // An empty query yields a fresh copy of all of mData, so the shown list and the
                // source stay separate list objects.
                if (charString.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                }else{
                    //* Looping through all elements, matching on content
                    for(SearchClass row: mData){
                        // Both sides are lowercased, so the query "Mercy" matches content
                        // containing "mercy" or "MERCY".
                        if(row.getContent().toLowerCase().contains(charString.toLowerCase())){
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
                // Runs on the main thread after performFiltering; the cast holds because
                // performFiltering always builds an ArrayList.
                menuList = (ArrayList<SearchClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface onClickJobByMonth {
        void onClick(SearchClass job);
    }

    /**
     * The same list reference is kept as both menuList and mData, so the caller's edits show in
     * both until a filter replaces menuList.
     */
    public SearchGlobalAdapter(List<SearchClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.mData = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_global, parent, false);
        return new SearchGlobalAdapter.MyViewHolder(menuItem);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchClass model = menuList.get(position);
        holder.textView_surah_name.setText(model.getSurahName()+"("+model.getVerseNumber()+")");
        holder.textView_surah_arabic.setText(model.getSurah_arabic());
        holder.textView_meaning.setText(model.getContent());

        // The wording is lowercased to match the lowercased copy of the text that
        // setHighLightedText searches.
        setHighLightedText(holder.textView_meaning,GlobalSearchActivity.search_wording.toLowerCase());
    }

    /**
     * Searches a lowercased copy of the text but paints spans on a copy with the original casing.
     * Each search restarts one character after the previous match start, so overlapping hits are
     * all marked: "aa" in "aaa" gets spans at 0–2 and 1–3. If nothing matches, the text is left as
     * it was. The text is reset after every match, and the last reset carries all the spans.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        String tvt = tv.getText().toString().toLowerCase();
        int ofe = tvt.indexOf(textToHighlight, 0);
        Spannable wordToSpan = new SpannableString(tv.getText());
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1) {
            ofe = tvt.indexOf(textToHighlight, ofs);
            if (ofe == -1)
                break;
            else {
                // set color here
                wordToSpan.setSpan(new BackgroundColorSpan(Color.parseColor("#540AEDFF")), ofe, ofe + textToHighlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
