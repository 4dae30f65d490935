/*
 * Read-only record of one explore item, filled by a single constructor call with fourteen string
 * fields. Nothing is parsed or checked, so flag-like values such as isNew and isComingSoon stay as
 * the text they were given.
 */
package com.pelsavik.app.Class;

public class ExploreItemsClass {

    private String idd,type,guid,code,intentLink,title,isNew,isComingSoon,imageUrl,description,
            longTitle,
            itemCategory,websiteUrl,inApp;

    /**
     * Arguments are assigned in the same order as the field declarations. Because all fourteen are
     * String, swapping two arguments still compiles, so call sites must follow this exact order.
     */
    public ExploreItemsClass(String idd, String type, String guid, String code, String intentLink,
                             String title, String isNew, String isComingSoon, String imageUrl,
                             String description, String longTitle, String itemCategory,
                             String websiteUrl, String inApp) {
        this.idd = idd;
        this.type = type;
        this.guid = guid;
        this.code = code;
        this.intentLink = intentLink;
        this.title = title;
        this.isNew = isNew;
        this.isComingSoon = isComingSoon;
        this.imageUrl = imageUrl;
        this.description = description;
        this.longTitle = longTitle;
        this.itemCategory = itemCategory;
        this.websiteUrl = websiteUrl;
        this.inApp = inApp;
    }

    /**
     * Returned raw like every other field here, including null if the constructor was given null.
     */
    public String getInApp() {
        return inApp;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getGuid() {
        return guid;
    }

    public String getIdd() {
        return idd;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntentLink() {
        return intentLink;
    }

    public String getIsComingSoon() {
        return isComingSoon;
    }

    /**
     * This is text, not a boolean, so a check on it must compare strings.
     */
    public String getIsNew() {
        return isNew;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
