package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's home part (see Backend). */
class HomeRoutes {

    static void register() {
    }
}
