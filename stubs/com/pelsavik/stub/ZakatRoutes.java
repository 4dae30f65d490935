package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's zakat part (see Backend). */
class ZakatRoutes {

    static void register() {
    }
}
