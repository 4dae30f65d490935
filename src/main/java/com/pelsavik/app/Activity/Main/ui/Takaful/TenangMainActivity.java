/*
 * Shows the takaful product page. The page text and file links follow the KEY_LANGUAGE preference,
 * where "ms" picks Malay and any other value picks English. getDataFromAPI fetches the details in
 * that language and fills the title, description and banner, plus a horizontal benefits list and a
 * vertical eligibility list. It also stores the price, which the Next button later passes with
 * insurans_id to TenangDetailsActivity. The history icon opens TenangHistory, and the FAQ, PDS and
 * certificate controls hand a file URL to DownloadTask. The banner zoom dialog is built by
 * displayDialog only after a successful details response.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Adapter.TenangBenefitAdapter;
import com.pelsavik.app.Adapter.TenangEgibilityAdapter;
import com.pelsavik.app.Class.DownloadTask;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.TenangBenefitClass;
import com.pelsavik.app.Class.TenangEgibilityClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is filled in two phases: onCreate binds views and listeners, then the asynchronous details
 * response sets price, the lists and reciterDialog.
 */
public class TenangMainActivity extends AppCompatActivity {
    Button button_next;
    ImageView imageView_back,imageView_gambar,imageView_question,imageView_history;
    TextView textView_title,textView_des;
    RecyclerView rv_benefit,rv_egebility;

    private TenangBenefitAdapter adapterBenefit;
    private List<TenangBenefitClass> listBenefit;

    private TenangEgibilityAdapter adapterEgibility;
    private List<TenangEgibilityClass> listEgilbility;

    String insurans_id="";
    /**
     * Stays empty until the details response arrives, so pressing Next before then passes an empty
     * price to TenangDetailsActivity.
     */
    String price="";
    /**
     * Replaced each time displayDialog runs; the banner click listener reads whichever instance is
     * current.
     */
    AlertDialog reciterDialog;
    LoadingDialog loadingDialog;

    LinearLayout linear_pdf,linear_certificate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenang_main);

        //View Id
        button_next=findViewById(R.id.button_next);
        imageView_back=findViewById(R.id.imageView_back);
        textView_title=findViewById(R.id.textView_title);
        textView_des=findViewById(R.id.textView_des);
        rv_benefit=findViewById(R.id.rv_benefit);
        rv_egebility=findViewById(R.id.rv_egebility);
        imageView_gambar=findViewById(R.id.imageView_gambar);
        imageView_question=findViewById(R.id.imageView_question);
        imageView_history=findViewById(R.id.imageView_history);
        linear_pdf=findViewById(R.id.linear_pdf);
        linear_certificate=findViewById(R.id.linear_certificate);

        // The zoom dialog only exists once the details have been loaded
        imageView_gambar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reciterDialog != null) {
                    reciterDialog.show();
                }
            }
        });

        //loading
        loadingDialog = new LoadingDialog(TenangMainActivity.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the user can close the spinner while the request is still running; the
        // listeners still call dismiss when it ends.
        loadingDialog.setCancelable(true);

        insurans_id="2";

        //text language
        TextView textView_pdf=findViewById(R.id.textView_pdf);
        TextView textView_certificate=findViewById(R.id.textView_certificate);
        PreferenceLanguage localeManager = new PreferenceLanguage(getApplicationContext());
        HashMap<String, String> user = localeManager.getUserDetails();
        final String getLanguage = user.get("KEY_LANGUAGE");
        // Only the exact value "ms" gives Malay labels; for example "en" or any other code falls
        // through to the English labels.
        if (getLanguage.equals("ms")){
            textView_pdf.setText("Lembaran Pendedahan Produk");
            textView_certificate.setText("Kontrak Sijil");
            button_next.setText("Seterusnya");
        }else {
            textView_pdf.setText("PDS");
            textView_certificate.setText("CERTIFICATE");
            button_next.setText("Next");
        }

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // insurans_id and price are read when the button is clicked, so the price from the
                // latest successful response is the one passed on.
                Intent profile = new Intent(getApplicationContext(), TenangDetailsActivity.class);
                profile.putExtra("insurans_id", insurans_id);
                profile.putExtra("price", price);
                startActivity(profile);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        imageView_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language is read again at click time, so a change made since onCreate still
                // chooses the matching FAQ file.
                PreferenceLanguage localeManager = new PreferenceLanguage(getApplicationContext());
                HashMap<String, String> user = localeManager.getUserDetails();
                final String getLanguage = user.get("KEY_LANGUAGE");
                if (getLanguage.equals("ms")){
                    new DownloadTask(TenangMainActivity.this,
                            Url.url_pelsavik + "files.example/takafuls/PTV_FAQ_BM.pdf");
                }else {
                    new DownloadTask(TenangMainActivity.this,
                            Url.url_pelsavik + "files.example/takafuls/PTV_FAQ_EN.pdf");
                }

            }
        });
        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes insurans_id as an extra for TenangHistory.
                Intent i = new Intent(getApplicationContext(), TenangHistory.class);
                i.putExtra("insurans_id", insurans_id);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        linear_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product disclosure sheet; unlike the FAQ, the same file is used for
                // both languages.
                new DownloadTask(TenangMainActivity.this,
                        Url.url_pelsavik + "files.example/takafuls/takaful_mytenang_care_pds.pdf");
            }
        });
        linear_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadTask(TenangMainActivity.this,
                        Url.url_pelsavik + "files.example/takafuls/takaful_mytenang_care_certificate_wording.pdf");
            }
        });

        loadingDialog.show();
        // The request starts only after every listener is attached and the dialog is visible.
        getDataFromAPI();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Creates both lists and adapters empty and attaches them to their RecyclerViews before the
     * request, so the notify calls in the response listener update views that are already bound.
     */
    private void getDataFromAPI() {
        //list
        listBenefit = new ArrayList<>();
        adapterBenefit = new TenangBenefitAdapter(listBenefit, TenangMainActivity.this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TenangMainActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        rv_benefit.setLayoutManager(linearLayoutManager);
        rv_benefit.setAdapter(adapterBenefit);

        //list
        listEgilbility = new ArrayList<>();
        adapterEgibility = new TenangEgibilityAdapter(listEgilbility, TenangMainActivity.this);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(TenangMainActivity.this,
                LinearLayoutManager.VERTICAL, false);
        rv_egebility.setLayoutManager(linearLayoutManager1);
        rv_egebility.setAdapter(adapterEgibility);

        // Left empty; getBody turns it into the bytes of "{}".
        JSONObject jsonBody = new JSONObject();
        PreferenceLanguage localeManager = new PreferenceLanguage(getApplicationContext());
        HashMap<String, String> user = localeManager.getUserDetails();
        final String getLanguage = user.get("KEY_LANGUAGE");

        // The language code goes into the query string; for example "ms" requests
        // takaful/details?lang=ms.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_integrate_api + "takaful/details?lang="+getLanguage,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        loadingDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // The banner URL is shown in the header image and also passed to
                            // displayDialog, which creates the zoom dialog used by the banner
                            // click listener.
                            Picasso.get().load(jsonObject.getString("banner")).into(imageView_gambar);
                            displayDialog(jsonObject.getString("banner"));

                            // Kept as the raw string from the response and passed unchanged to
                            // TenangDetailsActivity.
                            price=jsonObject.getString("price");
                            textView_title.setText(jsonObject.getString("title"));
                            textView_des.setText(jsonObject.getString("description"));

                            // "benefits" and "eligibility" are read as text and parsed again as
                            // arrays. A missing key anywhere throws JSONException, and the catch
                            // skips all remaining parsing.
                            JSONArray jsonArray=new JSONArray(jsonObject.getString("benefits"));
                            for (int j=0;j<jsonArray.length();j++){
                                JSONObject jsonObject1=jsonArray.getJSONObject(j);

                                TenangBenefitClass tbc=new TenangBenefitClass(
                                        jsonObject1.getString("title"),
                                        jsonObject1.getString("description")

                                );
                                listBenefit.add(tbc);
                            }
                            // Refreshes the benefits list before eligibility parsing starts, so
                            // benefits still appear if the eligibility part throws.
                            adapterBenefit.notifyDataSetChanged();

                            JSONArray jsonArray1=new JSONArray(jsonObject.getString("eligibility"));
                            for (int i=0;i<jsonArray1.length();i++){
                                JSONObject jsonObject2=jsonArray1.getJSONObject(i);

                                TenangEgibilityClass tec=new TenangEgibilityClass(
                                        jsonObject2.getString("text")
                                );
                                listEgilbility.add(tec);
                            }

                            adapterEgibility.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loadingDialog.dismiss();
                        // On any request error the user sees a short toast and onBackPressed
                        // closes this screen with the slide-back animation.
                        Toast.makeText(getApplicationContext(),"Error getting data ", Toast.LENGTH_SHORT).show();
                        onBackPressed();

                    }
                }
        ) {

            @Override
            public byte[] getBody() {
                try {
                    return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };
        RequestQueue queue= ShareClass.getRequestQueue(getApplicationContext());
        queue.add(stringRequest);
    }


    //IMAGE FULL
    private void displayDialog(String string) {
        AlertDialog.Builder recitordialog = new AlertDialog.Builder(TenangMainActivity.this,R.style.imageViewDialog);
        View add_view = getLayoutInflater().inflate(R.layout.dialog_imageview, null);
        recitordialog.setView(add_view);
        reciterDialog = recitordialog.create();
        // Cancelable, so back or an outside tap closes the dialog as well as the close icon.
        reciterDialog.setCancelable(true);

        ImageView imageView2=add_view.findViewById(R.id.imageView_gambar);
        ImageView imageView3=add_view.findViewById(R.id.imageView_cancel);

        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses the same dialog instance that was created above.
                reciterDialog.dismiss();
            }
        });

        // The zoomed view loads the bundled drawable image_zoom_tenang into the dialog's image
        // view.
        Picasso.get().load(R.drawable.image_zoom_tenang).into(imageView2);

    }
}
