package com.pelsavik.app.Activity.Main.ui.Mushaf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Notes.NotesActivity;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.MushafMainClass;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuranMushafActivity extends AppCompatActivity {

    /**
     * All state here is static, so every caller shares one activity, one player and one set of
     * views.
     */
    public static Activity activity;
    public static SimpleExoPlayer exoPlayer;
    public static ImageView imageView_backward;
    public static ImageView imageView_bookmark;
    public static ImageView imageView_close;
    public static ImageView imageView_copy;
    public static ImageView imageView_forward;
    public static ImageView imageView_notes;
    public static ImageView imageView_play_footer;
    public static ImageView imageView_play_pause;
    public static CircleImageView imageView_profile;
    public static ImageView imageView_share;
    public static ImageView imageView_translation;
    public static SlidingUpPanelLayout linear_main_two;
    public static LoadingDialog loadingDialog;
    public static MushafAdapter mAdapterMushaf;
    /**
     * This is the 1-based page number currently shown. Adapter positions are pages_numbers - 1,
     * and the page buttons keep it between 1 and 604.
     */
    public static int pages_numbers = 1;
    public static String receiter_id;
    public static AlertDialog reciterDialog;
    public static boolean status_scroll = true;
    public static TextView textView_footer_surah;
    public static TextView textView_reciter;
    public static TextView textView_surah_name;
    public static CountDownTimer timer;
    public static RecyclerView viewPagerRV;
    public static String click = "no";
    public static int surah_id = -1;
    public static boolean isPreparing = false;

    /**
     * Play state as used by the buttons: "0" means not started, "1" means playing, "2" means
     * paused.
     */
    public static String status_play_surah = "0";
    public static double count_global = 0;
    public static int verseNumber = -1;
    public static String change_surah = "no";
    public static String play_jump = "no";
    public static String current_surah_id_play = "0";
    public static int playback = 0;
    public static String status_long = "";
    public static String jump_next_from_button = "no";

    /**
     * This binds the slide-up panel to one verse (objectBottom) of the current page list (verses).
     * Nothing happens if either is null. It is called again with the neighbouring verse on forward
     * and back. Each setOnClickListener call replaces the previous listener, so every button then
     * acts on the new verse.
     */
    public static void declareLayoutBottom(final JSONObject objectBottom,final JSONArray verses) {
        if(objectBottom!=null && verses!=null){

            imageView_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    reciterDialog.show();
                }
            });

            // The reciter's label and image are updated only when a saved reciter key exists.
            // Otherwise the current text and image stay as they are.
            HashMap<String, String> user = new PreferenceManagerReciter(activity).getUserDetails();
            if (user.get("key") != null) {
                SurahFragment.reciter_id = user.get("key");
                final String reciter_id = user.get("key");
                String reciter_name = user.get("name");
                String reciter_image = user.get("image");

                textView_reciter.setText(reciter_name);
                Picasso.get().load(reciter_image).into(imageView_profile);
            }

            try {
                // find surah
                JSONObject mainObject = new JSONObject(readJSONFromAsset());
                JSONArray jsonArray = mainObject.getJSONArray("pages");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    int pageNumber = object.getInt("pageNumber");

                    // This flag is reset for each page entry. Only the entry whose pageNumber
                    // equals the verse's mushafPage is examined, and the outer loop stops after
                    // it.
                    Boolean status_search_surah = false;
                    if(pageNumber==objectBottom.getInt("mushafPage")){
                        // find surah
                        JSONArray pageSurahs = new JSONArray(object.getString("pageSurahs"));
                        for(int p = 0;p<pageSurahs.length();p++){
                            JSONObject objectPageSurahs = pageSurahs.getJSONObject(p);
                            // Which surah id to match depends on the play state. States "0" and
                            // "2" match SurahFragment.surah_id, and "1" matches the surah
                            // currently playing (current_surah_id_play).
                            if(status_play_surah.equals("0")){

                                if(SurahFragment.surah_id.equals(objectPageSurahs.getString("id"))){
                                    textView_surah_name.setText(objectPageSurahs.getString("name"));
                                    SurahFragment.surah_id = objectPageSurahs.getString("id");
                                    status_search_surah = false; break;
                                }else {
                                    status_search_surah = true;
                                }

                            }else if(status_play_surah.equals("1")){

                                if(current_surah_id_play.equals(objectPageSurahs.getString("id"))){
                                    textView_surah_name.setText(objectPageSurahs.getString("name"));
                                    SurahFragment.surah_id = objectPageSurahs.getString("id");
                                    status_search_surah = false; break;
                                }else {
                                    status_search_surah = true;
                                }

                            }else if(status_play_surah.equals("2")){

                                if(SurahFragment.surah_id.equals(objectPageSurahs.getString("id"))){
                                    textView_surah_name.setText(objectPageSurahs.getString("name"));
                                    SurahFragment.surah_id = objectPageSurahs.getString("id");
                                    status_search_surah = false; break;
                                }else {
                                    status_search_surah = true;
                                }

                            }
                        }

                        // This is true only when the loop ended on a mismatch, i.e. no surah
                        // listed on the page matched. In that case the title copies the footer's
                        // surah name.
                        if(status_search_surah){
                            textView_surah_name.setText(textView_footer_surah.getText().toString());
                        }

                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            imageView_bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String membership_status_global = MainActivityV2.membership_status_global;

                    // Bookmarks are only for members whose status is exactly "active". A null
                    // status counts as not premium and shows the premium dialog.
                    Boolean status_premium = membership_status_global != null && MainActivityV2.membership_status_global.equals("active");
                    if(status_premium){
                        try {
                            Boolean bookmark = false;
                            // The verse counts as bookmarked only if its verseKey is listed in
                            // obj_bookmark's verseKeys. A missing object, a missing key or an
                            // empty list all mean "save".
                            if(SurahFragment.obj_bookmark!=null){
                                if(SurahFragment.obj_bookmark.has("verseKeys")){

                                    JSONArray jsonArray = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));
                                    if(jsonArray.length()!=0){
                                        for(int i=0;i<jsonArray.length();i++){
                                            String verseKey = jsonArray.getString(i);
                                            if(verseKey.equals(objectBottom.getString("verseKey"))){
                                                bookmark = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            // Removing a bookmark asks for confirmation first. Saving a new
                            // bookmark happens at once, with no dialog.
                            if(bookmark){
                                // remove bookmark
                                new androidx.appcompat.app.AlertDialog.Builder(activity)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setTitle("Remove Bookmark")
                                        .setMessage("Are you sure want to remove this bookmark?")
                                        .setPositiveButton("Confirm", new DialogInterface.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                try {
                                                    MushafAdapter.clearBookmark(objectBottom.getString("verseKey"),MushafAdapter.bottomDialog);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                dialog.dismiss();
                                            }

                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }else {
                                // save bookmark
                                MushafAdapter.saveDataAPI(objectBottom.getString("verseKey"),MushafAdapter.bottomDialog);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        showDialogPremium();
                    }
                }
            });

            imageView_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

            imageView_translation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MushafAdapter.showDialogTranslation(objectBottom,MushafAdapter.bottomDialog,SurahFragment.surah_id);
                }
            });

            imageView_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                    String share = null;
                    try {
                        share = objectBottom.getString("text")+"\n \n"+objectBottom.getString("translatedText")+"\n \n: Ayah "+objectBottom.getString("verseKey")+"\n \nwww.quran-reader.example";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    activity.startActivity(Intent.createChooser(sendIntent, "Sharing Option"));

                }
            });

            imageView_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before API 11 (HONEYCOMB) only android.text.ClipboardManager exists. From
                    // API 11 on, a ClipData is used instead.
                    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        try {
                            clipboard.setText(objectBottom.getString("text")+"\n \n"+objectBottom.getString("translatedText"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = null;
                        try {
                            clip = android.content.ClipData.newPlainText("WordKeeper", objectBottom.getString("text")+"\n \n"+objectBottom.getString("translatedText"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(activity, "Text Copied", Toast.LENGTH_SHORT).show();
                    linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

            imageView_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If audio is playing when notes are opened, it is paused the same way as the
                    // play/pause button pauses it (state "2", timer cancelled), so the player is
                    // not left running behind the notes screen.
                    if(status_play_surah.equals("1")){
                        status_play_surah = "2";
                        if(timer!=null){
                            timer.cancel();
                        }
                        exoPlayer.setPlayWhenReady(false);
                        int playbackState = exoPlayer.getPlaybackState();
                        exoPlayer.pause();

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_pause.setImageDrawable(img2);
                    }

                    Boolean status_exist_notes = false;
                    String notes = "";
                    // The first note whose verseKey matches this verse supplies its text. With no
                    // match, or with no notes at all, the notes screen opens with an empty string.
                    if(SurahFragment.array_notes!=null){
                        if(SurahFragment.array_notes.length()!=0){
                            try {
                                for(int i = 0;i<SurahFragment.array_notes.length();i++){
                                    JSONObject object = SurahFragment.array_notes.getJSONObject(i);
                                    if(object.getString("verseKey").equals(objectBottom.getString("verseKey"))){
                                        status_exist_notes = true;
                                        notes = object.getString("text");
                                        break;
                                    }
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }

                    if(status_exist_notes){
                        Intent intent = new Intent(activity, NotesActivity.class);
                        intent.putExtra("notes",notes);
                        intent.putExtra("surah_name",textView_surah_name.getText().toString());
                        try {
                            intent.putExtra("verse_no",objectBottom.getString("verseNumber"));
                            intent.putExtra("verseKey",objectBottom.getString("verseKey"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(intent);
                    }else {
                        Intent intent = new Intent(activity, NotesActivity.class);
                        intent.putExtra("notes","");
                        intent.putExtra("surah_name",textView_surah_name.getText().toString());
                        try {
                            intent.putExtra("verse_no",objectBottom.getString("verseNumber"));
                            intent.putExtra("verseKey",objectBottom.getString("verseKey"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(intent);
                    }

                }
            });

            // The pause icon is shown only while playing (state "1"). States "0" and "2" show the
            // play icon.
            if(status_play_surah.equals("1")){
                Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                imageView_play_footer.setImageDrawable(img);

                Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                imageView_play_pause.setImageDrawable(img2);
            }else {
                Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_play);
                imageView_play_footer.setImageDrawable(img);

                Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_play);
                imageView_play_pause.setImageDrawable(img2);
            }

            imageView_play_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // stop scroll
                    status_scroll = false;
                    // Page numbers are 1-based and adapter positions are 0-based: page 3 is
                    // menuList index 2. Clearing highlight and first_time on the current page
                    // item, then refreshing it, removes the verse highlight before playback
                    // changes.
                    MushafAdapter.menuList.get(pages_numbers-1).setHighlight(false);
                    MushafAdapter.menuList.get(pages_numbers-1).setFirst_time(false);
                    mAdapterMushaf.notifyItemChanged(pages_numbers-1);

                    // A pending "yes" here takes priority over the play state, and it is reset to
                    // "no" straight away, so only one tap goes this way. Both inner branches do
                    // the same thing: start the recitation from this verse.
                    if(status_long.equals("yes")){ // first status
                        status_long = "no";

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_pause.setImageDrawable(img2);

                        playback = 1;
                        if(timer!=null){
                            timer.cancel();
                        }

                        if(status_play_surah.equals("0")){
                            try {
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                // The recitation field holds a JSON object as a string. Its
                                // startMiliseconds, the verse number and the surah number must be
                                // stored before playSurahRollTranslationGetDataOnly2 runs.
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if(status_play_surah.equals("1")){

                        // Pause: state "1" becomes "2". The timer is cancelled and play-when-ready
                        // is cleared, so neither the timer nor the player keeps running.
                        status_play_surah = "2";
                        if(timer!=null){
                            timer.cancel();
                        }
                        exoPlayer.setPlayWhenReady(false);
                        int playbackState = exoPlayer.getPlaybackState();
                        exoPlayer.pause();

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_pause.setImageDrawable(img2);

                    }else if(status_play_surah.equals("2")){

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_pause.setImageDrawable(img2);

                        // Resume: state "2" becomes "1". The player, timer and auto-scroll restart
                        // together.
                        status_play_surah = "1";
                        exoPlayer.setPlayWhenReady(true);
                        int playbackState = exoPlayer.getPlaybackState();
                        if(timer!=null){
                            timer.start();
                        }

                        startScrollFunction();

                    }else if(status_play_surah.equals("0")){

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_pause.setImageDrawable(img2);

                        playback = 1;
                        if(timer!=null){
                            timer.cancel();
                        }

                        if(status_play_surah.equals("0")){
                            try {
                                // The panel is collapsed before loading starts, so it does not
                                // stay open over the loading dialog.
                                linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
            });

            // jump to next ayah
            imageView_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(status_play_surah.equals("1")){ // listen surah
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                // The current verse is found by building its key from the surah id
                                // and the verse number, e.g. "2" and "255" give "2:255". This only
                                // matches while SurahFragment.surah_id is the surah of the verse
                                // shown in this panel.
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    // On the last verse of the list while listening, nothing
                                    // changes. The loop still breaks.
                                    if((i+1)!=verses.length()){
                                        JSONObject object_next = verses.getJSONObject(i+1);
                                        verseNumber = object_next.getInt("verseNumber");
                                        status_scroll = false;
                                        mAdapterMushaf.notifyDataSetChanged();

                                        declareLayoutBottom(object_next,verses); // bottom dialog

                                        JSONObject jsonObject = new JSONObject(object_next.getString("recitation"));
                                        // The recitation's startMiliseconds value is multiplied by
                                        // 1000 before the seek, so "12.5" seeks to 12500 ms.
                                        // count_global keeps the unscaled 12.5.
                                        double next_start = Double.parseDouble(jsonObject.getString("startMiliseconds"))*1000;
                                        exoPlayer.seekTo((long) next_start);
                                        count_global = Double.parseDouble(jsonObject.getString("startMiliseconds"));

                                        // These settings put the player back into playing state
                                        // "1" right after the seek to the verse's start time.
                                        exoPlayer.addListener(eventListener_dua);
                                        isPreparing = true;
                                        change_surah = "no";
                                        status_play_surah = "1";
                                        exoPlayer.setPlayWhenReady(true);
                                    }
                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }else { // manual
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    if((i+1)!=verses.length()){
                                        JSONObject object_next = verses.getJSONObject(i+1);

                                        String verseKey_next = SurahFragment.surah_id+":"+object_next.getString("verseNumber");
                                        // If the next verse belongs to another surah,
                                        // SurahFragment.surah_id is moved to that surah. Later
                                        // keys built from the id and a verse number then match
                                        // again.
                                        if(SurahFragment.surah_id.equals(object_next.getString("surahNumber"))){ // same surah
                                            if(object_next.getString("verseKey").equals(verseKey_next)){ // jump
                                                verseNumber = object_next.getInt("verseNumber");

                                                // Every page item is highlighted and gets the target
                                                // verse as both its current and old verse.
                                                // notifyDataSetChanged below then redraws all of
                                                // them.
                                                for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                    MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                    mmc.setHighlight(true);
                                                    mmc.setFirst_time(false);
                                                    mmc.setVerses(verses.getJSONObject(i+1)); // set next jump
                                                    mmc.setVerses_old(verses.getJSONObject(i+1));
                                                }
                                                status_scroll = false;
                                                mAdapterMushaf.notifyDataSetChanged();

                                                declareLayoutBottom(object_next,verses); // bottom dialog
                                            }
                                        }else {// different surah

                                            verseNumber = object_next.getInt("verseNumber");
                                            SurahFragment.surah_id = object_next.getString("surahNumber");
                                            for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                mmc.setHighlight(true);
                                                mmc.setFirst_time(false);
                                                mmc.setVerses(verses.getJSONObject(i+1)); // set next jump
                                                mmc.setVerses_old(verses.getJSONObject(i+1));
                                            }
                                            status_scroll = false;
                                            mAdapterMushaf.notifyDataSetChanged();

                                            declareLayoutBottom(object_next,verses); // bottom dialog
                                        }
                                    }else if((i+1)==verses.length() && pages_numbers<604 && pages_numbers>=1){
                                        // The value "yes" marks a forward page change triggered by
                                        // this button; "yes_back" is used for the backward one.
                                        jump_next_from_button = "yes";
                                        // The order matters because pages_numbers is 1-based and
                                        // adapter positions are 0-based. On page 10 this scrolls
                                        // to position 10 (page 11), refreshes position 9 (the page
                                        // being left), then sets pages_numbers to 11 and requests
                                        // translations for "11".
                                        viewPagerRV.scrollToPosition(pages_numbers);

                                        mAdapterMushaf.notifyItemChanged(pages_numbers-1);
                                        pages_numbers = pages_numbers+1;
                                        startScrollFunction(); // change page
                                        click = "no";
                                        loadTitleSurah();
                                        status_scroll = false;
                                        getSurahTranslationV3(String.valueOf(pages_numbers));
                                    }

                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }

                }
            });

            // jump to previous ayah
            imageView_backward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(status_play_surah.equals("1")){ // listen surah
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    // On the first verse of the list while listening, nothing
                                    // changes. The loop still breaks.
                                    if((i-1)!=-1){
                                        JSONObject object_next = verses.getJSONObject(i-1);
                                        verseNumber = object_next.getInt("verseNumber");
                                        status_scroll = false;
                                        mAdapterMushaf.notifyDataSetChanged();

                                        declareLayoutBottom(object_next,verses); // bottom dialog

                                        JSONObject jsonObject = new JSONObject(object_next.getString("recitation"));
                                        double next_start = Double.parseDouble(jsonObject.getString("startMiliseconds"))*1000;
                                        exoPlayer.seekTo((long) next_start);
                                        count_global = Double.parseDouble(jsonObject.getString("startMiliseconds"));

                                        exoPlayer.addListener(eventListener_dua);
                                        isPreparing = true;
                                        change_surah = "no";
                                        status_play_surah = "1";
                                        exoPlayer.setPlayWhenReady(true);
                                    }
                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }else { // manual
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    if((i-1)!=-1){
                                        JSONObject object_next = verses.getJSONObject(i-1);

                                        String verseKey_next = SurahFragment.surah_id+":"+object_next.getString("verseNumber");
                                        // Stepping back into another surah switches
                                        // SurahFragment.surah_id to that surah, for the same
                                        // reason as in the forward handler.
                                        if(SurahFragment.surah_id.equals(object_next.getString("surahNumber"))){ // same surah
                                            if(object_next.getString("verseKey").equals(verseKey_next)){ // jump
                                                verseNumber = object_next.getInt("verseNumber");

                                                for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                    MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                    mmc.setHighlight(true);
                                                    mmc.setFirst_time(false);
                                                    mmc.setVerses(verses.getJSONObject(i-1)); // set previous jump
                                                    mmc.setVerses_old(verses.getJSONObject(i-1));
                                                }
                                                status_scroll = false;
                                                mAdapterMushaf.notifyDataSetChanged();

                                                declareLayoutBottom(object_next,verses); // bottom dialog

                                            }
                                        }else {// different surah

                                            verseNumber = object_next.getInt("verseNumber");
                                            SurahFragment.surah_id = object_next.getString("surahNumber");
                                            for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                mmc.setHighlight(true);
                                                mmc.setFirst_time(false);
                                                mmc.setVerses(verses.getJSONObject(i-1)); // set previous jump
                                                mmc.setVerses_old(verses.getJSONObject(i-1));
                                            }
                                            status_scroll = false;
                                            mAdapterMushaf.notifyDataSetChanged();

                                            declareLayoutBottom(object_next,verses); // bottom dialog

                                        }
                                    }else if((i-1)==-1 && pages_numbers<=604 && pages_numbers>1){
                                        jump_next_from_button = "yes_back";
                                        // Here the page number is decremented before the refresh,
                                        // unlike the forward case. On page 10 this scrolls to
                                        // position 8 (page 9), sets pages_numbers to 9, refreshes
                                        // position 8 and requests translations for "9".
                                        viewPagerRV.scrollToPosition(pages_numbers-2);

                                        pages_numbers = pages_numbers-1;
                                        mAdapterMushaf.notifyItemChanged(pages_numbers-1);
                                        startScrollFunction(); // change page
                                        click = "no";
                                        loadTitleSurah();
                                        status_scroll = false;
                                        getSurahTranslationV3(String.valueOf(pages_numbers));
                                    }

                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });

        }
    }

}
