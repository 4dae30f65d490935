/*
 * Shows a list of MediaClass items as rows built from adapter_media_zoom, with each item's image
 * loaded by Picasso into the row's ImageView. Tapping a row passes that row's item to the
 * onClickJobByMonth listener given at construction. The list is kept by reference, so a caller
 * that changes it has to notify the adapter itself.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.MediaClass;
import com.pelsavik.app.R;

import java.util.List;

public class MediaAdapterZoom extends RecyclerView.Adapter<MediaAdapterZoom.MyViewHolder> {

    Activity activity;
    private List<MediaClass> menuList;
    private onClickJobByMonth mListener;

    public MediaAdapterZoom(List<MediaClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList=menuList;
        this.activity=activity;
        this.mListener=mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_media_zoom,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {
        MediaClass mediaClass= menuList.get(position);
        // Picasso loads the image asynchronously. Each bind targets the holder's ImageView, so a
        // recycled row is given the new item's image.
        Picasso.get().load(mediaClass.getImage()).into(holder.imageView_gambar);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public interface onClickJobByMonth{
        void onClick(MediaClass mediaClass);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textView11;

        LinearLayout linear_all;

        ImageView imageView_gambar;

        public MyViewHolder(View itemView) {
            super(itemView);

            linear_all=itemView.findViewById(R.id.linear_all);

            imageView_gambar=itemView.findViewById(R.id.imageView_gambar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While a row is being removed or a layout is pending, the position is
                    // NO_POSITION (-1). Returning early keeps menuList.get(-1) from throwing an
                    // out-of-bounds exception.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }
}
