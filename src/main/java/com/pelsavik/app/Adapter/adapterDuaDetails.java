/*
 * Shows a list of du'a entries in a RecyclerView. Each row gets its text, a background chosen from
 * the saved theme key, an Arabic font, a share button and a favourite toggle. Favourites are kept
 * as one JSON array string, stored through PreferenceFavDetailsHisnulMuslim and read back under
 * "KEY_FAV_DETAILS". Rows are added to that array on favourite and removed by id on unfavourite. A
 * case-insensitive text filter rebuilds the displayed list from the full list, and the row click,
 * getItemCount and binding all read that displayed list.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.DuaDetailsClass;
import com.pelsavik.app.Common.PreferenceFavDetailsHisnulMuslim;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class adapterDuaDetails extends RecyclerView.Adapter<adapterDuaDetails.MyViewHolder>
        implements Filterable {
    /**
     * Full, unfiltered source list. Every filter pass starts from this list, so it keeps all items
     * whatever the current query.
     */
    private List<DuaDetailsClass> mData;
    /**
     * Starts at -1 and changes only through setCurrentPosition.
     */
    private int currentPosition = -1;
    /**
     * Starts as the same list object as mData and is replaced by a new list on each filter result.
     * Positions from binding and clicks index into this list.
     */
    private List<DuaDetailsClass> menuList; // Items currently shown (all or filtered)
    /**
     * Holds the last list built by performFiltering; it is the same object that is handed to
     * publishResults.
     */
    private List<DuaDetailsClass> mDataListFiltered;
    private RecyclerView mRecyclerList;
    private onClickJobByMonth mListener;
    /**
     * Used by the view holders for preferences, drawables, assets and starting the share chooser.
     * The constructor sets it before any holder is created, so holders can read it.
     */
    Activity activity;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Callback for a tap on a whole row; it receives the item shown at that row in the current,
     * possibly filtered list.
     */
    public interface onClickJobByMonth {
        void onClick(DuaDetailsClass duaDetailsClass);
    }

    /**
     * A non-static inner class, so each holder reads the adapter's activity, listener and
     * menuList. The theme background and font are set once here when the holder is created, not on
     * every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_count, textView_title_hadith, textView_arabic,
                textView_meaning, textView_details;
        ImageView imageView_share, imageView_fav;

        public MyViewHolder(View view) {
            super(view);
            textView_count = (TextView) view.findViewById(R.id.textView_count);
            textView_title_hadith = (TextView) view.findViewById(R.id.textView_title_hadith);
            textView_arabic = (TextView) view.findViewById(R.id.textView_arabic);
            textView_meaning = (TextView) view.findViewById(R.id.textView_meaning);
            textView_details = (TextView) view.findViewById(R.id.textView_details);
            imageView_share = (ImageView) view.findViewById(R.id.imageView_share);
            imageView_fav = (ImageView) view.findViewById(R.id.imageView_fav);
            LinearLayout linear_box_playlist = (LinearLayout) view.findViewById(R.id.linear_box_playlist);

            PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(activity);
            HashMap<String, String> user2 = preferenceManagerTheme.getUserDetails();
            // With no saved theme key, the row gets the default background. For example, a null
            // key gives custom_linear_surah_fragment.
            if (user2.get("key") == null) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_linear_surah_fragment);
                linear_box_playlist.setBackgroundDrawable(drawable);
            } else {

                // Keys "1" through "6" all give custom_bg_dua_v2 and key "8" gives the yellow
                // variant. Any other key matches no branch, so the background stays as the layout
                // inflated it.
                String key = user2.get("key");
                if (key.equals("1")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2);
                    linear_box_playlist.setBackgroundDrawable(drawable);
                }
                if (key.equals("2")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2);
                    linear_box_playlist.setBackgroundDrawable(drawable);
                }
                if (key.equals("3")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2);
                    linear_box_playlist.setBackgroundDrawable(drawable);
                }
                if (key.equals("4")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2);
                    linear_box_playlist.setBackgroundDrawable(drawable);
                }
                if (key.equals("5")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2);
                    linear_box_playlist.setBackgroundDrawable(drawable);
                }
                if (key.equals("6")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2);
                    linear_box_playlist.setBackgroundDrawable(drawable);
                }

                if (key.equals("8")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2_yellow);
                    linear_box_playlist.setBackgroundDrawable(drawable);
                }
            }

            // The font is loaded from the asset file each time a holder is created; only the
            // Arabic text view uses it.
            Typeface textFont = Typeface.createFromAsset(activity.getAssets(),
                    "uthman_1.ttf");
            textView_arabic.setTypeface(textFont);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder has no valid position while its item is being removed or the
                    // layout is pending, so the tap is ignored then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Reads from menuList, so after filtering the position refers to the filtered
                    // item, not to its index in mData.
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * The list passed in becomes both mData and the first menuList.
     */
    public adapterDuaDetails(RecyclerView rsv, List<DuaDetailsClass> mData, Activity activity, onClickJobByMonth onClickJobByMonth) {
        this.mRecyclerList = rsv;
        this.mData = mData;
        this.menuList = mData;
        this.activity = activity;
        this.mListener = onClickJobByMonth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dua_detaills, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The item is captured as final, so the share and favourite listeners below act on the
        // item bound at this position. They are set again on every bind because holders are
        // recycled.
        final DuaDetailsClass menu = menuList.get(position);

        holder.textView_count.setText(menu.getCount());
        holder.textView_title_hadith.setText(menu.getTitle());
        holder.textView_arabic.setText(menu.getTextArab());
        holder.textView_meaning.setText(menu.getText());
        holder.textView_details.setText(menu.getSource());
        // The icon is set on every bind from the item's own flag, so a recycled holder does not
        // keep the previous item's heart state.
        if(menu.getStatus_fav() == true){
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_fav_click_white);
            holder.imageView_fav.setImageDrawable(drawable);
        }else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_fav_hadis_white);
            holder.imageView_fav.setImageDrawable(drawable);
        }

        holder.imageView_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is wrapped in bold tags and passed through Html.fromHtml.
                // Concatenating the result turns it into a plain string, so only the title text,
                // without tags, reaches the shared text.
                String htmlAsString = "<b>" + holder.textView_title_hadith.getText().toString() + "</b> ";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                // The message is built from what the holder's text views show: title, Arabic text,
                // meaning and source, separated by blank lines, with a closing line after the
                // source.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(htmlAsString) + "\n \n"
                        + holder.textView_arabic.getText().toString() + "\n \n" +
                        holder.textView_meaning.getText().toString() + "\n \n" +
                        holder.textView_details.getText().toString() + "\n \nwww.pelsavik.co");
                // The chooser lets the user pick the receiving app and is titled "Du'a".
                activity.startActivity(Intent.createChooser(shareIntent, "Du'a"));
            }
        });

        holder.imageView_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The favourites store is one JSON array string. Each entry has the keys row, id,
                // title, text, textArab and source, taken from the item.
                PreferenceFavDetailsHisnulMuslim preferenceFavDetailsHisnulMuslim = new PreferenceFavDetailsHisnulMuslim(activity);
                if (menu.getStatus_fav() == false) {
                    HashMap<String, String> user = preferenceFavDetailsHisnulMuslim.getUserDetails();
                    // With nothing saved yet, a new array holding only this item is written. For
                    // example, the first favourite saves a one-element array.
                    if (user.get("KEY_FAV_DETAILS") == null) {
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_fav_click_white);
                        holder.imageView_fav.setImageDrawable(drawable);

                        JSONArray msans = new JSONArray();
                        JSONObject mainObj = new JSONObject();
                        try {
                            mainObj.put("row", menu.getCount());
                            mainObj.put("id", menu.getId());
                            mainObj.put("title", menu.getTitle());
                            mainObj.put("text", menu.getText());
                            mainObj.put("textArab", menu.getTextArab());
                            mainObj.put("source", menu.getSource());

                            msans.put(mainObj);
                            preferenceFavDetailsHisnulMuslim.createLoginSession(msans.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // An earlier favourites string exists, so it is parsed, this item is
                        // appended at the end, and the whole array is written back.
                        String detailsFavhisnulmuslim = user.get("KEY_FAV_DETAILS");
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_fav_click_white);
                        holder.imageView_fav.setImageDrawable(drawable);

                        JSONArray jsonArray = null;
                        try {
                            // A stored string that is not a valid JSON array throws here, and the
                            // catch below only prints the stack trace.
                            jsonArray = new JSONArray(detailsFavhisnulmuslim);
                            JSONObject object = new JSONObject();
                            object.put("row", menu.getCount());
                            object.put("id", menu.getId());
                            object.put("title", menu.getTitle());
                            object.put("text", menu.getText());
                            object.put("textArab", menu.getTextArab());
                            object.put("source", menu.getSource());

                            jsonArray.put(object);
                            preferenceFavDetailsHisnulMuslim.createLoginSession(jsonArray.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Marks the item so that the next tap on this row takes the removal branch.
                    menu.setStatus_fav(true);
                } else {
                    // Removal branch: the icon is switched first, then the stored array is
                    // searched for an entry with the same id.
                    HashMap<String, String> user = preferenceFavDetailsHisnulMuslim.getUserDetails();
                    String detailsFavhisnulmuslim = user.get("KEY_FAV_DETAILS");
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_fav_hadis_white);
                    holder.imageView_fav.setImageDrawable(drawable);

                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(detailsFavhisnulmuslim);
                        // Stops at the first entry whose "id" matches, removes only that entry,
                        // saves the shortened array and clears the item's flag.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            if (object.getString("id").equals(menu.getId())) {
                                jsonArray.remove(i);
                                preferenceFavDetailsHisnulMuslim.createLoginSession(jsonArray.toString());
                                menu.setStatus_fav(false);
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts menuList, so the row count follows the current filter result.
        return menuList.size();
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the main thread,
        // so the displayed list and the refresh are swapped on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charString) {
                String charSequence = charString.toString();
                List<DuaDetailsClass> filteredList = new ArrayList<>();
                // An empty query gives a new list holding every item of mData, in order, which
                // restores the full list.
                if (charSequence.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {
                    for (DuaDetailsClass lawatch : mData) {
                        // Case-insensitive substring match on the translated text only. For
                        // example, the query "Mercy" matches text containing "mercy" because both
                        // sides are lowercased.
                        if (lawatch.getText().toLowerCase().contains(charSequence.toLowerCase())) {
                            filteredList.add(lawatch);
                        }
                    }
                    mDataListFiltered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast works because performFiltering always builds an ArrayList. The whole
                // list is then refreshed, since rows may have been added or removed anywhere.
                menuList = (ArrayList<DuaDetailsClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
