/*
 * Shows one card per list entry with a date pair, seven prayer times, a temperature line, a
 * calculation method, a location and translated labels. Each holder loads its fonts from assets
 * when it is created, and it pads its root layout when a banner flag is set. Binding reads the
 * times from the list entry. The weather, method, location and banner flag come from static fields
 * of PrayerFragment, so those must be filled before the list is shown. The label language comes
 * from the stored language preference.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Class.WaktuSolatClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import java.util.List;

/**
 * The list is held by reference and never copied, so the caller must call a notify method after it
 * changes the list.
 */
public class WaktuSolatAdapter extends RecyclerView.Adapter<WaktuSolatAdapter.MyViewHolder> {

    /**
     * The holder constructor reads this Context for its font assets, so the outer constructor must
     * have stored it before RecyclerView creates any holder.
     */
    Context activity;
    private List<WaktuSolatClass> menuList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_date_hijri, textView_date_masihi , textView_cel , textView_cel_def , textView_imsak , textView_subuh , textView_syuruk , textView_zuhur
                , textView_asar , textView_maghrib , textView_isya , textView_waktu_imsak , textView_waktu_subuh , textView_waktu_syuruk , textView_waktu_zuhur
                , textView_waktu_asar , textView_waktu_maghrib , textView__waktu_isya , textView_method_value , textView_metohd , textView_location;
        /**
         * Root container of the item, which gets extra bottom padding when the banner flag is on.
         */
        LinearLayout linear_zzzz;

        /**
         * Runs once per recycled view rather than once per bind, so the fonts and padding set here
         * stay on the view for every item it later shows.
         */
        public MyViewHolder(View view) {
            super(view);
            textView_date_hijri = (TextView) view.findViewById(R.id.textView_date_hijri);
            textView_date_masihi = (TextView) view.findViewById(R.id.textView_date_masihi);
            linear_zzzz = (LinearLayout) view.findViewById(R.id.linear_zzzz);

            textView_method_value = (TextView) view.findViewById(R.id.textView_method_value);
            textView_metohd = (TextView) view.findViewById(R.id.textView_metohd);
            // Every createFromAsset call builds a new Typeface, so each holder loads these font
            // files again, several times each; the asset names must match files in the app's
            // assets folder or creation fails.
            textView_metohd.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf"));
            textView_method_value.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));

            textView_cel = (TextView) view.findViewById(R.id.textView_cel);
            textView_cel_def = (TextView) view.findViewById(R.id.textView_cel_def);
            textView_imsak = (TextView) view.findViewById(R.id.textView_imsak);
            textView_subuh = (TextView) view.findViewById(R.id.textView_subuh);
            textView_syuruk = (TextView) view.findViewById(R.id.textView_syuruk);
            textView_zuhur = (TextView) view.findViewById(R.id.textView_zuhur);
            textView_asar = (TextView) view.findViewById(R.id.textView_asar);
            textView_maghrib = (TextView) view.findViewById(R.id.textView_maghrib);
            textView_isya = (TextView) view.findViewById(R.id.textView_isya);

            textView_waktu_imsak = (TextView) view.findViewById(R.id.textView_waktu_imsak);
            textView_waktu_subuh = (TextView) view.findViewById(R.id.textView_waktu_subuh);
            textView_waktu_syuruk = (TextView) view.findViewById(R.id.textView_waktu_syuruk);
            textView_waktu_zuhur = (TextView) view.findViewById(R.id.textView_waktu_zuhur);
            textView_waktu_asar = (TextView) view.findViewById(R.id.textView_waktu_asar);
            textView_waktu_maghrib = (TextView) view.findViewById(R.id.textView_waktu_maghrib);
            textView__waktu_isya = (TextView) view.findViewById(R.id.textView__waktu_isya);

            textView_location = (TextView) view.findViewById(R.id.textView_location);

            // All the label and time rows share the Roman face; only the method title and the
            // Hijri date use the Black face.
            textView_location.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_cel.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_cel_def.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_date_hijri.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf"));
            textView_date_masihi.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_imsak.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_subuh.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_syuruk.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_zuhur.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_asar.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_maghrib.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_isya.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));

            textView_waktu_subuh.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_waktu_syuruk.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_waktu_imsak.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_waktu_zuhur.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_waktu_asar.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView_waktu_maghrib.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            textView__waktu_isya.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));

            // The flag is compared as the text "yes"; any other value, or a mismatch in case,
            // leaves the padding at its layout value. The padding is in raw pixels, so 120 px
            // gives a smaller gap on denser screens.
            if(PrayerFragment.ada_x_banner.equals("yes"))
            {
                linear_zzzz.setPadding(0,0,0,120);
            }

        }
    }


    /**
     * The context must be able to supply assets, because the holder constructor depends on it.
     */
    public WaktuSolatAdapter(List<WaktuSolatClass> menuList , Context activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The attachToRoot argument is false because RecyclerView adds the item view to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_waktu_solat, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Position is taken straight from RecyclerView and must be between 0 and getItemCount() -
        // 1.
        final WaktuSolatClass menu = menuList.get(position);
        holder.textView_date_masihi.setText(menu.getDate());
        holder.textView_date_hijri.setText(menu.getHijri());

        // Each time string is upper-cased, so a value such as "5:45 am" shows as "5:45 AM"; a null
        // time from the entry would throw here.
        holder.textView_waktu_imsak.setText((menu.getImsak()).toUpperCase());
        holder.textView_waktu_subuh.setText((menu.getSubuh()).toUpperCase());
        holder.textView_waktu_syuruk.setText((menu.getSyuruk()).toUpperCase());
        holder.textView_waktu_zuhur.setText((menu.getZuhur()).toUpperCase());
        holder.textView_waktu_asar.setText((menu.getAsar()).toUpperCase());
        holder.textView_waktu_maghrib.setText((menu.getMaghrib()).toUpperCase());
        holder.textView__waktu_isya.setText((menu.getIsyak()).toUpperCase());

        // The literal string "null" counts as missing too; in that case the fixed text "29°" and
        // "Cloudy" is shown in place of live data.
        if (PrayerFragment.weather == null || PrayerFragment.weather.equals("null") || PrayerFragment.weather.equals(null))
        {
            holder.textView_cel.setText("29°");
            holder.textView_cel_def.setText("Cloudy");

        }
        else {
            // The reading is parsed as a double, rounded to a whole number and given the first
            // letter of the unit. For example, weather "29.6" with unit "Celsius" gives "30C". A
            // non-numeric reading throws NumberFormatException, and an empty unit string throws on
            // substring.
            holder.textView_cel.setText(String.format("%.0f", Double.parseDouble(PrayerFragment.weather)) + PrayerFragment.temperatureUnit.substring(0, 1));
            holder.textView_cel_def.setText(PrayerFragment.weatherDescription);
        }

        // Copies whatever text PrayerFragment's static views show at bind time, so later changes
        // there only appear once this item is bound again.
        holder.textView_method_value.setText(PrayerFragment.textView_method_value.getText().toString());
        holder.textView_location.setText(PrayerFragment.textView_location.getText().toString());

        // A new preference reader is built on each bind, and the map is fetched again for each
        // language check below.
        PreferenceLanguage language = new PreferenceLanguage(activity);
        // These are separate ifs rather than an else-if chain, so at most one matches. A code
        // outside ms, en, ar, id, ta, tk and zh leaves the labels as the layout set them, or as
        // they were left by the item last bound to this recycled view.
        if ((language.getUserDetails().get("KEY_LANGUAGE").equals("ms")))
        {
            holder.textView_subuh.setText(R.string.prayer_subuh_ms);
            holder.textView_syuruk.setText(R.string.prayer_syuruk_ms);
            holder.textView_imsak.setText(R.string.prayer_dhuha_ms);
            holder.textView_zuhur.setText(R.string.prayer_zohor_ms);
            holder.textView_asar.setText(R.string.prayer_asar_ms);
            holder.textView_maghrib.setText(R.string.prayer_maghrib_ms);
            holder.textView_isya.setText(R.string.prayer_isyak_ms);
            holder.textView_metohd.setText(R.string.setting_calculationmethod_title_ms);
        }

        if ((language.getUserDetails().get("KEY_LANGUAGE").equals("en")))
        {
            holder.textView_subuh.setText(R.string.prayer_subuh_en);
            holder.textView_syuruk.setText(R.string.prayer_syuruk_en);
            holder.textView_imsak.setText(R.string.prayer_dhuha_en);
            holder.textView_zuhur.setText(R.string.prayer_zohor_en);
            holder.textView_asar.setText(R.string.prayer_asar_en);
            holder.textView_maghrib.setText(R.string.prayer_maghrib_en);
            holder.textView_isya.setText(R.string.prayer_isyak_en);
            holder.textView_metohd.setText(R.string.setting_calculationmethod_title_en);
        }

        if ((language.getUserDetails().get("KEY_LANGUAGE").equals("ar")))
        {
            holder.textView_subuh.setText(R.string.prayer_subuh_ar);
            holder.textView_syuruk.setText(R.string.prayer_syuruk_ar);
            holder.textView_imsak.setText(R.string.prayer_dhuha_ar);
            holder.textView_zuhur.setText(R.string.prayer_zohor_ar);
            holder.textView_asar.setText(R.string.prayer_asar_ar);
            holder.textView_maghrib.setText(R.string.prayer_maghrib_ar);
            holder.textView_isya.setText(R.string.prayer_isyak_ar);
            holder.textView_metohd.setText(R.string.setting_calculationmethod_title_ar);
        }

        if ((language.getUserDetails().get("KEY_LANGUAGE").equals("id")))
        {
            holder.textView_subuh.setText(R.string.prayer_subuh_id);
            holder.textView_syuruk.setText(R.string.prayer_syuruk_id);
            holder.textView_imsak.setText(R.string.prayer_dhuha_id);
            holder.textView_zuhur.setText(R.string.prayer_zohor_id);
            holder.textView_asar.setText(R.string.prayer_asar_id);
            holder.textView_maghrib.setText(R.string.prayer_maghrib_id);
            holder.textView_isya.setText(R.string.prayer_isyak_id);
            holder.textView_metohd.setText(R.string.setting_calculationmethod_title_id);
        }

        if ((language.getUserDetails().get("KEY_LANGUAGE").equals("ta")))
        {
            holder.textView_subuh.setText(R.string.prayer_subuh_ta);
            holder.textView_syuruk.setText(R.string.prayer_syuruk_ta);
            holder.textView_imsak.setText(R.string.prayer_dhuha_ta);
            holder.textView_zuhur.setText(R.string.prayer_zohor_ta);
            holder.textView_asar.setText(R.string.prayer_asar_ta);
            holder.textView_maghrib.setText(R.string.prayer_maghrib_ta);
            holder.textView_isya.setText(R.string.prayer_isyak_ta);
            holder.textView_metohd.setText(R.string.setting_calculationmethod_title_ta);
        }

        if ((language.getUserDetails().get("KEY_LANGUAGE").equals("tk")))
        {
            holder.textView_subuh.setText(R.string.prayer_subuh_tk);
            holder.textView_syuruk.setText(R.string.prayer_syuruk_tk);
            holder.textView_imsak.setText(R.string.prayer_dhuha_tk);
            holder.textView_zuhur.setText(R.string.prayer_zohor_tk);
            holder.textView_asar.setText(R.string.prayer_asar_tk);
            holder.textView_maghrib.setText(R.string.prayer_maghrib_tk);
            holder.textView_isya.setText(R.string.prayer_isyak_tk);
            holder.textView_metohd.setText(R.string.setting_calculationmethod_title_tk);
        }

        if ((language.getUserDetails().get("KEY_LANGUAGE").equals("zh")))
        {
            holder.textView_subuh.setText(R.string.prayer_subuh_zh);
            holder.textView_syuruk.setText(R.string.prayer_syuruk_zh);
            holder.textView_imsak.setText(R.string.prayer_dhuha_zh);
            holder.textView_zuhur.setText(R.string.prayer_zohor_zh);
            holder.textView_asar.setText(R.string.prayer_asar_zh);
            holder.textView_maghrib.setText(R.string.prayer_maghrib_zh);
            holder.textView_isya.setText(R.string.prayer_isyak_zh);
            holder.textView_metohd.setText(R.string.setting_calculationmethod_title_zh);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list's current size, so it only matches the list if the
        // caller notifies after changes.
        return menuList.size();
    }
}
