/*
 * Lets the user write, save or delete a note for one verse, then refreshes the verse list owned by
 * SurahFragment. onCreate reads the surah name, verse number, existing note and verse key from the
 * launching Intent. It wires the back, save and delete buttons and finally resolves the
 * credentials that every request header reads. Save POSTs the note and delete sends a DELETE for
 * the verse key. Either success calls getDataNotes, dismisses the loading dialog and closes the
 * screen. clearData and saveData keep a parallel copy of notes as nested JSON in PreferenceNotes
 * and patch SurahFragment's static list.
 */
package com.pelsavik.app.Activity.Main.ui.Notes;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceNotes;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields so that the click handlers and Volley callbacks, which run after
 * onCreate returns, can reach it.
 */
public class NotesActivity extends AppCompatActivity {

    PreferenceManagerLogin session;
    PreferenceNotes sessionNotes;
    ImageView imageView_back, imageview_save, imageview_delete;
    TextView textView_title;
    LinearLayout linear_background;
    /**
     * The first four strings come from Intent extras in onCreate; token and device_id are filled
     * only by getToken.
     */
    String surah_name, verse_no, notes, verseKey, token, device_id;
    EditText et_notes;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        // The dialog is made non-cancelable so it stays up while a request is in flight; the save
        // and delete callbacks dismiss it on success and on error.
        loadingDialog = new LoadingDialog(NotesActivity.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        session = new PreferenceManagerLogin(getApplicationContext());
        sessionNotes = new PreferenceNotes(getApplicationContext());
        linear_background = (LinearLayout) findViewById(R.id.linear_background);
        // These extras are read once here; the title, the note editor, the local JSON keys and the
        // request URL all use them.
        surah_name = getIntent().getStringExtra("surah_name");
        verse_no = getIntent().getStringExtra("verse_no");
        notes = getIntent().getStringExtra("notes");
        verseKey = getIntent().getStringExtra("verseKey");

        textView_title = (TextView) findViewById(R.id.textView_title);
        textView_title.setText(surah_name + " " + verse_no);

        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        imageview_save = (ImageView) findViewById(R.id.imageview_save);
        imageview_delete = (ImageView) findViewById(R.id.imageview_delete);
        et_notes = (EditText) findViewById(R.id.et_notes);
        // This runs after linear_background has been looked up, because the theme code sets that
        // view's background.
        getThemeSession();

        et_notes.setText(notes);

        // The delete button is shown only when a note was passed in, because a note still being
        // written has nothing to delete yet.
        if (notes.equals("")) {
            imageview_delete.setVisibility(View.GONE);
        } else {
            imageview_delete.setVisibility(View.VISIBLE);
        }

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imageview_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty editor is rejected with a toast. Text made only of spaces
                // still counts as non-empty and is sent.
                if(et_notes.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Empty field", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before the request is queued, so the user cannot start a
                    // second save while the first is pending.
                    loadingDialog.show();
                    saveDataAPI();
                }
            }
        });

        imageview_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting asks for confirmation first. Only "Yes" shows the loading dialog and
                // sends the DELETE; "No" just closes the prompt.
                new AlertDialog.Builder(NotesActivity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Are you sure?")
                        .setMessage("Do yo really want to delete this note?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadingDialog.show();
                                clearDataAPI();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // This runs last in onCreate, but still before any click can reach a listener, so token
        // and device_id are set before a request builds its headers.
        getToken();
    }

    /**
     * Walks the stored array of {surahName: [{verseNo: {...}}]} objects. For the first entry that
     * matches the surah, it removes the verse key from the first verse object that holds it. It
     * then saves the whole array back, clears the note in SurahFragment's list and closes the
     * screen.
     */
    private void clearData() {
        String data;
        JSONArray arr;
        if (sessionNotes.getUserDetails().get("notes") != null) {
            data = sessionNotes.getUserDetails().get("notes");
            try {
                arr = new JSONArray(data);
                for (int i = 0; i < arr.length(); i++){
                    JSONObject obj = arr.getJSONObject(i);
                    if (obj.has(surah_name)) {
                        JSONArray data_surah = new JSONArray(obj.getString(surah_name));
                        for (int j = 0; j < data_surah.length(); j++){
                            JSONObject object = data_surah.getJSONObject(j);
                            if (object.has(verse_no)) {
                                JSONObject object_verse = new JSONObject(object.getString(verse_no));
                                JSONObject object_notes = new JSONObject();
                                object_verse.remove("notes");
                                object.remove(verse_no);
                                obj.put(surah_name, data_surah);
                                sessionNotes.createLoginSession(arr.toString());
                                // The list index depends on the shown surah. For verse_no "3",
                                // Al-Faatiha uses index 2 and any other surah uses index 3.
                                if (SurahFragment.textView_surah.getText().toString().equals("Al-Faatiha")) {
                                    SurahFragment.menuList.get(Integer.parseInt(verse_no) - 1).setNotes("");
                                    SurahFragment.menuList.get(Integer.parseInt(verse_no) - 1).setStatus_notes(false);
                                } else {
                                    SurahFragment.menuList.get(Integer.parseInt(verse_no)).setNotes("");
                                    SurahFragment.menuList.get(Integer.parseInt(verse_no)).setStatus_notes(false);
                                }
                                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                                onBackPressed();
                                break;
                            }
                        }
                        // The outer loop stops at the first entry holding the surah, whether or
                        // not a matching verse was found inside it.
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a DELETE to the notes endpoint with the verse key as the last path segment. The
     * response body is not read; any success refreshes the notes list and closes the screen.
     */
    private void clearDataAPI() {
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, Url.url_pelsavik_app+"quran/notes/"+verseKey,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // getDataNotes only queues a GET. The dialog is dismissed and the activity
                        // closed right away, and the later response updates SurahFragment's static
                        // fields.
                        getDataNotes();
                        loadingDialog.dismiss();
                        onBackPressed();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");

                // A token holding "android" is the device fallback from getToken, and it is sent
                // alone as X-DEVICE-ID. Otherwise the device id and a bearer Authorization header
                // are both sent.
                if (token.contains("android")) {
                    header.put("X-DEVICE-ID",token);
                } else {
                    header.put("X-DEVICE-ID",device_id);
                    header.put("Authorization","bearer "+token);
                }

                return header;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Writes the editor text into the local PreferenceNotes store, shaped as [{surahName:
     * [{verseNo: {"notes": text}}]}]. For example, surah "S" verse "7" becomes
     * [{"S":[{"7":{"notes":"..."}}]}]. Each change is saved by rewriting the whole array string.
     */
    private void saveData(){
        String data;
        JSONArray arr;
        // With nothing stored yet, a new one-surah, one-verse structure is built and saved.
        if (sessionNotes.getUserDetails().get("notes") == null) {
            JSONArray notes = new JSONArray();
            JSONObject main = new JSONObject();
            JSONArray new_data = new JSONArray();
            JSONObject new_object = new JSONObject();
            JSONArray add = new JSONArray();
            JSONObject verse = new JSONObject();
            try {
                verse.put("notes", et_notes.getText().toString());
                new_object.put(verse_no, verse);
                new_data.put(new_object);
                main.put(surah_name, new_data);
                notes.put(main);
                sessionNotes.createLoginSession(notes.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // status_surah ends true when no entry holds the surah. status_verse ends true when
            // the surah was found but its last checked verse object had no matching key. Each flag
            // triggers one of the append branches below.
            boolean status_verse, status_surah;
            status_verse = false;
            status_surah = false;
            data = sessionNotes.getUserDetails().get("notes");
            try {
                arr = new JSONArray(data);
                for (int i = 0; i < arr.length(); i++){
                    JSONObject obj = arr.getJSONObject(i);
                    //check surah is exists?
                    if (obj.has(surah_name)) {
                        JSONArray data_surah = new JSONArray(obj.getString(surah_name));
                        for (int j = 0; j < data_surah.length(); j++){
                            JSONObject object = data_surah.getJSONObject(j);
                            //check verse is exists?
                            if (object.has(verse_no)) {
                                JSONObject object_verse = new JSONObject(object.getString(verse_no));
                                JSONObject object_notes = new JSONObject();
                                object_verse.remove("notes");
                                object_notes.put("notes", et_notes.getText().toString());
                                // The old verse value is replaced by a new {"notes": text} object
                                // rather than edited in place.
                                object.put(verse_no, object_notes);
                                // data_surah is a reparsed copy, so it must be put back under the
                                // surah key before arr is saved.
                                obj.put(surah_name, data_surah);
                                sessionNotes.createLoginSession(arr.toString());
                                status_verse = false;
                                break;
                            } else {
                                status_verse = true;
                            }
                        }
                        status_surah = false;
                        break;
                    } else {
                        status_surah = true;
                    }
                }

                // Appends a new surah entry holding this verse, then saves.
                if (status_surah) {
                    JSONObject main = new JSONObject();
                    JSONArray new_data = new JSONArray();
                    JSONObject new_object = new JSONObject();
                    JSONObject verse = new JSONObject();
                    try {
                        verse.put("notes", et_notes.getText().toString());
                        new_object.put(verse_no, verse);
                        new_data.put(new_object);
                        main.put(surah_name, new_data);
                        arr.put(main);
                        sessionNotes.createLoginSession(arr.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Searches again for the surah and adds the verse key to the first verse object
                // that lacks it. The array is saved even when no object was changed.
                if (status_verse) {
                    JSONObject verse = new JSONObject();
                    try {
                        for (int i = 0; i < arr.length(); i++){
                            JSONObject obj = arr.getJSONObject(i);
                            if (obj.has(surah_name)) {
                                JSONArray data_surah = new JSONArray(obj.getString(surah_name));
                                for (int j = 0; j < data_surah.length(); j++){
                                    JSONObject object = data_surah.getJSONObject(j);
                                    if (!object.has(verse_no)) {
                                        verse.put("notes", et_notes.getText().toString());
                                        object.put(verse_no, verse);
                                        obj.put(surah_name, data_surah);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        sessionNotes.createLoginSession(arr.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * POSTs a JSON body with the verse key, the editor text and a highlightColor field to the
     * notes endpoint. It shares the header rules and the success and error handling of
     * clearDataAPI.
     */
    private void saveDataAPI() {
        JSONObject data_saved = new JSONObject();
        try {
            // JSONObject.put only throws on a null key or a non-finite number, so in practice the
            // body is always complete here.
            data_saved.put("verseKey", verseKey);
            data_saved.put("text", et_notes.getText().toString());
            data_saved.put("highlightColor", "string");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app+"quran/notes",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        getDataNotes();
                        loadingDialog.dismiss();
                        onBackPressed();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();
                    }
                }) {
            @Override
            public byte[] getBody() {
                byte[] body = null;
                try {
                    body = (data_saved.toString() == null) ? null : data_saved.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            data_saved.toString(), "utf-8");

                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");

                if (token.contains("android")) {
                    header.put("X-DEVICE-ID",token);
                } else {
                    header.put("X-DEVICE-ID",device_id);
                    header.put("Authorization","bearer "+token);
                }

                return header;
            }

            // Declares the body as JSON so the server parses the bytes from getBody correctly.
            @Override
            public String getBodyContentType()
            {
                return "application/json";
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * GETs every note for the current credentials and replaces SurahFragment.array_notes with the
     * parsed array. It then tells the fragment's adapter to redraw.
     */
    private void getDataNotes() {
        StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"quran/notes", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // If the response is not a JSON array, the exception is printed and the
                    // previous array and adapter are left as they were.
                    SurahFragment.array_notes = new JSONArray(response);
                    SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading dialog has usually been dismissed already by the save or delete
                // callback; this call covers a failed refresh.
                loadingDialog.dismiss();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");
                if (token.contains("android")) {
                    header.put("X-DEVICE-ID",token);
                } else {
                    header.put("X-DEVICE-ID",device_id);
                    header.put("Authorization","bearer "+token);
                }
                return header;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    /**
     * Without a stored login token, the device's ANDROID_ID prefixed with "android:" becomes the
     * token and device_id stays null. With a login token, that prefixed id becomes device_id and
     * the stored token is used as-is. The headers in each request rely on this split.
     */
    private void getToken() {
        HashMap<String, String> user = session.getUserDetails();
        if(user.get("token") == null || user.get("token").equals("")) {
            token = "android:"+ Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            device_id = "android:"+ Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            token = user.get("token");
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back arrow and successful network callbacks close the screen through here, so
        // every exit plays the same slide animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Sets the screen background from the stored theme key. With no key stored, it first saves key
     * "1" as the default and uses its background.
     */
    private void getThemeSession() {
        PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user = sessionTheme.getUserDetails();
        if(user.get("key") == null) {
            sessionTheme.createLoginSession("1", "Noor Theme");
            Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(background);
        } else {
            String key_theme = user.get("key");
            // Each key is checked in turn. Only keys 1 to 6 and 8 have a background, so any other
            // stored key leaves the layout's own background.
            if (key_theme.equals("1")) {
                Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(background);
            }

            if (key_theme.equals("2")) {
                Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(background);
            }

            if (key_theme.equals("3")) {
                Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(background);
            }

            if (key_theme.equals("4")) {
                Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(background);
            }

            if (key_theme.equals("5")) {
                Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(background);
            }

            if (key_theme.equals("6")) {
                Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(background);
            }

            if (key_theme.equals("8")) {
                Drawable background = this.getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(background);
            }
        }
    }

}
