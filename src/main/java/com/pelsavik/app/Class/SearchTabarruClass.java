/*
 * Holds one search result with an id, an organisation id, a type name, a description, a product
 * image and a bucket. All six are strings set once in the constructor and read through getters.
 */
package com.pelsavik.app.Class;

public class SearchTabarruClass {
    private String id,orgID,typeName,description,productImage,bucket;
    /**
     * All arguments are Strings taken by position, so their order must match the parameter list
     * exactly.
     */
    public  SearchTabarruClass(String id,String orgID,String typeName,String description,String productImage,String bucket){
        this.id=id;
        this.orgID=orgID;
        this.typeName=typeName;
        this.description=description;
        this.productImage=productImage;
        this.bucket=bucket;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getBucket() {
        return bucket;
    }
}
