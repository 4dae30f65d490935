/*
 * Binds membership features into rows that show the feature name, a tick or cross icon for whether
 * it is enabled, and a description that may be followed by a limit value chosen by currency. The
 * currency comes from the saved user details or, when none is saved, from the device time zone,
 * and it selects the first matching entry in the feature's multi-currency JSON array. A row tap
 * hands the tapped feature to the callback given to the constructor. A separate marker icon opens
 * a slide-up panel held by MainActivityV2, and it shows only for one named feature while a static
 * status field on that activity reads "active".
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Class.CustomTypefaceSpan;
import com.pelsavik.app.Class.MembershipFeaturesClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipFeaturesAdapterV2 extends RecyclerView.Adapter<MembershipFeaturesAdapterV2.MyViewHolder> {
    Context activity;
    private List<MembershipFeaturesClass> menuList;

    /**
     * Receives the tapped feature; it is dereferenced on every row tap, so taps only work when the
     * constructor was given a non-null callback.
     */
    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(MembershipFeaturesClass contact);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_title,textView_title2;
        ImageView imageView_status;
        ImageView mark_icon;

        public MyViewHolder(View view) {
            super(view);
            textView_title2 = (TextView) view.findViewById(R.id.textView_title2);
            textView_title = (TextView) view.findViewById(R.id.textView_title);
            imageView_status = (ImageView) view.findViewById(R.id.imageView_status);
            mark_icon = (ImageView) view.findViewById(R.id.mark_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before a pending layout has placed it, and the guard keeps the list from
                    // being read at -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(pos));
                }
            });
        }
    }

    /**
     * Keeps the caller's list reference, so rows change only after the caller edits that list and
     * notifies the adapter.
     */
    public MembershipFeaturesAdapterV2(List<MembershipFeaturesClass> cartList, Context activity,onClickJobByMonth jobByMonth) {
        this.menuList = cartList;
        this.activity = activity;
        this.mListener = jobByMonth;
    }
    @NonNull
    @Override
    public MembershipFeaturesAdapterV2.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_membership_features, parent, false);
        return new MembershipFeaturesAdapterV2.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MembershipFeaturesAdapterV2.MyViewHolder holder, int position) {
        MembershipFeaturesClass menu = menuList.get(position);
        holder.textView_title2.setText(menu.getFeatureName());
        if (menu.getFeatureEnabled() == true) {
            Drawable myIcon = activity.getResources().getDrawable(R.drawable.icon_tick_white);
            holder.imageView_status.setImageDrawable(myIcon);
        } else {
            Drawable myIcon = activity.getResources().getDrawable(R.drawable.icon_cancel_subsribe);
            holder.imageView_status.setImageDrawable(myIcon);
        }


        // The limit is compared with the literal text "null" rather than a null reference; when it
        // equals that text, the else branch shows only the description in white.
        if(!menu.getFeatureLimit().equals("null"))
        {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A new preference reader is built on every bind, and the "currency" entry of its map
            // decides which branch below runs.
            PreferenceManagerCountryTabarru preferenceManagerCountryTabarru = new PreferenceManagerCountryTabarru(activity);
            HashMap<String, String> user_data = preferenceManagerCountryTabarru.getUserDetails();
            // Set first so the row still shows the plain description when no array entry matches
            // the currency.
            holder.textView_title.setText(menu.getFeatureDescription());
            if (user_data.get("currency") == null) {
                // No saved currency: derive a default from the device time zone
                TimeZone tz = TimeZone.getDefault();
                String currency_default = "usd";
                // Matching uses lower-cased substrings of the zone ID, e.g. "Asia/Kuala_Lumpur"
                // becomes "asia/kuala_lumpur", which contains "kuala_lumpur" and yields "myr"; a
                // zone in neither group keeps "usd".
                if (tz.getID().toLowerCase().contains("kuala_lumpur") || tz.getID().toLowerCase().contains("kota_bharu") || tz.getID().toLowerCase().contains("kuching") || tz.getID().toLowerCase().contains("kota_kinabalu")) {
                    currency_default = "myr";
                } else if (tz.getID().toLowerCase().contains("jakarta") || tz.getID().toLowerCase().contains("jayapura") || tz.getID().toLowerCase().contains("makassar") || tz.getID().toLowerCase().contains("pontianak")) {
                    currency_default = "idr";
                }
                // Only the first entry whose currency matches is used, because of the break. If
                // nothing matches, textView_title keeps the plain description set above.
                for (int j = 0; j < menu.getFeatureLimitMultiCurrency().length(); j++) {
                    try {
                        // getJSONObject and getString throw JSONException for a non-object entry
                        // or a missing "currency" or "featureLimit" key, and the catch rethrows it
                        // unchecked, so such data stops the bind.
                        JSONObject jsonObject4 =  menu.getFeatureLimitMultiCurrency().getJSONObject(j);
                        if ((jsonObject4.getString("currency").toLowerCase().equals(currency_default.toLowerCase())))
                        {
                            // The trailing space separates description and limit; the description
                            // is spanned white and the limit gets the asset font, e.g. "Discount"
                            // and "10%" render as "Discount 10%" with only "10%" in that font.
                            String text = menu.getFeatureDescription() + " " ;
                            SpannableString spannableString = new SpannableString(text);
                            ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                            spannableString.setSpan(color, 0, text.length(), 0);
                            builder.append(spannableString);


                            // The typeface is loaded from assets again on each bind that finds a
                            // match.
                            Typeface face = Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf");
                            String text2 = jsonObject4.getString("featureLimit");
                            SpannableString spannableString2 = new SpannableString(text2);
                            spannableString2.setSpan(new CustomTypefaceSpan("", face), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString2);
                            holder.textView_title.setText(builder, TextView.BufferType.SPANNABLE);
                            // Only this branch sets a top padding of -3 pixels; the saved-currency
                            // branch leaves the padding as the layout defines it.
                            holder.textView_title.setPadding(0, -3, 0, 0);
                            break;
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            else
            {
                String currency = user_data.get("currency");
                // Same lookup as above, but against the saved currency, compared
                // case-insensitively.
                for (int j = 0; j < menu.getFeatureLimitMultiCurrency().length(); j++) {
                    try {
                        JSONObject jsonObject4 =  menu.getFeatureLimitMultiCurrency().getJSONObject(j);
                        if ((jsonObject4.getString("currency").toLowerCase().equals(currency.toLowerCase())))
                        {
                            String text = menu.getFeatureDescription() + " " ;
                            SpannableString spannableString = new SpannableString(text);
                            ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                            spannableString.setSpan(color, 0, text.length(), 0);
                            builder.append(spannableString);


                            Typeface face = Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf");
                            String text2 = jsonObject4.getString("featureLimit");
                            SpannableString spannableString2 = new SpannableString(text2);
                            spannableString2.setSpan(new CustomTypefaceSpan("", face), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString2);
                            holder.textView_title.setText(builder, TextView.BufferType.SPANNABLE);
                            break;
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        else
        {
            // This is the only branch that sets the text color on the view itself; the other
            // branches carry white through spans.
            holder.textView_title.setTextColor(Color.parseColor("#FFFFFF"));
            holder.textView_title.setText(menu.getFeatureDescription());
        }

        // The feature name must equal the fixed string exactly; status_pending is static and read
        // on each bind, so it must already be non-null when rows bind.
        if(menu.getFeatureName().equals("Nurani Takaful") && MainActivityV2.status_pending.equals("active"))
        {
            holder.mark_icon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mark_icon.setVisibility(View.GONE);
        }


        // The listener is attached on every bind even when the marker is hidden; a GONE view
        // receives no taps.
        holder.mark_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivityV2.slideUp_membership_update.show();
            }
        });
    }



    @Override
    public int getItemCount() {
        return menuList.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position; onCreateViewHolder ignores viewType and always inflates the same
        // layout.
        return position;
    }
}
