/*
 * Holds one campaign item as 23 strings plus a JSONArray of donation options, all set by one
 * constructor and read through getters with no setters. Amounts, counts and flags are kept as raw
 * text, so callers must parse them before doing arithmetic or comparisons.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class CampaignSubClass {
    private String id;
    private String orgID;
    private String orgCode;
    private String typeName;
    private String description;
    /**
     * options, optionsTitle and optionsAmount are plain strings held alongside donateOptions;
     * nothing here keeps the two forms consistent.
     */
    private String options;
    private String optionsTitle;
    private String optionsAmount;
    private String isCampaign;
    private String totalCampaign;
    /**
     * Both totals are text, so a progress ratio such as collected over total needs both parsed
     * first, and the caller must handle a zero total.
     */
    private String collectedCampaign;
    private String mediaCampaignImages;
    private String quantityItems;
    private String productPrice;
    private String productImage;
    /**
     * A minimum, if one is enforced, is enforced by callers after parsing; this class does not
     * compare any amount against it.
     */
    private String minAmount;
    private String active;
    private String campaignEnd;
    private String commission;
    private String bucket;
    /**
     * Flag-like fields such as this and active stay as strings, so a test must compare text rather
     * than booleans.
     */
    private String isHighlight;
    private String bannerImage;
    private String donate_amount;
    /**
     * Stored by reference and returned as-is, so changes made through getDonateOptions are shared
     * by all holders.
     */
    private JSONArray donateOptions;



    /**
     * The 24 arguments are positional and all but the last are Strings, so bannerImage,
     * donate_amount and donateOptions must come last in that order.
     */
    public CampaignSubClass(String id, String orgID, String orgCode, String typeName, String description, String options, String optionsTitle, String optionsAmount, String isCampaign,
                            String totalCampaign, String collectedCampaign, String mediaCampaignImages, String quantityItems, String productPrice, String productImage,
                            String minAmount, String active, String campaignEnd, String commission, String bucket, String isHighlight, String bannerImage, String donate_amount, JSONArray donateOptions){
        this.id = id;
        this.orgID = orgID;
        this.orgCode = orgCode;
        this.typeName = typeName;
        this.description = description;
        this.options = options;
        this.optionsTitle = optionsTitle;
        this.optionsAmount = optionsAmount;
        this.isCampaign = isCampaign;
        this.totalCampaign = totalCampaign;
        this.collectedCampaign = collectedCampaign;
        this.mediaCampaignImages = mediaCampaignImages;
        this.quantityItems = quantityItems;
        this.productPrice = productPrice;
        this.productImage = productImage;
        this.minAmount = minAmount;
        this.active = active;
        this.campaignEnd = campaignEnd;
        this.commission = commission;
        this.bucket = bucket;
        this.isHighlight = isHighlight;
        this.bannerImage = bannerImage;
        this.donate_amount = donate_amount;
        this.donateOptions = donateOptions;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getId() {
        return id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getActive() {
        return active;
    }

    public String getCollectedCampaign() {
        return collectedCampaign;
    }

    public String getDescription() {
        return description;
    }

    public String getIsCampaign() {
        return isCampaign;
    }

    public String getCampaignEnd() {
        return campaignEnd;
    }

    public String getMediaCampaignImages() {
        return mediaCampaignImages;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getOptions() {
        return options;
    }

    public String getOptionsAmount() {
        return optionsAmount;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getOptionsTitle() {
        return optionsTitle;
    }

    public String getCommission() {
        return commission;
    }

    public String getIsHighlight() {
        return isHighlight;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getQuantityItems() {
        return quantityItems;
    }

    public String getTotalCampaign() {
        return totalCampaign;
    }

    public String getTypeName() {
        return typeName;
    }

    public JSONArray getDonateOptions() {
        return donateOptions;
    }

    public String getDonate_amount() {
        return donate_amount;
    }
}
