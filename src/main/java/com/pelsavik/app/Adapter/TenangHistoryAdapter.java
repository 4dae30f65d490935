/*
 * Lists TenangHistoryClass applications; each row shows a creation date, a name, an id number and
 * a status section chosen from the item's status string. The visible parts of a row switch between
 * in-progress, success and failed groups, and only success shows the policy number and the start
 * and end dates. Dates arrive in two different text formats, and each converter reduces its format
 * to day/month/year. Tapping a row passes its current item to the onClickJobByMonth listener given
 * to the constructor, while the PDF and certificate parts each construct a DownloadTask for a
 * fixed document path.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.DownloadTask;
import com.pelsavik.app.Class.TenangHistoryClass;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TenangHistoryAdapter extends RecyclerView.Adapter<TenangHistoryAdapter.MyViewHolder> {


    Activity activity;
    private List<TenangHistoryClass> menuList;
    private onClickJobByMonth mListener;

    /**
     * The caller implements this callback to act on a tapped history row.
     */
    public interface onClickJobByMonth {
        void onClick(TenangHistoryClass item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_date;
        TextView textView_name;
        TextView textView_id_no;
        TextView textView_policy_no;
        TextView textView_start_date;
        TextView textView_end_date;

        LinearLayout linear_failed;
        LinearLayout linear_success;
        LinearLayout linear_in_progress;
        LinearLayout linear_if_success;
        LinearLayout linear_certificate;
        LinearLayout linear_pdf;

        public MyViewHolder(View view) {
            super(view);

            this.textView_date = (TextView) view.findViewById(R.id.textView_date);
            this.textView_name = (TextView) view.findViewById(R.id.textView_name);
            this.textView_id_no = (TextView) view.findViewById(R.id.textView_id_no);
            this.textView_policy_no = (TextView) view.findViewById(R.id.textView_policy_no);
            this.textView_start_date = (TextView) view.findViewById(R.id.textView_start_date);
            this.textView_end_date = (TextView) view.findViewById(R.id.textView_end_date);

            this.linear_failed = (LinearLayout) view.findViewById(R.id.linear_failed);
            this.linear_success = (LinearLayout) view.findViewById(R.id.linear_success);
            this.linear_in_progress = (LinearLayout) view.findViewById(R.id.linear_in_progress);
            this.linear_if_success = (LinearLayout) view.findViewById(R.id.linear_if_success);

            this.linear_certificate = (LinearLayout) view.findViewById(R.id.linear_certificate);
            this.linear_pdf = (LinearLayout) view.findViewById(R.id.linear_pdf);

            // The position is read at tap time. While a row is being removed it is -1 and the tap
            // is ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }

    public TenangHistoryAdapter(List<TenangHistoryClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
    }

    @Override
    public TenangHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_tenang, parent, false);

        return new TenangHistoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TenangHistoryAdapter.MyViewHolder holder, final int position) {

        final TenangHistoryClass thc = menuList.get(position);


        // getCreated_at is read with a 'T' between date and time, unlike the start and end dates
        // below, which use a space; each goes through its matching converter.
        holder.textView_date.setText(convertDateToTime12hour(thc.getCreated_at()));
        holder.textView_name.setText(thc.getFirst_name());
        holder.textView_id_no.setText(thc.getId_no());

//        status: 1-pending/null, 2-success, 3-failed

        if (thc.getStatus().equals("1") || thc.getStatus().equals("null")){
            holder.textView_policy_no.setText("-");

            holder.linear_failed.setVisibility(View.GONE);
            holder.linear_if_success.setVisibility(View.GONE);
            holder.linear_in_progress.setVisibility(View.VISIBLE);
            holder.linear_success.setVisibility(View.GONE);
        }

        // The three status checks are separate ifs, not else-if; because the values differ, at
        // most one runs. A status outside "1", "null", "2" and "3" runs none of them, and the
        // row's groups keep whatever visibility the holder last had. Note that "null" is the
        // four-letter string, not a Java null.
        if (thc.getStatus().equals("2")){
            holder.textView_policy_no.setText(thc.getPolicy_no());

            holder.linear_failed.setVisibility(View.GONE);
            holder.linear_if_success.setVisibility(View.VISIBLE);
            holder.linear_in_progress.setVisibility(View.GONE);
            holder.linear_success.setVisibility(View.VISIBLE);

            // Only the success branch fills the start and end dates and the real policy number;
            // the other branches show "-" as the policy number.
            holder.textView_start_date.setText(convertDateToTime12hour1(thc.getStart_at()));
            holder.textView_end_date.setText(convertDateToTime12hour1(thc.getEnd_at()));
        }

        if (thc.getStatus().equals("3")){
            holder.textView_policy_no.setText("-");

            holder.linear_failed.setVisibility(View.VISIBLE);
            holder.linear_if_success.setVisibility(View.GONE);
            holder.linear_in_progress.setVisibility(View.GONE);
            holder.linear_success.setVisibility(View.GONE);
        }

        // Both click handlers are set again on each bind. The document paths are the same for
        // every row, so the item does not affect which file is requested, and the constructed
        // DownloadTask is not kept.
        holder.linear_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadTask(activity,Url.url_pelsavik + "cloud.example/takafuls/takaful_mytenang_care_pds.pdf");
            }
        });

        holder.linear_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DownloadTask(activity,Url.url_pelsavik + "cloud.example/takafuls/takaful_mytenang_care_certificate_wording.pdf");
            }
        });
    }

    /**
     * Parses text of the form yyyy-MM-dd'T'HH:mm:ss and returns only its date part as dd/MM/yyyy,
     * so the time is dropped. parse ignores trailing text such as fractional seconds. On a
     * ParseException the stack trace is printed and null is returned.
     */
    private String convertDateToTime12hour(String time_24hr) {

        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");

        String date = null;

        try {
            date = outFormat.format(inFormat.parse(time_24hr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Does the same conversion for text with a space between date and time, as used by getStart_at
     * and getEnd_at. Text with a 'T' in that place fails to parse and yields null.
     */
    private String convertDateToTime12hour1(String time_24hr) {

        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");

        String date = null;

        try {
            date = outFormat.format(inFormat.parse(time_24hr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
