/* Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Google Places SDK,
   not served): an opaque token of one search session. */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {

    private final String value = UUID.randomUUID().toString();

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return value;
    }
}
