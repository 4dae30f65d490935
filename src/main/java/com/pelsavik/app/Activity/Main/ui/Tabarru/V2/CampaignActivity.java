/*
 * Shows one campaign of an organisation and lets the donor pick one of its donation options or
 * type an amount, then appends the donation to the tabarru cart kept in preferences. onCreate
 * reads the ids from the extras. When the type extra is present it loads the organisation first
 * and requests the campaign from inside that reply; otherwise it shows the organisation from the
 * extras and loads the campaign at once. Both lookups go through post with the same body built by
 * body(). addToCart works only once getCampaign has set campaign, and showCartCount's badge counts
 * the entries addToCart writes.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.pelsavik.app.Adapter.DonateOptionAdapter;
import com.pelsavik.app.Class.DonateOptionClass;
import com.pelsavik.app.Common.PreferenceAddTocartTabaru;
import com.pelsavik.app.Common.PreferenceAddTocartTabaruData;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Campaign page: details of one campaign of an organisation, its donation options in the chosen
 * country's currency, the donor's details, and "add to cart". Extras: org_id, org_name, org_image,
 * org_type, campaign_id, and type="intent" when only the ids are known (the organisation is then
 * loaded from tabarru/organisation-detail). The cart is written in the format CartActivty reads:
 * PreferenceAddTocartTabaru "array" holds the entries, PreferenceAddTocartTabaruData "array" the
 * campaign details (with donateOptions) of each organisation.
 */
public class CampaignActivity extends AppCompatActivity {

    ImageView imageView_back, imageView_campaign, imageView_org;
    LinearLayout linear_add_cart, linear_amount;
    TextView textView_count, textView_org_name, textView_title, textView_description, textView_collected;
    EditText editText_amount, editText_name, editText_phone, editText_email;
    CheckBox checkbox_anonymous;
    Button button_add_cart;
    RecyclerView rv_option;
    List<DonateOptionClass> listOption;
    DonateOptionAdapter adapterOption;
    /**
     * This is the option last tapped. It stays null while no option is chosen or the campaign has
     * none, and addToCart then takes the typed amount.
     */
    DonateOptionClass selectedOption;
    PreferenceManagerCountryTabarru sessionCountry;
    PreferenceAddTocartTabaru sessionAddToCart;
    PreferenceAddTocartTabaruData sessionAddToCartData;
    /**
     * getCampaign sets this to the matching element of the campaigns reply. It is null until then,
     * and addToCart does nothing while it is null.
     */
    JSONObject campaign;
    /**
     * org_name and org_image start empty, so showOrganisation has values even without those
     * extras. currency is the chosen country's currency code; it filters the options and tags each
     * cart entry.
     */
    String org_id, org_name = "", org_image = "", campaign_id, currency, device_id, language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);

        // This device id is sent as "did" in every request body, with the "android:" prefix added.
        device_id = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        language = new PreferenceLanguage(getApplicationContext()).getUserDetails().get("KEY_LANGUAGE");
        sessionCountry = new PreferenceManagerCountryTabarru(getApplicationContext());
        sessionAddToCart = new PreferenceAddTocartTabaru(getApplicationContext());
        sessionAddToCartData = new PreferenceAddTocartTabaruData(getApplicationContext());
        // Currency is read once here, so a country chosen later is only picked up when the screen
        // is created again.
        currency = sessionCountry.getUserDetails().get("currency");

        org_id = getIntent().getStringExtra("org_id");
        campaign_id = getIntent().getStringExtra("campaign_id");
        if (getIntent().hasExtra("org_name")) org_name = getIntent().getStringExtra("org_name");
        if (getIntent().hasExtra("org_image")) org_image = getIntent().getStringExtra("org_image");

        imageView_back = findViewById(R.id.imageView_back);
        imageView_campaign = findViewById(R.id.imageView_campaign);
        imageView_org = findViewById(R.id.imageView_org);
        linear_add_cart = findViewById(R.id.linear_add_cart);
        linear_amount = findViewById(R.id.linear_amount);
        textView_count = findViewById(R.id.textView_count);
        textView_org_name = findViewById(R.id.textView_org_name);
        textView_title = findViewById(R.id.textView_title);
        textView_description = findViewById(R.id.textView_description);
        textView_collected = findViewById(R.id.textView_collected);
        editText_amount = findViewById(R.id.editText_amount);
        editText_name = findViewById(R.id.editText_name);
        editText_phone = findViewById(R.id.editText_phone);
        editText_email = findViewById(R.id.editText_email);
        checkbox_anonymous = findViewById(R.id.checkbox_anonymous);
        button_add_cart = findViewById(R.id.button_add_cart);
        rv_option = findViewById(R.id.rv_option);

        listOption = new ArrayList<>();
        adapterOption = new DonateOptionAdapter(listOption, CampaignActivity.this, new DonateOptionAdapter.onClickJobByMonth() {
            @Override
            public void onClick(DonateOptionClass item) {
                // Selection is single: every option is cleared before the tapped one is marked,
                // then the whole row is redrawn.
                for (DonateOptionClass d : listOption) d.setStatus_click(false);
                item.setStatus_click(true);
                selectedOption = item;
                // A free-amount ("ikhlas") option takes the amount the donor types.
                linear_amount.setVisibility(item.getIs_ikhlas().equals("1") ? View.VISIBLE : View.GONE);
                adapterOption.notifyDataSetChanged();
            }
        });
        rv_option.setLayoutManager(new LinearLayoutManager(CampaignActivity.this, RecyclerView.HORIZONTAL, false));
        rv_option.setAdapter(adapterOption);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        linear_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), CartActivty.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        button_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });

        setProfile();
        // Only the presence of the type extra matters. With it, the organisation's name and logo
        // come from the server before the campaign is fetched; without it, they come from the
        // extras.
        if (getIntent().hasExtra("type")) {
            getOrganisation();
        } else {
            showOrganisation();
            getCampaign();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is recounted on each resume, so the badge follows changes made while another
        // screen was on top.
        showCartCount();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /** The donor's details start from the cached profile, when there is one. */
    private void setProfile() {
        String profile = new PreferenceManagerProfile(getApplicationContext()).getUserDetails().get("KEY_JSON");
        // Without a cached profile the donor fills in all three fields by hand.
        if (profile == null) return;
        try {
            JSONObject obj = new JSONObject(profile);
            editText_name.setText(obj.optString("name"));
            editText_email.setText(obj.optString("email"));
            JSONObject p = obj.optJSONObject("profile");
            // A JSON null phone, which optString renders as the text "null", leaves the phone
            // field empty.
            if (p != null && !p.optString("phoneMobile").equals("null")) editText_phone.setText(p.optString("phoneMobile"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showCartCount() {
        int count = 0;
        String array = sessionAddToCart.getUserDetails().get("array");
        try {
            // A missing or unparseable array counts as zero, which hides the badge.
            if (array != null) count = new JSONArray(array).length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        textView_count.setText(String.valueOf(count));
        textView_count.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    private void showOrganisation() {
        textView_org_name.setText(org_name);
        Glide.with(getApplicationContext()).load(org_image).into(imageView_org);
    }

    private JSONObject body() throws JSONException {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("did", device_id);
        jsonBody.put("lang", language);
        jsonBody.put("org_id", org_id);
        // country_id is sent as a number, parsed from the id text stored with the chosen country.
        jsonBody.put("country_id", Integer.parseInt(sessionCountry.getUserDetails().get("id")));
        return jsonBody;
    }

    private void getOrganisation() {
        try {
            // The chain continues only on a parsable reply. The official title and logo replace
            // the extras' values, and getCampaign runs from inside this reply, so on this path the
            // campaign is requested only after the organisation is known.
            post("tabarru/organisation-detail", body(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response).getJSONObject("data");
                        org_name = object.getString("orgTitleOfficial");
                        org_image = object.getString("logoIcon");
                        showOrganisation();
                        getCampaign();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getCampaign() {
        try {
            post("tabarru/organisation-campaigns", body(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The endpoint returns every campaign of the organisation. The one whose
                        // id equals campaign_id is kept, and if several match, the last one wins.
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            if (data.getJSONObject(i).getString("id").equals(campaign_id)) {
                                campaign = data.getJSONObject(i);
                            }
                        }
                        // A reply without the requested campaign leaves the page empty, with only
                        // a toast.
                        if (campaign == null) {
                            Toast.makeText(getApplicationContext(), "Campaign not available", Toast.LENGTH_SHORT).show();
                        } else {
                            showCampaign();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showCampaign() throws JSONException {
        // typeName serves as the title here, and later as the cart label when no option was
        // chosen.
        textView_title.setText(campaign.getString("typeName"));
        textView_description.setText(campaign.getString("description"));
        // The raw collected and target values are shown, for example "1500 / 10000".
        textView_collected.setText(campaign.getString("collectedCampaign") + " / " + campaign.getString("totalCampaign"));
        Glide.with(getApplicationContext()).load(campaign.getString("productImage")).into(imageView_campaign);

        // donateOptions holds one array of options per currency; the chosen country's one is shown.
        JSONArray donateOptions = campaign.optJSONArray("donateOptions");
        // Clearing first keeps a repeated showCampaign from duplicating options.
        listOption.clear();
        if (donateOptions != null) {
            for (int j = 0; j < donateOptions.length(); j++) {
                JSONArray group = donateOptions.getJSONArray(j);
                for (int k = 0; k < group.length(); k++) {
                    JSONObject option = group.getJSONObject(k);
                    // donateOptions is an array of arrays, and every option in every group is
                    // checked. Example: with currency "MYR", an option whose currency is "myr" is
                    // listed, while options in other currencies are skipped.
                    if (option.getString("currency").equalsIgnoreCase(currency)) {
                        // amount is JSON text stored inside a string, so it is parsed again to
                        // reach value, formatted, label, is_ikhlas and id.
                        JSONObject amount = new JSONObject(option.getString("amount"));
                        listOption.add(new DonateOptionClass(amount.getString("value"), option.getString("currency"),
                                amount.getString("formatted"), amount.getString("label"), amount.getString("is_ikhlas"),
                                amount.getString("id"), false));
                    }
                }
            }
        }
        adapterOption.notifyDataSetChanged();
        // Without options the donor types a free amount.
        rv_option.setVisibility(listOption.isEmpty() ? View.GONE : View.VISIBLE);
        linear_amount.setVisibility(listOption.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addToCart() {
        if (campaign == null) return;
        // When options are on screen one must be chosen; when there are none, the typed amount is
        // the only way to donate.
        if (!listOption.isEmpty() && selectedOption == null) {
            Toast.makeText(getApplicationContext(), "Please choose a donation option", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editText_name.getText().toString().trim().equals("") || editText_email.getText().toString().trim().equals("")
                || editText_phone.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String amount;
            // A fixed option supplies its own value. The typed amount is read only for an ikhlas
            // option or when there is no option.
            if (selectedOption != null && !selectedOption.getIs_ikhlas().equals("1")) {
                amount = selectedOption.getValue();
            } else {
                // Thousands separators are removed before parsing, so "1,250.50" becomes
                // "1250.50". Text that is not a number counts as 0 and is then rejected.
                String typed = editText_amount.getText().toString().replace(",", "").trim();
                double min = campaign.optDouble("minAmount", 0);
                double value;
                try {
                    value = Double.parseDouble(typed);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                // Zero, negative values and anything below minAmount (0 when the campaign has
                // none) are rejected. Example: with minAmount 10, typing "5" fails and the message
                // shows 10.00. With no minAmount any positive value passes, and a rejected 0
                // reports 1.00 through Math.max.
                if (value <= 0 || value < min) {
                    Toast.makeText(getApplicationContext(), "Minimum amount to donate is " + currency + " " + String.format("%.2f", Math.max(min, 1)), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cleaned text is stored, not the parsed double, so "1250.50" keeps its
                // written form.
                amount = typed;
            }

            JSONObject entry = new JSONObject();
            // Without an option, the entry has an empty id and the campaign's typeName as its
            // label.
            entry.put("id", selectedOption == null ? "" : selectedOption.getId());
            entry.put("org_id", org_id);
            entry.put("campaign_id", campaign_id);
            entry.put("campaign_option", selectedOption == null ? campaign.getString("typeName") : selectedOption.getLabel());
            entry.put("currency", currency);
            entry.put("amount", amount);
            entry.put("name", editText_name.getText().toString().trim());
            entry.put("phone_no", editText_phone.getText().toString().trim());
            entry.put("email", editText_email.getText().toString().trim());
            entry.put("is_anonymous", checkbox_anonymous.isChecked());

            String saved = sessionAddToCart.getUserDetails().get("array");
            JSONArray array = saved == null ? new JSONArray() : new JSONArray(saved);
            array.put(entry);
            // createLoginSession rewrites the whole store. The stored donate and token values are
            // therefore read back and passed in, so they are kept alongside the new array.
            sessionAddToCart.createLoginSession(array.toString(),
                    sessionAddToCart.getUserDetails().get("donate"), sessionAddToCart.getUserDetails().get("token"));

            String savedData = sessionAddToCartData.getUserDetails().get("array");
            JSONArray arrayData = savedData == null ? new JSONArray() : new JSONArray(savedData);
            boolean found = false;
            for (int i = 0; i < arrayData.length(); i++) {
                // details was stored as a nested object. getString returns its JSON text, which is
                // parsed back here to compare ids.
                JSONObject details = new JSONObject(arrayData.getJSONObject(i).getString("details"));
                if (details.getString("id").equals(campaign_id)) found = true;
            }
            // Campaign details are saved once per campaign id. A second donation to the same
            // campaign adds only an entry, not another details record.
            if (!found) {
                JSONObject data = new JSONObject();
                data.put("org_id", org_id);
                data.put("org_name", org_name);
                data.put("org_image", org_image);
                JSONObject details = new JSONObject();
                details.put("id", campaign_id);
                details.put("typeName", campaign.getString("typeName"));
                // An empty array is stored when the campaign has no donateOptions, so every
                // details record carries that key.
                details.put("donateOptions", campaign.optJSONArray("donateOptions") == null ? new JSONArray() : campaign.getJSONArray("donateOptions"));
                data.put("details", details);
                arrayData.put(data);
                sessionAddToCartData.createLoginSession(arrayData.toString());
            }
            Toast.makeText(getApplicationContext(), "Added to cart", Toast.LENGTH_SHORT).show();
            // The badge is updated straight away, without waiting for the next resume.
            showCartCount();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This POST helper serves both tabarru lookups. The body is sent as JSON with the fixed
     * integration token. Any network or HTTP error shows the same "Campaign not available" toast
     * and leaves the screen as it was.
     */
    private void post(String path, final JSONObject jsonBody, Response.Listener<String> listener) {
        StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + path, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Campaign not available", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public byte[] getBody() {
                // The body is encoded with the platform's default charset, which is UTF-8 on
                // Android.
                return jsonBody.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }
}
