/*
 * Immutable holder for one cart entry. The constructor takes seven strings and each getter returns
 * one of them unchanged, with no parsing or validation, so callers must convert the amount and the
 * anonymity flag themselves.
 */
package com.pelsavik.app.Class;

public class CartMainTabaruSub {
    private String org_id;
    private String campaign_id;
    private String amount;
    private String campaign_option;
    private String is_anonymous;
    private String amount_id;

    public String getCurrency() {
        return currency;
    }

    /**
     * Declared after its getter but set in the constructor like the other fields. It has no
     * setter, so an entry's currency is fixed once the object is built.
     */
    private String currency;


    public CartMainTabaruSub(String org_id, String campaign_id,String amount, String campaign_option, String is_anonymous, String amount_id, String currency) {
        this.org_id = org_id;
        this.campaign_id = campaign_id;
        this.amount=amount;
        this.campaign_option=campaign_option;
        this.is_anonymous=is_anonymous;
        this.amount_id=amount_id;
        this.currency=currency;
    }

    public String getAmount_id() {
        return amount_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public String getCampaign_option() {
        return campaign_option;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getOrg_id() {
        return org_id;
    }
}
