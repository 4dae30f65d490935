/*
 * Binds saved favorites to list rows that show their text and let the user share an entry, remove
 * it from favorites, and, for hadith entries, play its audio. The kind of entry comes from the
 * shared FavFragment.status value: "zikir", "doa" or "hadis". Removing an entry deletes it from
 * the matching preference-stored JSON array and from the shared list, then rebinds every row.
 * Playback uses one static MediaPlayer and a one-second CountDownTimer for all rows. status_play,
 * play_position, status_play_hadis and hadis_preparing track which row is loaded and whether it is
 * preparing, playing or paused. Starting from idle first stops audio owned by other screens
 * through their static fields.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.FavFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.HadithDetailsFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Class.FavClass;
import com.pelsavik.app.Common.PreferenceFavDetails;
import com.pelsavik.app.Common.PreferenceFavDetailsHisnulMuslim;
import com.pelsavik.app.Common.PreferenceFavZikir;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Service.RadioService;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row's listeners are created in onBindViewHolder and capture that bind's position and item.
 * That is why removals call notifyDataSetChanged: every row is rebound with positions that match
 * the shortened list.
 */
public class FavAdapter extends RecyclerView.Adapter<FavAdapter.MyViewHolder> {

    /**
     * List passed in at construction. menuList points at the same object, so removals through
     * menuList also change this list and the caller's list.
     */
    private List<FavClass> mData;
    /**
     * Working list for binding, counting, row taps and removals. It is the same object as mData.
     */
    private List<FavClass> menuList;
    /**
     * Used to look up the previously playing row's view holder, so that row's icon and seek bar
     * can be reset directly without a full rebind.
     */
    private RecyclerView mRecyclerList;
    /**
     * Receives the item under a tapped row; see the click listener set in the holder.
     */
    private onClickJobByMonth mListener;
    Activity activity;
    /**
     * Playback state of the shared player as this adapter drives it. It is 0 when idle, finished
     * or failed, 1 once a start is issued, and 2 after a pause.
     */
    int status_play = 0;
    /**
     * Adapter position of the row whose audio was last loaded, or -1 before any row has been
     * played.
     */
    int play_position = -1;
    // True from a row's start until its audio has been prepared.
    boolean hadis_preparing = false;
    /**
     * One player shared by every row and every adapter instance. Each new start releases the
     * previous player and creates a new one.
     */
    public static MediaPlayer playHadis;
    /**
     * True from the moment a start is issued, including while preparing, until a pause, stop or
     * timer finish clears it. The play click uses it to decide between pausing or switching rows
     * and starting or resuming.
     */
    public static boolean status_play_hadis = false;
    /**
     * Whole seconds of playback counted by timer ticks, not read from the player. Seek bar
     * progress is derived from it, and a seek sets it directly.
     */
    public static int count_surah_read;
    /**
     * Timer that advances count_surah_read once per second during playback. It is replaced on
     * every prepared start, and pause, stop and removal cancel it.
     */
    public static CountDownTimer yourCountDownTimer;


    /**
     * Stores references only. Both list fields point at the same list, and the RecyclerView and
     * Activity are kept to find rows and load resources later.
     */
    public FavAdapter(RecyclerView mRecyclerList, List<FavClass> mData,
                      Activity activity, onClickJobByMonth onClickJobByMonth) {
        this.mRecyclerList = mRecyclerList;
        this.mData = mData;
        this.menuList = mData;
        this.activity = activity;
        this.mListener = onClickJobByMonth;

    }

    private List<FavClass> mDataListFiltered ;

    @Override
    public FavAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_fav_details, parent, false);

        return new FavAdapter.MyViewHolder(itemView);
    }

    /**
     * Looks up the row's views once and applies the theme background, visibility and Arabic font.
     * These settings follow the theme preference and FavFragment.status as they are when the
     * holder is created, and recycled holders keep them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_count;
        public TextView textView_title_hadith;
        public TextView textView_arabic;
        public TextView textView_meaning;
        public TextView textView_details;

        ImageView imageView_share;
        ImageView imageView_fav;
        public TextView textView_meaning3;

        LinearLayout linear_play;
        SeekBar seekBar;
        ImageView imageView_play;



        public MyViewHolder(final View itemView) {
            super(itemView);

            textView_count = itemView.findViewById(R.id.textView_count);
            textView_title_hadith = itemView.findViewById(R.id.textView_title_hadith);
            textView_arabic = itemView.findViewById(R.id.textView_arabic);
            textView_meaning = itemView.findViewById(R.id.textView_meaning);
            textView_details = itemView.findViewById(R.id.textView_details);
            imageView_share = itemView.findViewById(R.id.imageView_share);
            imageView_fav = itemView.findViewById(R.id.imageView_fav);
            textView_meaning3 = itemView.findViewById(R.id.textView_meaning3);
            linear_play = itemView.findViewById(R.id.linear_play);
            seekBar = itemView.findViewById(R.id.seekBar);
            imageView_play = itemView.findViewById(R.id.imageView_play);

            LinearLayout linear_box_playlist = itemView.findViewById(R.id.linear_box_playlist);

            // The saved theme key chooses the box background. A missing key, or keys "1" to "6",
            // give the default dua background, and "8" gives the yellow one. Any other key sets no
            // background here, so the layout's own background remains.
            PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(activity);
            HashMap<String,String> user_theme_selected = preferenceManagerTheme.getUserDetails();
            if (user_theme_selected.get("key") == null){
                linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2));
            }else{
                String key_theme = user_theme_selected.get("key");
                if (key_theme.equals("1")) {
                    linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2));
                }
                if (key_theme.equals("2")) {
                    linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2));
                }
                if (key_theme.equals("3")) {
                    linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2));
                }
                if (key_theme.equals("4")) {
                    linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2));
                }
                if (key_theme.equals("5")) {
                    linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2));
                }
                if (key_theme.equals("6")) {
                    linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2));
                }
                if (key_theme.equals("8")) {
                    linear_box_playlist.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.custom_bg_dua_v2_yellow));
                }
            }

            // Zikir rows show the method text and hide the player controls. Hadith rows hide the
            // method text and show the play button and seek bar. Any other status, such as doa,
            // hides both. All three load the same Arabic typeface from assets.
            if (FavFragment.status.equals("zikir")){
                textView_meaning3.setVisibility(View.VISIBLE);
                linear_play.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                String fontPath2 = "uthman_1.ttf";
                Typeface typeface2 = Typeface.createFromAsset(activity.getAssets(), fontPath2);
                textView_arabic.setTypeface(typeface2);
            }else if (FavFragment.status.equals("hadis")) {
                textView_meaning3.setVisibility(View.GONE);
                linear_play.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                String fontPath2 = "uthman_1.ttf";
                Typeface typeface2 = Typeface.createFromAsset(activity.getAssets(), fontPath2);
                textView_arabic.setTypeface(typeface2);
            }else{
                textView_meaning3.setVisibility(View.GONE);
                linear_play.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                String fontPath2 = "uthman_1.ttf";
                Typeface typeface2 = Typeface.createFromAsset(activity.getAssets(), fontPath2);
                textView_arabic.setTypeface(typeface2);
            }


            // Whole-row tap forwards the item at the holder's current adapter position to the
            // listener given to the constructor.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before layout has caught up. Without this guard, menuList.get would be
                    // called with -1 and throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onClick(menuList.get(position));
                }
            });
        }
    }

    /**
     * Callback for row taps. It receives the FavClass at the tapped position in menuList.
     */
    public interface onClickJobByMonth {
        void onClick(FavClass food);
    }


    private int currentPosition = -1;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onBindViewHolder(FavAdapter.MyViewHolder holder, final int position) {

        // The item and position are captured here for all listeners below. They stay correct only
        // because every change to the list is followed by notifyDataSetChanged, which rebinds
        // every row.
        final FavClass menu = menuList.get(position);

        holder.textView_count.setText(menu.getNumber());
        holder.textView_title_hadith.setText(menu.getTitle());
        holder.textView_arabic.setText(menu.getTextArab());
        holder.textView_meaning.setText(menu.getText());
        holder.textView_details.setText(menu.getSource());
        holder.textView_meaning3.setText(menu.getMethod());

        // Only the row that is currently playing shows the pause icon, and other rows start with
        // an empty seek bar.
        holder.imageView_play.setImageDrawable(activity.getResources().getDrawable(
                status_play_hadis && position == play_position ? R.drawable.icon_pause_big : R.drawable.icon_play));
        // Together with the icon line above, this keeps the progress of the loaded row while it is
        // playing or paused (status_play 1 or 2). Any other row, or any row after playback went
        // idle, is set back to zero so a recycled holder shows no leftover progress.
        if (position != play_position || status_play == 0) {
            holder.seekBar.setProgress(0);
        }

        // Share text is read from the holder's views at tap time. Zikir shares title, Arabic,
        // method, meaning and source, and the other kinds leave the method out.
        if (FavFragment.status.equals("zikir")){

            holder.imageView_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is wrapped in bold tags and passed through Html.fromHtml. Joining
                    // the result with strings calls its toString, so the shared plain text carries
                    // the title without the tags.
                    String textHtml = "<b>"+holder.textView_title_hadith.getText().toString()+"</b> " ;

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(textHtml)
                            +"\n \n"+holder.textView_arabic.getText().toString()+"\n \n"
                            +holder.textView_meaning3.getText().toString()+"\n \n"
                            +holder.textView_meaning.getText().toString()+"\n \n"
                            +holder.textView_details.getText().toString()+"\n \n"
                            +"www.islamicapp.example");
                    // Shown through a chooser so the user picks the receiving app each time.
                    activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                }
            });

        }else{

            holder.imageView_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String textHtml = "<b>"+holder.textView_title_hadith.getText().toString()+"</b> " ;

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(textHtml)
                            +"\n \n"+holder.textView_arabic.getText().toString()+"\n \n"
                            +holder.textView_meaning.getText().toString()+"\n \n"
                            +holder.textView_details.getText().toString()+"\n \n"
                            +"www.islamicapp.example");
                    activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                }
            });
        }

        // Removes this entry from favorites. Each kind has its own preference store, and each
        // store holds a JSON array as one string. The first array element whose key matches
        // menu.getId() is dropped. The array is written back, and the item is removed from
        // menuList at the captured position. If nothing matches, or the stored string is not valid
        // JSON, the list is left as it was.
        holder.imageView_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FavFragment.status.equals("zikir")) {
                    PreferenceFavZikir preferenceFavZikir = new PreferenceFavZikir(activity);
                    HashMap<String, String> user = preferenceFavZikir.getUserDetails();
                    String json = user.get("KEY_FAV_DETAILS");
                    // Only the zikir branch swaps the heart icon to the white outline, and it does
                    // so before the lookup, whether or not a match is found.
                    Drawable img = activity.getResources().getDrawable(R.drawable.icon_fav_hadis_white);
                    holder.imageView_fav.setImageDrawable(img);
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject personObject = jsonArray.getJSONObject(i);
                            String id = personObject.getString("id");

                            if (id.equals(menu.getId())) {
                                jsonArray.remove(i);
                                // The store is overwritten with the whole shortened array, so the
                                // saved favorites match what the list now shows.
                                preferenceFavZikir.createLoginSession(jsonArray.toString());
                                menuList.remove(position);
                                // When the last favorite is gone, FavFragment's empty-state view
                                // is shown. Nothing here hides it again.
                                if (menuList.size() == 0) {
                                    FavFragment.linear_no_fav.setVisibility(View.VISIBLE);
                                }
                                // A full rebind is needed rather than a single-item removal
                                // notification, because every row's listeners hold a captured
                                // position that is now stale.
                                notifyDataSetChanged();
                                // Stops after the first match, so duplicate ids in the stored
                                // array lose only one entry per tap.
                                break;
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else if (FavFragment.status.equals("doa")) {

                    PreferenceFavDetailsHisnulMuslim preferenceFavDetails_hisnulmuslim = new PreferenceFavDetailsHisnulMuslim(activity);
                    HashMap<String, String> user = preferenceFavDetails_hisnulmuslim.getUserDetails();
                    String json = user.get("KEY_FAV_DETAILS");
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject personObject = jsonArray.getJSONObject(i);
                            String number = personObject.getString("id");

                            if (number.equals(menu.getId())) {
                                jsonArray.remove(i);
                                preferenceFavDetails_hisnulmuslim.createLoginSession(jsonArray.toString());
                                menuList.remove(position);
                                if (menuList.size() == 0) {
                                    FavFragment.linear_no_fav.setVisibility(View.VISIBLE);
                                }
                                notifyDataSetChanged();
                                break;
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else if (FavFragment.status.equals("hadis")) {

                    PreferenceFavDetails preferenceFavDetails = new PreferenceFavDetails(activity);
                    HashMap<String, String> user = preferenceFavDetails.getUserDetails();
                    String json = user.get("KEY_FAV_DETAILS");
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject personObject = jsonArray.getJSONObject(i);
                            String number = personObject.getString("number");

                            // Hadith entries are matched on their "number" field, while zikir and
                            // doa entries are matched on "id". The item's getId value is compared
                            // against either.
                            if (menu.getId().equals(number)) {
                                jsonArray.remove(i);
                                preferenceFavDetails.createLoginSession(jsonArray.toString());
                                menuList.remove(position);
                                if (menuList.size() == 0) {
                                    FavFragment.linear_no_fav.setVisibility(View.VISIBLE);
                                }
                                notifyDataSetChanged();
                                break;
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // After a row is removed, any playing or paused hadith audio is stopped and every item's
                // play flag is cleared. When the removed row was not the one playing, the playing
                // row's icon and seek bar are reset as well.
                if (position == play_position){

                    // status_play 2 is included so that a paused player is stopped too, even
                    // though status_play_hadis is already false while paused.
                    if (status_play_hadis == true || status_play == 2){
                        playHadis.stop();
                        status_play_hadis = false;
                        if (yourCountDownTimer != null){
                            yourCountDownTimer.cancel();
                        }
                        // holder here is the removed row's holder, so this zeroes that row's bar.
                        // The playing row's own bar is reached through the RecyclerView below.
                        holder.seekBar.setProgress(0);
                        status_play = 0;
                        count_surah_read =0;

                        // Clears the play flag on every remaining item so none is still marked as
                        // playing after the stop.
                        for (int x=0;x<menuList.size();x++)
                        {
                            menuList.get(x).setStatus_play(false);
                            notifyDataSetChanged();
                        }

                    }

                }else{

                    if (status_play_hadis == true || status_play == 2){
                        playHadis.stop();
                        status_play_hadis = false;
                        if (yourCountDownTimer != null){
                            yourCountDownTimer.cancel();
                        }
                        holder.seekBar.setProgress(0);
                        status_play = 0;
                        count_surah_read =0;

                        for (int x=0;x<menuList.size();x++)
                        {
                            menuList.get(x).setStatus_play(false);
                            notifyDataSetChanged();
                        }

                        // findViewHolderForAdapterPosition returns null when that row is not laid
                        // out. In that case only the data is reset, and the row's icon is
                        // corrected on its next bind.
                        if (mRecyclerList.findViewHolderForAdapterPosition(play_position) != null) {
                            View itemView0 = mRecyclerList.findViewHolderForAdapterPosition(play_position).itemView;
                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                            ImageView imageView_play = itemView0.findViewById(R.id.imageView_play);
                            imageView_play.setImageDrawable(img);
                            holder.seekBar.setProgress(0);

                            SeekBar seekBar0 = itemView0.findViewById(R.id.seekBar);
                            // A touch listener that returns true consumes every touch, so this
                            // seek bar can no longer be dragged until a new start installs one
                            // that returns false.
                            seekBar0.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    return true;
                                }
                            });
                        }
                    }

                }



            }
        });

        // Play button. The state (status_play_hadis, status_play, play_position, hadis_preparing)
        // picks the action. A tap on the playing row pauses it. A tap on another row while one
        // plays stops that one and starts this one. A tap from idle stops audio on other screens
        // and starts this row. A tap while paused either resumes the same row or switches to this
        // one.
        holder.imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Items whose mp3 value is the literal text "null" have no audio. They get only
                // the toast at the end and never touch the player.
                if (!menu.getMp3().equals("null")) {
                    if (status_play_hadis == true) {

                        // Same row tapped while it is playing or preparing: this pauses it and
                        // leaves status_play at 2, so the next tap resumes the same player.
                        if (play_position == position) {

                            status_play = 2;
                            // Still preparing: there is nothing to pause yet. Removing the
                            // prepared listener means the player will never start. status_play
                            // returns to 0, so the next tap runs a fresh start, which releases
                            // this player.
                            if (hadis_preparing) {
                                playHadis.setOnPreparedListener(null);
                                status_play = 0;
                            } else {
                                // Pausing keeps count_surah_read, so a later resume continues the
                                // seek bar from the same second.
                                playHadis.pause();
                                yourCountDownTimer.cancel();
                            }
                            status_play_hadis = false;

                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                            holder.imageView_play.setImageDrawable(img);

                        } else {

                            // Switching rows: the old row's audio is stopped, its item flag
                            // cleared and, if on screen, its icon reset and its seek bar locked
                            // against dragging.
                            if (status_play_hadis == true){
                                playHadis.stop();
                                status_play_hadis = false;
                                if (yourCountDownTimer != null){
                                    yourCountDownTimer.cancel();
                                }
                                count_surah_read =0;
                                menuList.get(play_position).setStatus_play(false);

                                if (mRecyclerList.findViewHolderForAdapterPosition(play_position) != null) {

                                    View itemView0 = mRecyclerList.findViewHolderForAdapterPosition(play_position).itemView;

                                    Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                                    ImageView imageView_play = itemView0.findViewById(R.id.imageView_play);
                                    imageView_play.setImageDrawable(img);

                                    SeekBar seekBar0 = itemView0.findViewById(R.id.seekBar);
                                    seekBar0.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            return true;
                                        }
                                    });

                                }
                            }

                            // Recorded before preparation begins, so a second tap on this row
                            // during preparation is seen as a tap on the loaded row.
                            play_position = position;

                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_pause_big);
                            holder.imageView_play.setImageDrawable(img);

                            // A new start never reuses the old player. It is released first so its
                            // native resources are freed, and playHadis is then pointed at the new
                            // instance.
                            if (playHadis != null) {
                                playHadis.release();
                            }
                            // Set before prepareAsync, so any tap that arrives before onPrepared
                            // takes the branch that detaches the listener instead of calling
                            // pause.
                            hadis_preparing = true;
                            playHadis = new MediaPlayer();

                            try {
                                playHadis.setDataSource(menu.getMp3());

                                // prepareAsync returns at once. The listener attached just after
                                // it runs once preparation completes, and only then does audio
                                // start and the timer begin.
                                playHadis.prepareAsync();
                            } catch (IOException e) {
                                // setDataSource failed: the row goes back to the play icon and
                                // status_play to 0. The return skips the flag assignments below,
                                // so status_play_hadis is not set for this attempt.
                                e.printStackTrace();
                                status_play = 0;
                                holder.imageView_play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play));
                                return;
                            }

                            playHadis.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // Preparation is over, so a later tap on this row pauses the
                                    // player instead of detaching the listener.
                                    hadis_preparing = false;
                                    mp.start();
                                    menu.setStatus_play(true);
                                    // Returning false lets the seek bar handle touches again,
                                    // undoing the lock placed on rows that were stopped.
                                    holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            return false;
                                        }
                                    });

                                    // Counts down the track's full duration in milliseconds with
                                    // one tick per second. For a 120000 ms track this gives about
                                    // 120 ticks, and each tick adds one to count_surah_read.
                                    yourCountDownTimer = new CountDownTimer(playHadis.getDuration(), 1000) {

                                        public void onTick(long millisUntilFinished) {

                                            count_surah_read = count_surah_read + 1;

                                            // Progress in percent from the counted seconds. With a
                                            // 120000 ms track, tick 30 gives 30000 / 120000 * 100
                                            // = 25.
                                            float progress = (float) (count_surah_read * 1000) / playHadis.getDuration() * 100;

                                            // The change listener is installed from inside onTick,
                                            // so it is replaced every second. A drag does not seek
                                            // until the first tick has run.
                                            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progressInt, boolean b) {

                                                    // Only user drags seek. The setProgress calls made
                                                    // by the ticks report false here, so they do not
                                                    // feed back into seekTo.
                                                    if (b) {

                                                        // Converts the dragged percent to a position. For 50
                                                        // on a 120000 ms track: two = 0.5, three = 0.5 *
                                                        // 120000 / 1000 = 60 seconds, seekTo 60000 ms, count
                                                        // set to 60. The restarted timer then continues
                                                        // counting from 61 on the next tick.
                                                        float del = Float.parseFloat(String.valueOf(progressInt));
                                                        float M = playHadis.getDuration();
                                                        float two = del / 100;
                                                        float three = two * M / 1000;

                                                        playHadis.seekTo((int) (three * 1000));

                                                        count_surah_read = (int) (three);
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

                                            // Counted seconds can pass the real duration, for
                                            // example because ticks are whole seconds or because
                                            // the timer restarts from full length after a seek or
                                            // resume. Above 100 the bar is held at 100 and
                                            // onFinish is called directly to end the row.
                                            if (progress > 100) {

                                                holder.seekBar.setProgress(100);
                                                yourCountDownTimer.onFinish();

                                            } else {

                                                holder.seekBar.setProgress((int) progress);
                                            }

                                        }

                                        // Called when the countdown elapses or from the clamp
                                        // above. It resets the shared counters and flags, this
                                        // row's icon and bar, and the item's play flag. The player
                                        // itself is left as it is and is released on the next
                                        // start.
                                        public void onFinish() {

                                            if (yourCountDownTimer != null) {
                                                yourCountDownTimer.cancel();
                                            }
                                            count_surah_read = 0;
                                            status_play = 0;
                                            status_play_hadis = false;
                                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                                            holder.imageView_play.setImageDrawable(img);
                                            holder.seekBar.setProgress(0);
                                            menu.setStatus_play(false);

                                        }
                                    }.start();

                                }
                            });

                            // Set right away, before preparation finishes, so taps during
                            // preparation already see this row as playing.
                            status_play = 1;
                            status_play_hadis = true;



                        }

                    } else {

                        // From idle, any audio owned by other screens is stopped first so only one
                        // source plays: surah playback, the Al-Quran service, the radio service
                        // and the hadith details player. Each is checked through its own static
                        // state and reset to its own idle values.
                        if (status_play == 0) {

                            //Check surah play..........
                            if (!SurahFragment.status_play_surah.equals("0")) {
                                SurahFragment.status_play_surah = "0";
                                if (SurahFragment.exoPlayer != null) {
                                    SurahFragment.exoPlayer.stop();
                                }
                                if (SurahFragment.exoPlayer_translation != null) {
                                    SurahFragment.exoPlayer_translation.stop();
                                }
                                SurahFragment.position_play = -1;
                                if (SurahFragment.timer != null) {
                                    SurahFragment.timer.cancel();
                                }
                                SurahFragment.click_last_read = 0;
                                SurahFragment.surah_length_counting = 0;
                                SurahFragment.surah_length_temp_counting = 0;
                                SurahFragment.count_global = 0.0;
                                SurahFragment.count_surah_read = 0.0;
                                Drawable img = activity.getDrawable(R.drawable.icon_small_play);
                                SurahFragment.imageView_play.setImageDrawable(img);
                                if (SurahFragment.timer_translation != null) {
                                    SurahFragment.timer_translation.cancel();
                                }
                                if (SurahFragment.exoPlayer_translator != null) {
                                    SurahFragment.exoPlayer_translator.stop();
                                }
                            }

                            //check AlQuran Play...........
                            if (!AlquranFragment.status_play_surah.equals("0")) {
                                // The Al-Quran branch stops its service and player and resets its
                                // fields and controls without null checks. Those static views and
                                // the player must exist whenever its status is not "0".
                                activity.stopService(new Intent(activity, AlQuranPlayerService.class));

                                AlquranFragment.status_play_surah = "0";
                                AlquranFragment.current_play_position = -1;
                                AlquranFragment.surah_play_right_now = -1;
                                AlquranFragment.exoPlayer.stop();
                                AlquranFragment.seekBar.setProgress(0);
                                Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                                AlquranFragment.imageView_play_pause.setImageDrawable(img);
                                AlquranFragment.mAdapter.notifyDataSetChanged();
                                if (yourCountDownTimer != null) {
                                    yourCountDownTimer.cancel();
                                    AlquranFragment.textView_begining.setText("00:00");
                                }
                            }

                            // Radio: its wave animations are cancelled, the service and player
                            // stopped, and pending messages with code 0 removed from the service
                            // handler.
                            if (!RadioActivity.status_play_radio.equals("0")) {
                                RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                RadioActivity.status_play_radio = "0";
                                activity.stopService(new Intent(activity, RadioService.class));
                                RadioActivity.exoPlayer.stop();
                                RadioService.hanlder.removeMessages(0);
                            }

                            //check Hadith
                            if (HadithDetailsFragment.status_play_hadis) {
                                HadithDetailsFragment.playHadis.stop();
                                HadithDetailsFragment.status_play_hadis = false;
                                if (HadithDetailsFragment.yourCountDownTimer != null) {
                                    HadithDetailsFragment.yourCountDownTimer.cancel();
                                }
                                HadithDetailsFragment.count_surah_read = 0;
                                HadithDetailsFragment.seekBar.setProgress(0);
                            }

                            // play_position is set here to the row being started.
                            if (play_position != position) {
                                play_position = position;
                            }

                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_pause_big);
                            holder.imageView_play.setImageDrawable(img);

                            // A fresh player is made for every start. Its data source is the
                            // item's mp3 value, and setup failures are logged and leave the row idle.
                            if (playHadis != null) {
                                playHadis.release();
                            }
                            hadis_preparing = true;
                            playHadis = new MediaPlayer();

                            try {
                                playHadis.setDataSource(menu.getMp3());

                                playHadis.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                                status_play = 0;
                                holder.imageView_play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play));
                                return;
                            }

                            playHadis.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    hadis_preparing = false;
                                    mp.start();
                                    menu.setStatus_play(true);
                                    holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            return false;
                                        }
                                    });

                                    // Same timer as in the row-switch path: full duration in
                                    // milliseconds, one tick per second, progress worked out from
                                    // counted seconds.
                                    yourCountDownTimer = new CountDownTimer(playHadis.getDuration(), 1000) {

                                        public void onTick(long millisUntilFinished) {

                                            count_surah_read = count_surah_read + 1;

                                            float progress = (float) (count_surah_read * 1000) / playHadis.getDuration() * 100;

                                            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progressInt, boolean b) {

                                                    if (b) {

                                                        float del = Float.parseFloat(String.valueOf(progressInt));
                                                        float M = playHadis.getDuration();
                                                        float two = del / 100;
                                                        float three = two * M / 1000;

                                                        playHadis.seekTo((int) (three * 1000));

                                                        count_surah_read = (int) (three);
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

                                            if (progress > 100) {

                                                holder.seekBar.setProgress(100);
                                                yourCountDownTimer.onFinish();

                                            } else {

                                                holder.seekBar.setProgress((int) progress);
                                            }

                                        }

                                        public void onFinish() {

                                            if (yourCountDownTimer != null) {
                                                yourCountDownTimer.cancel();
                                            }
                                            count_surah_read = 0;
                                            status_play = 0;
                                            status_play_hadis = false;
                                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                                            holder.imageView_play.setImageDrawable(img);
                                            holder.seekBar.setProgress(0);
                                            menu.setStatus_play(false);

                                        }
                                    }.start();

                                }
                            });


                            // status_play_hadis is set after this branch, at the end of the
                            // non-playing path, together with the resume case.
                            status_play = 1;
                        } else if (status_play == 2) {

                            // Paused with a different row tapped: the paused player is stopped and
                            // the old row cleared exactly as when switching during playback, then
                            // this row is started from scratch.
                            if (play_position != position) {

                                playHadis.stop();
                                status_play_hadis = false;
                                if (yourCountDownTimer != null){
                                    yourCountDownTimer.cancel();
                                }
                                count_surah_read =0;
                                menuList.get(play_position).setStatus_play(false);

                                if (mRecyclerList.findViewHolderForAdapterPosition(play_position) != null) {

                                    View itemView0 = mRecyclerList.findViewHolderForAdapterPosition(play_position).itemView;

                                    Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                                    ImageView imageView_play = itemView0.findViewById(R.id.imageView_play);
                                    imageView_play.setImageDrawable(img);

                                    SeekBar seekBar0 = itemView0.findViewById(R.id.seekBar);
                                    seekBar0.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            return true;
                                        }
                                    });

                                }

                                play_position = position;

                                Drawable img = activity.getResources().getDrawable(R.drawable.icon_pause_big);
                                holder.imageView_play.setImageDrawable(img);

                                if (playHadis != null) {
                                    playHadis.release();
                                }
                                hadis_preparing = true;
                                playHadis = new MediaPlayer();

                                try {
                                    playHadis.setDataSource(menu.getMp3());

                                    playHadis.prepareAsync();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    status_play = 0;
                                    holder.imageView_play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play));
                                    return;
                                }

                                playHadis.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        hadis_preparing = false;
                                        mp.start();
                                        menu.setStatus_play(true);
                                        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                                return false;
                                            }
                                        });

                                        // Built as in the other start paths. Each successful
                                        // preparation replaces yourCountDownTimer, so cancels
                                        // elsewhere reach only the latest timer.
                                        yourCountDownTimer = new CountDownTimer(playHadis.getDuration(), 1000) {

                                            public void onTick(long millisUntilFinished) {

                                                count_surah_read = count_surah_read + 1;

                                                float progress = (float) (count_surah_read * 1000) / playHadis.getDuration() * 100;

                                                holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progressInt, boolean b) {

                                                        if (b) {

                                                            float del = Float.parseFloat(String.valueOf(progressInt));
                                                            float M = playHadis.getDuration();
                                                            float two = del / 100;
                                                            float three = two * M / 1000;

                                                            playHadis.seekTo((int) (three * 1000));

                                                            count_surah_read = (int) (three);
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

                                                if (progress > 100) {

                                                    holder.seekBar.setProgress(100);
                                                    yourCountDownTimer.onFinish();

                                                } else {

                                                    holder.seekBar.setProgress((int) progress);
                                                }

                                            }

                                            public void onFinish() {

                                                if (yourCountDownTimer != null) {
                                                    yourCountDownTimer.cancel();
                                                }
                                                count_surah_read = 0;
                                                status_play = 0;
                                                status_play_hadis = false;
                                                Drawable img = activity.getResources().getDrawable(R.drawable.icon_play);
                                                holder.imageView_play.setImageDrawable(img);
                                                holder.seekBar.setProgress(0);
                                                menu.setStatus_play(false);

                                            }
                                        }.start();

                                    }
                                });

                                status_play = 1;
                                status_play_hadis = true;

                            } else {

                                // Same row resumed: the existing player continues. start()
                                // restarts the countdown at full length, but progress comes from
                                // count_surah_read. A pause at count 40 therefore shows 41 seconds
                                // on the next tick.
                                status_play = 1;
                                playHadis.start();
                                yourCountDownTimer.start();
                                Drawable img = activity.getResources().getDrawable(R.drawable.icon_pause_big);
                                holder.imageView_play.setImageDrawable(img);

                            }
                        }

                        // Reached after a start from idle or after either paused case, unless
                        // data-source setup returned early. Either way the next tap goes through
                        // the playing branch above.
                        status_play_hadis = true;
                    }
                }else{
                    // Shown instead of any playback change, so the current player state is left
                    // untouched.
                    Toast.makeText(activity, "No sound available for temporary", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
