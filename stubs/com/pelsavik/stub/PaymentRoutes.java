package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's payment part (see Backend). */
class PaymentRoutes {

    static void register() {
    }
}
