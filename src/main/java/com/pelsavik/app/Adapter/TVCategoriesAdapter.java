/*
 * Shows video categories as rows, each with a title, a "see all" link and a horizontal list of
 * that category's videos. Each bind builds a fresh video list and sub-adapter from the category's
 * active_campaigns JSON and attaches them to the row's nested RecyclerView. Tapping a video checks
 * the global membership status in MainActivityV2 and the video's premium flag. It then either
 * opens VideoDetailsActivity or shows a membership dialog whose button returns to MainActivityV2.
 * Tapping the row itself passes the category to the listener given at construction.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.NoorTv.SeeAllTV;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.Class.TVCategoriesClass;
import com.pelsavik.app.Class.TVCategoriesSubClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVCategoriesAdapter extends RecyclerView.Adapter<TVCategoriesAdapter.MyViewHolder> {

    private List<TVCategoriesClass> menuList;

    Activity activity;

    /**
     * Replaced on every bind, so these fields point to the sub-list and sub-adapter of the most
     * recently bound row; each row's nested RecyclerView keeps the adapter it was given.
     */
    private List<TVCategoriesSubClass> list;
    private TVCategoriesSubAdapter adapter;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tv_categories, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final TVCategoriesClass menu = menuList.get(position);
        holder.textView_title.setText(menu.getTitle());

        // Holds one JSON object per video; its length decides how many items the nested list gets.
        JSONArray active_campaigns = menu.getActive_campaigns();

        holder.textView_seeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, SeeAllTV.class);
                // SeeAllTV receives the category's id and title under these extra keys.
                i.putExtra("category_id", menu.getId());
                i.putExtra("category_name", menu.getTitle());
                activity.startActivity(i);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        list = new ArrayList<>();
        adapter = new TVCategoriesSubAdapter(list, activity, new TVCategoriesSubAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesSubClass tvCategoriesClass) {
                // Active members can open any video; for everyone else, only videos whose
                // is_premium is exactly the string "1" are blocked, so any other value, such as
                // "0", opens the details screen.
                if (MainActivityV2.membership_status_global.equals("active")) {
                    Intent i = new Intent(activity, VideoDetailsActivity.class);
                    i.putExtra("video_id", tvCategoriesClass.getId());
                    activity.startActivity(i);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    if (tvCategoriesClass.getIs_premium().equals("1")) {
                        showDialogPremium();
                    } else {
                        Intent i = new Intent(activity, VideoDetailsActivity.class);
                        i.putExtra("video_id", tvCategoriesClass.getId());
                        activity.startActivity(i);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        });
        LinearLayoutManager lin = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.sub_rv.setLayoutManager(lin);
        // The adapter is attached while its list is still empty; the loop below fills that same
        // list object, and the notify call after the loop makes the nested list draw the items.
        holder.sub_rv.setAdapter(adapter);

        for (int i = 0; i < active_campaigns.length(); i++) {
            JSONObject obj = null;
            try {
                obj = active_campaigns.getJSONObject(i);
                JSONArray categories = new JSONArray();
                // Every key read here must exist in each campaign object; the two empty strings
                // fill the sixth and seventh constructor arguments.
                TVCategoriesSubClass item = new TVCategoriesSubClass(
                        obj.getString("id"),
                        obj.getString("title"),
                        obj.getString("video_link"),
                        obj.getString("thumbnail"),
                        obj.getString("views"),
                        "",
                        "",
                        obj.getString("duration"),
                        obj.getString("is_premium")
                );
                list.add(item);

            } catch (JSONException e) {
                // A missing or mistyped key is not skipped: the JSONException is rethrown
                // unchecked and ends the bind with a crash.
                throw new RuntimeException(e);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showDialogPremium() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.NewDialogsss);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null parent because the dialog supplies its own container once setView
        // is applied.
        View dialogView = inflater.inflate(R.layout.dialog_membership_status, null);
        alertDialog.setView(dialogView);
        AlertDialog alert = alertDialog.create();
        alert.setCancelable(true);
        alert.show();

        // The text is built from four colored pieces: the first and third in #EC198B, the second
        // and fourth in #0B0B0B, with a blank line after the third.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        TextView textView_cibai = (TextView) dialogView.findViewById(R.id.textView_cibai);
        Button button3 = (Button) dialogView.findViewById(R.id.button3);

        SpannableString redSpannable = new SpannableString("NoorCommunity ");
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, redSpannable.length(), 0);
        builder.append(redSpannable);

        SpannableString redSpan = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        redSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, redSpan.length(), 0);
        builder.append(redSpan);

        SpannableString pinkSpan = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n" + " \n");
        pinkSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, pinkSpan.length(), 0);
        builder.append(pinkSpan);

        SpannableString grenSpan = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        grenSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, grenSpan.length(), 0);
        builder.append(grenSpan);

        // Set after show(); this works because dialogView is the same view the dialog is
        // displaying.
        textView_cibai.setText(builder, TextView.BufferType.SPANNABLE);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a flag that already holds some value is changed to "yes"; a null flag stays
                // null.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }

                Intent i = new Intent(activity, MainActivityV2.class);
                // If a MainActivityV2 already exists in the task, CLEAR_TOP with SINGLE_TOP
                // returns to it, closing the screens above it and delivering this intent to it
                // instead of creating a new one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(i);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_seeall, textView_title;
        RecyclerView sub_rv;

        public MyViewHolder(View view) {
            super(view);
            textView_seeall = (TextView) view.findViewById(R.id.textView_seeall);
            textView_title = (TextView) view.findViewById(R.id.textView_title);
            sub_rv = (RecyclerView) view.findViewById(R.id.sub_rv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Uses mListener, set in the constructor, with the category at the holder's
                    // current position.
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }

    }

    private onClickJobByMonth mListener;

    public TVCategoriesAdapter(List<TVCategoriesClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
    }

    public interface onClickJobByMonth {
        void onClick(TVCategoriesClass tvCategoriesClass);
    }
}
