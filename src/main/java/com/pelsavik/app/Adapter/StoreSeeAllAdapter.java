/*
 * Shows product cards for SplitCommerceClass entries. Each card has the product image and name,
 * the store name and logo from the entry's store JSON object, and a price taken from the entry's
 * price-range array by matching the currency code saved in PreferenceCurrency. Tapping a card
 * starts StoreDetailsProductActivity with the variant code and store fields as extras, and slides
 * the new screen in from the right. Images load through Glide bound to the hosting activity. JSON
 * lookups that fail are printed, and the parts of the row already set are kept.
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

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSeeAllAdapter extends RecyclerView.Adapter<StoreSeeAllAdapter.MyViewHolder> {

    private List<SplitCommerceClass> menuList;
    Activity activity;

    public StoreSeeAllAdapter(List<SplitCommerceClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView_product;
        TextView textView_product_name, textView_store_name, textView_price;
        ImageView imageView_store;
        RelativeLayout relative_layout;

        public MyViewHolder(View view) {
            super(view);
            imageView_store = (ImageView) view.findViewById(R.id.imageView_store);
            imageView_product = (RoundedImageView) view.findViewById(R.id.imageView_product);
            textView_product_name = (TextView) view.findViewById(R.id.textView_product_name);
            textView_store_name = (TextView) view.findViewById(R.id.textView_store_name);
            textView_price = (TextView) view.findViewById(R.id.textView_price);
            relative_layout = (RelativeLayout) view.findViewById(R.id.relative_layout);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_see_all_store, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SplitCommerceClass menu = menuList.get(position);

        // Loaded outside the try, so the product image and name still show when the store object
        // lacks keys.
        Glide.with(activity).load(menu.getContentUrl()).into(holder.imageView_product);
        holder.textView_product_name.setText(menu.getName());
        // Store name, store logo and price share one try. A missing key skips every later step, so
        // the price text is cleared first.
        holder.textView_price.setText("");
        try {
            holder.textView_store_name.setText(menu.getStore().getString("name"));
            Glide.with(activity).load(menu.getStore().getString("contentUrl")).into(holder.imageView_store);
            // Only entries whose currency equals the saved KEY_CODE set the price. If none match,
            // the text stays empty. If several match, the last one wins.
            for (int index = 0; index < menu.getPriceRange().length(); index++) {
                JSONObject jsonObject = menu.getPriceRange().getJSONObject(index);
                // A new PreferenceCurrency and its saved details are read on every loop pass. If
                // KEY_CODE is absent, get returns null, and equals(null) is false, so no price is
                // set.
                PreferenceCurrency preferenceCurrency = new PreferenceCurrency(activity);
                HashMap<String, String> user = preferenceCurrency.getUserDetails();
                if (jsonObject.getString("currency").equals(user.get("KEY_CODE"))) {
                    // minPrice is read as text and parsed as an object that needs a formatted key.
                    // Example: currency "EUR" matching the saved code and minPrice
                    // {"formatted":"10.00 EUR"} sets the price text to "10.00 EUR".
                    JSONObject jsonObjectTotal = new JSONObject(jsonObject.getString("minPrice"));
                    holder.textView_price.setText(jsonObjectTotal.getString("formatted"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reassigned on every bind and captures this bind's menu. A recycled card therefore opens
        // the product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the product details screen
                try {
                    Intent in = new Intent(activity, StoreDetailsProductActivity.class);
                    // variant_code comes from the entry itself, while product_code, store_id,
                    // store_name and header_url all come from the store object.
                    in.putExtra("variant_code", menu.getCode());
                    in.putExtra("product_code", menu.getStore().getString("code"));
                    in.putExtra("store_id", menu.getStore().getString("@id"));
                    in.putExtra("store_name", menu.getStore().getString("name"));
                    in.putExtra("header_url", menu.getStore().getString("headerLogoUrl"));
                    activity.startActivity(in);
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

    /**
     * Removes the product card and rebinds from position onward. Example: with 4 cards,
     * removeAt(2) leaves 3 and calls notifyItemRangeChanged(2, 3).
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }
}
