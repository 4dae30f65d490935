/*
 * Binds a shop-grouped order card with the shipping cost and shop name above a nested list of the
 * order's items, using the same FlipperHistoryClass model as the full history card. Item rows are
 * parsed exactly as in FlipperHistoryAdapter, and a new FlipperHistoryListingAdapter is built on
 * each bind.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.FlipperHistoryClass;
import com.pelsavik.app.Class.FlipperHistoryListingClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlipperHistoryAdapterC extends RecyclerView.Adapter<FlipperHistoryAdapterC.MyViewHolder> {

    private List<FlipperHistoryClass> menuList;
    private List<FlipperHistoryListingClass> classes;
    Activity activity;
    private FlipperHistoryListingAdapter adapter;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_shop_name,textView_shipping_fee;
        RecyclerView rv;


        public MyViewHolder(View view) {
            super(view);

            textView_shop_name = view.findViewById(R.id.textView_shop_name);
            textView_shipping_fee = view.findViewById(R.id.textView_shipping_fee);
            rv= view.findViewById(R.id.rv);

        }
    }


    /**
     * Keeps the caller's list by reference; the activity is passed on to each nested item adapter.
     */
    public FlipperHistoryAdapterC(List<FlipperHistoryClass> moviesList,Activity activity) {
        this.menuList = moviesList;
        this.activity = activity;
    }

    @Override
    public FlipperHistoryAdapterC.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flipper_history_c, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FlipperHistoryAdapterC.MyViewHolder holder, final int position) {
        final FlipperHistoryClass fhc = menuList.get(position);

        // The shop name comes from the "name" key of a JSON object parsed from getEmail's value.
        // Shipping is parsed first, so if it fails, the logged exception also skips the shop name,
        // and both texts keep the recycled card's values.
        try {
            JSONObject obj1 = new JSONObject(fhc.getShippingTotal());
            // For example, a formatted value of "10.00" is shown as "Shipping cost : 10.00".
            holder.textView_shipping_fee.setText("Shipping cost : " + obj1.getString("formatted"));

            JSONObject obj2 = new JSONObject(fhc.getEmail());
            holder.textView_shop_name.setText(obj2.getString("name"));

        }catch (JSONException e){
            e.printStackTrace();
        }

        // A new list and adapter are made for every bind, so a recycled holder never shows another
        // order's items. Nested scrolling is off so the inner list scrolls with its parent.
        holder.rv.setNestedScrollingEnabled(false);
        classes = new ArrayList<>();
        adapter = new FlipperHistoryListingAdapter(classes,activity);
        holder.rv.setLayoutManager(new LinearLayoutManager(activity));
        holder.rv.setAdapter(adapter);

        // One row is made per order item. An item that fails to parse is logged and skipped, and
        // the remaining items are still added.
        for (int b = 0; b < fhc.getOrderItems().length(); b++){
            try {
                JSONObject  obj1 =  fhc.getOrderItems().getJSONObject(b);
                JSONObject  obj2 =  new JSONObject(obj1.getString("productVariant"));
                JSONObject  obj3 =  new JSONObject(obj1.getString("unitPrice"));
                JSONObject  obj4 =  new JSONObject(obj1.getString("total"));
                JSONArray  obj5 =  new JSONArray(obj2.getString("values"));

                String type = "";
                // Builds one "optionName - name" line per option value, joined by newlines; it
                // stays "" when the variant has no values.
                for (int c=0;c<obj5.length();c++){
                    JSONObject  obj6 =obj5.getJSONObject(c);
                    if (type.equals("")){
                        type= obj6.getString("optionName")+" - "+ obj6.getString("name");
                    }else{
                        type= type + "\n"+obj6.getString("optionName")+" - "+obj6.getString("name");
                    }
                }

                FlipperHistoryListingClass flipperhistoryclass = new FlipperHistoryListingClass(obj1.getString("quantity"),
                        obj3.getString("formatted"), obj4.getString("formatted"),
                        obj2.getJSONObject("product").getString("name"), type,
                        obj2.getJSONObject("product").getString("contentUrl"));

                classes.add(flipperhistoryclass);

            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        // Needed because the rows were added after the adapter was attached to the RecyclerView.
        adapter.notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
