package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's settings part (see Backend). */
class SettingsRoutes {

    static void register() {
    }
}
