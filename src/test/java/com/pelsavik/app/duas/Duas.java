package com.pelsavik.app.duas;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Driver;
import com.squareup.picasso.Picasso;

/** What the duas tests share: an English reader, and FragmentActivityKhas opened on one screen as a link opens it. */
final class Duas {

    private Duas() {
    }

    static void user(Context c) {
        new PreferenceLanguage(c).createLoginSession("en");
        new PreferenceManagerTranslation(c).createLoginSession("0", "English Language", "en");
        try {
            // category icons load through Picasso, whose context the test host does not hand it
            Picasso.setSingletonInstance(new Picasso.Builder(c).build());
        } catch (IllegalStateException e) {
            // already given by an earlier test
        }
    }

    static Intent screen(Driver d, String status) {
        user(d.app());
        return new Intent(d.app(), FragmentActivityKhas.class).putExtra("status", status);
    }
}
