package com.pelsavik.app.takaful;

import android.content.Context;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;

import java.util.List;

/** What the takaful, media and membership tests share: a signed-in user, and a bill the user paid. */
public final class TmmUser {

    public static final String ID = "41", TOKEN = "tok-aisyah", NAME = "Aisyah Rahman", EMAIL = "aisyah@example.com";

    private TmmUser() {
    }

    /** A user the backend knows by its token, signed in on the device, the app in English. */
    public static void signIn(Context app) {
        JSONObject u = AppRobolectric.user(app, NAME, EMAIL, TOKEN);
        Backend.put(u, "id", ID);
        Backend.put(u, "profile", Backend.obj("phoneMobile", "0123456789", "gender", "female", "leaderboardScoreTotal", "15300"));
    }

    /** The gateway reports the bill of this order as paid (a test's doing: the stand-in never pays). */
    public static void pay(String type, Object orderNumber) {
        List<JSONObject> bills = Backend.where("payment_bills", "orderNumber", String.valueOf(orderNumber));
        if (bills.isEmpty()) {
            Backend.insert("payment_bills", Backend.obj("orderNumber", String.valueOf(orderNumber), "type", type, "paid", true));
        }
        for (JSONObject b : bills) Backend.put(b, "paid", true);
    }
}
