/*
 * Shows MediaClass images, each loaded by Picasso into a rounded image view, and passes a tapped
 * item to the onClickJobByMonth listener. There is no filtering: menuList is the constructor's
 * list and is indexed directly for binding, counting and clicks.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.MediaClass;
import com.pelsavik.app.R;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder> {

    private List<MediaClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;

    public MediaAdapter(List<MediaClass> model, Activity activity, onClickJobByMonth onClickJobByMonth) {
        this.menuList = model;
        this.activity = activity;
        this.mListener = onClickJobByMonth;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_media, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final MediaClass mediaClass = menuList.get(i);
        // Only the last item gets 50 px of right padding, since setPadding takes pixels. With 4
        // items, only index 3 gets it. Every other row resets to 0 so that a recycled former
        // last-item view loses the extra space.
        if (i == menuList.size()-1) {
            myViewHolder.linear_all.setPadding(0, 0, 50, 0);
        } else {
            myViewHolder.linear_all.setPadding(0, 0, 0, 0);
        }
        Picasso.get().load(mediaClass.getImage()).into(myViewHolder.imageView_bank);
    }

    @Override
    public int getItemCount() {return menuList.size();}

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView_bank;
        LinearLayout linear_all;
        TextView textView11;

        public MyViewHolder(@NonNull View v) {
            super(v);
            linear_all = v.findViewById(R.id.linear_all);
            imageView_bank = v.findViewById(R.id.imageView_bank);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while the position is NO_POSITION, so menuList is never indexed
                    // with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Callback that receives the tapped MediaClass item.
     */
    public interface onClickJobByMonth {
        void onClick(MediaClass person);
    }

}
