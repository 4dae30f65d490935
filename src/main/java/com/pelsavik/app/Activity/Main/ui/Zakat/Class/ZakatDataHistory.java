/*
 * Carries one zakat order and does no work of its own: every field is private and has a getter and
 * a setter. The amount, the zakat type and the zakat body are nested objects and not flat fields.
 * The outer class and all three nested classes implement Serializable, because serializing the
 * order also walks into these nested fields, and any field type that is not serializable would
 * make that fail at runtime.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.Class;

import java.io.Serializable;

/**
 * One zakat order of the history (zakat/history), passed to ZakatReceipt inside a Bundle.
 */
public class ZakatDataHistory implements Serializable {
    private int id;
    private String fullname;
    private String email;
    private String phone_no;
    private String address;
    private String postcode;
    private String state;
    private String haul_year;
    /**
     * An int flag and not a boolean. This class does not define which values mean paid.
     */
    private int is_paid;
    /**
     * A whole-number int, while Amount.value is a double, so the two totals can differ in
     * precision.
     */
    private int total_payment;
    private String currency_code;
    private String zakat_state;
    private int zakat_type_id;
    /**
     * Timestamps stay raw strings. formattedCreatedDate is a separate field that only its setter
     * fills, and nothing in this class derives it from created_at.
     */
    private String created_at;
    private String updated_at;
    private String paid_at;
    private String invoice_no;
    private String formattedCreatedDate;
    /**
     * All three nested objects start as null and stay null until they are set, so callers check
     * them before reading their fields.
     */
    private Amount amount;
    private Type type;
    private Zakat zakat;

    /**
     * A static nested class, so it holds no hidden reference to an outer order and serializes on
     * its own.
     */
    public static class Amount implements Serializable {
        private String currency;
        /**
         * A double, unlike total_payment, so fractional amounts survive here.
         */
        private double value;
        private String formatted;

        public String getCurrency() { return currency; }
        public void setCurrency(String currency) { this.currency = currency; }
        public double getValue() { return value; }
        public void setValue(double value) { this.value = value; }
        public String getFormatted() { return formatted; }
        public void setFormatted(String formatted) { this.formatted = formatted; }
    }

    /**
     * Has the same simple name as Class.Type in the sibling package. Inside this file, a plain
     * Type means this nested class.
     */
    public static class Type implements Serializable {
        private int id;
        private String title;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }

    /**
     * The zakat body the order belongs to, with its id, name and round-logo value.
     */
    public static class Zakat implements Serializable {
        private int id;
        private String name;
        private String logo_round;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getLogo_round() { return logo_round; }
        public void setLogo_round(String logo_round) { this.logo_round = logo_round; }
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFullname() { return fullname; }
    public void setFullname(String fullname) { this.fullname = fullname; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone_no() { return phone_no; }
    public void setPhone_no(String phone_no) { this.phone_no = phone_no; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPostcode() { return postcode; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getHaul_year() { return haul_year; }
    public void setHaul_year(String haul_year) { this.haul_year = haul_year; }
    public int getIs_paid() { return is_paid; }
    public void setIs_paid(int is_paid) { this.is_paid = is_paid; }
    public int getTotal_payment() { return total_payment; }
    public void setTotal_payment(int total_payment) { this.total_payment = total_payment; }
    public String getCurrency_code() { return currency_code; }
    public void setCurrency_code(String currency_code) { this.currency_code = currency_code; }
    public String getZakat_state() { return zakat_state; }
    public void setZakat_state(String zakat_state) { this.zakat_state = zakat_state; }
    public int getZakat_type_id() { return zakat_type_id; }
    public void setZakat_type_id(int zakat_type_id) { this.zakat_type_id = zakat_type_id; }
    public String getCreated_at() { return created_at; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
    public String getUpdated_at() { return updated_at; }
    public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }
    public String getPaid_at() { return paid_at; }
    public void setPaid_at(String paid_at) { this.paid_at = paid_at; }
    public String getInvoice_no() { return invoice_no; }
    public void setInvoice_no(String invoice_no) { this.invoice_no = invoice_no; }
    public String getFormattedCreatedDate() { return formattedCreatedDate; }
    public void setFormattedCreatedDate(String formattedCreatedDate) { this.formattedCreatedDate = formattedCreatedDate; }
    public Amount getAmount() { return amount; }
    public void setAmount(Amount amount) { this.amount = amount; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public Zakat getZakat() { return zakat; }
    public void setZakat(Zakat zakat) { this.zakat = zakat; }
}
