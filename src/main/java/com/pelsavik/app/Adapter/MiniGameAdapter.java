/*
 * Shows mini games as rows of a name and an icon, loading each icon through Picasso, and passes a
 * tapped game to the callback given to the constructor.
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
import com.pelsavik.app.Class.MiniGameClass;
import com.pelsavik.app.R;

import java.util.List;

public class MiniGameAdapter extends RecyclerView.Adapter<MiniGameAdapter.MyViewHolder> {
    Activity activity;
    private List<MiniGameClass> menuList;

    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(MiniGameClass contact);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name;
        ImageView imageView_game;

        public MyViewHolder(View view) {
            super(view);
            textView_name = (TextView) view.findViewById(R.id.textView_name);
            imageView_game = (ImageView) view.findViewById(R.id.imageView_game);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are skipped while the row has no adapter position, such as during
                    // removal, so the list is never read at -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Keeps the caller's list reference, and the callback is invoked on every tap, so it must not
     * be null.
     */
    public MiniGameAdapter(RecyclerView mRecyclerView, List<MiniGameClass> cartList, Activity activity, onClickJobByMonth jobByMonth) {
        this.menuList = cartList;
        this.activity = activity;
        this.mListener = jobByMonth;
    }
    @NonNull
    @Override
    public MiniGameAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mini_game, parent, false);
            return new MiniGameAdapter.MyViewHolder(itemView);


    }
    @Override
    public void onBindViewHolder(@NonNull MiniGameAdapter.MyViewHolder holder, int position) {

        MiniGameClass menu = menuList.get(position);
        holder.textView_name.setText(menu.getName());
        // Picasso loads the icon off the main thread and sets it when ready; rebinding a recycled
        // holder starts a new request for the same ImageView, which replaces the earlier one.
        Picasso.get()
                .load(menu.getIcon()) // load the image
                .into(holder.imageView_game);

    }

    @Override
    public int getItemCount() {
            return menuList.size();
    }


}
