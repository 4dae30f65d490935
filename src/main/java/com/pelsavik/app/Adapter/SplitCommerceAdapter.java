/*
 * Lists split-commerce products with a product image and name, plus the store's name, logo and
 * minimum price taken from JSON on each item. The price shown is the first minimum-price entry
 * whose currency matches the code stored in PreferenceCurrency. A tap on the card opens
 * StoreDetailsProductActivity with the variant code and several store fields. removeAt deletes an
 * item from the shared list and updates the rows.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsProductActivity;
import com.pelsavik.app.Class.SplitCommerceClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitCommerceAdapter extends RecyclerView.Adapter<SplitCommerceAdapter.MyViewHolder> {


    private List<SplitCommerceClass> menuList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_store;
        RoundedImageView imageView_product;
        TextView textView_product_name;
        TextView textView_store_name;
        TextView textView_price;
        RelativeLayout relative_layout;
        public MyViewHolder(View view) {
            super(view);
            imageView_store = view.findViewById(R.id.imageView_store);
            imageView_product = view.findViewById(R.id.imageView_product);
            textView_product_name = view.findViewById(R.id.textView_product_name);
            textView_store_name = view.findViewById(R.id.textView_store_name);
            textView_price = view.findViewById(R.id.textView_price);
            relative_layout = view.findViewById(R.id.relative_layout);
        }
    }

    /**
     * List.remove throws IndexOutOfBoundsException for a bad index. After removal, the range
     * notify rebinds the rows that moved up. For example, with 5 items, removing index 2 notifies
     * removal at 2, then a change from 2 over the 4 remaining.
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }


    public SplitCommerceAdapter(List<SplitCommerceClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_split_commerce, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final SplitCommerceClass menu = menuList.get(position);

        Glide.with(activity).load(menu.getContentUrl()).into(holder.imageView_product);

        holder.textView_product_name.setText(menu.getName());

        // Reset before parsing, because holders are recycled and would otherwise keep another
        // product's store name, price or logo.
        holder.textView_store_name.setText("");
        holder.textView_price.setText("");
        Glide.with(activity).clear(holder.imageView_store);

        try {
            // A store object missing "name" or "contentUrl" throws here, which also skips the
            // price below. The recycled holder then leaves whatever was not reached empty.
            holder.textView_store_name.setText(menu.getStore().getString("name"));
            Glide.with(activity).load(menu.getStore().getString("contentUrl")).into(holder.imageView_store);

            // Show the minimum price in the user's selected currency
            for(int j = 0; j< menu.getPriceRange().length();j++){
                // Every entry is checked. If two entries match the currency, the later one
                // overwrites the text. If none match, the price stays empty from the reset above.
                JSONObject price = menu.getPriceRange().getJSONObject(j);
                PreferenceCurrency currency = new PreferenceCurrency(activity);

                // The stored currency code is read from PreferenceCurrency's user-details map
                // under "KEY_CODE" and compared with the entry's "currency".
                if(price.getString("currency").equals(currency.getUserDetails().get("KEY_CODE"))){
                    // "minPrice" holds JSON as text, so it is parsed into an object before its
                    // "formatted" string is read.
                    JSONObject offers_price_format = new JSONObject(price.getString("minPrice"));
                    String s_total_offer_price = offers_price_format.getString("formatted");
                    holder.textView_price.setText(s_total_offer_price);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is set on each bind and captures this bind's item. If any store key is
        // missing, the JSONException is caught and no activity starts. "product_code" is filled
        // from the store's "code", not the product's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(activity, StoreDetailsProductActivity.class);
                    intent.putExtra("variant_code", menu.getCode());
                    intent.putExtra("product_code", menu.getStore().getString("code"));
                    intent.putExtra("store_id", menu.getStore().getString("@id"));
                    intent.putExtra("store_name", menu.getStore().getString("name"));
                    intent.putExtra("header_url", menu.getStore().getString("headerLogoUrl"));
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
