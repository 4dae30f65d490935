/* Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK, not served).
   Autocomplete asks the backend setting's place list, Url.url_pelsavik + "places/autocomplete?input=...",
   on a worker thread; the answer is {"predictions":[{place_id, name, region, country, lat, lng}]}. */
package com.google.android.libraries.places.api.net;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PlacesClient {

    public PlacesClient(Context context) {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(final FindAutocompletePredictionsRequest request) {
        final TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(query(request));
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }, "places-autocomplete").start();
        return source.getTask();
    }

    private static FindAutocompletePredictionsResponse query(FindAutocompletePredictionsRequest request) throws Exception {
        // Only the query and the country are sent, so the request's type filter and session token
        // have no effect in this stub. The SDK limits predictions to the type asked for.
        String address = Url.url_pelsavik + "places/autocomplete?input=" + URLEncoder.encode(request.getQuery(), "UTF-8")
                + "&country=" + URLEncoder.encode(request.getCountry(), "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (c.getResponseCode() != 200) throw new IllegalStateException("places: HTTP " + c.getResponseCode());
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            JSONArray arr = new JSONObject(out.toString("UTF-8")).getJSONArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            List<Place> places = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                String region = o.optString("region"), country = o.optString("country");
                String secondary = region.isEmpty() ? country : region + ", " + country;
                predictions.add(new AutocompletePrediction(o.getString("place_id"), o.getString("name"), secondary));
                places.add(new Place(o.getString("place_id"), o.getString("name"), o.getString("name") + ", " + secondary,
                        new LatLng(o.getDouble("lat"), o.getDouble("lng"))));
            }
            return new FindAutocompletePredictionsResponse(predictions, places);
        } finally {
            c.disconnect();
        }
    }
}
