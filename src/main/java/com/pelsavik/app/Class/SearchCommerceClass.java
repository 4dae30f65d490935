/*
 * Holds one commerce search result as five strings: id, content, type, image URL and matching
 * score. The values are fixed at construction and the class only exposes getters.
 */
package com.pelsavik.app.Class;

public class SearchCommerceClass {
    private String idd,content,type,imageUrl,matchingScore;
    /**
     * matchingScore is kept as a String, so any ranking by score needs the caller to parse it
     * first.
     */
    public SearchCommerceClass(String idd,String content,String type,String imageUrl,String matchingScore){
        this.idd=idd;
        this.content=content;
        this.type=type;
        this.imageUrl=imageUrl;
        this.matchingScore=matchingScore;
    }

    public String getIdd() {
        return idd;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMatchingScore() {
        return matchingScore;
    }

    public String getContent() {
        return content;
    }
}
