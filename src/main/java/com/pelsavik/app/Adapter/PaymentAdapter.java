/*
 * Feeds a list widget with one inflated row per PaymentClass entry, showing that entry's name.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.R;

import java.util.List;

public class PaymentAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private List<PaymentClass> menuList;
    Activity activity;

    public PaymentAdapter(List<PaymentClass> menuList, Context context) {
        this.context = context;
        this.menuList = menuList;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int i) {
        // Each row reports null as its item and 0 as its id, so the entry can only be reached
        // through the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // The recycled view passed in is ignored, and a new row is inflated on every call; the
        // null parent means the root's layout params are not applied.
        view = inflter.inflate(R.layout.adapter_payment, null);
        TextView textView_interrest = (TextView) view.findViewById(R.id.textView_payment);
        textView_interrest.setText(menuList.get(i).getName());

        return view;
    }
}
