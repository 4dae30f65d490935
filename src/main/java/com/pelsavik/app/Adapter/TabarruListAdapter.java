/*
 * Shows a list of TabarruListClass items in rows inflated from the recitation-data layout, with
 * that layout's meaning text and round image hidden. The adapter reads directly from the list
 * passed to its constructor. removeItem and getData act on that same list, so changes made through
 * either show up in the rows. Every row's continue button opens GlobalHistoryActivity from the
 * stored activity, whichever item the row belongs to.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Class.TabarruListClass;
import com.pelsavik.app.R;

import java.util.List;

public class TabarruListAdapter extends RecyclerView.Adapter<TabarruListAdapter.MyViewHolder> {

    static public int previous_position = -1;

    /**
     * The Activity this adapter's click handler launches from.
     */
    public Activity activity;
    private List<TabarruListClass> menuList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_count;
        TextView textView_surah_name;
        TextView textView_verse;
        TextView textView_meaning;

        Button button_continue;
        ImageView imageView_bulat;

        public MyViewHolder(View view) {
            super(view);

            this.textView_count = (TextView) view.findViewById(R.id.textView_count);
            this.textView_surah_name = (TextView) view.findViewById(R.id.textView_surah_name);
            this.textView_verse = (TextView) view.findViewById(R.id.textView_verse);
            this.textView_meaning = (TextView) view.findViewById(R.id.textView_meaning);

            this.button_continue = (Button) view.findViewById(R.id.button_continue);
            this.imageView_bulat = (ImageView) view.findViewById(R.id.imageView_bulat);
        }
    }

    public TabarruListAdapter(List<TabarruListClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quran_recitation_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final TabarruListClass tlc = menuList.get(position);

        // The field-to-view mapping does not follow the view names: the count view gets getNumber,
        // the surah-name view gets getAmount and the verse view gets getName.
        holder.textView_count.setText(tlc.getNumber());
        holder.textView_surah_name.setText(tlc.getAmount());
        holder.textView_verse.setText(tlc.getName());

        // These are hidden on every bind, so a recycled holder never shows these parts of the
        // shared layout.
        holder.textView_meaning.setVisibility(View.GONE);
        holder.imageView_bulat.setVisibility(View.GONE);

        holder.button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so the opened screen cannot tell which row was
                // tapped.
                Intent intent = new Intent(activity, GlobalHistoryActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public void removeItem(int position) {
        // The item is removed from the shared list before notifying, so the RecyclerView sees the
        // new count when it animates the row out. The position must be in range, or List.remove
        // throws IndexOutOfBoundsException.
        menuList.remove(position);
        notifyItemRemoved(position);
    }

    public List<TabarruListClass> getData() {
        return menuList;
    }
}
