/*
 * Adds long-press text selection to one TextView, with draggable cursor handles and a floating
 * action bar, and saves highlight ranges for each verse to preferences. A long press finds the
 * verse number by matching the view's text against SurahFragment's JSON list, then selects one
 * character at the last touch point. The CursorHandle and OperateWindow popups are placed from the
 * TextView's Layout and its location in the window. All of them read and write the shared
 * SelectionInfo offsets and the single BackgroundColorSpan on the view's Spannable text. Scrolling
 * hides the popups, and a pre-draw listener brings them back once scrolling has been quiet for 100
 * ms. Highlights are kept as one JSON string keyed by translation code, then surah title, then
 * verse number, and each range is stored as first, last and color.
 */
package com.pelsavik.app.selectabletext;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceHighlightColorSelection;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferencesHighlighTranslation;
import com.pelsavik.app.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns the selection UI of one TextView. The constructor sets that view's long-click,
 * touch and click listeners, replacing any set before, and adds view-tree listeners that destroy
 * removes again.
 */
public class SelectableTextHelper3 {
    private Context mContext;
    private TextView mTextView;

    /**
     * Points at the TextView's own text once showSelectView has run. It is re-read there on every
     * selection because setHighLightedText replaces the view's text with a new SpannableString.
     */
    private Spannable mSpannable;
    /**
     * The single selection span. selectText creates it lazily with the current mSelectedColor, and
     * resetSelectionInfo sets it back to null, so a color picked on a long press only applies to
     * spans created after it.
     */
    private BackgroundColorSpan mSpan;
    /**
     * Start and end character offsets plus the selected text. Both handles, the action bar, the
     * clipboard copy and the highlight storage all share this one object; the span treats start as
     * inclusive and end as exclusive.
     */
    private SelectionInfo mSelectionInfo = new SelectionInfo();
    private CursorHandle mStartHandle, mEndHandle;
    private OperateWindow mOperateWindow;
    private OnSelectListener3 mSelectListener;
    private ViewTreeObserver.OnPreDrawListener mOnPreDrawListener;
    /**
     * Last touch point in the TextView's own coordinates, from MotionEvent.getX and getY. The
     * long-press handler reads it to place the first selection.
     */
    private int mTouchX, mTouchY;
    /**
     * True while the handles and action bar are meant to be hidden. The delayed show runnable
     * checks it, so a show that was posted before hideSelectView does nothing afterwards.
     */
    private boolean isHide = true;
    /**
     * Set when a scroll has dismissed the popups while a selection was visible. The next pre-draw
     * callback clears it and schedules the popups to reappear.
     */
    private boolean isHideWhenScroll;

    /**
     * Verse number of the most recently long-pressed text. It is static, so every instance shares
     * it, and highlight saving, clearing and the clear button's visibility all key their JSON
     * lookups on it.
     */
    public static int position;

    private int mCursorHandleColor;
    private int mCursorHandleSize;
    private int mSelectedColor;


    /**
     * Number of characters a long press selects. A touch at offset 7 starts the selection as 7 to
     * 8, which covers one character.
     */
    private static final int DEFAULT_SELECTION_LENGTH = 1;

    private static final int DEFAULT_SHOW_DURATION = 100;
    /**
     * Re-shows the action bar and both handles at the current selection offsets. It runs directly
     * or is posted by postShowSelectView after scrolling stops.
     */
    private final Runnable mShowSelectViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (isHide) {
                return;
            }

            if (mOperateWindow != null) {
                mOperateWindow.show();
            }

            if (mStartHandle != null) {
                showCursorHandle(mStartHandle);
            }

            if (mEndHandle != null) {
                showCursorHandle(mEndHandle);
            }
        }
    };

    /**
     * Kept in a field so that destroy can remove the same listener object from the view tree
     * observer.
     */
    ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * Copies the colors from the Builder and converts the handle size from dp to pixels before
     * init runs. CursorHandle derives its radius and popup size from mCursorHandleSize when a
     * handle is constructed, so the conversion must come first.
     */
    public SelectableTextHelper3(Builder builder) {
        mTextView = builder.mTextView;
        mContext = mTextView.getContext();

        mSelectedColor = builder.mSelectedColor;
        mCursorHandleColor = builder.mCursorHandleColor;
        mCursorHandleSize = TextLayoutUtil.dp2px(mContext, builder.mCursorHandleSizeInDp);
        init();
    }

    private void init() {
        // Sets the current text again with BufferType.SPANNABLE so that getText returns a
        // Spannable. showSelectView only selects when the text is a Spannable.
        mTextView.setText(mTextView.getText(), TextView.BufferType.SPANNABLE);
        // A long press resolves the highlight color and verse number, then opens the selection at
        // the recorded touch point. Returning true consumes the event, so the view's default
        // long-press handling does not run.
        mTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PreferenceHighlightColorSelection preferenceHighlightColorSelection = new PreferenceHighlightColorSelection(mContext);

                // Maps the stored highlight choices 1 to 4 onto color resources. Any other value
                // keeps the previous mSelectedColor, which starts as the Builder's color.
                if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("1")) {
                    mSelectedColor = mContext.getColor(R.color.colorHighlight1);
                } else if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("2")) {
                    mSelectedColor = mContext.getColor(R.color.colorHighlight2);
                } else if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("3")) {
                    mSelectedColor = mContext.getColor(R.color.colorHighlight);
                } else if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("4")) {
                    mSelectedColor = mContext.getColor(R.color.colorHighlight4);
                }


                // Refreshes the shared list adapter before selecting, but only when SurahFragment
                // has one.
                if(SurahFragment.surahFragmentAdapter!=null){
                    SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                }

                // The work runs 100 ms later, the same delay the touch listener uses to store
                // coordinates. The touch runnable was posted earlier on the same main looper, so
                // mTouchX and mTouchY already hold the pressed point when this runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Scans SurahFragment's verse list for an entry whose translatedText
                            // equals this view's text and takes its verseNumber. If several
                            // entries match, the last one wins; if none match, position keeps its
                            // previous value.
                            for (int i = 0; i < SurahFragment.jsonArraySelectableTextHelper.length(); i++) {
                                JSONObject jsonObject = SurahFragment.jsonArraySelectableTextHelper.getJSONObject(i);

                                if (jsonObject.getString("translatedText").equals(mTextView.getText().toString())) {
                                    position = jsonObject.getInt("verseNumber");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        showSelectView(mTouchX, mTouchY);

                    }
                }, 100);
                return true;
            }


        });


        // Records the position of every touch event, not only the down event, so the latest finger
        // point is the one a long press uses.
        mTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int touchX = (int) event.getX();
                final int touchY = (int) event.getY();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTouchX = touchX;
                        mTouchY = touchY;
                    }
                }, 100);

                // Returning false lets the view keep handling the event, which is what allows the
                // long-click and click listeners to fire.
                return false;
            }
        });


        // A plain tap drops the selection span and hides all popups.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelectionInfo();
                hideSelectView();
            }
        });

        // When the view leaves its window, the helper tears itself down: it removes its listeners
        // and dismisses its popups so no PopupWindow stays tied to a detached view.
        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                destroy();
            }
        });

        // Runs before each frame. After a scroll has hidden the popups, it clears the flag and
        // posts a show 100 ms out. Each further scroll hides them again, and the next frame
        // reposts the show after removing the pending one, so the popups reappear only after 100
        // ms without scrolling.
        mOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (isHideWhenScroll) {
                    isHideWhenScroll = false;
                    postShowSelectView(100);
                }
                // Returning true lets the frame draw; returning false would cancel it.
                return true;
            }
        };
        mTextView.getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);




        // On any scroll of the view tree while a selection is showing, dismisses the action bar
        // and both handles. Their popup positions were computed from the view's old window
        // location.
        mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener(){
            @Override
            public void onScrollChanged(){
                // Checking both flags makes this act only on the first scroll of a burst, and only
                // while a selection is visible.
                if(!isHideWhenScroll && !isHide){
                    isHideWhenScroll = true;
                    if(mOperateWindow!=null){
                        mOperateWindow.dismiss();
                    }

                    if (mStartHandle != null) {
                        mStartHandle.dismiss();
                    }
                    if (mEndHandle != null) {
                        mEndHandle.dismiss();
                    }
                }
            }
        };
        mTextView.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
        // Built once here so the field is non-null. showSelectView replaces it with a fresh
        // instance on every selection.
        mOperateWindow = new OperateWindow(mContext);
    }



    /**
     * Cancels any pending show before running or posting a new one, so at most one show is queued.
     * A duration of zero or less runs it at once on the calling thread.
     */
    private void postShowSelectView(int duration) {
        mTextView.removeCallbacks(mShowSelectViewRunnable);
        if (duration <= 0) {
            mShowSelectViewRunnable.run();
        } else {
            mTextView.postDelayed(mShowSelectViewRunnable, duration);
        }

    }

    /**
     * Marks the UI as hidden first, then dismisses whichever popups exist. The selection span and
     * offsets are left as they are, which is why callers pair this with resetSelectionInfo.
     */
    private void hideSelectView() {
        isHide = true;
        if (mStartHandle != null) {
            mStartHandle.dismiss();
        }
        if (mEndHandle != null) {
            mEndHandle.dismiss();
        }
        if (mOperateWindow != null) {
            mOperateWindow.dismiss();
        }
    }

    /**
     * Clears the selected text and removes the selection span from the text, but leaves mStart and
     * mEnd unchanged. Setting mSpan to null makes the next selectText create a span with the
     * current color.
     */
    private void resetSelectionInfo() {
        mSelectionInfo.mSelectionContent = null;
        if (mSpannable != null && mSpan != null) {
            mSpannable.removeSpan(mSpan);
            mSpan = null;
        }
    }

    /**
     * Starts a fresh selection at a touch point. It clears any old selection, creates the two
     * handles on first use, selects one character at the touched offset, and shows the handles and
     * the action bar.
     */
    private void showSelectView(int x, int y) {
        // Clearing first means each long press discards the previous selection and its span before
        // placing the new one.
        hideSelectView();
        resetSelectionInfo();
        // isHide must be false before the handles are shown, or a show runnable that is already
        // queued would return without doing anything.
        isHide = false;

        if (mStartHandle == null) {
            mStartHandle = new CursorHandle(true);
        }
        if (mEndHandle == null) {
            mEndHandle = new CursorHandle(false);
        }

        int startOffset = TextLayoutUtil.getPreciseOffset(mTextView, x, y);
        int endOffset = startOffset + DEFAULT_SELECTION_LENGTH;

        // Re-reads the text every time, because setHighLightedText may have replaced it with a
        // different Spannable since the last selection.
        if (mTextView.getText() instanceof Spannable) {
            mSpannable = (Spannable) mTextView.getText();
        }

        // If the text was never a Spannable, nothing is selected. By this point isHide is already
        // false and the old popups are already hidden.
        if (mSpannable == null) {
            return;
        }


        // A touch that maps to an offset at or past the text length selects nothing. Otherwise the
        // one-character range always lies inside the text.
        if (startOffset < mTextView.getText().length()) {
            selectText(startOffset, endOffset);

            showCursorHandle(mStartHandle);
            showCursorHandle(mEndHandle);


            // Both branches build a new OperateWindow. Its constructor decides from the stored
            // highlights whether the clear button appears for the current position, so the bar
            // reflects the verse that was just long-pressed.
            if (mOperateWindow != null) {
                mOperateWindow = new OperateWindow(mContext);
                mOperateWindow.show();
            } else {
                mOperateWindow = new OperateWindow(mContext);
                mOperateWindow.show();
            }
        }
    }

    int highlighted = 0;

    /**
     * Places a handle under the character it marks: the start handle at mStart, the end handle at
     * mEnd. It uses the x of that offset and the bottom of its line in layout coordinates, and
     * CursorHandle.show adds the view's window position. It needs the view's Layout, so it only
     * works after the view has been laid out.
     */
    private void showCursorHandle(CursorHandle cursorHandle) {
        Layout layout = mTextView.getLayout();

        final int offset = cursorHandle.isLeft ? mSelectionInfo.mStart : mSelectionInfo.mEnd;

        cursorHandle.show((int) layout.getPrimaryHorizontal(offset), layout.getLineBottom
                (layout.getLineForOffset(offset)));

    }

    /**
     * Updates the selection bounds, orders them, moves the single span onto the new range and
     * reports the text to the listener. A value of -1 keeps that bound. Handle drags call this on
     * every offset change, so the listener fires repeatedly during a drag.
     */
    private void selectText(int startOffset, int endOffset) {
        if (startOffset != -1) {
            mSelectionInfo.mStart = startOffset;
        }
        if (endOffset != -1) {
            mSelectionInfo.mEnd = endOffset;
        }

        // Keeps mStart no greater than mEnd. For example, selectText(15, -1) with an end of 10
        // leaves start at 10 and end at 15.
        if (mSelectionInfo.mStart > mSelectionInfo.mEnd) {
            int temp = mSelectionInfo.mStart;
            mSelectionInfo.mStart = mSelectionInfo.mEnd;
            mSelectionInfo.mEnd = temp;
        }


        if (mSpannable != null) {
            // Reuses the existing span when there is one; Spannable.setSpan on a span that is
            // already attached moves it instead of adding a second.
            if (mSpan == null) {
                mSpan = new BackgroundColorSpan(mSelectedColor);
            }


            // The content is the exact characters from mStart up to, but not including, mEnd.
            mSelectionInfo.mSelectionContent = mSpannable.subSequence(mSelectionInfo.mStart, mSelectionInfo.mEnd).toString();



            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start join the highlight, but
            // not text inserted at the end.
            mSpannable.setSpan(mSpan, mSelectionInfo.mStart, mSelectionInfo.mEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if (mSelectListener != null) {
                mSelectListener.onTextSelected(mSelectionInfo.mSelectionContent);
            }
        }
    }

    public void setSelectListener(OnSelectListener3 listener) {
        mSelectListener = listener;
    }

    /**
     * Undoes init's view-tree listeners, hides everything, then drops the handles and the action
     * bar. A later showSelectView recreates the handles and the window.
     */
    public void destroy() {
        mTextView.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);

        mTextView.getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
        resetSelectionInfo();

        hideSelectView();

        mStartHandle = null;
        mEndHandle = null;
        mOperateWindow = null;
    }

    /**
     * Paints the current selection range on tv_verse in the user's chosen highlight color, then
     * records the range in the stored JSON under the translation code, the surah title and the
     * verse position. The range always comes from mSelectionInfo.
     */
    public void setHighLightedText(TextView tv_verse, String currentSelected) {

        PreferenceHighlightColorSelection preferenceHighlightColorSelection = new PreferenceHighlightColorSelection(mContext);

        // Each of the four color choices copies the text into a new SpannableString, which keeps
        // its existing spans, adds a background span from mStart to mEnd and sets the copy back.
        // Any other choice leaves the text unchanged.
        if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("1")) {
            Spannable WordtoSpan = new SpannableString(tv_verse.getText());
            WordtoSpan.setSpan(new BackgroundColorSpan(Color.parseColor("#8034C759")), mSelectionInfo.mStart, mSelectionInfo.mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_verse.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
        } else if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("2")) {
            Spannable WordtoSpan = new SpannableString(tv_verse.getText());
            WordtoSpan.setSpan(new BackgroundColorSpan(Color.parseColor("#80FF3B30")), mSelectionInfo.mStart, mSelectionInfo.mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_verse.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
        } else if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("3")) {
            Spannable WordtoSpan = new SpannableString(tv_verse.getText());
            WordtoSpan.setSpan(new BackgroundColorSpan(Color.parseColor("#540AEDFF")), mSelectionInfo.mStart, mSelectionInfo.mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_verse.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
        } else if (preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS").equals("4")) {
            Spannable WordtoSpan = new SpannableString(tv_verse.getText());
            WordtoSpan.setSpan(new BackgroundColorSpan(Color.parseColor("#80FFCC00")), mSelectionInfo.mStart, mSelectionInfo.mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_verse.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
        }


        // Stored highlights live in one JSON string that is read and written through
        // PreferencesHighlighTranslation. Every path below rebuilds the affected pieces and writes
        // the whole string back with createLoginSession.
        PreferencesHighlighTranslation preferencesHighlighTranslation = new PreferencesHighlighTranslation(mContext);


        // With no stored value yet, builds the complete structure from scratch for this one range.
        if (preferencesHighlighTranslation.getUserDetails().get("KEY_VALUE") == null) {

            // Example: selecting 5 to 12 in verse 3 with color choice 2 stores {code: [{surah
            // title: [{"3": [{"first":5,"last":12,"color":"2"}]}]}]}. Here code is the current
            // translation code and surah title is the text of SurahFragment.textView_surah.
            JSONObject jsonObjectRoot = new JSONObject();
            JSONArray jsonArrayRoot = new JSONArray();

            // Surah object: surah name mapped to its verse array
            JSONObject jsonObjectProperty1 = new JSONObject();
            JSONArray jsonArrayProperty1 = new JSONArray();

            // Verse object: verse number mapped to its highlight array
            JSONObject jsonObject1_property1 = new JSONObject();
            JSONArray jsonArrayProperty1_1 = new JSONArray();

            // Highlight range with "first", "last" and "color"
            JSONObject jsonObjectDetails1 = new JSONObject();

            try {
                jsonObjectDetails1.put("first", mSelectionInfo.mStart);
                jsonObjectDetails1.put("last", mSelectionInfo.mEnd);
                jsonObjectDetails1.put("color", preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS"));

                // Add the details JSONObject to the JSONArray
                jsonArrayProperty1_1.put(jsonObjectDetails1);

                // Add the array under the verse number
                jsonObject1_property1.put(String.valueOf(position), jsonArrayProperty1_1);

                // Add the verse object to the surah's verse array
                jsonArrayProperty1.put(jsonObject1_property1);

                // Add the verse array under the surah name
                jsonObjectProperty1.put(SurahFragment.textView_surah.getText().toString(), jsonArrayProperty1);

                // Add the surah object to the translation array
                jsonArrayRoot.put(jsonObjectProperty1);

                PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(mContext);

                // Add the translation array to the root under the translation code
                jsonObjectRoot.put(preferenceManagerTranslation.getUserDetails().get("code"), jsonArrayRoot);


                // Writes the first stored value; later calls take the else path below.
                preferencesHighlighTranslation.createLoginSession(jsonObjectRoot.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            // A value already exists. The code parses it and takes one of four paths: a new
            // translation code, a new surah, a new verse, or a new range in an existing verse.
            String KEY_VALUE_LIST = preferencesHighlighTranslation.getUserDetails().get("KEY_VALUE");

            try {
                // A stored value that is not valid JSON throws here. The outer catch only logs it,
                // so the new range is not saved.
                JSONObject rootJSON = new JSONObject(KEY_VALUE_LIST);

                PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(mContext);
                String mainTranslation = preferenceManagerTranslation.getUserDetails().get("code");



                boolean check = false;

                String key = "";

                // Linear search of the root keys for the current translation code. When check
                // becomes true, key holds the match.
                Iterator<String> keys = rootJSON.keys();

                while (keys.hasNext()) {
                    key = keys.next();

                    if (key.equals(mainTranslation)) {
                        check = true;
                        break;
                    }
                }


                if (check) {
                    // ini udah ada translation
                    JSONArray translationNames = new JSONArray(rootJSON.getString(key));

                    // Exactly one of these flags picks the write below. translationNames is parsed
                    // from the stored string's text, so it and every array taken from it are
                    // copies; edits reach storage only when they are put back into rootJSON and
                    // saved.
                    boolean checkSurah = false;
                    boolean checkVerse = false;
                    boolean checkStartEnd = false;

                    JSONArray eachVerseInSurah=new JSONArray();

                    JSONArray specifiedVerseArray=null;
                    // Surah objects without the current title set checkSurah and are skipped; the
                    // first object with the title is inspected and ends the loop. If no object has
                    // the title, checkSurah stays true. If the array is empty, all three flags
                    // stay false and nothing is written.
                    for (int i = 0; i < translationNames.length(); i++) {
                        JSONObject translationObject_rootArray = translationNames.getJSONObject(i);

                        if (!translationObject_rootArray.has(SurahFragment.textView_surah.getText().toString())) {
                            checkSurah = true;
                            continue;
                        }

                        eachVerseInSurah = new JSONArray(translationObject_rootArray.getString(SurahFragment.textView_surah.getText().toString()));

                        // An empty verse list for this surah means the verse is new.
                        if (eachVerseInSurah.length() == 0) {
                            checkVerse = true;
                            checkSurah = false;
                        } else {
                            // Verse objects without the current position set checkVerse. The first
                            // object that holds the position resets checkVerse, decides
                            // checkStartEnd and ends the search.
                            for (int j = 0; j < eachVerseInSurah.length(); j++) {
                                JSONObject verse_ObjectInSpecifyArray = eachVerseInSurah.getJSONObject(j);

                                if (verse_ObjectInSpecifyArray.has(String.valueOf(position))) {
                                    specifiedVerseArray = new JSONArray(verse_ObjectInSpecifyArray.getString(String.valueOf(position)));
                                    for (int k = 0; k < specifiedVerseArray.length(); k++) {

                                        JSONObject checkStartObject = specifiedVerseArray.getJSONObject(k);

                                        // A stored range with the same first and last means the
                                        // selection is already saved, so nothing is added even if
                                        // its color differs. Otherwise checkStartEnd stays true
                                        // once every range has been compared. Example: with stored
                                        // ranges 0 to 4 and 5 to 12, a selection of 5 to 12 ends
                                        // with the flag false.
                                        if (checkStartObject.getInt("first") == mSelectionInfo.mStart && checkStartObject.getInt("last")==mSelectionInfo.mEnd) {
                                            checkStartEnd = false;
                                            break;
                                        } else {
                                            checkStartEnd = true;
                                        }
                                    }

                                    checkVerse=false;

                                    break;
                                }

                                checkVerse = true;
                            }

                            checkSurah = false;
                        }

                        // Only the first surah object that carries the current title is examined.
                        break;
                    }




                    // The surah is not yet stored under this translation, so a new surah object
                    // holding this one verse and range is appended to the translation's array.
                    if (checkSurah) {
                        //DAH ADA TRANSLATION Tpi belum ada surahnya

                        eachVerseInSurah = new JSONArray();

                        // Surah object: surah name mapped to its verse array
                        JSONObject jsonObjectProperty1_true = new JSONObject();

                        // Verse object: verse number mapped to its highlight array
                        JSONObject jsonObject1_property1_true = new JSONObject();

                        JSONArray translationNames_true = new JSONArray();

                        // Highlight range with "first", "last" and "color"
                        JSONObject jsonObjectDetails1 = new JSONObject();

                        jsonObjectDetails1.put("first", mSelectionInfo.mStart);
                        jsonObjectDetails1.put("last", mSelectionInfo.mEnd);
                        jsonObjectDetails1.put("color", preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS"));

                        // Add the details JSONObject to the JSONArray
                        translationNames_true.put(jsonObjectDetails1);

                        // Add the array under the verse number
                        jsonObject1_property1_true.put(String.valueOf(position), translationNames_true);

                        // Add the verse object to the surah's verse array
                        eachVerseInSurah.put(jsonObject1_property1_true);

                        // Add the verse array under the surah name
                        jsonObjectProperty1_true.put(SurahFragment.textView_surah.getText().toString(), eachVerseInSurah);

                        // Add the surah object to the translation array
                        translationNames.put(jsonObjectProperty1_true);

                        // Add the translation array to the root under the translation code
                        rootJSON.put(mainTranslation, translationNames);


                        // This branch has no catch of its own; a JSONException here reaches the
                        // outer handler and nothing is saved.
                        preferencesHighlighTranslation.createLoginSession(rootJSON.toString());
                    }


                    // The surah is stored but this verse is not, so a new verse object is appended
                    // to the copied verse list and the surah object is then replaced.
                    if (checkVerse) {
                        //DAH ADA TRANSLATION, ADA SURAH TAPI BLUM ADA VERSENYA

                        // Surah object: surah name mapped to its verse array
                        JSONObject jsonObjectProperty1_true = new JSONObject();

                        // Verse object: verse number mapped to its highlight array
                        JSONObject jsonObject1_property1_true = new JSONObject();

                        JSONArray translateArray = new JSONArray();

                        // Highlight range with "first", "last" and "color"
                        JSONObject jsonObjectDetails1 = new JSONObject();

                        try {
                            jsonObjectDetails1.put("first", mSelectionInfo.mStart);
                            jsonObjectDetails1.put("last", mSelectionInfo.mEnd);
                            jsonObjectDetails1.put("color", preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS"));

                            // Add the details JSONObject to the JSONArray
                            translateArray.put(jsonObjectDetails1);

                            // Add the array under the verse number
                            jsonObject1_property1_true.put(String.valueOf(position), translateArray);

                            // Add the verse object to the surah's verse array
                            eachVerseInSurah.put(jsonObject1_property1_true);

                            // Add the verse array under the surah name
                            jsonObjectProperty1_true.put(SurahFragment.textView_surah.getText().toString(), eachVerseInSurah);


                            //First remove Duplicate
                            for (int i = 0; i < translationNames.length(); i++) {
                                JSONObject jsonObject = translationNames.getJSONObject(i);


                                // Only the first surah object with this title is removed, and the
                                // rebuilt one is appended. The surah therefore moves to the end of
                                // the translation's array.
                                if (jsonObject.has(SurahFragment.textView_surah.getText().toString())) {
                                    translationNames.remove(i);
                                    break;
                                }
                            }


                            // Add the surah object to the translation array
                            translationNames.put(jsonObjectProperty1_true);


                            rootJSON.put(mainTranslation, translationNames);


                            preferencesHighlighTranslation.createLoginSession(rootJSON.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }



                    // Adds a new range to a verse that already has ranges. It appends the range to
                    // that verse's copied range list, swaps the verse object inside the surah's
                    // list, then swaps the surah object inside the translation array. Each swap
                    // removes the first match and appends the rebuilt object. Example: stored
                    // ranges [0 to 4] plus a selection of 5 to 12 give [0 to 4, 5 to 12].
                    if(checkStartEnd){
                        JSONObject jsonObjectProperty1_true = new JSONObject();
                        JSONObject jsonObject1_property1_true = new JSONObject();
                        JSONObject jsonObjectDetails1 = new JSONObject();
                        try {
                            jsonObjectDetails1.put("first", mSelectionInfo.mStart);
                            jsonObjectDetails1.put("last", mSelectionInfo.mEnd);
                            jsonObjectDetails1.put("color", preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS"));

                            // Add the details JSONObject to the JSONArray
                            specifiedVerseArray.put(jsonObjectDetails1);

                            // Add the array under the verse number
                            jsonObject1_property1_true.put(String.valueOf(position), specifiedVerseArray);

                            //First remove Duplicate
                            for (int i = 0; i < eachVerseInSurah.length(); i++) {
                                JSONObject jsonObject = eachVerseInSurah.getJSONObject(i);

                                if (jsonObject.has(String.valueOf(position))) {
                                    eachVerseInSurah.remove(i);
                                    break;
                                }
                            }

                            // Appended after the removal, so the updated verse ends up last in the
                            // surah's list.
                            eachVerseInSurah.put(jsonObject1_property1_true);

                            // Add the verse array under the surah name
                            jsonObjectProperty1_true.put(SurahFragment.textView_surah.getText().toString(), eachVerseInSurah);

                            //First remove Duplicate
                            for (int i = 0; i < translationNames.length(); i++) {
                                JSONObject jsonObject = translationNames.getJSONObject(i);


                                if (jsonObject.has(SurahFragment.textView_surah.getText().toString())) {
                                    translationNames.remove(i);
                                    break;
                                }
                            }


                            // Add the surah object to the translation array
                            translationNames.put(jsonObjectProperty1_true);

                            // Add the translation array to the root under the translation code
                            rootJSON.put(mainTranslation, translationNames);


                            preferencesHighlighTranslation.createLoginSession(rootJSON.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }




                } else {
                    //BELUM ADA TRANSLATION

                    JSONArray translateArray = new JSONArray();

                    // Surah object: surah name mapped to its verse array
                    JSONObject jsonObjectProperty1_true = new JSONObject();
                    JSONArray eachVerseArray = new JSONArray();

                    // Verse object: verse number mapped to its highlight array
                    JSONObject jsonObject1_property1_true = new JSONObject();
                    JSONArray highlightArray = new JSONArray();

                    // Highlight range with "first", "last" and "color"
                    JSONObject jsonObjectDetails1 = new JSONObject();

                    // The translation code is not stored yet, so a new top-level key is added for
                    // it. It holds one surah, one verse and this range, and other translation
                    // codes are left untouched.
                    try {
                        jsonObjectDetails1.put("first", mSelectionInfo.mStart);
                        jsonObjectDetails1.put("last", mSelectionInfo.mEnd);
                        jsonObjectDetails1.put("color", preferenceHighlightColorSelection.getUserDetails().get("KEY_STATUS"));

                        // Add the details JSONObject to the JSONArray
                        highlightArray.put(jsonObjectDetails1);

                        // Add the array under the verse number
                        jsonObject1_property1_true.put(String.valueOf(position), highlightArray);

                        // Add the verse object to the surah's verse array
                        eachVerseArray.put(jsonObject1_property1_true);

                        // Add the verse array under the surah name
                        jsonObjectProperty1_true.put(SurahFragment.textView_surah.getText().toString(), eachVerseArray);

                        // Add the surah object to the translation array
                        translateArray.put(jsonObjectProperty1_true);

                        // Add the translation array to the root under the translation code
                        rootJSON.put(mainTranslation, translateArray);


                        preferencesHighlighTranslation.createLoginSession(rootJSON.toString());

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
     * Finds the handle currently acting as start or end by its isLeft flag, not by field. Dragging
     * one handle past the other swaps both flags while the fields stay fixed. It reads
     * mStartHandle, so both handles must exist.
     */
    private CursorHandle getCursorHandle(boolean isStartHandle) {
        return mStartHandle.isLeft == isStartHandle ? mStartHandle : mEndHandle;
    }


    /**
     * Each handle is drawn into its own PopupWindow, placed in window coordinates from the
     * TextView's location, so it can sit below the text outside the view's bounds.
     */
    private class CursorHandle extends View {
        private Paint mPaint;
        private PopupWindow mPopupWindow;
        /**
         * Sizes come from the outer mCursorHandleSize at construction time. With a size of 48 px,
         * the radius is 24 and the drawn shape is 48 by 48.
         */
        private int mCircleRadius = mCursorHandleSize / 2;
        private int mWidth = mCircleRadius * 2;
        private int mHeight = mCircleRadius * 2;
        private int mAdjustX;
        private int mAdjustY;

        /**
         * Horizontal inset in pixels on each side of the drawn circle. It widens the popup and so
         * the touch target, and getExtraX subtracts it again to keep the circle aligned with the
         * offset.
         */
        private int mPadding = 25;

        private int[] mTempCoors = new int[2];
        private boolean isLeft;

        /**
         * Selection bounds saved when the finger goes down. The drag logic compares against these,
         * not the bounds that change during the move, to decide when the handles cross.
         */
        private int mBeforeDragStart, mBeforeDragEnd;

        public CursorHandle(boolean isLeft) {
            super(SelectableTextHelper3.this.mContext);
            this.isLeft = isLeft;
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(mCursorHandleColor);

            mPopupWindow = new PopupWindow(this);
            mPopupWindow.setClippingEnabled(false);
            // In the 48 px example with padding 25, the popup is 98 wide and 60 high: 48 + 2·25,
            // and 48 + 25/2 in integer math.
            mPopupWindow.setWidth(mWidth + mPadding * 2);
            mPopupWindow.setHeight(mHeight + mPadding / 2);

            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws a circle with one quarter squared off, so the handle forms a teardrop whose
            // pointed top corner faces the selection. The start handle's point is top-right and
            // the end handle's point is top-left.
            canvas.drawCircle(mCircleRadius + mPadding, mCircleRadius, mCircleRadius, mPaint);
            if (isLeft) {
                canvas.drawRect(mCircleRadius + mPadding, 0, mCircleRadius * 2 + mPadding,
                        mCircleRadius, mPaint);
            } else {
                canvas.drawRect(mPadding, 0, mPadding + mCircleRadius, mCircleRadius, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Always returns true, so the handle keeps receiving the whole gesture.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // At the start of a drag, saves the selection and the finger's offset within
                    // the handle.
                    mBeforeDragStart = mSelectionInfo.mStart;
                    mBeforeDragEnd = mSelectionInfo.mEnd;

                    mAdjustX = (int) event.getX();
                    mAdjustY = (int) event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:


                    // The action bar is hidden while dragging and shown again, at the new start
                    // position, on up or cancel.
                    if (mOperateWindow != null) {
                        mOperateWindow.dismiss();
                    }

                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // Turns the raw screen point into the position passed to update by adding the
                    // grab offset and subtracting the handle's drawn size.
                    update(rawX + mAdjustX - mWidth, rawY + mAdjustY - mHeight);
                    break;

                case MotionEvent.ACTION_UP:


                    if (mOperateWindow != null) {
                        mOperateWindow.show();
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:
                    if (mOperateWindow != null) {
                        mOperateWindow.show();
                    }
                    break;
            }

            return true;
        }

        /**
         * Flips which end this handle represents and redraws it, so the teardrop points the other
         * way.
         */
        private void changeDirection() {
            isLeft = !isLeft;
            invalidate();
        }

        public void dismiss() {
            mPopupWindow.dismiss();
        }

        /**
         * Maps a drag point to a text offset and, when the offset changed, reselects and moves the
         * handles. The y value is made relative to the TextView's top in the window before the
         * lookup, and TextLayoutUtil.getHysteresisOffset also receives this handle's current
         * offset.
         */
        public void update(int x, int y) {
            mTextView.getLocationInWindow(mTempCoors);

            int oldOffset = isLeft ? mSelectionInfo.mStart : mSelectionInfo.mEnd;
            y = y - mTempCoors[1];

            int offset = TextLayoutUtil.getHysteresisOffset(mTextView, x, y, oldOffset);
            // Nothing happens while the point stays on the same offset. On a change, the old span
            // is removed first, so selectText creates a new one.
            if (offset != oldOffset) {
                // 交换handle左右位置
                resetSelectionInfo();
                if (isLeft) {
                    // The start handle was dragged past the end recorded at finger-down, so both
                    // handles swap roles and the old end becomes the fixed start. Example: with 10
                    // to 15 selected, dragging the start handle to 18 selects 15 to 18, and this
                    // handle now acts as the end.
                    if (offset > mBeforeDragEnd) {
                        CursorHandle handle = getCursorHandle(false);
                        changeDirection();
                        handle.changeDirection();

                        mBeforeDragStart = mBeforeDragEnd;
                        selectText(mBeforeDragStart, offset);
                        handle.updateCursorHandle();
                    } else {
                        selectText(offset, -1);
                    }
                    updateCursorHandle();
                } else {
                    // Mirror case for the end handle: with 10 to 15 selected, dragging it to 7
                    // selects 7 to 10, and it becomes the start handle. Otherwise the start stays
                    // at its finger-down value and only the end follows the finger.
                    if (offset < mBeforeDragStart) {
                        CursorHandle handle = getCursorHandle(true);
                        handle.changeDirection();
                        changeDirection();

                        mBeforeDragEnd = mBeforeDragStart;
                        selectText(offset, mBeforeDragStart);
                        handle.updateCursorHandle();
                    } else {
                        selectText(mBeforeDragStart, offset);
                    }
                    updateCursorHandle();
                }
            }
        }

        /**
         * Moves a handle popup that is already shown to its selection offset, using the same
         * geometry as show. The -1 sizes tell PopupWindow.update to keep the current width and
         * height.
         */
        private void updateCursorHandle() {
            mTextView.getLocationInWindow(mTempCoors);
            Layout layout = mTextView.getLayout();
            if (isLeft) {
                mPopupWindow.update((int) layout.getPrimaryHorizontal(mSelectionInfo.mStart) -
                        mWidth + getExtraX(), layout.getLineBottom
                        (layout.getLineForOffset(mSelectionInfo.mStart)) + getExtraY(), -1, -1);
            } else {
                mPopupWindow.update((int) layout.getPrimaryHorizontal(mSelectionInfo.mEnd) +
                        getExtraX(), layout.getLineBottom
                        (layout.getLineForOffset(mSelectionInfo.mEnd)) + getExtraY(), -1, -1);
            }
        }

        /**
         * Shows the popup at a point given in layout coordinates. The start handle is shifted left
         * by its width, so its pointed corner, not its left edge, meets the character.
         */
        public void show(int x, int y) {
            mTextView.getLocationInWindow(mTempCoors);

            int offset = isLeft ? mWidth : 0;
            mPopupWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY,
                    x - offset + getExtraX(), y + getExtraY());
        }

        /**
         * Horizontal shift from layout to window coordinates: the view's window x plus its left
         * padding, minus the handle's drawing inset. It is only valid after getLocationInWindow
         * has filled mTempCoors.
         */
        public int getExtraX() {
            return mTempCoors[0] - mPadding + mTextView.getPaddingLeft();
        }

        /**
         * Vertical shift from layout to window coordinates: the view's window y plus its top
         * padding.
         */
        public int getExtraY() {
            return mTempCoors[1] + mTextView.getPaddingTop();
        }
    }

    /**
     * Floating action bar with copy, select-all, highlight and clear-highlight buttons, placed
     * above the start of the selection. Whether clear-highlight is visible is decided once, in the
     * constructor, from the stored highlights for the current position.
     */
    private class OperateWindow {
        private PopupWindow mWindow;
        private int[] mTempCoors = new int[2];
        private int mWidth, mHeight;

        public OperateWindow(Context context) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_operate_windows, null);
            // Measures the content with no constraints to get its natural size. show uses that
            // size to place the bar above the line and keep it on screen.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mWidth = contentView.getMeasuredWidth();
            mHeight = contentView.getMeasuredHeight();

            mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mWindow.setClippingEnabled(false);


            // Copies the selected text, using it as both the clip label and the content, reports
            // it to the listener, then clears the selection and hides the UI.
            contentView.findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager manager = (ClipboardManager) mContext.getSystemService
                            (Context.CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText(mSelectionInfo.mSelectionContent,
                            mSelectionInfo.mSelectionContent));
                    if (mSelectListener != null) {
                        mSelectListener.onTextSelected(mSelectionInfo.mSelectionContent);
                    }
                    resetSelectionInfo();
                    hideSelectView();
                }
            });


            // Selects the whole text. hideSelectView sets isHide, so it is set back to false
            // before the handles are shown, and the bar reopens at offset 0.
            contentView.findViewById(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSelectView();
                    selectText(0, mTextView.getText().length());
                    isHide = false;
                    showCursorHandle(mStartHandle);
                    showCursorHandle(mEndHandle);
                    mOperateWindow.show();
                }
            });

            // Saving a highlight requires MainActivityV2.membership_status_global to equal active.
            // Otherwise the membership dialog is shown and the selection stays.
            contentView.findViewById(R.id.tv_highlight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    if (MainActivityV2.membership_status_global!=null && MainActivityV2.membership_status_global.equals("active")) {
                        setHighLightedText(mTextView, mSelectionInfo.mSelectionContent);
                        resetSelectionInfo();
                        hideSelectView();
                    } else {
                       showDialogPremium();
                    }
                }
            });

            // Deletes the stored entry for the current verse, with all its ranges, from the
            // current translation and surah, then saves and refreshes the list adapter. The
            // selection is cleared whether or not anything was removed.
            contentView.findViewById(R.id.tv_clear_highlight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    PreferencesHighlighTranslation preferenceHighlightTranslation = new PreferencesHighlighTranslation(mContext);

                    if (preferenceHighlightTranslation.getUserDetails().get("KEY_VALUE") != null) {

                        String KEY_VALUE_LIST = preferenceHighlightTranslation.getUserDetails().get("KEY_VALUE");

                        try {
                            JSONObject rootJSON = new JSONObject(KEY_VALUE_LIST);


                            PreferenceManagerTranslation preferenceManagerTranslation=new PreferenceManagerTranslation(mContext);

                            String mainTranslation=preferenceManagerTranslation.getUserDetails().get("code");


                            boolean check = false;

                            boolean check2 = false;

                            String key = "";

                            Iterator<String> keys = rootJSON.keys();

                            while (keys.hasNext()) {
                                key = keys.next();

                                if (key.equals(mainTranslation)) {
                                    check = true;
                                    break;
                                }
                            }


                            if (check) {

                                // Parsed copy of the stored array for this translation; the edited
                                // surah object is put back into storage through it.
                                JSONArray translationNames_root = new JSONArray(rootJSON.getString(key));

                                JSONObject jsonObjectProperty1_TranslationName = new JSONObject();

                                JSONArray innerJsonArray = null;

                                // Only the first surah object with the current title is searched.
                                // Within it, only the first verse object holding the position is
                                // dropped from the copied verse list.
                                for (int i = 0; i < translationNames_root.length(); i++) {
                                    JSONObject translationObject_rootArray = translationNames_root.getJSONObject(i);

                                    if (translationObject_rootArray.has(SurahFragment.textView_surah.getText().toString())) {

                                        innerJsonArray = new JSONArray(translationObject_rootArray.getString(SurahFragment.textView_surah.getText().toString()));
                                        for (int j = 0; j < innerJsonArray.length(); j++) {

                                            JSONObject verseNumberArray = innerJsonArray.getJSONObject(j);

                                            if (verseNumberArray.has(String.valueOf(position))) {
                                                verseNumberArray.remove(String.valueOf(position));
                                                innerJsonArray.remove(j);
                                                check2 = true;
                                                break;
                                            }
                                        }

                                        break;
                                    }

                                }

                                // Rebuilds the surah object from the shortened verse list, removes
                                // the old surah object, appends the new one, then saves the whole
                                // root string. Example: verses [{"3":…},{"7":…}] with position 3
                                // become [{"7":…}].
                                if (check2) {

                                    jsonObjectProperty1_TranslationName.put(SurahFragment.textView_surah.getText().toString() , innerJsonArray);

                                    for (int i = 0; i < translationNames_root.length(); i++) {
                                        JSONObject translationObject_rootArray = translationNames_root.getJSONObject(i);


                                        if (translationObject_rootArray.has(SurahFragment.textView_surah.getText().toString())) {
                                            String tv_customText = translationObject_rootArray.getString(SurahFragment.textView_surah.getText().toString());

                                            if(tv_customText.isEmpty()){
                                                translationObject_rootArray.remove(SurahFragment.textView_surah.getText().toString());
                                            }

                                            translationNames_root.remove(i);
                                            break;
                                        }

                                    }


                                    translationNames_root.put(jsonObjectProperty1_TranslationName);



                                    rootJSON.put(key, translationNames_root);


                                    preferenceHighlightTranslation.createLoginSession(rootJSON.toString());

                                    SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }


                    // Runs for every outcome, including when no value is stored or parsing fails.
                    resetSelectionInfo();
                    hideSelectView();
                }
            });



            // Clear-highlight starts hidden in both branches. It is made visible only when the
            // stored data has the current translation code, the current surah title, and a verse
            // object for position.
            PreferencesHighlighTranslation preferencesHighlighTranslation = new PreferencesHighlighTranslation(mContext);

            if (preferencesHighlighTranslation.getUserDetails().get("KEY_VALUE") == null) {

                contentView.findViewById(R.id.linear_clear_highlight).setVisibility(View.GONE);
                contentView.findViewById(R.id.tv_clear_highlight).setVisibility(View.GONE);

            } else {

                contentView.findViewById(R.id.linear_clear_highlight).setVisibility(View.GONE);
                contentView.findViewById(R.id.tv_clear_highlight).setVisibility(View.GONE);


                //Khandle clear highlight

                String KEY_VALUE_LIST = preferencesHighlighTranslation.getUserDetails().get("KEY_VALUE");




                try {
                    JSONObject rootJSON = new JSONObject(KEY_VALUE_LIST);


                    PreferenceManagerTranslation preferenceManagerTranslation=new PreferenceManagerTranslation(mContext);

                    String mainTranslation=preferenceManagerTranslation.getUserDetails().get("code");


                    boolean check = false;

                    String key = "";

                    Iterator<String> keys = rootJSON.keys();

                    while (keys.hasNext()) {
                        key = keys.next();

                        if (key.equals(mainTranslation)) {
                            check = true;
                            break;
                        }
                    }


                    if (check) {


                        JSONArray translationNames_root = new JSONArray(rootJSON.getString(key));

                        for (int i = 0; i < translationNames_root.length(); i++) {
                            JSONObject translationObject_rootArray = translationNames_root.getJSONObject(i);

                            if (translationObject_rootArray.has(SurahFragment.textView_surah.getText().toString())) {

                                JSONArray innerJsonArray = new JSONArray(translationObject_rootArray.getString(SurahFragment.textView_surah.getText().toString()));
                                for (int j = 0; j < innerJsonArray.length(); j++) {

                                    JSONObject verseNumberArray = innerJsonArray.getJSONObject(j);

                                    // One matching verse object is enough to show the button, so
                                    // the loop stops there.
                                    if (verseNumberArray.has(String.valueOf(position))) {
                                        contentView.findViewById(R.id.linear_clear_highlight).setVisibility(View.VISIBLE);
                                        contentView.findViewById(R.id.tv_clear_highlight).setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }

                                break;
                            }

                        }


                    } else {
                        contentView.findViewById(R.id.linear_clear_highlight).setVisibility(View.GONE);
                        contentView.findViewById(R.id.tv_clear_highlight).setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        /**
         * Places the bar above the line that holds mStart, in window coordinates, then clamps it
         * onto the screen.
         */
        public void show() {
            mTextView.getLocationInWindow(mTempCoors);

            Layout layout = mTextView.getLayout();
            int x = (int) layout.getPrimaryHorizontal(mSelectionInfo.mStart) + mTempCoors[0];
            // y is the top of the start line in the window, minus the bar's height and a 16 px
            // gap. Example: a line top of 200, a view window y of 300 and a bar height of 120 give
            // 200 + 300 − 120 − 16 = 364.
            int y = layout.getLineTop(layout.getLineForOffset(mSelectionInfo.mStart))
                    + mTempCoors[1] - mHeight - 16;

            // The left and top edges are pulled in to 16 px when the bar would start at or beyond
            // the screen edge, as when selecting the first line of a view at the top of the
            // screen.
            if (x <= 0) {
                x = 16;
            }

            if (y < 0) {
                y = 16;
            }

            // On right overflow, the bar snaps to 16 px from the right edge. With a screen width
            // of 1080, a bar width of 300 and x of 900, x becomes 764.
            if ((x + mWidth) > TextLayoutUtil.getScreenWidth(mContext)) {
                x = (TextLayoutUtil.getScreenWidth(mContext) - mWidth - 16);
            }

            // setElevation exists only from API 21, which is why the version is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWindow.setElevation(8);
            }

            mWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
        }

        public void dismiss() {
            mWindow.dismiss();
        }

        public boolean isShowing() {
            return mWindow.isShowing();
        }
    }

    /**
     * Collects the TextView and styling options before construction. Unset options keep the
     * defaults below, and the handle size is given in dp and converted to pixels by the helper's
     * constructor.
     */
    public static class Builder {
        private TextView mTextView;
        private int mCursorHandleColor = 0xFF1379D6;
        private int mSelectedColor = 0xFFAFE1F4;
        private float mCursorHandleSizeInDp = 24;

        public Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            mCursorHandleColor = color;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float sizeInDp) {
            mCursorHandleSizeInDp = sizeInDp;
            return this;
        }

        public Builder setSelectedColor(int color) {
            mSelectedColor = color;
            return this;
        }

        /**
         * Constructing the helper immediately installs its listeners on the TextView.
         */
        public SelectableTextHelper3 build() {
            return new SelectableTextHelper3(this);
        }
    }


    /**
     * Shows the membership prompt, using SurahFragment's static activity as both the dialog
     * context and the inflater source.
     */
    private void showDialogPremium() {

        AlertDialog.Builder builderDialogComplete = new AlertDialog.Builder(SurahFragment.activityV2, R.style.NewDialogsss);
        LayoutInflater inflaterDialogComplete = SurahFragment.activityV2.getLayoutInflater();
        View dialogProg = inflaterDialogComplete.inflate(R.layout.dialog_membership_status, null);

        builderDialogComplete.setView(dialogProg);
        AlertDialog alertDialogComplete = builderDialogComplete.create();
        alertDialogComplete.setCancelable(true);
        alertDialogComplete.show();


        // The message is built from four appended pieces, each colored over its whole length by a
        // ForegroundColorSpan, alternating between two colors.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        TextView textView_cibai = dialogProg.findViewById(R.id.textView_cibai);
        Button button = dialogProg.findViewById(R.id.button3);

        SpannableString black2 = new SpannableString("SampleClub ");
        black2.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, black2.length(), 0);
        builder.append(black2);

        SpannableString w = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        w.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, w.length(), 0);
        builder.append(w);

        SpannableString free = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        free.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, free.length(), 0);
        builder.append(free);

        SpannableString red2 = new SpannableString("To enjoy full version of Mushaf reciter, register as SampleClub today!");
        red2.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, red2.length(), 0);
        builder.append(red2);

        textView_cibai.setText(builder, TextView.BufferType.SPANNABLE);



        // The button closes the dialog and brings MainActivityV2 forward. FLAG_ACTIVITY_CLEAR_TOP
        // with SINGLE_TOP finishes activities above an existing instance and delivers the intent
        // to it instead of creating another.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogComplete.dismiss();


                // The shared flag is set to yes only when it already holds a value.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }

                Intent intent = new Intent(SurahFragment.activityV2, MainActivityV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                SurahFragment.activityV2.startActivity(intent);
                SurahFragment.activityV2.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });


    }

}
