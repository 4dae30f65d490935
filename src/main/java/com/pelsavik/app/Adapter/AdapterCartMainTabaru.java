/*
 * Renders a two-level cart list. Each CartMainTabaru row binds a nested SubAdapter built from the
 * JSON entries in its array. The per-entry labels and the grand total both go through amountIn.
 * That method prefers a fixed option found in the PreferenceAddTocartTabaruData campaign details
 * and otherwise scales the typed amount by a rate from the CacheDataTabarruDashboardV2 country
 * cache. Edit and remove taps funnel into rewrite, which filters the PreferenceAddTocartTabaru
 * array and hands control back to CartActivty. The constructor calls showTotal at once and writes
 * static fields of CartActivty, so its total TextView must already exist before this adapter is
 * built.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.CartActivty;
import com.pelsavik.app.Class.CartMainTabaru;
import com.pelsavik.app.Class.CartMainTabaruSub;
import com.pelsavik.app.Common.CacheDataTabarruDashboardV2;
import com.pelsavik.app.Common.PreferenceAddTocartTabaru;
import com.pelsavik.app.Common.PreferenceAddTocartTabaruData;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tabarru cart: one row per organisation with its cart entries. Each entry shows its amount in
 * the chosen country's currency (a fixed option's value in that currency, a free amount converted
 * with the cached exchange rates); a free amount can be edited and any entry removed, which
 * rewrites the cart preferences and rebuilds the list through CartActivty.getSplitCache(). The
 * grand total goes to CartActivty.total_amount and textView_total_all_amount.
 */
public class AdapterCartMainTabaru extends RecyclerView.Adapter<AdapterCartMainTabaru.MyViewHolder> {
    /**
     * Organisation rows, each holding a JSONArray of raw cart entries that both onBindViewHolder
     * and showTotal read. The passed list reference is stored, so filling it later and calling
     * notifyDataSetChanged reaches the observer registered in the constructor.
     */
    private List<CartMainTabaru> menuList;
    Activity activity;
    /**
     * Must be non-null whenever rows can be tapped, since the row click handler calls it directly.
     */
    private onClickJobByMonth mListener;
    /**
     * Source of the chosen currency code, read afresh on every conversion through currency().
     */
    PreferenceManagerCountryTabarru sessionCountry;

    public interface onClickJobByMonth {
        void onClick(CartMainTabaru item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_org_name;
        ImageView imageView_org;
        RecyclerView rv;

        public MyViewHolder(View view) {
            super(view);
            textView_org_name = view.findViewById(R.id.textView_org_name);
            imageView_org = view.findViewById(R.id.imageView_org);
            rv = view.findViewById(R.id.rv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps that arrive while the row has no adapter position, such as
                    // during removal or a rebind.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    public AdapterCartMainTabaru(List<CartMainTabaru> menuList, Activity activity, onClickJobByMonth itemClickListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = itemClickListener;
        sessionCountry = new PreferenceManagerCountryTabarru(activity);
        // The list is filled after the adapter is made; each change recomputes the total.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged fires for notifyDataSetChanged. The item-range notifications go to
                // other observer methods, which are not overridden here, so they leave the total
                // as it was.
                showTotal();
            }
        });
        // Totals whatever the list holds now; with an empty list this writes 0.00.
        showTotal();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cart_main_tabaru, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CartMainTabaru cg = menuList.get(position);
        holder.textView_org_name.setText(cg.getName());
        Glide.with(activity).load(cg.getFile_path()).into(holder.imageView_org);

        // Rebuilt on every bind. An entry missing any of the seven keys throws on getString and is
        // left out of the inner list. showTotal reads only four of those keys, so such an entry
        // can still be counted in the total.
        List<CartMainTabaruSub> subs = new ArrayList<>();
        for (int i = 0; i < cg.getArray().length(); i++) {
            try {
                JSONObject obj = cg.getArray().getJSONObject(i);
                subs.add(new CartMainTabaruSub(obj.getString("org_id"), obj.getString("campaign_id"), obj.getString("amount"),
                        obj.getString("campaign_option"), obj.getString("is_anonymous"), obj.getString("id"), obj.getString("currency")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new layout manager and SubAdapter are made on each bind, so a rebind resets the inner
        // list. Nested scrolling is off so the inner list does not take scroll gestures from the
        // outer cart list.
        holder.rv.setNestedScrollingEnabled(false);
        holder.rv.setLayoutManager(new LinearLayoutManager(activity));
        holder.rv.setAdapter(new SubAdapter(subs));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Read on each call, so a country change shows up on the next bind or total without rebuilding
     * the adapter.
     */
    private String currency() {
        return sessionCountry.getUserDetails().get("currency");
    }

    private void showTotal() {
        // An entry whose JSON or amount cannot be parsed is logged and left out of the sum instead
        // of aborting the whole total.
        double total = 0.0;
        for (CartMainTabaru cg : menuList) {
            for (int i = 0; i < cg.getArray().length(); i++) {
                try {
                    JSONObject obj = cg.getArray().getJSONObject(i);
                    total += amountIn(obj.getString("campaign_id"), obj.getString("id"), obj.getString("currency"), obj.getString("amount"));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stored as a double for CartActivty. The label uses two decimals in the default locale,
        // so a total of 12.5 in USD shows as "USD 12.50".
        CartActivty.total_amount = total;
        CartActivty.textView_total_all_amount.setText(currency() + " " + String.format("%.2f", total));
    }

    /**
     * The entry's amount in the chosen currency: a fixed option's value in that currency (same
     * option id), else the typed amount times the cached rate from its own currency.
     */
    double amountIn(String campaign_id, String option_id, String entry_currency, String amount) throws JSONException {
        // With option id "3" in campaign "10", that option's value is used even if the stored
        // amount differs. With an empty id the conversion applies instead: amount "50" in SGD with
        // a cached rate of 3.1 to the chosen currency gives 155.0.
        JSONObject fixed = fixedOption(campaign_id, option_id);
        if (fixed != null) return fixed.getDouble("value");
        // parseDouble throws NumberFormatException on a non-numeric amount; both callers catch it.
        return Double.parseDouble(amount) * rate(entry_currency, currency());
    }

    /** The option's amount {id, value, is_ikhlas} in the chosen currency, or null for a free amount. */
    private JSONObject fixedOption(String campaign_id, String option_id) throws JSONException {
        String currency = currency();
        String data = new PreferenceAddTocartTabaruData(activity).getUserDetails().get("array");
        // No cached campaign data, or an entry with an empty option id, means a free amount.
        if (data == null || option_id.equals("")) return null;
        JSONArray arrayData = new JSONArray(data);
        for (int i = 0; i < arrayData.length(); i++) {
            // Each cached campaign keeps its details, and inside them donateOptions, as JSON
            // strings, so both are parsed again on every lookup. donateOptions is an array of
            // option groups.
            JSONObject details = new JSONObject(arrayData.getJSONObject(i).getString("details"));
            if (!details.getString("id").equals(campaign_id)) continue;
            JSONArray groups = new JSONArray(details.getString("donateOptions"));
            for (int j = 0; j < groups.length(); j++) {
                JSONArray group = groups.getJSONArray(j);
                for (int k = 0; k < group.length(); k++) {
                    JSONObject option = group.getJSONObject(k);
                    JSONObject value = new JSONObject(option.getString("amount"));
                    // An option flagged with is_ikhlas "1" is skipped. An entry pointing at such
                    // an option therefore falls through to the free-amount path even when its id
                    // matches.
                    if (option.getString("currency").equalsIgnoreCase(currency) && value.getString("id").equals(option_id)
                            && !value.getString("is_ikhlas").equals("1")) {
                        return value;
                    }
                }
            }
        }
        // An unknown campaign, or no option matching in the chosen currency, counts as a free
        // amount.
        return null;
    }

    /** The cached exchange rate from one currency to another; 1 when the same or unknown. */
    private double rate(String from, String to) throws JSONException {
        // The same currency returns early without reading the cache.
        if (from.equalsIgnoreCase(to)) return 1.0;
        String countries = new CacheDataTabarruDashboardV2(activity).getUserDetails().get("cache_array_country");
        // With no country cache, no row for the source currency, or no rate to the target, the
        // amount is used unconverted at a rate of 1.0.
        if (countries == null) return 1.0;
        JSONArray array = new JSONArray(countries);
        for (int t = 0; t < array.length(); t++) {
            JSONObject obj = array.getJSONObject(t);
            if (!obj.getString("currency_code").equalsIgnoreCase(from)) continue;
            // exchange_rate is itself a JSON string listing the target currencies for this source,
            // each with its currency_code and currency_rate.
            JSONArray rates = new JSONArray(obj.getString("exchange_rate"));
            for (int i = 0; i < rates.length(); i++) {
                if (rates.getJSONObject(i).getString("currency_code").equalsIgnoreCase(to)) {
                    // The first matching target wins.
                    return rates.getJSONObject(i).getDouble("currency_rate");
                }
            }
        }
        return 1.0;
    }

    /** Rewrites the cart without the entry, or with its new amount, then rebuilds the screen. */
    private void rewrite(CartMainTabaruSub sub, String newAmount) {
        // Works on the stored cart array, not on menuList; the screen reflects the change only
        // through CartActivty.getSplitCache().
        PreferenceAddTocartTabaru sessionAddToCart = new PreferenceAddTocartTabaru(activity);
        try {
            JSONArray array = new JSONArray(sessionAddToCart.getUserDetails().get("array"));
            JSONArray kept = new JSONArray();
            // done limits the match to the first stored entry equal in campaign id, option id and
            // amount text. If the cart holds duplicates, one tap removes or changes only one copy.
            boolean done = false;
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                boolean same = !done && obj.getString("campaign_id").equals(sub.getCampaign_id())
                        && obj.getString("id").equals(sub.getAmount_id()) && obj.getString("amount").equals(sub.getAmount());
                if (same) {
                    done = true;
                    // A null newAmount drops the entry. Otherwise the entry keeps its position
                    // with only its amount replaced.
                    if (newAmount == null) continue;
                    obj.put("amount", newAmount);
                }
                kept.put(obj);
            }
            // Saves the filtered array and saves the existing donate and token values again, since
            // createLoginSession takes all three.
            sessionAddToCart.createLoginSession(kept.toString(),
                    sessionAddToCart.getUserDetails().get("donate"), sessionAddToCart.getUserDetails().get("token"));
            CartActivty.getSplitCache();
        } catch (JSONException e) {
            // On a parse failure the error is logged and nothing is saved or refreshed.
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so its bind can use the outer adapter's amountIn, fixedOption, currency and
     * rewrite.
     */
    class SubAdapter extends RecyclerView.Adapter<SubAdapter.SubHolder> {
        List<CartMainTabaruSub> subs;

        SubAdapter(List<CartMainTabaruSub> subs) {
            this.subs = subs;
        }

        class SubHolder extends RecyclerView.ViewHolder {
            TextView textView_option, textView_amount, textView_anonymous;
            ImageView imageView_edit, imageView_remove;

            SubHolder(View view) {
                super(view);
                textView_option = view.findViewById(R.id.textView_option);
                textView_amount = view.findViewById(R.id.textView_amount);
                textView_anonymous = view.findViewById(R.id.textView_anonymous);
                imageView_edit = view.findViewById(R.id.imageView_edit);
                imageView_remove = view.findViewById(R.id.imageView_remove);
            }
        }

        @NonNull
        @Override
        public SubHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cart_tabaru_sub, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SubHolder holder, int position) {
            final CartMainTabaruSub sub = subs.get(position);
            holder.textView_option.setText(sub.getCampaign_option());
            // The anonymous label shows only for the exact string "true".
            holder.textView_anonymous.setVisibility(sub.getIs_anonymous().equals("true") ? View.VISIBLE : View.GONE);
            // Starts as free so that, if conversion fails, the entry stays editable and its raw
            // currency and amount are shown instead.
            boolean free = true;
            try {
                double shown = amountIn(sub.getCampaign_id(), sub.getAmount_id(), sub.getCurrency(), sub.getAmount());
                // Looked up a second time because amountIn does not report which path produced the
                // value.
                free = fixedOption(sub.getCampaign_id(), sub.getAmount_id()) == null;
                holder.textView_amount.setText(currency() + " " + String.format("%.2f", shown));
            } catch (JSONException | NumberFormatException e) {
                // Fallback label without conversion, for example "SGD 50".
                holder.textView_amount.setText(sub.getCurrency() + " " + sub.getAmount());
            }
            // Only a free amount can be changed; a fixed option is removed and chosen again.
            holder.imageView_edit.setVisibility(free ? View.VISIBLE : View.GONE);
            holder.imageView_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditText input = new EditText(activity);
                    input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // Prefilled with the stored amount in the entry's own currency, not with the
                    // converted amount shown in the row.
                    input.setText(sub.getAmount());
                    new AlertDialog.Builder(activity)
                            .setTitle("Amount (" + sub.getCurrency() + ")")
                            .setView(input)
                            .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String amount = input.getText().toString().trim();
                                    try {
                                        // Only an amount that parses and is above zero is saved.
                                        // Empty text, "." or "0" all reach the toast instead.
                                        if (Double.parseDouble(amount) > 0) {
                                            rewrite(sub, amount);
                                            return;
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    Toast.makeText(activity, "Please enter amount to donate", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton("Cancel", null)
                            .show();
                }
            });
            holder.imageView_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing null removes the entry outright, with no confirmation.
                    rewrite(sub, null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return subs.size();
        }
    }
}
