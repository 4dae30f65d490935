/*
 * Builds the pages of a banner carousel from a list of BannerClass items. Each page inflates one
 * layout holding two image views and a text block, loads the banner image into both, shows one
 * according to the item's position value, and on tap hands the item's link fields to
 * ShareClass.intentNext. Pressing either image sets the static DashboardV2.view_pager_ontouch
 * flag, and the handler field, shared across all pages, clears it 10 seconds after the latest
 * press. checkingStore looks up a store by code on the server and opens its details screen.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsActivity;
import com.pelsavik.app.Class.BannerClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdapter extends PagerAdapter {
    private List<BannerClass> menuList;
    Activity activity;
    LayoutInflater layoutInflater;
    LoadingDialog loadingDialog;

    AlertDialog.Builder bankIslamBuilder;
    AlertDialog bankIslamDialog;
    AlertDialog.Builder tngBuilder;
    AlertDialog tngInfoDialog;

    /**
     * Holds the handler from the most recent press on any page; each new press clears its pending
     * reset and then replaces it.
     */
    Handler handler;

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated root, so that root must be a LinearLayout or this
        // cast and the one in destroyItem throw.
        return view == (LinearLayout) object;
    }

    public BannerAdapter(List<BannerClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = layoutInflater.inflate(R.layout.adapter_banner, container, false);

        LinearLayout linearLayout = itemView.findViewById(R.id.lienar_all);
        // Padding is in pixels and only applies with two or more banners. With three banners,
        // pages 0 and 1 get 50 on the right and page 2 gets 50 on the left; a single banner gets
        // none.
        if (menuList.size() > 1) {
            linearLayout.setPadding(0, 0, 50, 0);
            // the last page gets its padding on the left side instead
            if (position + 1 == menuList.size()) {
                linearLayout.setPadding(50, 0, 0, 0);
            }
        }

        ImageView imageView = itemView.findViewById(R.id.imageView);
        ImageView imageViewTop = itemView.findViewById(R.id.imageView_top);

        // Both views get the same image with 20-pixel rounded corners, and the position check
        // below leaves only one of them visible.
        Glide.with(activity).load(menuList.get(position).getImage()).transform(new RoundedCorners(20)).into(imageView);
        Glide.with(activity).load(menuList.get(position).getImage()).transform(new RoundedCorners(20)).into(imageViewTop);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    DashboardV2.view_pager_ontouch=true;
                    // Posted runnables are queued as messages with code 0, so removeMessages(0)
                    // drops the earlier reset. The flag therefore stays true until 10 seconds
                    // after the last press, not the first.
                    if(handler != null) {
                        handler.removeMessages(0);
                    }
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            DashboardV2.view_pager_ontouch = false;
                        }
                    }, 10000);
                }

                // Returning false leaves the event unconsumed, so the click listener below still
                // fires.
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an inapp value of exactly "1" passes "true"; "0" or any other text passes
                // "false".
                if (menuList.get(position).getInapp().equals("1")) {
                    ShareClass.intentNext(menuList.get(position).getIntent_link(), menuList.get(position).getWebsite_url(), "true", activity, "");
                } else {
                    ShareClass.intentNext(menuList.get(position).getIntent_link(), menuList.get(position).getWebsite_url(), "false", activity, "");
                }
            }
        });
        // Same press handling as the lower image, sharing the same handler field.
        imageViewTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    DashboardV2.view_pager_ontouch=true;
                    if(handler != null) {
                        handler.removeMessages(0);
                    }
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            DashboardV2.view_pager_ontouch = false;
                        }
                    }, 10000);
                }

                return false;
            }
        });
        imageViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuList.get(position).getInapp().equals("1")) {
                    ShareClass.intentNext(menuList.get(position).getIntent_link(), menuList.get(position).getWebsite_url(), "true", activity, "");
                } else {
                    ShareClass.intentNext(menuList.get(position).getIntent_link(), menuList.get(position).getWebsite_url(), "false", activity, "");
                }
            }
        });

        TextView textView_title = (TextView) itemView.findViewById(R.id.textView_title);
        TextView textView_description = (TextView) itemView.findViewById(R.id.textView_description);

        textView_title.setText(menuList.get(position).getTitle());
        textView_description.setText(menuList.get(position).getDescription());

        LinearLayout linear_show = (LinearLayout) itemView.findViewById(R.id.linear_show);

        // The position value picks the layout: "1" shows the lower image plus the linear_show
        // block, unless the description is empty or the text "null"; "0" shows the lower image
        // alone; "2" shows only the top image. Any other value leaves the visibility set in the
        // layout file.
        if (menuList.get(position).getPosition().equals("1")) {
            imageViewTop.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (menuList.get(position).getDescription().equals("null") || menuList.get(position).getDescription().equals("")) {
                linear_show.setVisibility(View.GONE);
            } else {
                linear_show.setVisibility(View.VISIBLE);
            }

        } else if (menuList.get(position).getPosition().equals("0")) {
            imageViewTop.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            linear_show.setVisibility(View.GONE);
        } else if (menuList.get(position).getPosition().equals("2")) {
            imageViewTop.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            linear_show.setVisibility(View.GONE);
        }

        // The pager expects the page to be added to the container here, and the same view is
        // returned as the key that destroyItem later removes.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Requests the full unpaginated store list and dismisses loadingDialog on either outcome. It
     * then opens StoreDetailsActivity for the first store whose lower-cased code equals the
     * argument, passing its code, id, name and header logo URL. The argument itself is not
     * lower-cased, so it must already be lower case: a store coded "Abc" matches "abc" but not
     * "Abc".
     */
    private void checkingStore(String code) {
        StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/stores?pagination=false", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    loadingDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    // The member array is read as a string and then parsed again into a JSONArray.
                    JSONArray array = new JSONArray(object.getString("hydra:member"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject objectIn = array.getJSONObject(i);
                        if (objectIn.getString("code").toLowerCase().equals(code)) {
                            Intent intent = new Intent(activity, StoreDetailsActivity.class);
                            intent.putExtra("store_code", objectIn.getString("code"));
                            intent.putExtra("store_id", objectIn.getString("@id"));
                            intent.putExtra("store_name", objectIn.getString("name"));
                            intent.putExtra("header_url", objectIn.getString("headerLogoUrl"));
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        }
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing key ends the search without opening anything.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error nothing opens; only the dialog is dismissed.
                loadingDialog.dismiss();
            }
        }) {
            // No extra headers or form parameters are sent with this GET.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Queued on the request queue obtained from ShareClass for this activity.
        ShareClass.getRequestQueue(activity).add(request);
    }
}
