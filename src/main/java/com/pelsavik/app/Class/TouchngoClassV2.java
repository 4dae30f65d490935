/*
 * Holds six strings for one product, set in the constructor and read through matching getters;
 * nothing is parsed or checked.
 */
package com.pelsavik.app.Class;

/**
 * One Touch 'n Go card product: its @id, name, description, card type, first image and price.
 */
public class TouchngoClassV2 {

    private String id;
    private String name;
    private String description;
    private String cardType;
    /**
     * A single String, so it holds one image value, not a list.
     */
    private String images;
    /**
     * The price stays text; parse it before comparing or adding.
     */
    private String price;

    public TouchngoClassV2(String id, String name, String description, String cardType, String images, String price) {
        this.id=id;
        this.name=name;
        this.description=description;
        this.cardType=cardType;
        this.images=images;
        this.price=price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCardType() {
        return cardType;
    }

    public String getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }
}
