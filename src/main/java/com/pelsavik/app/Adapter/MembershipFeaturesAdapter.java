/*
 * Renders each membership feature as a row with a tick or cross icon and a title, where any usage
 * limit is shown after the name in an accent colour. Rows are bound straight from the caller's
 * list. Tapping a row passes the feature at that adapter position to the supplied listener, and
 * rows removed from the adapter are ignored.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.MembershipFeaturesClass;
import com.pelsavik.app.R;

import java.util.List;

public class MembershipFeaturesAdapter extends RecyclerView.Adapter<MembershipFeaturesAdapter.MyViewHolder> {

    private List<MembershipFeaturesClass> menuList;

    Context activity;

    private MembershipFeaturesAdapter.onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(MembershipFeaturesClass mc);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_title;
        ImageView imageView_status;

        public MyViewHolder(View view) {
            super(view);
            textView_title = (TextView) view.findViewById(R.id.textView_title);
            imageView_status = (ImageView) view.findViewById(R.id.imageView_status);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops taps that arrive after the holder has lost its adapter position, so
                    // menuList is never indexed with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    public MembershipFeaturesAdapter(List<MembershipFeaturesClass> moviesList, Context activity, MembershipFeaturesAdapter.onClickJobByMonth mListener) {
        this.menuList = moviesList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_membership_features, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MembershipFeaturesClass menu = menuList.get(position);
        // The icon shows only whether the feature is enabled; the limit text below is chosen
        // separately.
        if(menu.getFeatureEnabled()){
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_tick_subsribe);
            holder.imageView_status.setImageDrawable(drawable);
        }else{
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_cancel_subsribe);
            holder.imageView_status.setImageDrawable(drawable);
        }

        // The limit is compared with the literal string "null", which means no limit; in that case
        // only the name is shown, in the dark colour.
        if(menu.getFeatureLimit().equals("null")){
            holder.textView_title.setTextColor(Color.parseColor("#0B0B0B"));
            holder.textView_title.setText(menu.getFeatureName());
        }else{
            // Builds "name limit" with the name plus a trailing space in dark and the limit in the
            // accent colour; for example, "Storage" and "5 GB" become "Storage 5 GB" with "5 GB"
            // highlighted.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String blueText = menu.getFeatureName()+" ";
            SpannableString proSpan2 = new SpannableString(blueText);
            proSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, blueText.length(), 0);
            builder.append(proSpan2);

            String blackText = menu.getFeatureLimit();
            SpannableString spanTxt = new SpannableString(blackText);
            spanTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#CB0A75")), 0, blackText.length(), 0);
            builder.append(spanTxt);

            holder.textView_title.setText(builder, TextView.BufferType.SPANNABLE);
        }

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
        // Each position is its own view type, so RecyclerView only reuses a row for the same
        // position.
        return position;
    }
}
