/*
 * Carries one surah's fields as plain strings, stored by a positional constructor and read back
 * through getters. SurahMushafClass extends it and adds the page ranges of each mushaf style.
 */
package com.pelsavik.app.Class;

/**
 * Surah entry of the surah lists, built from a quran/surahs member: ids, number, names in each
 * language and the verse count. The two blank slots of the constructor are kept as given.
 */
public class SurahClass {
    /**
     * Every value, including number, haveBismillah and totalVerses, is a String, so callers parse
     * or compare it as text.
     */
    private String at_id, at_type, id, number, blank_1, arabicName, name, englishName, haveBismillah, blank_2,
            totalVerses, china, tamil, malay, indonesia, turkiName;

    /**
     * Sixteen strings in a fixed order; since all share one type, a misordered call still
     * compiles, so match the parameter order exactly.
     */
    public SurahClass(String at_id, String at_type, String id, String number, String blank_1, String arabicName,
                      String name, String englishName, String haveBismillah, String blank_2, String totalVerses,
                      String china, String tamil, String malay, String indonesia, String turkiName) {
        this.at_id = at_id;
        this.at_type = at_type;
        this.id = id;
        this.number = number;
        this.blank_1 = blank_1;
        this.arabicName = arabicName;
        this.name = name;
        this.englishName = englishName;
        this.haveBismillah = haveBismillah;
        this.blank_2 = blank_2;
        this.totalVerses = totalVerses;
        this.china = china;
        this.tamil = tamil;
        this.malay = malay;
        this.indonesia = indonesia;
        this.turkiName = turkiName;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getArabicName() {
        return arabicName;
    }

    public String getEnglishName() {
        return englishName;
    }

    /**
     * Returns the flag text as it was given; no boolean conversion happens here.
     */
    public String getHaveBismillah() {
        return haveBismillah;
    }

    /**
     * A count held as text; parse it, for example with Integer.parseInt, before doing arithmetic.
     */
    public String getTotalVerses() {
        return totalVerses;
    }

    public String getChina() {
        return china;
    }

    public String getTamil() {
        return tamil;
    }

    public String getMalay() {
        return malay;
    }

    public String getIndonesia() {
        return indonesia;
    }

    public String getTurkiName() {
        return turkiName;
    }
}
