/*
 * Shows a user's zakat payment history as a list grouped by month, along with three paid totals:
 * all time, this month and last month. When the view is created it reads the selected country id,
 * attaches an adapter over groupedDataMap to the RecyclerView, and posts the history request. The
 * response handler parses the records and adds paid amounts to the labels. It then regroups the
 * records by local month name and year, refills the shared map and refreshes the adapter. Tapping
 * an item maps its flat position back through the same map to open a receipt fragment.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatDataHistory;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZakatHistioryV2 extends Fragment {

    public static FragmentManager fm;
    ZakatDataHistory clickedItem = null;
    private RecyclerView rvZakatHistory;
    private GroupedDataAdapter adapter;
    /**
     * Maps a month label to the records created in that month. One map object lives for the
     * fragment's view; allHistory refills it in place and the click handler reads it.
     */
    private Map<String, List<ZakatDataHistory>> groupedDataMap;

    TextView tv_totalSpent;
    TextView tv_totalSpentThisMonth;
    TextView tv_totalSpentThisLastMonth;

    /**
     * Prefix put before every total. It is set from the country id while parsing and stays empty
     * for ids other than 7 and 8.
     */
    String currentSymbol = "";

    /**
     * Copied from ZakatActivityV2.selectedCountryId once per view creation, so a later change to
     * that static is only seen when the view is created again.
     */
    int getCountryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zakat_histiory_v2, container, false);

        // Setup RecyclerView
        rvZakatHistory = view.findViewById(R.id.recyclerViewHistory);

        // These labels hold the all-time, current-month and last-month paid totals. Each is
        // written only when a matching paid amount is added, so with none it keeps the layout's
        // own text.
        tv_totalSpent = view.findViewById(R.id.tv_totalSpent);
        tv_totalSpentThisMonth = view.findViewById(R.id.tv_totalSpentThisMonth);
        tv_totalSpentThisLastMonth = view.findViewById(R.id.tv_totalSpentThisLastMonth);

        //Country
        getCountryId = ZakatActivityV2.selectedCountryId;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvZakatHistory.setLayoutManager(layoutManager);
        groupedDataMap = new HashMap<>();

        // The adapter receives the same map object that allHistory later refills, so no new
        // adapter is needed after loading.
        adapter = new GroupedDataAdapter(getActivity(), groupedDataMap);

        adapter.setOnInnerItemClickListener(new GroupedDataAdapter.OnInnerItemClickListener() {
            @Override
            public void onInnerItemClick(int itemPosition) {
                ZakatDataHistory clickedItem = null;
                String monthKey = null; // Store the month key (formatted created date)

                // Calculate the item position within its inner list
                int cumulativeSize = 0;
                // Turns the adapter's flat position into a record by counting positions across the
                // map's lists in entry-set iteration order. With lists of sizes 3 and 2, position
                // 4 skips the first list (cumulative 3) and picks index 1 of the second. A
                // position past the total leaves clickedItem null, and the click does nothing.
                for (Map.Entry<String, List<ZakatDataHistory>> entry : groupedDataMap.entrySet()) {
                    List<ZakatDataHistory> dataList = entry.getValue();
                    if (itemPosition < cumulativeSize + dataList.size()) {
                        clickedItem = dataList.get(itemPosition - cumulativeSize);
                        monthKey = entry.getKey(); // Get the current month key
                        break;
                    }
                    cumulativeSize += dataList.size();
                }

                if (clickedItem != null) {
                    Log.d("MainActivity", "onInnerItemClick - Clicked Item: " + itemPosition);
                    Log.d("MainActivity", "onInnerItemClick - Month Key: " + monthKey);

                    // Get the parent fragment's FragmentManager
                    FragmentManager parentFragmentManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();

                    // Set custom animations for the transaction
                    fragmentTransaction.setCustomAnimations(
                            R.anim.slide_in_right,  // Enter animation for the new fragment
                            R.anim.slide_out_left,  // Exit animation for the current fragment
                            R.anim.slide_in_right,   // Enter animation for the previous fragment on back navigation
                            R.anim.slide_out_left   // Exit animation for the previous fragment on back navigation
                    );

                    // Replace with ZakatReceipt fragment
                    ZakatReceipt zakatReceipt = ZakatReceipt.newInstance(clickedItem, monthKey);
                    // Replaces whatever sits in fragment_container in the parent's manager.
                    // Because the transaction then goes on the back stack, going back restores
                    // this list instead of emptying the container.
                    fragmentTransaction.replace(R.id.fragment_container, zakatReceipt);

                    // Add the transaction to the back stack
                    fragmentTransaction.addToBackStack(null);

                    // Commit the transaction
                    fragmentTransaction.commit();
                }
            }

        });

        // The adapter is attached before the request is sent, so the list first shows the empty
        // map and fills in when the response arrives.
        rvZakatHistory.setAdapter(adapter);

        // Fetch the data
        allHistory();

        return view;
    }

    /**
     * Posts the user, device and country ids as a JSON body to the history endpoint and handles
     * the reply in Volley's main-thread callbacks. The body is built before the request, so a
     * JSONException while putting a value is logged and no request is queued.
     */
    private void allHistory() {
        try {
            JSONObject jsonBody = new JSONObject();
            // uid comes from the static DashboardV2.user_id and did from
            // ZakatActivityV2.device_id, both read at call time.
            jsonBody.put("uid", DashboardV2.user_id);
            jsonBody.put("lang", "en");
            jsonBody.put("did", ZakatActivityV2.device_id);
            // The body sends the selected country held in getCountryId.
            jsonBody.put("country_id", getCountryId);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "zakat/history",
                    response -> {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optJSONArray returns null when data is missing or not an array; then
                            // nothing is parsed, and the list and labels stay as they were.
                            JSONArray dataArray = jsonObject.optJSONArray("data");

                            if (dataArray != null) {
                                // Expects created_at with fractional seconds, of which the first
                                // three are kept as milliseconds, and an ISO zone such as "Z".
                                // Other shapes throw ParseException, which stops the whole loop
                                // and leaves the list as it was.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault());
                                // Month keys and the current-month test both use this format, so
                                // the group label and the comparison agree. Month names come from
                                // the default locale.
                                SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
                                // The calendar uses the device's default time zone. It first
                                // yields the current month's label and is then moved back to bound
                                // last month.
                                Calendar calendar = Calendar.getInstance();

                                // Get current month and year
                                String currentMonthYear = monthYearFormat.format(calendar.getTime());

                                // Get the start and end dates for the last month
                                calendar.add(Calendar.MONTH, -1);
                                calendar.set(Calendar.DAY_OF_MONTH, 1);
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                calendar.set(Calendar.MINUTE, 0);
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                Date startOfLastMonth = calendar.getTime();
                                // Start is the first moment of last month and end its last
                                // millisecond. Calendar clamps the month step, so running this on
                                // 31 March still lands in February.
                                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                                calendar.set(Calendar.HOUR_OF_DAY, 23);
                                calendar.set(Calendar.MINUTE, 59);
                                calendar.set(Calendar.SECOND, 59);
                                calendar.set(Calendar.MILLISECOND, 999);
                                Date endOfLastMonth = calendar.getTime();

                                // Store grouped data
                                Map<String, List<ZakatDataHistory>> groupedData = new HashMap<>();

                                // totalAmount sums paid records of the current month, the second
                                // sum covers last month, and totalAmountZakatSpent covers all paid
                                // records.
                                double totalAmount = 0;
                                double totalAmountZakatSpentThisLastMonth = 0;
                                double totalAmountZakatSpent = 0;

                                // A missing required key makes getString or getInt throw, which
                                // ends the loop. Labels already written keep their partial totals,
                                // and the map is not replaced.
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataObject = dataArray.getJSONObject(i);
                                    ZakatDataHistory item = new ZakatDataHistory();
                                    item.setId(dataObject.getInt("id"));
                                    item.setFullname(dataObject.getString("fullname"));
                                    item.setEmail(dataObject.getString("email"));
                                    item.setPhone_no(dataObject.getString("phone_no"));
                                    item.setAddress(dataObject.getString("address"));
                                    item.setPostcode(dataObject.getString("postcode"));
                                    item.setState(dataObject.getString("state"));
                                    item.setHaul_year(dataObject.getString("haul_year"));
                                    item.setIs_paid(dataObject.getInt("is_paid"));
                                    // total_payment is read as an int, while the totals below add
                                    // amount.value as a double.
                                    item.setTotal_payment(dataObject.getInt("total_payment"));
                                    item.setCurrency_code(dataObject.getString("currency_code"));
                                    item.setZakat_state(dataObject.getString("zakat_state"));
                                    item.setZakat_type_id(dataObject.getInt("zakat_type_id"));
                                    item.setCreated_at(dataObject.getString("created_at"));
                                    item.setUpdated_at(dataObject.getString("updated_at"));
                                    item.setPaid_at(dataObject.getString("paid_at"));
                                    item.setAddress(dataObject.getString("full_address"));
                                    item.setInvoice_no(dataObject.getString("invoice_no"));

                                    // The symbol depends only on the country id, so every record
                                    // gets the same prefix.
                                    if (getCountryId == 7) {
                                        currentSymbol = "RM ";
                                    }

                                    if (getCountryId == 8) {
                                        currentSymbol = "IDR ";
                                    }

                                    // A record counts toward the all-time total only when it
                                    // carries both is_paid and an amount object, and is_paid is 1.
                                    if (dataObject.has("is_paid")) {
                                        int isPaid = dataObject.getInt("is_paid");
                                        item.setIs_paid(isPaid); // Set the 'is_paid' field in the model

                                        if (dataObject.has("amount")) {
                                            JSONObject amountObject = dataObject.getJSONObject("amount");
                                            ZakatDataHistory.Amount amount = new ZakatDataHistory.Amount();
                                            amount.setCurrency(amountObject.getString("currency"));
                                            double value = amountObject.getDouble("value");
                                            amount.setValue(value);

                                            amount.setFormatted(amountObject.getString("formatted"));
                                            item.setAmount(amount);

                                            if (isPaid == 1) {
                                                totalAmountZakatSpent += value;
                                                // The label is rewritten each time a paid amount is
                                                // added, so it ends with the full sum. %,.2f groups
                                                // thousands and keeps two decimals, giving 1,234.50
                                                // for 1234.5 in an English locale.
                                                tv_totalSpent.setText(currentSymbol + String.format("%,.2f", totalAmountZakatSpent));
                                            }
                                        }
                                    }

                                    if (dataObject.has("type")) {
                                        JSONObject typeObject = dataObject.getJSONObject("type");
                                        ZakatDataHistory.Type type = new ZakatDataHistory.Type();
                                        type.setId(typeObject.getInt("id"));
                                        type.setTitle(typeObject.getString("title"));
                                        item.setType(type);
                                    }

                                    if (dataObject.has("zakat")) {
                                        JSONObject zakatObject = dataObject.getJSONObject("zakat");
                                        ZakatDataHistory.Zakat zakat = new ZakatDataHistory.Zakat();
                                        zakat.setId(zakatObject.getInt("id"));
                                        zakat.setName(zakatObject.getString("name"));
                                        zakat.setLogo_round(zakatObject.getString("logo_round"));
                                        item.setZakat(zakat);
                                    }

                                    String ISODate = dataObject.getString("created_at");
                                    // Cuts fractional seconds down to three digits so that SSS can
                                    // read them: .123456Z becomes .123Z. A value with three or
                                    // fewer digits has no match and passes unchanged.
                                    Date date = sdf.parse(ISODate.replaceFirst("(\\.\\d{3})\\d+", "$1"));
                                    // Formatting converts the parsed instant to the device's time
                                    // zone, so a record near a month boundary groups under the
                                    // local month.
                                    String formattedCreatedDate = monthYearFormat.format(date);
                                    item.setFormattedCreatedDate(formattedCreatedDate);

                                    // For current month
                                    if (formattedCreatedDate.equals(currentMonthYear)) {
                                        if (dataObject.has("is_paid")) {
                                            int isPaid = dataObject.getInt("is_paid");
                                            if (isPaid == 1) {
                                                if (dataObject.has("amount")) {
                                                    JSONObject amountObject = dataObject.getJSONObject("amount");
                                                    double amount = amountObject.getDouble("value");
                                                    totalAmount += amount;
                                                    tv_totalSpentThisMonth.setText(currentSymbol + String.format("%,.2f", totalAmount));

                                                }
                                            }
                                        } else {
                                            // If `is_paid` does not exist, treat as if amount is 0
                                            tv_totalSpentThisMonth.setText(currentSymbol + "0.00");
                                        }
                                    }

                                    // For the last month
                                    if ((date.compareTo(startOfLastMonth) >= 0) && (date.compareTo(endOfLastMonth) <= 0)) {
                                        // Both bounds of the range are inclusive. optInt yields 0
                                        // when is_paid is absent, so such records are skipped
                                        // here.
                                        if (dataObject.has("amount") && dataObject.optInt("is_paid") == 1) {
                                            JSONObject amountObject = dataObject.getJSONObject("amount");
                                            double amount = amountObject.getDouble("value");
                                            totalAmountZakatSpentThisLastMonth += amount;
                                            tv_totalSpentThisLastMonth.setText(currentSymbol + String.format("%,.2f", totalAmountZakatSpentThisLastMonth));

                                        }
                                    }

                                    // Add item to the respective group
                                    if (groupedData.containsKey(formattedCreatedDate)) {
                                        // Records keep their response order within each month, but
                                        // the month groups follow HashMap order, not time order.
                                        groupedData.get(formattedCreatedDate).add(item);
                                    } else {
                                        List<ZakatDataHistory> newGroup = new ArrayList<>();
                                        newGroup.add(item);
                                        groupedData.put(formattedCreatedDate, newGroup);
                                    }
                                }

                                // Update the groupedDataMap and notify the adapter
                                groupedDataMap.clear();
                                // Refilling in place rather than assigning a new map keeps the
                                // object shared with the adapter and the click handler current.
                                // notifyDataSetChanged then redraws every row.
                                groupedDataMap.putAll(groupedData);
                                adapter.notifyDataSetChanged(); // This updates the RecyclerView
                            }
                        } catch (JSONException e) {
                            // Parse failures are only logged, and no message is shown to the user.
                            Log.e("MainActivity", "JSON parsing error: " + e.getMessage());
                        } catch (ParseException e) {
                            Log.e("MainActivity", "Date parsing error: " + e.getMessage());
                        }
                    },
                    error -> {
                        // On a network or HTTP error, the dashboard's shared loading dialog is
                        // dismissed and the error goes to the common parser with this fragment's
                        // activity.
                        DashboardV2.loadingDialog.dismiss();
                        response.parseVolleyError(error, getActivity());
                    }) {
                @Override
                public byte[] getBody() {
                    // Volley sends these bytes as the body, so the server receives the JSON object
                    // built above, encoded as UTF-8.
                    return jsonBody.toString().getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    // The bearer token is read from Url.token_wills whenever Volley asks for the
                    // headers.
                    headers.put("Authorization", "Bearer " + Url.token_wills);
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Matches the Content-Type header set in getHeaders.
                    return "application/json; charset=utf-8";
                }
            };

            // Requests go through the app-wide queue.
            ShareClass.getRequestQueue(getActivity()).add(stringRequest);

        } catch (
                JSONException e) {
            Log.e("MainActivity", "JSON Exception: " + e.getMessage());
        }
    }

}
