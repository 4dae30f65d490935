/*
 * Shows selectable country rows with name, flag image via Picasso and currency code. Each row's
 * highlight comes from the CountryClass item's status_click flag. A tap only passes the item to
 * the listener, so the caller must set the flags and notify the adapter for the highlight to move.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.CampaignSubClass;
import com.pelsavik.app.Class.CountryClass;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    private List<CountryClass> menuList;

    private List<CampaignSubClass> list;

    private CampaignSubAdapter adapter;

    Activity activity;

    /**
     * Receives the tapped country; it is called without a null check, so a listener must be
     * supplied.
     */
    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(CountryClass productClass);
    }

    public CountryAdapter(List<CountryClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_title4;
        TextView textView_title;
        CircleImageView imageView_country;
        LinearLayout linear_all;

        public MyViewHolder(View view) {
            super(view);

            textView_title4 = (TextView) view.findViewById(R.id.textView_title4);
            textView_title = (TextView) view.findViewById(R.id.textView_title);
            imageView_country = (CircleImageView) view.findViewById(R.id.imageView_country);
            linear_all = (LinearLayout) view.findViewById(R.id.linear_all);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipped while the row has no adapter position, e.g. during its removal
                    // animation.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final CountryClass menu = menuList.get(position);

        holder.textView_title.setText(menu.getName());

        // Picasso replaces any earlier load into this recycled view, so a reused row does not keep
        // another country's flag.
        Picasso.get().load(menu.getFlag_path()).into(holder.imageView_country);

        Drawable backgroundClick = activity.getResources().getDrawable(R.drawable.custom_bg_donation_click);
        Drawable background = activity.getResources().getDrawable(R.drawable.custom_bg_donation);

        // Both backgrounds are set explicitly so a recycled row never keeps the highlight of the
        // country it showed before.
        if (menu.getStatus_click()) {
            holder.linear_all.setBackground(backgroundClick);
        } else {
            holder.linear_all.setBackground(background);
        }


        // Shows the code followed by " - "; e.g. a code of "MYR" shows as "MYR - ".
        holder.textView_title4.setText(menu.getCurrency_code() + " - ");
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
