/*
 * Binds a list of ZakatCountryListClass to rows inflated from item_country_zakat. Each bind sets
 * the country's name, loads its flag path into the image with Glide, and attaches a click that
 * passes that country to the listener. The list can be swapped through updateCountryList.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.AdapterZakat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatCountryListClass;
import com.pelsavik.app.R;

import java.util.List;

/**
 * The zakat country sheet: each row shows a country's flag and name; a tap hands the country to
 * the listener.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountryViewHolder> {

    private List<ZakatCountryListClass> countryList;
    private final OnCountryClickListener listener;

    public interface OnCountryClickListener {
        void onCountryClicked(ZakatCountryListClass country);
    }

    public CountriesAdapter(List<ZakatCountryListClass> countryList, OnCountryClickListener listener) {
        this.countryList = countryList;
        this.listener = listener;
    }

    /**
     * Only replaces the reference. The caller must notify the adapter for rows to redraw with the
     * new list.
     */
    public void updateCountryList(List<ZakatCountryListClass> countryList) {
        this.countryList = countryList;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_zakat, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        ZakatCountryListClass country = countryList.get(position);
        holder.tv_country_name.setText(country.getName());
        // Each bind starts a new Glide load into the row's image, so a recycled row shows the
        // newly bound country's flag.
        Glide.with(holder.iv_country_flag.getContext()).load(country.getFlagPath()).into(holder.iv_country_flag);
        // The lambda captures the country bound at this position, so a tap reports that row's
        // country.
        holder.itemView.setOnClickListener(v -> listener.onCountryClicked(country));
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is current, including one set through
        // updateCountryList.
        return countryList.size();
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_country_name;
        ShapeableImageView iv_country_flag;

        CountryViewHolder(View view) {
            super(view);
            tv_country_name = view.findViewById(R.id.tv_country_name);
            iv_country_flag = view.findViewById(R.id.iv_country_flag);
        }
    }
}
