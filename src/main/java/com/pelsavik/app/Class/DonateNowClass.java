/*
 * Read-only record of one donation entry. Seven strings given to the constructor, including
 * position, totals and the active flag, are stored as they are and exposed through getters. There
 * are no setters and no conversion, so callers must parse position and amounts.
 */
package com.pelsavik.app.Class;

public class DonateNowClass {
    private String position;

    private String orgPayType;

    private String total_amount;
    private String active;
    private String typeName;
    private String orgTitleOfficial;

    private String each_received;

    public String getPosition() {
        return position;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOrgPayType() {
        return orgPayType;
    }


    public String getEach_received() {
        return each_received;
    }

    public String getOrgTitleOfficial() {
        return orgTitleOfficial;
    }

    public String getActive() {
        return active;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Argument order matches the field order, from position first to each_received last. Every
     * argument is a string, so a misordered call still compiles.
     */
    public DonateNowClass(String position, String orgPayType, String total_amount, String active, String typeName, String orgTitleOfficial, String each_received) {
       this.position=position;
       this.orgPayType=orgPayType;
       this.total_amount=total_amount;
       this.active=active;
       this.typeName=typeName;
       this.orgTitleOfficial=orgTitleOfficial;
       this.each_received=each_received;
    }
}
