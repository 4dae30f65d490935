package com.pelsavik.app.Class;

/**
 * One will of the user's will history: id, name and creation date.
 */
public class WillHistoryClass {
    private String id;
    private String name;
    private String created_at;

    public WillHistoryClass(String id, String name, String created_at) {
        this.id = id;
        this.name = name;
        this.created_at = created_at;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }
}
