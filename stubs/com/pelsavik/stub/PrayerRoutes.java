package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's prayer part (see Backend). */
class PrayerRoutes {

    static void register() {
    }
}
