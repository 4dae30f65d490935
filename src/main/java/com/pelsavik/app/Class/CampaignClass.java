/*
 * Holds one organisation record with its contact, logo and campaign fields as strings, plus the
 * organisation's active campaigns as a JSONArray. Every field is private, has a getter and no
 * setter, so the record is fixed after construction apart from the array contents. Callers build
 * it in a single 19-argument constructor call and read it through the getters.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class CampaignClass{
    private String id;
    private String orgCode;
    private String orgTitle;
    private String orgTitleOfficial;
    private String orgTwitter;
    private String orgFacebook;
    private String orgInstagram;
    private String orgTikTok;
    private String orgWebsite;
    private String orgEmail;
    private String orgContact;
    private String logoIcon;
    private String logoGeneral;
    private String bucket;
    private String activate;
    /**
     * Stored and returned by reference, so anyone holding the array can add or remove entries and
     * every reader sees the change.
     */
    private JSONArray active_campaigns;
    private String type;
    /**
     * Nothing ties this string to active_campaigns.length(); the two can differ, and any numeric
     * use needs parsing.
     */
    private String total_campaigns;
    private String country_id;

    /**
     * Eighteen of the 19 parameters are Strings, so the order must match this list exactly; only
     * active_campaigns has a distinct type and is checked by the compiler.
     */
    public CampaignClass(String id, String orgCode, String orgTitle, String orgTitleOfficial, String orgTwitter, String orgFacebook, String orgInstagram, String orgTikTok, String orgWebsite,
                         String orgEmail, String orgContact, String logoIcon, String logoGeneral, String bucket, String activate, JSONArray active_campaigns, String type, String total_campaigns, String country_id){
        this.id = id;
        this.orgCode = orgCode;
        this.orgTitle = orgTitle;
        this.orgTitleOfficial = orgTitleOfficial;
        this.orgTwitter = orgTwitter;
        this.orgFacebook = orgFacebook;
        this.orgInstagram = orgInstagram;
        this.orgTikTok = orgTikTok;
        this.orgWebsite = orgWebsite;
        this.orgEmail = orgEmail;
        this.orgContact = orgContact;
        this.logoIcon = logoIcon;
        this.logoGeneral = logoGeneral;
        this.bucket = bucket;
        this.activate = activate;
        this.active_campaigns = active_campaigns;
        this.type = type;
        this.total_campaigns = total_campaigns;
        this.country_id = country_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getTotal_campaigns() {
        return total_campaigns;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getLogoGeneral() {
        return logoGeneral;
    }

    public String getOrgFacebook() {
        return orgFacebook;
    }

    public String getLogoIcon() {
        return logoIcon;
    }

    public String getOrgContact() {
        return orgContact;
    }

    public String getOrgInstagram() {
        return orgInstagram;
    }

    public String getOrgEmail() {
        return orgEmail;
    }

    public String getOrgTikTok() {
        return orgTikTok;
    }

    public String getOrgTitle() {
        return orgTitle;
    }

    public String getActivate() {
        return activate;
    }

    public String getBucket() {
        return bucket;
    }

    public JSONArray getActive_campaigns() {
        return active_campaigns;
    }

    public String getOrgTitleOfficial() {
        return orgTitleOfficial;
    }

    public String getOrgTwitter() {
        return orgTwitter;
    }

    public String getOrgWebsite() {
        return orgWebsite;
    }
}
