/*
 * Shows cards with an image, a price and a name, reusing FlipperAdapterOne's row layout. It loads
 * images with Picasso into a plain ImageView and offers no filtering. Row clicks pass the item at
 * the holder's current position to the listener given at construction.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.FlipperClass;
import com.pelsavik.app.R;

import java.util.List;

public class FlipperAdapterTwo extends RecyclerView.Adapter<FlipperAdapterTwo.MyViewHolder> {


    private List<FlipperClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;

    public FlipperAdapterTwo(List<FlipperClass> menuList,Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_flipper_one, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        final FlipperClass menu = menuList.get(position);

         // Picasso cancels an earlier request for the same view when a new one starts, so a
         // recycled row does not end up showing the previous item's image.
         Picasso.get().load(menu.getImages()).into(myViewHolder.imageView_one);
        myViewHolder.textView_price.setText(menu.getPrice());
        myViewHolder.textView_decs.setText(menu.getName());

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textView_price;
        TextView textView_decs;
        ImageView imageView_one;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_price = itemView.findViewById(R.id.textView_price);
            textView_decs = itemView.findViewById(R.id.textView_decs);
            imageView_one = itemView.findViewById(R.id.imageView_one);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder without a valid adapter position, such as one being removed,
                    // ignores the click rather than reading index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }

    }
    public interface onClickJobByMonth{
        void onClick(FlipperClass categories);
    }

}
