/*
 * Lists surahs for listening, showing each one's number and name, plus a line with an English name
 * and verse count fetched from the server. Each bind clears that line, tags it with the surah
 * number and sends a GET for the whole surah list. The response fills the line only if the view's
 * tag still matches, so a recycled row does not show another surah's data. The continue button
 * hands off to ShareClass.intentNext, and removeItem edits the caller's list in place.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Class.SurahListenClass;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurahListenAdapter extends RecyclerView.Adapter<SurahListenAdapter.MyViewHolder> {

    private List<SurahListenClass> menuList;
    /**
     * The activity this adapter was built with; each instance sends its requests with its own.
     */
    public Activity activity;
    /**
     * Static, so one value is shared by every instance of this adapter; it starts at -1.
     */
    public static int previous_position = -1;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quran_recitation_data, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final SurahListenClass slc = menuList.get(position);

        holder.textView_count.setText(slc.getNumber());
        holder.textView_surah_name.setText(slc.getSurah_name());
        holder.textView_verse.setVisibility(View.GONE);
        holder.imageView_bulat.setVisibility(View.GONE);

        // Sends one network request per bind, so scrolling back over a row fetches the full surah
        // list again.
        getAllSurah(holder.textView_meaning, slc.getSurah_number(), slc.getSurah_number());

        holder.button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareClass.intentNext("intent://playlist",
                        "",
                        "true",
                        activity, "");
            }
        });
    }

    private void getAllSurah(final TextView textView_meaning, String surah_number, String verse_number) {

        JSONObject object = new JSONObject();
        // The tag records which surah this view was last asked to show; clearing the text first
        // keeps a recycled view from showing the previous row's result while the request is
        // pending.
        textView_meaning.setTag(surah_number);
        textView_meaning.setText("");

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115",
                object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONArray arr = new JSONArray(response.getString("hydra:member"));

                    for (int i = 0; i < arr.length(); i++) {

                        JSONObject obj = arr.getJSONObject(i);

                        // For example, a view is bound to surah "2", then recycled and rebound to
                        // "5" before the first reply arrives; the tag is now "5", so the reply for
                        // "2" writes nothing and only the reply for "5" sets the text.
                        if (obj.getString("id").equals(surah_number) && surah_number.equals(textView_meaning.getTag())) {

                            // Writes the English name followed by the verse count in brackets, and
                            // the loop stops at the first matching id.
                            textView_meaning.setText(obj.getString("englishName") + " (" + obj.getString("totalVerses") + ")");
                            break;

                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON leaves the meaning text empty.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, so the line stays empty for that row.
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // With a negative retry count, Volley makes no retry after the first failure.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
        ShareClass.getRequestQueue(activity).add(jsonArrayRequest);

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_count, textView_surah_name, textView_meaning, textView_verse;
        Button button_continue;
        ImageView imageView_bulat;

        public MyViewHolder(View view) {
            super(view);

            textView_count = (TextView) view.findViewById(R.id.textView_count);
            textView_surah_name = (TextView) view.findViewById(R.id.textView_surah_name);
            textView_verse = (TextView) view.findViewById(R.id.textView_verse);
            textView_meaning = (TextView) view.findViewById(R.id.textView_meaning);
            imageView_bulat = (ImageView) view.findViewById(R.id.imageView_bulat);
            button_continue = (Button) view.findViewById(R.id.button_continue);

        }


    }

    public SurahListenAdapter(List<SurahListenClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    public void removeItem(int position) {
        // Removes from the same list the caller passed in, so the caller sees the change; the
        // position must be inside the list, or remove throws.
        menuList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SurahListenClass> getData() {
        return menuList;
    }
}
