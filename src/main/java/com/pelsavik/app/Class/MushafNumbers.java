package com.pelsavik.app.Class;

/**
 * One entry of the older shell's mushaf page list (Main2Activity.mushafNumbersList): a page number
 * and the surah that starts on it.
 */
public class MushafNumbers {
    private String page_number;
    private String surah_number;

    public MushafNumbers(String page_number, String surah_number) {
        this.page_number = page_number;
        this.surah_number = surah_number;
    }

    public String getPage_number() {
        return page_number;
    }

    public String getSurah_number() {
        return surah_number;
    }
}
