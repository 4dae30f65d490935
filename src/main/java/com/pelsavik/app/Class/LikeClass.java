/*
 * Read-only triple of a type, a name and a profile image URL, all strings fixed by the
 * constructor, with no setters and no checks.
 */
package com.pelsavik.app.Class;

public class LikeClass {

    private String type,name,profileImageUrl;


    public LikeClass(String type, String name, String profileImageUrl) {
        this.type = type;
        this.name = name;
        this.profileImageUrl = profileImageUrl;

    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
