/*
 * Holds a Tabarru list entry with number, amount, name, organisation and campaign ids, as strings.
 */
package com.pelsavik.app.Class;

public class TabarruListClass {

    private String number;
    private String amount;
    private String name;
    private String organization_id;
    private String campaign_id;
    private String page_counts;
    private String read_at;

    /**
     * Takes five values in the order number, amount, name, organisation id, campaign id;
     * page_counts and read_at are not among them.
     */
    public TabarruListClass(String number, String amount, String name, String organization_id, String campaign_id){
        this.number=number;
        this.amount=amount;
        this.name=name;
        this.organization_id=organization_id;
        this.campaign_id=campaign_id;
    }

    public String getNumber() {
        return number;
    }

    public String getRead_at() {
        return read_at;
    }

    public String getPage_counts() {
        return page_counts;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }
}
