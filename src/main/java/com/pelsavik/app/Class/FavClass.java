/*
 * Holds one saved favourite entry with its texts, source, method and audio reference as strings,
 * plus a play flag. The play flag is the only field with a setter; the rest stay fixed after
 * construction.
 */
package com.pelsavik.app.Class;

public class FavClass {

    private String number,id,title,text,textArab,source,method,mp3;
    /**
     * Boxed Boolean whose false default is always replaced by the constructor argument.
     * setStatus_play accepts null, so getStatus_play can return null.
     */
    Boolean status_play =false;

    /**
     * Nine arguments are assigned in order. Eight of them are String, so misplacing two text
     * arguments is not caught at compile time.
     */
    public FavClass(String number, String id, String title, String text, String textArab,
                    String source, String method, String mp3,boolean status_play) {
        this.number = number;
        this.id = id;
        this.title = title;
        this.text = text;
        this.textArab = textArab;
        this.source = source;
        this.method = method;
        this.mp3 = mp3;
        this.status_play = status_play;
    }

    public void setStatus_play(Boolean status_play) {
        this.status_play = status_play;
    }

    public Boolean getStatus_play() {
        return status_play;
    }

    public String getMp3() {
        return mp3;
    }

    public String getTitle() {
        return title;
    }

    public String getMethod() {
        return method;
    }

    public String getSource() {
        return source;
    }

    public String getText() { return text; }

    public String getTextArab() { return textArab; }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
