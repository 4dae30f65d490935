/*
 * Builds one checkout card per product: the image via Picasso, the name, and a nested RecyclerView
 * of StoreCartListingAdapterCheckout rows, one per variant. Each row gets the variant's unit price
 * in the currency saved in PreferenceCurrency. The quantity is passed separately so the row
 * adapter can show price times quantity. Each variant label is its option pairs joined by
 * newlines, or the product name when the variant has none. The list passed in is kept by
 * reference, and removeAt edits it in place.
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

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.StoreCartClass;
import com.pelsavik.app.Class.StoreCartListingClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCartAdapterCheckout extends RecyclerView.Adapter<StoreCartAdapterCheckout.MyViewHolder> {
    /**
     * Held by reference, so removeAt changes the caller's list too.
     */
    private List<StoreCartClass> menuList;
    PreferenceCurrency sessionCurrency;

    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_card;
        TextView textView_name,  textView_total_price;
        RecyclerView rv;
        public MyViewHolder(View v) {
            super(v);

            rv = (RecyclerView) v.findViewById(R.id.rv);
            imageView_card = (ImageView) v.findViewById(R.id.imageView_card);
            textView_name = (TextView) v.findViewById(R.id.textView_name);
        }
    }

    public StoreCartAdapterCheckout(List<StoreCartClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public StoreCartAdapterCheckout.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cart_store, parent, false);

        return new StoreCartAdapterCheckout.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StoreCartAdapterCheckout.MyViewHolder holder, int position) {
        final StoreCartClass menu = menuList.get(position);

        // The currency preference is read on every bind, so a changed currency shows up when cards
        // are rebound.
        sessionCurrency = new PreferenceCurrency(activity);

        Picasso.get()
                .load(menu.getContentUrl())
                .into(holder.imageView_card);

        holder.textView_name.setText(menu.getName());


        holder.rv.setNestedScrollingEnabled(false);

        // The row adapter shares this list, so it shows the entries appended below; a new list and
        // adapter are built on each bind.
        List<StoreCartListingClass> menu1 = new ArrayList<>();

        StoreCartListingAdapterCheckout menuAdapter1  = new StoreCartListingAdapterCheckout(menu1, activity);
        holder.rv.setLayoutManager(new LinearLayoutManager(activity));
        holder.rv.setAdapter(menuAdapter1);

        for(int i = 0; i < menu.getVariants().length(); i++){
            try {
                // A JSONException from any variant skips only that variant's row.
                JSONObject jsonObject = menu.getVariants().getJSONObject(i);

                JSONArray jsonArray1 = new JSONArray(jsonObject.getString("values"));

                String size = "";

                // One "option - value" line per option, or the product name when the variant has none
                if(jsonArray1.length() != 0){
                    for(int i_v = 0; i_v < jsonArray1.length(); i_v++){
                        JSONObject jsonObject_1 = jsonArray1.getJSONObject(i_v);
                        if(size.equals("")){
                            size = jsonObject_1.getString("optionName") + " - " + jsonObject_1.getString("name");
                        }else{
                            size = size + "\n" + jsonObject_1.getString("optionName") + " - " + jsonObject_1.getString("name");
                        }
                    }
                }else{
                    size = menu.getName();
                }


                // With no price entry in the saved currency, value stays 0 and the code stays
                // empty; when several match, the last one is used.
                int value = 0;
                String currency_code = "";
                JSONArray jsonArray2 = new JSONArray(jsonObject.getString("price"));
                for(int i_v = 0; i_v < jsonArray2.length(); i_v++) {
                    JSONObject jsonObject_p = jsonArray2.getJSONObject(i_v);

                    if(jsonObject_p.getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))){
                        // Only JSONException is caught; a non-numeric "value" throws
                        // NumberFormatException out of the bind.
                        value = Integer.parseInt(jsonObject_p.getString("value"));
                        currency_code = jsonObject_p.getString("currency");
                    }
                }

                // Unit price, stored in cents
                Double total = (double)(value) / 100;

                // Unlike the cart card, the price text ignores quantity. For example, 1250 cents
                // becomes 12.50 after the uppercased code, whether the quantity is 1 or 5. The
                // quantity string is stored alongside for the row to append.
                StoreCartListingClass menu2  = new StoreCartListingClass(
                        jsonObject.getString("@id"),
                        jsonObject.getString("quantity"),
                        size,
                        currency_code.toUpperCase() + " " + String.format("%.2f", total)
                );

                menu1.add(menu2);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Removes the product and animates it out. It then rebinds from that position on, passing the
     * remaining list size as the item count, so later positions refresh.
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }



}
