package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's store part (see Backend). */
class StoreRoutes {

    static void register() {
    }
}
