/*
 * Holds the state of one displayed verse row: ids, translation and Arabic text, audio start and
 * end times, font sizes, translation range markers, transliteration, notes and a mushaf page. Most
 * of these are fixed at construction, but the playing status, bookmark status, notes status and
 * the note text each have setters. That lets the row be updated in place when the user bookmarks
 * or annotates it, without building a new object.
 */
package com.pelsavik.app.Class;

public class SurahFragmentClass {
    private int current_size;
    /**
     * Times, font sizes and range markers are kept as strings, so a caller must parse them before
     * any arithmetic or comparison.
     */
    private String id,translation_text,translation_arab,startTime,endTime,fontsizeArab,fontsizeTranslation,
            translation_start,translation_end;
    /**
     * The three flags are boxed Booleans; they are non-null after construction because the
     * constructor takes primitives, but their setters accept null.
     */
    private Boolean status;
    private String surah_id;
    private Boolean status_bookmark,status_notes;
    private String transliterationText,notes,mushafPage;
    /**
     * The camelCase parameters map onto snake_case fields, for example translationText to
     * translation_text and currentSize to current_size; nine Strings sit between the ints and
     * booleans, so their order has to match this list exactly.
     */
    public SurahFragmentClass(int currentSize,String id,String translationText,String translationArab,String startTime,
                              String endTime,String fontsizeArab,String fontsizeTranslation,String translationStart,
                              String translationEnd,boolean status,String surah_id,boolean status_bookmark,
                              String transliterationText,boolean status_notes,String notes,String mushafPage){
        this.current_size=currentSize;
        this.id=id;
        this.translation_text=translationText;
        this.translation_arab=translationArab;
        this.startTime=startTime;
        this.endTime=endTime;
        this.fontsizeArab=fontsizeArab;
        this.fontsizeTranslation=fontsizeTranslation;
        this.translation_start=translationStart;
        this.translation_end=translationEnd;
        this.status=status;
        this.surah_id=surah_id;
        this.status_bookmark=status_bookmark;
        this.transliterationText=transliterationText;
        this.status_notes=status_notes;
        this.notes=notes;
        this.mushafPage=mushafPage;
    }

    public String getMushafPage() {
        return mushafPage;
    }

    public Boolean getStatus_notes() {
        return status_notes;
    }

    /**
     * The notes flag and the note text are set separately, so a caller changing one must also
     * update the other to keep them consistent.
     */
    public void setStatus_notes(Boolean status_notes) {
        this.status_notes = status_notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public String getTransliterationText() {
        return transliterationText;
    }

    public void setStatus_bookmark(Boolean status_bookmark) {
        this.status_bookmark = status_bookmark;
    }

    public Boolean getStatus_bookmark() {
        return status_bookmark;
    }

    public String getSurah_id() {
        return surah_id;
    }

    /**
     * status is the one flag whose name gives no meaning; the shown code only stores and returns
     * it, so its meaning comes from its callers.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getStatus() {
        return status;
    }

    public int getCurrent_size() {
        return current_size;
    }

    public String getTranslation_end() {
        return translation_end;
    }

    public String getTranslation_start() {
        return translation_start;
    }

    public String getFontsizeArab() {
        return fontsizeArab;
    }

    public String getFontsizeTranslation() {
        return fontsizeTranslation;
    }

    public String getId() {
        return id;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTranslation_arab() {
        return translation_arab;
    }

    public String getTranslation_text() {
        return translation_text;
    }
}
