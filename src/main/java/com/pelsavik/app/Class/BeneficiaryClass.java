/*
 * Holds one beneficiary's details as seven strings fixed at construction, with getters only.
 */
package com.pelsavik.app.Class;

public class BeneficiaryClass {
    private String name;
    private String nric_passport;
    /**
     * The relationship id and its name are both passed in and are not looked up or checked against
     * each other here.
     */
    private String relationship_id;
    private String relationship_name;
    private String allocation_detail;
    /**
     * The fraction and the amount are kept as raw text, with nothing checking that they agree with
     * each other or add up across beneficiaries.
     */
    private String allocated_fraction;
    private String allocated_amount;

    public BeneficiaryClass(String name, String nric_passport, String relationship_id, String relationship_name, String allocation_detail, String allocated_fraction, String allocated_amount){
        this.name = name;
        this.nric_passport = nric_passport;
        this.relationship_id = relationship_id;
        this.relationship_name = relationship_name;
        this.allocation_detail = allocation_detail;
        this.allocated_fraction = allocated_fraction;
        this.allocated_amount = allocated_amount;
    }

    public String getRelationship_name() {
        return relationship_name;
    }

    public String getName() {
        return name;
    }

    public String getAllocated_amount() {
        return allocated_amount;
    }

    public String getAllocated_fraction() {
        return allocated_fraction;
    }

    public String getAllocation_detail() {
        return allocation_detail;
    }

    public String getNric_passport() {
        return nric_passport;
    }

    public String getRelationship_id() {
        return relationship_id;
    }
}
