/* Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places SDK, not
   served): one suggestion of the place list, "name" as primary text and "region, country" as secondary. */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String placeId, primary, secondary;

    public AutocompletePrediction(String placeId, String primary, String secondary) {
        this.placeId = placeId;
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(primary);
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return new SpannableString(secondary);
    }

    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(secondary.isEmpty() ? primary : primary + ", " + secondary);
    }
}
