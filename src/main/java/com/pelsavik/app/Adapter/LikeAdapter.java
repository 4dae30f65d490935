/*
 * Shows the people who gave a like, each with a profile image loaded by Glide, a name and a type
 * label. The adapter works directly on the caller's list. removeItem deletes from that list and
 * getData returns it, so the caller and the adapter always see the same entries.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.LikeClass;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.MyViewHolder> {

    private List<LikeClass> menuList;

    /**
     * The Activity passed to this adapter, used for Glide.
     */
    public Activity activity;
    public static MediaPlayer playRecord;

    private int currentPosition = -1;

    public LikeAdapter(List<LikeClass> menuList, Activity mActivity) {
        this.menuList = menuList;
        activity = mActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_likes, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int pos) {
        LikeClass mer = menuList.get(pos);

        // Glide ties the load to the activity's lifecycle and clears any earlier request on the
        // same view. A reused holder therefore does not show a late image meant for another row.
        Glide.with(activity).load(mer.getProfileImageUrl()).into(holder.profile_image);

        holder.textView_name.setText(mer.getName());

        // The number view shows the entry's type text.
        holder.textView_number.setText(mer.getType());

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * The item is removed from the shared list before notifyItemRemoved, so the count already
     * matches when RecyclerView animates the removal. A position outside the list makes
     * List.remove throw.
     */
    public void removeItem(int adapterPosition) {
        menuList.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    /**
     * Returns the live list, not a copy, so edits made through it must be followed by a notify
     * call.
     */
    public List<LikeClass> getData() {
        return menuList;
    }

    public class MyViewHolder  extends RecyclerView.ViewHolder{
        CircleImageView profile_image;
        TextView textView_number;
        TextView textView_name,textView_score;

        public MyViewHolder(View view) {
            super(view);

            textView_name = (TextView) view.findViewById(R.id.textView_name);
            profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
            textView_score = (TextView) view.findViewById(R.id.textView_score);
            textView_number = (TextView) view.findViewById(R.id.textView_number);

        }
    }
}
