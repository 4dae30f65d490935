package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatDataHistory;
import com.pelsavik.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Holds the caller's list by reference; changes to it show only after the caller notifies this
 * adapter.
 */
public class ZakatDataAdapter extends RecyclerView.Adapter<ZakatDataAdapter.ViewHolder> {

    private List<ZakatDataHistory> zakatDataHistoryList;

    // Constructor to pass data
    public ZakatDataAdapter(List<ZakatDataHistory> zakatDataHistoryList) {
        this.zakatDataHistoryList = zakatDataHistoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the item layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zakat_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Bind data to the UI components
        ZakatDataHistory data = zakatDataHistoryList.get(position);
        holder.fullnameTextView.setText(data.getFullname());


        // Get the transaction date
        String transactionDate = data.getCreated_at();

// Convert the transaction date to a more readable format (e.g., "December 2024")
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX", Locale.getDefault());
        // Month names follow the device locale: "December 2024" in English, localized elsewhere.
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        try {
            // Parse the date
            java.util.Date date = inputFormat.parse(transactionDate.replaceAll("(\\.\\d{3})\\d+", "$1"));
            // Format the date as "December 2024"
            String formattedDate = outputFormat.format(date);
            // Set the formatted date in the TextView
            holder.monthYearTextView.setText(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date shows fixed text in place of the month, and the rest of the row
            // still binds.
            holder.monthYearTextView.setText("Date format error");
        }

    }

    @Override
    public int getItemCount() {
        return zakatDataHistoryList.size();
    }

    // ViewHolder class to hold references to UI elements
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView fullnameTextView;
        public TextView monthYearTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            fullnameTextView = itemView.findViewById(R.id.fullnameTextView);
            monthYearTextView = itemView.findViewById(R.id.monthYearTextView);
        }
    }
}
