/*
 * Loads the names and the recitation address in one request, lists the names through a static
 * adapter and plays the address with a MediaPlayer. Once the player is prepared, the clip length
 * divided by the number of names sets length_time, and a CountDownTimer moves position_scroll one
 * row per tick, which the adapter paints green. stopRecitation is the one teardown, reached from
 * the play button, on completion, on a player error and from onDestroyView; it resets every static
 * field the highlight uses.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 99 names of Allah (Asmaul Husna) with their meaning in the translation language. The play
 * button plays the recitation of all names; while it plays, the name being recited is highlighted
 * and scrolled to (one name every length_time ms). The state is static so the tab hosts can stop
 * the recitation when the user leaves (status_play_asma, mediaAsma, yourCountDownTimer ...).
 */
public class AsmaFragment extends Fragment {

    /**
     * status_play_asma drives the play button; status_play mirrors it as 1 while playing and 0
     * otherwise.
     */
    public static boolean status_play_asma = false;
    public static int status_play = 0;
    public static MediaPlayer mediaAsma;
    public static CountDownTimer yourCountDownTimer;
    public static RecyclerView.Adapter mAdapter;
    /** Time given to each name while the recitation plays, in ms. */
    public static long length_time = 0;
    /** Index of the name being recited. */
    public static int count_surah_read = 0;
    /** Highlighted row, -1 for none. */
    public static int position_scroll = -1;

    /**
     * Static so the static nested adapter can read it; onCreateView replaces it with a new list
     * before the adapter is made.
     */
    static List<JSONObject> names = new ArrayList<>();
    RecyclerView rv_asma;
    ImageView imageView_play;
    TextView textView_status;
    String audioUrl = "";

    public AsmaFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_asma, container, false);
        rv_asma = root.findViewById(R.id.rv_asma);
        imageView_play = root.findViewById(R.id.imageView_play);
        textView_status = root.findViewById(R.id.textView_status);
        names = new ArrayList<>();
        mAdapter = new AsmaAdapter();
        rv_asma.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_asma.setAdapter(mAdapter);
        imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The playing flag is set before the clip is prepared, so a second tap during
                // "Loading ..." already stops and releases the player.
                if (status_play_asma) {
                    stopRecitation();
                } else {
                    playRecitation();
                }
            }
        });
        getAsma();
        return root;
    }

    private void getAsma() {
        PreferenceManagerTranslation translation = new PreferenceManagerTranslation(getActivity());
        String code = translation.getUserDetails().get("code");
        // Without a stored translation code the names are requested in English.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "asmaul_husnas?locale=" + (code == null ? "en" : code),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without audioUrl leaves it empty, which keeps playRecitation
                            // from starting.
                            audioUrl = jsonObject.optString("audioUrl", "");
                            JSONArray array = jsonObject.getJSONArray("hydra:member");
                            // Cleared only after the reply parsed, so a failure keeps any rows
                            // already shown.
                            names.clear();
                            for (int i = 0; i < array.length(); i++) {
                                names.add(array.getJSONObject(i));
                            }
                            mAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Unable to load Asmaul Husna", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to load Asmaul Husna", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    private void playRecitation() {
        // Both are required: without an address there is nothing to play, and without names the
        // time per name below would divide by zero.
        if (audioUrl.equals("") || names.isEmpty()) {
            return;
        }
        mediaAsma = new MediaPlayer();
        mediaAsma.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        try {
            mediaAsma.setDataSource(audioUrl);
        } catch (IOException e) {
            e.printStackTrace();
            // A player whose source could not be set is released at once and the playing state is
            // never entered.
            mediaAsma.release();
            mediaAsma = null;
            return;
        }
        status_play_asma = true;
        status_play = 1;
        imageView_play.setImageResource(R.drawable.icon_pause_big);
        textView_status.setText("Loading ...");
        mediaAsma.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                textView_status.setText("");
                // Integer division spreads the clip over the names with a floor of 1000 ms: a
                // 198000 ms clip over 99 names gives 2000 ms per name, while a 50000 ms clip gives
                // 505, raised to 1000.
                length_time = Math.max(1000, mp.getDuration() / names.size());
                count_surah_read = 0;
                startHighlight(mp.getDuration());
            }
        });
        mediaAsma.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopRecitation();
            }
        });
        mediaAsma.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener as well; the message is written after stopRecitation because
                // that method clears the status text.
                stopRecitation();
                textView_status.setText("Unable to play the recitation");
                return true;
            }
        });
        mediaAsma.prepareAsync();
    }

    private void startHighlight(long total) {
        position_scroll = 0;
        mAdapter.notifyDataSetChanged();
        // The timer runs for the whole clip with one tick per name interval.
        yourCountDownTimer = new CountDownTimer(total, length_time) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick highlights the current index and then advances it, so successive ticks
                // walk rows 0, 1, 2 and on.
                position_scroll = count_surah_read;
                count_surah_read++;
                mAdapter.notifyDataSetChanged();
                // Ticks can outnumber the names when the 1000 ms floor applied; past the end no
                // row matches position_scroll, so nothing is highlighted and no scroll is
                // requested.
                if (position_scroll >= 0 && position_scroll < names.size()) {
                    rv_asma.smoothScrollToPosition(position_scroll);
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void stopRecitation() {
        status_play = 0;
        status_play_asma = false;
        if (mediaAsma != null) {
            // Releasing covers a playing player and one still preparing; clearing the field lets
            // the next play build a new one.
            mediaAsma.release();
            mediaAsma = null;
        }
        if (yourCountDownTimer != null) {
            yourCountDownTimer.cancel();
        }
        // Resetting position_scroll to -1 before the redraw removes the highlight from every row.
        length_time = 0;
        count_surah_read = 0;
        position_scroll = -1;
        mAdapter.notifyDataSetChanged();
        imageView_play.setImageResource(R.drawable.icon_play);
        textView_status.setText("");
    }

    @Override
    public void onDestroyView() {
        // Leaving the tab ends the recitation, since the views it updates go away with this view.
        if (status_play_asma) {
            stopRecitation();
        }
        super.onDestroyView();
    }

    static class AsmaAdapter extends RecyclerView.Adapter<AsmaAdapter.Holder> {

        static class Holder extends RecyclerView.ViewHolder {
            TextView textView_number, textView_arab, textView_name, textView_meaning;
            LinearLayout linear_asma_row;

            Holder(View itemView) {
                super(itemView);
                textView_number = itemView.findViewById(R.id.textView_number);
                textView_arab = itemView.findViewById(R.id.textView_arab);
                textView_name = itemView.findViewById(R.id.textView_name);
                textView_meaning = itemView.findViewById(R.id.textView_meaning);
                linear_asma_row = itemView.findViewById(R.id.linear_asma_row);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_asma, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // optString gives "" for a missing key, so an incomplete entry shows blank text
            // instead of throwing.
            JSONObject name = names.get(position);
            holder.textView_number.setText(name.optString("number"));
            holder.textView_arab.setText(name.optString("arabic"));
            holder.textView_name.setText(name.optString("name"));
            holder.textView_meaning.setText(name.optString("meaning"));
            // Only the row equal to position_scroll gets the light green background; every other
            // row is set back to transparent, since recycled rows may still carry the earlier
            // highlight.
            holder.linear_asma_row.setBackgroundColor(position == position_scroll ? Color.parseColor("#C8E6C9") : Color.TRANSPARENT);
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
