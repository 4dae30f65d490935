/*
 * Shows notifications in a RecyclerView using adapter_notification_dua, where each row has three
 * title/message pairs and three read/unread icon pairs, all filled from the same item. Each row
 * also gets a background from a five-drawable cycle chosen by position. Tapping a row logs an
 * analytics event and then passes the item to the listener given to the constructor. The images
 * array is adapter state shared by every bind: onBindViewHolder grows it through addElement before
 * indexing it with the position.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Class.NotificationClass;
import com.pelsavik.app.R;

import java.util.Arrays;
import java.util.List;

public class NotificationAdapterDua extends RecyclerView.Adapter<NotificationAdapterDua.MyViewHolder> {

    private List<NotificationClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    /**
     * Shared by all rows. Each holder's constructor reassigns it from that holder's context, so it
     * is set before any click handler can use it.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Background cycle. The growth step in onBindViewHolder appends the same five drawables in
     * this same order, so index i always holds entry i % 5 of this initial set.
     */
    int[] images = {R.drawable.custom_notification_pink,R.drawable.custom_notification_purple,R.drawable.custom_notification_turqoise,R.drawable.custom_notification_shadow,R.drawable.custom_notification_green};
    int previous = -1;
    int now = -1;

    public NotificationAdapterDua(List<NotificationClass> drawerModel, Activity activity, NotificationAdapterDua.onClickJobByMonth Listener) {
        this.menuList = drawerModel;
        this.activity = activity;
        this.mListener = Listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_title3,textView_message3,textView_title,textView_message,textView_title_copy,textView_message_copy,textView_date;
        ImageView imageView_status3,imageView_status23,imageView_status,imageView_status2,imageView_status_copy,imageView_status2_copy;
        LinearLayout linear_random_bg;
        public MyViewHolder(View view) {
            super(view);
            firebaseAnalytics = FirebaseAnalytics.getInstance(view.getContext());
            textView_title3 = view.findViewById(R.id.textView_title3);
            textView_message3 = view.findViewById(R.id.textView_message3);
            textView_title = view.findViewById(R.id.textView_title);
            textView_message = view.findViewById(R.id.textView_message);
            textView_title_copy = view.findViewById(R.id.textView_title_copy);
            textView_message_copy = view.findViewById(R.id.textView_message_copy);

            imageView_status3 = view.findViewById(R.id.imageView_status3);
            imageView_status23 = view.findViewById(R.id.imageView_status23);
            imageView_status = view.findViewById(R.id.imageView_status);
            imageView_status2 = view.findViewById(R.id.imageView_status2);
            imageView_status_copy = view.findViewById(R.id.imageView_status_copy);
            imageView_status2_copy = view.findViewById(R.id.imageView_status2_copy);

            linear_random_bg = view.findViewById(R.id.linear_random_bg);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps on a row whose position is NO_POSITION (-1), such as one being
                    // removed, so menuList.get is never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Bundle bundle = new Bundle();
                    // The event is logged before the listener runs, with an empty Bundle, so it
                    // records only that some notification was tapped, not which one.
                    firebaseAnalytics.logEvent("android_click_notification", bundle);
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }


    @Override
    public NotificationAdapterDua.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notification_dua, parent, false);

        return new NotificationAdapterDua.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationAdapterDua.MyViewHolder holder, int position) {
        NotificationClass mn = menuList.get(position);

        holder.textView_title3.setText(mn.getTitle());
        // Unlike NotificationAdapter, this sets the body unchanged, so its line breaks are kept.
        holder.textView_message3.setText(mn.getBody());

        holder.textView_title.setText(mn.getTitle());
        holder.textView_message.setText(mn.getBody());

        holder.textView_title_copy.setText(mn.getTitle());
        holder.textView_message_copy.setText(mn.getBody());

        // All three icon pairs follow one rule: "1" shows the status2-style icon and hides its
        // partner, and any other value does the reverse. getIs_read must not return null.
        if(mn.getIs_read().equals("1")){
            holder.imageView_status23.setVisibility(View.VISIBLE);
            holder.imageView_status3.setVisibility(View.GONE);

            holder.imageView_status2.setVisibility(View.VISIBLE);
            holder.imageView_status.setVisibility(View.GONE);

            holder.imageView_status2_copy.setVisibility(View.VISIBLE);
            holder.imageView_status_copy.setVisibility(View.GONE);
        }else{
            holder.imageView_status23.setVisibility(View.GONE);
            holder.imageView_status3.setVisibility(View.VISIBLE);

            holder.imageView_status2.setVisibility(View.GONE);
            holder.imageView_status.setVisibility(View.VISIBLE);

            holder.imageView_status2_copy.setVisibility(View.GONE);
            holder.imageView_status_copy.setVisibility(View.VISIBLE);
        }

        // Extend the background cycle so every bound position has a drawable
        if (position <= images.length){
            // Runs whenever position is at most the current length and adds five entries, so
            // afterwards the length is at least position + 5 and images[position] is in range.
            // Starting from length 5, binding position 0 grows it to 10 and then position 1 grows
            // it to 15. Nothing in this adapter shrinks it.
            images = addElement(images,R.drawable.custom_notification_pink);
            images = addElement(images,R.drawable.custom_notification_purple);
            images = addElement(images,R.drawable.custom_notification_turqoise);
            images = addElement(images,R.drawable.custom_notification_shadow);
            images = addElement(images,R.drawable.custom_notification_green);
        }
        // Because of the cycle order, position 0 gets pink, position 4 gets green and position 5
        // gets pink again.
        holder.linear_random_bg.setBackgroundResource(images[position]);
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
     * Builds a new array without the element at index, shifting later elements down one. For {7,
     * 8, 9} and index 1 it returns {7, 9}.
     */
    public static int[] removeTheElement(int[] arr, int index) {
        // If the array is null
        // or the index is not in array range
        // return the original array
        if (arr == null || index < 0
                || index >= arr.length) {
            return arr;
        }
        // Create another array of size one less
        int[] anotherArray = new int[arr.length - 1];

        // k is the next free slot in anotherArray, and it trails i by one once the skipped index
        // has passed.
        int k = 0;
        for(int i=0; i<arr.length; i++){

            // if the index is
            // the removal element index
            if(i == index){
                continue;
            }

            // if the index is not
            // the removal element index
            anotherArray[k++] = arr[i];
        }

        // return the resultant array
        return anotherArray;
    }

    /**
     * Arrays.copyOf gives a new array one longer with e written into its last slot. Callers must
     * keep the returned array, because the array passed in keeps its old length.
     */
    static int[] addElement(int[] a, int e) {
        a  = Arrays.copyOf(a, a.length + 1);
        a[a.length - 1] = e;
        return a;
    }

    /**
     * Callback the hosting screen implements to receive the NotificationClass behind a tapped row.
     */
    public interface onClickJobByMonth {
        void onClick(NotificationClass item);
    }
}
