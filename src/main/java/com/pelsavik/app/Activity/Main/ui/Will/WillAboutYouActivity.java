package com.pelsavik.app.Activity.Main.ui.Will;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment1;
import com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment2;
import com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment3;
import com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment4;
import com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment5;
import com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment6;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The will wizard: six pages in one pager (about you, executors, assets and debts, wasiyyah,
 * beneficiaries, allocation and plan). The pages move the pager themselves once their fields are
 * checked. Before the pages are shown, the lists they read are loaded from the will service: the
 * currencies, the relationships of the heirs and the pricing plans.
 */
public class WillAboutYouActivity extends AppCompatActivity {

    public static ViewPager viewPager;
    public static JSONArray array_currency = new JSONArray();
    public static JSONArray array_relative = new JSONArray();
    public static JSONArray array_payment_method = new JSONArray();

    ImageView imageView_back;
    TextView textView_step;
    int loaded = 0;

    static final String[] STEPS = {"About You", "Executors", "Assets & Debts", "Wasiyyah", "Beneficiaries", "Faraid & Plan"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_about_you);

        viewPager = findViewById(R.id.viewPager);
        imageView_back = findViewById(R.id.imageView_back);
        textView_step = findViewById(R.id.textView_step);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                textView_step.setText("Step " + (position + 1) + " of 6: " + STEPS[position]);
            }
        });

        getList("currencies", 0);
        getList("relationships", 1);
        getList("pricings", 2);
    }

    /**
     * Loads one list of the will service into its static array; the pages are set up once all
     * three have arrived.
     */
    private void getList(String path, int which) {
        StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + path,
                response -> {
                    try {
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        if (which == 0) {
                            array_currency = data;
                        } else if (which == 1) {
                            array_relative = data;
                        } else {
                            array_payment_method = data;
                        }
                        loaded++;
                        if (loaded == 3) {
                            setupPages();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Unable to read the will service", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(getApplicationContext(), "Unable to reach the will service", Toast.LENGTH_SHORT).show()) {
            @Override
            public byte[] getBody() {
                return "{}".getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };
        ShareClass.getRequestQueue(getApplicationContext()).add(request);
    }

    private void setupPages() {
        // All six pages are created and resumed at once and stay alive: later pages read the views
        // of earlier ones (Fragment1's fields), and each page fills its lists and restores its
        // draft in onResume.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Fragment1();
                    case 1:
                        return new Fragment2();
                    case 2:
                        return new Fragment3();
                    case 3:
                        return new Fragment4();
                    case 4:
                        return new Fragment5();
                    default:
                        return new Fragment6();
                }
            }

            @Override
            public int getCount() {
                return 6;
            }
        });
        textView_step.setText("Step 1 of 6: " + STEPS[0]);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages before it leaves the wizard.
        if (viewPager.getAdapter() != null && viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
