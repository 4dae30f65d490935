package ir.mirrajabi.searchdialog.core;

/*
 * Stand-in for ir.mirrajabi:searchable-dialog (not served here): a dialog with a title, a search
 * field and the list of items whose title contains the typed text (ignoring case); tapping an item
 * hands it to the listener.
 */

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog {

    private final String title;
    private final String searchHint;
    private final List<T> items;
    private final SearchResultListener<T> listener;
    private final List<T> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * The filter argument is ignored in this stub, and searching is a lower-case substring test on
     * each title; the library runs the typed text through the Filter it is given.
     */
    public BaseSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                  ArrayList<T> items, SearchResultListener<T> listener) {
        super(context);
        this.title = title;
        this.searchHint = searchHint;
        this.items = items == null ? new ArrayList<T>() : items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        EditText search = new EditText(context);
        search.setHint(searchHint);
        root.addView(search);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                show(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onSelected(BaseSearchDialogCompat.this, shown.get(position), position);
            }
        });
    }

    private void show(String text) {
        String q = text.toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (T item : items) {
            String t = item.getTitle() == null ? "" : item.getTitle();
            if (t.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(item);
                adapter.add(t);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
