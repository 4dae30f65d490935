/* Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest (Google Places
   SDK, not served): the typed text and the filters of one autocomplete query. */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

public final class FindAutocompletePredictionsRequest {

    private final String query, country;
    private final TypeFilter typeFilter;

    private FindAutocompletePredictionsRequest(Builder b) {
        // A null or unset query or country reads back here as an empty string, while the SDK's
        // getters give null for a value that was never set.
        query = b.query == null ? "" : b.query;
        country = b.country == null ? "" : b.country;
        typeFilter = b.typeFilter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public TypeFilter getTypeFilter() {
        return typeFilter;
    }

    public static final class Builder {
        private String query, country;
        private TypeFilter typeFilter;
        /**
         * The session token is stored but never read in this stub. The SDK exposes it with
         * getSessionToken() and uses it to group one search's requests.
         */
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
