/*
 * This fragment is the last step of the will wizard. It shows a two-column grid of pricing options
 * and a list of beneficiaries, and the static getPrice and getDetails methods fill both from JSON
 * held by WillAboutYouActivity. Next takes the first selected option, resolves the user id (from
 * the cached profile JSON or from users/me), adds it and the pricing id to the shared
 * Fragment1.jsonBig, and POSTs that object to create the will. On success the draft preference
 * stores are cleared and a payment-method dialog opens, which can launch the bank list with the
 * new will's order details. The static views, lists and ctx are set in onCreateView, so the static
 * fillers work only after this fragment's view exists.
 */
package com.pelsavik.app.Activity.Main.ui.Will.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Adapter.BeneficiaryAdapter;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Adapter.WillPaymentAdapter;
import com.pelsavik.app.Class.BeneficiaryClass;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Class.WillPaymentClass;
import com.pelsavik.app.Common.PreferenceFragment1;
import com.pelsavik.app.Common.PreferenceFragment2;
import com.pelsavik.app.Common.PreferenceFragment3;
import com.pelsavik.app.Common.PreferenceFragment4;
import com.pelsavik.app.Common.PreferenceFragment5;
import com.pelsavik.app.Common.PreferenceFragmentAssetValue;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment6 extends Fragment {

    TextView textView_1, textView_2, textView_3;
    Button button_back, button_next;
    PreferenceManagerLogin session;
    LoadingDialogV2 loadingDialog;
    /**
     * This is the Activity captured in onCreateView. The static getPrice and getDetails use it for
     * adapter and layout-manager contexts, and it is null until a view has been created.
     */
    public static Activity ctx;
    /**
     * This holds the id of the pricing option found by the Next click. createWills later reads it
     * when it writes pricing_id into the shared will JSON.
     */
    String pricing_id_public;
    /**
     * The recycler views, adapters and lists are static so that other screens can refill them
     * through getPrice and getDetails. Each call replaces the list and adapter instead of
     * appending to them.
     */
    public static RecyclerView rv;
    public static BeneficiaryAdapter mAdapter;
    public static List<BeneficiaryClass> menuList;
    public static RecyclerView rv_price;
    public static WillPaymentAdapter mAdapter_price;
    /**
     * Back and Next both iterate this list, so getPrice must have created it before either button
     * is pressed.
     */
    public static List<WillPaymentClass> menuList_price;
    public static TextView textView_des ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_6,container, false);

        textView_1 = (TextView)v.findViewById(R.id.textView_1);
        textView_2 = (TextView)v.findViewById(R.id.textView_2);
        textView_3 = (TextView)v.findViewById(R.id.textView_3);
        textView_des = (TextView)v.findViewById(R.id.textView_des);

        // These five stores are created here only so that createWills can clear them once the
        // server accepts the will.
        satu = new PreferenceFragment1(getActivity());
        dua  = new PreferenceFragment2(getActivity());
        tiga = new PreferenceFragment3(getActivity());
        empat = new PreferenceFragment4(getActivity());
        lima = new PreferenceFragment5(getActivity());

        session = new PreferenceManagerLogin(getContext());
        loadingDialog = new LoadingDialogV2(getActivity());
        // A transparent window background leaves only the dialog's own layout visible, with no
        // default frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Assigning ctx here is what makes the static fillers usable. A filler called before this
        // line has no context.
        ctx = getActivity();
        rv = (RecyclerView) v.findViewById(R.id.rv);
        rv_price = (RecyclerView) v.findViewById(R.id.rv_price);
        button_back = (Button)v.findViewById(R.id.button_back);
        button_next = (Button)v.findViewById(R.id.button_next);

        // Going back clears every selection and hides the description, so the page opens with
        // nothing chosen on return. It then moves the host pager to index 4.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i= 0 ; i < Fragment6.menuList_price.size(); i++){
                    WillPaymentClass gmc = menuList_price.get(i);
                    gmc.setStatus_select(false);
                }
                mAdapter_price.notifyDataSetChanged();
                textView_des.setVisibility(View.GONE);
                WillAboutYouActivity.viewPager.setCurrentItem(4);
            }
        });

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first selected option counts. For example, if options 0 and 2 are both
                // flagged, the loop breaks at 0 and uses that id.
                boolean status_check = false;

                for(int i= 0 ; i < Fragment6.menuList_price.size(); i++){
                    WillPaymentClass gmc = menuList_price.get(i);
                    if(gmc.getStatus_select() == true){
                        pricing_id_public = gmc.getId();
                        status_check = true;
                        break;
                    }
                }

                // The loading dialog shown here is dismissed later by the profile or create-wills
                // response and error handlers.
                if (status_check == true){
                    loadingDialog.show();
                    getProfile();
                }else{
                    Toast.makeText(getActivity(), "Please choose payment option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The language is read on every resume, so a change made on another screen takes effect on
        // return. A code outside the seven checked leaves the layout's default texts.
        PreferenceLanguage session2 = new PreferenceLanguage(getActivity());

        if(session2.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            malay();
        }

        if(session2.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            english();
        }
        if(session2.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            arab();
        }
        if(session2.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            indonesia();
        }
        if(session2.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            tamil();
        }
        if(session2.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            turkey();
        }
        if(session2.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            chinese();
        }
    }

    /**
     * Each language method sets the same five views from that language's resource ids. Only the
     * resource suffix changes between them.
     */
    private void english(){
        textView_1.setText(R.string.fragment_6_textview_1_en);
        textView_2.setText(R.string.fragment_6_textview_2_en);
        textView_3.setText(R.string.fragment_6_textview_3_en);
        button_back.setText(R.string.fragment_6_button_back_en);
        button_next.setText(R.string.fragment_6_button_payment_en);
    }

    private  void malay(){
        textView_1.setText(R.string.fragment_6_textview_1_ms);
        textView_2.setText(R.string.fragment_6_textview_2_ms);
        textView_3.setText(R.string.fragment_6_textview_3_ms);
        button_back.setText(R.string.fragment_6_button_back_ms);
        button_next.setText(R.string.fragment_6_button_payment_ms);
    }

    private  void indonesia(){
        textView_1.setText(R.string.fragment_6_textview_1_id);
        textView_2.setText(R.string.fragment_6_textview_2_id);
        textView_3.setText(R.string.fragment_6_textview_3_id);
        button_back.setText(R.string.fragment_6_button_back_id);
        button_next.setText(R.string.fragment_6_button_payment_id);
    }

    private  void arab(){
        textView_1.setText(R.string.fragment_6_textview_1_ar);
        textView_2.setText(R.string.fragment_6_textview_2_ar);
        textView_3.setText(R.string.fragment_6_textview_3_ar);
        button_back.setText(R.string.fragment_6_button_back_ar);
        button_next.setText(R.string.fragment_6_button_payment_ar);
    }


    private  void turkey(){
        textView_1.setText(R.string.fragment_6_textview_1_tk);
        textView_2.setText(R.string.fragment_6_textview_2_tk);
        textView_3.setText(R.string.fragment_6_textview_3_tk);
        button_back.setText(R.string.fragment_6_button_back_tk);
        button_next.setText(R.string.fragment_6_button_payment_tk);
    }

    private  void tamil(){
        textView_1.setText(R.string.fragment_6_textview_1_ta);
        textView_2.setText(R.string.fragment_6_textview_2_ta);
        textView_3.setText(R.string.fragment_6_textview_3_ta);
        button_back.setText(R.string.fragment_6_button_back_ta);
        button_next.setText(R.string.fragment_6_button_payment_ta);
    }

    private  void chinese(){
        textView_1.setText(R.string.fragment_6_textview_1_zh);
        textView_2.setText(R.string.fragment_6_textview_2_zh);
        textView_3.setText(R.string.fragment_6_textview_3_zh);
        button_back.setText(R.string.fragment_6_button_back_zh);
        button_next.setText(R.string.fragment_6_button_payment_en);
    }

    /**
     * This rebuilds the pricing grid from WillAboutYouActivity.array_payment_method. Each entry
     * becomes a WillPaymentClass with its selection flag set to false, so a refill drops any
     * earlier choice. The click callback is empty, and the buttons read the items' selection flags
     * instead.
     */
    public static void getPrice(){

        menuList_price = new ArrayList<>();
        mAdapter_price = new WillPaymentAdapter(rv_price,menuList_price, Fragment6.ctx, new WillPaymentAdapter.onClickJobByMonth() {
            @Override
            public void onClick(WillPaymentClass gmc) {
            }
        });

        // The grid shows two columns. For example, five options fill three rows with one cell left
        // empty.
        rv_price.setLayoutManager(new GridLayoutManager(Fragment6.ctx.getApplicationContext(), 2, GridLayoutManager.VERTICAL, false));
        rv_price.setNestedScrollingEnabled(false);
        rv_price.setAdapter(mAdapter_price);

        try {
            // A missing key in any entry throws and ends the loop. Entries added before that
            // remain in the list the adapter already holds, but the notify call below is skipped.
            for (int i = 0; i < WillAboutYouActivity.array_payment_method.length(); i++) {
                JSONObject jsonObject = WillAboutYouActivity.array_payment_method.getJSONObject(i);

                WillPaymentClass gmc = new WillPaymentClass(
                        jsonObject.getString("id"),
                        jsonObject.getString("name"),
                        jsonObject.getString("description"),
                        jsonObject.getString("price"),
                        jsonObject.getString("created_at"),
                        jsonObject.getString("updated_at"),
                        false
                );

                menuList_price.add(gmc);
            }

            mAdapter_price.notifyDataSetChanged();

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * These stores are assigned in onCreateView and used only in the create-wills success path.
     */
    PreferenceFragment1 satu ;
    PreferenceFragment2 dua ;
    PreferenceFragment3 tiga ;
    PreferenceFragment4 empat ;
    PreferenceFragment5 lima ;

    /**
     * This resolves the logged-in user's id and then calls createWills. A cached profile JSON is
     * used synchronously, and without one the profile is fetched with the login token.
     */
    private void getProfile() {

        String token = session.getUserDetails().get("token");
        final PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getActivity());

        if(session_profile.getUserDetails().get("KEY_JSON") == null)
        {
            // The fetched response is saved as the profile, so later submissions take the cached
            // branch and skip this request.
            StringRequest strReq = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject jsonObj = new JSONObject(response);

                        final String id = jsonObj.getString("id");
                        // The raw response is stored only once its "id" has been read.
                        session_profile.createLoginSession(response);

                        createWills(id);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        Toast.makeText(getActivity(), "Please try again ", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed profile request only closes the loading dialog and shows no
                    // message.
                    loadingDialog.dismiss();
                }
            }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "bearer " + token);
                    headers.put("Accept", "application/json");
                    return headers;
                }

                // Volley sends params only as a request body, so for this GET the empty map has no
                // effect.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };

            // Adding request to request queue
            RequestQueue requestQueue = ShareClass.getRequestQueue(getContext());
            requestQueue.add(strReq);
        }

        else{

            // The cached branch parses the stored profile and submits at once. A stored profile
            // without an "id" ends in the retry toast.
            String name = session_profile.getUserDetails().get("KEY_JSON");

            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(name);

                String id = jsonObj.getString("id");

                createWills(id);

            } catch (JSONException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                Toast.makeText(getActivity(), "Please try again ", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Rebuilds the beneficiary list from the array in jsonObj's "data". Each beneficiary's
     * relationship_id is looked up in WillAboutYouActivity.array_relative to find its "type". For
     * example, relationship_id "3" matching the relative entry whose id is "3" takes that entry's
     * type, and no match leaves an empty string.
     */
    public static void getDetails(JSONObject jsonObj){

        menuList = new ArrayList<>();
        mAdapter = new BeneficiaryAdapter(rv, menuList, ctx, new BeneficiaryAdapter.onClickJobByMonth() {
            @Override
            public void onClick(BeneficiaryClass gmc) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
        Fragment6.rv.setLayoutManager(layoutManager);
        Fragment6.rv.setNestedScrollingEnabled(false);
        Fragment6.rv.setAdapter(mAdapter);

        JSONArray jsonArray = null;
        try {
            // getString returns the array's text whether "data" is stored as an array or as a
            // string, and the text is then parsed into a JSONArray.
            jsonArray = new JSONArray(jsonObj.getString("data"));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String relative_type_id = "";

                for(int relation = 0; relation < WillAboutYouActivity.array_relative.length(); relation++){

                    // This try sits inside the relative loop, so a malformed relative entry is
                    // skipped and the search goes on with the next one.
                    try {
                        JSONObject jsonObject_relation = WillAboutYouActivity.array_relative.getJSONObject(relation);
                        if(jsonObject_relation.getString("id").equals(jsonObject.getString("relationship_id"))){
                            relative_type_id = jsonObject_relation.getString("type");
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                BeneficiaryClass gmc = new BeneficiaryClass(
                        jsonObject.getString("name"),
                        jsonObject.getString("nric_passport"),
                        jsonObject.getString("relationship_id"),
                        relative_type_id,
                        jsonObject.getString("allocation_detail"),
                        jsonObject.getString("allocated_fraction"),
                        jsonObject.getString("allocated_amount")
                );

                menuList.add(gmc);
            }
            mAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes and submits the will. The user id and chosen pricing id are written into
     * Fragment1.jsonBig, which earlier steps filled, and the whole object is sent as the JSON
     * body. This request authenticates with Url.token_wills, not the user's login token.
     */
    private void createWills(String id){

        try {
            Fragment1.jsonBig.put("pelsavik_userid",id);
            Fragment1.jsonBig.put("pricing_id",pricing_id_public);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest strReq = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + "create-wills", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The loading dialog is closed first, so it disappears whatever the response
                // contains.
                loadingDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getString turns a boolean true into "true", so a boolean or a string flag
                    // both pass this check.
                    if(jsonObject.getString("success").equals("true"))
                    {
                        // All draft stores are cleared once the server accepts the will.
                        satu.logoutUser();
                        dua.logoutUser();
                        tiga.logoutUser();
                        empat.logoutUser();
                        lima.logoutUser();
                        PreferenceFragmentAssetValue assetValue = new PreferenceFragmentAssetValue(getActivity());
                        assetValue.logoutUser();

                        // "data" holds the created will record. Its id and name later become the
                        // order number and payer name for the bank list.
                        JSONObject json = new JSONObject(jsonObject.getString("data"));

                        getPaymentMethod(json);

                    }else{
                        // On a rejected submission the draft stores are kept, so the user can
                        // press Next again with the same data.
                        Toast.makeText(getActivity(), "Please try again ", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();

                parseVolleyError(error);

            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // The body is built when Volley sends the request, so it reflects jsonBig at
                    // send time, including on a retry.
                    return Fragment1.jsonBig.toString() == null ? null : Fragment1.jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", Fragment1.jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("accept","application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);

                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        // The first attempt waits 10 000 ms, and the one retry waits 10 000 + 10 000 × 1.0 = 20
        // 000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(strReq);
    }

    private List<PaymentClass> paymentClassList;
    private PaymentAdapter paymentAdapter;
    AlertDialog.Builder dialog;

    /**
     * Fetches the payment methods, limited to three client gateway kinds by the repeated encoded
     * client_gateway_support[] parameter. It then lists them in a dialog, and the data argument is
     * the created will record used when the bank list is launched.
     */
    private void getPaymentMethod(JSONObject data) {

        paymentClassList = new ArrayList<>();
        // The adapter wraps the list before it is filled, so the entries added in the response
        // handler appear when the dialog shows.
        paymentAdapter = new PaymentAdapter(paymentClassList,getActivity());

        PreferenceManagerLogin sharedPreferenceManagerLogin = new PreferenceManagerLogin(getActivity());
        final String token = sharedPreferenceManagerLogin.getUserDetails().get("token");
        StringRequest strReq = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/payments/methods?client_gateway_support%5B%5D=mobi&client_gateway_support%5B%5D=split&client_gateway_support%5B%5D=billplz", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    final JSONObject jsonObj = new JSONObject(response);
                    JSONArray jsonArray = new JSONArray(jsonObj.getString("hydra:member"));

                    // The payment methods are nested in the first element of "hydra:member"
                    JSONArray jsonArray_1 = jsonArray.getJSONArray(0);
                    // The nested array is copied through its text form, and each element must
                    // carry @id, @type, id, code and name.
                    JSONArray jsonArray_2 = new JSONArray(jsonArray_1.toString());

                    for (int i = 0; i < jsonArray_2.length(); i++) {
                        JSONObject jsonObject = jsonArray_2.getJSONObject(i);

                            PaymentClass pc = new PaymentClass(
                                    jsonObject.getString("@id"),
                                    jsonObject.getString("@type"),
                                    jsonObject.getString("id"),
                                    jsonObject.getString("code"),
                                    jsonObject.getString("name")
                            );

                            paymentClassList.add(pc);
                    }

                    dialog = new AlertDialog.Builder(getActivity());
                    dialog.create();
                    // Back cannot dismiss the dialog, so it closes only when an item is tapped.
                    // Only the bank-list code opens a new screen, and other codes just close the
                    // dialog.
                    dialog.setCancelable(false);
                    dialog.setTitle("Select Payment Method");

                    dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            PaymentClass pc = paymentClassList.get(which);

                            // Price and pricing id are read again from the current selection.
                            // Unlike Next, this loop does not break, so the last selected option
                            // wins, and the local pricing_id_public hides the field.
                            String price = "";
                            String pricing_id_public = "";
                            try {
                                for(int i= 0 ; i < Fragment6.menuList_price.size(); i++){
                                    WillPaymentClass gmc = menuList_price.get(i);
                                    if(gmc.getStatus_select() == true){
                                        price = gmc.getPrice();
                                        pricing_id_public = gmc.getId();
                                    }
                                }

                                // Locale.US keeps a dot as the decimal separator, so price "150"
                                // becomes "150.00" and "99.5" becomes "99.50".
                                double totalAmount = Double.parseDouble(price);
                                JSONObject jsonBig_2 = Fragment1.jsonBig;

                                if(pc.getCode().equals("billplz-fpx-direct")){

                                    Intent go = new Intent(getActivity(), BankListActivityV2.class);
                                    // The order number is the created will's id. The email comes
                                    // from the submitted will JSON and reference1 carries the
                                    // pricing id.
                                    go.putExtra("orderNumber", data.getString("id"));
                                    go.putExtra("status", "will");
                                    go.putExtra("email", jsonBig_2.getString("email"));
                                    go.putExtra("reference1", pricing_id_public);
                                    go.putExtra("nameOnCard", data.getString("name"));
                                    go.putExtra("amount", String.format(Locale.US, "%.2f", totalAmount));

                                    startActivity(go);
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    dialog.show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The generic toast always shows, and a server description follows it when the
                // response body contains one.
                Toast.makeText(getActivity(), "Please try again ", Toast.LENGTH_SHORT).show();
                parseVolleyError(error);
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Authorization", "bearer " + token);
                // The ld+json accept header asks for the Hydra form whose "hydra:member" key the
                // response handler reads.
                headers.put("accept","application/ld+json");

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();

                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(strReq);
    }


    /**
     * Shows the server's data.hydra:description from an error body decoded as UTF-8. A body that
     * is not that JSON shape shows nothing, because both exceptions are swallowed.
     */
    public void parseVolleyError(VolleyError error) {
        // Errors without a server response (e.g. no connection) carry no body to show
        if (error.networkResponse == null) {
            return;
        }
        try {
            String responseBody = new String(error.networkResponse.data, "utf-8");
            JSONObject data = new JSONObject(responseBody);

            Toast.makeText(getActivity(), ""+data.getJSONObject("data").getString("hydra:description"), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
        } catch (UnsupportedEncodingException errorr) {
        }
    }


}
