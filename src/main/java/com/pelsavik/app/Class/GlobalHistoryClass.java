/*
 * Bundles one payment history record. It holds twenty-four string fields covering payer,
 * organisation, amounts, status, dates and a month title, plus a raw JSON array and a click flag.
 * Every value is stored exactly as it was passed to the single constructor. Only status_click has
 * a setter, so every other field is fixed for the object's lifetime, and no value is parsed,
 * formatted or checked here.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class GlobalHistoryClass {

    /**
     * totalPayment and totalPaymentFormatted are independent inputs. Nothing here derives one from
     * the other, so they match only if the caller supplies matching values.
     */
    private String id,userID,
            device_id,
            order_group_id,
            fullname,
            email,
            telno,
            orgCode,
            orgPayType,
            tabarruOption,
            onBehalfPayment,
            totalPayment,

    paymentStatus,
            paymentMethod,
            creationDate,
            SuccessPaidDate,
            sentToOrganization,
            showStatus,
            deletedRec,
            totalPaymentFormatted,
            org_image_path,
            org_name,
            campaign_name,
            month_title;

    /**
     * Boxed Boolean. Its false default is always overwritten by the constructor, and
     * setStatus_click can store null, which getStatus_click then returns.
     */
    Boolean status_click=false;

    JSONArray array;

    /**
     * Takes twenty-six arguments. status_click sits between campaign_name and month_title rather
     * than at the end, and month_title and array follow it, so call sites must keep this exact
     * order; swapping neighbouring strings still compiles.
     */
    public GlobalHistoryClass(String id, String userID, String device_id, String order_group_id,
                              String fullname, String email, String telno, String orgCode,
                              String orgPayType, String tabarruOption, String onBehalfPayment,
                              String totalPayment, String paymentStatus, String paymentMethod,
                              String creationDate, String successPaidDate, String sentToOrganization,
                              String showStatus, String deletedRec, String totalPaymentFormatted,
                              String org_image_path, String org_name, String campaign_name,
                              boolean status_click, String month_title, JSONArray array) {
        this.id = id;
        this.userID = userID;
        this.device_id = device_id;
        this.order_group_id = order_group_id;
        this.fullname = fullname;
        this.email = email;
        this.telno = telno;
        this.orgCode = orgCode;
        this.orgPayType = orgPayType;
        this.tabarruOption = tabarruOption;
        this.onBehalfPayment = onBehalfPayment;
        this.totalPayment = totalPayment;
        this.paymentStatus = paymentStatus;
        this.paymentMethod = paymentMethod;
        this.creationDate = creationDate;
        // Assigned without "this." because the field SuccessPaidDate differs in case from the
        // parameter successPaidDate, so the two names do not clash.
        SuccessPaidDate = successPaidDate;
        this.sentToOrganization = sentToOrganization;
        this.showStatus = showStatus;
        this.deletedRec = deletedRec;
        this.totalPaymentFormatted = totalPaymentFormatted;
        this.org_image_path = org_image_path;
        this.org_name = org_name;
        this.campaign_name = campaign_name;
        this.status_click = status_click;
        this.month_title = month_title;
        this.array = array;
    }

    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public Boolean getStatus_click() {
        return status_click;
    }

    /**
     * Returns the stored array reference, not a copy, so modifications made through it are visible
     * to every holder of this record.
     */
    public JSONArray getArray() {
        return array;
    }

    public String getMonth_title() {
        return month_title;
    }

    public String getId() {
        return id;
    }

    public String getOrgPayType() {
        return orgPayType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public String getEmail() {
        return email;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFullname() {
        return fullname;
    }

    public String getOnBehalfPayment() {
        return onBehalfPayment;
    }

    public String getOrder_group_id() {
        return order_group_id;
    }

    public String getDeletedRec() {
        return deletedRec;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getSentToOrganization() {
        return sentToOrganization;
    }

    public String getTabarruOption() {
        return tabarruOption;
    }

    public String getTelno() {
        return telno;
    }

    /**
     * Returns the capitalised field SuccessPaidDate, which holds the constructor's successPaidDate
     * argument.
     */
    public String getSuccessPaidDate() {
        return SuccessPaidDate;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public String getCampaign_name() {
        return campaign_name;
    }

    public String getOrg_image_path() {
        return org_image_path;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getTotalPaymentFormatted() {
        return totalPaymentFormatted;
    }
}
