package com.pelsavik.app.duas;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Driver;

/** What the duas tests share: an English reader, and FragmentActivityKhas opened on one screen as a link opens it. */
final class Duas {

    private Duas() {
    }

    static Intent screen(Driver d, String status) {
        AppRobolectric.english(d.app());
        return new Intent(d.app(), FragmentActivityKhas.class).putExtra("status", status);
    }
}
