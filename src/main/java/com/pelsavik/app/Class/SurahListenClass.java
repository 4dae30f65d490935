/*
 * Holds one listening-history entry: number, surah name, surah number and listening time, all
 * strings set in the constructor.
 */
package com.pelsavik.app.Class;

public class SurahListenClass {
    private String page_counts,read_at,verse_end;
    private String number,surah_name,surah_number,listened_at;
    /**
     * The constructor fills only these four fields, and only they have getters.
     */
    public SurahListenClass(String number,String surah_name,String surah_number,String listened_at){
        this.number=number;
        this.surah_name=surah_name;
        this.surah_number=surah_number;
        this.listened_at=listened_at;
    }

    public String getNumber() {
        return number;
    }

    public String getSurah_name() {
        return surah_name;
    }

    public String getSurah_number() {
        return surah_number;
    }

    public String getListened_at() {
        return listened_at;
    }
}
