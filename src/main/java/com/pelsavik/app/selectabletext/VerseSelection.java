/*
 * A long press turns the last touch point into a character offset, widens it to the word there,
 * colours it and opens a popup menu above it; a plain tap undoes both. One selection, one blue
 * span and one popup are shared by all the menu actions. Highlights go through the Store as a
 * single JSON string, keyed by the surah name and verse number read from SurahFragment's statics.
 */
package com.pelsavik.app.selectabletext;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceHighlightColorSelection;
import com.pelsavik.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Long-press selection of one verse line of the reader (the Arabic text of SelectableTextView, the
 * transliteration of SelectableTextView2): the word under the finger is selected and a menu offers
 * copy, select all, highlight (active membership only, in the colour chosen in
 * PreferenceHighlightColorSelection) and clear highlight. Highlights are stored as
 * [{surah name: [{verse number: [{first, last, color}]}]}], the form SurahFragmentAdapter draws them from.
 */
class VerseSelection {

    /** Where a line's highlights are kept: PreferencesHighlight or PreferencesHighlightRumi. */
    interface Store {
        /**
         * Returns the stored JSON text, or null when nothing was saved; readStore turns null or
         * unreadable text into an empty array.
         */
        String get(Context context);

        void put(Context context, String value);
    }

    private final TextView textView;
    private final String verseKey;
    private final Store store;
    /**
     * Reused for every selection: select overwrites its offsets, but clearSelection nulls only the
     * text, so mStart and mEnd keep their last values.
     */
    private final SelectionInfo selection = new SelectionInfo();
    /**
     * The blue selection span currently on the text, or null; it is kept so it can be removed
     * without touching any highlight spans.
     */
    private BackgroundColorSpan selectionSpan;
    private PopupWindow window;
    private int touchX, touchY;

    /** verseKey: the member of SurahFragment.jsonArraySelectableTextHelper holding this line's text. */
    VerseSelection(TextView textView, String verseKey, Store store) {
        this.textView = textView;
        this.verseKey = verseKey;
        this.store = store;
        // The text is set again as SPANNABLE so spans can be added and removed on it in place; the
        // instanceof Spannable checks below depend on this.
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Returning false leaves the event to the view, so long click and click still
                // fire.
                return false;
            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int offset = TextLayoutUtil.getPreciseOffset(textView, touchX, touchY);
                CharSequence text = textView.getText();
                // If there is no layout yet (offset -1) or the text is empty, the long press is
                // consumed without making a selection.
                if (offset < 0 || text.length() == 0) return true;
                // a touch past the end of a line (the left of right-to-left text) takes its last word
                if (offset >= text.length()) offset = text.length() - 1;
                // Widens to the run of non-whitespace around the offset. In "ab cd", offset 4
                // gives start 3 and end 5 ("cd"); offset 2, on the space, gives start 0 and end 2,
                // the word before it.
                int start = offset, end = offset;
                while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) start--;
                while (end < text.length() && !Character.isWhitespace(text.charAt(end))) end++;
                // Happens only when the touched character is whitespace and either the text starts
                // there or whitespace comes just before it; one character is then selected.
                if (end == start) end = start + 1;
                select(start, end);
                showMenu();
                return true;
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });
    }

    private void select(int start, int end) {
        clearSelection();
        selection.mStart = start;
        selection.mEnd = end;
        selection.mSelectionContent = textView.getText().subSequence(start, end).toString();
        if (textView.getText() instanceof Spannable) {
            selectionSpan = new BackgroundColorSpan(0xFFAFE1F4);
            ((Spannable) textView.getText()).setSpan(selectionSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void clearSelection() {
        if (selectionSpan != null && textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(selectionSpan);
        }
        selectionSpan = null;
        selection.mSelectionContent = null;
        if (window != null) window.dismiss();
    }

    private void showMenu() {
        final Context context = textView.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_operate_windows, null);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setClippingEnabled(false);
        final String verse = verseNumber();
        JSONArray existing = verse != null ? verseHighlights(readStore(context), surahName(), verse, false) : null;
        boolean hasHighlight = existing != null && existing.length() > 0;
        // Clear highlight is offered only when this verse already has at least one range in this
        // line's store.
        contentView.findViewById(R.id.linear_clear_highlight).setVisibility(hasHighlight ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.tv_clear_highlight).setVisibility(hasHighlight ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText(selection.mSelectionContent, selection.mSelectionContent));
                clearSelection();
            }
        });
        contentView.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0, textView.getText().length());
                showMenu();
            }
        });
        contentView.findViewById(R.id.tv_highlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivityV2.membership_status_global != null && MainActivityV2.membership_status_global.equals("active")) {
                    highlight(context, verse);
                    // If no colour was chosen, highlight leaves the blue span in place, and this
                    // call removes it.
                    clearSelection();
                } else {
                    clearSelection();
                    showDialogPremium(context);
                }
            }
        });
        contentView.findViewById(R.id.tv_clear_highlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray root = readStore(context);
                JSONArray ranges = verseHighlights(root, surahName(), verse, false);
                // Empties the list in place instead of removing the verse key, so the store keeps
                // {verse: []} and showMenu then finds no highlight for that verse.
                if (ranges != null) {
                    while (ranges.length() > 0) ranges.remove(0);
                    store.put(context, root.toString());
                }
                clearSelection();
                // Setting the plain string again drops every span on the line, other highlights
                // included; notifyDataSetChanged then lets the list rebind its rows.
                textView.setText(textView.getText().toString(), TextView.BufferType.SPANNABLE);
                if (SurahFragment.surahFragmentAdapter != null) SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
            }
        });
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        Layout layout = textView.getLayout();
        int x = location[0], y = location[1];
        if (layout != null) {
            x += (int) layout.getPrimaryHorizontal(selection.mStart);
            // The menu sits 120 px above the top of the line that holds the selection start: a
            // view at y 300 with line top 40 gives 220, and a view at y 50 on its first line gives
            // -70, which Math.max raises to 16.
            y += layout.getLineTop(layout.getLineForOffset(selection.mStart)) - 120;
        }
        window.showAtLocation(textView, Gravity.NO_GRAVITY, Math.max(x, 16), Math.max(y, 16));
    }

    private void highlight(Context context, String verse) {
        if (verse == null) return;
        // Codes "1" to "4" each pick a fixed colour; any other value, or none, paints nothing, but
        // the range is still stored below.
        String color = new PreferenceHighlightColorSelection(context).getUserDetails().get("KEY_STATUS");
        Integer argb = null;
        if ("1".equals(color)) argb = Color.parseColor("#8034C759");
        if ("2".equals(color)) argb = Color.parseColor("#80FF3B30");
        if ("3".equals(color)) argb = Color.parseColor("#540AEDFF");
        if ("4".equals(color)) argb = Color.parseColor("#80FFCC00");
        if (argb != null) {
            // Paints on a copy of the text with the blue selection span removed, then sets it
            // back, so only the highlight colour shows.
            Spannable span = new SpannableString(textView.getText());
            if (selectionSpan != null) span.removeSpan(selectionSpan);
            span.setSpan(new BackgroundColorSpan(argb), selection.mStart, selection.mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            selectionSpan = null;
            textView.setText(span, TextView.BufferType.SPANNABLE);
        }
        try {
            JSONArray root = readStore(context);
            JSONObject range = new JSONObject();
            // first and last are the start and the exclusive end offsets: for "cd" in "ab cd",
            // first is 3 and last is 5.
            range.put("first", selection.mStart);
            range.put("last", selection.mEnd);
            range.put("color", color);
            // With create set, missing surah and verse entries are made; every highlight appends a
            // new range, even one equal to a range already stored.
            verseHighlights(root, surahName(), verse, true).put(range);
            store.put(context, root.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONArray readStore(Context context) {
        String value = store.get(context);
        try {
            // A missing value and an unreadable one both start from an empty array, so an
            // unreadable value is replaced at the next save.
            return value == null ? new JSONArray() : new JSONArray(value);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** The ranges stored for surah/verse in root, made when create is set, else null when absent. */
    private static JSONArray verseHighlights(JSONArray root, String surah, String verse, boolean create) {
        try {
            JSONArray ayahs = null;
            // Only the first object holding the surah key is used, for example {"S": [{"2":
            // [ranges]}]} for verse 2 of surah S; the verse loop below likewise takes the first
            // match.
            for (int i = 0; i < root.length() && ayahs == null; i++) {
                if (root.getJSONObject(i).has(surah)) ayahs = root.getJSONObject(i).getJSONArray(surah);
            }
            if (ayahs == null) {
                if (!create) return null;
                ayahs = new JSONArray();
                root.put(new JSONObject().put(surah, ayahs));
            }
            for (int j = 0; j < ayahs.length(); j++) {
                if (ayahs.getJSONObject(j).has(verse)) return ayahs.getJSONObject(j).getJSONArray(verse);
            }
            if (!create) return null;
            JSONArray ranges = new JSONArray();
            ayahs.put(new JSONObject().put(verse, ranges));
            return ranges;
        } catch (JSONException e) {
            return null;
        }
    }

    private String surahName() {
        // Highlights are keyed by the surah title as shown on screen, so the title must read the
        // same for them to be found again.
        return SurahFragment.textView_surah != null ? SurahFragment.textView_surah.getText().toString() : "";
    }

    /** The verse whose line this is, found by its text in the verses the reader loaded. */
    private String verseNumber() {
        // Matching is on exact text, so two verses with the same text both resolve to the first;
        // with no match, highlight does nothing and clear highlight stays hidden.
        JSONArray verses = SurahFragment.jsonArraySelectableTextHelper;
        if (verses == null) return null;
        String shown = textView.getText().toString();
        for (int i = 0; i < verses.length(); i++) {
            JSONObject verse = verses.optJSONObject(i);
            if (verse != null && shown.equals(verse.optString(verseKey))) return verse.optString("verseNumber");
        }
        return null;
    }

    private static void showDialogPremium(Context context) {
        // The dialog is built on SurahFragment.activityV2, not on the given context, and is
        // skipped when activityV2 is null.
        if (SurahFragment.activityV2 == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(SurahFragment.activityV2, R.style.NewDialogsss);
        View dialogView = SurahFragment.activityV2.getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(dialogView);
        builder.show();
    }
}
