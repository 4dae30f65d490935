/*
 * Shows membership plans as horizontal cards, each with its price, status label, subscribe button
 * and a nested list of features. onBindViewHolder runs in order: it picks a currency (from the
 * stored session value, or from the device time zone if none is stored), finds the matching price
 * entry in the plan's price JSON array, and sets the status and button from static state on
 * MainActivityV2. It then rebuilds the features list. The chosen currency is written back to the
 * static fields MainActivityV2.textView_curr and MainActivityV2.selected_currency, so the last
 * paid card bound decides what those hold. Taps on the button go to static dialog methods on
 * MainActivityV2, chosen by the button's current label.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Class.MembershipClass;
import com.pelsavik.app.Class.MembershipFeaturesClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipAdapterV2 extends RecyclerView.Adapter<MembershipAdapterV2.MyViewHolder> {

    /**
     * Plans in display order; the constructor keeps the caller's list itself rather than a copy,
     * so later changes to it show once the adapter is notified.
     */
    private List<MembershipClass> menuList;

    Context activity;

    /**
     * Receives the plan whose card body was tapped; button taps do not go here.
     */
    private MembershipAdapterV2.onClickJobByMonth mListener;

    /**
     * Reassigned on every bind, so these two fields only ever refer to the features of the most
     * recently bound card.
     */
    List<MembershipFeaturesClass> membershipFeaturesClasses;
    MembershipFeaturesAdapterV2 adapter_membershipFeatures;
    int heights = 0;

    /**
     * Callback for whole-card taps; it receives the MembershipClass at the tapped adapter
     * position.
     */
    public interface onClickJobByMonth {
        void onClick(MembershipClass mc);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_status;
        LinearLayout linear_free,linear_sub,linear_all;
        RoundedImageView bg_change,bg_change2;
        TextView textView_title,textView_price;
        RecyclerView rv_item_features;
        Button button_sub;
        TextView textView_price_year_ori,textView_price_year;
        LinearLayout linear_year_show;
        TextView textView_discount;
        LinearLayout linear_discount;

        /**
         * Looks up the card's views, attaches the card click listener, and sizes the card to the
         * screen width.
         */
        public MyViewHolder(View view) {
            super(view);
            textView_status = (TextView) view.findViewById(R.id.textView_status);
            linear_free = (LinearLayout) view.findViewById(R.id.linear_free);
            linear_sub = (LinearLayout) view.findViewById(R.id.linear_sub);
            linear_all = (LinearLayout) view.findViewById(R.id.linear_all);
            bg_change = (RoundedImageView) view.findViewById(R.id.bg_change);
            bg_change2 = (RoundedImageView) view.findViewById(R.id.bg_change2);
            textView_title = (TextView) view.findViewById(R.id.textView_title);
            textView_price = (TextView) view.findViewById(R.id.textView_price);
            rv_item_features = (RecyclerView) view.findViewById(R.id.rv_item_features);
            button_sub = (Button) view.findViewById(R.id.button_sub);
            textView_price_year_ori = (TextView) view.findViewById(R.id.textView_price_year_ori);
            textView_price_year = (TextView) view.findViewById(R.id.textView_price_year);
            linear_year_show = (LinearLayout) view.findViewById(R.id.linear_year_show);
            textView_discount = (TextView) view.findViewById(R.id.textView_discount);
            linear_discount = (LinearLayout) view.findViewById(R.id.linear_discount);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is no longer tied to an adapter row (for
                    // example during removal), so the tap is dropped instead of indexing menuList
                    // with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

            // The card is 32dp narrower than the screen, so the next card peeks in at the edge;
            // for example, a 360dp screen gives 328dp, which is 984 px at density 3.
            int width = activity.getResources().getConfiguration().screenWidthDp - 32;
            linear_all.getLayoutParams().width = dpToPx(width, activity);
            linear_all.requestLayout();
        }
    }

    // Custom method to convert dp to pixel
    public static int dpToPx(int dp, Context context){
        float density = context.getResources()
                .getDisplayMetrics()
                .density;
        return Math.round((float) dp * density);
    }

    public MembershipAdapterV2(List<MembershipClass> moviesList, Context activity, MembershipAdapterV2.onClickJobByMonth mListener) {
        this.menuList = moviesList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_membership_v2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The rest of this method sets prices, status, the button and features for this one plan.
        final MembershipClass movie = menuList.get(position);

        String currencyyyyy = "";

        // Billing mode is compared without regard to case; any value other than "monthly" is
        // treated as annual and shows the yearly line and discount.
        if(movie.getStatus_billing().toLowerCase().equals("monthly")){
            holder.linear_year_show.setVisibility(View.GONE);
            holder.linear_discount.setVisibility(View.GONE);
        }else{
            holder.linear_year_show.setVisibility(View.VISIBLE);
            holder.linear_discount.setVisibility(View.VISIBLE);
        }

        // Padding is given in raw pixels. The first card gets left padding and the last gets right
        // padding; a list of one item hits both, and the right-only call replaces the left.
        if (position == 0) {
            holder.linear_all.setPadding(45,0,0,0);
        }

        if (position == menuList.size()-1) {
            holder.linear_all.setPadding(0,0,45,0);
        }

        // The plan supplies its own colour string; Color.parseColor throws
        // IllegalArgumentException if the string cannot be parsed.
        holder.bg_change.setBackgroundColor(Color.parseColor(movie.getBackgroundColor()));
        holder.textView_title.setText(movie.getName());

        // Paid plans show all four price and subscribe containers, then the monthly or annual
        // branch below hides the ones it does not use; free plans hide all four in the else
        // branch.
        if(movie.getFreeTier() == false) {
            holder.linear_discount.setVisibility(View.VISIBLE);
            holder.linear_year_show.setVisibility(View.VISIBLE);
            holder.linear_sub.setVisibility(View.VISIBLE);
            holder.linear_free.setVisibility(View.VISIBLE);

            PreferenceManagerCountryTabarru session = new PreferenceManagerCountryTabarru(activity);
            // return user from session as HashMap
            final HashMap<String, String> user = session.getUserDetails();

            // The stored currency takes priority; the time-zone guess is used only when the
            // session has no "currency" entry.
            if(user.get("currency") == null){

                // No stored currency: pick one from the device time zone
                String currency;
                TimeZone tz = TimeZone.getDefault();

                // Time-zone IDs such as "Asia/Kuala_Lumpur" are lowercased and matched by
                // substring. Malaysian zones map to "myr" and Indonesian zones to "idr"; every
                // other zone falls back to "usd".
                if(tz.getID().toLowerCase().contains("kuala_lumpur") || tz.getID().toLowerCase().contains("kota_bharu") || tz.getID().toLowerCase().contains("kuching") || tz.getID().toLowerCase().contains("kota_kinabalu")){
                    currency = "myr";
                }else if(tz.getID().toLowerCase().contains("jakarta") || tz.getID().toLowerCase().contains("jayapura") || tz.getID().toLowerCase().contains("makassar") || tz.getID().toLowerCase().contains("pontianak")){
                    currency = "idr";
                }else{
                    currency = "usd";
                }

                // Kept outside the branches so the button listener below can pass it on to the
                // subscribe dialogs.
                currencyyyyy = currency;

                // Overwrites the shared currency label in MainActivityV2 on every bind of a paid
                // plan.
                MainActivityV2.textView_curr.setText(currency.toUpperCase());

                if(movie.getStatus_billing().toLowerCase().equals("monthly")) {

                    holder.linear_discount.setVisibility(View.GONE);

                    // Uses the first price entry whose currency matches and whose billingPeriod
                    // equals the plan's billing status exactly, case included. If no entry
                    // matches, textView_price keeps whatever text it already had.
                    for (int x = 0; x < movie.getPrice().length(); x++) {
                        try {
                            JSONObject jsonObject_features = movie.getPrice().getJSONObject(x);

                            if (jsonObject_features.getString("currency").toLowerCase().equals(currency) && jsonObject_features.getString("billingPeriod").equals(movie.getStatus_billing())) {
                                holder.textView_price.setText(jsonObject_features.getString("formatted"));
                                holder.linear_year_show.setVisibility(View.GONE);

                                break;
                            }
                        } catch (JSONException e) {
                            // A price entry that lacks a requested key throws here and stops the
                            // bind.
                            throw new RuntimeException(e);
                        }


                    }


                }else{
                    holder.linear_discount.setVisibility(View.VISIBLE);

                    for (int x = 0; x < movie.getPrice().length(); x++) {

                        try {
                            JSONObject jsonObject_features = movie.getPrice().getJSONObject(x);

                            if (jsonObject_features.getString("currency").toLowerCase().equals(currency) && jsonObject_features.getString("billingPeriod").equals(movie.getStatus_billing())) {

                                // The annual line reads as the struck-through full yearly price,
                                // then two spaces and the discounted yearly price in white; for
                                // example, "120.00" and "99.00" become "120.00  99.00 / year" with
                                // only "120.00" struck out.
                                final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                String blueText = jsonObject_features.getString("annualFullPriceFormatted");
                                SpannableString proSpan2 = new SpannableString(blueText);
                                proSpan2.setSpan(STRIKE_THROUGH_SPAN, 0, blueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(proSpan2);

                                String blackText = "  " + jsonObject_features.getString("formatted")+" / year";
                                SpannableString spanTxt = new SpannableString(blackText);
                                spanTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, blackText.length(), 0);
                                builder.append(spanTxt);

                                holder.textView_price_year_ori.setText(builder);

                                // For annual plans, the large price shows the per-month
                                // equivalent, and the discount percentage is shown as provided.
                                holder.textView_price.setText(jsonObject_features.getString("pricePerMonthFormatted"));
                                holder.linear_year_show.setVisibility(View.VISIBLE);
                                holder.textView_discount.setText(jsonObject_features.getString("discountPercentage"));

                                break;
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                }

                // Set even when no price entry matched the guessed currency.
                MainActivityV2.selected_currency = currency;

            }else{

                String currency = user.get("currency");
                String currencyy = "";

                MainActivityV2.textView_curr.setText(currency.toUpperCase());

                if(movie.getStatus_billing().toLowerCase().equals("monthly")) {

                    holder.linear_discount.setVisibility(View.GONE);

                    for (int x = 0; x < movie.getPrice().length(); x++) {
                        try {
                            JSONObject jsonObject_features = movie.getPrice().getJSONObject(x);

                            // Both sides are lowercased, so a stored "USD" matches a "usd" entry;
                            // currencyy records the entry's own spelling of the currency.
                            if (jsonObject_features.getString("currency").toLowerCase().equals(currency.toLowerCase()) && jsonObject_features.getString("billingPeriod").equals(movie.getStatus_billing())) {
                                currencyy = jsonObject_features.getString("currency");
                                holder.textView_price.setText(jsonObject_features.getString("formatted"));
                                holder.linear_year_show.setVisibility(View.GONE);

                                break;
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }


                    }


                }else{
                    holder.linear_discount.setVisibility(View.VISIBLE);

                    for (int x = 0; x < movie.getPrice().length(); x++) {

                        try {
                            JSONObject jsonObject_features = movie.getPrice().getJSONObject(x);

                            if (jsonObject_features.getString("currency").toLowerCase().equals(currency.toLowerCase()) && jsonObject_features.getString("billingPeriod").equals(movie.getStatus_billing())) {
                                currencyy = jsonObject_features.getString("currency");

                                final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                String blueText = jsonObject_features.getString("annualFullPriceFormatted");
                                SpannableString proSpan2 = new SpannableString(blueText);
                                proSpan2.setSpan(STRIKE_THROUGH_SPAN, 0, blueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(proSpan2);

                                String blackText = "  " + jsonObject_features.getString("formatted")+" / year";
                                SpannableString spanTxt = new SpannableString(blackText);
                                spanTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, blackText.length(), 0);
                                builder.append(spanTxt);

                                holder.textView_price_year_ori.setText(builder);

                                holder.textView_price.setText(jsonObject_features.getString("pricePerMonthFormatted"));
                                holder.linear_year_show.setVisibility(View.VISIBLE);
                                holder.textView_discount.setText(jsonObject_features.getString("discountPercentage"));

                                break;
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                }

                // If no entry matched, currencyy is still "", so both selected_currency and the
                // currency passed to the dialogs become empty.
                MainActivityV2.selected_currency = currencyy;
                currencyyyyy = currencyy;

            }

        }else{
            holder.linear_free.setVisibility(View.GONE);
            holder.linear_sub.setVisibility(View.GONE);
            holder.linear_year_show.setVisibility(View.GONE);
            holder.linear_discount.setVisibility(View.GONE);
        }



        // The subscription-state labels apply only when MainActivityV2.status_pending is "active"
        // and this card's tier_idd equals its id, meaning the plan is the user's current tier.
        // Otherwise the status text only shows as the recommended marker.
        if(MainActivityV2.status_pending.equals("active")){
            if(movie.getTier_idd().equals(movie.getId())){
                // Both flags are strings compared with "true"; isPendingCancellation is compared
                // exactly, while isPaid_subs is lowercased first.
                if(movie.getIsPendingCancellation().equals("true")){

                    holder.textView_status.setVisibility(View.VISIBLE);
                    holder.textView_status.setText("Valid till\n "+movie.getValidate_date());

                    if(movie.getIsPaid_subs().toLowerCase().equals("true")){
                        // These labels are also the keys the button listener below dispatches on,
                        // so changing them changes what a tap does.
                        holder.button_sub.setText("Resubscribe");
                    }else{
                        Drawable unwrappedDrawable = activity.getResources().getDrawable(R.drawable.button_transss);
                        holder.button_sub.setBackground(unwrappedDrawable);
                        holder.button_sub.setText("Pending_cancel");
                    }

                    holder.linear_sub.setVisibility(View.GONE);
                }else{
                    holder.textView_status.setVisibility(View.VISIBLE);

                    // An empty next tier means a plain renewal; otherwise the text names the tier
                    // the plan will change to after the valid-till date.
                    if(movie.getTier_idd_next().equals("")){
                        holder.textView_status.setText("Next Renewal\n "+movie.getValidate_date());
                    }else{
                        holder.textView_status.setText("Valid till "+movie.getValidate_date()+" will be upgrade to "+movie.getTier_idd_next());
                    }

                    Drawable unwrappedDrawable = activity.getResources().getDrawable(R.drawable.button_transss);
                    holder.button_sub.setBackground(unwrappedDrawable);
                    holder.button_sub.setText("Unsubscribe");
                }
            }else{
                if(movie.getRecommended()){
                    holder.textView_status.setVisibility(View.VISIBLE);
                }else{
                    holder.textView_status.setVisibility(View.GONE);
                }

                Drawable unwrappedDrawable = activity.getResources().getDrawable(R.drawable.button_intro_latsettt);
                holder.button_sub.setBackground(unwrappedDrawable);
            }
        }else{
            if(movie.getRecommended()){
                holder.textView_status.setVisibility(View.VISIBLE);
            }else{
                holder.textView_status.setVisibility(View.GONE);
            }

            Drawable unwrappedDrawable = activity.getResources().getDrawable(R.drawable.button_intro_latsettt);
            holder.button_sub.setBackground(unwrappedDrawable);
        }

        // Every bind creates a fresh list and adapter for this card's nested features view; the
        // feature taps are ignored.
        membershipFeaturesClasses = new ArrayList<>();
        adapter_membershipFeatures = new MembershipFeaturesAdapterV2(membershipFeaturesClasses, activity, new MembershipFeaturesAdapterV2.onClickJobByMonth() {
            @Override
            public void onClick(MembershipFeaturesClass mc) {
            }
        });
        // The inner list does not take part in nested scrolling, so swipes on the card go to the
        // horizontal list around it.
        holder.rv_item_features.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        holder.rv_item_features.setLayoutManager(mLayoutManager1);
        holder.rv_item_features.setAdapter(adapter_membershipFeatures);

        // Builds one MembershipFeaturesClass per JSON entry; any missing key or wrong type aborts
        // the bind with a RuntimeException.
        for (int x = 0; x < movie.getFeatures().length(); x++) {
            try {
                JSONObject jsonObject_features = movie.getFeatures().getJSONObject(x);
                MembershipFeaturesClass mfc = new MembershipFeaturesClass(jsonObject_features.getString("featureFlag"),
                        jsonObject_features.getString("featureCategory"),
                        jsonObject_features.getString("featureName"),
                        jsonObject_features.getString("featureDescription"),
                        jsonObject_features.getString("featureLimit"),
                        jsonObject_features.getBoolean("isFeatureEnabled"),
                        jsonObject_features.getBoolean("isFeatureListedInFeatureList"),
                        jsonObject_features.getJSONArray("featureLimitMultiCurrency"));

                membershipFeaturesClasses.add(mfc);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

        adapter_membershipFeatures.notifyDataSetChanged();

        // An effectively final copy is needed because the anonymous listener below captures it.
        String finalCurrencyyy = currencyyyyy;

        holder.button_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dispatches on the label set above: "Unsubscribe" opens the cancel dialog,
                // "Resubscribe" opens the resubscribe dialog, and any other label (including
                // "Pending_cancel") opens the subscribe dialog with the plan's idd and the
                // resolved currency.
                if(holder.button_sub.getText().toString().equals("Unsubscribe")){
                    MainActivityV2.dialogUnSubscribe();
                }else if(holder.button_sub.getText().toString().equals("Resubscribe")){
                    MainActivityV2.dialogReSubscribe(movie.getIdd(), finalCurrencyyy);
                }else{

                    MainActivityV2.dialogSubscribe(movie.getIdd(), finalCurrencyyy);

                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item ID, so the ID follows the slot rather than the plan.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the same position.
        return position;
    }
}
