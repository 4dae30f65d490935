package com.pelsavik.app.Class;

/**
 * One payment method of the payment lists: its "@id", "@type", id, code and display name, kept as
 * the raw strings the server sent.
 */
public class PaymentClass {
    private String atId;
    private String type;
    private String id;
    private String code;
    private String name;

    public PaymentClass(String atId, String type, String id, String code, String name){
        this.atId = atId;
        this.type = type;
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public String getAtId() {
        return atId;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
