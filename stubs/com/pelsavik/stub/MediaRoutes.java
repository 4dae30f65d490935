package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's media part (see Backend). */
class MediaRoutes {

    static void register() {
    }
}
