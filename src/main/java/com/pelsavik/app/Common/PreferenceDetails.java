package com.pelsavik.app.Common;

import java.util.HashMap;

/**
 * The map every getUserDetails() of this package returns: stored values by key. Its callers take
 * it as HashMap<String, String> or HashMap<String, Object> and read values as text, so it is a
 * plain HashMap whose get() gives the String stored.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class PreferenceDetails extends HashMap {

    @Override
    public String get(Object key) {
        return (String) super.get(key);
    }
}
