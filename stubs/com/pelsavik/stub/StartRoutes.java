package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's start part (see Backend). */
class StartRoutes {

    static void register() {
    }
}
