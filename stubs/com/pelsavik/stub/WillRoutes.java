package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's will part (see Backend). */
class WillRoutes {

    static void register() {
    }
}
