package com.pelsavik.stub;

/* Backend stand-in: the endpoints of the app's takaful part (see Backend). */
class TakafulRoutes {

    static void register() {
    }
}
