/*
 * Holds one text entry with its Arabic text, source and display counter, all as strings, plus a
 * favourite flag. The flag is the only field that can change after construction.
 */
package com.pelsavik.app.Class;

public class DuaDetailsClass {

    private String count,id,title,text,textArab,source;
    /**
     * Boxed Boolean. The constructor always overwrites the false default, and setStatus_fav can
     * store null, which getStatus_fav then returns.
     */
    Boolean status_fav=false;

    public DuaDetailsClass(String count, String id, String title, String text,
                           String textArab,String source,boolean status_fav) {
        this.count = count;
        this.id = id;
        this.title = title;
        this.text = text;
        this.textArab = textArab;
        this.source = source;
        this.status_fav = status_fav;
    }

    public void setStatus_fav(Boolean status_fav) {
        this.status_fav = status_fav;
    }

    public Boolean getStatus_fav() {
        return status_fav;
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

    public String getSource() {
        return source;
    }

    public String getText() { return text; }

    public String getTextArab() { return textArab; }
}
