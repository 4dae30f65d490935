/*
 * Read-only record of one recitation entry: a number, surah name and number, first and last verse,
 * a read-at time and a page count. All are stored as strings with no parsing.
 */
package com.pelsavik.app.Class;

public class QuranRecitationClass {
    private String number;
    private String surah_name;
    private String surah_number;
    private String verse_start;
    private String verse_end;
    private String read_at;
    private String page_counts;
    /**
     * Seven Strings are assigned by position, so a caller must pass surah_name before surah_number
     * and verse_start before verse_end. The compiler cannot catch a swap.
     */
    public QuranRecitationClass(String number,String surah_name, String surah_number, String verse_start, String verse_end, String read_at,String page_counts) {
        this.number = number;
        this.surah_name = surah_name;
        this.surah_number = surah_number;
        this.verse_start = verse_start;
        this.verse_end = verse_end;
        this.read_at = read_at;
        this.page_counts = page_counts;
    }

    public String getNumber() {
        return number;
    }

    public String getPage_counts() {
        return page_counts;
    }
    public String getSurah_name() {
        return surah_name;
    }

    public String getRead_at() {
        return read_at;
    }

    public String getSurah_number() {
        return surah_number;
    }

    public String getVerse_end() {
        return verse_end;
    }

    public String getVerse_start() {
        return verse_start;
    }
}
