package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's quran part (see Backend). */
class QuranRoutes {

    static void register() {
    }
}
