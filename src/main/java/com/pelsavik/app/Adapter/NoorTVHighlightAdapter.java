/*
 * Shows video highlight cards sized to the screen width, with a blurred thumbnail and premium
 * overlays on premium items when the shared membership status is not "active". Tapping a card's
 * image either opens the video details screen with the item's id or, for a premium item without
 * active membership, shows a dialog whose button returns to the main activity. A filter can narrow
 * the displayed list by matching the query against item ids, replacing the list that rows are
 * bound from and refreshing every row. Membership is read from static fields of MainActivityV2 at
 * bind time and again at tap time.
 */
package com.pelsavik.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.Class.NoorTVHighlightClass;
import com.pelsavik.app.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class NoorTVHighlightAdapter extends RecyclerView.Adapter<NoorTVHighlightAdapter.MyViewHolder> implements Filterable {
    Activity activity;
    /**
     * menuList is what rows are bound from and is replaced by filter results; mData keeps the list
     * given to the constructor and is the source every filter pass reads, so an empty query
     * restores the full set.
     */
    private List<NoorTVHighlightClass> menuList,mData;
    /**
     * Holds the latest filter output, which publishResults installs as menuList.
     */
    private List<NoorTVHighlightClass> mDataListFiltered;

    private onClickJobByMonth mListener;
    private RecyclerView mRecyclerList;
    /**
     * Starts at -1 and changes only through setCurrentPosition.
     */
    private int currentPosition = -1;


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public interface onClickJobByMonth {
        void onClick(NoorTVHighlightClass contact);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_position;
        RoundedImageView imageView;
        LinearLayout linear_premium,linear_premium_bg;

        public MyViewHolder(View view) {
            super(view);
            textView_position = (TextView) view.findViewById(R.id.textView_position);
            imageView = (RoundedImageView) view.findViewById(R.id.imageView);
            linear_premium = (LinearLayout) view.findViewById(R.id.linear_premium);
            linear_premium_bg = (LinearLayout) view.findViewById(R.id.linear_premium_bg);
            // Each card is the screen width in dp less 132 dp, converted to pixels; e.g. a 392 dp
            // screen gives 260 dp, which at density 2.75 becomes 715 px. The image and both
            // overlays get the same width so they line up.
            int width = activity.getResources().getConfiguration().screenWidthDp - 132;
            imageView.getLayoutParams().width = dpToPx(width,activity);
            // requestLayout is needed for the changed width in the layout params to take effect.
            imageView.requestLayout();
            linear_premium.getLayoutParams().width = dpToPx(width,activity);
            linear_premium.requestLayout();
            linear_premium_bg.getLayoutParams().width = dpToPx(width,activity);
            linear_premium_bg.requestLayout();

        }
    }

    /**
     * Math.round rounds to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5, which rounds to 5
     * px.
     */
    public static int dpToPx(int dp, Context context){
        return Math.round(dp*(context.getResources().getDisplayMetrics().density));
    }

    /**
     * The scroll view is kept in mRecyclerList, and menuList and mData start as the same list
     * object.
     */
    public NoorTVHighlightAdapter(DiscreteScrollView mRecyclerList, List<NoorTVHighlightClass> cartList, Activity activity,onClickJobByMonth jobByMonth) {
        this.mRecyclerList = mRecyclerList;
        this.menuList = cartList;
        this.mData = cartList;
        this.activity = activity;
        this.mListener = jobByMonth;
    }

    @NonNull
    @Override
    public NoorTVHighlightAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_noor_tv_highlight_adapter, parent, false);
        return new NoorTVHighlightAdapter.MyViewHolder(itemView);
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull NoorTVHighlightAdapter.MyViewHolder holder, int position) {
        // The click listener below captures this item object rather than the position, so a tap
        // opens the item that was bound even if positions shift later.
        NoorTVHighlightClass menu = menuList.get(position);

        // Active membership shows every thumbnail unblurred and hides both overlays, whatever the
        // premium flag.
        if(MainActivityV2.membership_status_global.equals("active"))
        {
            Picasso.get()
                    .load(menu.getThumbnail()) // load the image
                    .into(holder.imageView);

            holder.linear_premium.setVisibility(View.GONE);
            holder.linear_premium_bg.setVisibility(View.GONE);
        }
        else
        {
            // The premium flag is compared as the text "1"; any other value is treated as free.
            if(menu.getIs_premium().equals("1"))
            {



                // The thumbnail is loaded through a BlurTransformation with radius 35 and sampling
                // 1, and both overlays become visible over it.
                Picasso.get()
                        .load(menuList.get(position).getThumbnail())
                        .transform(new BlurTransformation(activity, 35, 1))
                        .into(holder.imageView);
                holder.linear_premium.setVisibility(View.VISIBLE);
                holder.linear_premium_bg.setVisibility(View.VISIBLE);
            }
            else
            {
                Picasso.get()
                        .load(menu.getThumbnail()) // load the image
                        .into(holder.imageView);
                holder.linear_premium.setVisibility(View.GONE);
                holder.linear_premium_bg.setVisibility(View.GONE);
            }
        }


        // Shows the item's own position field, not the adapter position.
        holder.textView_position.setText(String.valueOf(menu.getPosition()));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                // Membership is checked again at tap time, so a status change after binding still
                // decides whether the video opens or the dialog shows.
                if(MainActivityV2.membership_status_global.equals("active"))
                {
                    Intent intent = new Intent(activity, VideoDetailsActivity.class);
                    intent.putExtra("video_id",menu.getId());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else
                {
                    if(menu.getIs_premium().equals("1"))
                    {
                        showDialogPremium();
                    }
                    else
                    {
                        Intent intent = new Intent(activity, VideoDetailsActivity.class);
                        intent.putExtra("video_id",menu.getId());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }

            }
        });

    }

    private void showDialogPremium() {


        // The dialog layout is inflated without a parent because the dialog attaches it;
        // setCancelable lets back or an outside tap close it.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity, R.style.NewDialogsss);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView2 = inflater.inflate(R.layout.dialog_membership_status, null);
        builder2.setView(dialogView2);
        final AlertDialog alertDialog = builder2.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        // The message is built from four spans in two alternating colors and set as spannable text
        // so the colors are kept.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        TextView textViewMessage = (TextView) dialogView2.findViewById(R.id.textView_cibai);
        Button button = (Button) dialogView2.findViewById(R.id.button3);

        SpannableString spannableString = new SpannableString("NoorCommunity ");
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        spannableString.setSpan(color, 0, "NoorCommunity ".length(), 0);
        builder.append(spannableString);

        SpannableString spannableString1 = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        ForegroundColorSpan color_black = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        spannableString1.setSpan(color_black, 0, "is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ".length(), 0);
        builder.append(spannableString1);

        SpannableString spannableString2 = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        ForegroundColorSpan color_red = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        spannableString2.setSpan(color_red, 0, "auto-donation*, free Takaful, products and merchant discounts. \n \n".length(), 0);
        builder.append(spannableString2);

        SpannableString spannableString3 = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        ForegroundColorSpan color_black3 = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        spannableString3.setSpan(color_black3, 0, "To enjoy full version of Mushaf reciter, register as NoorCommunity today!".length(), 0);
        builder.append(spannableString3);


        textViewMessage.setText(builder, TextView.BufferType.SPANNABLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // click_popup_design is set to "yes" only when it already holds a value; if it is
                // null it stays null.
                if(MainActivityV2.click_popup_design!=null)
                {
                    MainActivityV2.click_popup_design = "yes";
                }

                alertDialog.dismiss();
                Intent intent = new Intent(activity, MainActivityV2.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivityV2 in the task comes to
                // the front, the activities above it are finished, and it receives the intent
                // through onNewIntent instead of being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts menuList, so after filtering it returns the filtered size.
        return menuList.size();
    }







    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // An empty query copies all of mData into a new list, so later filtering of the
                // shown list never alters the source.
                String charString = constraint.toString();
                if (charString.isEmpty()) {

                    List<NoorTVHighlightClass> filteredList = new ArrayList<>();
                    filteredList.addAll(mData);

                    mDataListFiltered = filteredList;
                } else {

                    List<NoorTVHighlightClass> filteredList = new ArrayList<>();
                    for (NoorTVHighlightClass row : mData) {

                        // Matching is a case-insensitive substring test on the item id only, e.g.
                        // the query "12" keeps ids "12" and "312".
                        if (row.getId().toLowerCase().contains(charString.toLowerCase()))
                        {
                            filteredList.add(row);
                        }
                    }

                    mDataListFiltered = filteredList;

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList;
                // notifyDataSetChanged then rebinds every visible row.
                menuList = (ArrayList<NoorTVHighlightClass>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
