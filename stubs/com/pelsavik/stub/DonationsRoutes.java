package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's donations part (see Backend). */
class DonationsRoutes {

    static void register() {
    }
}
