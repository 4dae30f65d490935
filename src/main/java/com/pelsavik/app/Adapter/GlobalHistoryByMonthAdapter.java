/*
 * Shows history grouped by month as expandable sections. Each header shows the month title and a
 * minus or plus icon, plus, when expanded, an inner list of that month's records. Tapping a header
 * hands its GlobalHistoryClass to the listener, and tapping an inner record opens
 * GlobalHistoryDetails with that record's fields as extras. On each bind the month's JSON array is
 * converted into GlobalHistoryClass records that feed a new GlobalHistoryByMonthDetailsAdapter.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryDetails;
import com.pelsavik.app.Class.GlobalHistoryClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalHistoryByMonthAdapter extends RecyclerView.Adapter<GlobalHistoryByMonthAdapter.MyViewHolder> {

    private List<GlobalHistoryClass> menuList;
    /**
     * These fields are replaced on every bind, so they only refer to the section bound most
     * recently.
     */
    private List<GlobalHistoryClass> listHistory; //LIST GLOBAL HISTORY
    private GlobalHistoryByMonthDetailsAdapter adapter_global; //ADAPTER GLOBAL HISTORY
    private onClickJobByMonth mListener;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv;
        TextView textView_month;
        ImageView imageView_icon;

        public MyViewHolder(View view) {
            super(view);

            rv = view.findViewById(R.id.rv);
            textView_month = view.findViewById(R.id.textView_month);
            imageView_icon = view.findViewById(R.id.imageView_icon);
            // The listener is read at tap time and the tap is skipped while the position is
            // NO_POSITION; mListener must be non-null.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }



    /**
     * The list is held by reference; expanding or collapsing a section depends on the caller
     * updating status_click and notifying this adapter.
     */
    public GlobalHistoryByMonthAdapter(List<GlobalHistoryClass> menuList, Activity activity,onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public GlobalHistoryByMonthAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_history_global_by_month, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GlobalHistoryByMonthAdapter.MyViewHolder holder, final int position) {
        final GlobalHistoryClass movie = menuList.get(position);
        holder.textView_month.setText(movie.getMonth_title());

        // status_click must be non-null because equals is called on it. When it equals true, the
        // section shows the minus icon and the inner list; otherwise it shows the plus icon and
        // the list is GONE.
        if (movie.getStatus_click().equals(true)){
            Drawable drawable =activity.getResources().getDrawable(R.drawable.icon_minus_explore);
            holder.imageView_icon.setImageDrawable(drawable);
            holder.rv.setVisibility(View.VISIBLE);
        }else{
            Drawable drawable =activity.getResources().getDrawable(R.drawable.icon_add_explore);
            holder.imageView_icon.setImageDrawable(drawable);
            holder.rv.setVisibility(View.GONE);
        }


        listHistory = new ArrayList<>();
        // Tapping an inner record copies its fields into intent extras and starts
        // GlobalHistoryDetails. overridePendingTransition after startActivity makes the new screen
        // slide in from the right while this one slides out left.
        adapter_global = new GlobalHistoryByMonthDetailsAdapter(listHistory,activity, new GlobalHistoryByMonthDetailsAdapter.onClickJobByMonth() {
            @Override
            public void onClick(GlobalHistoryClass listfamily) {
                Intent intent = new Intent(activity,GlobalHistoryDetails.class);
                intent.putExtra("org_image",listfamily.getOrg_image_path());
                intent.putExtra("org_title",listfamily.getOrg_name());
                intent.putExtra("name",listfamily.getFullname());
                intent.putExtra("email",listfamily.getEmail());
                intent.putExtra("phone",listfamily.getTelno());
                intent.putExtra("status",listfamily.getPaymentStatus());
                intent.putExtra("cam_name",listfamily.getCampaign_name());
                intent.putExtra("cam_type",listfamily.getTabarruOption());
                intent.putExtra("cam_amount",listfamily.getTotalPayment());
                intent.putExtra("date",listfamily.getCreationDate());
                intent.putExtra("order_id",listfamily.getOrder_group_id());
                intent.putExtra("order_id",listfamily.getOrder_group_id());
                intent.putExtra("paymentMethod",listfamily.getPaymentMethod());
                intent.putExtra("date_paid",listfamily.getSuccessPaidDate());
                intent.putExtra("order_id_yangsebenar",listfamily.getId());
                activity.startActivity(intent);
                activity.overridePendingTransition( R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });
        // scrol menegak


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        holder.rv.setLayoutManager(layoutManager1);
        holder.rv.setAdapter(adapter_global);


        // Every element of the month array must contain all the listed keys. A missing key or a
        // non-object element throws RuntimeException, which ends the bind instead of skipping the
        // record. For example, an element without "campaign_name" stops the whole list.
        for (int a=0; a<movie.getArray().length();a++){

            try {
                JSONObject object = movie.getArray().getJSONObject(a);

                GlobalHistoryClass detail = new GlobalHistoryClass(object.getString("id"),object.getString("userID"),
                        object.getString("device_id"), object.getString("order_group_id"),
                        object.getString("fullname"), object.getString("email"),
                        object.getString("telno"), object.getString("orgCode"),
                        object.getString("orgPayType"), object.getString("tabarruOption"),
                        object.getString("onBehalfPayment"), object.getString("totalPayment"),
                        object.getString("paymentStatus"), object.getString("paymentMethod"),
                        object.getString("creationDate"), object.getString("SuccessPaidDate"),
                        object.getString("sentToOrganization"), object.getString("showStatus"),
                        object.getString("deletedRec"), object.getString("totalPaymentFormatted"),
                        object.getString("org_image_path"), object.getString("org_name"), object.getString("campaign_name"),
                        false, "",null);


                listHistory.add(detail);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        // The detail adapter was attached before its list was filled, so this notify is needed to
        // show the records.
        adapter_global.notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Item ids and view types both equal the position. Each position therefore has its own view
     * type, and RecyclerView reuses a holder only for the same position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Receives the month entry whose header was tapped.
     */
    public interface onClickJobByMonth {
        void onClick(GlobalHistoryClass listfamily);

    }
}
