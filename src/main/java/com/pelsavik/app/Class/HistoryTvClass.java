/*
 * Read-only record holding six strings for identifiers, amount, timestamp, paid flag and number,
 * plus the related video and user data as raw JSON arrays.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class HistoryTvClass {

    private String id,video_id,amount,created_at,is_paid,donation_no;
    /**
     * These fields are package-private and non-final, so classes in this package can reassign the
     * arrays directly. The getters return whatever reference is current.
     */
    JSONArray video,user;


    /**
     * video_id is stored independently of the video array, and nothing checks that the two
     * describe the same item.
     */
    public HistoryTvClass(String id, String video_id, String amount, String created_at,
                          String is_paid, String donation_no, JSONArray video, JSONArray user) {
        this.id = id;
        this.video_id = video_id;
        this.amount = amount;
        this.created_at = created_at;
        this.is_paid = is_paid;
        this.donation_no = donation_no;
        this.video = video;
        this.user = user;

    }

    public String getDonation_no() {
        return donation_no;
    }

    public JSONArray getUser() {
        return user;
    }

    public JSONArray getVideo() {
        return video;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getIs_paid() {
        return is_paid;
    }
}
