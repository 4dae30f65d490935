/*
 * Shows a list of beneficiaries, one row each with relationship, name, ID number, allocation
 * detail and allocated amount, the amount formatted as ringgit with two decimals. Every holder
 * sets its field labels from the language code saved in PreferenceLanguage, chosen from seven
 * supported codes. The constructor keeps the caller's list by reference, and currentPosition is a
 * plain value that callers set and read back.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.BeneficiaryClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.MyViewHolder> {
    private List<BeneficiaryClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;

    private List<BeneficiaryClass> mData;
    private List<BeneficiaryClass> mDataListFiltered;
    private RecyclerView mRecyclerList;
    /**
     * Stays -1 until setCurrentPosition is called.
     */
    private int currentPosition = -1;

    public BeneficiaryAdapter(RecyclerView mRecycler, List<BeneficiaryClass> mData, Activity activity, onClickJobByMonth mListener) {
        this.mRecyclerList = mRecycler;
        this.mData = mData;
        // menuList and mData refer to the very list passed in, so the caller's later edits show up
        // once the adapter is notified.
        this.menuList = mData;
        this.activity = activity;
        this.mListener = mListener;
    }

    public interface onClickJobByMonth {
        void onClick(BeneficiaryClass bc);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView editTextText_relative, editTextText_name, editTextText_idno, textView_details1, textView_details2;
        TextView textView_idno, textView_1, textView_name, textView_details;

        /**
         * Looks up every row view once per holder, and onBindViewHolder reuses these references
         * for each item it binds.
         */
        public MyViewHolder(View view) {
            super(view);
            editTextText_relative = view.findViewById(R.id.editTextText_relative);
            editTextText_name = view.findViewById(R.id.editTextText_name);
            editTextText_idno = view.findViewById(R.id.editTextText_idno);
            textView_details1 = view.findViewById(R.id.textView_details1);
            textView_details2 = view.findViewById(R.id.textView_details2);
            textView_idno = view.findViewById(R.id.textView_idno);
            textView_1 = view.findViewById(R.id.textView_1);
            textView_name = view.findViewById(R.id.textView_name);
            textView_details = view.findViewById(R.id.textView_details);

            // Preferences are read when a holder is created, so a language change affects only
            // holders created afterwards; recycled holders keep their earlier labels.
            PreferenceLanguage preferenceLanguage = new PreferenceLanguage(activity);

            // Each block repeats the lookup and compares on its own, and the value can match at
            // most one code. KEY_LANGUAGE must be present, since a null from the map would throw
            // on equals. A code outside ms, en, ar, id, ta, tk and zh leaves the labels from the
            // layout file.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_1.setText(R.string.fragment_5_textview_1_ms);
                textView_name.setText(R.string.fragment_5_textview_5_ms);
                textView_idno.setText(R.string.fragment_5_textview_6_ms);
                // The details label is built from a string resource with " : " appended, while the
                // other labels take the resource id directly.
                textView_details.setText(activity.getString(R.string.fragment_3_asset_textview_4_ms) + " : ");
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_1.setText(R.string.fragment_5_textview_1_en);
                textView_name.setText(R.string.fragment_5_textview_5_en);
                textView_idno.setText(R.string.fragment_5_textview_6_en);
                textView_details.setText(activity.getString(R.string.fragment_3_asset_textview_4_en) + " : ");
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_1.setText(R.string.fragment_5_textview_1_ar);
                textView_name.setText(R.string.fragment_5_textview_5_ar);
                textView_idno.setText(R.string.fragment_5_textview_6_ar);
                textView_details.setText(activity.getString(R.string.fragment_3_asset_textview_4_ar) + " : ");
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_1.setText(R.string.fragment_5_textview_1_id);
                textView_name.setText(R.string.fragment_5_textview_5_id);
                textView_idno.setText(R.string.fragment_5_textview_6_id);
                textView_details.setText(activity.getString(R.string.fragment_3_asset_textview_4_id) + " : ");
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_1.setText(R.string.fragment_5_textview_1_ta);
                textView_name.setText(R.string.fragment_5_textview_5_ta);
                textView_idno.setText(R.string.fragment_5_textview_6_ta);
                textView_details.setText(activity.getString(R.string.fragment_3_asset_textview_4_ta) + " : ");
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_1.setText(R.string.fragment_5_textview_1_tk);
                textView_name.setText(R.string.fragment_5_textview_5_tk);
                textView_idno.setText(R.string.fragment_5_textview_6_tk);
                textView_details.setText(activity.getString(R.string.fragment_3_asset_textview_4_tk) + " : ");
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_1.setText(R.string.fragment_5_textview_1_zh);
                textView_name.setText(R.string.fragment_5_textview_5_zh);
                textView_idno.setText(R.string.fragment_5_textview_6_zh);
                textView_details.setText(activity.getString(R.string.fragment_3_asset_textview_4_zh) + " : ");
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_beneficiary, parent, false);
        return new MyViewHolder(itemView);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BeneficiaryClass bc = menuList.get(position);
        holder.editTextText_relative.setText(bc.getRelationship_name());
        holder.editTextText_name.setText(bc.getName());
        holder.editTextText_idno.setText(bc.getNric_passport());
        holder.textView_details1.setText(bc.getAllocation_detail());

        // The allocated amount must be a numeric string; text such as "abc" throws
        // NumberFormatException here and stops the bind.
        double doubleA = Double.parseDouble(bc.getAllocated_amount());
        // The default locale supplies the separators. For example, "1234.5" gives "RM 1,234.50",
        // and "0.5" gives "RM 0.50" because "0" before the point requires one integer digit.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // The "RM " prefix is fixed and does not follow the chosen language.
        holder.textView_details2.setText("RM " + decimalFormat.format(doubleA));
    }

    @Override
    public int getItemCount() {
        // Counts menuList, the caller's list, so rows added to it appear only after a notify call.
        return menuList.size();
    }
}
