/*
 * Lists commerce search results. Each row shows the result's content text and, unless the result's
 * type is "product", its image. Tapping a row passes its SearchCommerceClass to the listener.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.SearchCommerceClass;
import com.pelsavik.app.Class.StoreSubCategoryClass;
import com.pelsavik.app.R;

import java.util.List;

public class SearchCommerceAdapter extends RecyclerView.Adapter<SearchCommerceAdapter.MyViewHolder> {

    /**
     * Results by row position; the constructor keeps the caller's list as passed.
     */
    private List<SearchCommerceClass> menuList;
    private SearchCommerceAdapter.onClickJobByMonth mListener;
    /**
     * The activity this adapter was built with; each instance loads images with its own.
     */
    public Activity activity;
    public static SeeAllSubCategoryAdapter storeCategoryAdapterSub;
    public static List<StoreSubCategoryClass> storeCategoryClassesSub;

    public interface onClickJobByMonth {
        void onClick(SearchCommerceClass hjm);
    }

    public SearchCommerceAdapter(List<SearchCommerceClass> menuList, Activity activity, SearchCommerceAdapter.onClickJobByMonth clickListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = clickListener;
    }

    @Override
    public SearchCommerceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_search_commerce, parent, false);
        return new SearchCommerceAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchCommerceAdapter.MyViewHolder holder, int position) {

        SearchCommerceClass scc = menuList.get(position);

        holder.textView_name.setText(scc.getContent());

        // The image is requested even for product rows; the check after it only decides whether
        // the view is shown.
        Glide.with(activity)
                .load(scc.getImageUrl())
                .into(holder.image_shop);

        // Only the exact type "product" hides the image, and any other value, including one
        // differing in case, shows it. Visibility is set both ways because holders are recycled
        // between rows of different types.
        if(scc.getType().equals("product"))
            holder.image_shop.setVisibility(View.GONE);
        else
            holder.image_shop.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }




    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name;
        ImageView image_shop;

        public MyViewHolder(View itemView){
            super(itemView);

            image_shop = itemView.findViewById(R.id.image_shop);
            textView_name = itemView.findViewById(R.id.textView_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a holder no longer bound to a position are ignored, since reading
                    // menuList at -1 would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }

}
