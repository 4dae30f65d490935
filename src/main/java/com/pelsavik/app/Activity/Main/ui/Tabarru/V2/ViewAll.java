/*
 * Lists the organizations cached under "cache_array_five_unique" in a three-column grid and shows
 * a cart badge. onCreate parses the cached JSON array once and fills the grid; each tile opens
 * OrganizationActivity with that organization's details. onResume re-reads the stored cart array
 * each time the screen returns, so the badge count reflects changes made in the cart screen.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Adapter.CampaignAdapterSingle;
import com.pelsavik.app.Class.CampaignClass;
import com.pelsavik.app.Common.CacheDataTabarruDashboardV2;
import com.pelsavik.app.Common.PreferenceAddTocartTabaru;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewAll extends AppCompatActivity {

    /**
     * Holds the cart contents as a JSON array string under the key "array".
     */
    PreferenceAddTocartTabaru sessionAddToCart;
    /**
     * Holds the dashboard data cached by another screen; this activity only reads it.
     */
    CacheDataTabarruDashboardV2 sessionDataTabaru;

    ImageView imageView_back, imageView_cart;
    TextView textView_count;
    LinearLayout linear_add_cart;

    RecyclerView rv;

    private List<CampaignClass> listCampaign;
    private CampaignAdapterSingle adapter_campaign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);

        sessionAddToCart = new PreferenceAddTocartTabaru(getApplicationContext());
        sessionDataTabaru = new CacheDataTabarruDashboardV2(getApplicationContext());

        linear_add_cart = (LinearLayout) findViewById(R.id.linear_add_cart);
        textView_count = (TextView) findViewById(R.id.textView_count);

        rv = (RecyclerView) findViewById(R.id.rv);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        imageView_cart = (ImageView) findViewById(R.id.imageView_cart);

        imageView_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CartActivty.class);
                startActivity(intent);
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no cached value, the grid is never set up and the screen shows only the header and
        // badge.
        if (sessionDataTabaru.getUserDetails().get("cache_array_five_unique") != null) {
            String getJSON = sessionDataTabaru.getUserDetails().get("cache_array_five_unique");

            try {
                JSONArray jsonArray = new JSONArray(getJSON);

                getFiveUniqueCampainCache(jsonArray);
            } catch (JSONException e) {
                // A stored value that is not a valid JSON array is rethrown unchecked and ends the
                // activity.
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground. The badge is hidden when the cart key is missing
        // or the array is empty, and otherwise shows the item count.
        if (sessionAddToCart.getUserDetails().get("array") == null) {
            linear_add_cart.setVisibility(View.GONE);
        } else {
            String checkData = sessionAddToCart.getUserDetails().get("array");
            try {
                JSONArray jsonArray = new JSONArray(checkData);

                if (jsonArray.length() == 0) {
                    linear_add_cart.setVisibility(View.GONE);
                } else {
                    linear_add_cart.setVisibility(View.VISIBLE);
                    // Shows the item count as text; for example, a stored array of 3 entries
                    // displays "3".
                    textView_count.setText(jsonArray.length() + "");
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Builds the grid adapter and loads every object of the array into it. Each field is read with
     * getString or getJSONArray, which throw on a missing key. The catch then stops loading, so
     * objects before the bad one stay in the list, but the adapter is not notified.
     */
    private void getFiveUniqueCampainCache(JSONArray jsonArray){

        listCampaign = new ArrayList<>();

        adapter_campaign = new CampaignAdapterSingle(listCampaign, ViewAll.this, new CampaignAdapterSingle.onClickJobByMonth() {
            @Override
            public void onClick(CampaignClass campaignClass) {
                Intent intent = new Intent(getApplicationContext(), OrganizationActivity.class);
                // The organization is passed by its "id" field. Its active_campaigns array travels
                // as a JSON string, so OrganizationActivity must parse it back.
                intent.putExtra("org_id", campaignClass.getId());
                intent.putExtra("org_name", campaignClass.getOrgTitleOfficial());
                intent.putExtra("org_image", campaignClass.getLogoIcon());
                intent.putExtra("org_type", campaignClass.getType());
                intent.putExtra("active_campaing", campaignClass.getActive_campaigns().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        //Grid
        int numberOfColumns = 3;
        // Three columns; a cache of five organizations, for example, fills one full row and two
        // tiles of a second row.
        rv.setLayoutManager(new GridLayoutManager(this, numberOfColumns, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter_campaign);

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject_data = jsonArray.getJSONObject(i);

                CampaignClass campaignClass = new CampaignClass(jsonObject_data.getString("id"),
                        jsonObject_data.getString("orgCode"),
                        jsonObject_data.getString("orgTitle"),
                        jsonObject_data.getString("orgTitleOfficial"),
                        jsonObject_data.getString("orgTwitter"),
                        jsonObject_data.getString("orgFacebook"),
                        jsonObject_data.getString("orgInstagram"),
                        jsonObject_data.getString("orgTikTok"),
                        jsonObject_data.getString("orgWebsite"),
                        jsonObject_data.getString("orgEmail"),
                        jsonObject_data.getString("orgContact"),
                        jsonObject_data.getString("logoIcon"),
                        jsonObject_data.getString("logoGeneral"),
                        jsonObject_data.getString("bucket"),
                        jsonObject_data.getString("activate"),
                        jsonObject_data.getJSONArray("active_campaigns"),
                        jsonObject_data.getString("type"),
                        jsonObject_data.getString("total_campaigns"),
                        jsonObject_data.getString("country_id")
                );
                listCampaign.add(campaignClass);
            }

            adapter_campaign.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
