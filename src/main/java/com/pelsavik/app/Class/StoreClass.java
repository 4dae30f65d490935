/*
 * Holds one store's fields as strings plus a split-payment flag, all set once in the constructor.
 * Getters expose id, name, code, content URL and header logo URL.
 */
package com.pelsavik.app.Class;

/**
 * A store of commerce/stores, as the store directory lists it.
 */
public class StoreClass {
    private String id,type,name,description,code,contentUrl,website,phoneNumber,headerLogoUrl;
    private boolean isSplitPaymentEnabled;
    /**
     * Nine strings come first and share one type, so a swapped argument still compiles; keep calls
     * in exactly this order.
     */
    public StoreClass(String id,String type,String name,String description,String code,String contentUrl,
                      String website,String phoneNumber,String headerLogoUrl,boolean isSplitPaymentEnabled){
        this.id=id;
        this.type=type;
        this.name=name;
        this.description=description;
        this.code=code;
        this.contentUrl=contentUrl;
        this.website=website;
        this.phoneNumber=phoneNumber;
        this.headerLogoUrl=headerLogoUrl;
        this.isSplitPaymentEnabled=isSplitPaymentEnabled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getHeaderLogoUrl() {
        return headerLogoUrl;
    }
}
