/*
 * Binds one order-history card for each FlipperHistoryClass in the list. Each card shows the order
 * number, date, shipping and total amounts, either a pay button or a tracking line chosen from the
 * status and paid flag, and a nested list of the order's items. Money fields arrive as JSON
 * strings and are shown through their "formatted" value. Each bind builds a new
 * FlipperHistoryListingAdapter from the bound order's item array. The list is held by reference,
 * so the caller must notify this adapter after changing it.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class FlipperHistoryAdapter extends RecyclerView.Adapter<FlipperHistoryAdapter.MyViewHolder> {

    private List<FlipperHistoryClass> menuList;
    private List<FlipperHistoryListingClass> classes;
    Activity activity;
    private FlipperHistoryListingAdapter adapter;

    /**
     * The holder keeps the card's views. trackingColors records the tracking text's colors from
     * the inflated layout, so a recycled card can be reset after being tinted.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_date,textView_orderid,textView_tracking,textView_total_price,textView_delivery;
        Button button_payment;
        RecyclerView rv;
        ColorStateList trackingColors;


        public MyViewHolder(View view) {
            super(view);

            textView_date = view.findViewById(R.id.textView_date);
            textView_orderid = view.findViewById(R.id.textView_orderid);
            textView_total_price = view.findViewById(R.id.textView_total_price);
            textView_tracking = view.findViewById(R.id.textView_tracking);
            trackingColors = textView_tracking.getTextColors();
            textView_delivery = view.findViewById(R.id.textView_delivery);
            button_payment = view.findViewById(R.id.button_payment);
            rv= view.findViewById(R.id.rv);

        }
    }


    /**
     * Stores the caller's list by reference, and the activity used later to launch the tracking
     * view and to build each nested item list.
     */
    public FlipperHistoryAdapter(List<FlipperHistoryClass> moviesList,Activity activity) {
        this.menuList = moviesList;
        this.activity = activity;
    }

    @Override
    public FlipperHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flipper_history, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FlipperHistoryAdapter.MyViewHolder holder, final int position) {
        final FlipperHistoryClass fhc = menuList.get(position);
        holder.textView_orderid.setText(fhc.getNumber());
        holder.textView_date.setText(fhc.getCreatedAt());

        // Shipping and total are JSON objects held as strings. If parsing fails or a "formatted"
        // key is missing, the exception is logged and these views keep the text from the
        // previously bound order.
        try {
            JSONObject obj1 = new JSONObject(fhc.getShippingTotal());
            JSONObject obj2 = new JSONObject(fhc.getTotal());
            holder.textView_delivery.setText(obj1.getString("formatted"));
            holder.textView_total_price.setText(obj2.getString("formatted"));
        }catch (JSONException e){
            e.printStackTrace();
        }

        // A "cancelled" order hides both the pay button and the tracking line. An unpaid order
        // shows the button, and the tracking line goes INVISIBLE, which keeps its space. A paid
        // order hides the button and shows tracking. The flag is compared as a string, so any
        // value other than "false" counts as paid.
        if (fhc.getStatus().equals("cancelled")){
            holder.button_payment.setVisibility(View.GONE);
            holder.textView_tracking.setVisibility(View.GONE);
        }else{
            if (fhc.getIsPaid().equals("false")){
                holder.button_payment.setVisibility(View.VISIBLE);
                holder.textView_tracking.setVisibility(View.INVISIBLE);
            }else{
                holder.button_payment.setVisibility(View.GONE);
                holder.textView_tracking.setVisibility(View.VISIBLE);
            }
        }

        // Text, color and listener are reset before the shipments are scanned, because holders are
        // recycled and a previous order's tracking link must not carry over.
        holder.textView_tracking.setText("Tracking Not Available Yet");
        holder.textView_tracking.setTextColor(holder.trackingColors);
        holder.textView_tracking.setOnClickListener(null);
        // Every shipment writes to the same line, so with several shipments the last one decides
        // the text. A tracking value equal to the string "null" counts as no tracking.
        for (int a = 0; a< fhc.getOrderShipments().length(); a++){
            try {
                final JSONObject obj = fhc.getOrderShipments().getJSONObject(a);
                if (obj.getString("tracking").equals("null")){
                    holder.textView_tracking.setText("Tracking Not Available Yet");
                }else{
                    holder.textView_tracking.setText("Parcel Tracking Ready - Click Here");
                    holder.textView_tracking.setTextColor(Color.parseColor("#109F6D"));
                    // The listener captures this shipment's JSON object and reads its tracking
                    // number only when tapped, then opens it through an ACTION_VIEW intent started
                    // from the activity.
                    holder.textView_tracking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            try {
                                intent.setData(Uri.parse("https://www.tracking.my/track/"+obj.getString("tracking")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            activity.startActivity(intent);
                        }
                    });
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        // Nested scrolling is disabled so the inner list moves with the outer one instead of
        // scrolling by itself. The classes and adapter fields are replaced on every bind, so they
        // only refer to the card bound most recently.
        holder.rv.setNestedScrollingEnabled(false);
        classes = new ArrayList<>();
        adapter = new FlipperHistoryListingAdapter(classes,activity);
        holder.rv.setLayoutManager(new LinearLayoutManager(activity));
        holder.rv.setAdapter(adapter);

        // Each order item becomes one listing row; productVariant, unitPrice and total are
        // separate JSON strings. A malformed item is logged and skipped, so the inner list can be
        // shorter than the item array.
        for (int b = 0; b < fhc.getOrderItems().length(); b++){
            try {
                JSONObject  obj1 =  fhc.getOrderItems().getJSONObject(b);
                JSONObject  obj2 =  new JSONObject(obj1.getString("productVariant"));
                JSONObject  obj3 =  new JSONObject(obj1.getString("unitPrice"));
                JSONObject  obj4 =  new JSONObject(obj1.getString("total"));
                JSONArray  obj5 =  new JSONArray(obj2.getString("values"));

                String type = "";
                // Option values are joined as "optionName - name" lines separated by newlines. For
                // example, [{Size, M}, {Color, Red}] gives "Size - M\nColor - Red", and an empty
                // values array gives "".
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

        // The adapter was attached while its list was still empty, so this notify is what makes
        // the added rows appear.
        adapter.notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
