/*
 * Binds each MosqueClass to a row showing its name, vicinity and distance. A tap builds a geo: URI
 * from the place's latitude and longitude, with the name as the query, and starts it only when
 * some installed app can handle it.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.MosqueClass;
import com.pelsavik.app.R;

import java.util.List;

/**
 * Nearby mosques of the qiblah screen: name, address and distance; a tap opens the place in a maps app.
 */
public class MosqueAdapter extends RecyclerView.Adapter<MosqueAdapter.MyViewHolder> {
    private final List<MosqueClass> menuList;
    private final Activity activity;

    public MosqueAdapter(List<MosqueClass> myDataset, Activity act) {
        this.menuList = myDataset;
        this.activity = act;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mosque, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MosqueClass mosque = menuList.get(position);
        holder.textView_mosque_name.setText(mosque.getName());
        holder.textView_mosque_address.setText(mosque.getVicinity());
        // A numeric distance is shown with two decimals in the US locale plus a km suffix, so
        // "1.2345" becomes "1.23 km". Text that does not parse, such as a value already carrying a
        // unit, is shown as given.
        String distance = mosque.getDistance();
        try {
            distance = String.format(java.util.Locale.US, "%.2f km", Double.parseDouble(distance));
        } catch (NumberFormatException ignored) {
        }
        holder.textView_mosque_distance.setText(distance);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_mosque_name, textView_mosque_address, textView_mosque_distance;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView_mosque_name = itemView.findViewById(R.id.textView_mosque_name);
            textView_mosque_address = itemView.findViewById(R.id.textView_mosque_address);
            textView_mosque_distance = itemView.findViewById(R.id.textView_mosque_distance);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 is RecyclerView.NO_POSITION; taps during a layout change are ignored.
                    if (getAdapterPosition() == -1) return;
                    MosqueClass mosque = menuList.get(getAdapterPosition());
                    // Uri.encode escapes spaces and '&' in the name so they cannot break the
                    // query, giving for example geo:3.1,101.6?q=Masjid%20Al%20Falah.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + mosque.getLat() + "," + mosque.getLng()
                            + "?q=" + Uri.encode(mosque.getName())));
                    // Without this check, startActivity would throw ActivityNotFoundException when
                    // no app handles geo URIs; here the tap just does nothing.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(intent);
                }
            });
        }
    }
}
