/*
 * Shows reciters for the surah screen using adapter_reciter_surah rows. Each row has a name and
 * photo, with a lock overlay and blurred photos when the reciter is closed to the user. A row also
 * gets a selected marker when its name equals the reciter saved in PreferenceManagerReciter. A tap
 * passes the row's ReciterClass to the listener.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class ReciterAdapterSurah extends RecyclerView.Adapter<ReciterAdapterSurah.MyViewHolder> {

    private List<ReciterClass> menuList;
    private ReciterAdapterSurah.onClickJobByMonth mListener;

    Activity activity;

    public interface onClickJobByMonth {
        void onClick(ReciterClass rc);
    }

    public ReciterAdapterSurah(List<ReciterClass> moviesList, Activity activity, ReciterAdapterSurah.onClickJobByMonth clickListener) {
        this.menuList = moviesList;
        this.activity = activity;
        this.mListener = clickListener;
    }

    @Override
    public ReciterAdapterSurah.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_reciter_surah, parent, false);
        return new ReciterAdapterSurah.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ReciterAdapterSurah.MyViewHolder holder, int position) {

        ReciterClass rc = menuList.get(position);

        // Despite its name, islocked true means the row is open: either the global status is
        // exactly "active", or the reciter's position is at most 6. With a null status, a position
        // of 3 gives true, so the overlay is hidden and the photos load sharp, while a position of
        // 9 gives false.
        boolean islocked = false;
        if (MainActivityV2.membership_status_global != null)
            islocked = MainActivityV2.membership_status_global.equals("active") || rc.getPosition() <= 6;
        else
            islocked = rc.getPosition() <= 6;

        // Names and visibility are set the same way in both branches; only the lock overlay and
        // the blur differ.
        if (islocked) {
            holder.textView_name.setText(rc.getName());
            holder.textView_name4.setText(rc.getName());
            holder.textView_name.setVisibility(View.VISIBLE);
            holder.textView_name4.setVisibility(View.VISIBLE);

            holder.linear_lock.setVisibility(View.GONE);


            Picasso.get().load(rc.getImage_url()).into(holder.profile_image4);
            Picasso.get().load(rc.getImage_url()).into(holder.circleImageView);


        } else {
            holder.textView_name.setText(rc.getName());
            holder.textView_name4.setText(rc.getName());
            holder.textView_name.setVisibility(View.VISIBLE);
            holder.textView_name4.setVisibility(View.VISIBLE);

            holder.linear_lock.setVisibility(View.VISIBLE);


            // Both circular images get the same URL blurred at radius 35 with sampling 1 before
            // display.
            Picasso.get().load(menuList.get(position).getImage_url()).transform(new BlurTransformation(activity, 35, 1)).into(holder.circleImageView);
            Picasso.get().load(menuList.get(position).getImage_url()).transform(new BlurTransformation(activity, 35, 1)).into(holder.profile_image4);

        }

        // Preferences are read again on each bind, so a changed selection shows once rows rebind.
        // The comparison is an exact string match on the reciter's name.
        HashMap<String, String> user = new PreferenceManagerReciter(activity).getUserDetails();
        String name = user.get("name");

        if (name.equals(rc.getName()))
            holder.linear_selected.setVisibility(View.VISIBLE);
        else
            holder.linear_selected.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        TextView textView_name4;
        CircleImageView circleImageView;
        CircleImageView profile_image4;
        LinearLayout linear_selected;
        LinearLayout linear_lock;


        public MyViewHolder(final View itemView) {
            super(itemView);

            textView_name4 = itemView.findViewById(R.id.textView_name4);
            profile_image4 = itemView.findViewById(R.id.profile_image4);

            textView_name = itemView.findViewById(R.id.textView_name);
            circleImageView = itemView.findViewById(R.id.profile_image);
            linear_selected = itemView.findViewById(R.id.linear_selected);
            linear_lock = itemView.findViewById(R.id.linear_lock);

            // Creating the typeface here means it is built once per holder and reused across
            // binds.
            Typeface FontBook = Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf");

            textView_name.setTypeface(FontBook);
            textView_name4.setTypeface(FontBook);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder with no adapter position, for example one being removed, would
                    // index menuList with -1, so its tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }


}
