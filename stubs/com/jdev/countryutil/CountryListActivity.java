/*
 * Stand-in for the country list screen of com.jdev.countryutil (library not served): the ISO
 * countries by display name; a tap returns KEY_COUNTRY_NAME and KEY_COUNTRY_CODE.
 */
package com.jdev.countryutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) setTitle(title);
        final List<String[]> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new String[]{new Locale("", code).getDisplayCountry(Locale.ENGLISH), code});
        }
        Collections.sort(countries, (a, b) -> a[0].compareTo(b[0]));
        List<String> names = new ArrayList<>();
        for (String[] c : countries) names.add(c[0]);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(CountryUtil.KEY_COUNTRY_NAME, countries.get(position)[0]);
            data.putExtra(CountryUtil.KEY_COUNTRY_CODE, countries.get(position)[1]);
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(list);
    }
}
