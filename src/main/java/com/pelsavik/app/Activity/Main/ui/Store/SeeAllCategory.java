/*
 * Shows every store product category in a one-column list, fetched once per launch by a GET to
 * commerce/product-categories. onCreate binds the views, publishes the sub-category RecyclerView
 * through the static field, wires the back arrow and starts getCategory. The response handler
 * builds a fresh list and adapter, marks the first category as selected and hands that category's
 * subcategories to the static SeeAllCategoryAdapter.getData. onResume repaints the background from
 * the stored theme key on every return. onDestroy cancels this activity's tagged requests and
 * releases the static view reference.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Adapter.SeeAllCategoryAdapter;
import com.pelsavik.app.Class.StoreCategoryClass;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeeAllCategory extends AppCompatActivity {

    LinearLayout linear_background;
    RecyclerView rv_category;
    /**
     * Static, so it can be reached without an instance of this activity. It holds the view of the
     * most recently created instance while it is alive.
     */
    public static RecyclerView rv_category_sub;
    ImageView imageView_back;
    PreferenceManagerTheme themeSession;

    private List<StoreCategoryClass> storeCategoryClasses;
    private SeeAllCategoryAdapter storeCategoryAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_see_all_category);

        rv_category = findViewById(R.id.rv_category);
        rv_category_sub = findViewById(R.id.rv_category_sub);
        linear_background = findViewById(R.id.linear_background);
        imageView_back = findViewById(R.id.imageView_back);

        // The back arrow goes through onBackPressed so it gets the same slide-out animation as the
        // system back key.
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        getCategory();

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Plays the reverse of the slide-in used when screens open, so leaving slides right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Cancels every queued request tagged with this activity, matching setTag(this) in
        // getCategory, so the response handler never touches views of a destroyed screen.
        ShareClass.getRequestQueue(this).cancelAll(this);
        // The field is cleared only if it still points at this instance's view; if a newer
        // instance has already stored its own view there, that reference is left alone.
        if (rv_category_sub == findViewById(R.id.rv_category_sub)) {
            rv_category_sub = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        themeSession = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> userTheme = themeSession.getUserDetails();

        // With no theme stored yet, key "1" is saved and theme 1 is painted, so later resumes take
        // the else branch.
        if(userTheme.get("key") == null)
        {
            themeSession.createLoginSession("1","Noor Theme");

            Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(d);
        } else {
            // The checks are independent ifs, but string equality lets at most one match; a key
            // matching none of them keeps whatever background the layout already has.
            String theme = userTheme.get("key");

            if(theme.equals("1")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("2")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("3")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("4")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("5")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("6")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("8")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(d);
            }

        }
    }

    private void getCategory()
    {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, Url.url_pelsavik_app + "commerce/product-categories", new JSONObject(),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {

                        // The list, adapter and layout manager are rebuilt inside the response, so
                        // each successful load replaces the previous adapter rather than appending
                        // to it.
                        rv_category.setNestedScrollingEnabled(false);
                        rv_category.setHasFixedSize(false);
                        storeCategoryClasses = new ArrayList<>();

                        storeCategoryAdapter = new SeeAllCategoryAdapter(storeCategoryClasses, SeeAllCategory.this, new SeeAllCategoryAdapter.onClickJobByMonth() {
                            @Override
                            public void onClick(StoreCategoryClass storeCategoryClass) {

                            }
                        });
                        rv_category.setLayoutManager(new GridLayoutManager(SeeAllCategory.this, 1, GridLayoutManager.VERTICAL, false));
                        rv_category.setAdapter(storeCategoryAdapter);
                        rv_category.setAdapter(storeCategoryAdapter);

                        try {
                            // The response's "hydra:member" array is re-parsed from its string
                            // form; a missing key throws JSONException and lands in the catch
                            // below.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            JSONObject jsonObject;
                            JSONArray jsonArray2;

                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = jsonArray.getJSONObject(i);

                                // Each category's "subcategories" value is turned into its own
                                // JSONArray and stored on the item, so selecting a category later
                                // needs no second request.
                                jsonArray2 = new JSONArray(jsonObject.getString("subcategories"));

                                // Every field is read with getString or as the parsed array, so a
                                // category lacking any of them stops the loop there; each item
                                // starts unselected.
                                StoreCategoryClass storeCategoryClass = new StoreCategoryClass(
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("@type"),
                                        jsonObject.getString("code"),
                                        jsonObject.getString("name"),
                                        jsonObject.getString("position"),
                                        jsonObject.getString("image"),
                                        jsonArray2,
                                        false
                                );
                                storeCategoryClasses.add(storeCategoryClass);
                            }
                            // Shows the parsed rows before the first one is marked selected.
                            storeCategoryAdapter.notifyDataSetChanged();


                            // Preselect the first category and show its subcategories
                            if(storeCategoryClasses.size() > 0)
                            {
                                // With an empty "hydra:member" array this block is skipped, so no
                                // category is selected and no subcategories are passed on. With
                                // three categories, index 0 gets the select flag and its
                                // subcategory array goes to getData.
                                StoreCategoryClass storeCategoryClass = storeCategoryClasses.get(0);
                                storeCategoryClass.setSelect(true);

                                JSONArray jao = storeCategoryClass.getSubcategories();

                                SeeAllCategoryAdapter.getData(jao);
                            }

                            // A second refresh is needed because the select flag changed after the
                            // first notifyDataSetChanged.
                            storeCategoryAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parsing failures get the same message as network errors, so the user
                            // sees one message for either cause.
                            Toast.makeText(SeeAllCategory.this, "Unable to load categories", Toast.LENGTH_SHORT).show();
                        }



                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for timeouts, connection failures and non-2xx HTTP responses.
                Toast.makeText(SeeAllCategory.this, "Unable to load categories", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }
        };

        // The retry policy is built but never applied to the request
        int socketTimeOut = 0;
        new DefaultRetryPolicy(socketTimeOut, -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The app's one request queue; the request is cancelled when the activity is destroyed.
        jsonObjectRequest.setTag(this);
        ShareClass.getRequestQueue(this).add(jsonObjectRequest);

    }
}
