/*
 * Hosts the entry screen of the will flow: it wires navigation icons and section rows, then
 * fetches a promo banner each time it resumes for users whose membership status is not "active".
 * Each section row first records in a shared static flag whether its stored details exist, then
 * opens the same next screen as the Next button. The banner is filled from a Volley POST whose
 * response handler sets colour, texts and a click that opens a membership dialog. That dialog's
 * button returns to the main activity, reusing its existing instance because of the top-clearing
 * flags.
 */
package com.pelsavik.app.Activity.Main.ui.Will;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Class.PreferenceManagerSplashScreenWill;
import com.pelsavik.app.Common.PreferenceFragment1;
import com.pelsavik.app.Common.PreferenceFragment2;
import com.pelsavik.app.Common.PreferenceFragment3;
import com.pelsavik.app.Common.PreferenceFragment4;
import com.pelsavik.app.Common.PreferenceFragment5;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WillMainActivity extends AppCompatActivity {
    /**
     * Section rows and banner containers; linear_bg_ads_main wraps the whole banner, so hiding it
     * hides the banner, while linear_bg_ads is the tinted, clickable card inside it.
     */
    LinearLayout
            linear_1,
            linear_2,
            linear_3,
            linear_4,
            linear_5,
            linear_6,
            linear_bg_ads,
            linear_bg_ads_main;

    ImageView
            imageView_back,
            imageView_history,
            imageView_question;
    TextView
            textView_title_two_ads,
            textView_title_one_ads;

    Button
            button_next;

    /**
     * Static so that later screens can read which sections already had saved details; they start
     * empty and are set only to "ada", never cleared in this class, so a value persists across
     * visits for the life of the process.
     */
    public static String
            value_1 = "",
            value_2 = "",
            value_3 = "",
            value_4 = "",
            value_5 = "",
            value_6 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_main_v2);

        linear_bg_ads = findViewById(R.id.linear_bg_ads);
        linear_bg_ads_main = findViewById(R.id.linear_bg_ads_main);
        textView_title_two_ads = findViewById(R.id.textView_title_two_ads);
        textView_title_one_ads = findViewById(R.id.textView_title_one_ads);

        linear_1 = findViewById(R.id.linear_1);
        linear_2 = findViewById(R.id.linear_2);
        linear_3 = findViewById(R.id.linear_3);
        linear_4 = findViewById(R.id.linear_4);
        linear_5 = findViewById(R.id.linear_5);
        linear_6 = findViewById(R.id.linear_6);

        imageView_back = findViewById(R.id.imageView_back);
        button_next = findViewById(R.id.button_next);
        imageView_history = findViewById(R.id.imageView_history);
        imageView_question = findViewById(R.id.imageView_question);

        // Routes through onBackPressed so the back icon gets the same reverse slide animation as
        // the system back key.
        imageView_back.setOnClickListener(v -> {
            onBackPressed();
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WillHistoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        imageView_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the first-launch flag before opening the intro so the intro screen treats
                // this visit as a first launch.
                new PreferenceManagerSplashScreenWill(getApplicationContext()).setIsFirstTimeLaunch(true);
                Intent intent = new Intent(getApplicationContext(), IntroScreenWill.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        button_next.setOnClickListener(v -> {
            next();
        });

        // Each row handler checks its own preference store for a "KEY_DETAILS" entry; a null entry
        // leaves the matching value untouched, and navigation happens either way.
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new PreferenceFragment1(getApplicationContext()).getUserDetails().get("KEY_DETAILS") != null) {
                    value_1 = "ada";
                }
                next();
            }
        });

        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new PreferenceFragment2(getApplicationContext()).getUserDetails().get("KEY_DETAILS") != null) {
                    value_2 = "ada";
                }
                next();
            }
        });

        linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new PreferenceFragment3(getApplicationContext()).getUserDetails().get("KEY_DETAILS") != null) {
                    value_3 = "ada";
                }
                next();
            }
        });

        linear_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new PreferenceFragment4(getApplicationContext()).getUserDetails().get("KEY_DETAILS") != null) {
                    value_4 = "ada";
                }
                next();
            }
        });

        linear_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new PreferenceFragment5(getApplicationContext()).getUserDetails().get("KEY_DETAILS") != null) {
                    value_5 = "ada";
                }
                next();
            }
        });
    }

    /**
     * The transition is overridden after super so the closing animation slides the opposite way
     * from the forward navigation used elsewhere.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Runs on every resume rather than once in onCreate, so a membership change made on another
     * screen takes effect when the user returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Only the exact string "active" hides the banner; any other status triggers a fresh
            // request, which then decides visibility from the response.
            if (MainActivityV2.membership_status_global.equals("active")) {
                linear_bg_ads_main.setVisibility(View.GONE);
            } else {
                getAdds();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds and enqueues an asynchronous request and returns at once; views are updated later in
     * the listener, so the banner keeps its previous visibility until a response arrives.
     */
    public void getAdds() throws JSONException {
        // Empty JSON object, so the request body sent is "{}".
        JSONObject jsonBig = new JSONObject();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "general/promo-banner",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            // With Android's org.json, a JSON null under "data" comes back from
                            // getString as the text "null", which is why it is compared as a
                            // string here.
                            String data = jsonObject.getString("data");
                            if (data.equals("null") == true) {
                                linear_bg_ads_main.setVisibility(View.GONE);
                            } else {
                                linear_bg_ads_main.setVisibility(View.VISIBLE);
                                // The "data" value is re-read as a string and parsed again into an
                                // object holding theme, title and body; a missing key throws
                                // JSONException, which is rethrown below.
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                String theme = jsonObject1.getString("theme");
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setCornerRadius(15);
                                // Prepends "1A" as the alpha byte, so a theme "#3366FF" becomes
                                // "#1A3366FF" in Color.parseColor's ARGB form; a theme that
                                // already has eight hex digits would give ten digits, and
                                // parseColor throws IllegalArgumentException on that.
                                gradientDrawable.setColor(Color.parseColor("#1A" + theme.replace("#", "")));
                                linear_bg_ads.setBackground(gradientDrawable);

                                textView_title_two_ads.setText(jsonObject1.getString("title"));
                                textView_title_one_ads.setText(jsonObject1.getString("body"));

                                // The click listener is set only when a banner is shown, and is
                                // replaced on each successful response.
                                linear_bg_ads.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialogPremium();
                                    }
                                });


                            }

                        } catch (JSONException e) {
                            // Malformed JSON turns into an unchecked exception thrown on the main
                            // thread, where Volley delivers responses.
                            throw new RuntimeException(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Overrides the body type so Volley sends the JSON body instead of form-encoded
            // parameters.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // UTF-8 is always supported on Android, so the catch branch is not expected to
                    // run in practice.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            // Headers declare JSON both ways and attach a bearer token read from the static
            // Url.token_wills at the moment the request builds its headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };
        // Uses the shared queue from ShareClass with the application context, so the request is
        // not tied to this activity's lifetime.
        ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);
    }

    /**
     * Builds a cancelable dialog from a layout; it is shown before its views are filled, which
     * works because the inflated view is the same instance the dialog displays.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialogsss);
        // Inflated with a null parent because the AlertDialog supplies its own container when the
        // view is set.
        View view = getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();

        // Four segments are appended in order, alternating the pink accent colour and near-black,
        // and each span covers its whole segment from 0 to its length.
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        TextView textView_cibai = view.findViewById(R.id.textView_cibai);
        Button button3 = view.findViewById(R.id.button3);

        String text = "NoorCommunity ";
        SpannableString ss1=  new SpannableString(text);
        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, text.length(), 0);
        builder2.append(ss1);

        String text2 = "is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ";
        SpannableString ss2=  new SpannableString(text2);
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, text2.length(), 0);
        builder2.append(ss2);

        String text3 = "auto-donation*, free Takaful, products and merchant discounts. \n \n";
        SpannableString ss3=  new SpannableString(text3);
        ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, text3.length(), 0);
        builder2.append(ss3);

        String text4 = "To enjoy full version of Mushaf reciter, register as NoorCommunity today!";
        SpannableString ss4=  new SpannableString(text4);
        ss4.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, text4.length(), 0);
        builder2.append(ss4);

        // BufferType.SPANNABLE keeps the colour spans attached when the text is set.
        textView_cibai.setText(builder2, TextView.BufferType.SPANNABLE);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The flag is set to "yes" only when it already holds some value; a null flag
                // stays null.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(WillMainActivity.this, MainActivityV2.class);
                // CLEAR_TOP with SINGLE_TOP pops every activity above an existing MainActivityV2
                // and hands the intent to that instance rather than creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }


    /**
     * Shared target for the Next button and for all five section rows; every path opens
     * WillAboutYouActivity with a forward slide, and the section choice reaches it only through
     * the static value fields.
     */
    public void next() {
        Intent intent = new Intent(getApplicationContext(), WillAboutYouActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
