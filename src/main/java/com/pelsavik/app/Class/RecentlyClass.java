/*
 * Holds one recently used item as five strings that are set once in the constructor and read back
 * through getters; nothing changes them afterwards.
 */
package com.pelsavik.app.Class;

public class RecentlyClass {
    private String name;
    private String count;
    private String intentLink, websiteUrl, date;

    /**
     * Every argument is a String and is taken by position, so passing two of them in the wrong
     * order still compiles and silently swaps the stored values.
     */
    public RecentlyClass(String name,String count,String intentLink,String websiteUrl,String date){
        this.name=name;
        this.count=count;
        this.intentLink=intentLink;
        this.websiteUrl=websiteUrl;
        this.date=date;
    }
    public String getDate() {
        return date;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getIntentLink() {
        return intentLink;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
