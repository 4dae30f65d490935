/*
 * Holds one membership tier as a caller builds it: identifiers, display name, background colour,
 * monthly and yearly prices and features as JSON arrays, and string or Boolean flags for
 * subscription and billing state. Only the selection flag and the currently-subscribed flag can
 * change after construction, through their setters. Every other field is fixed once the
 * constructor runs. The getters return the stored JSON arrays themselves, not copies, so changes
 * made through a returned array also show in this object.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class MembershipClass {
    private String id;
    private String idd;
    private String name;
    private JSONArray price;
    private JSONArray priceyearly;
    private JSONArray features;
    private Boolean isRecommended;
    private Boolean isCurrentlySubscribed;
    private Boolean isFreeTier;
    private Boolean status_select;
    private String tier_idd;
    private String backgroundColor;

    /**
     * These five subscription-state values are stored as strings exactly as passed in, with no
     * parsing or checking.
     */
    private String isPendingCancellation;
    private String validate_date;
    private String tier_idd_next;
    private String status_billing;
    private String isPaid_subs;

    /**
     * Arguments are assigned by position, and neighbours share types (three JSONArrays, three
     * Booleans, many Strings), so swapped arguments still compile. isFreeTier is a primitive
     * boolean that gets boxed, so getFreeTier never returns null. The other Boolean fields hold
     * null if null is passed.
     */
    public MembershipClass(String backgroundColor,String idd,String id, String name, JSONArray price, JSONArray priceyearly,
                           JSONArray features, Boolean status_select, Boolean isRecommended, Boolean isCurrentlySubscribed, boolean isFreeTier,
                           String tier_idd, String isPendingCancellation, String validate_date, String tier_idd_next, String status_billing, String isPaid_subs
    ) {
        this.backgroundColor= backgroundColor;
        this.idd=idd;
        this.id = id;
        this.name = name;
        this.price = price;
        this.priceyearly = priceyearly;
        this.features = features;
        this.status_select=status_select;
        this.isRecommended = isRecommended;
        this.isCurrentlySubscribed = isCurrentlySubscribed;
        this.isFreeTier = isFreeTier;
        this.tier_idd = tier_idd;
        this.isPendingCancellation = isPendingCancellation;
        this.validate_date = validate_date;
        this.tier_idd_next = tier_idd_next;
        this.status_billing = status_billing;
        this.isPaid_subs = isPaid_subs;
    }
    public String getIsPaid_subs() {
        return isPaid_subs;
    }
    public String getStatus_billing() {
        return status_billing;
    }

    public String getTier_idd_next() {
        return tier_idd_next;
    }

    public String getValidate_date() {
        return validate_date;
    }

    public String getIsPendingCancellation() {
        return isPendingCancellation;
    }

    public String getTier_idd() {
        return tier_idd;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setCurrentlySubscribed(Boolean isCurrentlySubscribed) {
        this.isCurrentlySubscribed = isCurrentlySubscribed;
    }
    public String getIdd() {
        return idd;
    }

    public Boolean getFreeTier() {
        return isFreeTier;
    }

    public Boolean getStatus_select() {
        return status_select;
    }

    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public Boolean getCurrentlySubscribed() {
        return isCurrentlySubscribed;
    }
    public Boolean getRecommended() {
        return isRecommended;
    }
    public JSONArray getFeatures() {
        return features;
    }

    public JSONArray getPrice() {
        return price;
    }

    public JSONArray getPriceyearly() { return priceyearly;}

    /**
     * Replaces the selection flag in place, so every holder of this instance sees the new value.
     */
    public void setStatus_select(Boolean status_select) {
        this.status_select = status_select;
    }


}
