/*
 * Runs a full-text search over Quran content through the web API and lists the matching items,
 * with a surah filter and a language filter each chosen from its own dialog. onCreate binds views,
 * builds both dialogs, applies the theme and loads the surah list; each keystroke then calls
 * getSearchResult, which builds the URL from the query, the surah_id_global field and the stored
 * language code, and fills a fresh list and adapter. The loaded surah list is also kept in the
 * static array_surah so search results can show each surah's Arabic name. Picking a result stores
 * its surah and verse in static fields and closes the screen. declareDialogLanguage must run
 * before any search, because it creates sessionLanguage, and declareDialogSurah must run before
 * getAllSurahV2, which uses the views it binds.
 */
package com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Adapter.SearchGlobalAdapter;
import com.pelsavik.app.Adapter.SurahGlobalSearchAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.SearchClass;
import com.pelsavik.app.Class.SurahClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLanguageGlobalSearch;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen holding the search box, the result list and the two filter dialogs; it keeps the chosen
 * surah filter in an instance field and the chosen language in a preference store.
 */
public class GlobalSearchActivity extends AppCompatActivity {

    /**
     * rv shows search results on the main screen; rv_dialog_surah is the surah picker list inside
     * the surah dialog.
     */
    RecyclerView rv_dialog_surah,rv;
    SurahGlobalSearchAdapter adapter_dialog_surah;
    SearchView sv_dialog_surah,sv;
    /**
     * Surahs parsed from the surah list response; the surah dialog adapter reads this list and it
     * is only filled when that request succeeds.
     */
    List<SurahClass> menuListt;
    PorterShapeImageView images;
    TextView textView_title_font,textView_language_filter,textView_surah_name_filter;
    PreferenceManagerTheme themeSession;
    LoadingDialog loadingDialog ;
    LinearLayout linear_background,linear_filter_language,linear_filter_surah;
    ImageView imageView_back;
    /**
     * Static, so these outlive the activity: search_wording brings the last query back when the
     * screen is opened again, and surah_id and verse_number hold the result the user last picked.
     */
    public static String surah_id = "",verse_number = "",search_wording = "";
    /**
     * Surah filter for searches; an empty string means all surahs. It starts empty on every new
     * instance, so a restored query always searches all surahs first.
     */
    String surah_id_global = "";
    /**
     * Replaced on every search, so these point only at the list and adapter of the latest request.
     */
    List<SearchClass> searchClasses;
    SearchGlobalAdapter adapter;
    /**
     * Raw surah array from the surah list response, read by search responses to find Arabic names;
     * null until that response has been parsed.
     */
    public static JSONArray array_surah;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every later step looks its views up in it.
        setContentView(R.layout.activity_global_search);
        // Binds the main screen views; the theme and search steps below use them, so this must run
        // before them.
        setContent();
        // Inflates the surah dialog and binds its views, which getAllSurahV2 fills, so this has to
        // come before that call.
        declareDialogSurah();
        // Creates sessionLanguage and makes sure a language code is stored, which every later
        // getSearchResult call reads.
        declareDialogLanguage();
        // Applies the theme background to the main layout bound in setContent.
        getThemeSession();
        // Starts the asynchronous surah list load; searches typed before it returns still work,
        // just without Arabic surah names.
        getAllSurahV2();


        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Hint text is fixed here and is not localised like the surah dialog's texts.
        sv.setQueryHint("Search for Surah Content");
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the box to this activity's searchable configuration from the system SearchManager.
        sv.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Removes the width cap so the search box can fill the whole toolbar row.
        sv.setMaxWidth(Integer.MAX_VALUE);

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText)
            {
                // Saving the text in the static field lets a later instance of this screen restore
                // and rerun it.
                search_wording = newText;
                getSearchResult(newText,surah_id_global);

                // Returning false leaves the event to SearchView's default handling. Every
                // keystroke starts a new request on the app's one request queue.
                return false;
            }
            // When submit follows a text change, both callbacks run, so the same text can be sent
            // twice.
            public boolean onQueryTextSubmit(String query) {
                search_wording = query;
                getSearchResult(query,surah_id_global);


                return false;
            }

        });

        // Opens the surah filter dialog, which was already built in declareDialogSurah.
        linear_filter_surah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahDialog.show();
            }
        });

        // Opens the language filter dialog built in declareDialogLanguage.
        linear_filter_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lanDialog.show();
            }
        });

        // When a query from an earlier visit is stored, it is put back in the box.
        if(!search_wording.equals(""))
        {
            // Passing true submits the query, so the listeners above start a search over all
            // surahs.
            sv.setQuery(search_wording, true);
            sv.setPressed(true);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, it replaces the default exit animation with a slide to the right;
        // the result click also leaves through this method, so it gets the same animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Binds the main screen views and sets up the loading dialog; the other setup methods depend
     * on these fields being set.
     */
    private void setContent()
    {
        linear_background = findViewById(R.id.linear_background);
        sv = findViewById(R.id.sv);
        rv = findViewById(R.id.rv);
        imageView_back = findViewById(R.id.imageView_back);
        linear_filter_surah = findViewById(R.id.linear_filter_surah);
        linear_filter_language = findViewById(R.id.linear_filter_language);
        textView_language_filter = findViewById(R.id.textView_language_filter);
        loadingDialog = new LoadingDialog(this);
        // A transparent window background lets the dialog's own layout shape show without the
        // default frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so it stays until a surah list callback dismisses it.
        loadingDialog.setCancelable(false);
        textView_surah_name_filter = findViewById(R.id.textView_surah_name_filter);

    }

    /**
     * Surah dialog builder and dialog, created once in declareDialogSurah and shown or dismissed
     * by the click handlers.
     */
    AlertDialog.Builder surahBuilder;
    AlertDialog surahDialog;
    private void declareDialogSurah()
    {
        // Uses the DialogNoti style; the dialog is created once and reused on every open.
        surahBuilder = new AlertDialog.Builder(this, R.style.DialogNoti);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_search_surah_global_search, viewGroup, false);
        dialogView.setVisibility(View.VISIBLE);
        surahBuilder.setView(dialogView);
        surahDialog = surahBuilder.create();
        // Transparent window so only the inflated layout's background is visible.
        surahDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These ids are looked up in the dialog's view, not the activity, so they refer to the
        // dialog's own list, search box and header.
        rv_dialog_surah = dialogView.findViewById(R.id.rv);
        images = dialogView.findViewById(R.id.images);
        textView_title_font = dialogView.findViewById(R.id.textView_title_font);
        // A local back button of the dialog; it shadows the activity's imageView_back field and
        // only dismisses this dialog.
        ImageView imageView_back = dialogView.findViewById(R.id.imageView_back);
        sv_dialog_surah = dialogView.findViewById(R.id.sv);
        LinearLayout linear_last_read = dialogView.findViewById(R.id.linear_last_read);


        // The all-surahs row: it clears the filter and reruns the current query across every
        // surah.
        linear_last_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahDialog.dismiss();
                // Passes "" directly because the field is only reset on the next line.
                getSearchResult(sv.getQuery().toString(),"");
                surah_id_global = "";
                textView_surah_name_filter.setText("All");
            }
        });

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Gives the dialog's search box the same searchable configuration as the main one.
        sv_dialog_surah.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        sv_dialog_surah.setMaxWidth(Integer.MAX_VALUE);

        // Typing in the dialog only filters the loaded surah list locally through the adapter's
        // filter; it sends no request.
        sv_dialog_surah.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText)
            {
                adapter_dialog_surah.getFilter().filter(newText);
                return false;
            }
            public boolean onQueryTextSubmit(String query) {
                adapter_dialog_surah.getFilter().filter(query);

                return false;
            }

        });


        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahDialog.dismiss();
            }
        });


        // Colours the dialog's list box by theme key: keys 1 to 6 and a missing key use the same
        // drawable, key 8 uses the yellow one, and any other key leaves the layout's default.
        LinearLayout linear_box_playlist = dialogView.findViewById(R.id.linear_box_playlist);

        // A separate theme store instance, read here only for the key.
        PreferenceManagerTheme session = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        if(user.get("key")==null){
            linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
        }else{
            String key = user.get("key");

            if(key.equals("1")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if(key.equals("2")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if(key.equals("3")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if(key.equals("4")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if(key.equals("5")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if(key.equals("6")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if(key.equals("8")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
            }


        }
    }


    /**
     * Language dialog builder and dialog, plus the store that keeps the chosen language code
     * across launches.
     */
    AlertDialog.Builder lanBuilder;
    AlertDialog lanDialog;
    PreferenceManagerLanguageGlobalSearch sessionLanguage;

    /**
     * Builds the language filter dialog, wires one row per language, and sets the label and check
     * mark from the stored code. Each option stores a code, reruns the current query with the
     * current surah filter, and shows only its own check mark.
     */
    private void declareDialogLanguage()
    {

        // Must exist before any search, because getSearchResult reads the stored code from this
        // store.
        sessionLanguage = new PreferenceManagerLanguageGlobalSearch(getApplicationContext());

        lanBuilder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The row, check mark and title views below all come from this dialog view, not from the
        // activity layout.
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_language_global_search, viewGroup, false);
        LinearLayout linear_all = dialogView.findViewById(R.id.linear_all);
        LinearLayout linear_malay = dialogView.findViewById(R.id.linear_malay);
        LinearLayout linear_english = dialogView.findViewById(R.id.linear_english);
        LinearLayout linear_indonesia = dialogView.findViewById(R.id.linear_indonesia);
        LinearLayout linear_tamil = dialogView.findViewById(R.id.linear_tamil);
        LinearLayout linear_chinese = dialogView.findViewById(R.id.linear_chinese);
        LinearLayout linear_transli = dialogView.findViewById(R.id.linear_transli);


        TextView textView4 = (TextView)dialogView.findViewById(R.id.textView4);
        // Title gets the black weight font; the option labels below get the medium weight.
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));

        // Each call creates a new Typeface from the asset file.
        TextView textView33 = (TextView)dialogView.findViewById(R.id.textView33);
        textView33.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView3 = (TextView)dialogView.findViewById(R.id.textView3);
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView5 = (TextView)dialogView.findViewById(R.id.textView5);
        textView5.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView6 = (TextView)dialogView.findViewById(R.id.textView6);
        textView6.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView7 = (TextView)dialogView.findViewById(R.id.textView7);
        textView7.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView8 = (TextView)dialogView.findViewById(R.id.textView8);
        textView8.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView88 = (TextView)dialogView.findViewById(R.id.textView88);
        textView88.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        lanBuilder.setView(dialogView);
        lanDialog = lanBuilder.create();
        // Transparent window background so the dialog layout's shape shows alone.
        lanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        // One check mark per option: 11 is all, 1 Malay, 2 English, 3 Indonesian, 4 Tamil, 5
        // Chinese and 6 transliteration; the handlers keep exactly one visible.
        LinearLayout linear_select_5 = dialogView.findViewById(R.id.linear_select_5);
        LinearLayout linear_select_4 = dialogView.findViewById(R.id.linear_select_4);
        LinearLayout linear_select_3 = dialogView.findViewById(R.id.linear_select_3);
        LinearLayout linear_select_2 = dialogView.findViewById(R.id.linear_select_2);
        LinearLayout linear_select_1 = dialogView.findViewById(R.id.linear_select_1);
        LinearLayout linear_select_11 = dialogView.findViewById(R.id.linear_select_11);
        LinearLayout linear_select_6 = dialogView.findViewById(R.id.linear_select_6);


        // Transliteration option: stores the code "transliteration", which getSearchResult sends
        // as languageCode.
        linear_transli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_language_filter.setText("Transliteration");
                lanDialog.dismiss();
                sessionLanguage.createLoginSession("transliteration");
                // Reruns the current query so the list matches the new language at once.
                getSearchResult(sv.getQuery().toString(),surah_id_global);

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.VISIBLE);
            }
        });


        // "all" is the one code getSearchResult leaves out of the URL, so results come in every
        // language.
        linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_language_filter.setText("All");
                lanDialog.dismiss();
                sessionLanguage.createLoginSession("all");
                getSearchResult(sv.getQuery().toString(),surah_id_global);

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.VISIBLE);
                linear_select_6.setVisibility(View.GONE);
            }
        });

        // Each option below follows the same steps with its own label, code and check mark; only
        // the code sent to the API differs.
        linear_malay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_language_filter.setText("Malay");
                lanDialog.dismiss();
                sessionLanguage.createLoginSession("ms");
                getSearchResult(sv.getQuery().toString(),surah_id_global);

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.VISIBLE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
            }
        });

        linear_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_language_filter.setText("English");
                lanDialog.dismiss();
                sessionLanguage.createLoginSession("en");
                getSearchResult(sv.getQuery().toString(),surah_id_global);

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.VISIBLE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
            }
        });

        linear_tamil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_language_filter.setText("Tamil");
                lanDialog.dismiss();
                sessionLanguage.createLoginSession("ta");
                getSearchResult(sv.getQuery().toString(),surah_id_global);

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.VISIBLE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
            }
        });

        linear_indonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_language_filter.setText("Indonesian");
                lanDialog.dismiss();
                sessionLanguage.createLoginSession("id");
                getSearchResult(sv.getQuery().toString(),surah_id_global);

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.VISIBLE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
            }
        });

        linear_chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_language_filter.setText("Chinese");
                lanDialog.dismiss();
                sessionLanguage.createLoginSession("zh");
                getSearchResult(sv.getQuery().toString(),surah_id_global);

                linear_select_5.setVisibility(View.VISIBLE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
            }
        });

        // First run: no code stored yet, so English is saved and marked. Without this default,
        // getSearchResult would call equals on a null code.
        if(sessionLanguage.getUserDetails().get("code")==null){
            sessionLanguage.createLoginSession("en");
            textView_language_filter.setText("English");

            linear_select_5.setVisibility(View.GONE);
            linear_select_4.setVisibility(View.GONE);
            linear_select_3.setVisibility(View.GONE);
            linear_select_2.setVisibility(View.VISIBLE);
            linear_select_1.setVisibility(View.GONE);
            linear_select_11.setVisibility(View.GONE);
            linear_select_6.setVisibility(View.GONE);


        }else{
            // Separate if blocks rather than else-if; at most one matches, and an unknown stored
            // code leaves the label and check marks as the layout set them.
            if((sessionLanguage.getUserDetails().get("code")).equals("transliteration")){
                textView_language_filter.setText("Transliteration");

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.VISIBLE);

            }
            if((sessionLanguage.getUserDetails().get("code")).equals("all")){
                textView_language_filter.setText("All");

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.VISIBLE);
                linear_select_6.setVisibility(View.GONE);

            }
            if((sessionLanguage.getUserDetails().get("code")).equals("ms")){
                textView_language_filter.setText("Malay");

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.VISIBLE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);

            }
            if((sessionLanguage.getUserDetails().get("code")).equals("en")){
                textView_language_filter.setText("English");

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.VISIBLE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);

            }
            if((sessionLanguage.getUserDetails().get("code")).equals("id")){
                textView_language_filter.setText("Indonesian");

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.VISIBLE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);

            }
            if((sessionLanguage.getUserDetails().get("code")).equals("ta")){
                textView_language_filter.setText("Tamil");

                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.VISIBLE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);

            }
            if((sessionLanguage.getUserDetails().get("code")).equals("zh")){
                textView_language_filter.setText("Chinese");

                linear_select_5.setVisibility(View.VISIBLE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                linear_select_11.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);

            }
        }

        // This local PreferenceLanguage shadows the sessionLanguage field; it reads the app's
        // interface language, not the search language, and only sets the dialog title text.
        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("ms")) {
            textView4.setText(R.string.setting_translation_title_ms);
        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("en")) {
            textView4.setText(R.string.setting_translation_title_en);

        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("ar")) {
            textView4.setText(R.string.setting_translation_title_ar);

        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("id")) {
            textView4.setText(R.string.setting_translation_title_id);

        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("ta")) {
            textView4.setText(R.string.setting_translation_title_ta);

        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("tk")) {
            textView4.setText(R.string.setting_translation_title_tk);

        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("zh")) {
            textView4.setText(R.string.setting_translation_title_zh);

        }



    }


    /**
     * Applies the saved theme background to the main layout; with no saved key it stores theme 1
     * so later reads find a key.
     */
    private void getThemeSession()
    {
        themeSession = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user = themeSession.getUserDetails();
        if(user.get("key")==null){
            // Saves key "1" so the dialog and image theme checks elsewhere read the same default.
            themeSession.createLoginSession("1","Noor Theme");
            Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(myDrawable);

        }else{
            String key = user.get("key");

            // Keys 1 to 6 and 8 each map to their own background; any other key leaves the
            // layout's background unchanged.
            if(key.equals("1")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("2")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("3")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("4")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("5")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("6")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("8")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(myDrawable);
            }


        }
    }

    /**
     * Runs one search request and shows its results in a new list and adapter. The parameter
     * shadows the field of the same name, so the URL uses the value passed in, not the field.
     * Callers that change the surah filter pass the new id directly because they update the field
     * only after this call. Each call replaces the searchClasses and adapter fields, and the
     * response handler fills this call's own list and adapter.
     */
    private void getSearchResult(String s,String surah_id_global)
    {
        // A new list and adapter on every call clears the old results as soon as the adapter is
        // swapped in, before the new response arrives.
        searchClasses = new ArrayList<>();
        // A tapped result puts its surah and verse in the static fields, sets the search flag on
        // SurahFragment, and closes this screen.
        adapter = new SearchGlobalAdapter(searchClasses, this, new SearchGlobalAdapter.onClickJobByMonth() {
            @Override
            public void onClick(SearchClass s) {
                SurahFragment.search_or_not = "yes";
                surah_id = s.getSurahNumber();
                verse_number = s.getVerseNumber();
                // Leaves through onBackPressed so the exit uses the same slide animation as the
                // back button.
                onBackPressed();
            }
        });
        // A new layout manager comes with each new adapter.
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(GlobalSearchActivity.this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager0);
        rv.setAdapter(adapter);
        // Local finals pin this call's list and adapter, so a late response to an earlier
        // keystroke fills its own detached list and never mixes into the list on screen.
        final List<SearchClass> searchClasses = this.searchClasses;
        final SearchGlobalAdapter adapter = this.adapter;
        // Every search uses the app's one request queue.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        StringRequest request = null;


        // Four URL shapes: the language code is left out for "all", and surahNumber is added only
        // when a surah filter is set.
        String url = null;
        if(surah_id_global.equals(""))
        {
            // Relies on declareDialogLanguage having run, which creates this store and saves "en"
            // when no code was set.
            if(sessionLanguage.getUserDetails().get("code").equals("all"))
            {
                // Uri.encode escapes the keyword, for example "the light" becomes "the%20light";
                // the code and surah id are appended as they are.
                url = Url.url_pelsavik_app+"quran/search?keyword="+Uri.encode(s);
            }else{
                url = Url.url_pelsavik_app+"quran/search?keyword="+Uri.encode(s)+"&languageCode="+sessionLanguage.getUserDetails().get("code");
            }

        }else{
            if(sessionLanguage.getUserDetails().get("code").equals("all"))
            {
                url = Url.url_pelsavik_app+"quran/search?keyword="+Uri.encode(s)+"&surahNumber="+surah_id_global;
            }else{
                // Example: keyword "light", code "en" and surah "24" give
                // quran/search?keyword=light&languageCode=en&surahNumber=24 after the base URL.
                url = Url.url_pelsavik_app+"quran/search?keyword="+Uri.encode(s)+"&languageCode="+sessionLanguage.getUserDetails().get("code")+"&surahNumber="+surah_id_global;
            }

        }


        request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jo = new JSONObject(response);
                    // The member array is read as a string and parsed back into an array; each
                    // element is one match.
                    JSONArray array = new JSONArray(jo.getString("hydra:member"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Look up the Arabic name of the result's surah in the loaded surah list
                        String surah_arabic_name = "";
                        for (int j = 0; array_surah != null && j < array_surah.length(); j++) {
                            JSONObject object_surah = array_surah.getJSONObject(j);
                            // Both numbers are compared as strings, so "2" matches "2" but not
                            // "02".
                            if (object_surah.getString("number").equals(object.getString("surahNumber"))) {
                                surah_arabic_name = object_surah.getString("arabicName");
                                break;
                            }
                        }
                        // Every field is read with getString, so a missing key throws and ends the
                        // loop.
                        SearchClass t = new SearchClass(
                                object.getString("content"),
                                object.getString("type"),
                                object.getString("surahNumber"),
                                object.getString("surahName"),
                                object.getString("verseNumber"),
                                object.getString("languageCode"),
                                object.getString("matchingScore"),
                                surah_arabic_name
                        );
                        searchClasses.add(t);
                        // The adapter is notified after every item, so the list grows as it is
                        // parsed.
                        adapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    // On a parse error, items added before it stay on screen and no message is
                    // shown.
                    e.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            // On error the result list stays empty and the user is told the search failed.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(GlobalSearchActivity.this, "Search failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Asks for JSON-LD, whose collection responses list items under hydra:member, the key
            // the parser reads.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/ld+json");
                return params;
            }

            // Volley only uses these params as a request body, which a GET does not send; the
            // filters travel in the URL.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };

        // Requests are not cancelled, so several can be in flight while the user types.
        requestQueue.add(request);


    }

    /**
     * Sets the surah dialog's theme image and localised texts, then fetches the surah list, fills
     * the dialog adapter and stores the raw array for search results.
     */
    private void getAllSurahV2()
    {

        // Clears focus so the dialog's search box does not grab input when the dialog opens.
        sv_dialog_surah.clearFocus();

        PreferenceManagerTheme session = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Only a missing key or keys 1 to 6 set the image background here; other keys leave the
        // layout's default.
        if(user.get("key")==null){
            Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_1);
            images.setBackgroundDrawable(myDrawable);
        }else{
            String key = user.get("key");

            if(key.equals("1")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_1);
                images.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("2")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_2);
                images.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("3")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_3);
                images.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("4")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_4);
                images.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("5")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_5);
                images.setBackgroundDrawable(myDrawable);
            }
            if(key.equals("6")){
                Drawable myDrawable = getResources().getDrawable(R.drawable.bg_theme_6);
                images.setBackgroundDrawable(myDrawable);
            }
        }


        // Local store of the app's interface language; each matching value sets the dialog's hint
        // and title, and with no match the layout texts stay.
        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("ms")) {
            sv_dialog_surah.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("en")) {
            sv_dialog_surah.setQueryHint("Search for Surah");
            textView_title_font.setText("Surah List");
        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("ar")) {
            sv_dialog_surah.setQueryHint("ابحث عن السورة");
            textView_title_font.setText("قائمة السورة");
        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("id")) {
            sv_dialog_surah.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("ta")) {
            sv_dialog_surah.setQueryHint("சூராவைத் தேடுங்கள்");
            textView_title_font.setText("சூரா பட்டியல்");
        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("tk")) {
            sv_dialog_surah.setQueryHint("Sureyi ara");
            textView_title_font.setText("Sure Listesi");
        }
        if((sessionLanguage.getUserDetails().get("KEY_LANGUAGE")).equals("zh")) {
            sv_dialog_surah.setQueryHint("搜索古兰经");
            textView_title_font.setText("古兰经清单");
        }



        // A new list and adapter; the dialog's filter works on whatever this list holds when the
        // user types.
        menuListt = new ArrayList<>();
        adapter_dialog_surah = new SurahGlobalSearchAdapter(rv, menuListt, GlobalSearchActivity.this, new SurahGlobalSearchAdapter.onClickJobByMonth() {
            @Override
            public void onClick(SurahClass s) {
                surahDialog.dismiss();
                textView_surah_name_filter.setText(s.getName());
                // Passes the new id directly, because the field is only updated on the next line.
                getSearchResult(sv.getQuery().toString(),s.getId());
                // Later searches and language changes reuse this surah filter until the all-surahs
                // row clears it.
                surah_id_global = s.getId();
            }
        });
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv_dialog_surah.setLayoutManager(layoutManager0);
        rv_dialog_surah.setAdapter(adapter_dialog_surah);


        JSONObject js = new JSONObject();
        // Asks for one page of up to 115 items, so a single request fills the whole surah list.
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"quran/surahs?page=1&itemsPerPage=115", js, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The loading dialog is dismissed on success and on error alike.
                loadingDialog.dismiss();

                try {


                    // Saved statically before the loop, so search responses can look up Arabic
                    // names even if a later parse error stops the loop.
                    array_surah = new JSONArray(response.getString("hydra:member"));

                    // A second parse of the same member array for building the list items.
                    JSONArray array2 = new JSONArray(response.getString("hydra:member"));
                    for (int i = 0; i < array2.length(); i++) {
                        JSONObject object2 = array2.getJSONObject(i);
                        SurahClass s2 = new SurahClass(
                                object2.getString("@id"),
                                object2.getString("@type"),
                                object2.getString("id"),
                                object2.getString("number"),
                                "",
                                object2.getString("arabicName"),
                                object2.getString("name"),
                                object2.getString("englishName"),
                                object2.getString("haveBismillah"),
                                "",
                                object2.getString("totalVerses"),
                                object2.getString("chineseName"),
                                object2.getString("tamilName"),
                                object2.getString("malayName"),
                                object2.getString("indonesianName"),
                                object2.getString("turkiName")
                        );

                        // Items are added one by one and the adapter is notified each time, so the
                        // dialog list grows as it is parsed.
                        menuListt.add(s2);
                        adapter_dialog_surah.notifyDataSetChanged();


                    }



                } catch (JSONException e) {
                    // On a parse error, the surahs added so far stay in the dialog and no message
                    // is shown.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the dialog list stays empty, and searches still run but show no Arabic
                // names because array_surah stays null.
                loadingDialog.dismiss();
                Toast.makeText(GlobalSearchActivity.this, "Could not load surah list", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }

        };
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(0, -1, 1f);
        // The request is added to the app's one request queue.
        ShareClass.getRequestQueue(this).add(jor);

    }

}
