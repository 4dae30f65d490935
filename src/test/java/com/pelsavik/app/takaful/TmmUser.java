package com.pelsavik.app.takaful;

import android.content.Context;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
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
        Backend.insert("users", Backend.obj("id", ID, "token", TOKEN, "name", NAME, "email", EMAIL, "profileImage", null,
                "profile", Backend.obj("phoneMobile", "0123456789", "gender", "female", "leaderboardScoreTotal", "15300")));
        new PreferenceManagerLogin(app).createLoginSession(NAME, EMAIL, TOKEN);
        new PreferenceLanguage(app).createLoginSession("en");
        MainActivityV2.isLogin = true;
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
