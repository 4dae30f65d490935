package com.pelsavik.app.Service;

/**
 * Title and message of one prayer notification, as NotificationUtils.displayNotification shows them.
 */
public class NotificationClass {
    private String title;
    private String message;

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
}
