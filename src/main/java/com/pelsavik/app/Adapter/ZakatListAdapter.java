/*
 * Binds a list of zakat entries into RecyclerView rows that reuse the Quran recitation row layout,
 * showing three text fields and hiding the meaning text and round image. Each row's continue
 * button opens the ZakatHistory screen through the activity held in a static field. The list
 * passed to the constructor is the adapter's own storage, so removeItem and getData work on that
 * same list.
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

import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatHistory;
import com.pelsavik.app.Class.ZakatListClass;
import com.pelsavik.app.R;

import java.util.List;

public class ZakatListAdapter extends RecyclerView.Adapter<ZakatListAdapter.MyViewHolder> {
    private List<ZakatListClass> menuList;
    /**
     * Static, so every adapter instance shares one activity; the most recently constructed adapter
     * decides which activity all click handlers use to start ZakatHistory.
     */
    public static Activity activity;
    public static int previous_position = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_verse;
        TextView textView_surah_name;
        TextView textView_count;
        TextView textView_meaning;
        Button button_continue;
        ImageView imageView_bulat;

        public MyViewHolder(View view) {
            super(view);
            textView_count = view.findViewById(R.id.textView_count);
            textView_surah_name = view.findViewById(R.id.textView_surah_name);
            textView_verse = view.findViewById(R.id.textView_verse);
            textView_meaning = view.findViewById(R.id.textView_meaning);
            button_continue = view.findViewById(R.id.button_continue);
            imageView_bulat = view.findViewById(R.id.imageView_bulat);

        }
    }


    /**
     * Keeps the caller's list reference without copying it, so outside changes to that list reach
     * the rows only after a notify call.
     */
    public ZakatListAdapter(List<ZakatListClass> menuList, Activity activity) {
        this.menuList = menuList;
        ZakatListAdapter.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_quran_recitation_data, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ZakatListClass zlc = menuList.get(position);
        // Layout views take other meanings here: the count view shows the number, the surah-name
        // view the amount and the verse view the name.
        holder.textView_count.setText(zlc.getNumber());
        holder.textView_surah_name.setText(zlc.getAmount());
        holder.textView_verse.setText(zlc.getName());
        // The meaning text and round image belong to the recitation layout and are hidden because
        // a zakat row has nothing to put in them.
        holder.textView_meaning.setVisibility(View.GONE);
        holder.imageView_bulat.setVisibility(View.GONE);

        holder.button_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so every row's button opens the same history
                // screen whichever entry was tapped.
                Intent intent = new Intent(activity, ZakatHistory.class);
                activity.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Removes from the backing list before notifying, so RecyclerView sees the new size when it
     * animates the removal; an out-of-range position makes List.remove throw.
     */
    public void removeItem(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<ZakatListClass> getData() {
        return menuList;
    }
}
