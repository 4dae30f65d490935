/*
 * Holds one bookmark entry as seven strings fixed at construction.
 */
package com.pelsavik.app.Class;

public class BookmarkClass {
    private String count;
    private String surah_id;
    private String surah_name;
    private String verseNumber;
    /**
     * row and count are text, so any numeric use needs parsing by the caller.
     */
    private String row;
    private String arabText;
    private String text;

    /**
     * All seven parameters are Strings, so the argument order must follow this list.
     */
    public BookmarkClass(String count, String surah_id, String surah_name, String verseNumber, String row, String arabText, String text){
        this.count = count;
        this.surah_id = surah_id;
        this.surah_name = surah_name;
        this.verseNumber = verseNumber;
        this.row = row;
        this.arabText = arabText;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getArabText() {
        return arabText;
    }

    public String getCount() {
        return count;
    }

    public String getSurah_id() {
        return surah_id;
    }

    public String getRow() {
        return row;
    }

    public String getSurah_name() {
        return surah_name;
    }

    public String getVerseNumber() {
        return verseNumber;
    }
}
