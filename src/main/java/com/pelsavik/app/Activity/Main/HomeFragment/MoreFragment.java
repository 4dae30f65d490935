/*
 * Builds a menu screen of tiles that switch the main window between sub-screens by hiding the
 * current fragment and showing another, with the static field active naming whichever screen is
 * visible. Every way of opening a sub-screen, whether a tile, a dialog choice, the back icon or a
 * pending shortcut marker, follows the same steps: create a fragment, add it hidden, show it while
 * hiding active, set the toolbar icons and the keep-screen-on flag, point active at it, and write
 * a localized header into MainActivityV2.textView_main. The back icon's listener reads active and
 * moves one level up, stopping any audio or timer the screen it leaves had running. The Hisnul
 * picker fills a three-column grid from a JSON list fetched with Volley, and a tap stores that
 * category's id, name and content URL in static fields before the listing screen opens. Headers
 * come from one of two stored language codes, and a code outside the seven handled leaves the
 * header unchanged.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import static com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment.active;
import static com.pelsavik.app.Activity.Main.ui.home.HomeFragment.fm;
import static com.pelsavik.app.Activity.Main.ui.home.HomeFragment.fragment5;
import static com.pelsavik.app.Activity.Main.ui.home.HomeFragment.fragment6;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Adapter.FavAdapter;
import com.pelsavik.app.Adapter.ListingHisnulMuslimAdapter;
import com.pelsavik.app.Adapter.ZikirSearchAdapter;
import com.pelsavik.app.Class.HisnulMuslimClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps almost no per-screen state of its own. The sub-screen instances, the header fields and the
 * chosen Hisnul category sit in public static fields, so other screens and the back handler can
 * reach them without holding a reference to this fragment. Because these fields are static, a
 * second instance of this fragment overwrites them. Whichever instance last ran onCreateView also
 * owns the listener on MainActivityV2.icon_menu_back.
 */
public class MoreFragment extends Fragment {

    /**
     * Reassigned on every onCreateView from the freshly inflated layout, so they refer to the
     * views of the most recent instance. This class never writes their text, so their labels come
     * from the layout or from code outside it.
     */
    public static TextView textView_hadis_1, textView_hadis_2, textView_dua_1, textView_dua_2, textView_zikir_1, textView_zikir_2, textView_fav_1, textView_fav_2, textView_asma_1, textView_asmaa_2;
    /**
     * Menu tiles, each found and given its click listener in onCreateView. The doa and
     * hisnul_muslim tiles open picker dialogs; the hadith, fav and asma tiles open a screen
     * directly.
     */
    LinearLayout linear_hadith, linear_doa, linear_hisnul_muslim, linear_fav, linear_asma;
    /**
     * Current instance of each sub-screen, replaced by a new object each time that screen is
     * opened. The back handler compares DashboardFragment.active to these by reference, so it
     * recognises a screen only while that screen's field still points at the instance being shown.
     */
    public static Fragment fragmentListingHadith, zikirDetailsFragment, favFragment, duaFragment, listingDuaFragment, asmaFragment;

    RecyclerView rv_hisnul_muslim;
    ListingHisnulMuslimAdapter mAdapter;
    /**
     * Kept as fields so the grid item callback built in getHisnulMuslimDetails can dismiss the
     * dialog that showDialogHisnul opened. Each call to showDialogHisnul replaces both the builder
     * and the dialog.
     */
    AlertDialog hisnulDialog;
    AlertDialog.Builder hisnulBuilder;
    /**
     * Backing list for the Hisnul grid. getHisnulMuslimDetails replaces it each time the dialog
     * opens, and the network response fills it.
     */
    List<HisnulMuslimClass> menuList;
    /**
     * listingHisnulMuslimDataFragment is replaced by the grid callback, by the back handler's
     * Du'a-detail branch and by the com.hisnul_category shortcut. duaDetailsFragment is set only
     * by the com.hisnul_id shortcut. listingHisnulMuslimFragment is only compared in this class,
     * never assigned.
     */
    public static Fragment listingHisnulMuslimFragment, listingHisnulMuslimDataFragment, duaDetailsFragment;

    /**
     * Held as a field so the morning and evening option listeners in showDialogZikir can dismiss
     * it before switching screens.
     */
    AlertDialog zikirDialog;
    AlertDialog.Builder zikirBuilder;

    /**
     * The current Hisnul selection. The grid callback copies these from the tapped
     * HisnulMuslimClass before the listing screen is created. They start as empty strings and,
     * being static, keep the last choice across dialog openings and fragment instances.
     */
    public static String title = "", content_url = "", category_id = "";

    /**
     * Inflates the layout without attaching it to the container, as the false third argument
     * requires, because the fragment framework attaches the returned view itself. It then binds
     * the static views, installs the back handler and the tile listeners, and schedules the
     * delayed shortcut check. Nothing here is conditional on savedInstanceState, so a recreated
     * view gets the same wiring.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        // Rebinding on every call matters because the fields are static. After the view is
        // recreated, they point at the new widgets rather than at ones from a destroyed layout.
        textView_hadis_1 = (TextView) view.findViewById(R.id.textView_hadis_1);
        textView_hadis_2 = (TextView) view.findViewById(R.id.textView_hadis_2);
        textView_dua_1 = (TextView) view.findViewById(R.id.textView_dua_1);
        textView_dua_2 = (TextView) view.findViewById(R.id.textView_dua_2);
        textView_zikir_1 = (TextView) view.findViewById(R.id.textView_zikir_1);
        textView_zikir_2 = (TextView) view.findViewById(R.id.textView_zikir_2);
        textView_fav_1 = (TextView) view.findViewById(R.id.textView_fav_1);
        textView_fav_2 = (TextView) view.findViewById(R.id.textView_fav_2);
        textView_asma_1 = (TextView) view.findViewById(R.id.textView_asma_1);
        textView_asmaa_2 = (TextView) view.findViewById(R.id.textView_asmaa_2);

        // Sets the one click listener of the activity's shared back icon, replacing whatever
        // listener another screen installed. The handler is a run of separate ifs on
        // DashboardFragment.active, which is the same field imported as active. Each branch
        // reassigns active, so later checks see the new value. Every destination is either
        // fragment6, which no check names, or a screen whose own check sits above that branch, for
        // example fragmentHadiths going to fragmentListingHadith. That keeps one tap to one step.
        // Moving a check below the branch that leads to it would let a single tap go back two
        // levels.
        MainActivityV2.icon_menu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From fragment5 the back icon returns to fragment6. The settings and menu icons
                // reappear and the back icon hides, the same icon state every return to fragment6
                // below uses.
                if (DashboardFragment.active == fragment5)
                {
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    // Show and hide go in one transaction so both changes apply together.
                    // hide(active) must still name the screen being left, which is why active is
                    // reassigned only after this commit.
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    // Clears the keep-screen-on flag that the asma and Hisnul entry paths add, so
                    // leaving any of those screens for the top menu releases it.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    // Picks the header from the stored KEY_LANGUAGE value, with one string
                    // resource for each of ms, en, ar, id, ta, tk and zh. The checks are separate
                    // ifs, but at most one can match, and any other value leaves the header as it
                    // was. For example, a stored en sets menu_bottom_6_en.
                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }

                }
                // From the hadith list back to fragment6, using the same icon, flag and header
                // steps as the branch above.
                if (DashboardFragment.active == fragmentListingHadith)
                {
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }

                }
                // Matches only if another class has set both listingHisnulMuslimFragment and
                // active to the same instance, because this class never assigns that field.
                if (DashboardFragment.active == listingHisnulMuslimFragment)
                {
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }
                }
                // Leaving the Hisnul data listing returns to fragment6 and then reopens the Hisnul
                // picker. The user therefore lands on the category grid again, and the categories
                // are requested afresh.
                if (DashboardFragment.active == listingHisnulMuslimDataFragment)
                {
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }

                    // Called after active has become fragment6, so the dialog opens over the top
                    // menu. showDialogHisnul builds a new dialog, list and adapter each time
                    // instead of reusing earlier ones.
                    showDialogHisnul();

                }
                // From the Du'a detail screen one level back to the data listing. A new
                // ListingHisnulMuslimDataFragment is created rather than showing the earlier one
                // again. The back icon stays visible because the listing still has a level above
                // it, handled by the branch at the top of this chain.
                if (DashboardFragment.active == duaDetailsFragment)
                {
                    listingHisnulMuslimDataFragment = new ListingHisnulMuslimDataFragment();
                    // Added hidden in its own commit so the show transaction that follows acts on
                    // a fragment already scheduled into frame_layout. Committed transactions run
                    // in the order they were committed.
                    fm.beginTransaction().add(R.id.frame_layout, listingHisnulMuslimDataFragment, "12").hide(listingHisnulMuslimDataFragment).commit();
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(listingHisnulMuslimDataFragment).hide(active).commit();
                    // This return path clears the keep-screen-on flag. The grid and shortcut paths
                    // into the same listing add it instead.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = listingHisnulMuslimDataFragment;

                    // Du'a header literals chosen by KEY_LANGUAGE. The Hisnul entry points further
                    // down pick the same strings from the translation code instead.
                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText("Doa");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText("Du'a");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText("صلاة يومية");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText("Doa");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText("தினசரி துஆ");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText("GünlükDu'a");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText("每日杜阿");
                    }

                }
                // From a hadith detail screen back to its list. HadithDetailsFragment's playback
                // state is reset before the swap, so no audio or countdown keeps running behind
                // the list.
                if (DashboardFragment.active == ListingHadithFragment.fragmentHadiths)
                {
                    // Only when status_play_hadis is true does this run: the player stops, the
                    // flag is lowered, the timer is cancelled if one exists, and count_surah_read
                    // returns to 0. With the flag false, nothing in HadithDetailsFragment is
                    // touched.
                    if (HadithDetailsFragment.status_play_hadis == true)
                    {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if (HadithDetailsFragment.yourCountDownTimer != null)
                        {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                    }
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    // Back stays visible and settings and menu stay hidden, because the hadith
                    // list is itself a sub-screen whose back press is handled by the
                    // fragmentListingHadith branch.
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(fragmentListingHadith).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragmentListingHadith;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText("Hadis40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText("Hadith40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText("الحديث40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText("Hadis40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText("ஹதீஸ்40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText("Hadis40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText("圣训40");
                    }
                }
                // From the zikir category screen straight to fragment6, with no playback to stop.
                if (DashboardFragment.active == duaFragment)
                {
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }
                }
                // From the dua listing one step up to duaFragment. The icons stay in sub-screen
                // mode because a further back press from duaFragment goes to fragment6 through the
                // branch above. The header uses zikir literals rather than string resources.
                if (DashboardFragment.active == listingDuaFragment)
                {
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(duaFragment).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = duaFragment;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText("Zikir");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText("Zikir");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText("ذكرى");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText("Zikir");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText("ஜிக்ர்");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText("Zikir");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText("Dhikr");
                    }

                }
                // Leaving zikir details returns to fragment6 and reopens the morning and evening
                // picker. The audio held by ZikirSearchAdapter is stopped only if the player
                // exists and reports that it is playing, and its timer is cancelled only in that
                // case.
                if (DashboardFragment.active == zikirDetailsFragment)
                {
                    if (ZikirSearchAdapter.playHadis != null)
                    {
                        if (ZikirSearchAdapter.playHadis.isPlaying())
                        {
                            ZikirSearchAdapter.playHadis.stop();
                            if (ZikirSearchAdapter.yourCountDownTimer != null)
                            {
                                ZikirSearchAdapter.yourCountDownTimer.cancel();
                            }
                        }
                    }
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }

                    // Runs after the header is set and active is fragment6, so choosing again from
                    // the picker hides fragment6 when the new details screen is shown.
                    showDialogZikir();
                }
                if (DashboardFragment.active == favFragment)
                {
                    // Resets FavAdapter playback the way the hadith branch does. Everything is
                    // gated on status_play_hadis: the player stops, the flag goes false, the timer
                    // is cancelled when present, and count_surah_read goes to 0.
                    if (FavAdapter.status_play_hadis == true)
                    {
                        FavAdapter.playHadis.stop();
                        FavAdapter.status_play_hadis = false;
                        if (FavAdapter.yourCountDownTimer != null)
                        {
                            FavAdapter.yourCountDownTimer.cancel();
                        }
                        FavAdapter.count_surah_read = 0;
                    }
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }

                }
                if (DashboardFragment.active == asmaFragment)
                {
                    // The reset is gated on status_play_asma, and inside it mediaAsma is stopped
                    // only when it is non-null. status_play goes to 0, length_time and
                    // count_surah_read go to 0, and position_scroll goes to -1.
                    if (AsmaFragment.status_play_asma == true)
                    {
                        AsmaFragment.status_play = 0;
                        if (AsmaFragment.mediaAsma != null)
                        {
                            AsmaFragment.mediaAsma.stop();
                        }
                        AsmaFragment.status_play_asma = false;

                        if (AsmaFragment.yourCountDownTimer != null)
                        {
                            AsmaFragment.yourCountDownTimer.cancel();
                        }

                        AsmaFragment.length_time = 0;
                        AsmaFragment.count_surah_read = 0;
                        AsmaFragment.position_scroll = -1;
                        // Makes the asma list rebind all items with the reset values above before
                        // the screen is hidden.
                        AsmaFragment.mAdapter.notifyDataSetChanged();
                    }
                    MainActivityV2.icon_settings.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu_back.setVisibility(View.GONE);
                    MainActivityV2.icon_menu.setVisibility(View.VISIBLE);
                    fm.beginTransaction().show(fragment6).hide(active).commit();
                    // Clearing the flag here undoes the one the asma tile and the com.asma
                    // shortcut add on entry.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    active = fragment6;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ms);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_en);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ar);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_id);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_ta);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_tk);
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText(R.string.menu_bottom_6_zh);
                    }

                }
            }
        });

        // Each tap builds a new list screen. This method does not remove the previous instance, so
        // repeated taps add further fragments tagged "7" to frame_layout.
        linear_hadith = (LinearLayout) view.findViewById(R.id.linear_hadith);
        linear_hadith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragmentListingHadith = new ListingHadithFragment();
                fm.beginTransaction().add(R.id.frame_layout, fragmentListingHadith, "7").hide(fragmentListingHadith).commit();
                // The empty branch would run only if active already pointed at the instance
                // created just above. Otherwise the icons switch to sub-screen mode (back shown,
                // settings and menu hidden) and the list replaces whatever active was showing.
                if (DashboardFragment.active == fragmentListingHadith) {

                } else {
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(fragmentListingHadith).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Set outside the if so it happens in both cases, and after the transaction
                // because hide(active) above must still name the screen being left.
                active = fragmentListingHadith;

                // Hadith header chosen by KEY_LANGUAGE. For example, ms, id and tk all give
                // Hadis40, and en gives Hadith40.
                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                {
                    MainActivityV2.textView_main.setText("Hadis40");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                {
                    MainActivityV2.textView_main.setText("Hadith40");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                {
                    MainActivityV2.textView_main.setText("الحديث40");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                {
                    MainActivityV2.textView_main.setText("Hadis40");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                {
                    MainActivityV2.textView_main.setText("ஹதீஸ்40");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                {
                    MainActivityV2.textView_main.setText("Hadis40");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                {
                    MainActivityV2.textView_main.setText("圣训40");
                }

            }
        });

        // Changes no screen itself. Only the picker's morning and evening options create the zikir
        // details screen.
        linear_doa = (LinearLayout) view.findViewById(R.id.linear_doa);
        linear_doa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialogZikir();

            }
        });

        // Opens the Hisnul picker over this menu, and a new categories request starts on every
        // tap.
        linear_hisnul_muslim = (LinearLayout) view.findViewById(R.id.linear_hisnul_muslim);
        linear_hisnul_muslim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialogHisnul();

            }
        });

        // Same steps as the hadith tile, with tag "16", FavFragment and a favourites header. The
        // keep-screen-on flag is cleared.
        linear_fav = (LinearLayout) view.findViewById(R.id.linear_fav);
        linear_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                favFragment = new FavFragment();
                fm.beginTransaction().add(R.id.frame_layout, favFragment, "16").hide(favFragment).commit();
                if (DashboardFragment.active == favFragment) {

                } else {
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(favFragment).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                active = favFragment;

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                {
                    MainActivityV2.textView_main.setText("Kegemaran");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                {
                    MainActivityV2.textView_main.setText("Favorites");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                {
                    MainActivityV2.textView_main.setText("المفضلة");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                {
                    MainActivityV2.textView_main.setText("Favorit");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                {
                    MainActivityV2.textView_main.setText("பிடித்தவை");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                {
                    MainActivityV2.textView_main.setText("Favoriler");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                {
                    MainActivityV2.textView_main.setText("收藏夹");
                }

            }
        });

        // Same steps as the hadith tile, with tag "17", except that the keep-screen-on flag is
        // added rather than cleared, so the display stays on while this screen shows. The
        // asmaFragment back branch clears the flag again.
        linear_asma = (LinearLayout) view.findViewById(R.id.linear_asma);
        linear_asma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                asmaFragment = new AsmaFragment();
                fm.beginTransaction().add(R.id.frame_layout, asmaFragment, "17").hide(asmaFragment).commit();
                if (DashboardFragment.active == asmaFragment) {

                } else {
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(asmaFragment).hide(active).commit();
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                active = asmaFragment;

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                {
                    MainActivityV2.textView_main.setText("99Nama");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                {
                    MainActivityV2.textView_main.setText("99Names");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                {
                    MainActivityV2.textView_main.setText("99اسما");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                {
                    MainActivityV2.textView_main.setText("99Nama");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                {
                    MainActivityV2.textView_main.setText("99பெயர்கள்");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                {
                    MainActivityV2.textView_main.setText("99İsim");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                {
                    MainActivityV2.textView_main.setText("99个名字");
                }

            }
        });

        // Opens the screen requested by an app shortcut once the views are ready
        final Handler handler = new Handler();
        // The Handler is bound to the thread that runs onCreateView, which is the main thread, and
        // the task runs 500 ms after the view has been returned. Each recognised value of
        // MainActivityV2.shorcut is reset to an empty string before its screen opens, so a marker
        // is acted on once. An empty or unrecognised value opens nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Opens the hadith list with exactly the steps the hadith tile uses.
                if (MainActivityV2.shorcut == "com.hadith")
                {
                    MainActivityV2.shorcut = "";
                    fragmentListingHadith = new ListingHadithFragment();
                    fm.beginTransaction().add(R.id.frame_layout, fragmentListingHadith, "7").hide(fragmentListingHadith).commit();
                    if (DashboardFragment.active == fragmentListingHadith) {

                    } else {
                        MainActivityV2.icon_settings.setVisibility(View.GONE);
                        MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                        MainActivityV2.icon_menu.setVisibility(View.GONE);
                        fm.beginTransaction().show(fragmentListingHadith).hide(active).commit();
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    active = fragmentListingHadith;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText("Hadis40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText("Hadith40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText("الحديث40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText("Hadis40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText("ஹதீஸ்40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText("Hadis40");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText("圣训40");
                    }

                }

                // Opens the asma screen with the keep-screen-on flag added, as the asma tile does.
                if (MainActivityV2.shorcut == "com.asma")
                {
                    MainActivityV2.shorcut = "";
                    asmaFragment = new AsmaFragment();
                    fm.beginTransaction().add(R.id.frame_layout, asmaFragment, "17").hide(asmaFragment).commit();
                    if (DashboardFragment.active == asmaFragment) {

                    } else {
                        MainActivityV2.icon_settings.setVisibility(View.GONE);
                        MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                        MainActivityV2.icon_menu.setVisibility(View.GONE);
                        fm.beginTransaction().show(asmaFragment).hide(active).commit();
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    active = asmaFragment;

                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText("99Nama");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                    {
                        MainActivityV2.textView_main.setText("99Names");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText("99اسما");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                    {
                        MainActivityV2.textView_main.setText("99Nama");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText("99பெயர்கள்");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText("99İsim");
                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText("99个名字");
                    }
                }

                if (MainActivityV2.shorcut == "com.zikir")
                {
                    MainActivityV2.shorcut = "";
                    // Only "1" selects the morning header. Any other value, including an empty
                    // string, takes the evening branch and is passed on unchanged. For example,
                    // "2" gives DuaFragment.category_id "2" and an evening header.
                    if (MainActivityV2.zikir_category.equals("1"))
                    {
                        // The category is copied before the fragment is created and added, the
                        // same order the picker options use, and then cleared so a later shortcut
                        // starts empty.
                        DuaFragment.category_id = MainActivityV2.zikir_category;
                        MainActivityV2.zikir_category = "";
                        zikirDetailsFragment = new ZikirDetailsFragment();
                        fm.beginTransaction().add(R.id.frame_layout, zikirDetailsFragment, "14").hide(zikirDetailsFragment).commit();
                        if (active == zikirDetailsFragment) {

                        } else {
                            MainActivityV2.icon_settings.setVisibility(View.GONE);
                            MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                            MainActivityV2.icon_menu.setVisibility(View.GONE);
                            fm.beginTransaction().show(zikirDetailsFragment).hide(active).commit();
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        active = zikirDetailsFragment;

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                        {
                            MainActivityV2.textView_main.setText("ZikirPagi");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                        {
                            MainActivityV2.textView_main.setText("ZikirMorning");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                        {
                            MainActivityV2.textView_main.setText("ذكرى الصباح");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                        {
                            MainActivityV2.textView_main.setText("ZikirPagi");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                        {
                            MainActivityV2.textView_main.setText("ஜிக்ர் காலை");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                        {
                            MainActivityV2.textView_main.setText("ZikirSabah");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                        {
                            MainActivityV2.textView_main.setText("Zikr早晨");
                        }
                    }
                    else
                    {
                        DuaFragment.category_id = MainActivityV2.zikir_category;
                        MainActivityV2.zikir_category = "";
                        zikirDetailsFragment = new ZikirDetailsFragment();
                        fm.beginTransaction().add(R.id.frame_layout, zikirDetailsFragment, "14").hide(zikirDetailsFragment).commit();
                        if (active == zikirDetailsFragment) {

                        } else {
                            MainActivityV2.icon_settings.setVisibility(View.GONE);
                            MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                            MainActivityV2.icon_menu.setVisibility(View.GONE);
                            fm.beginTransaction().show(zikirDetailsFragment).hide(active).commit();
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        active = zikirDetailsFragment;

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                        {
                            MainActivityV2.textView_main.setText("ZikirPetang");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                        {
                            MainActivityV2.textView_main.setText("ZikirEvening");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                        {
                            MainActivityV2.textView_main.setText("مساء الذكر");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                        {
                            MainActivityV2.textView_main.setText("ZikirPetang");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                        {
                            MainActivityV2.textView_main.setText("ஜிக்ர் மாலை");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                        {
                            MainActivityV2.textView_main.setText("ZikrAkşamı");
                        }
                        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                        {
                            MainActivityV2.textView_main.setText("Zikr晚上");
                        }
                    }

                }
                // Opens the Hisnul data listing without changing icon_settings, and adds the
                // keep-screen-on flag. Unlike the grid callback, it does not set category_id,
                // title or content_url, so they keep their current values, which are the empty
                // initial strings unless something set them earlier.
                if (MainActivityV2.shorcut == "com.hisnul_category")
                {
                    MainActivityV2.shorcut = "";
                    listingHisnulMuslimDataFragment = new ListingHisnulMuslimDataFragment();
                    fm.beginTransaction().add(R.id.frame_layout, listingHisnulMuslimDataFragment, "12").hide(listingHisnulMuslimDataFragment).commit();
                    if (active == listingHisnulMuslimDataFragment) {

                    } else {
                        MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                        MainActivityV2.icon_menu.setVisibility(View.GONE);
                        fm.beginTransaction().show(listingHisnulMuslimDataFragment).hide(active).commit();
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    active = listingHisnulMuslimDataFragment;

                    // The header here comes from the translation code stored under "code", not
                    // from KEY_LANGUAGE as the other shortcuts use.
                    PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText("Doa");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("en"))
                    {
                        MainActivityV2.textView_main.setText("Du'a");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText("صلاة يومية");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("id"))
                    {
                        MainActivityV2.textView_main.setText("Doa");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText("தினசரி துஆ");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText("GünlükDu'a");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText("每日杜阿");
                    }

                }
                // Opens the Du'a detail screen directly with tag "13", using the same icon and
                // flag handling as the category shortcut. Its back press then goes through the
                // duaDetailsFragment branch to a new data listing.
                if (MainActivityV2.shorcut == "com.hisnul_id")
                {
                    MainActivityV2.shorcut = "";
                    duaDetailsFragment = new DuaDetailsFragment();
                    fm.beginTransaction().add(R.id.frame_layout, duaDetailsFragment, "13").hide(duaDetailsFragment).commit();
                    if (active == duaDetailsFragment) {

                    } else {
                        MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                        MainActivityV2.icon_menu.setVisibility(View.GONE);
                        fm.beginTransaction().show(duaDetailsFragment).hide(active).commit();
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    active = duaDetailsFragment;

                    PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("ms"))
                    {
                        MainActivityV2.textView_main.setText("Doa");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("en"))
                    {
                        MainActivityV2.textView_main.setText("Du'a");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("ar"))
                    {
                        MainActivityV2.textView_main.setText("صلاة يومية");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("id"))
                    {
                        MainActivityV2.textView_main.setText("Doa");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("ta"))
                    {
                        MainActivityV2.textView_main.setText("தினசரி துஆ");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("tk"))
                    {
                        MainActivityV2.textView_main.setText("GünlükDu'a");
                    }
                    if (preferenceManagerTranslation.getUserDetails().get("code").equals("zh"))
                    {
                        MainActivityV2.textView_main.setText("每日杜阿");
                    }

                }

            }
        }, 500);

        // Returned before the delayed shortcut task can run, so the view exists when that task
        // shows a screen over it.
        return view;
    }

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds and shows a cancelable dialog holding a title and a RecyclerView, then starts loading
     * the grid. getHisnulMuslimDetails reads rv_hisnul_muslim, so the lookup below must come
     * before that call. Finding views after show works because they are looked up on the inflated
     * layout object itself.
     */
    public void showDialogHisnul()
    {
        hisnulBuilder = new AlertDialog.Builder(getContext(), R.style.hisnulDialog);
        View view = this.getLayoutInflater().inflate(R.layout.layout_hisnul, null);
        hisnulBuilder.setView(view);
        hisnulDialog = hisnulBuilder.create();
        // Cancelable, so the back key closes the dialog without opening any screen, and active
        // stays unchanged.
        hisnulDialog.setCancelable(true);
        hisnulDialog.show();

        TextView textView_title = (TextView) view.findViewById(R.id.textView_title);
        rv_hisnul_muslim = (RecyclerView) view.findViewById(R.id.rv);

        // Starts the request. The grid stays empty until the response arrives and fills it.
        getHisnulMuslimDetails();

        // Dialog title from the translation code. A value outside the seven codes leaves the title
        // text that the layout supplies.
        PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ms"))
        {
            textView_title.setText("Doa Harian");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("en"))
        {
            textView_title.setText("Daily Du'a");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ar"))
        {
            textView_title.setText("صلاة يومية");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("id"))
        {
            textView_title.setText("Doa Harian");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ta"))
        {
            textView_title.setText("தினசரி துஆ");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("tk"))
        {
            textView_title.setText("GünlükDu'a");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("zh"))
        {
            textView_title.setText("每日杜阿");
        }

    }

    /**
     * Shows a cancelable picker with two options: linear_1 for morning and linear_2 for evening.
     * The option labels follow the translation code, while the header set after a choice follows
     * KEY_LANGUAGE, so the two can differ when the stored values differ.
     */
    public void showDialogZikir()
    {
        zikirBuilder = new AlertDialog.Builder(getContext(), R.style.ZikirDialog);
        View view = this.getLayoutInflater().inflate(R.layout.layout_zikir, null);
        zikirBuilder.setView(view);
        zikirDialog = zikirBuilder.create();
        zikirDialog.setCancelable(true);
        zikirDialog.show();

        // Views are looked up on the inflated layout, which the dialog now holds, so the listeners
        // below attach to what the user sees.
        LinearLayout linear_1 = (LinearLayout) view.findViewById(R.id.linear_1);
        LinearLayout linear_2 = (LinearLayout) view.findViewById(R.id.linear_2);
        TextView textView_title = (TextView) view.findViewById(R.id.textView_title);
        TextView textView_title_1 = (TextView) view.findViewById(R.id.textView_title_1);
        TextView textView_title_2 = (TextView) view.findViewById(R.id.textView_title_2);

        PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ms"))
        {
            textView_title.setText("Zikir Pagi dan Petang");
            textView_title_1.setText("Pagi");
            textView_title_2.setText("Petang");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("en"))
        {
            textView_title.setText("Zikir Morning & Evening");
            textView_title_1.setText("Morning");
            textView_title_2.setText("Evening");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ar"))
        {
            textView_title.setText("اذكار الصباح والمساء");
            textView_title_1.setText("صباح");
            textView_title_2.setText("اخر النهار");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("id"))
        {
            textView_title.setText("Zikir Pagi dan Petang");
            textView_title_1.setText("Pagi");
            textView_title_2.setText("Petang");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ta"))
        {
            textView_title.setText("திக்ர் காலை மற்றும் மாலை");
            textView_title_1.setText("காலை");
            textView_title_2.setText("சாயங்காலம்");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("tk"))
        {
            textView_title.setText("Zikir Sabah ve Akşam");
            textView_title_1.setText("Sabah");
            textView_title_2.setText("Akşam");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("zh"))
        {
            textView_title.setText("迪克尔早上和晚上");
            textView_title_1.setText("早晨");
            textView_title_2.setText("晚上");
        }

        // Morning choice. The dialog is dismissed first so it does not stay over the new screen. A
        // new ZikirDetailsFragment is then added with tag "14" and shown in place of active.
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zikirDialog.dismiss();

                // category_id is static on DuaFragment and is written before the fragment is
                // created, so it already holds "1" when the new screen is added.
                DuaFragment.category_id = "1";
                zikirDetailsFragment = new ZikirDetailsFragment();
                fm.beginTransaction().add(R.id.frame_layout, zikirDetailsFragment, "14").hide(zikirDetailsFragment).commit();
                if (active == zikirDetailsFragment) {

                } else {
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(zikirDetailsFragment).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                active = zikirDetailsFragment;

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                {
                    MainActivityV2.textView_main.setText("ZikirPagi");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                {
                    MainActivityV2.textView_main.setText("ZikirMorning");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                {
                    MainActivityV2.textView_main.setText("ذكرى الصباح");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                {
                    MainActivityV2.textView_main.setText("ZikirPagi");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                {
                    MainActivityV2.textView_main.setText("ஜிக்ர் காலை");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                {
                    MainActivityV2.textView_main.setText("ZikirSabah");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                {
                    MainActivityV2.textView_main.setText("Zikr早晨");
                }

            }
        });

        // Evening choice. The steps are identical to the morning option apart from the category
        // and the header strings.
        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zikirDialog.dismiss();

                // "2" marks the evening category, the same value a non-"1" shortcut category can
                // carry.
                DuaFragment.category_id = "2";
                zikirDetailsFragment = new ZikirDetailsFragment();
                fm.beginTransaction().add(R.id.frame_layout, zikirDetailsFragment, "14").hide(zikirDetailsFragment).commit();
                if (active == zikirDetailsFragment) {

                } else {
                    MainActivityV2.icon_settings.setVisibility(View.GONE);
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(zikirDetailsFragment).hide(active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                active = zikirDetailsFragment;

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                {
                    MainActivityV2.textView_main.setText("ZikirPetang");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                {
                    MainActivityV2.textView_main.setText("ZikirEvening");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                {
                    MainActivityV2.textView_main.setText("مساء الذكر");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                {
                    MainActivityV2.textView_main.setText("ZikirPetang");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                {
                    MainActivityV2.textView_main.setText("ஜிக்ர் மாலை");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                {
                    MainActivityV2.textView_main.setText("ZikrAkşamı");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                {
                    MainActivityV2.textView_main.setText("Zikr晚上");
                }

            }
        });

    }

    /**
     * Creates a fresh list and adapter for the grid in rv_hisnul_muslim, so showDialogHisnul must
     * have set that view first. It then requests the categories for the stored translation code.
     * Items appear only once the response arrives, and tapping one closes the dialog and opens the
     * data listing for that category.
     */
    private void getHisnulMuslimDetails() {
        menuList = new ArrayList<>();
        // The adapter is given the RecyclerView, the list it displays and the callback below,
        // which receives the tapped HisnulMuslimClass.
        mAdapter = new ListingHisnulMuslimAdapter(rv_hisnul_muslim, menuList, getActivity(), new ListingHisnulMuslimAdapter.onClickJobByMonth() {
            @Override
            public void onClick(HisnulMuslimClass hisnulMuslimClass) {

                // Dismissed before the fragment swap so the dialog does not stay on top of the
                // listing it opens.
                hisnulDialog.dismiss();

                // Copied into the static fields before the listing fragment is created, so they
                // already hold this category when the new screen is added.
                category_id = hisnulMuslimClass.getId();
                title = hisnulMuslimClass.getName();
                content_url = hisnulMuslimClass.getContentUrl();

                listingHisnulMuslimDataFragment = new ListingHisnulMuslimDataFragment();
                fm.beginTransaction().add(R.id.frame_layout, listingHisnulMuslimDataFragment, "12").hide(listingHisnulMuslimDataFragment).commit();
                if (active == listingHisnulMuslimDataFragment) {

                } else {
                    // icon_settings is left as it was, unlike the tile paths that hide it.
                    MainActivityV2.icon_menu_back.setVisibility(View.VISIBLE);
                    MainActivityV2.icon_menu.setVisibility(View.GONE);
                    fm.beginTransaction().show(listingHisnulMuslimDataFragment).hide(active).commit();
                    // Keeps the display on while the listing shows. The listing's back branch
                    // clears the flag when it returns to fragment6.
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                active = listingHisnulMuslimDataFragment;

                // Du'a header chosen by the translation code, the same strings the
                // duaDetailsFragment back branch picks by KEY_LANGUAGE.
                PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
                if (preferenceManagerTranslation.getUserDetails().get("code").equals("ms"))
                {
                    MainActivityV2.textView_main.setText("Doa");
                }
                if (preferenceManagerTranslation.getUserDetails().get("code").equals("en"))
                {
                    MainActivityV2.textView_main.setText("Du'a");
                }
                if (preferenceManagerTranslation.getUserDetails().get("code").equals("ar"))
                {
                    MainActivityV2.textView_main.setText("صلاة يومية");
                }
                if (preferenceManagerTranslation.getUserDetails().get("code").equals("id"))
                {
                    MainActivityV2.textView_main.setText("Doa");
                }
                if (preferenceManagerTranslation.getUserDetails().get("code").equals("ta"))
                {
                    MainActivityV2.textView_main.setText("தினசரி துஆ");
                }
                if (preferenceManagerTranslation.getUserDetails().get("code").equals("tk"))
                {
                    MainActivityV2.textView_main.setText("GünlükDu'a");
                }
                if (preferenceManagerTranslation.getUserDetails().get("code").equals("zh"))
                {
                    MainActivityV2.textView_main.setText("每日杜阿");
                }

            }
        });
        // Three columns. setHasFixedSize tells RecyclerView that changes to the items will not
        // change the view's own size.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_hisnul_muslim.setLayoutManager(mLayoutManager);
        rv_hisnul_muslim.setHasFixedSize(true);
        rv_hisnul_muslim.setAdapter(mAdapter);

        // The locale comes from the stored translation code. For example, a stored en makes the
        // request path end in hisnul_muslims/categories?locale=en after the base URL from Url.
        String code = "";
        PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
        HashMap<String, String> user = preferenceManagerTranslation.getUserDetails();
        code = user.get("code");

        JSONObject jsonObject = new JSONObject();
        // The response callback captures these locals instead of reading menuList and mAdapter. A
        // reply that arrives after the dialog has been reopened therefore fills the list and
        // adapter it was requested for, not the newer ones.
        final List<HisnulMuslimClass> requestList = menuList;
        final ListingHisnulMuslimAdapter requestAdapter = mAdapter;
        // GET request with an empty JSON object as its body argument. Volley delivers the listener
        // on the main thread, where the callback can change the list and notify the adapter.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(JsonObjectRequest.Method.GET, Url.url_pelsavik_app + "hisnul_muslims/categories?locale="+code, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Categories are read from the hydra:member field, taken as a string
                            // and parsed again into a JSONArray.
                            JSONArray json = new JSONArray(response.getString("hydra:member"));

                            for (int i = 0; i < json.length(); i++) {

                                JSONObject jsonObject1 = json.getJSONObject(i);

                                // Each entry is built from id, name and contentUrl, with the name
                                // passed through capitalize. The third argument is the 1-based
                                // position as text, so the first item gets "1" and the fifth gets
                                // "5".
                                HisnulMuslimClass mc = new HisnulMuslimClass(jsonObject1.getString("id"), capitalize(jsonObject1.getString("name")), String.valueOf(i+1), jsonObject1.getString("contentUrl"));
                                requestList.add(mc);

                            }

                            // A single refresh after the loop, so the grid redraws once for the
                            // whole batch rather than once per item.
                            requestAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            // A missing key or an unparsable member ends parsing here. Items added
                            // before the failure stay in the list, but the refresh above is
                            // skipped.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        new DefaultRetryPolicy(0, -1, 1.0f);
        // Queued on the RequestQueue that ShareClass.getRequestQueue returns for this activity.
        ShareClass.getRequestQueue(getActivity()).add(jsonObjReq);

    }

    /**
     * Title-cases each run of the letters a to z: the first letter of a run is upper-cased and the
     * rest lower-cased, while every other character is copied as it is. For example, "morning DUA
     * of-the day" becomes "Morning Dua Of-The Day", and an empty string returns an empty string.
     */
    public static String capitalize (String text){
        StringBuffer sb = new StringBuffer();
        // CASE_INSENSITIVE without UNICODE_CASE matches ASCII letters only, so any letter outside
        // a to z splits a run. For example, "günlük" becomes "GüNlüK".
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // appendReplacement copies the text between the previous match and this one, then
            // appends the rebuilt run. The replacement holds only letters, so no dollar sign or
            // backslash needs escaping.
            matcher.appendReplacement(sb, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        // appendTail adds whatever follows the last match, such as trailing digits or punctuation,
        // so no input character is dropped.
        return matcher.appendTail(sb).toString();
    }

}
