/*
 * Shows store categories as rows with a name, an image and a background that is white for the
 * selected item and light grey otherwise. A tap on the inner linear_all layout marks that item as
 * the only selected one. It then calls getData, which rebuilds the sub-category grid in
 * SeeAllCategory.rv_category_sub from the item's subcategories JSON. The row view's own click
 * listener instead passes the item to the listener given at construction. getData is static and
 * reads the static activity field, so an adapter must be constructed before it runs, and each new
 * adapter replaces that field.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllActivity;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllCategory;
import com.pelsavik.app.Class.StoreCategoryClass;
import com.pelsavik.app.Class.StoreSubCategoryClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeeAllCategoryAdapter extends RecyclerView.Adapter<SeeAllCategoryAdapter.MyViewHolder> {


    private List<StoreCategoryClass> menuList;
    private onClickJobByMonth mListener;
    public interface onClickJobByMonth{
        void onClick(StoreCategoryClass item);
    }
    /**
     * Static and shared by every instance: the constructor writes it through this.activity, and
     * the static getData reads it to build intents, the grid layout manager and Glide requests.
     */
    public static Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_all;
        TextView textView_name;
        ImageView imageView_bank;

        public MyViewHolder(View view) {
            super(view);

            linear_all = view.findViewById(R.id.linear_all);
            textView_name = view.findViewById(R.id.textView_name);
            imageView_bank = view.findViewById(R.id.imageView_bank);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder can have no adapter position while it is being removed or before
                    // a data change is laid out, and menuList.get(-1) would then throw.
                    if (MyViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(MyViewHolder.this.getAdapterPosition()));
                }
            });
        }

    }


    public SeeAllCategoryAdapter(List<StoreCategoryClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_see_all_category, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StoreCategoryClass menu = menuList.get(position);
        holder.textView_name.setText(menu.getName());
        Glide.with(activity).load(menu.getImage()).into(holder.imageView_bank);


        // The select flag is the only input for the background, so it must be set on the list
        // items before a redraw is requested.
        if(menu.getSelect()){
            holder.linear_all.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.linear_all.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }

        holder.linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every flag before setting the tapped one means that after this tap only
                // the tapped item's flag is true, so only one row turns white.
                for(int j=0; j< menuList.size();j++) {
                    menuList.get(j).setSelect(false);
                }

                // notifyDataSetChanged only schedules a rebind, so the rows are redrawn after this
                // handler has returned and show the final flags.
                notifyDataSetChanged();

                menu.setSelect(true);
                notifyDataSetChanged();

                // The tapped category's subcategories JSONArray replaces the whole sub-category
                // grid. A null array would throw a NullPointerException in getData, which catches
                // only JSONException.
                getData(menu.getSubcategories());
            }
        });



    }

    /**
     * Both are replaced on every getData call, so they always refer to the grid of the most
     * recently tapped category.
     */
    public static List<StoreSubCategoryClass> storeCategoryClassesSub;
    public static SeeAllSubCategoryAdapter storeCategoryAdapterSub;

    // Fills the sub-category grid of SeeAllCategory with the given subcategories
    public static void getData(JSONArray imageArray){

        SeeAllCategory.rv_category_sub.setNestedScrollingEnabled(false);
        SeeAllCategory.rv_category_sub.setHasFixedSize(false);

        // A new list on each call drops the previous category's subcategories instead of appending
        // to them.
        storeCategoryClassesSub = new ArrayList<>();

        // A sub-category tap opens SeeAllActivity with a fixed "category" of "Relevance" and the
        // tapped sub-category's id and name as "categorys" and "categorys_name".
        storeCategoryAdapterSub = new SeeAllSubCategoryAdapter(storeCategoryClassesSub,activity, new SeeAllSubCategoryAdapter.onClickJobByMonth() {
            @Override
            public void onClick(StoreSubCategoryClass sscc) {

                Intent intent = new Intent(activity, SeeAllActivity.class);
                intent.putExtra("category", "Relevance");
                intent.putExtra("categorys", sscc.getIdd());
                intent.putExtra("categorys_name", sscc.getName());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        // Three columns, vertical: for example, 7 subcategories lay out as rows of 3, 3 and 1.
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity,3, GridLayoutManager.VERTICAL, false);
        SeeAllCategory.rv_category_sub.setLayoutManager(mLayoutManager);
        SeeAllCategory.rv_category_sub.setAdapter(storeCategoryAdapterSub);


        SeeAllCategory.rv_category_sub.setAdapter(storeCategoryAdapterSub);

        try {
            // Each object needs all six keys as strings. The first missing key throws a
            // JSONException, and the catch below then skips the notify call while the items parsed
            // before it stay in the list.
            for(int i = 0; i < imageArray.length(); i++){
                JSONObject date = imageArray.getJSONObject(i);

                StoreSubCategoryClass sscc = new StoreSubCategoryClass(
                        date.getString("@id"),
                        date.getString("@type"),
                        date.getString("code"),
                        date.getString("name"),
                        date.getString("position"),
                        date.getString("image")
                );

                storeCategoryClassesSub.add(sscc);


            }

            // A single notify after the loop, because the adapter was attached while its list was
            // still empty.
            storeCategoryAdapterSub.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
