/*
 * Shows and edits the variant rows inside a cart card, each with its label, quantity and line
 * price. The plus and minus buttons load the whole cart JSON saved by PreferenceManagerFlipperCart
 * and change the quantity of variants whose "@id" matches the row, along with their product's
 * "total". They save the result, clear StoreCartActivity's static store list and rebuild it
 * through addData. In the saved cart, each store holds a "shop" array of products and each product
 * holds a "variants" array. addData also recomputes the grand total shown on StoreCartActivity and
 * leaves for StoreActivityV2 once the cart is empty.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Store.StoreActivityV2;
import com.pelsavik.app.Activity.Main.ui.Store.StoreCartActivity;
import com.pelsavik.app.Class.StoreCartListingClass;
import com.pelsavik.app.Class.StoreMainClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCartListingAdapter extends RecyclerView.Adapter<StoreCartListingAdapter.MyViewHolder> {
    /**
     * Shared with the card that created this adapter; removeAt edits it in place.
     */
    private List<StoreCartListingClass> menuList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_signature;
        TextView textview_value_1, textView_price;
        ImageView imageView_add1, imageView_minus1;
        public MyViewHolder(View v) {
            super(v);
            textView_signature = (TextView) v.findViewById(R.id.textView_signature);
            textview_value_1 = (TextView) v.findViewById(R.id.textview_value_1);
            textView_price = (TextView) v.findViewById(R.id.textView_price);
            imageView_add1 = (ImageView) v.findViewById(R.id.imageView_add1);
            imageView_minus1 = (ImageView) v.findViewById(R.id.imageView_minus1);
        }
    }

    public StoreCartListingAdapter(List<StoreCartListingClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public StoreCartListingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flipper_cart_listing, parent, false);

        return new StoreCartListingAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StoreCartListingAdapter.MyViewHolder holder, int position) {
        final StoreCartListingClass menu = menuList.get(position);

        // The label is uppercased as a whole, including multi-line option text.
        holder.textView_signature.setText(menu.getSizing().toUpperCase());
        holder.textview_value_1.setText(menu.getQuantity());
        holder.textView_price.setText(menu.getPrice());


        // Increase the quantity of this variant in the stored cart
        holder.imageView_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved cart is read fresh on each click, so edits made through other rows are
                // included.
                PreferenceManagerFlipperCart sessionStoreDetails = new PreferenceManagerFlipperCart(activity);

                String store_list = sessionStoreDetails.getUserDetails().get("KEY_DETAILS");

                try {

                    // Expected shape: an array of stores, each with a "shop" array of products;
                    // each product has an integer "total" and a "variants" array whose entries
                    // carry "@id" and "quantity".
                    JSONArray storeList_JSONArray_main = new JSONArray(store_list);

                    // Every store and product is scanned. The break below stops only inside one
                    // product, so a variant with the same "@id" in another product is incremented
                    // as well.
                    for(int i = 0; i < storeList_JSONArray_main.length(); i++){
                        JSONObject storeList_JSONObject = storeList_JSONArray_main.getJSONObject(i);

                        JSONArray storeList_JSONArray = new JSONArray(storeList_JSONObject.getString("shop"));
                        for(int i2 = 0; i2 < storeList_JSONArray.length(); i2++) {
                            JSONObject storeList_JSONObject2 = storeList_JSONArray.getJSONObject(i2);

                            int total = storeList_JSONObject2.getInt("total");

                            JSONArray variantsJSONArray = new JSONArray(storeList_JSONObject2.getString("variants"));

                            for(int i3 = 0; i3 < variantsJSONArray.length(); i3++) {
                                JSONObject variantsJSONObject = variantsJSONArray.getJSONObject(i3);

                                if(variantsJSONObject.getString("@id").equals(menu.getId())){
                                    int quantity = variantsJSONObject.getInt("quantity");

                                    // The product's "total" moves in step with the variant
                                    // quantity, so it counts units across all of that product's
                                    // variants.
                                    total += 1;
                                    quantity += 1;
                                    variantsJSONObject.put("quantity", quantity);

                                    break;
                                }
                            }

                            // These are written back as JSONArray objects; later getString calls
                            // return their JSON text, which new JSONArray parses again.
                            storeList_JSONObject2.put("total",total);
                            storeList_JSONObject2.put("variants", variantsJSONArray);
                        }
                        storeList_JSONObject.put("shop",storeList_JSONArray);
                    }

                    // Persists the edited cart as text; addData reads it back below.
                    sessionStoreDetails.createLoginSession(storeList_JSONArray_main.toString());

                    // The static list must be emptied before addData, because addData only appends
                    // stores; without this, every store would appear twice.
                    StoreCartActivity.storeMainClasse.clear();
                    StoreCartActivity.storeMainAdapter.notifyDataSetChanged();

                    addData();

                } catch (JSONException e) {
                    // A parse error before createLoginSession leaves the saved cart unchanged.
                    e.printStackTrace();
                }

            }
        });


        // Decrease the quantity; drop the variant, product and store once they become empty
        holder.imageView_minus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManagerFlipperCart sessionStoreDetails = new PreferenceManagerFlipperCart(activity);

                String store_list = sessionStoreDetails.getUserDetails().get("KEY_DETAILS");


                try {

                    JSONArray storeList_JSONArray_main = new JSONArray(store_list);

                    for(int i = 0; i < storeList_JSONArray_main.length(); i++){
                        JSONObject storeList_JSONObject = storeList_JSONArray_main.getJSONObject(i);

                        JSONArray storeList_JSONArray = new JSONArray(storeList_JSONObject.getString("shop"));
                        for(int i2 = 0; i2 < storeList_JSONArray.length(); i2++) {
                            JSONObject storeList_JSONObject2 = storeList_JSONArray.getJSONObject(i2);

                            int total = storeList_JSONObject2.getInt("total");


                            JSONArray variantsJSONArray = new JSONArray(storeList_JSONObject2.getString("variants"));

                            for(int i3 = 0; i3 < variantsJSONArray.length(); i3++) {
                                JSONObject variantsJSONObject = variantsJSONArray.getJSONObject(i3);

                                if(variantsJSONObject.getString("@id").equals(menu.getId())){
                                    int quantity = variantsJSONObject.getInt("quantity");

                                    // Example: a variant at quantity 1 in a product with total 3
                                    // ends at 0 and 2, so the variant row is removed but the
                                    // product stays.
                                    total -= 1;
                                    quantity -= 1;


                                    variantsJSONObject.put("quantity", quantity);

                                    if(quantity == 0){
                                        // Removing by index while looping is fine here because the
                                        // loop breaks right after.
                                        variantsJSONArray.remove(i3);

                                        // The row is found by object rather than by the bound
                                        // position, which can be stale after earlier removals from
                                        // this list.
                                        int rowPosition = menuList.indexOf(menu);
                                        if(rowPosition != -1){
                                            removeAt(rowPosition);
                                        }
                                    }

                                    break;
                                }
                            }

                            storeList_JSONObject2.put("total",total);
                            storeList_JSONObject2.put("variants", variantsJSONArray);

                            // A product whose unit count reaches 0 is dropped. i2 steps back so
                            // the product shifted into this index is still visited.
                            if(total == 0){
                                storeList_JSONArray.remove(i2);
                                i2--;
                            }

                        }
                        storeList_JSONObject.put("shop",storeList_JSONArray);
                    }

                    // A second pass drops stores left with no products, stepping i back after each
                    // removal for the same reason.
                    for(int i = 0; i < storeList_JSONArray_main.length(); i++){

                        JSONObject storeList_JSONObject = storeList_JSONArray_main.getJSONObject(i);

                        JSONArray storeList_JSONArray = new JSONArray(storeList_JSONObject.getString("shop"));
                        if(storeList_JSONArray.length() == 0){
                            storeList_JSONArray_main.remove(i);
                            i--;
                        }
                    }


                    sessionStoreDetails.createLoginSession(storeList_JSONArray_main.toString());

                    // As with the plus button, the static list is cleared before addData appends
                    // the rebuilt stores.
                    StoreCartActivity.storeMainClasse.clear();
                    StoreCartActivity.storeMainAdapter.notifyDataSetChanged();

                    addData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // Rebuilds the cart screen from the stored cart and leaves it when the cart is empty
    private void addData() {
        // addData reads the cart saved just before by the click handlers, so it must run after
        // createLoginSession.
        PreferenceManagerFlipperCart sessionStoreDetails = new PreferenceManagerFlipperCart(activity);

        PreferenceCurrency sessionCurrency = new PreferenceCurrency(activity);

        String store_list = sessionStoreDetails.getUserDetails().get("KEY_DETAILS");

        try {
            JSONArray storeList_JSONArray_main = new JSONArray(store_list);

            // The grand total is summed in cents over every variant of every store. currency_code
            // ends up as the code of the last matched price entry.
            int total_product = 0;

            String currency_code = "";

            int price = 0;

            for(int i = 0; i < storeList_JSONArray_main.length(); i++){

                JSONObject storeList_JSONObject = storeList_JSONArray_main.getJSONObject(i);

                JSONArray storeList_JSONArray = new JSONArray(storeList_JSONObject.getString("shop"));


                // Each store becomes a StoreMainClass carrying its product array for the outer
                // cart list.
                StoreMainClass storeMainClass = new StoreMainClass(
                        storeList_JSONObject.getString("store_id"),
                        storeList_JSONObject.getString("store_name"),
                        storeList_JSONObject.getString("store_code"),
                        storeList_JSONArray
                );
                StoreCartActivity.storeMainClasse.add(storeMainClass);


                for(int i2 = 0; i2 < storeList_JSONArray.length(); i2++) {
                    JSONObject storeList_JSONObject2 = storeList_JSONArray.getJSONObject(i2);


                    JSONArray variantsJSONArray = new JSONArray(storeList_JSONObject2.getString("variants"));


                    for(int i3 = 0; i3 < variantsJSONArray.length(); i3++) {
                        JSONObject variantsJSONObject = variantsJSONArray.getJSONObject(i3);

                        JSONArray jsonArray2 = new JSONArray(variantsJSONObject.getString("price"));
                        // Reset for each variant, so a variant with no price in the saved currency
                        // adds 0 rather than the previous variant's price.
                        price = 0;
                        for(int i_v = 0; i_v < jsonArray2.length(); i_v++) {
                            JSONObject jsonObject_p = jsonArray2.getJSONObject(i_v);

                            if(jsonObject_p.getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))){
                                price = Integer.parseInt(jsonObject_p.getString("value"));
                                currency_code = jsonObject_p.getString("currency");
                            }
                        }

                        // Example: variants of 2 × 1250 and 1 × 500 sum to 3000 cents, shown as
                        // 30.00 after the uppercased code.
                        int variantPrice = Integer.parseInt(variantsJSONObject.getString("quantity")) * price;

                        total_product += variantPrice;
                    }

                }
            }

            // Notified after all stores are appended, so the outer list redraws once with the
            // rebuilt data.
            StoreCartActivity.storeMainAdapter.notifyDataSetChanged();
            Double d_total = (double)total_product/100;
            StoreCartActivity.textView_total_price.setText(currency_code.toUpperCase() + " " + String.format("%.2f", d_total));


            // The saved cart is read again; an empty array means the last unit was just removed.
            String store_list_1 = sessionStoreDetails.getUserDetails().get("KEY_DETAILS");
            JSONArray storeList_JSONArray_main_1 = new JSONArray(store_list_1);

            if(storeList_JSONArray_main_1.length() == 0){
                // Calls logoutUser on the cart session, then opens StoreActivityV2 with NEW_TASK
                // and CLEAR_TOP flags, isLogin set to true, and a slide in from the left.
                sessionStoreDetails.logoutUser();
                Intent myIntent = new Intent(activity, StoreActivityV2.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.putExtra("isLogin", true);
                activity.startActivity(myIntent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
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
     * Removes the row and animates it out. It then rebinds from that position on, passing the
     * remaining list size as the count, so the following rows' positions refresh.
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }




}
