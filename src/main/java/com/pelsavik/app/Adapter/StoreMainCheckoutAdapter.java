/*
 * Lists stores for checkout, each row showing the store name, a shipping-cost line and a nested
 * vertical list of cart products parsed from the store's shop JSON array. Each bind creates a
 * fresh StoreCartClass list and StoreCartAdapterCheckout, attaches the adapter to the row's inner
 * RecyclerView, and then fills the list. The list and adapter are stored in public static fields.
 * Those fields point at whichever row was bound last, not at a particular store.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.StoreCartClass;
import com.pelsavik.app.Class.StoreMainCheckoutClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreMainCheckoutAdapter extends RecyclerView.Adapter<StoreMainCheckoutAdapter.MyViewHolder>  {
    PreferenceCurrency sessionCurrency;
    /**
     * Reassigned on every bind; holds the products of the most recently bound checkout row only.
     */
    public static List<StoreCartClass> storeCartClasses;
    private List<StoreMainCheckoutClass> menuList;
    Activity activity;
    /**
     * Like storeCartClasses, replaced on each bind, so it refers to the inner adapter of the last
     * bound row.
     */
    public static StoreCartAdapterCheckout adapter;

    public StoreMainCheckoutAdapter(List<StoreMainCheckoutClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        ImageView imageView_card;
        TextView textView_shop_name, textView_shipping_fee;

        public MyViewHolder(View view) {
            super(view);
            textView_shipping_fee = view.findViewById(R.id.textView_shipping_fee);
            rv = view.findViewById(R.id.rv);
            textView_shop_name = view.findViewById(R.id.textView_shop_name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cart_store_main_checkout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StoreMainCheckoutClass menu = menuList.get(position);
        sessionCurrency = new PreferenceCurrency(activity);

        holder.textView_shop_name.setText(menu.getStore_name());
        // Currency and fee are joined with a single space. Example: currency "USD" and fee "5.00"
        // show "Shipping Cost : USD 5.00".
        holder.textView_shipping_fee.setText("Shipping Cost : "+menu.getCurrenncy()+" "+menu.getShipping_fee());

        holder.rv.setNestedScrollingEnabled(false);
        storeCartClasses = new ArrayList<>();
        // The adapter is set before the loop adds items, without a notify call. This works because
        // it shares the list object and the inner RecyclerView lays out only after this bind
        // returns.
        adapter = new StoreCartAdapterCheckout(storeCartClasses, activity);
        holder.rv.setLayoutManager(new LinearLayoutManager(activity));
        holder.rv.setAdapter(adapter);

        try {
            // A missing key in any shop entry throws JSONException and stops the loop. Products
            // parsed before it remain, and later ones in this store are skipped.
            for (int index = 0; index < menu.getShop().length(); index++) {
                JSONObject jsonObject = menu.getShop().getJSONObject(index);

                // variants is read as a string and parsed again, so it must hold a JSON array or
                // array text. Otherwise the exception ends parsing for this store.
                JSONArray jsonArray = new JSONArray (jsonObject.getString("variants"));

                StoreCartClass scc = new StoreCartClass(jsonObject.getString("@id"),
                        jsonObject.getString("code"),
                        jsonObject.getString("name"),
                        jsonObject.getString("contentUrl"),
                        jsonObject.getString("total"),
                        jsonArray);

                storeCartClasses.add(scc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Removes the store row and rebinds the rows after it. Example: with 3 stores, removeAt(0)
     * leaves 2 and calls notifyItemRangeChanged(0, 2).
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }
}
