/*
 * Carries one zikir or dua entry as text fields fixed at construction, plus two flags, status_play
 * and status_fav. Setters can flip these flags in place, so a list row can change state without
 * rebuilding the object.
 */
package com.pelsavik.app.Class;

/**
 * One zikir or dua row: its position in the list (count), id, title, method, text, Arabic text,
 * source and audio URL, and the row's playing and favourite flags.
 */
public class ZikirClass {
    /**
     * Position is stored as text, so numeric ordering or arithmetic needs parsing first.
     */
    private String count;
    private String id;
    private String title;
    private String method;
    private String text;
    private String textArab;
    private String source;
    /**
     * The audio address is kept as given, and nothing here checks that it is present or well
     * formed.
     */
    private String audioUrl;
    private boolean status_play;
    private boolean status_fav;

    public ZikirClass(String count, String id, String title, String method, String text, String textArab, String source, String audioUrl, boolean status_play, boolean status_fav){
        this.count = count;
        this.id = id;
        this.title = title;
        this.method = method;
        this.text = text;
        this.textArab = textArab;
        this.source = source;
        this.audioUrl = audioUrl;
        this.status_play = status_play;
        this.status_fav = status_fav;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMethod() {
        return method;
    }

    public String getText() {
        return text;
    }

    public String getTextArab() {
        return textArab;
    }

    public String getSource() {
        return source;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public boolean getStatus_play() {
        return status_play;
    }

    /**
     * Only this setter and setStatus_fav change an object after construction.
     */
    public void setStatus_play(boolean status_play) {
        this.status_play = status_play;
    }

    public boolean getStatus_fav() {
        return status_fav;
    }

    public void setStatus_fav(boolean status_fav) {
        this.status_fav = status_fav;
    }
}
