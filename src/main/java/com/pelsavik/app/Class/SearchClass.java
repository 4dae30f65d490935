/*
 * Holds one search hit as eight strings: its content, its type, its surah and verse identifiers, a
 * language code, a matching score and an Arabic surah name. All values are set in the constructor
 * and are only read afterwards.
 */
package com.pelsavik.app.Class;

public class SearchClass {
    private String content,type,surahNumber,surahName,verseNumber,languageCode,matchingScore,surah_arabic;
    /**
     * All eight parameters are Strings taken by position, so a swapped argument compiles without
     * complaint; numbers such as verseNumber and matchingScore stay as text until a caller parses
     * them.
     */
    public SearchClass(String content,String type,String surahNumber,String surahName,String verseNumber,
                       String languageCode,String matchingScore,String surah_arabic){
        this.content=content;
        this.type=type;
        this.surahNumber=surahNumber;
        this.surahName=surahName;
        this.verseNumber=verseNumber;
        this.languageCode=languageCode;
        this.matchingScore=matchingScore;
        this.surah_arabic=surah_arabic;
    }

    public String getSurah_arabic() {
        return surah_arabic;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getMatchingScore() {
        return matchingScore;
    }

    public String getSurahName() {
        return surahName;
    }

    public String getSurahNumber() {
        return surahNumber;
    }

    public String getVerseNumber() {
        return verseNumber;
    }
}
