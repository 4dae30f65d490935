/*
 * Binds a list of ZikirClass entries into search-result rows showing title, Arabic text, method,
 * meaning and source, and lets the list be narrowed by a case-insensitive title match. mData holds
 * the full list and menuList the one on screen; the filter replaces menuList, and getItemCount and
 * onBindViewHolder read from it. Each row offers a share intent, a favorite toggle persisted as a
 * JSON array through PreferenceFavZikir, and a play button that streams the entry's audio URL.
 * Playback uses static fields, so one MediaPlayer, one CountDownTimer and one elapsed-seconds
 * counter are shared by all rows, while currentPosition records which row was last started so a
 * second tap on it stops instead of restarting.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.ZikirClass;
import com.pelsavik.app.Common.PreferenceFavZikir;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Filterable so a search box can call getFilter().filter(query); results only appear
 * once publishResults swaps menuList and notifies.
 */
public class ZikirSearchAdapter extends RecyclerView.Adapter<ZikirSearchAdapter.MyViewHolder> implements Filterable{

    /**
     * Rows currently displayed; it starts as the same list object as mData and is replaced by each
     * filter result.
     */
    private List<ZikirClass> menuList;
    Activity activity;
    /**
     * Adapter position of the row whose play button was last handled, or -1 when none; it is
     * recomputed after each filter so positions from the old list are not reused.
     */
    private int currentPosition = -1;
    /**
     * Static, so one player instance is shared by every row and every instance of this adapter;
     * each new start releases the previous player.
     */
    public static MediaPlayer playHadis;
    public static boolean status_play_hadis = false;
    /**
     * Seconds elapsed in the current track, advanced once per timer tick and used to derive the
     * seek bar percentage.
     */
    public static int count_surah_read = 0;
    /**
     * Timer that drives the seek bar; its length is the track duration read when the player is
     * prepared.
     */
    public static CountDownTimer yourCountDownTimer;
    
    private RecyclerView mRecyclerList;
    private List<ZikirClass> mData;
    /**
     * Last result computed by performFiltering, also handed back as FilterResults.values.
     */
    private List<ZikirClass> mDataListFiltered;

    /**
     * Callback for a tap on a whole row; it receives the entry at that row's current position in
     * menuList.
     */
    public interface onClickJobByMonth{
        void onClick(ZikirClass yearJob);
    }
    private onClickJobByMonth mListener;

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; Filter runs performFiltering off the main thread and then
        // publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String str = charSequence.toString();

                List<ZikirClass> mFilteredList = new ArrayList<>();
                // An empty query yields a new list holding every entry of mData.
                if (str.isEmpty()) {
                    mFilteredList.addAll(mData);
                    mDataListFiltered = mFilteredList;
                } else {

                    for (ZikirClass itemsModel : mData) {

                        // Matching is a case-insensitive substring test on the title only: query
                        // "AB" keeps a title "Xabc" but not "xacb".
                        if (itemsModel.getTitle().toLowerCase().contains(str.toLowerCase())) {

                            mFilteredList.add(itemsModel);


                        }


                    }
                    mDataListFiltered = mFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast holds because performFiltering stores an ArrayList in both of its
                // branches.
                menuList = (ArrayList<ZikirClass>) filterResults.values;
                // Positions from the previous list no longer apply, so currentPosition is
                // recomputed from the entry still flagged as playing; if several are flagged the
                // last one wins, and it stays -1 when none is.
                currentPosition = -1;
                for (int i = 0; i < menuList.size(); i++) {
                    if (menuList.get(i).getStatus_play()) {
                        currentPosition = i;
                    }
                }
                // A full refresh, since the list object itself was replaced.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's views once and applies the theme background, the Arabic font and the row
     * click listener; it reads the adapter's activity, which the constructor sets before any
     * holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_count,textView_title_hadith,textView_arabic,textView_meaning,textView_details,textView_meaning2;
        ImageView imageView_share,imageView_fav,imageView_play;
        SeekBar seekBar;
        public MyViewHolder(View view) {
            super(view);

            textView_count = (TextView) view.findViewById(R.id.textView_count);
            textView_title_hadith = (TextView) view.findViewById(R.id.textView_title_hadith);
            textView_arabic = (TextView) view.findViewById(R.id.textView_arabic);
            textView_meaning = (TextView) view.findViewById(R.id.textView_meaning);
            textView_details = (TextView) view.findViewById(R.id.textView_details);
            imageView_share = (ImageView) view.findViewById(R.id.imageView_share);
            imageView_fav = (ImageView) view.findViewById(R.id.imageView_fav);
            textView_meaning2 = (TextView) view.findViewById(R.id.textView_meaning2);
            imageView_play = (ImageView) view.findViewById(R.id.imageView_play);
            seekBar = (SeekBar) view.findViewById(R.id.seekBar2);

            LinearLayout linear1;
            linear1 = (LinearLayout) view.findViewById(R.id.linear_box_playlist);
            // The theme choice is read from preferences for every holder created.
            PreferenceManagerTheme prefManager=new PreferenceManagerTheme(activity);

            HashMap<String, String> user = prefManager.getUserDetails();
            String key = null;
            // No saved key and keys 1 to 6 all get the same background, key 8 picks the yellow
            // variant, and any other key leaves the layout's own background unchanged.
            if (user.get("key") == null) {
                linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3));
            }else {
                key = user.get("key");
                if (key.equals("1")){
                    linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3));
                }
                if (key.equals("2")){
                    linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3));
                }
                if (key.equals("3")){
                    linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3));
                }
                if (key.equals("4")){
                    linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3));
                }
                if (key.equals("5")){
                    linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3));
                }
                if (key.equals("6")){
                    linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3));
                }
                if (key.equals("8")){
                    linear1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v3_yellow));
                }
            }

            // The font is loaded from assets each time a holder is built.
            textView_arabic.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the data, which can
                    // differ from the bound position; NO_POSITION means the row is being removed
                    // or not yet laid out, so the tap is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mListener.onClick(menuList.get(adapterPosition));
                    }
                }
            });

        }
    }
    /**
     * menuList starts as the very list passed in, so all entries show before any filter runs;
     * mListener is called on row taps without a null check, so it must be supplied.
     */
    public ZikirSearchAdapter(RecyclerView mRecyclerList,List<ZikirClass> mData,Activity activity, onClickJobByMonth mListener) {
        this.mRecyclerList = mRecyclerList;
        this.mData = mData;
        this.menuList = mData;
        this.activity = activity;
        this.mListener = mListener;

    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_search_zikir, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every listener set below captures this entry and holder, so they act on the entry bound
        // now until the holder is rebound and its listeners replaced.
        final ZikirClass menu = menuList.get(position);

        holder.textView_count.setText(menu.getCount());
        holder.textView_title_hadith.setText(menu.getTitle());
        holder.textView_arabic.setText(menu.getTextArab());
        holder.textView_meaning2.setText(menu.getMethod());
        holder.textView_meaning.setText(menu.getText());
        holder.textView_details.setText(menu.getSource());

        // The heart icon mirrors the entry's in-memory favorite flag, which the favorite click
        // handler updates together with the stored list.
        if (menu.getStatus_fav()){
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_fav_click_white);
            holder.imageView_fav.setImageDrawable(myDrawable);
        }else {
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_fav_hadis_white);
            holder.imageView_fav.setImageDrawable(myDrawable);
        }


        holder.imageView_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Html.fromHtml drops the b tags, and joining the result into a String keeps only
                // its plain text.
                String titleHadith = "<b>" + holder.textView_title_hadith.getText().toString() + "</b> ";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                // The shared text is taken from the row's TextViews, so it is exactly what the row
                // shows, each part separated by a blank line and ending with a fixed web address.
                sendIntent.putExtra(Intent.EXTRA_TEXT,


                        Html.fromHtml(titleHadith) + "\n \n" +
                                holder.textView_arabic.getText().toString() + "\n \n" +
                                holder.textView_meaning2.getText().toString() + "\n \n" +
                                holder.textView_meaning.getText().toString() + "\n \n" +
                                holder.textView_details.getText().toString() + "\n \n" +
                                "www.zikir-app.example"

                );
                // createChooser makes the system ask for the target app each time.
                activity.startActivity(Intent.createChooser(sendIntent, "Zikir"));
            }
        });


        holder.imageView_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Favorites are kept as one JSON array string, read from getUserDetails under
                // KEY_FAV_DETAILS and written back whole through createLoginSession.
                PreferenceFavZikir prefManager=new PreferenceFavZikir(activity);

                // The in-memory flag decides whether this tap adds or removes the entry.
                if (!menu.getStatus_fav()){

                    HashMap<String, String> user = prefManager.getUserDetails();

                    // No stored list yet: a new array is started holding only this entry.
                    if (user.get("KEY_FAV_DETAILS") == null) {
                        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_fav_click_white);
                        holder.imageView_fav.setImageDrawable(myDrawable);

                        JSONArray jsonArray = null;
                        JSONObject obj;

                        jsonArray = new JSONArray();
                        obj = new JSONObject();

                        try {
                            // Each saved object copies the entry's displayed fields plus its id,
                            // which the removal branch later matches on.
                            obj.put("row",menu.getCount());
                            obj.put("id", menu.getId());
                            obj.put("title", menu.getTitle());
                            obj.put("method", menu.getMethod());
                            obj.put("text", menu.getText());
                            obj.put("textArab", menu.getTextArab());
                            obj.put("source", menu.getSource());

                            jsonArray.put(obj);

                            prefManager.createLoginSession(jsonArray.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }else {

                        // Existing list: it is parsed, this entry appended and the whole array
                        // saved again; a stored string that is not valid JSON ends in the catch
                        // and nothing is saved.
                        String FavDuaDetails = user.get("KEY_FAV_DETAILS");

                        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_fav_click_white);
                        holder.imageView_fav.setImageDrawable(myDrawable);

                        JSONArray jsonArray = null;
                        JSONObject obj;

                        try {
                            jsonArray = new JSONArray(FavDuaDetails);
                            obj = new JSONObject();

                            obj.put("row",menu.getCount());
                            obj.put("id", menu.getId());
                            obj.put("title", menu.getTitle());
                            obj.put("method", menu.getMethod());
                            obj.put("text", menu.getText());
                            obj.put("textArab", menu.getTextArab());
                            obj.put("source", menu.getSource());

                            jsonArray.put(obj);

                            prefManager.createLoginSession(jsonArray.toString());


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    // Marks the entry so the next tap on this icon takes the removal branch.
                    menu.setStatus_fav(true);

                }else {

                    HashMap<String, String> user = prefManager.getUserDetails();

                    String FavDuaDetails = user.get("KEY_FAV_DETAILS");

                    Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_fav_hadis_white);
                    holder.imageView_fav.setImageDrawable(myDrawable);

                    JSONArray jsonArray = null;
                    JSONObject obj;

                    try {
                        // Removal walks the stored array and drops only the first object whose id
                        // string equals the entry's id; the array is saved only when such a match
                        // is found.
                        jsonArray = new JSONArray(FavDuaDetails);
                        for (int i = 0;i<jsonArray.length();i++){
                            if (jsonArray.getJSONObject(i).getString("id").equals(menu.getId())){
                                jsonArray.remove(i);
                                prefManager.createLoginSession(jsonArray.toString());
                                break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Cleared whether or not a stored match was found.
                    menu.setStatus_fav(false);
                }


            }
        });

        // Rows not playing get the play icon and an empty seek bar, which also clears progress
        // left over in a recycled holder.
        if (menu.getStatus_play()){
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_stop_azan);
            holder.imageView_play.setImageDrawable(myDrawable);
        }else {
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_play);
            holder.imageView_play.setImageDrawable(myDrawable);
            holder.seekBar.setProgress(0);
        }

        holder.imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one this row was bound with; notifyDataSetChanged rebinds
                // visible rows, so the captured value stays current for them. A tap on the same
                // row as last time toggles between stop and start.
                if (currentPosition == position){
                    if (menu.getStatus_play()){
                        // The flag is cleared first so the rebind shows the play icon, then the
                        // shared counter and this seek bar are reset.
                        menu.setStatus_play(false);
                        notifyDataSetChanged();

                        count_surah_read = 0;
                        holder.seekBar.setProgress(0);

                        // The player is stopped and the timer cancelled only when the player is
                        // actually playing; a player still preparing is left as is.
                        if (playHadis!=null && playHadis.isPlaying()){
                            playHadis.stop();

                            if (yourCountDownTimer != null){
                                yourCountDownTimer.cancel();
                            }

                            holder.seekBar.setProgress(0);
                        }

                        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_play);
                        holder.imageView_play.setImageDrawable(myDrawable);
                    }else {
                        // The flag is set before the audio is ready, so the rebind already shows
                        // the stop icon.
                        menu.setStatus_play(true);
                        notifyDataSetChanged();

                        // A new player is created on each start. The earlier one is released
                        // before it is replaced.
                        if (playHadis != null){
                            playHadis.release();
                        }
                        playHadis = new MediaPlayer();
                        try {
                            playHadis.setDataSource(menu.getAudioUrl());
                            // prepareAsync returns at once, and playback and the timer begin only
                            // in onPrepared below; an IOException from setDataSource clears the
                            // flag again.
                            playHadis.prepareAsync();

                        }catch (IOException e){
                            e.printStackTrace();
                            menu.setStatus_play(false);
                            notifyDataSetChanged();
                        }


                        // Registered within this same click handler, before the prepared callback
                        // can be delivered on the main thread.
                        playHadis.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_stop_azan);
                                holder.imageView_play.setImageDrawable(myDrawable);

                                mediaPlayer.start();

                                // The timer lasts the track length in ms and ticks each second; it
                                // runs alongside the player rather than reading its position.
                                yourCountDownTimer = new CountDownTimer(playHadis.getDuration(), 1000) {
                                    public void onTick(long millisUntilFinished) {

                                        // The counter counts ticks, so it approximates the seconds
                                        // played.
                                        count_surah_read+=1;

                                        float totalDuration = playHadis.getDuration();
                                        float currentDuration = count_surah_read * 1000;
                                        // Example: a 60000 ms track after 15 ticks gives 15000 /
                                        // 60000 * 100 = 25, so the seek bar shows 25.
                                        float Percentage = (currentDuration / totalDuration) * 100;

                                        // The seek listener is registered again on every tick,
                                        // replacing the previous one; it acts only on user drags,
                                        // where b is true.
                                        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                                if (b) {
                                                    float x =  Float.parseFloat(String.valueOf(i));
                                                    // A drag to 50 on a 60000 ms track gives 0.5 * 60000
                                                    // = 30000 ms, or 30 s: the player seeks to 30000 and
                                                    // the counter is set to 30, so later ticks continue
                                                    // from there.
                                                    float totalDuration_new = x/100 * playHadis.getDuration();
                                                    totalDuration_new = totalDuration_new / 1000;
                                                    playHadis.seekTo((int) (totalDuration_new * 1000));
                                                    count_surah_read = (int) totalDuration_new;
                                                    // Restarting resets the timer's countdown to the
                                                    // full track length, so after a seek the end is
                                                    // found by the percentage check below rather than by
                                                    // the timer's own finish.
                                                    yourCountDownTimer.cancel();
                                                    yourCountDownTimer.start();
                                                }
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {

                                            }
                                        });

                                        // Past 100% the bar is pinned full and onFinish is called
                                        // directly to reset the shared state, and the flag and
                                        // notify then refresh all rows.
                                        if (Percentage > 100){

                                            holder.seekBar.setProgress(100);

                                            yourCountDownTimer.onFinish();

                                            menu.setStatus_play(false);
                                            notifyDataSetChanged();
                                        }else if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && menuList.get(holder.getAdapterPosition()) == menu) {
                                            holder.seekBar.setProgress((int) Percentage);
                                        }
                                    }
                                    // Resets the shared counter and this entry's flag and swaps
                                    // the icon directly on the captured holder, without notifying
                                    // the adapter.
                                    public void onFinish() {
                                        if (yourCountDownTimer != null){
                                            yourCountDownTimer.cancel();
                                        }
                                        count_surah_read = 0;
                                        status_play_hadis = false;
                                        menu.setStatus_play(false);

                                        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_play);
                                        holder.imageView_play.setImageDrawable(myDrawable);
                                    }
                                }.start();

                            }

                        });
                    }

                }else if (currentPosition != position){
                    // A different row becomes the current one: every entry's flag is cleared so
                    // only one row can show as playing, and the shared counter and seek bar are
                    // reset.
                    currentPosition = position;

                    for (int i = 0;i<menuList.size();i++){
                        menuList.get(i).setStatus_play(false);
                    }

                    count_surah_read = 0;
                    holder.seekBar.setProgress(0);

                    notifyDataSetChanged();

                    // Whatever the previous row was playing is stopped and its timer cancelled
                    // before the new track is set up.
                    if (playHadis!=null && playHadis.isPlaying()){
                        playHadis.stop();

                        if (yourCountDownTimer != null){
                            yourCountDownTimer.cancel();
                        }

                        holder.seekBar.setProgress(0);
                    }

                    // The loop above has just cleared this entry's flag, so when the entry is
                    // still in menuList this branch starts the tapped row's audio.
                    if (!menu.getStatus_play()){
                        menu.setStatus_play(true);
                        notifyDataSetChanged();

                        if (playHadis != null){
                            playHadis.release();
                        }
                        playHadis = new MediaPlayer();
                        try {
                            playHadis.setDataSource(menu.getAudioUrl());
                            playHadis.prepareAsync();

                        }catch (IOException e){
                            e.printStackTrace();
                            menu.setStatus_play(false);
                            notifyDataSetChanged();
                        }


                        // From here the flow matches the same-row start above: the track is
                        // prepared, started in onPrepared, and the seek bar is driven from a
                        // one-second timer.
                        playHadis.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_stop_azan);
                                holder.imageView_play.setImageDrawable(myDrawable);

                                mediaPlayer.start();

                                yourCountDownTimer = new CountDownTimer(playHadis.getDuration(), 1000) {
                                    public void onTick(long millisUntilFinished) {

                                        count_surah_read+=1;

                                        float totalDuration = playHadis.getDuration();
                                        float currentDuration = count_surah_read * 1000;
                                        float Percentage = (currentDuration / totalDuration) * 100;

                                        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                                if (b) {
                                                    float x =  Float.parseFloat(String.valueOf(i));
                                                    float totalDuration_new = x/100 * playHadis.getDuration();
                                                    totalDuration_new = totalDuration_new / 1000;
                                                    playHadis.seekTo((int) (totalDuration_new * 1000));
                                                    count_surah_read = (int) totalDuration_new;
                                                    yourCountDownTimer.cancel();
                                                    yourCountDownTimer.start();
                                                }
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {

                                            }
                                        });

                                        if (Percentage > 100){

                                            holder.seekBar.setProgress(100);

                                            yourCountDownTimer.onFinish();

                                            menu.setStatus_play(false);
                                            notifyDataSetChanged();
                                        }else if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && menuList.get(holder.getAdapterPosition()) == menu) {
                                            holder.seekBar.setProgress((int) Percentage);
                                        }
                                    }
                                    public void onFinish() {
                                        if (yourCountDownTimer != null){
                                            yourCountDownTimer.cancel();
                                        }
                                        count_surah_read = 0;
                                        status_play_hadis = false;
                                        menu.setStatus_play(false);

                                        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_play);
                                        holder.imageView_play.setImageDrawable(myDrawable);
                                    }
                                }.start();

                            }

                        });
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Counts the filtered list, so after a search only matching rows are laid out.
        return menuList.size();
    }
}
