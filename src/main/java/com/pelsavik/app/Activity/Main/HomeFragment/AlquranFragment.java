/*
 * Binds the playlist tab's views into static fields, fills surahList from the server and turns
 * taps into playback requests. In this file every new surah goes through PlaySurah: it looks up
 * the recitation address for the stored reciter, writes mp3, the name and the list positions into
 * the static state, then restarts AlQuranPlayerService, which picks that state up. togglePlay,
 * playAt and the reciter dialog change the same fields, and keepLabels lets other screens write
 * labels before this tab exists. onCreateView has to run first, since PlaySurah does nothing while
 * activitys is null and finds a list position only once loadSurahs has filled surahList.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.ReciterAdapter;
import com.pelsavik.app.Adapter.SurahAdapter;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Class.SurahClass;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Url.Url;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import rm.com.audiowave.AudioWaveView;

/**
 * The surah playlist tab: all surahs with a search box, and a player box (play/pause,
 * previous/next, repeat, shuffle, seek bar, waveform, reciter). A surah is played in the
 * background by AlQuranPlayerService, which reads the static state below and drives the views.
 * status_play_surah: "0" nothing loaded, "1" playing, "2" paused, "3" moving on to the next surah.
 */
public class AlquranFragment extends Fragment {

    /**
     * Never created in this file; togglePlay only pauses or resumes it and returns early while it
     * is null.
     */
    public static SimpleExoPlayer exoPlayer;
    /**
     * Filled by PlaySurah and the reciter dialog; receiter_id starts at "1" so a recitation
     * request can be built before any reciter was chosen.
     */
    public static String mp3 = "", surah_name = "", receiter_name = "", receiter_id = "1", image_reciter = "";
    /**
     * Repeat and shuffle are "0"/"1" flags whose click handlers turn the other one off when one is
     * turned on.
     */
    public static String status_play_surah = "0", status_repeated = "0", status_shuffle = "0";
    public static String copy_id_surah = "", current_play_surah_string = "";
    /**
     * The positions index surahList and stay -1 until a surah found in the list is played;
     * surah_play_now_auto_play holds the surah id as a number instead, e.g. 36 after
     * PlaySurah("36").
     */
    public static int current_play_position = -1, which_current_play = -1, surah_play_right_now = -1, surah_play_now_auto_play = 1;
    public static long count_surah_read = 0, count_global = 0;
    /**
     * Cancelled when playback pauses or a new surah starts, and started again on resume; it is not
     * created in this file.
     */
    public static CountDownTimer yourCountDownTimer;

    /**
     * Set in onCreateView and used by the static methods for resources, toasts and starting the
     * service.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activitys;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView rv;
    @SuppressLint("StaticFieldLeak")
    public static SurahAdapter mAdapter;
    @SuppressLint("StaticFieldLeak")
    public static ReciterAdapter reciterAdapter;
    @SuppressLint("StaticFieldLeak")
    public static SearchView sv;
    @SuppressLint("StaticFieldLeak")
    public static SeekBar seekBar;
    @SuppressLint("StaticFieldLeak")
    public static AudioWaveView wave;
    @SuppressLint("StaticFieldLeak")
    public static TextView textView_begining, textView_audio_length, textView_receiter_name, textView_surah_playing;
    @SuppressLint("StaticFieldLeak")
    public static CircleImageView profile_image;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageView_play_pause;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout linear_box_playlist;

    /**
     * The adapter is handed this very list object, so after that it is only refilled in place with
     * clear and add.
     */
    public static List<SurahClass> surahList = new ArrayList<>();
    private ImageView imageView_next, imageView_previous, imageView_repeat, imageView_shuffle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_alquran, container, false);
        activitys = getActivity();
        rv = root.findViewById(R.id.rv);
        sv = root.findViewById(R.id.sv);
        seekBar = root.findViewById(R.id.seekBar);
        wave = root.findViewById(R.id.wave);
        textView_begining = root.findViewById(R.id.textView_begining);
        textView_audio_length = root.findViewById(R.id.textView_audio_length);
        textView_receiter_name = root.findViewById(R.id.textView_receiter_name);
        textView_surah_playing = root.findViewById(R.id.textView_surah_playing);
        profile_image = root.findViewById(R.id.profile_image);
        imageView_play_pause = root.findViewById(R.id.imageView_play_pause);
        linear_box_playlist = root.findViewById(R.id.linear_box_playlist);
        imageView_next = root.findViewById(R.id.imageView_next);
        imageView_previous = root.findViewById(R.id.imageView_previous);
        imageView_repeat = root.findViewById(R.id.imageView_repeat);
        imageView_shuffle = root.findViewById(R.id.imageView_shuffle);

        // A stored reciter replaces the static values; without one, receiter_id keeps its last
        // value, which is "1" on a fresh start.
        HashMap<String, String> reciter = new PreferenceManagerReciter(getActivity()).getUserDetails();
        if (reciter.get("key") != null) {
            receiter_id = reciter.get("key");
            receiter_name = reciter.get("name");
            image_reciter = reciter.get("image");
        }
        textView_receiter_name.setText(receiter_name);
        // Picasso is not asked to load an empty address, which is what keepLabels stores for the
        // reciter "1" until the server's name and picture arrive.
        if (image_reciter != null && !image_reciter.isEmpty()) Picasso.get().load(image_reciter).into(profile_image);
        textView_surah_playing.setText(surah_name);
        // Playback may have continued while this view did not exist, so the icon is taken from the
        // state: pause only in state "1", play otherwise.
        imageView_play_pause.setImageDrawable(getResources().getDrawable(status_play_surah.equals("1") ? R.drawable.icon_pause_big : R.drawable.icon_play));

        // A new list is made before the adapter so the adapter and the static field share it;
        // loadSurahs then changes it only in place.
        surahList = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new SurahAdapter(rv, surahList, getActivity(), new SurahAdapter.onClickJobByMonth() {
            @Override
            public void onClick(SurahClass s) {
                // Tapping the surah that is loaded, playing or paused, toggles it; any other row,
                // or any row while nothing is loaded, starts that surah from the beginning.
                if (s.getId().equals(copy_id_surah) && (status_play_surah.equals("1") || status_play_surah.equals("2"))) {
                    // the adapter marks the row from the state before the tap, so the toggle runs after it
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            togglePlay();
                        }
                    });
                } else {
                    PlaySurah(s.getId());
                }
            }
        });
        rv.setAdapter(mAdapter);
        loadSurahs();

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both a submit and every keystroke filter the list; returning false leaves the
                // SearchView's default handling in place.
                mAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });

        imageView_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing loaded the button starts the surah with id "1"; PlaySurah sets the
                // real list position again once the reply arrives.
                if (status_play_surah.equals("0")) {
                    current_play_position = 0;
                    PlaySurah("1");
                } else {
                    togglePlay();
                }
            }
        });
        imageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps from the current list position: with nothing played yet (-1) next plays
                // row 0, and playAt ignores indices outside the list, so next on the last row and
                // previous on the first do nothing.
                playAt(surah_play_right_now + 1);
            }
        });
        imageView_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAt(surah_play_right_now - 1);
            }
        });
        imageView_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning repeat on clears shuffle, and the shuffle handler below does the
                // reverse, so these handlers never leave both on.
                status_repeated = status_repeated.equals("1") ? "0" : "1";
                if (status_repeated.equals("1")) status_shuffle = "0";
                showModes();
            }
        });
        imageView_shuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_shuffle = status_shuffle.equals("1") ? "0" : "1";
                if (status_shuffle.equals("1")) status_repeated = "0";
                showModes();
            }
        });
        // Applied once when the view is built so the icons match modes kept in the static fields
        // from an earlier view.
        showModes();
        View.OnClickListener reciterClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReciterDialog();
            }
        };
        // Both the name and the picture open the reciter picker.
        textView_receiter_name.setOnClickListener(reciterClick);
        profile_image.setOnClickListener(reciterClick);
        return root;
    }

    /**
     * The reader and the mushaf write the chosen reciter, font and translation into the labels of
     * this screen and of the settings tab. When those screens are not built, the labels are kept in
     * views of their own until they are. Until a reciter is chosen, the first one of the server's
     * list is the stored one.
     */
    public static void keepLabels(final Activity activity) {
        final PreferenceManagerReciter reciter = new PreferenceManagerReciter(activity);
        // Only when no reciter is stored: "1" with an empty name and image is saved at once, so a
        // key exists before the request returns.
        if (reciter.getUserDetails().get("key") == null) {
            reciter.createLoginSession("1", "", "");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recitations?page=1&itemsPerPage=300", null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject first = response.getJSONArray("hydra:member").getJSONObject(0);
                                HashMap<String, String> stored = reciter.getUserDetails();
                                // Name and picture are filled in only if the stored entry is still
                                // "1" with an empty name: if the user picked reciter "5" while the
                                // request was pending, the key no longer matches and that choice
                                // is kept; a first server entry whose id is not "1" also leaves
                                // the stored entry as it is.
                                if (first.getString("id").equals(stored.get("key")) && "".equals(stored.get("name"))) {
                                    JSONObject person = first.getJSONObject("reciter");
                                    reciter.createLoginSession(first.getString("id"), person.getString("name"), person.getString("contentUrl"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                // Failures are ignored; the entry "1" with an empty name stays stored.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            ShareClass.getRequestQueue(activity).add(request);
        }
        // Each detached view is made only when its field is null, so the views of a screen that is
        // already built are left in place.
        if (textView_receiter_name == null) textView_receiter_name = new TextView(activity);
        if (profile_image == null) profile_image = new CircleImageView(activity);
        // This adapter starts empty and ignores clicks; showReciterDialog replaces it with one
        // that handles them.
        if (reciterAdapter == null) reciterAdapter = new ReciterAdapter(new ArrayList<ReciterClass>(), activity, new ReciterAdapter.onClickJobByMonth() {
            @Override
            public void onClick(ReciterClass rc) {
            }
        });
        if (SettingFragment.textview_font == null) SettingFragment.textview_font = new TextView(activity);
        if (SettingFragment.textview_font_size == null) SettingFragment.textview_font_size = new TextView(activity);
        if (SettingFragment.textview_default_reciter == null) SettingFragment.textview_default_reciter = new TextView(activity);
        if (SettingFragment.textView_translations == null) SettingFragment.textView_translations = new TextView(activity);
    }

    private void showModes() {
        // Active modes show at full opacity, inactive ones at 0.4.
        imageView_repeat.setAlpha(status_repeated.equals("1") ? 1f : 0.4f);
        imageView_shuffle.setAlpha(status_shuffle.equals("1") ? 1f : 0.4f);
    }

    private void loadSurahs() {
        // One page of up to 115 items is asked for, enough for all 114 surahs in a single call.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray members = response.getJSONArray("hydra:member");
                            // Cleared only after the reply parsed and held a member array, so a
                            // failed request leaves the previous rows.
                            surahList.clear();
                            for (int i = 0; i < members.length(); i++) {
                                JSONObject s = members.getJSONObject(i);
                                surahList.add(new SurahClass(s.getString("@id"), s.getString("@type"), s.getString("id"),
                                        s.getString("number"), "", s.getString("arabicName"), s.getString("name"),
                                        s.getString("englishName"), s.getString("haveBismillah"), "", s.getString("totalVerses"),
                                        s.getString("chineseName"), s.getString("tamilName"), s.getString("malayName"),
                                        s.getString("indonesianName"), s.getString("turkiName")));
                            }
                            mAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getActivity() is null once the fragment is detached, so no toast is shown for a
                // request that fails after the user left.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Unable to load the surah list", Toast.LENGTH_SHORT).show();
            }
        });
        ShareClass.getRequestQueue(getActivity()).add(request);
    }

    /** Plays the surah at position index of the full list, if there is one. */
    private static void playAt(int index) {
        // The bounds check keeps values such as -1 or surahList.size() from reaching get().
        if (index < 0 || index >= surahList.size()) return;
        // which_current_play and current_play_position move at once; surah_play_right_now, which
        // next and previous step from, changes only when PlaySurah succeeds.
        which_current_play = index;
        current_play_position = index;
        PlaySurah(surahList.get(index).getId());
    }

    /** Pauses a playing surah or resumes a paused one. */
    public static void togglePlay() {
        // Without a player there is nothing to pause or resume; states "0" and "3" pass both
        // branches unchanged, and only the list redraw runs.
        if (exoPlayer == null) return;
        if (status_play_surah.equals("1")) {
            // The timer stops with playback and is started again on resume, so it does not run
            // while paused.
            if (yourCountDownTimer != null) yourCountDownTimer.cancel();
            exoPlayer.setPlayWhenReady(false);
            status_play_surah = "2";
            imageView_play_pause.setImageDrawable(activitys.getResources().getDrawable(R.drawable.icon_play));
        } else if (status_play_surah.equals("2")) {
            if (yourCountDownTimer != null) yourCountDownTimer.start();
            exoPlayer.setPlayWhenReady(true);
            status_play_surah = "1";
            imageView_play_pause.setImageDrawable(activitys.getResources().getDrawable(R.drawable.icon_pause_big));
        }
        // Redrawn so the row of the loaded surah can follow the new state.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Plays the surah with the given id (its number) by the chosen reciter: its recitation address
     * comes from quran/recitations/surahs, then AlQuranPlayerService plays it. The reader's own
     * player is stopped first.
     */
    public static void PlaySurah(final String id_surah) {
        // activitys is set only by onCreateView, so a call made before this tab was ever built
        // does nothing.
        if (activitys == null) return;
        int index = -1;
        // There is no break, so with duplicate ids the last match wins; an id not in the list,
        // e.g. before loadSurahs has answered, leaves -1, and the position fields and surah name
        // then keep their old values.
        for (int i = 0; i < surahList.size(); i++) {
            if (surahList.get(i).getId().equals(id_surah)) index = i;
        }
        final int position = index;
        // The reader's player is stopped before the address is even known, so it is already silent
        // when this surah starts.
        if (SurahFragment.exoPlayer != null) {
            SurahFragment.exoPlayer.stop();
            SurahFragment.status_play_surah = "0";
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/recitations/surahs?quranRecitation=" + receiter_id + "&quranSurah=" + id_surah, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray members = response.getJSONArray("hydra:member");
                            // An empty result means this reciter has no recording of the surah; no
                            // state changes.
                            if (members.length() == 0) {
                                Toast.makeText(activitys, "This recitation is not available", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            JSONObject recitation = members.getJSONObject(0);
                            // A JSON null comes back from getString as the text "null", and that
                            // is the case that falls back to contentUrl.
                            mp3 = recitation.getString("alternativeContentUrl").equals("null") ? recitation.getString("contentUrl") : recitation.getString("alternativeContentUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Returning before any state is touched keeps the previous surah's
                            // state as it was.
                            return;
                        }
                        copy_id_surah = id_surah;
                        try {
                            // A non-numeric id leaves surah_play_now_auto_play at its old value.
                            surah_play_now_auto_play = Integer.parseInt(id_surah);
                        } catch (NumberFormatException ignored) {
                        }
                        if (position >= 0) {
                            surah_play_right_now = position;
                            which_current_play = position;
                            current_play_position = position;
                            surah_name = surahList.get(position).getName();
                            current_play_surah_string = surah_name;
                        }
                        // The old surah's timer is cancelled and the shown progress reset before
                        // the service is started again.
                        if (yourCountDownTimer != null) yourCountDownTimer.cancel();
                        count_surah_read = 0;
                        status_play_surah = "1";
                        if (textView_surah_playing != null) textView_surah_playing.setText(surah_name);
                        if (textView_begining != null) textView_begining.setText("00:00");
                        if (seekBar != null) seekBar.setProgress(0);
                        Drawable pause = activitys.getResources().getDrawable(R.drawable.icon_pause_big);
                        if (imageView_play_pause != null) imageView_play_pause.setImageDrawable(pause);
                        if (mAdapter != null) mAdapter.notifyDataSetChanged();
                        // Any running instance is stopped before the foreground start, so the
                        // service is started afresh with the state set above.
                        activitys.stopService(new Intent(activitys, AlQuranPlayerService.class));
                        ContextCompat.startForegroundService(activitys, new Intent(activitys, AlQuranPlayerService.class));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activitys, "Unable to play this surah", Toast.LENGTH_SHORT).show();
            }
        });
        ShareClass.getRequestQueue(activitys).add(request);
    }

    /** The reciters; those past the sixth need an active membership. */
    private void showReciterDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialogReciterPlayer);
        View view = getLayoutInflater().inflate(R.layout.dialog_receiter, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        RecyclerView list = view.findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        final List<ReciterClass> reciters = new ArrayList<>();
        // Each opening builds a new list and adapter and replaces the static reciterAdapter, so
        // the reciters are fetched again every time.
        reciterAdapter = new ReciterAdapter(reciters, getActivity(), new ReciterAdapter.onClickJobByMonth() {
            @Override
            public void onClick(ReciterClass rc) {
                // Membership counts only when the global status is exactly "active".
                boolean member = MainActivityV2.membership_status_global != null && MainActivityV2.membership_status_global.equals("active");
                // Positions start at 1, so positions 1 to 6 are open to everyone; the 7th reciter
                // (position 7) shows the toast without a membership and nothing is stored.
                if (rc.getPosition() > 6 && !member) {
                    Toast.makeText(getActivity(), "This reciter needs an active membership", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The choice is stored first so keepLabels and the next onCreateView read it, then
                // the static fields and the views follow.
                new PreferenceManagerReciter(getActivity()).createLoginSession(rc.getId(), rc.getName(), rc.getImage_url());
                receiter_id = rc.getId();
                receiter_name = rc.getName();
                image_reciter = rc.getImage_url();
                textView_receiter_name.setText(receiter_name);
                Picasso.get().load(image_reciter).into(profile_image);
                dialog.dismiss();
            }
        });
        list.setAdapter(reciterAdapter);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recitations?page=1&itemsPerPage=300", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray members = response.getJSONArray("hydra:member");
                            for (int i = 0; i < members.length(); i++) {
                                JSONObject r = members.getJSONObject(i);
                                JSONObject person = r.getJSONObject("reciter");
                                // i + 1 makes the position 1-based, matching the membership check
                                // above.
                                reciters.add(new ReciterClass(r.getString("id"), person.getString("name"), person.getString("contentUrl"), i + 1));
                            }
                            reciterAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // A failed load leaves the dialog open with an empty list.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        ShareClass.getRequestQueue(getActivity()).add(request);
        // Shown at once; its rows appear when the request answers.
        dialog.show();
    }
}
