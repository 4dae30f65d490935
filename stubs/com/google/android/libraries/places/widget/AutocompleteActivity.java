/* Stand-in for the Google Places SDK's full-screen autocomplete screen (not served): a search field
   (id places_search) and a list (id places_list) of the places whose name matches what was typed, from
   PlacesClient; a tap returns the Place as RESULT_OK (read with Autocomplete.getPlaceFromIntent), back
   returns RESULT_CANCELED. Layout res/layout/places_autocomplete.xml. */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {

    private final List<Place> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String lastQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "places.mode" extra set by IntentBuilder is never read, so overlay and full-screen
        // modes look the same here.
        setContentView(res("layout", "places_autocomplete"));
        EditText search = findViewById(res("id", "places_search"));
        ListView list = findViewById(res("id", "places_list"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        final PlacesClient client = new PlacesClient(this);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String query = s.toString().trim();
                lastQuery = query;
                if (query.isEmpty()) {
                    show(query, new ArrayList<AutocompletePrediction>(), new ArrayList<Place>());
                    return;
                }
                // The request has no country or type filter. A new session token is made on every
                // change of the text, unlike the SDK screen, which keeps one session for a whole
                // search.
                FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                        .setQuery(query).setSessionToken(AutocompleteSessionToken.newInstance()).build();
                // Only success is handled. A failed lookup leaves the list as it was, and this
                // stub never finishes with the SDK's RESULT_ERROR.
                client.findAutocompletePredictions(request).addOnSuccessListener(AutocompleteActivity.this,
                        new OnSuccessListener<FindAutocompletePredictionsResponse>() {
                            @Override
                            public void onSuccess(FindAutocompletePredictionsResponse response) {
                                show(query, response.getAutocompletePredictions(), response.getPlaces());
                            }
                        });
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, Autocomplete.toIntent(places.get(position)));
                finish();
            }
        });
        setResult(RESULT_CANCELED);
    }

    private void show(String query, List<AutocompletePrediction> predictions, List<Place> found) {
        // answers to an older query than the text now typed are dropped
        if (!query.equals(lastQuery)) return;
        places.clear();
        places.addAll(found);
        adapter.clear();
        for (AutocompletePrediction p : predictions) adapter.add(p.getFullText(null).toString());
        adapter.notifyDataSetChanged();
    }

    private int res(String type, String name) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
