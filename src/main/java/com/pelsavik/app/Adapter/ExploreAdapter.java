/*
 * Shows explore categories as collapsible sections, each with its own nested list of items parsed
 * from a JSON array. onBindViewHolder rebuilds the nested adapter from the category's items on
 * every bind. It then shows or hides that list from the category's expand flag and switches
 * between the plus and minus icons to match. Tapping the icon flips the flag and rebinds the row.
 * Tapping a nested item passes its intent link, website URL and in-app value to
 * ShareClass.intentNext with the shared activity.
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

public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.MyViewHolder> {
    private List<ExploreClass> menuList;
    /**
     * This field is static, so every ExploreAdapter instance and its nested item handlers use the
     * activity stored by the most recent constructor call.
     */
    public static Activity activity;
    private onClickJobByMonth mListener;
    List<ExploreItemsClass> itemsClassList;
    ExploreItemAdapter itemAdapter;

    public interface onClickJobByMonth {
        void onClick(ExploreClass item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_category_name;
        ImageView imageView_more;
        LinearLayout linear_line;
        RecyclerView rv_items;

        public MyViewHolder(View view) {
            super(view);

            textView_category_name = view.findViewById(R.id.textView_category_name);
            imageView_more = view.findViewById(R.id.imageView_more);
            linear_line = view.findViewById(R.id.linear_line);
            rv_items = view.findViewById(R.id.rv_items);

            String type = (String) textView_category_name.getText();


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores whole-row taps when the holder has no adapter position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));

                }
            });
        }
    }


    public ExploreAdapter(List<ExploreClass> menuList, Activity activity, onClickJobByMonth itemClickListener) {
        this.menuList = menuList;
        ExploreAdapter.activity = activity;
        this.mListener = itemClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_explore, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ExploreClass menu = menuList.get(position);
        JSONArray jsonArray = menu.getItems();
        // The nested list is rebuilt from JSON on each bind, including every rebind caused by an
        // expand toggle.
        getItems(jsonArray, holder.rv_items);
        holder.textView_category_name.setText(menu.getItemCategory());


        // Collapsed rows hide the nested list and show the divider line, and expanded rows do the
        // reverse.
        if(menu.getStatus_expand()){
            holder.rv_items.setVisibility(View.VISIBLE);
            holder.linear_line.setVisibility(View.GONE);

            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_minus_explore);
            holder.imageView_more.setBackground(drawable);
        }else{
            holder.rv_items.setVisibility(View.GONE);
            holder.linear_line.setVisibility(View.VISIBLE);

            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_add_explore);
            holder.imageView_more.setBackground(drawable);
        }

        holder.imageView_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler captures the menu item and position from this bind.
                // notifyItemChanged makes onBindViewHolder run again, so the visibility and icon
                // follow the new flag.
                if(menu.getStatus_expand()){
                    menu.setStatus_expand(false);
                    notifyItemChanged(position);
                }else{
                    menu.setStatus_expand(true);
                    notifyItemChanged(position);
                }
            }
        });


    }

    /**
     * Replaces the itemsClassList and itemAdapter fields with a new list and adapter for the given
     * RecyclerView. After several rows are bound, these fields refer to the last one.
     */
    private void getItems(JSONArray jsonArray, RecyclerView rv_items) {
        itemsClassList = new ArrayList<>();
        itemAdapter = new ExploreItemAdapter(itemsClassList,activity, new ExploreItemAdapter.onClickJobByMonth() {
            @Override
            public void onClick(ExploreItemsClass item) {

                String intent = item.getIntentLink();
                String websiteUrl =item.getWebsiteUrl();
                String inApp =item.getInApp();

                // From this screen the last argument is always an empty string.
                ShareClass.intentNext(intent,websiteUrl,inApp,activity,"");

            }
        });

        rv_items.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rv_items.setAdapter(itemAdapter);

        // Items are added after the adapter is attached, which is why notifyDataSetChanged follows
        // the loop.
        for(int i=0; i<jsonArray.length();i++){
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws JSONException when a key is missing. The catch is inside the
                // loop, so that object is skipped and the remaining items still load.
                ExploreItemsClass itemsClass = new ExploreItemsClass(
                        jsonObject.getString("@id"),jsonObject.getString("@type"),jsonObject.getString("guid"),jsonObject.getString("code"),
                        jsonObject.getString("intentLink"),jsonObject.getString("title"),jsonObject.getString("isNew"),jsonObject.getString("isComingSoon"),
                        jsonObject.getString("imageUrl"),jsonObject.getString("description"),jsonObject.getString("longTitle"),jsonObject.getString("itemCategory"),
                        jsonObject.getString("websiteUrl"),jsonObject.getString("inApp"));
                itemsClassList.add(itemsClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        itemAdapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
