/*
 * Feeds a ViewPager2 with one page per feature of a chosen plan. It reads the static
 * MainActivityV2.jsonArrayIntroPunya at index MainActivityV2.public_intro_position, so both must
 * be set before the pager is shown. getItemCount returns the length of that entry's "features"
 * array. onBindViewHolder fills the page at a position from the feature at the same index, so the
 * two agree as long as the static data does not change while the pager is visible.
 */
package com.pelsavik.app.Activity.Main.ui.Membership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.IntroViewHolder> {

    private Context context;

    public IntroPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro_page, parent, false);
        return new IntroViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {
        // No null check is needed here, because RecyclerView binds only after getItemCount
        // returned more than zero, which requires a non-null array. The loop scans up to the
        // selected entry rather than indexing it directly, then breaks.
        for (int i = 0; i < MainActivityV2.jsonArrayIntroPunya.length(); i++) {
            try {
                JSONObject object = MainActivityV2.jsonArrayIntroPunya.getJSONObject(i);
                if (i == MainActivityV2.public_intro_position){
                    JSONArray jsonArray = object.getJSONArray("features");
                    for (int j=0; j<jsonArray.length(); j++){
                        JSONObject object1 = jsonArray.getJSONObject(j);
                        // Feature j is bound only when it equals the page position, so page 2
                        // shows features[2]; Picasso loads the image asynchronously.
                        if (j == position){
                            holder.tittle.setText(object1.getString("featureName"));
                            Picasso.get().load(object1.getString("moreDetailsImageUrl")).into(holder.introImage);
                            holder.detail.setText(object1.getString("moreDetailsDescription"));
                            break;
                        }
                    }

                    break;
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // Returns 0 for a null or empty array, and also when public_intro_position matches no
        // index (for example 5 with three entries), which leaves the pager empty.
        if (MainActivityV2.jsonArrayIntroPunya != null && MainActivityV2.jsonArrayIntroPunya.length() != 0 ){
            for (int i = 0; i < MainActivityV2.jsonArrayIntroPunya.length(); i++) {
                try {
                    JSONObject object = MainActivityV2.jsonArrayIntroPunya.getJSONObject(i);
                    if (i == MainActivityV2.public_intro_position){
                        JSONArray jsonArray = object.getJSONArray("features");
                        return jsonArray.length();

                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        return size;
    }

    public class IntroViewHolder extends RecyclerView.ViewHolder {
        ImageView introImage;
        TextView tittle, detail;

        public IntroViewHolder(View itemView) {
            super(itemView);
            introImage= itemView.findViewById(R.id.imageView);
            tittle = itemView.findViewById(R.id.titleTextView);
            detail = itemView.findViewById(R.id.descriptionTextView);

        }
    }
}
