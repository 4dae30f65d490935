package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's membership part (see Backend). */
class MembershipRoutes {

    static void register() {
    }
}
