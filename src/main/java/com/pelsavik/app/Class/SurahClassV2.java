/*
 * Holds one surah entry that plugs into a search dialog library through its Searchable interface,
 * with a title, an id, an English name, names in several languages, a verse count and one more
 * name. Only title, id, English name and verse count can be changed after construction; each of
 * their setters returns this so that calls can be chained.
 */
package com.pelsavik.app.Class;

import ir.mirrajabi.searchdialog.core.Searchable;

public class SurahClassV2 implements Searchable {
    private String title;
    private String id;
    private String english_name;
    private String arabic,china,tamil,malay,indonesia;
    private String totalVerses,turkiName;
    /**
     * Ten String parameters are matched by position, so the argument order must follow this list
     * exactly; no value is checked or converted.
     */
    public SurahClassV2(String title, String id, String english_name, String arabic, String china,
                        String tamil, String malay, String indonesia, String totalVerses, String turkiName){
        this.title=title;
        this.id=id;
        this.english_name=english_name;
        this.arabic=arabic;
        this.china=china;
        this.tamil=tamil;
        this.malay=malay;
        this.indonesia=indonesia;
        this.totalVerses=totalVerses;
        this.turkiName=turkiName;
    }

    public String getTurkiName() {
        return turkiName;
    }

    public String getArabic() {
        return arabic;
    }

    public String getChina() {
        return china;
    }

    public String getIndonesia() {
        return indonesia;
    }

    public String getMalay() {
        return malay;
    }

    public String getTamil() {
        return tamil;
    }

    public String getTotalVerses() {
        return totalVerses;
    }

    /**
     * Returns this instead of void, so a caller can write setTitle(a).setId(b) in one expression.
     */
    public SurahClassV2 setTotalVerses(String totalVerses) {
        this.totalVerses = totalVerses;
        return this;
    }

    /**
     * getTitle is the member Searchable requires, so the title is the text this object exposes to
     * the search dialog library.
     */
    @Override
    public String getTitle() {
        return title;
    }

    public SurahClassV2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public SurahClassV2 setEnglish_name(String english_name) {
        this.english_name = english_name;
        return this;
    }

    public String getId() {
        return id;
    }

    public SurahClassV2 setId(String id) {
        this.id = id;
        return this;
    }
}
