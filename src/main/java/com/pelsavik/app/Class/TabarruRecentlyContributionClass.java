/*
 * Immutable holder for one recent Tabarru contribution: order and user ids, payment flag and time,
 * display name, and two image paths.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class TabarruRecentlyContributionClass {

    private String order_id;
    private String user_id;
    /**
     * Unlike the other fields, the amount is a JSON array, stored as the instance the caller
     * passed in.
     */
    JSONArray amount;
    private String is_paid;
    private String paid_at;
    private String org_image_path;
    private String name;
    private String image_path;

    /**
     * Eight parameters in a fixed order, seven of them strings, so swapped string arguments still
     * compile.
     */
    public TabarruRecentlyContributionClass(String order_id,String user_id,JSONArray amount,String is_paid,String paid_at,String org_image_path,String name,String image_path){
        this.order_id=order_id;
        this.user_id=user_id;
        this.amount=amount;
        this.is_paid=is_paid;
        this.paid_at=paid_at;
        this.org_image_path=org_image_path;
        this.name=name;
        this.image_path=image_path;
    }

    public JSONArray getAmount() {
        return amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public String getOrg_image_path() {
        return org_image_path;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getImage_path() {
        return image_path;
    }
}
