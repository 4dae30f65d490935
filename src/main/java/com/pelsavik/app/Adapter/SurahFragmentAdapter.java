/*
 * Binds each verse of the open surah to a list row and handles the row's actions: play, an
 * expandable panel with notes, share, copy, bookmark and highlight-color choice. Binding reads
 * shared state kept as statics on SurahFragment, such as the current surah id and header name
 * view, the play position, text sizes, the notes array, the bookmark object and the auth token. It
 * also reads several preference stores for font, hidden sections and saved highlights. Bookmark
 * changes go through saveDataAPI or clearBookmark, and each success calls getBookmark, which
 * replaces SurahFragment.obj_bookmark and calls notifyDataSetChanged so every row re-reads its
 * bookmark state. Panel toggling flips the status flag on SurahFragmentClass items and rebinds, so
 * the items, not the views, record which panel is open.
 */
package com.pelsavik.app.Adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.Notes.NotesActivity;
import com.pelsavik.app.Class.SurahFragmentClass;
import com.pelsavik.app.Common.PreferenceBookmark;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceHideTranslition;
import com.pelsavik.app.Common.PreferenceHighlightColorSelection;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferencesHighlighTranslation;
import com.pelsavik.app.Common.PreferencesHighlight;
import com.pelsavik.app.Common.PreferencesHighlightRumi;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import com.pelsavik.app.selectabletext.SelectableTextView;
import com.pelsavik.app.selectabletext.SelectableTextView2;
import com.pelsavik.app.selectabletext.SelectableTextView3;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurahFragmentAdapter extends RecyclerView.Adapter<SurahFragmentAdapter.MyViewHolder> {

    RecyclerView rv;
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    /**
     * Receives the row's SurahFragmentClass when its play area is tapped; the holder's click
     * listener calls it only after checking that the row still has a valid adapter position.
     */
    private onClickJobByMonth mListener;

    /**
     * The same list object the caller passed in, not a copy: the adapter flips status flags on its
     * items and getItemCount reads its size, so changes the owner makes to it show after the next
     * notify call.
     */
    private List<SurahFragmentClass> menuList;
    /**
     * Context used for asset fonts, every preference store, both kinds of dialog, the
     * NotesActivity and share intents, and the Volley request queue.
     */
    Context activity;
    /**
     * Index of the row whose more panel was last opened, or -1 before any tap. Because it is
     * static, all adapter instances share it and it outlives a rebuilt list, so it can point past
     * the end of a new list; the icon_more handler checks the size before using it as an index.
     */
    public static int click_position = -1;
    /**
     * Static View field. Inside onBindViewHolder a local variable with the same name shadows it,
     * so the listeners created there read the row's holder and never this field.
     */
    public static View views;
    private int mTouchX, mTouchY;
    GestureDetectorCompat mDetector;
    ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * Replaced by a new instance on every bind, which reads the stored Arabic font key; only the
     * last instance is kept.
     */
    PreferenceManagerSurahFont preferenceManagerSurahFont;
    PreferenceBookmark sessionBookmark;

    /**
     * Only stores the four references; no view work happens until RecyclerView asks for holders
     * and binds them.
     */
    public SurahFragmentAdapter(RecyclerView recyclerView, List<SurahFragmentClass> menuList,
                                Context activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
        this.rv = recyclerView;
    }

    /**
     * The position doubles as the id, so an id names a place in the list rather than a particular
     * verse.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then reuses a holder
     * only for the position it was created for, so a row scrolled back into view gets either its
     * own earlier holder or a newly inflated one, never another verse's holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public SurahFragmentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one row with attachToRoot false, because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_surah_listing,
                parent, false);
        return new SurahFragmentAdapter.MyViewHolder(itemView);
    }

    /**
     * Static, and reassigned in every holder's constructor, so it refers to the relative layout of
     * whichever row was inflated last, not of any chosen row.
     */
    public static RelativeLayout rs_1;

    /**
     * Looks up every row view once and sets the fixed fonts, so binding only has to set content,
     * sizes and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lineaer_count;
        TextView textView_count;
        SelectableTextView textView_surah;
        SelectableTextView3 textView_translation;

        LinearLayout linear_play;
        ImageView icon_more;
        LinearLayout linear_more;

        ImageView imageView_share;
        ImageView imageView_copy;

        LinearLayout linear_bookmark;
        LinearLayout linear_bookmark_show;
        ImageView imageView_bookmark;

        SelectableTextView2 textView_surah_malay;

        ImageView imageView_notes;
        ImageView imageView_note_display;
        ImageView imageView_color;

        public MyViewHolder(View view) {
            super(view);

            rs_1 = view.findViewById(R.id.textView_surah_relative);

            lineaer_count = view.findViewById(R.id.lineaer_count);
            textView_count = view.findViewById(R.id.textView_count);
            textView_surah = view.findViewById(R.id.textView_surah);
            textView_translation = view.findViewById(R.id.textView_translation);

            linear_play = view.findViewById(R.id.linear_play);
            icon_more = view.findViewById(R.id.icon_more);
            linear_more = view.findViewById(R.id.linear_more);
            // The panel starts hidden; onBindViewHolder then shows it only when the item's status
            // flag is true.
            linear_more.setVisibility(View.GONE);

            imageView_share = view.findViewById(R.id.imageView_share);
            imageView_copy = view.findViewById(R.id.imageView_copy);

            linear_bookmark = view.findViewById(R.id.linear_bookmark);
            linear_bookmark_show = view.findViewById(R.id.linear_bookmark_show);
            imageView_bookmark = view.findViewById(R.id.imageView_bookmark);

            textView_surah_malay = view.findViewById(R.id.textView_surah_malay);

            imageView_notes = view.findViewById(R.id.imageView_notes);
            imageView_note_display = view.findViewById(R.id.imageView_note_display);

            imageView_color = view.findViewById(R.id.imageView_color);

            // Each holder loads its three typefaces from assets on its own. The file names must
            // match files in the assets folder, because createFromAsset throws when the asset is
            // missing.
            textView_count.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_surah_malay.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-BookOblique-02.ttf"));
            textView_translation.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));

            linear_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or before a pending layout pass; returning here keeps menuList.get from
                    // being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Fills one row in a fixed order: texts, play color, text sizes and font, hidden sections,
     * panel, listeners, note and bookmark badges, and then the three highlight passes. The
     * highlight passes must come after the setText calls, because they build spans over whatever
     * text each view holds at that moment.
     */
    @Override
    public void onBindViewHolder(SurahFragmentAdapter.MyViewHolder holder, int position) {
        SurahFragmentClass sfc = menuList.get(position);
        // This local alias shadows the static views field, so every listener below reads this
        // row's holder.
        final SurahFragmentAdapter.MyViewHolder views = holder;

        // A row whose id is "0" shows no number box, and any other id shows it. Both branches set
        // visibility, so a holder bound again can't keep the other state.
        if (sfc.getId().equals("0")) {
            holder.lineaer_count.setVisibility(View.GONE);
        } else {
            holder.lineaer_count.setVisibility(View.VISIBLE);
        }

        holder.textView_count.setText(sfc.getId());
        // The Arabic, translation and transliteration strings are set as plain text here; the
        // highlight passes further down read them back and replace them with spanned copies.
        holder.textView_surah.setText(sfc.getTranslation_arab());
        holder.textView_translation.setText(sfc.getTranslation_text());
        holder.textView_surah_malay.setText(sfc.getTransliterationText());

        // Only the row at SurahFragment.position_play gets the active background, and -1 means
        // nothing is playing, so every row gets the default. Binding the playing row also writes
        // its mushaf page back to SurahFragment.mushaf_pages. For example, with position_play 4,
        // binding row 4 publishes item 4's page.
        if (SurahFragment.position_play != -1) {
            if (position == SurahFragment.position_play) {
                holder.linear_play.setBackgroundColor(Color.parseColor("#0CC6C2"));
                SurahFragment.mushaf_pages = sfc.getMushafPage();
            } else {
                holder.linear_play.setBackgroundColor(Color.parseColor("#595380"));
            }
        } else {
            holder.linear_play.setBackgroundColor(Color.parseColor("#595380"));
        }

        // Sizes come from statics on SurahFragment in dp units, and the transliteration shares the
        // translation size. A change there shows on the next bind, such as after
        // notifyDataSetChanged.
        holder.textView_surah.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SurahFragment.textSizeSurah);
        holder.textView_translation.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SurahFragment.textSizeTranslation);
        holder.textView_surah_malay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SurahFragment.textSizeTranslation);

        preferenceManagerSurahFont = new PreferenceManagerSurahFont(activity.getApplicationContext());
        HashMap<String, String> user_surah = preferenceManagerSurahFont.getUserDetails();
        String value_surah_key = user_surah.get("key");

        // Keys "1" to "11" each pick one asset font for the Arabic text; any other value leaves
        // the typeface the view already has.
        if (value_surah_key.equals("1")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "_PDMS_Saleem_QuranFont.ttf"));
        } else if (value_surah_key.equals("2")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "majeed.ttf"));
        } else if (value_surah_key.equals("3")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AlQalamQuran.ttf"));
        } else if (value_surah_key.equals("4")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));
        } else if (value_surah_key.equals("5")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_2.otf"));
        } else if (value_surah_key.equals("6")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "maddina.ttf"));
        } else if (value_surah_key.equals("7")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "me_quran.ttf"));
        } else if (value_surah_key.equals("8")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "noorehidayat.ttf"));
        } else if (value_surah_key.equals("9")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "noorehuda.ttf"));
        } else if (value_surah_key.equals("10")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "noorehira.ttf"));
        } else if (value_surah_key.equals("11")) {
            holder.textView_surah.setTypeface(Typeface.createFromAsset(activity.getAssets(), "ScheherazadeRegOT.ttf"));
        }

        // When KEY_STATUS is missing the translation is shown; "1" shows it and "0" hides it. Any
        // other stored value leaves the view's visibility as it was.
        PreferenceHideTranslation sessionHideTranslation = new PreferenceHideTranslation(activity.getApplicationContext());
        HashMap<String, String> user = sessionHideTranslation.getUserDetails();
        String status = user.get("KEY_STATUS");
        if (status == null) {
            holder.textView_translation.setVisibility(View.VISIBLE);
        } else {
            if (sessionHideTranslation.getUserDetails().get("KEY_STATUS").equals("1")) {
                holder.textView_translation.setVisibility(View.VISIBLE);
            }

            if (sessionHideTranslation.getUserDetails().get("KEY_STATUS").equals("0")) {
                holder.textView_translation.setVisibility(View.GONE);
            }
        }

        // Applies the same rule as the translation block to the transliteration line, using its
        // own preference store.
        PreferenceHideTranslition sessionHideTransliteration = new PreferenceHideTranslition(activity.getApplicationContext());
        HashMap<String, String> user_translition = sessionHideTransliteration.getUserDetails();
        String status_translition = user_translition.get("KEY_STATUS");
        if (status_translition == null) {
            holder.textView_surah_malay.setVisibility(View.VISIBLE);
        } else {
            if (sessionHideTransliteration.getUserDetails().get("KEY_STATUS").equals("1")) {
                holder.textView_surah_malay.setVisibility(View.VISIBLE);
            }

            if (sessionHideTransliteration.getUserDetails().get("KEY_STATUS").equals("0")) {
                holder.textView_surah_malay.setVisibility(View.GONE);
            }
        }

        // The item's status flag decides the panel, so the open state lives in the data and
        // carries over every rebind.
        if (sfc.getStatus() == true) {
            holder.linear_more.setVisibility(View.VISIBLE);
        } else {
            holder.linear_more.setVisibility(View.GONE);
        }

        final SurahFragmentClass menu = sfc;
        // Only one row can have its "more" panel open at a time
        holder.icon_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap since start: remember this row and toggle its own flag. The listener
                // uses the position given to this bind, captured when the listener was set, not
                // the adapter position at tap time.
                if (click_position == -1) {
                    click_position = position;
                    if (menu.getStatus() == false) {
                        menu.setStatus(true);
                        // notifyDataSetChanged rebinds every row, and that rebind is what actually
                        // shows or hides linear_more through the status check above.
                        notifyDataSetChanged();
                    } else {
                        menu.setStatus(false);
                        notifyDataSetChanged();
                    }

                } else if (click_position == position) {
                    // A tap on the remembered row toggles it again, so a second tap closes an open
                    // panel.
                    if (menu.getStatus() == false) {
                        menu.setStatus(true);
                        notifyDataSetChanged();
                    } else {
                        menu.setStatus(false);
                        notifyDataSetChanged();
                    }
                } else {
                    // A tap on another row closes the remembered one and opens this one. Example:
                    // the panel is open on row 5 and row 2 is tapped; item 5 gets false, item 2
                    // gets true, click_position becomes 2, and the rebind hides row 5's panel and
                    // shows row 2's. The size check skips the close when click_position points
                    // past the end of the current list.
                    if (click_position < menuList.size()) {
                        menuList.get(click_position).setStatus(false);
                    }

                    menuList.get(position).setStatus(true);
                    click_position = position;
                    notifyDataSetChanged();
                }
            }
        });

        holder.imageView_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this row's panel before moving to the notes screen.
                menu.setStatus(false);
                notifyDataSetChanged();

                String notes_result = "";
                boolean show_popup = false;
                // Scans SurahFragment.array_notes for the entry whose verseKey is the surah id, a
                // colon and the verse id; surah_id 2 with verse id 255 gives "2:255". The loop
                // stops at the first match. A null array skips the scan, so show_popup stays
                // false. A malformed entry is logged and the scan moves on to the next one.
                for (int i = 0; SurahFragment.array_notes != null && i < SurahFragment.array_notes.length(); i++) {
                    try {
                        JSONObject jsonObject = SurahFragment.array_notes.getJSONObject(i);
                        String value_check_2 = SurahFragment.surah_id + ":" + menu.getId();
                        String value_verse_key = jsonObject.getString("verseKey");

                        if (value_verse_key.equals(value_check_2)) {
                            notes_result = jsonObject.getString("text");
                            show_popup = true;
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Both branches open NotesActivity with the same extras. Only the notes text
                // differs: the text that was found, or an empty string when this verse has no note
                // yet.
                if (show_popup == true) {
                    Intent intent2 = new Intent(activity, NotesActivity.class);
                    intent2.putExtra("notes", notes_result);
                    intent2.putExtra("surah_name", SurahFragment.textView_surah.getText().toString());
                    intent2.putExtra("verse_no", menu.getId());
                    // The "surah:verse" key built for the lookup is also passed along, together
                    // with the header's surah name and the verse number.
                    intent2.putExtra("verseKey", SurahFragment.surah_id + ":" + menu.getId());
                    activity.startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(activity, NotesActivity.class);
                    intent2.putExtra("notes", "");
                    intent2.putExtra("surah_name", SurahFragment.textView_surah.getText().toString());
                    intent2.putExtra("verse_no", menu.getId());
                    intent2.putExtra("verseKey", SurahFragment.surah_id + ":" + menu.getId());
                    activity.startActivity(intent2);
                }
            }
        });

        final SurahFragmentClass menu_share = sfc;
        holder.imageView_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text depends on the hide-translation preference, read at tap time.
                // When it is missing or "1", the text is the Arabic, the translation, and then the
                // surah name with the verse number and a site line; "0" leaves out the
                // translation. Any other stored value shares nothing.
                PreferenceHideTranslation sessionHideTranslation = new PreferenceHideTranslation(activity.getApplicationContext());
                HashMap<String, String> user = sessionHideTranslation.getUserDetails();
                String status = user.get("KEY_STATUS");
                if (status == null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                    // The text is read back from this row's views, so it carries whatever the
                    // views display, and SurahFragment.textView_surah supplies the surah name from
                    // the header.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, views.textView_surah.getText().toString()
                            + "\n \n"
                            + views.textView_translation.getText().toString()
                            + "\n \n"
                            + SurahFragment.textView_surah.getText().toString() + ": Ayah " + menu_share.getId()
                            + "\n \nwww.quran-reader.example");
                    activity.startActivity(Intent.createChooser(sendIntent, "Sharing Option"));
                } else {
                    if (sessionHideTranslation.getUserDetails().get("KEY_STATUS").equals("1")) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, views.textView_surah.getText().toString()
                                + "\n \n"
                                + views.textView_translation.getText().toString()
                                + "\n \n"
                                + SurahFragment.textView_surah.getText().toString() + ": Ayah " + menu_share.getId()
                                + "\n \nwww.quran-reader.example");
                        activity.startActivity(Intent.createChooser(sendIntent, "Sharing Option"));
                    }

                    if (sessionHideTranslation.getUserDetails().get("KEY_STATUS").equals("0")) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, views.textView_surah.getText().toString()
                                + "\n \n"
                                + SurahFragment.textView_surah.getText().toString() + ": Ayah " + menu_share.getId()
                                + "\n \nwww.quran-reader.example");
                        activity.startActivity(Intent.createChooser(sendIntent, "Sharing Option"));
                    }
                }
            }
        });

        holder.imageView_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies by the same rule as sharing: the translation is included when the
                // preference is missing or "1", and only the Arabic is copied when it is "0". Any
                // other value copies nothing.
                PreferenceHideTranslation sessionHideTranslation = new PreferenceHideTranslation(activity.getApplicationContext());
                HashMap<String, String> user = sessionHideTranslation.getUserDetails();
                String status = user.get("KEY_STATUS");
                if (status == null) {
                    // Below API 11 only the older android.text ClipboardManager exists and it
                    // takes plain text; from 11 on, the android.content manager takes a ClipData
                    // labelled "WordKeeper".
                    if (Build.VERSION.SDK_INT < 11) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        clipboard.setText(views.textView_surah.getText().toString()
                                + "\n \n"
                                + views.textView_translation.getText().toString());
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("WordKeeper", views.textView_surah.getText().toString()
                                + "\n \n"
                                + views.textView_translation.getText().toString());
                        clipboard.setPrimaryClip(clip);
                    }
                } else {
                    if (sessionHideTranslation.getUserDetails().get("KEY_STATUS").equals("1")) {
                        if (Build.VERSION.SDK_INT < 11) {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            clipboard.setText(views.textView_surah.getText().toString()
                                    + "\n \n"
                                    + views.textView_translation.getText().toString());
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("WordKeeper", views.textView_surah.getText().toString()
                                    + "\n \n"
                                    + views.textView_translation.getText().toString());
                            clipboard.setPrimaryClip(clip);
                        }
                    }

                    if (sessionHideTranslation.getUserDetails().get("KEY_STATUS").equals("0")) {
                        if (Build.VERSION.SDK_INT < 11) {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            clipboard.setText(views.textView_surah.getText().toString());
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("WordKeeper", views.textView_surah.getText().toString());
                            clipboard.setPrimaryClip(clip);
                        }
                    }
                }

                // The toast, the flag reset and the hide run after whichever branch was taken. The
                // panel is hidden on this view directly, without a rebind; resetting the flag
                // keeps the next bind from opening it again.
                Toast.makeText(activity, "Text Copied", Toast.LENGTH_SHORT).show();
                menu.setStatus(false);
                views.linear_more.setVisibility(View.GONE);
            }
        });

        // Starts hidden and turns on at the first note whose verseKey matches this verse, so a
        // holder bound again never keeps a badge from an earlier bind.
        holder.imageView_note_display.setVisibility(View.GONE);
        if (SurahFragment.array_notes != null) {
            for (int i = 0; i < SurahFragment.array_notes.length(); i++) {
                try {
                    JSONObject object_note = SurahFragment.array_notes.getJSONObject(i);
                    String verseKey = object_note.getString("verseKey");
                    if (verseKey.equals(SurahFragment.surah_id + ":" + sfc.getId())) {
                        holder.imageView_note_display.setVisibility(View.VISIBLE);
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The bookmark object's "verseKeys" value is read as a string and parsed into an array,
        // and the badge shows if any entry equals "surah_id:verse id". A null object, a missing
        // key or an empty array leaves the badge hidden.
        holder.linear_bookmark_show.setVisibility(View.GONE);
        if (SurahFragment.obj_bookmark != null) {
            if (SurahFragment.obj_bookmark.has("verseKeys")) {
                try {
                    JSONArray array_bookmarks = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));
                    if (array_bookmarks.length() != 0) {
                        for (int i = 0; i < array_bookmarks.length(); i++) {
                            if (array_bookmarks.getString(i).equals(SurahFragment.surah_id + ":" + sfc.getId())) {
                                holder.linear_bookmark_show.setVisibility(View.VISIBLE);
                                break;
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Ask before removing an existing bookmark, otherwise add it straight away
        holder.linear_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This runs the same lookup as the badge above, but without a has check. If
                // "verseKeys" is absent, getString throws, the catch logs it and check_set stays
                // false, so the tap adds a bookmark.
                boolean check_set = false;
                try {
                    if (SurahFragment.obj_bookmark != null) {
                        JSONArray array_bookmarks = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));

                        if (array_bookmarks.length() != 0) {
                            for (int i = 0; i < array_bookmarks.length(); i++) {
                                if (array_bookmarks.getString(i).equals(SurahFragment.surah_id + ":" + menu.getId())) {
                                    check_set = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (check_set == true) {
                    new androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Remove Bookmark")
                            .setMessage("Are you sure want to remove this bookmark?")
                            .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The loading dialog stays up until getBookmark's response or
                                    // one of the error callbacks dismisses it.
                                    SurahFragment.loadingDialog.show();
                                    clearBookmark(SurahFragment.surah_id + ":" + menu.getId());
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
                } else {
                    // Adding needs no confirmation: saveDataAPI posts the key, and its success
                    // reloads the bookmarks, which rebinds the list.
                    SurahFragment.loadingDialog.show();
                    saveDataAPI(SurahFragment.surah_id + ":" + menu.getId());
                }
            }
        });

        // Always asks before removing, without looking the key up first. This path calls
        // clearBookmark without first showing the loading dialog, and the request callbacks still
        // call dismiss on it.
        holder.imageView_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new androidx.appcompat.app.AlertDialog.Builder(activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Remove Bookmark")
                        .setMessage("Are you sure want to remove this bookmark?")
                        .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearBookmark(SurahFragment.surah_id + ":" + menu.getId());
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
            }
        });

        // Stored highlights: [{surah name: [{ayah id: [{color, first, last}]}]}]
        PreferencesHighlight preferencesHighlight = new PreferencesHighlight(activity);
        // The preference holds the JSON as a string, and a missing value skips the Arabic
        // highlights. Surahs are matched by the header name in SurahFragment.textView_surah, and
        // ayahs by this item's id used as a key.
        if (preferencesHighlight.getUserDetails().get("KEY_VALUE") != null) {
            String value_session_highlight = preferencesHighlight.getUserDetails().get("KEY_VALUE");

            try {
                JSONArray array_surah = new JSONArray(value_session_highlight);

                for (int i = 0; i < array_surah.length(); i++) {
                    JSONObject each_surah = array_surah.getJSONObject(i);
                    if (each_surah.has(SurahFragment.textView_surah.getText().toString())) {
                        JSONArray array_ayahs = new JSONArray(each_surah.getString(SurahFragment.textView_surah.getText().toString()));

                        for (int j = 0; j < array_ayahs.length(); j++) {
                            Spannable span = null;
                            JSONObject each_ayah = array_ayahs.getJSONObject(j);
                            if (each_ayah.has(sfc.getId())) {
                                JSONArray array_highlights = new JSONArray(each_ayah.getString(sfc.getId()));

                                // Each highlight builds a new SpannableString from the view's
                                // current text. That copy keeps the spans already set, so several
                                // ranges stack on one line. first and last are the start and the
                                // exclusive end passed to setSpan; first 4 and last 10 color
                                // characters 4 through 9, and both must lie within the current
                                // text. Color codes "1" to "4" each map to one fixed background
                                // color, and other codes are skipped.
                                for (int k = 0; k < array_highlights.length(); k++) {
                                    JSONObject each_highlight = array_highlights.getJSONObject(k);
                                    if (each_highlight.getString("color").equals("1")) {
                                        span = new SpannableString(holder.textView_surah.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#8034C759")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah.setText(span, TextView.BufferType.SPANNABLE);
                                    } else if (each_highlight.getString("color").equals("2")) {
                                        span = new SpannableString(holder.textView_surah.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#80FF3B30")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah.setText(span, TextView.BufferType.SPANNABLE);
                                    } else if (each_highlight.getString("color").equals("3")) {
                                        span = new SpannableString(holder.textView_surah.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#540AEDFF")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah.setText(span, TextView.BufferType.SPANNABLE);
                                    } else if (each_highlight.getString("color").equals("4")) {
                                        span = new SpannableString(holder.textView_surah.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#80FFCC00")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah.setText(span, TextView.BufferType.SPANNABLE);
                                    }
                                }
                            }
                        }
                        // Stops after the first surah entry with this name, so later entries with
                        // the same name are ignored.
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Same structure as the Arabic pass, read from a separate store and applied to the
        // transliteration line.
        PreferencesHighlightRumi preferencesHighlightRumi = new PreferencesHighlightRumi(activity);
        if (preferencesHighlightRumi.getUserDetails().get("KEY_VALUE") != null) {
            String value_session_highlight = preferencesHighlightRumi.getUserDetails().get("KEY_VALUE");

            try {
                JSONArray array_surah = new JSONArray(value_session_highlight);

                for (int i = 0; i < array_surah.length(); i++) {
                    JSONObject each_surah = array_surah.getJSONObject(i);
                    if (each_surah.has(SurahFragment.textView_surah.getText().toString())) {
                        JSONArray array_ayahs = new JSONArray(each_surah.getString(SurahFragment.textView_surah.getText().toString()));

                        for (int j = 0; j < array_ayahs.length(); j++) {
                            Spannable span = null;
                            JSONObject each_ayah = array_ayahs.getJSONObject(j);
                            if (each_ayah.has(sfc.getId())) {
                                JSONArray array_highlights = new JSONArray(each_ayah.getString(sfc.getId()));

                                for (int k = 0; k < array_highlights.length(); k++) {
                                    JSONObject each_highlight = array_highlights.getJSONObject(k);
                                    if (each_highlight.getString("color").equals("1")) {
                                        span = new SpannableString(holder.textView_surah_malay.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#8034C759")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah_malay.setText(span, TextView.BufferType.SPANNABLE);
                                    } else if (each_highlight.getString("color").equals("2")) {
                                        span = new SpannableString(holder.textView_surah_malay.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#80FF3B30")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah_malay.setText(span, TextView.BufferType.SPANNABLE);
                                    } else if (each_highlight.getString("color").equals("3")) {
                                        span = new SpannableString(holder.textView_surah_malay.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#540AEDFF")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah_malay.setText(span, TextView.BufferType.SPANNABLE);
                                    } else if (each_highlight.getString("color").equals("4")) {
                                        span = new SpannableString(holder.textView_surah_malay.getText());
                                        span.setSpan(new BackgroundColorSpan(Color.parseColor("#80FFCC00")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        holder.textView_surah_malay.setText(span, TextView.BufferType.SPANNABLE);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Translation highlights are stored per translation code
        PreferencesHighlighTranslation preferencesHighlighTranslation = new PreferencesHighlighTranslation(activity);
        if (preferencesHighlighTranslation.getUserDetails().get("KEY_VALUE") != null) {
            String value_session_highlight = preferencesHighlighTranslation.getUserDetails().get("KEY_VALUE");

            try {
                // This store is an object keyed by translation code. Each value is a string
                // holding the same surah-array layout as the Arabic store.
                JSONObject json = new JSONObject(value_session_highlight);
                PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(activity);
                HashMap<String, String> user_translation = preferenceManagerTranslation.getUserDetails();
                String value_translation_user = user_translation.get("code");
                boolean status_check_new = false;

                String name_selected = "";
                // Looks for the key equal to the user's current translation code from
                // PreferenceManagerTranslation. With no match nothing is highlighted, so ranges
                // saved under one translation never land on the text of another.
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key.equals(value_translation_user)) {
                        status_check_new = true;
                        name_selected = key;
                        break;
                    }
                }

                if (status_check_new == true) {
                    JSONArray array_surah = new JSONArray(json.getString(name_selected));

                    for (int i = 0; i < array_surah.length(); i++) {
                        JSONObject each_surah = array_surah.getJSONObject(i);


                        // Only the surah entry whose key matches the header name is used, and the
                        // break below ends the search after it.
                        if (each_surah.has(SurahFragment.textView_surah.getText().toString())) {
                            JSONArray array_surah_2 = new JSONArray(each_surah.getString(SurahFragment.textView_surah.getText().toString()));

                            for (int j = 0; j < array_surah_2.length(); j++) {
                                Spannable span = null;
                                JSONObject each_ayah = array_surah_2.getJSONObject(j);

                                if (each_ayah.has(sfc.getId())) {
                                    JSONArray array_highlights = new JSONArray(each_ayah.getString(sfc.getId()));

                                    // Spans stack on the translation text in the same way as the
                                    // Arabic pass, with the same four color codes.
                                    for (int k = 0; k < array_highlights.length(); k++) {
                                        JSONObject each_highlight = array_highlights.getJSONObject(k);
                                        if (each_highlight.getString("color").equals("1")) {
                                            span = new SpannableString(holder.textView_translation.getText());
                                            span.setSpan(new BackgroundColorSpan(Color.parseColor("#8034C759")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            holder.textView_translation.setText(span, TextView.BufferType.SPANNABLE);
                                        } else if (each_highlight.getString("color").equals("2")) {
                                            span = new SpannableString(holder.textView_translation.getText());
                                            span.setSpan(new BackgroundColorSpan(Color.parseColor("#80FF3B30")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            holder.textView_translation.setText(span, TextView.BufferType.SPANNABLE);
                                        } else if (each_highlight.getString("color").equals("3")) {
                                            span = new SpannableString(holder.textView_translation.getText());
                                            span.setSpan(new BackgroundColorSpan(Color.parseColor("#540AEDFF")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            holder.textView_translation.setText(span, TextView.BufferType.SPANNABLE);
                                        } else if (each_highlight.getString("color").equals("4")) {
                                            span = new SpannableString(holder.textView_translation.getText());
                                            span.setSpan(new BackgroundColorSpan(Color.parseColor("#80FFCC00")), each_highlight.getInt("first"), each_highlight.getInt("last"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            holder.textView_translation.setText(span, TextView.BufferType.SPANNABLE);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        final SurahFragmentClass sfc2 = sfc;
        holder.imageView_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the row's panel first, then builds the color picker dialog.
                sfc2.setStatus(false);
                notifyDataSetChanged();

                // Uses the platform AlertDialog builder with the app's dialog style, while the
                // bookmark confirmations above use the AndroidX builder.
                colorBuilder = new AlertDialog.Builder(activity, R.style.ZikirDialogSecond);
                ViewGroup viewGroup = view.findViewById(android.R.id.content);
                final View layout = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_color, viewGroup, false);

                TextView textView_1 = layout.findViewById(R.id.textView_1);
                Spannable span = null;
                span = new SpannableString(textView_1.getText());
                // Each sample line gets its color over characters 15 to 35, since the end index 36
                // is exclusive. The layout's sample texts must be at least 36 characters long, or
                // setSpan throws.
                span.setSpan(new BackgroundColorSpan(Color.parseColor("#8034C759")), 15, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView_1.setText(span, TextView.BufferType.SPANNABLE);

                TextView textView_2 = layout.findViewById(R.id.textView_2);
                Spannable span_2 = null;
                span_2 = new SpannableString(textView_2.getText());
                span_2.setSpan(new BackgroundColorSpan(Color.parseColor("#80FF3B30")), 15, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView_2.setText(span_2, TextView.BufferType.SPANNABLE);

                TextView textView_3 = layout.findViewById(R.id.textView_3);
                Spannable span_3 = null;
                span_3 = new SpannableString(textView_3.getText());
                span_3.setSpan(new BackgroundColorSpan(Color.parseColor("#540AEDFF")), 15, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView_3.setText(span_3, TextView.BufferType.SPANNABLE);

                TextView textView_4 = layout.findViewById(R.id.textView_4);
                Spannable span_4 = null;
                span_4 = new SpannableString(textView_4.getText());
                span_4.setSpan(new BackgroundColorSpan(Color.parseColor("#80FFCC00")), 15, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView_4.setText(span_4, TextView.BufferType.SPANNABLE);

                CircleImageView icon_tick_1 = layout.findViewById(R.id.icon_tick_1);
                CircleImageView icon_tick_2 = layout.findViewById(R.id.icon_tick_2);
                CircleImageView icon_tick_3 = layout.findViewById(R.id.icon_tick_3);
                CircleImageView icon_tick_4 = layout.findViewById(R.id.icon_tick_4);

                // The stored KEY_STATUS "1" to "4" decides which tick starts visible; any other
                // value leaves the ticks as the layout defines them.
                PreferenceHighlightColorSelection sessionSelection = new PreferenceHighlightColorSelection(activity);
                if (sessionSelection.getUserDetails().get("KEY_STATUS").equals("1")) {
                    icon_tick_1.setVisibility(View.VISIBLE);
                    icon_tick_2.setVisibility(View.GONE);
                    icon_tick_3.setVisibility(View.GONE);
                    icon_tick_4.setVisibility(View.GONE);
                } else if (sessionSelection.getUserDetails().get("KEY_STATUS").equals("2")) {
                    icon_tick_1.setVisibility(View.GONE);
                    icon_tick_2.setVisibility(View.VISIBLE);
                    icon_tick_3.setVisibility(View.GONE);
                    icon_tick_4.setVisibility(View.GONE);
                } else if (sessionSelection.getUserDetails().get("KEY_STATUS").equals("3")) {
                    icon_tick_1.setVisibility(View.GONE);
                    icon_tick_2.setVisibility(View.GONE);
                    icon_tick_3.setVisibility(View.VISIBLE);
                    icon_tick_4.setVisibility(View.GONE);
                } else if (sessionSelection.getUserDetails().get("KEY_STATUS").equals("4")) {
                    icon_tick_1.setVisibility(View.GONE);
                    icon_tick_2.setVisibility(View.GONE);
                    icon_tick_3.setVisibility(View.GONE);
                    icon_tick_4.setVisibility(View.VISIBLE);
                }

                LinearLayout linear_color_1 = layout.findViewById(R.id.linear_color_1);
                LinearLayout linear_color_2 = layout.findViewById(R.id.linear_color_2);
                LinearLayout linear_color_3 = layout.findViewById(R.id.linear_color_3);
                LinearLayout linear_color_4 = layout.findViewById(R.id.linear_color_4);

                // Each color row saves its code through createLoginSession and moves the tick to
                // itself at once. The dialog stays open, so the choice can be changed again before
                // it is closed.
                linear_color_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sessionSelection.createLoginSession("1");
                        icon_tick_1.setVisibility(View.VISIBLE);
                        icon_tick_2.setVisibility(View.GONE);
                        icon_tick_3.setVisibility(View.GONE);
                        icon_tick_4.setVisibility(View.GONE);
                    }
                });

                linear_color_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sessionSelection.createLoginSession("2");
                        icon_tick_1.setVisibility(View.GONE);
                        icon_tick_2.setVisibility(View.VISIBLE);
                        icon_tick_3.setVisibility(View.GONE);
                        icon_tick_4.setVisibility(View.GONE);
                    }
                });

                linear_color_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sessionSelection.createLoginSession("3");
                        icon_tick_1.setVisibility(View.GONE);
                        icon_tick_2.setVisibility(View.GONE);
                        icon_tick_3.setVisibility(View.VISIBLE);
                        icon_tick_4.setVisibility(View.GONE);
                    }
                });

                linear_color_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sessionSelection.createLoginSession("4");
                        icon_tick_1.setVisibility(View.GONE);
                        icon_tick_2.setVisibility(View.GONE);
                        icon_tick_3.setVisibility(View.GONE);
                        icon_tick_4.setVisibility(View.VISIBLE);
                    }
                });

                // The dialog window's own background is set to transparent, leaving only the
                // inflated layout visible.
                colorBuilder.setView(layout);
                colorDialog = colorBuilder.create();
                colorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                colorDialog.show();
            }
        });
    }

    /**
     * These hold the most recent color dialog and its builder, and every tap on a color icon
     * replaces both.
     */
    AlertDialog colorDialog;
    AlertDialog.Builder colorBuilder;

    @Override
    public int getItemCount() {
        // One row for each item in the shared list.
        return menuList.size();
    }

    /**
     * Callback for the play area; the caller decides what to do with the tapped verse.
     */
    public interface onClickJobByMonth {
        void onClick(SurahFragmentClass category);
    }

    /**
     * Posts {"verseKey": key} as a JSON body to the bookmarks path under the app's base URL. On
     * success the response body is ignored and getBookmark reloads the full set. On error only the
     * loading dialog is closed, so the row's bookmark state stays as it was.
     */
    private void saveDataAPI(final String verseKey) {

        JSONObject jsonBig = new JSONObject();
        try {
            jsonBig.put("verseKey", verseKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest myReq = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_app + "quran/bookmarks",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Reloads instead of editing obj_bookmark locally, so the rows show the
                        // bookmark list the server returns after the add.
                        getBookmark();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SurahFragment.loadingDialog.dismiss();
                    }
                })
        {
            @Override
            public byte[] getBody() {
                try {
                    // Volley sends these UTF-8 bytes as the POST body, and getBodyContentType
                    // marks them as JSON.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{jsonBig.toString(), "utf-8"});
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                // Headers are built each time Volley asks for them, from the current
                // SurahFragment.token.
                headers.put("accept", "application/json");
                // Guest tokens are device ids; signed-in users send a bearer token
                if (SurahFragment.token.contains("android") == true) {
                    headers.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    headers.put("X-DEVICE-ID", SurahFragment.device_id);
                    headers.put("Authorization", "bearer " + SurahFragment.token);
                }
                return headers;
            }
        };

        // ShareClass supplies the queue. Volley runs the request off the main thread and delivers
        // the listeners on the main thread, so they can touch views and dialogs.
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(myReq);
    }

    /**
     * Fetches the full bookmark object, stores it as SurahFragment.obj_bookmark, and rebinds every
     * row so the badges and the add-or-remove choice read the new data. It runs after each
     * successful add or removal.
     */
    private void getBookmark() {

        StringRequest myReq = new StringRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/bookmarks",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            SurahFragment.obj_bookmark = new JSONObject(response);
                            // The rebind happens before the dialog is closed, and both happen only
                            // when the response parses as a JSON object.
                            notifyDataSetChanged();
                            SurahFragment.loadingDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SurahFragment.loadingDialog.dismiss();
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("accept", "application/json");
                // Same header rule as the add request: a token containing "android" goes alone as
                // the device id, and otherwise the device id and a bearer token are both sent.
                if (SurahFragment.token.contains("android") == true) {
                    headers.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    headers.put("X-DEVICE-ID", SurahFragment.device_id);
                    headers.put("Authorization", "bearer " + SurahFragment.token);
                }
                return headers;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(myReq);
    }

    /**
     * Sends DELETE with the key appended to the path as it is, for example "quran/bookmarks/2:255"
     * for verse 255 of surah 2. Success reloads through getBookmark, and an error only closes the
     * loading dialog.
     */
    private void clearBookmark(final String verseKey) {

        StringRequest myReq = new StringRequest(Request.Method.DELETE,
                Url.url_pelsavik_app + "quran/bookmarks/" + verseKey,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // As with adding, the list is refreshed from the server rather than by
                        // removing the key from obj_bookmark locally.
                        getBookmark();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SurahFragment.loadingDialog.dismiss();
                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("accept", "application/json");
                // Same header choice as the other two requests, read from SurahFragment.token when
                // the request runs.
                if (SurahFragment.token.contains("android") == true) {
                    headers.put("X-DEVICE-ID", SurahFragment.token);
                } else {
                    headers.put("X-DEVICE-ID", SurahFragment.device_id);
                    headers.put("Authorization", "bearer " + SurahFragment.token);
                }
                return headers;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(myReq);
    }
}
