/*
 * Shows the user's saved favourites in three tabs: hadith, doa and zikir. Each tab reads its own
 * preference store as a JSON array string and turns it into FavClass rows shown through a
 * FavAdapter on one RecyclerView. The static status string records the active tab, and the tab
 * clicks, onResume and the scroll listener all branch on it. Each load replaces both menuList and
 * mAdapter, so tab clicks, onPause and onStop first stop hadith audio through the current
 * adapter's fields. The static empty-state panel linear_no_fav is shown or hidden by whichever
 * loader ran last.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Adapter.FavAdapter;
import com.pelsavik.app.Class.FavClass;
import com.pelsavik.app.Common.PreferenceFavDetails;
import com.pelsavik.app.Common.PreferenceFavDetailsHisnulMuslim;
import com.pelsavik.app.Common.PreferenceFavZikir;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment with three tiles acting as a segmented tab bar above a single list, plus a panel
 * shown when the active tab has no favourites.
 */
public class FavFragment extends Fragment {

    LinearLayout linear_hadis, linear_doa, linear_zikir;
    TextView textView_hadis, textView_doa, textView_zikir;

    /**
     * Static, so it points at the panel inflated by the most recently created instance of this
     * fragment, and the panel can be reached without an instance.
     */
    public static LinearLayout linear_no_fav;
    /**
     * Holds "hadis", "doa" or "zikir" as set by this class. It is empty until the first
     * onCreateView, which always resets it to "hadis".
     */
    public static String status = "";

    RecyclerView rv;
    /**
     * Rebuilt on every load and handed to the adapter as its backing list. The scroll listener and
     * onPause index into it, so it must match what mAdapter shows.
     */
    List<FavClass> menuList;
    /**
     * Recreated on every load. The fragment reads and resets this adapter's playback fields
     * directly, so they must be reached before the next load replaces it.
     */
    FavAdapter mAdapter;

    TextView textView_no_fav;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fav, container, false);

        linear_hadis = v.findViewById(R.id.linear_hadis);
        linear_doa = v.findViewById(R.id.linear_doa);
        linear_zikir = v.findViewById(R.id.linear_zikir);
        linear_no_fav = v.findViewById(R.id.linear_no_fav);

        textView_hadis = v.findViewById(R.id.textView_hadis);
        textView_doa = v.findViewById(R.id.textView_doa);
        textView_zikir = v.findViewById(R.id.textView_zikir);
        textView_no_fav = v.findViewById(R.id.textView_no_fav);

        rv = v.findViewById(R.id.rv);

        //THEME
        PreferenceManagerTheme preferenceManager = new PreferenceManagerTheme(getActivity());
        // With no stored "key", the default background is used. Keys "1" to "6" also get
        // custom_bg_fav and "8" gets the yellow variant. Any other value leaves whatever
        // background the layout defines.
        HashMap<String, String> user = preferenceManager.getUserDetails();
        if (user.get("key") == null) {
            Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav);
            linear_no_fav.setBackgroundDrawable(drawable);
        } else {
            String managerTheme = user.get("key");
            if (managerTheme.equals("1")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav);
                linear_no_fav.setBackgroundDrawable(drawable);
            }
            if (managerTheme.equals("2")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav);
                linear_no_fav.setBackgroundDrawable(drawable);
            }
            if (managerTheme.equals("3")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav);
                linear_no_fav.setBackgroundDrawable(drawable);
            }
            if (managerTheme.equals("4")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav);
                linear_no_fav.setBackgroundDrawable(drawable);
            }
            if (managerTheme.equals("5")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav);
                linear_no_fav.setBackgroundDrawable(drawable);
            }
            if (managerTheme.equals("6")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav);
                linear_no_fav.setBackgroundDrawable(drawable);
            }
            if (managerTheme.equals("8")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_bg_fav_yellow);
                linear_no_fav.setBackgroundDrawable(drawable);
            }
        }

        // Each new view opens on the hadith tab. This first load also creates mAdapter, which the
        // click listeners, onPause and onStop dereference. Only the hadith tile is given its
        // selected drawable here, and the other two keep their layout backgrounds.
        status = "hadis";
        getDetailsHadis();
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.custom_fav_left_click);
        linear_hadis.setBackground(drawable);
        linear_hadis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped before the tab's loader replaces mAdapter; after that, this
                // fragment keeps no reference to the old adapter's player or timer.
                // count_surah_read is reset to 0 along with the flag.
                if (mAdapter.status_play_hadis) {
                    mAdapter.playHadis.stop();
                    mAdapter.status_play_hadis = false;
                    if (mAdapter.yourCountDownTimer != null) {
                        mAdapter.yourCountDownTimer.cancel();
                    }
                    mAdapter.count_surah_read = 0;
                }
                status = "hadis";

                // The clicked tile gets its *_click drawable and the other two get their plain
                // ones, so exactly one tile looks selected.
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.custom_fav_left_click);
                linear_hadis.setBackground(drawable);

                Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.custom_fav_center);
                linear_doa.setBackground(drawable2);

                Drawable drawable3 = getActivity().getResources().getDrawable(R.drawable.custom_fav_right);
                linear_zikir.setBackground(drawable3);
                getDetailsHadis();
            }
        });
        // Same sequence as the hadith tile: stop any playback, record "doa", highlight the centre
        // tile, then reload the list from the doa store.
        linear_doa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.status_play_hadis) {
                    mAdapter.playHadis.stop();
                    mAdapter.status_play_hadis = false;
                    if (mAdapter.yourCountDownTimer != null) {
                        mAdapter.yourCountDownTimer.cancel();
                    }
                    mAdapter.count_surah_read = 0;
                }
                status = "doa";

                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.custom_fav_left);
                linear_hadis.setBackground(drawable);

                Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.custom_fav_center_click);
                linear_doa.setBackground(drawable2);

                Drawable drawable3 = getActivity().getResources().getDrawable(R.drawable.custom_fav_right);
                linear_zikir.setBackground(drawable3);
                getDetailsDoa();
            }
        });
        // Same sequence again for the zikir tab, highlighting the right tile and loading from the
        // zikir store.
        linear_zikir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.status_play_hadis) {
                    mAdapter.playHadis.stop();
                    mAdapter.status_play_hadis = false;
                    if (mAdapter.yourCountDownTimer != null) {
                        mAdapter.yourCountDownTimer.cancel();
                    }
                    mAdapter.count_surah_read = 0;
                }
                status = "zikir";

                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.custom_fav_left);
                linear_hadis.setBackground(drawable);

                Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.custom_fav_center);
                linear_doa.setBackground(drawable2);

                Drawable drawable3 = getActivity().getResources().getDrawable(R.drawable.custom_fav_right_click);
                linear_zikir.setBackground(drawable3);
                getDetailsZikir();
            }
        });

        //Scroll Detect
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs on every scroll state change, but only acts on the hadith tab. It reads
            // status_play of the first visible row's FavClass and syncs that row's play icon and
            // seek bar with it.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Get the current visible view based on the first visible item position
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                // NO_POSITION comes back when nothing is laid out, for example with an empty list,
                // so no row is inspected.
                if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    if (status.equals("hadis")) {
                        // Check the play/pause status for the current visible view
                        boolean isPlaying = menuList.get(firstVisibleItemPosition).getStatus_play();
                        if (isPlaying) {
                            // Change the view to "pause"
                            if (rv.findViewHolderForAdapterPosition(firstVisibleItemPosition) != null) {
                                // findViewHolderForAdapterPosition can return null when the holder
                                // is not attached, which is why it is checked before every use.
                                View currentView = rv.findViewHolderForAdapterPosition(firstVisibleItemPosition).itemView;
                                Drawable drawable_play = getActivity().getResources().getDrawable(R.drawable.icon_pause_big);
                                ImageView imageView_play = currentView.findViewById(R.id.imageView_play);
                                imageView_play.setImageDrawable(drawable_play);
                                SeekBar seekBar = currentView.findViewById(R.id.seekBar);
                                // Returning false lets the SeekBar handle touches, so a playing
                                // row can be dragged to seek.
                                seekBar.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return false;
                                    }
                                });
                            }
                        } else {
                            if (rv.findViewHolderForAdapterPosition(firstVisibleItemPosition) != null) {
                                // Change the view to "play"
                                View currentView = rv.findViewHolderForAdapterPosition(firstVisibleItemPosition).itemView;
                                Drawable drawable_play = getActivity().getResources().getDrawable(R.drawable.icon_play);
                                ImageView imageView_play = currentView.findViewById(R.id.imageView_play);
                                imageView_play.setImageDrawable(drawable_play);
                                SeekBar seekBar = currentView.findViewById(R.id.seekBar);
                                // Returning true consumes every touch, so a row that is not
                                // playing cannot have its seek bar dragged. For example, if row 2
                                // becomes the first visible and its flag is false, it shows the
                                // play icon and a locked bar.
                                seekBar.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return true;
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only while hadith audio plays. It stops the player and timer and clears status_play
        // on every row. notifyDataSetChanged then makes the adapter rebind the rows from the
        // cleared flags.
        if (mAdapter.status_play_hadis) {
            mAdapter.playHadis.stop();
            mAdapter.status_play_hadis = false;
            if (mAdapter.yourCountDownTimer != null) {
                mAdapter.yourCountDownTimer.cancel();
            }
            mAdapter.count_surah_read = 0;
            for (int i = 0; i < menuList.size(); i++) {
                menuList.get(i).setStatus_play(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same teardown as onPause. If onPause has already run, status_play_hadis is false and
        // this block is skipped.
        if (mAdapter.status_play_hadis) {
            mAdapter.playHadis.stop();
            mAdapter.status_play_hadis = false;
            if (mAdapter.yourCountDownTimer != null) {
                mAdapter.yourCountDownTimer.cancel();
            }
            mAdapter.count_surah_read = 0;
            for (int i = 0; i < menuList.size(); i++) {
                menuList.get(i).setStatus_play(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels are set in code rather than from resources, keyed by the stored language code:
        // ms, en, ar, id, ta, tk or zh. Any other code leaves the previous text in place.
        PreferenceLanguage preferenceManager = new PreferenceLanguage(getActivity());
        HashMap<String, String> user = preferenceManager.getUserDetails();

        if (user.get("KEY_LANGUAGE").equals("ms")) {
            textView_hadis.setText("Hadis40");
            textView_zikir.setText("Zikir");
            textView_doa.setText("Doa");
            textView_no_fav.setText("Tiada kegemaran dijumpai");
        }
        if (user.get("KEY_LANGUAGE").equals("en")) {
            textView_hadis.setText("Hadith40");
            textView_zikir.setText("Zikir");
            textView_doa.setText("Du'a");
            textView_no_fav.setText("No favourites found");
        }
        if (user.get("KEY_LANGUAGE").equals("ar")) {
            textView_hadis.setText("الحديث40");
            textView_zikir.setText("ذكرى");
            textView_doa.setText("صلاة يومية");
            textView_no_fav.setText("لم يتم العثور على مفضلات");
        }
        if (user.get("KEY_LANGUAGE").equals("id")) {
            textView_hadis.setText("Hadis40");
            textView_zikir.setText("Zikir");
            textView_doa.setText("Doa");
            textView_no_fav.setText("Tidak ada favorit yang ditemukan");
        }
        if (user.get("KEY_LANGUAGE").equals("ta")) {
            textView_hadis.setText("ஹதீஸ்40");
            textView_zikir.setText("ஜிக்ர்");
            textView_doa.setText("தினசரி துஆ");
            textView_no_fav.setText("பிடித்தவை எதுவும் கிடைக்கவில்லை");
        }
        if (user.get("KEY_LANGUAGE").equals("tk")) {
            textView_hadis.setText("Hadis40");
            textView_zikir.setText("Zikir");
            textView_doa.setText("GünlükDu'a");
            textView_no_fav.setText("Favori bulunamadı");
        }
        if (user.get("KEY_LANGUAGE").equals("zh")) {
            textView_hadis.setText("圣训40");
            textView_zikir.setText("Dhikr");
            textView_doa.setText("每日杜阿");
            textView_no_fav.setText("找不到收藏夹");
        }

        //Refresh Data
        if (status.equals("hadis")) {
            // Reloading on every resume picks up favourites added or removed elsewhere while this
            // fragment was paused. An empty status matches no branch and loads nothing.
            getDetailsHadis();
        } else if (status.equals("doa")) {
            getDetailsDoa();
        } else if (status.equals("zikir")) {
            getDetailsZikir();
        }
    }

    //GET DETAILS HADIS
    private void getDetailsHadis() {
        // Starts from a fresh list and adapter, so rows from the previous tab are discarded
        // instead of merged.
        menuList = new ArrayList<>();
        // The row click callback is empty, so clicks that the adapter reports to this fragment
        // have no effect here.
        mAdapter = new FavAdapter(rv, menuList, getActivity(), new FavAdapter.onClickJobByMonth() {
            @Override
            public void onClick(FavClass ntray) {

            }
        });
        // A new vertical LinearLayoutManager is set with each adapter. The scroll listener casts
        // the layout manager to LinearLayoutManager, so this type must stay.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // The adapter is attached while its list is still empty. Rows are added afterwards, which
        // is why notifyDataSetChanged runs after the loop.
        rv.setAdapter(mAdapter);

        // A missing key in any element throws JSONException, which is printed and ends the load.
        // No later rows are added and the final notify is skipped.
        try {
            PreferenceFavDetails preferenceManager = new PreferenceFavDetails(getContext());
            HashMap<String, String> user = preferenceManager.getUserDetails();
            // An absent stored value and an empty array both show the no-favourites panel. When
            // parsing fails, the panel keeps the visibility it had before.
            if (user.get("KEY_FAV_DETAILS") != null) {
                String json = user.get("KEY_FAV_DETAILS");
                JSONArray obj = new JSONArray(json);
                if (obj.length() == 0) {
                    linear_no_fav.setVisibility(View.VISIBLE);
                } else {
                    linear_no_fav.setVisibility(View.GONE);
                }
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject jsonObject = obj.getJSONObject(i);
                    // The first argument is a 1-based display index taken from the array position,
                    // so the third object becomes "3". The seventh slot is empty for hadith, the
                    // eighth carries the mp3 value, and false marks the row as not playing.
                    FavClass prayerhours = new FavClass(String.valueOf(i + 1), jsonObject.getString("number"),
                            jsonObject.getString("title"), jsonObject.getString("meaning"),
                            jsonObject.getString("arab"), jsonObject.getString("reference"),
                            "", jsonObject.getString("mp3"), false);
                    menuList.add(prayerhours);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                linear_no_fav.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //GET DETAILS DOA
    private void getDetailsDoa() {
        // Follows the same steps as getDetailsHadis but reads the doa store, whose objects use
        // different key names.
        menuList = new ArrayList<>();
        mAdapter = new FavAdapter(rv, menuList, getActivity(), new FavAdapter.onClickJobByMonth() {
            @Override
            public void onClick(FavClass ntray) {

            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);

        try {
            // This store keeps its JSON under the same KEY_FAV_DETAILS key name as the other two
            // stores, but in its own preference class.
            PreferenceFavDetailsHisnulMuslim preferenceManager = new PreferenceFavDetailsHisnulMuslim(getContext());
            HashMap<String, String> user = preferenceManager.getUserDetails();
            if (user.get("KEY_FAV_DETAILS") != null) {
                String json = user.get("KEY_FAV_DETAILS");
                JSONArray obj = new JSONArray(json);
                if (obj.length() == 0) {
                    linear_no_fav.setVisibility(View.VISIBLE);
                } else {
                    linear_no_fav.setVisibility(View.GONE);
                }
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject jsonObject = obj.getJSONObject(i);
                    // Doa objects map id, title, text, textArab and source into the same FavClass
                    // slots the hadith loader fills with number, title, meaning, arab and
                    // reference. Both trailing strings are empty because these entries carry no
                    // audio.
                    FavClass prayerhours = new FavClass(String.valueOf(i + 1), jsonObject.getString("id"),
                            jsonObject.getString("title"), jsonObject.getString("text"),
                            jsonObject.getString("textArab"), jsonObject.getString("source"),
                            "", "", false);
                    menuList.add(prayerhours);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                linear_no_fav.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //GET DETAILS ZIKIR
    private void getDetailsZikir() {
        // Follows the same steps again for the zikir store, whose objects add a method field.
        menuList = new ArrayList<>();
        mAdapter = new FavAdapter(rv, menuList, getActivity(), new FavAdapter.onClickJobByMonth() {
            @Override
            public void onClick(FavClass ntray) {

            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);

        //ZIKIR
        try {
            PreferenceFavZikir preferenceManager = new PreferenceFavZikir(getContext());
            HashMap<String, String> user = preferenceManager.getUserDetails();
            if (user.get("KEY_FAV_DETAILS") != null) {
                String json = user.get("KEY_FAV_DETAILS");
                JSONArray obj = new JSONArray(json);
                if (obj.length() == 0) {
                    linear_no_fav.setVisibility(View.VISIBLE);
                } else {
                    linear_no_fav.setVisibility(View.GONE);
                }
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject jsonObject = obj.getJSONObject(i);
                    // Zikir rows put method in the seventh slot, which the other tabs leave empty.
                    // The mp3 slot stays empty, so there is no audio for these rows.
                    FavClass prayerhours = new FavClass(String.valueOf(i + 1), jsonObject.getString("id"),
                            jsonObject.getString("title"), jsonObject.getString("text"),
                            jsonObject.getString("textArab"), jsonObject.getString("source"),
                            jsonObject.getString("method"), "", false);
                    menuList.add(prayerhours);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                linear_no_fav.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
