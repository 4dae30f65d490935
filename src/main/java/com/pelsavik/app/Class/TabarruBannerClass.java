/*
 * Immutable holder for a Tabarru banner: banner image, storage bucket, organisation id and
 * highlight flag.
 */
package com.pelsavik.app.Class;

public class TabarruBannerClass {

    private String id;
    private String orgID;
    private String isHighlight;
    private String bannerImage;
    private String bucket;

    /**
     * Five string arguments of the same type; the order id, orgID, isHighlight, bannerImage,
     * bucket must match the fields.
     */
    public TabarruBannerClass(String id, String orgID, String isHighlight, String bannerImage, String bucket) {
        this.id = id;
        this.orgID = orgID;
        this.isHighlight = isHighlight;
        this.bannerImage = bannerImage;
        this.bucket = bucket;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBucket() {
        return bucket;
    }

    public String getId() {
        return id;
    }

    public String getIsHighlight() {
        return isHighlight;
    }

    public String getOrgID() {
        return orgID;
    }
}
