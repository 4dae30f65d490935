package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's duas part (see Backend). */
class DuasRoutes {

    static void register() {
    }
}
