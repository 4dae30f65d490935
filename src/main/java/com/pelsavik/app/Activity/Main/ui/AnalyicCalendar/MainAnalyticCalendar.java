/*
 * Shows one day's Quran reading history from the analytics server in a list under a calendar.
 * onCreate wires the list to the adapter and loads today. Each later day picked in the calendar
 * calls getRead with a yyyy-MM-dd string. getRead identifies the reader by user id or device id,
 * and it cancels any request still tagged with this activity before queuing the new one, so only
 * the latest day's answer fills the shared list. onDestroy cancels by the same tag.
 */
package com.pelsavik.app.Activity.Main.ui.AnalyicCalendar;

import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Adapter.QuranRecitationAdapter;
import com.pelsavik.app.Class.QuranRecitationClass;
import com.pelsavik.app.Common.PreferenceDeviceId;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * My analytic calendar: pick a day to see the Quran passages read that day (from the reading
 * events the app posted). Each row's continue button (QuranRecitationAdapter) goes back to the
 * dashboard through imageView_back, which then opens that surah at that verse.
 */
public class MainAnalyticCalendar extends AppCompatActivity {

    /**
     * Public and static, so classes outside this activity can reach the back button; it is
     * replaced on every onCreate and points at the most recently created screen.
     */
    public static ImageView imageView_back;
    CalendarView calendarView;
    RecyclerView rv_recitation;
    TextView textView_date, textView_empty;
    /**
     * One list instance is shared with the adapter and is refilled in place, so the adapter always
     * sees the current day's rows.
     */
    List<QuranRecitationClass> list = new ArrayList<>();
    QuranRecitationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_analytic_calendar);
        imageView_back = findViewById(R.id.imageView_back);
        calendarView = findViewById(R.id.calendarView);
        rv_recitation = findViewById(R.id.rv_recitation);
        textView_date = findViewById(R.id.textView_date);
        textView_empty = findViewById(R.id.textView_empty);
        adapter = new QuranRecitationAdapter(list, this);
        rv_recitation.setLayoutManager(new LinearLayoutManager(this));
        rv_recitation.setAdapter(adapter);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
        // Caps the calendar at the current moment, so no future day can be picked and queried.
        calendarView.setMaxDate(System.currentTimeMillis());
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView gives a zero-based month, hence month + 1; for example month 0, day
                // 5 becomes "-01-05", with the year zero-padded to four digits.
                getRead(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        });
        // The first load uses today in the same yyyy-MM-dd form, and Locale.US keeps the digits
        // ASCII whatever the device language.
        getRead(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()));
    }

    private void getRead(String date) {
        textView_date.setText(date);
        String who;
        // The user id is used only when login is flagged and the id is non-empty; otherwise the
        // stored device id identifies the reader.
        if (MainActivityV2.isLogin && !DashboardV2.user_id.equals("")) {
            who = "user_id=" + DashboardV2.user_id;
        } else {
            who = "device_id=" + new PreferenceDeviceId(this).getUserDetails().get("KEY_DEVICE_ID");
        }
        StringRequest request = new StringRequest(Request.Method.GET,
                Url.url_pelsavik + "analytics.reader-app.example/api/stats/quran_read_history?" + who + "&date=" + date,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The list is cleared before parsing, so rows parsed before a
                        // JSONException stay shown and older days never mix in.
                        list.clear();
                        try {
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject o = data.getJSONObject(i);
                                // The first field is the one-based row number (i + 1), not a
                                // server value; every server field is read as a string.
                                list.add(new QuranRecitationClass(String.valueOf(i + 1), o.getString("surah_name"), o.getString("surah_number"),
                                        o.getString("verse_start"), o.getString("verse_end"), o.getString("read_at"), o.getString("page_count")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        adapter.notifyDataSetChanged();
                        // The empty label shows whenever no rows were parsed, including a response
                        // with an empty "data" array.
                        textView_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the previous day's rows are removed, so stale results
                // never stay under the new date.
                list.clear();
                adapter.notifyDataSetChanged();
                textView_empty.setVisibility(View.VISIBLE);
            }
        });
        // The answer of an earlier day still on its way is dropped.
        RequestQueue requestQueue = ShareClass.getRequestQueue(this);
        // Only requests tagged with this activity are cancelled; the new request is tagged after
        // the cancel, so it is not dropped itself.
        requestQueue.cancelAll(this);
        request.setTag(this);
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Cancelling by the same tag stops pending callbacks from updating the views of a
        // destroyed activity.
        ShareClass.getRequestQueue(this).cancelAll(this);
        super.onDestroy();
    }
}
