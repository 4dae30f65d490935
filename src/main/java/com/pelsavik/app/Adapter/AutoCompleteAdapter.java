/*
 * Supplies city suggestions from the Places SDK to an autocomplete text field. Typing runs the
 * filter from getFilter, whose performFiltering calls getAutocomplete to build a request, wait on
 * the returned task and collect the predictions. publishResults then stores that list in
 * mResultList, which getCount, getItem and getView all read. Each row shows a prediction's primary
 * and secondary text, and a picked row is written back into the field as its full text.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AutoCompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * Latest non-empty prediction list from publishResults, null until the first one arrives, so
     * getCount reports 0 until then; an empty result does not clear it and only invalidates the
     * data set.
     */
    private List<AutocompletePrediction> mResultList;
    private final PlacesClient placesClient;

    public AutoCompleteAdapter(Context context, PlacesClient placesClient) {
        // The built-in two-line layout supplies the text1 and text2 views that getView fills.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        this.placesClient = placesClient;
    }

    @Override
    public int getCount() {
        return mResultList == null ? 0 : mResultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or recycles the row and sets text1 from the item's toString; the
        // calls below overwrite both lines.
        View row = super.getView(position, convertView, parent);
        AutocompletePrediction item = getItem(position);
        TextView textView1 = (TextView) row.findViewById(android.R.id.text1);
        TextView textView2 = (TextView) row.findViewById(android.R.id.text2);
        if (item != null) {
            // A null style argument returns the text without style spans.
            textView1.setText(item.getPrimaryText(null));
            textView2.setText(item.getSecondaryText(null));
        }
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the filter's worker thread, so the blocking wait in getAutocomplete stays
            // off the UI thread. A null constraint yields an empty list, and a failed lookup
            // yields null, which is reported as count 0.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<AutocompletePrediction> goodList = new ArrayList<>();
                if (constraint != null) {
                    goodList = getAutocomplete(constraint);
                }
                filterResults.values = goodList;
                if (goodList != null) {
                    filterResults.count = goodList.size();
                } else {
                    filterResults.count = 0;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    if (results != null && results.count > 0) {
                        // The cast holds because performFiltering only stores a prediction list
                        // here, and a count above 0 rules out null.
                        mResultList = (List<AutocompletePrediction>) results.values;
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Text placed in the field when a row is picked: the prediction's full text, with any
            // other object falling back to the default conversion.
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    return ((AutocompletePrediction) (resultValue)).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

        };
    }

    /**
     * Builds a cities-only query with a new session token on every call and waits up to 60 seconds
     * for the answer. Returns the predictions in response order, or null when the task failed,
     * timed out, was interrupted or gave no response.
     */
    private List<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        String country;

        RectangularBounds.newInstance(
                new LatLng(-33.880490, 151.184363),
                new LatLng(-33.858754, 151.229596));
        country = "";

        FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setQuery(constraint.toString())
                .setCountry(country)
                .setSessionToken(AutocompleteSessionToken.newInstance())
                .setTypeFilter(TypeFilter.CITIES);

        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(requestBuilder.build());

        try {
            // Tasks.await blocks and throws IllegalStateException on the main thread, so this must
            // only run from performFiltering. On timeout or interruption the exception is only
            // printed; the unfinished task then reports isSuccessful false, which leads to the
            // null return.
            Tasks.await(task, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        if (task.isSuccessful()) {
            FindAutocompletePredictionsResponse prediction = task.getResult();
            if (prediction != null) {
                List<AutocompletePrediction> filterData;

                filterData = prediction.getAutocompletePredictions();
                List<AutocompletePrediction> s = new ArrayList<AutocompletePrediction>();

                // Copies each prediction into a new list, printing its full, primary and secondary
                // text to standard output on the way.
                for (AutocompletePrediction data : filterData) {
                    String fullText = data.getFullText(null).toString();
                    String state = data.getPrimaryText(null).toString();
                    String country1 = data.getSecondaryText(null).toString();
                    System.out.println("Full Address: " + fullText);
                    System.out.println("State: " + state);
                    System.out.println("Country: " + country1);
                    s.add(data);
                }
                return s;
            }
        }
        return null;
    }
}
