/*
 * Shows notifications in a RecyclerView, binding each NotificationClass to one row of
 * adapter_notification and passing a tapped item to a listener supplied by the caller. The
 * constructor stores the list, activity and listener by reference, so later changes the caller
 * makes to the list appear on the next bind or count. Each row fills a title, message and date,
 * plus a second copy of title and message, and shows one of two status icons according to the read
 * flag.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.NotificationClass;
import com.pelsavik.app.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    /**
     * Backing list for onBindViewHolder, getItemCount and the click handler, each of which indexes
     * it by adapter position.
     */
    private List<NotificationClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;

    public NotificationAdapter(List<NotificationClass> drawerModel, Activity activity, NotificationAdapter.onClickJobByMonth Listener) {
        this.menuList = drawerModel;
        this.activity = activity;
        this.mListener = Listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_title,textView_message,textView_title_copy,textView_message_copy,textView_date;
        ImageView imageView_status,imageView_status2;
        public MyViewHolder(View view) {
            super(view);
            textView_title = view.findViewById(R.id.textView_title);
            textView_message = view.findViewById(R.id.textView_message);
            textView_date = view.findViewById(R.id.textView_date);
            textView_title_copy = view.findViewById(R.id.textView_title_copy);
            textView_message_copy = view.findViewById(R.id.textView_message_copy);
            imageView_status = view.findViewById(R.id.imageView_status);
            imageView_status2 = view.findViewById(R.id.imageView_status2);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION (-1) while the row's item is being removed or
                    // the layout is pending, and returning here keeps menuList.get from being
                    // called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }


    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notification, parent, false);

        return new NotificationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.MyViewHolder holder, int position) {
        NotificationClass mn = menuList.get(position);

        holder.textView_title.setText(mn.getTitle());
        // Line breaks are deleted rather than turned into spaces, so a body of "Hi\r\nthere" shows
        // as "Hithere".
        holder.textView_message.setText(mn.getBody().replace("\n", "").replace("\r", ""));

        holder.textView_title_copy.setText(mn.getTitle());
        holder.textView_message_copy.setText(mn.getBody().replace("\n", "").replace("\r", ""));
        holder.textView_date.setText(mn.getCreated_at());

        // Only the exact string "1" counts as read, and any other value, such as "0", shows the
        // unread icon. getIs_read must not return null here, or equals throws.
        if(mn.getIs_read().equals("1")){
            holder.imageView_status2.setVisibility(View.VISIBLE);
            holder.imageView_status.setVisibility(View.GONE);
        }else{
            holder.imageView_status2.setVisibility(View.GONE);
            holder.imageView_status.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Asks PackageManager for the package's info: a NameNotFoundException gives false, and a
     * returned info gives true.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Callback the hosting screen implements to receive the NotificationClass behind a tapped row.
     */
    public interface onClickJobByMonth {
        void onClick(NotificationClass item);
    }
}
