/*
 * Lists bookmarked verses with the surah name, a count, optional notes and a verse label in the
 * app's chosen language, and supports text search. Two list references are kept: mData holds the
 * full set given at construction, and menuList is what is shown; both start as the same list. The
 * Filter scans mData and publishes its matches into menuList. After that, every bind, count and
 * click reads the filtered list. Taps pass the shown item to the listener.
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

import com.pelsavik.app.Class.BookmarkClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.MyViewHolder> implements Filterable {

    /**
     * The list currently displayed; each published filter result replaces it.
     */
    private List<BookmarkClass> menuList;
    /**
     * The full source list. Filtering always scans this list, never menuList, so clearing the
     * query brings back every bookmark.
     */
    private List<BookmarkClass> mData;
    Activity activity;
    private BookmarkAdapter.onClickJobByMonth  mListener;
    /**
     * A stored position, read and written through getCurrentPosition and setCurrentPosition; it
     * starts at -1.
     */
    private int currentPosition = -1;
    private RecyclerView mRecyclerList;
    /**
     * The last filter result, written in performFiltering, which Filter runs on a worker thread.
     */
    private List<BookmarkClass> mDataListFiltered;

    public BookmarkAdapter(RecyclerView leaveList, List<BookmarkClass> mdata, Activity activity, onClickJobByMonth listener) {
        this.mRecyclerList = leaveList;
        this.mData = mdata;
        this.menuList = mdata;
        this.activity = activity;
        this.mListener = listener;
    }

    @Override
    public BookmarkAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bookmark, parent, false);

        return new BookmarkAdapter.MyViewHolder(itemView);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int pos) {
        this.currentPosition = pos;
    }

    @Override
    public void onBindViewHolder(BookmarkAdapter.MyViewHolder holder, final int position) {

        final BookmarkClass menu = menuList.get(position);

        // An empty note hides the notes view; any other note is shown with a "- " prefix.
        // Visibility is set in both branches because a recycled holder may still carry the other
        // state.
        if(menu.getText().equals("")){
            holder.textView_notes.setVisibility(View.GONE);
        }else{
            holder.textView_notes.setVisibility(View.VISIBLE);
            holder.textView_notes.setText("- " + menu.getText());
        }

        // A new PreferenceLanguage is created on every bind, and its stored KEY_LANGUAGE code
        // picks which label prefix is written below.
        PreferenceLanguage language = new PreferenceLanguage(activity);

        // The tests are independent, and exactly one of them writes the label when the stored code
        // is one of the seven codes checked here.
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
            holder.textView_nama_samaran.setText("Ayat nombor: " + menu.getVerseNumber());
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
            holder.textView_nama_samaran.setText("Ayah number: " + menu.getVerseNumber());
        // For Arabic the number is placed before the label text, so verse 255 gives "255رقم الآية:
        // ".
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
            holder.textView_nama_samaran.setText( menu.getVerseNumber()+ "رقم الآية: ");
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
            holder.textView_nama_samaran.setText("Ayat nomor: " + menu.getVerseNumber());
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
            holder.textView_nama_samaran.setText("வாக்கிய எண்: " + menu.getVerseNumber());
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
            holder.textView_nama_samaran.setText("Cümle numarası: " + menu.getVerseNumber());
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
            holder.textView_nama_samaran.setText("句号: " + menu.getVerseNumber());

        holder.textView_count.setText(menu.getCount());
        holder.textView_nama_surah.setText(menu.getSurah_name());

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_nama_surah, textView_surah_arab, textView_count, textView_notes, textView_nama_samaran;
        LinearLayout linear_selected_surah;
        ImageView imageView_play;

        public MyViewHolder(View view) {
            super(view);
            textView_nama_surah = view.findViewById(R.id.textView_nama_surah);
            textView_count = view.findViewById(R.id.textView_count);
            textView_nama_samaran = view.findViewById(R.id.textView_nama_samaran);

            textView_surah_arab = view.findViewById(R.id.textView_surah_arab);
            linear_selected_surah = view.findViewById(R.id.linear_selected_surah);
            textView_notes = view.findViewById(R.id.textView_notes);

            // Fonts are loaded from assets once, when the holder is created. textView_surah_arab
            // gets a separate Quran font even though binding never sets its text.
            textView_nama_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "Avenir-Black-03.ttf"));

            textView_nama_samaran.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "Avenir-Book-01.ttf"));

            textView_notes.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "Avenir-Book-01.ttf"));

            textView_surah_arab.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "_PDMS_Saleem_QuranFont.ttf"));

            textView_count.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "Avenir-Black-03.ttf"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read once and checked against NO_POSITION before the
                    // filtered list is indexed with it.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(pos));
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
                List<BookmarkClass> mFilteredList = new ArrayList<>();

                // An empty query copies every item of mData into a new list. After any filter, the
                // shown list is therefore a separate ArrayList and no longer mData itself.
                if (charString.isEmpty()) {
                    mFilteredList.addAll(mData);
                    mDataListFiltered = mFilteredList;
                } else {
                    //find data according to the request
                    for (BookmarkClass row : mData) {
                        // Matching is a case-insensitive substring test on the surah name or the
                        // verse number. For example, the query "25" keeps a bookmark at verse
                        // "255" and also one whose surah name contains "25".
                        if (row.getSurah_name().toLowerCase().contains(charString.toLowerCase()) || row.getVerseNumber().toLowerCase().contains(charString.toLowerCase())) {
                            mFilteredList.add(row);
                        }
                    }
                    mDataListFiltered = mFilteredList;
                }

                //finish filtering data
                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                //update to recyclerview
                menuList = (ArrayList<BookmarkClass>) filterResults.values;
                // publishResults runs on the main thread. Swapping menuList here and then calling
                // notifyDataSetChanged redraws every row from the filtered list.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback for taps; it receives the bookmark at the tapped position in the currently shown
     * list.
     */
    public interface onClickJobByMonth {
        void onClick(BookmarkClass hba);
    }

}
