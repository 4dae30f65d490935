/*
 * Holds one line or segment of a mushaf page: a type string, its text, typefaces for surah name,
 * bismillah and words, and the words as a JSON array. No method changes anything after
 * construction, but the typeface and words fields are package-visible.
 */
package com.pelsavik.app.Class;

import android.graphics.Typeface;

import org.json.JSONArray;

public class QuranMushafClass {
    private String type;
    private String text;
    Typeface font_surah;
    Typeface font_bismillah;
    Typeface font_word;
    JSONArray words;



    public QuranMushafClass(String type, String text, Typeface font_surah, Typeface font_bismillah, Typeface font_word,JSONArray words) {
        this.type = type;
        this.text = text;
        this.font_surah = font_surah;
        this.font_bismillah = font_bismillah;
        this.font_word = font_word;
        this.words= words;
    }

    public Typeface getFont_bismillah() {
        return font_bismillah;
    }

    public Typeface getFont_word() {
        return font_word;
    }

    public Typeface getFont_surah() {
        return font_surah;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
    public JSONArray getWords() {
        return words;
    }
}
