/* Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse (Google Places
   SDK, not served): the suggestions of one query, each with the place it names. */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public final class FindAutocompletePredictionsResponse {

    private final List<AutocompletePrediction> predictions;
    private final List<Place> places;

    FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions, List<Place> places) {
        this.predictions = predictions;
        this.places = places;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }

    /** The place of each prediction, in the same order (used by the autocomplete screen). */
    public List<Place> getPlaces() {
        return places;
    }
}
