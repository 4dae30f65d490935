/*
 * Shows a list of explore categories, each row holding a category name, an expand/collapse icon
 * and a nested vertical list of that category's items. Binding a row parses the category's JSON
 * item array into ExploreItemsClass objects and hands them to a new ExploreItemAdapterArabic,
 * whose item clicks go to ShareClass.intentNext. Whether a row is open is kept in the ExploreClass
 * model itself. The icon flips that flag and asks RecyclerView to rebind the row, and the bind
 * step then sets visibility from it. A click elsewhere on the row passes the whole category to the
 * listener given at construction.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.ExploreClass;
import com.pelsavik.app.Class.ExploreItemsClass;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExploreAdapterArabic extends RecyclerView.Adapter<ExploreAdapterArabic.MyViewHolder> {
    ExploreItemAdapterArabic itemAdapter;
    List<ExploreItemsClass> itemsClassList;

    /**
     * Static, so constructing another instance replaces the Activity seen by every instance. The
     * nested adapters, the item click handler and the drawable lookups all read it.
     */
    public static Activity activity;
    private List<ExploreClass> menuList;
    private onClickJobByMonth mListener;
    /**
     * Builds a fresh item list and adapter for one row and attaches them to the nested list before
     * filling the list. This works because the nested adapter keeps this same list object, and the
     * final notifyDataSetChanged makes it draw the added items. Each JSON object must carry all
     * fourteen keys read below, because getString throws JSONException for a missing key. Such an
     * object is skipped and logged, while the rest of the array is still added; an empty array
     * leaves the nested list empty.
     */
    private void getItems(JSONArray cities, RecyclerView recyclerView_items) {
        itemsClassList = new ArrayList<>();

        itemAdapter = new ExploreItemAdapterArabic(itemsClassList, activity, new ExploreItemAdapterArabic.onClickJobByMonth() {
            @Override
            public void onClick(ExploreItemsClass menu) {
                // Passes the clicked item's intent link, website URL and in-app value to the
                // shared navigation helper, along with the stored Activity and an empty final
                // argument.
                ShareClass.intentNext(menu.getIntentLink(), menu.getWebsiteUrl(), menu.getInApp(), activity, "");
            }
        });
        recyclerView_items.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView_items.setAdapter(itemAdapter);

        for (int i = 0; i < cities.length(); i++) {
            ExploreItemsClass classes = null;
            try {
                JSONObject jsonItems = cities.getJSONObject(i);
                String id1 = jsonItems.getString("@id");
                String type2 = jsonItems.getString("@type");
                String guid = jsonItems.getString("guid");
                String code = jsonItems.getString("code");
                String intentLink = jsonItems.getString("intentLink");
                String title = jsonItems.getString("title");
                String isNew = jsonItems.getString("isNew");
                String isComingSoon = jsonItems.getString("isComingSoon");
                String imageUrl = jsonItems.getString("imageUrl");
                String description = jsonItems.getString("description");
                String longTitle = jsonItems.getString("longTitle");
                String itemCategory = jsonItems.getString("itemCategory");
                String websiteUrl = jsonItems.getString("websiteUrl");
                String inApp = jsonItems.getString("inApp");

                classes = new ExploreItemsClass(id1, type2, guid, code, intentLink, title, isNew, isComingSoon, imageUrl, description, longTitle, itemCategory, websiteUrl, inApp);
                itemsClassList.add(classes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        itemAdapter.notifyDataSetChanged();

    }
    public ExploreAdapterArabic(List<ExploreClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        ExploreAdapterArabic.activity = activity;
        this.mListener = mListener;
    }


    @NonNull
    @Override
    public ExploreAdapterArabic.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_explore_arabic, viewGroup, false);
        return new ExploreAdapterArabic.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        final ExploreClass menu = menuList.get(position);
        // The nested list is rebuilt on every bind, so a recycled holder never keeps items from
        // the category it showed before.
        getItems(menu.getItems(), myViewHolder.rv_items);

        myViewHolder.textView_category_name.setText(menu.getItemCategory());

        // Expanded shows the nested items, hides the divider line and uses the minus icon.
        // Collapsed does the reverse with the add icon.
        if (menu.getStatus_expand()){
            myViewHolder.rv_items.setVisibility(View.VISIBLE);
            myViewHolder.linear_line.setVisibility(View.GONE);
            Drawable drawable = activity.getResources().getDrawable( R.drawable.icon_minus_explore);
            myViewHolder.imageView_more.setBackground(drawable);

        }else {
            myViewHolder.rv_items.setVisibility(View.GONE);
            myViewHolder.linear_line.setVisibility(View.VISIBLE);
            Drawable drawable = activity.getResources().getDrawable( R.drawable.icon_add_explore );
            myViewHolder.imageView_more.setBackground(drawable);

        }

        // Only the model flag changes here. notifyItemChanged leads to onBindViewHolder for that
        // position, which applies the new visibility and icon.
        myViewHolder.imageView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu.getStatus_expand()){
                    menu.setStatus_expand(false);
                    notifyItemChanged(position);
                }else {
                    menu.setStatus_expand(true);
                    notifyItemChanged(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textView_category_name;
        ImageView imageView_more;
        LinearLayout linear_line;

        RecyclerView rv_items;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_category_name = itemView.findViewById(R.id.textView_category_name);
            imageView_more = itemView.findViewById(R.id.imageView_more);
            linear_line = itemView.findViewById(R.id.linear_line);
            rv_items = itemView.findViewById(R.id.rv_items);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder has no valid adapter position, for example
                    // while it is being removed, so the click is dropped instead of indexing the
                    // list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }

    }
    public interface onClickJobByMonth{
        void onClick(ExploreClass categories);
    }

}
