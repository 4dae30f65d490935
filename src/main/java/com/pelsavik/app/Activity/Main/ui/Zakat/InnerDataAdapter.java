/*
 * Binds one group's zakat history items into rows showing name, zakat type, amount with a currency
 * prefix, and the organisation's round logo loaded through Glide. Unpaid items (is_paid 0) get a
 * grey amount; others get the text view's original colors saved in the holder. Row taps report the
 * position within this list to the listener, and GroupedDataAdapter turns that into a flattened
 * position. Each bind also writes the item's name, email and amount into static fields, so they
 * hold the values of whichever row was bound most recently.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatDataHistory;
import com.pelsavik.app.R;

import java.util.List;
import java.util.Locale;

public class InnerDataAdapter extends RecyclerView.Adapter<InnerDataAdapter.InnerViewHolder> {

    private List<ZakatDataHistory> dataList;
    private InnerDataAdapter.OnItemClickListener listener;
    /**
     * Starts empty; a bind sets it to RM for country id 7 or IDR for id 8, and it keeps that value
     * for rows bound later.
     */
    String currentSymbol = "";
    /**
     * Static, so shared by every instance of this adapter; each bind overwrites them together with
     * amounttoPay.
     */
    public static String fullname, emailADdress;
    int getCountryId;
    public static double amounttoPay;
    double  amount;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public InnerDataAdapter(List<ZakatDataHistory> dataList) {
        this.dataList = dataList;
        // dataList must be non-null here, since its size is read for the log.
        Log.d("InnerDataAdapter", "Data list size: " + dataList.size());
    }
    @NonNull
    @Override
    public InnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zakat_transaction_sub, parent, false);
        return new InnerViewHolder(view);
    }

    public void setOnItemClickListener(InnerDataAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull InnerViewHolder holder, int position) {
        ZakatDataHistory item = dataList.get(position);

        holder.textViewDetails.setText(item.getFullname());
        // Read from a static field on ZakatActivityV2 at bind time, so a change there affects only
        // rows bound afterwards.
        getCountryId = ZakatActivityV2.selectedCountryId;

        // Both branches set a color so a recycled row never keeps the grey left by an unpaid item.
        if(item.getIs_paid()==0){
            holder.tv_amount.setTextColor(Color.parseColor("#A8A8A8"));
        } else {
            holder.tv_amount.setTextColor(holder.defaultAmountColors);
        }
        if (item.getType() != null) {
            String type_title = item.getType().getTitle();
            holder.tv_zakat_type.setText(type_title);
        } else {
            holder.tv_zakat_type.setText("");
        }
        if (item.getAmount() != null) {

            if (getCountryId == 7) {
                currentSymbol = "RM ";
            }
            if (getCountryId == 8) {
                currentSymbol = "IDR ";
            }
            amount = item.getAmount().getValue();
            // Two decimals using the device locale; for example 1250.5 becomes 1250.50 in an
            // English locale, while some locales use a comma as the decimal separator.
            String formattedAmount = String.format(Locale.getDefault(), "%.2f", amount);
            holder.tv_amount.setText(currentSymbol + formattedAmount);
        } else {
            holder.tv_amount.setText("");
        }

        if (item.getZakat() != null) {
            String image_url = item.getZakat().getLogo_round();
            loadImage(holder.sh_zakat_logo, image_url);
        } else {
            // Clearing any pending Glide load stops a recycled row from later showing the previous
            // item's logo.
            Glide.with(holder.sh_zakat_logo.getContext()).clear(holder.sh_zakat_logo);
            holder.sh_zakat_logo.setImageDrawable(null);
        }

        // The divider is hidden only under the last row of this group.
        if (position == (dataList.size() - 1)) { // last item
            holder.lineView.setVisibility(View.GONE);
        } else
            holder.lineView.setVisibility(View.VISIBLE);
        fullname = item.getFullname();
        emailADdress = item.getEmail();
        amounttoPay = amount;


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDetails,tv_zakat_type,tv_amount;
        View lineView;
        ShapeableImageView sh_zakat_logo;
        ColorStateList defaultAmountColors;

        public InnerViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewDetails = itemView.findViewById(R.id.tv_fullname);
            tv_zakat_type= itemView.findViewById(R.id.tv_zakat_type);
            tv_amount= itemView.findViewById(R.id.tv_amount);
            // Captured before any bind changes the color, so it holds the layout's own colors.
            defaultAmountColors = tv_amount.getTextColors();
            sh_zakat_logo=itemView.findViewById(R.id.sh_zakat_logo);
            lineView = itemView.findViewById(R.id.line_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or not
                    // yet laid out, so such taps are dropped.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Glide ties the load to the view's context and replaces any earlier request made for the same
     * view.
     */
    public void loadImage(ImageView v, String url){
        Glide.with(v.getContext())
                .load(url)
                .into(v);
    }
}
