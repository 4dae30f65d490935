/*
 * Lists stores, each row showing the store name and a nested vertical list of cart products built
 * from the store's shop JSON array. Each bind creates a fresh StoreCartClass list and
 * StoreCartAdapter, attaches the adapter to the row's inner RecyclerView, and then fills the list
 * by parsing each shop entry. Both are kept in public static fields. Those fields point at the
 * list and adapter of whichever row was bound last, not at any particular store.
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
import com.pelsavik.app.Class.StoreMainClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreMainAdapter extends RecyclerView.Adapter<StoreMainAdapter.MyViewHolder>  {
    PreferenceCurrency sessionCurrency;
    /**
     * Replaced on every bind, so after scrolling it holds the products of the most recently bound
     * store row.
     */
    public static List<StoreCartClass> storeCartClasses;
    private List<StoreMainClass> menuList;
    Activity activity;
    public static StoreCartAdapter adapter;

    public StoreMainAdapter(List<StoreMainClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        ImageView imageView_card;
        TextView textView_shop_name;

        public MyViewHolder(View view) {
            super(view);
            rv = view.findViewById(R.id.rv);
            textView_shop_name = view.findViewById(R.id.textView_shop_name);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cart_store_main, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StoreMainClass menu = menuList.get(position);
        sessionCurrency = new PreferenceCurrency(activity);

        holder.textView_shop_name.setText(menu.getStore_name());

        holder.rv.setNestedScrollingEnabled(false);
        storeCartClasses = new ArrayList<>();
        adapter = new StoreCartAdapter(storeCartClasses, activity);
        // The adapter is attached before the loop fills the list, and no notify call follows. The
        // inner adapter holds the same list object, and the inner RecyclerView lays out after this
        // method returns, so it sees the added items.
        holder.rv.setLayoutManager(new LinearLayoutManager(activity));
        holder.rv.setAdapter(adapter);

        try {
            // A JSONException from a missing key ends the loop. Entries parsed before it stay in
            // the list, and the rest of this store's products are dropped.
            for (int index = 0; index < menu.getShop().length(); index++) {
                JSONObject jsonObject = menu.getShop().getJSONObject(index);

                // variants is read as text and parsed again into a JSONArray. The value must
                // therefore be a JSON array or a string holding array text.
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
     * Removes the store and notifies the removal, then rebinds rows from position onward. Example:
     * with 5 stores, removeAt(1) leaves 4 and calls notifyItemRangeChanged(1, 4).
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }
}
