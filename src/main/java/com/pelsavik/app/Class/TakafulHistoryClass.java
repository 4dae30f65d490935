/*
 * Immutable holder for one Takaful protection record. It pairs policy fields (policy number,
 * validity date, months covered, paid flag and time, total payment, validity status) with the
 * holder's personal details. Every value is kept as the string it was given.
 */
package com.pelsavik.app.Class;

public class TakafulHistoryClass {

    private String id;
    private String name;
    private String valid_until;
    private String protection_month;
    private String is_paid;
    private String status_valid;

    /**
     * Personal details of the covered person, returned unchanged by their getters.
     */
    private String gender;
    private String birth_date;
    private String id_type;
    private String id_number;
    private String phone_number;
    private String email;
    private String total_payment;
    private String paid_at;
    private String policy_no;


    /**
     * Fifteen string parameters in a fixed order, policy fields first, then the person's details,
     * then payment and policy number; since all share one type, a misplaced argument still
     * compiles.
     */
    public TakafulHistoryClass(String id,String name,String valid_until,String protection_month,String is_paid,String status_valid,
                               String gender,String birth_date,String id_type,String id_number,String phone_number,String email,String total_payment,
                               String paid_at,String policy_no){

        this.id=id;
        this.name=name;
        this.valid_until=valid_until;
        this.protection_month=protection_month;
        this.is_paid=is_paid;
        this.status_valid=status_valid;
        this.gender=gender;
        this.birth_date=birth_date;
        this.id_type=id_type;
        this.id_number=id_number;
        this.phone_number=phone_number;
        this.email=email;
        this.total_payment=total_payment;
        this.paid_at=paid_at;
        this.policy_no=policy_no;

    }

    public String getPolicy_no() {
        return policy_no;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getEmail() {
        return email;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getGender() {
        return gender;
    }

    public String getId_number() {
        return id_number;
    }

    public String getId_type() {
        return id_type;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getTotal_payment() {
        return total_payment;
    }

    public String getStatus_valid() {
        return status_valid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProtection_month() {
        return protection_month;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public String getValid_until() {
        return valid_until;
    }
}
