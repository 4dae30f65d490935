/*
 * Stores one history record as 23 string fields, set once through a positional constructor and
 * read back through one getter each. No parsing or validation happens here, so types and formats
 * are whatever the caller passed.
 */
package com.pelsavik.app.Class;

/**
 * One MyTenang application from takaful/history, its fields in the order the server sends them.
 */
public class TenangHistoryClass {

    private String id;
    /**
     * Ids, including the user and takaful ids, are kept as text, so compare them with equals
     * rather than as numbers.
     */
    private String pelsavik_userid;
    private String takaful_main_id;
    private String takaful_type_id;
    private String first_name;
    private String last_name;
    private String id_type;
    private String id_no;
    private String email;
    private String phone_no;
    private String address;
    private String state;
    private String postcode;
    /**
     * is_agreed and is_paid are flags held as text; test them as strings, since no boolean
     * conversion is done.
     */
    private String is_agreed;
    private String status;
    private String is_paid;
    private String policy_no;
    /**
     * The amount is text too; convert it, for example with new BigDecimal(amount), before
     * arithmetic so money values are not rounded as doubles.
     */
    private String amount;
    /**
     * The timestamp fields are stored exactly as passed, with no date parsing, so any format
     * checks belong to the caller.
     */
    private String paid_at;
    private String start_at;
    private String end_at;
    private String created_at;
    private String updated_at;

    /**
     * All 23 parameters are Strings in one fixed order, so a swapped argument compiles without
     * error; keep each call in exactly this order.
     */
    public TenangHistoryClass(String id, String pelsavik_userid, String takaful_main_id, String takaful_type_id, String first_name, String last_name, String id_type, String id_no, String email, String phone_no, String address, String state, String postcode, String is_agreed, String status, String is_paid, String policy_no, String amount, String paid_at, String start_at, String end_at, String created_at, String updated_at) {
        this.id=id;
        this.pelsavik_userid=pelsavik_userid;
        this.takaful_main_id=takaful_main_id;
        this.takaful_type_id=takaful_type_id;
        this.first_name=first_name;
        this.last_name=last_name;
        this.id_type=id_type;
        this.id_no=id_no;
        this.email=email;
        this.phone_no=phone_no;
        this.address=address;
        this.state=state;
        this.postcode=postcode;
        this.is_agreed=is_agreed;
        this.status=status;
        this.is_paid=is_paid;
        this.policy_no=policy_no;
        this.amount=amount;
        this.paid_at=paid_at;
        this.start_at=start_at;
        this.end_at=end_at;
        this.created_at=created_at;
        this.updated_at=updated_at;
    }

    public String getId() {
        return id;
    }

    public String getPelsavik_userid() {
        return pelsavik_userid;
    }

    public String getTakaful_main_id() {
        return takaful_main_id;
    }

    public String getTakaful_type_id() {
        return takaful_type_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getId_type() {
        return id_type;
    }

    public String getId_no() {
        return id_no;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getIs_agreed() {
        return is_agreed;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public String getPolicy_no() {
        return policy_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
