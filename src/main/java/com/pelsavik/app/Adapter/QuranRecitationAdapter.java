/*
 * Lists recitation records, each showing a count, the surah name with a verse or verse range, and
 * a surah:verse reference. Each bind sends a GET for the surah list and puts the matching surah's
 * English name in the meaning view. The Continue button stores the surah and start verse as
 * integers in static fields, clicks the analytic calendar's back view, and sets the dashboard's
 * static from_analytic flag to "yes". The activity is kept in a static field and is used to get
 * the request queue.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.AnalyicCalendar.MainAnalyticCalendar;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Class.QuranRecitationClass;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuranRecitationAdapter extends RecyclerView.Adapter<QuranRecitationAdapter.MyViewHolder> {

    private List<QuranRecitationClass> menuList;
    /**
     * Static and set by the constructor, so the most recently built adapter's activity is the one
     * used for requests.
     */
    public static Activity activity;
    public static int previous_position=-1;
    public static int surah_analytic=-1, verse_analytic=-1;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_count,textView_surah_name,textView_verse,textView_meaning;
        Button button_continue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_count = itemView.findViewById(R.id.textView_count);
            textView_surah_name = itemView.findViewById(R.id.textView_surah_name);
            textView_verse = itemView.findViewById(R.id.textView_verse);
            textView_meaning = itemView.findViewById(R.id.textView_meaning);
            button_continue = itemView.findViewById(R.id.button_continue);
        }
    }

    public QuranRecitationAdapter(List<QuranRecitationClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quran_recitation_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final QuranRecitationClass menu = menuList.get(position);
        holder.textView_count.setText(menu.getNumber());

        // The verse fields are compared as strings: start "5" and end "5" show "Verse 5", while
        // start "5" and end "7" show "Verse 5-7".
        if(menu.getVerse_start().equals(menu.getVerse_end())){
            holder.textView_surah_name.setText(menu.getSurah_name() + ", Verse "+menu.getVerse_start());
        }else{
            holder.textView_surah_name.setText(menu.getSurah_name()+ ", Verse "+menu.getVerse_start()+"-"+menu.getVerse_end());
        }

        // Only the start verse appears, so a range of 5 to 7 in surah 2 shows "2:5".
        holder.textView_verse.setText(menu.getSurah_number() + ":" + menu.getVerse_start());

        /// All Surah
        getAllSurah(holder.textView_meaning,menu.getSurah_number(),menu.getSurah_number());

        holder.button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // parseInt throws NumberFormatException if either field is not a plain integer,
                // and then neither flag below is set.
                surah_analytic = Integer.parseInt(menu.getSurah_number());
                verse_analytic= Integer.parseInt(menu.getVerse_start());

                // performClick runs the back view's listener at once, so that listener sees the
                // new surah and verse values but not yet from_analytic.
                MainAnalyticCalendar.imageView_back.performClick();
                DashboardV2.from_analytic="yes";

            }
        });
    }

    private void getAllSurah(TextView textView_meaning, String surah_id, String surah_number) {

        JSONObject jsonParams = new JSONObject();
        // The tag records which surah this recycled view is waiting for, and the text is cleared
        // so a previous row's name does not show while the request runs.
        textView_meaning.setTag(surah_id);
        textView_meaning.setText("");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115", jsonParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // Entries come from "hydra:member". Each entry's "id" is compared as a
                            // string with the surah number, and only entries on the single
                            // requested page are searched.
                            JSONArray array = new JSONArray(response.getString("hydra:member"));

                            for(int i=0; i<array.length(); i++){
                                JSONObject jo = array.getJSONObject(i);

                                // The tag check drops a late response meant for an earlier bind of
                                // this recycled view.
                                if(jo.getString("id").equals(surah_id) && surah_id.equals(textView_meaning.getTag())){
                                    textView_meaning.setText(jo.getString("englishName"));
                                    break;
                                }

                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            // Errors are ignored, so the meaning text stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json");

                return headers;
            }
        };
        // The timeout is 0 and the retry count is -1. After the first failure the attempt counter
        // is already above the maximum, so Volley never retries.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);

        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(jsonObjReq);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Removes from the same list that was passed in and animates the removal; a position outside
     * the list throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live backing list, so changes made through it skip adapter notifications.
     */
    public List<QuranRecitationClass> getData(){
        return menuList;
    }
}
