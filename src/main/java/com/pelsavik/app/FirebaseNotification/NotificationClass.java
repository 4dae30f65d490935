/*
 * Holds the fields and has no logic: each field starts null and changes only through its setter,
 * so readers must allow null for any part that was never set. The bitmap and url_image fields are
 * independent, and nothing here loads one from the other.
 */
package com.pelsavik.app.FirebaseNotification;

import android.graphics.Bitmap;

/**
 * One push message as NotificationUtils shows it: title, message, data, image and its URL.
 */
public class NotificationClass {

    private String title;
    private String message;
    private String data;
    private Bitmap bitmap;
    private String url_image;

    /**
     * No-argument constructor; the object is filled through the setters after it is created.
     */
    public NotificationClass() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }
}
