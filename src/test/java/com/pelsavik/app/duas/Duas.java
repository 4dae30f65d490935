package com.pelsavik.app.duas;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Driver;

/** What the duas tests share: an English reader, and FragmentActivityKhas opened on one screen as a link opens it. */
final class Duas {

    private Duas() {
    }

    static void user(Context c) {
        new PreferenceLanguage(c).createLoginSession("en");
        new PreferenceManagerTranslation(c).createLoginSession("0", "English Language", "en");
    }

    static Intent screen(Driver d, String status) {
        user(d.app());
        return new Intent(d.app(), FragmentActivityKhas.class).putExtra("status", status);
    }
}
