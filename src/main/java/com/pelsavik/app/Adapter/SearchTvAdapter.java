/*
 * Shows SearchTvClass results as a title with a thumbnail that Picasso fetches. The list passed in
 * is shown as-is. A tap hands the item at the holder's adapter position to the listener.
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
import com.pelsavik.app.Class.SearchTvClass;
import com.pelsavik.app.R;

import java.util.List;

public class SearchTvAdapter extends RecyclerView.Adapter<SearchTvAdapter.MyViewHolder> {

    private List<SearchTvClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_gmbr;
        TextView textView_title;

        public MyViewHolder(View view) {
            super(view);
            imageView_gmbr = (ImageView) view.findViewById(R.id.imageView_gmbr);
            textView_title = (TextView) view.findViewById(R.id.textView_title);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early when the holder is detached from a position (NO_POSITION), so
                    // menuList is never indexed with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }


    public interface onClickJobByMonth {
        void onClick(SearchTvClass job);
    }

    /**
     * The caller's list is kept by reference; changing it later needs an adapter notify call to
     * refresh the view.
     */
    public SearchTvAdapter(List<SearchTvClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_tv_layout, parent, false);
        return new SearchTvAdapter.MyViewHolder(menuItem);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTvAdapter.MyViewHolder holder, int position) {
        SearchTvClass model = menuList.get(position);
        holder.textView_title.setText(model.getTitle());
        // The thumbnail loads asynchronously; Picasso cancels any earlier load targeting this
        // recycled ImageView.
        Picasso.get().load(model.getThumbnail()).into(holder.imageView_gmbr);
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
