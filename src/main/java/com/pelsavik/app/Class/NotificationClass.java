/*
 * Record for one notification entry. It keeps the id, title, body, image, in-app link, URL link,
 * action button label, creation time and read state as strings, plus an int colour. Only the read
 * state can change after construction.
 */
package com.pelsavik.app.Class;

public class NotificationClass {
    private String id;
    private String title;
    private String intent_link;
    private String url_link;
    private String image;
    private String body;
    private String created_at;
    private String action_button;
    private String is_read;
    private int color;
    /**
     * Arguments are stored by position, and nine of them are Strings, so the caller's order must
     * match exactly. Body comes before image, and both links come before action_button and
     * created_at. A swap compiles without error.
     */
    public NotificationClass(String id, String title, String body, String image,String intent_link, String url_link,String action_button , String created_at,String is_read,int color) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.image = image;
        this.intent_link = intent_link;
        this.url_link = url_link;
        this.action_button = action_button;
        this.created_at = created_at;
        this.is_read = is_read;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
    public String getIntent_link() {
        return intent_link;
    }
    public String getImage() {
        return image;
    }
    public String getBody() {
        return body;
    }
    public String getCreated_at() {
        return created_at;
    }
    public String getAction_button() {
        return action_button;
    }
    public String getIs_read() {
        return is_read;
    }
    public String getUrl_link() {
        return url_link;
    }
}
