/*
 * Collects the will's beneficiaries on one page of a multi-page will form. There is a fixed first
 * row plus any number of added rows, and each row has a name, an ID number and a relationship
 * picked from WillAboutYouActivity.array_relative. On Next the rows are validated and turned into
 * a JSON array of objects with name, nric_passport and relationship_id. That array is cached in
 * PreferenceFragment5 and posted together with the owner's details from Fragment1 and the
 * remaining estate. A successful reply goes to respons_relative and Fragment6, the array replaces
 * "beneficiaries" in Fragment1.jsonBig, and the pager moves on. The field i counts added rows and
 * must stay in step with linear_relative's children, because Next only scans those children when i
 * is above zero.
 */
package com.pelsavik.app.Activity.Main.ui.Will.Fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Common.PreferenceFragment5;
import com.pelsavik.app.Common.PreferenceFragmentAssetValue;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Beneficiary page of the will pager; its rows are inflated on demand into linear_relative and
 * read back by walking that container's children.
 */
public class Fragment5 extends Fragment {
    LoadingDialogV2 loadingDialog;
    PreferenceFragment5 session_cache_five;
    PreferenceFragmentAssetValue session_asset;
    /**
     * linear_add_relative is the tap target that adds a row; linear_relative is the container
     * holding every added row.
     */
    LinearLayout linear_add_relative,linear_relative;
    EditText editTextText_name,editTextText_idno;
    SearchableSpinner spinner_relative;
    TextView textView_name,textView_1,textView_2,textView_3,textView_4,textView_5,textView_6,textView_7;
    Button button_back,button_next;
    /**
     * Number of added rows currently in linear_relative: incremented on add, decremented on
     * remove, and set to length minus one when rows are rebuilt from the cache.
     */
    int i = 0;
    /**
     * Last parsed server reply from calculateData; static, so it is reachable without this
     * fragment instance and outlives it.
     */
    public static JSONObject respons_relative;
    /**
     * Gate read after addBeneficiary: it ends false if any added row failed validation and true
     * only if every row passed.
     */
    Boolean status_proceed = true;
    /**
     * Fragments are recreated by the framework through a no-argument constructor, so this must
     * stay public and empty.
     */
    public Fragment5() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_5, container, false);

        textView_1 = view.findViewById(R.id.textView_1);
        textView_2 = view.findViewById(R.id.textView_2);
        textView_3 = view.findViewById(R.id.textView_3);
        textView_4 = view.findViewById(R.id.textView_4);
        textView_5 = view.findViewById(R.id.textView_5);
        textView_6 = view.findViewById(R.id.textView_6);
        textView_7 = view.findViewById(R.id.textView_7);

        session_cache_five = new PreferenceFragment5(getContext());
        loadingDialog = new LoadingDialogV2(getActivity());
        // Makes the loading dialog's window background transparent, so only its content is drawn
        // over the page.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        editTextText_name = view.findViewById(R.id.editTextText_name);
        editTextText_idno =view.findViewById(R.id.editTextText_idno);
        spinner_relative = view.findViewById(R.id.spinner_relative);
        textView_name = view.findViewById(R.id.textView_name);

        button_back = view.findViewById(R.id.button_back);
        button_next = view.findViewById(R.id.button_next);

        linear_relative = view.findViewById(R.id.linear_relative);
        linear_add_relative = view.findViewById(R.id.linear_add_relative);

        // Fills the first row's spinner; if array_relative is null, getSpinnerRelative's catch
        // swallows the failure and only the placeholder entry is offered.
        getSpinnerRelative(WillAboutYouActivity.array_relative,spinner_relative);

        linear_add_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Counts the row before it exists; every path that removes a row must decrement i,
                // or Next will scan rows by the wrong rule.
                i++;

                linear_relative.setVisibility(View.VISIBLE);
                // Each tap inflates a fresh layout_relative, so rows are independent views with
                // their own name, ID and spinner fields found by id within that view.
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View views = inflater.inflate(R.layout.layout_relative, null);
                linear_relative.addView(views);

                // These locals shadow the fragment's textView_4 to textView_6 fields and label
                // only the new row.
                TextView textView_4 = views.findViewById(R.id.textView_4);
                TextView textView_5 = views.findViewById(R.id.textView_5);
                TextView textView_6 = views.findViewById(R.id.textView_6);
                TextView textView_remove = views.findViewById(R.id.textView_remove);

                PreferenceLanguage session_language = new PreferenceLanguage(getActivity());

                // Picks the row's labels from the stored KEY_LANGUAGE code. The "id" and "ta"
                // branches also rerun indonesia() or tamil(), which relabels the page's own
                // fields. A code outside the seven checked leaves the layout's default text.
                if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    textView_4.setText(R.string.fragment_5_textview_1_ms);
                    textView_5.setText(R.string.fragment_5_textview_5_ms);
                    textView_6.setText(R.string.fragment_5_textview_6_ms);
                    textView_remove.setText(R.string.fragment_4_property_textview_remove_ms);
                }
                if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    textView_4.setText(R.string.fragment_5_textview_1_en);
                    textView_5.setText(R.string.fragment_5_textview_5_en);
                    textView_6.setText(R.string.fragment_5_textview_6_en);
                    textView_remove.setText(R.string.fragment_4_property_textview_remove_en);
                }
                if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    textView_4.setText(R.string.fragment_5_textview_1_ar);
                    textView_5.setText(R.string.fragment_5_textview_5_ar);
                    textView_6.setText(R.string.fragment_5_textview_6_ar);
                    textView_remove.setText(R.string.fragment_4_property_textview_remove_ar);
                }
                if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    textView_4.setText(R.string.fragment_5_textview_1_id);
                    textView_5.setText(R.string.fragment_5_textview_5_id);
                    textView_6.setText(R.string.fragment_5_textview_6_id);
                    textView_remove.setText(R.string.fragment_4_property_textview_remove_id);
                    indonesia();
                }
                if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    textView_4.setText(R.string.fragment_5_textview_1_ta);
                    textView_5.setText(R.string.fragment_5_textview_5_ta);
                    textView_6.setText(R.string.fragment_5_textview_6_ta);
                    textView_remove.setText(R.string.fragment_4_property_textview_remove_ta);
                    tamil();
                }
                if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    textView_4.setText(R.string.fragment_5_textview_1_tk);
                    textView_5.setText(R.string.fragment_5_textview_5_tk);
                    textView_6.setText(R.string.fragment_5_textview_6_tk);
                    textView_remove.setText(R.string.fragment_4_property_textview_remove_tk);
                }
                if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    textView_4.setText(R.string.fragment_5_textview_1_zh);
                    textView_5.setText(R.string.fragment_5_textview_5_zh);
                    textView_6.setText(R.string.fragment_5_textview_6_zh);
                    textView_remove.setText(R.string.fragment_4_property_textview_remove_zh);
                }

                LinearLayout linear_remove = views.findViewById(R.id.linear_remove);

                // Removing a row drops its view and decrements i; once the count reaches zero the
                // container is set INVISIBLE, which still keeps its layout space, unlike GONE.
                linear_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        i--;

                        linear_relative.removeView(views);

                        if(i==0){
                            linear_relative.setVisibility(View.INVISIBLE);
                        }

                    }
                });

                // Every added row gets its own adapter built from array_relative, with "Please
                // select" at position 0.
                SearchableSpinner spinner_relative = views.findViewById(R.id.spinner_relative);
                getSpinnerRelative(WillAboutYouActivity.array_relative,spinner_relative);


            }
        });

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns to pager index 3, the page before this one, and drops "beneficiaries"
                // from jsonBig so that only a completed Next puts it back.
                WillAboutYouActivity.viewPager.setCurrentItem(3);

                if(Fragment1.jsonBig.has("beneficiaries")){
                    Fragment1.jsonBig.remove("beneficiaries");
                }

            }
        });

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accumulates the first row first, then any added rows in container order, so the
                // posted array keeps the on-screen order.
                JSONArray val = new JSONArray();

                // The first row is checked in the order relationship, name, ID. The first failure
                // stops Next with a toast or a field error, and nothing is cached or sent.
                if(spinner_relative.getSelectedItem().toString().equals("Please select")){
                    Toast.makeText(getActivity(),"Please choose relative",Toast.LENGTH_SHORT).show();
                }else if(editTextText_name.getText().toString().equals("")){
                    editTextText_name.setError("empty");
                    editTextText_name.requestFocus();
                }else if(editTextText_idno.getText().toString().equals("")){
                    editTextText_idno.setError("empty");
                    editTextText_idno.requestFocus();
                }else{
                    JSONObject value = new JSONObject();
                    try {
                        value.put("name",editTextText_name.getText().toString());
                        value.put("nric_passport",editTextText_idno.getText().toString());
                        // This loop's i is local and shadows the row-count field. It maps the
                        // selected label back to an id. For example, array_relative
                        // [{id:1,type:"Son"},{id:2,type:"Wife"}] with "Wife" selected yields
                        // relationship_id 2, and the break makes the first matching type win.
                        for (int i = 0; i < WillAboutYouActivity.array_relative.length(); i++) {
                            try {

                                JSONObject content = WillAboutYouActivity.array_relative.getJSONObject(i);
                                String relation_id = content.getString("type");
                                if(relation_id.equals(spinner_relative.getSelectedItem().toString())){
                                    value.put("relationship_id",content.getInt("id"));
                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The object is added even if a JSONException left it without relationship_id.
                    val.put(value);

                    // reset so a failed check on a since-removed row does not block proceeding
                    status_proceed = true;
                    // With added rows present, addBeneficiary validates each one and appends the
                    // valid ones to val. Its final status_proceed decides whether anything is
                    // cached or sent.
                    if(i>0){
                        status_proceed = false;
                        addBeneficiary(val);
                    }
                    if(status_proceed){
                        // The dialog is shown before the request and dismissed in both the success
                        // and error listeners.
                        loadingDialog.show();
                        // Caches the array before the request returns, so onResume can refill the
                        // rows even when the post fails.
                        session_cache_five.createLoginSession(val.toString());
                        calculateData(val);
                    }

                }


            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume relabels the fixed texts in the saved language; the seven checks are
        // independent, so only the matching code applies.
        PreferenceLanguage session_language = new PreferenceLanguage(getActivity());

        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            malay();
        }
        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            english();
        }
        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            arab();
        }
        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            indonesia();
        }
        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            tamil();
        }
        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            turkey();
        }
        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            chinese();
        }

        // restore cached beneficiaries
        if(session_cache_five.getUserDetails().get("KEY_DETAILS") != null) {

            String data_relative = session_cache_five.getUserDetails().get("KEY_DETAILS");

            try {
                JSONArray jsonArray = new JSONArray(data_relative);

                // A single cached entry fills only the fixed first row and leaves any added rows
                // untouched.
                if(jsonArray.length()==1){

                    for (int f = 0; f < jsonArray.length(); f++) {

                        JSONObject content = jsonArray.getJSONObject(f);

                        editTextText_name.setText(content.getString("name"));
                        editTextText_idno.setText(content.getString("nric_passport"));

                    }
                }else{
                    // With several entries, index 0 fills the fixed row and the rest are rebuilt.
                    // For example, three entries give i = 2 and two new rows. An empty array makes
                    // getJSONObject(0) throw, and the catch at the end leaves the page as it was.
                    editTextText_name.setText(jsonArray.getJSONObject(0).getString("name"));
                    editTextText_idno.setText(jsonArray.getJSONObject(0).getString("nric_passport"));
                    i = jsonArray.length() - 1;
                    // Clears existing rows first so repeated resumes do not stack duplicate rows.
                    linear_relative.removeAllViews();
                    for (int f = 1; f < jsonArray.length(); f++) {
                        JSONObject content = jsonArray.getJSONObject(f);

                        linear_relative.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View views = inflater.inflate(R.layout.layout_relative, null);
                        linear_relative.addView(views);

                        TextView textView_4 = views.findViewById(R.id.textView_4);
                        TextView textView_5 = views.findViewById(R.id.textView_5);
                        TextView textView_6 = views.findViewById(R.id.textView_6);
                        TextView textView_remove = views.findViewById(R.id.textView_remove);

                        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            textView_4.setText(R.string.fragment_5_textview_1_ms);
                            textView_5.setText(R.string.fragment_5_textview_5_ms);
                            textView_6.setText(R.string.fragment_5_textview_6_ms);
                            textView_remove.setText(R.string.fragment_4_property_textview_remove_ms);
                        }
                        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            textView_4.setText(R.string.fragment_5_textview_1_en);
                            textView_5.setText(R.string.fragment_5_textview_5_en);
                            textView_6.setText(R.string.fragment_5_textview_6_en);
                            textView_remove.setText(R.string.fragment_4_property_textview_remove_en);
                        }
                        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            textView_4.setText(R.string.fragment_5_textview_1_ar);
                            textView_5.setText(R.string.fragment_5_textview_5_ar);
                            textView_6.setText(R.string.fragment_5_textview_6_ar);
                            textView_remove.setText(R.string.fragment_4_property_textview_remove_ar);
                        }
                        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            textView_4.setText(R.string.fragment_5_textview_1_id);
                            textView_5.setText(R.string.fragment_5_textview_5_id);
                            textView_6.setText(R.string.fragment_5_textview_6_id);
                            textView_remove.setText(R.string.fragment_4_property_textview_remove_id);
                            indonesia();
                        }
                        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            textView_4.setText(R.string.fragment_5_textview_1_ta);
                            textView_5.setText(R.string.fragment_5_textview_5_ta);
                            textView_6.setText(R.string.fragment_5_textview_6_ta);
                            textView_remove.setText(R.string.fragment_4_property_textview_remove_ta);
                            tamil();
                        }
                        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            textView_4.setText(R.string.fragment_5_textview_1_tk);
                            textView_5.setText(R.string.fragment_5_textview_5_tk);
                            textView_6.setText(R.string.fragment_5_textview_6_tk);
                            textView_remove.setText(R.string.fragment_4_property_textview_remove_tk);
                        }
                        if(session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            textView_4.setText(R.string.fragment_5_textview_1_zh);
                            textView_5.setText(R.string.fragment_5_textview_5_zh);
                            textView_6.setText(R.string.fragment_5_textview_6_zh);
                            textView_remove.setText(R.string.fragment_4_property_textview_remove_zh);
                        }

                        // These shadow the fixed row's fields; only name and ID are written back,
                        // and each rebuilt spinner gets a fresh adapter starting at "Please
                        // select".
                        EditText editTextText_name = views.findViewById(R.id.editTextText_name);
                        EditText editTextText_idno =views.findViewById(R.id.editTextText_idno);

                        editTextText_name.setText(content.getString("name"));
                        editTextText_idno.setText(content.getString("nric_passport"));

                        LinearLayout linear_remove = views.findViewById(R.id.linear_remove);

                        // Same removal rule as for tapped-in rows, keeping i equal to the number
                        // of rows left.
                        linear_remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                i--;

                                linear_relative.removeView(views);

                                if(i==0){
                                    linear_relative.setVisibility(View.INVISIBLE);
                                }

                            }
                        });

                        SearchableSpinner spinner_relative = views.findViewById(R.id.spinner_relative);
                        getSpinnerRelative(WillAboutYouActivity.array_relative,spinner_relative);


                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Sets the nine fixed labels. textView_4 reuses the textview_1 string, the same text used as
     * an added row's heading. The other six language methods follow this pattern with their own
     * suffix.
     */
    private void english(){
        textView_1.setText(R.string.fragment_5_textview_1_en);
        textView_2.setText(R.string.fragment_5_textview_2_en);
        textView_3.setText(R.string.fragment_5_textview_3_en);
        textView_4.setText(R.string.fragment_5_textview_1_en);
        textView_5.setText(R.string.fragment_5_textview_5_en);
        textView_6.setText(R.string.fragment_5_textview_6_en);
        textView_7.setText(R.string.fragment_5_textview_7_en);
        button_back.setText(R.string.fragment_5_button_back_en);
        button_next.setText(R.string.fragment_5_button_next_en);
    }

    private void malay(){
        textView_1.setText(R.string.fragment_5_textview_1_ms);
        textView_2.setText(R.string.fragment_5_textview_2_ms);
        textView_3.setText(R.string.fragment_5_textview_3_ms);
        textView_4.setText(R.string.fragment_5_textview_1_ms);
        textView_5.setText(R.string.fragment_5_textview_5_ms);
        textView_6.setText(R.string.fragment_5_textview_6_ms);
        textView_7.setText(R.string.fragment_5_textview_7_ms);
        button_back.setText(R.string.fragment_5_button_back_ms);
        button_next.setText(R.string.fragment_5_button_next_ms);
    }

    /**
     * Also called while labelling an added row, so the fixed labels are rewritten each time an
     * Indonesian row is created.
     */
    private void indonesia(){
        textView_1.setText(R.string.fragment_5_textview_1_id);
        textView_2.setText(R.string.fragment_5_textview_2_id);
        textView_3.setText(R.string.fragment_5_textview_3_id);
        textView_4.setText(R.string.fragment_5_textview_1_id);
        textView_5.setText(R.string.fragment_5_textview_5_id);
        textView_6.setText(R.string.fragment_5_textview_6_id);
        textView_7.setText(R.string.fragment_5_textview_7_id);
        button_back.setText(R.string.fragment_5_button_back_id);
        button_next.setText(R.string.fragment_5_button_next_id);
    }

    private void arab(){
        textView_1.setText(R.string.fragment_5_textview_1_ar);
        textView_2.setText(R.string.fragment_5_textview_2_ar);
        textView_3.setText(R.string.fragment_5_textview_3_ar);
        textView_4.setText(R.string.fragment_5_textview_1_ar);
        textView_5.setText(R.string.fragment_5_textview_5_ar);
        textView_6.setText(R.string.fragment_5_textview_6_ar);
        textView_7.setText(R.string.fragment_5_textview_7_ar);
        button_back.setText(R.string.fragment_5_button_back_ar);
        button_next.setText(R.string.fragment_5_button_next_ar);
    }

    private void turkey(){
        textView_1.setText(R.string.fragment_5_textview_1_tk);
        textView_2.setText(R.string.fragment_5_textview_2_tk);
        textView_3.setText(R.string.fragment_5_textview_3_tk);
        textView_4.setText(R.string.fragment_5_textview_1_tk);
        textView_5.setText(R.string.fragment_5_textview_5_tk);
        textView_6.setText(R.string.fragment_5_textview_6_tk);
        textView_7.setText(R.string.fragment_5_textview_7_tk);
        button_back.setText(R.string.fragment_5_button_back_tk);
        button_next.setText(R.string.fragment_5_button_next_tk);
    }

    /**
     * Also called from the Tamil branches when an added row is created or rebuilt.
     */
    private void tamil(){
        textView_1.setText(R.string.fragment_5_textview_1_ta);
        textView_2.setText(R.string.fragment_5_textview_2_ta);
        textView_3.setText(R.string.fragment_5_textview_3_ta);
        textView_4.setText(R.string.fragment_5_textview_1_ta);
        textView_5.setText(R.string.fragment_5_textview_5_ta);
        textView_6.setText(R.string.fragment_5_textview_6_ta);
        textView_7.setText(R.string.fragment_5_textview_7_ta);
        button_back.setText(R.string.fragment_5_button_back_ta);
        button_next.setText(R.string.fragment_5_button_next_ta);
    }

    private void chinese(){
        textView_1.setText(R.string.fragment_5_textview_1_zh);
        textView_2.setText(R.string.fragment_5_textview_2_zh);
        textView_3.setText(R.string.fragment_5_textview_3_zh);
        textView_4.setText(R.string.fragment_5_textview_1_zh);
        textView_5.setText(R.string.fragment_5_textview_5_zh);
        textView_6.setText(R.string.fragment_5_textview_6_zh);
        textView_7.setText(R.string.fragment_5_textview_7_zh);
        button_back.setText(R.string.fragment_5_button_back_zh);
        button_next.setText(R.string.fragment_5_button_next_zh);
    }

    /**
     * Reads every child of linear_relative, casting each to FrameLayout. That cast only holds
     * while layout_relative's root is a FrameLayout.
     */
    private void addBeneficiary(JSONArray jsonGeneral){
        int count = linear_relative.getChildCount();
        // Local i shadows the row-count field; the loop runs over the container's actual child
        // count instead.
        for (int i = 0; i < count; i++) {
            FrameLayout wrapper = (FrameLayout) linear_relative.getChildAt(i);

            EditText editTextText_name = wrapper.findViewById(R.id.editTextText_name);
            EditText editTextText_idno =wrapper.findViewById(R.id.editTextText_idno);
            SearchableSpinner spinner_relative = wrapper.findViewById(R.id.spinner_relative);
            // Added rows are checked in the order name, ID, relationship. The first failing row
            // sets status_proceed false, flags its field and stops the loop. Earlier valid rows
            // are already in jsonGeneral by then, but the caller sends nothing.
            if(editTextText_name.getText().toString().equals("")){
                status_proceed = false;
                editTextText_name.setError("Empty");
                editTextText_name.requestFocus();
                break;
            }else if(editTextText_idno.getText().toString().equals("")){
                status_proceed = false;
                editTextText_idno.setError("Empty");
                editTextText_idno.requestFocus();
                break;
            }else if(spinner_relative.getSelectedItem().toString().equals("Please select")){
                status_proceed = false;
                Toast.makeText(getContext(),"Please choose relative",Toast.LENGTH_SHORT).show();
                break;
            }else {
                if(editTextText_name.getText().toString().equals("") || editTextText_idno.getText().toString().equals("") || spinner_relative.getSelectedItem().toString().equals("Choose Relative")){
                    //do nothing
                }else{
                    // Each valid row sets the gate true; because a failure breaks out, a true
                    // result after the loop means every row passed.
                    status_proceed = true;
                    JSONObject value = new JSONObject();
                    try {
                        value.put("name",editTextText_name.getText().toString());
                        value.put("nric_passport",editTextText_idno.getText().toString());
                        // Same label-to-id lookup as for the first row, over array_relative's
                        // "type" values.
                        for (int f = 0; f < WillAboutYouActivity.array_relative.length(); f++) {
                            try {

                                JSONObject content = WillAboutYouActivity.array_relative.getJSONObject(f);
                                String relation_id = content.getString("type");
                                if(relation_id.equals(spinner_relative.getSelectedItem().toString())){
                                    value.put("relationship_id",content.getInt("id"));
                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonGeneral.put(value);
                }
            }

        }
    }

    /**
     * Posts the beneficiaries with the will owner's details from Fragment1 and the estate left.
     * On success it stores them in jsonBig and hands the reply to Fragment6.
     */
    private void calculateData(JSONArray jsonArrayRelative){

        // The asset preference is read only when the remaining-estate value from Fragment4 is
        // empty.
        session_asset = new PreferenceFragmentAssetValue(getActivity());

        JSONObject data = new JSONObject();
        try {
            data.put("beneficiaries",jsonArrayRelative);
            // The owner's name, email and ID are read directly from Fragment1's EditText fields,
            // so that page's views must still exist when Next is pressed.
            data.put("name",Fragment1.editText_about_fullname.getText().toString());
            data.put("email",Fragment1.editText_about_email.getText().toString());
            data.put("nric_passport",Fragment1.editText_about_id_no.getText().toString());
            // The estate left after debts and wasiyyah (page 4's figure; page 3's when page 4 was
            // skipped) goes in as a JSON string, not a nested object.
            data.put("left_assets",Fragment4.wassiah_number.equals("") ? session_asset.getUserDetails().get("KEY_DETAILS") : Fragment4.wassiah_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Posts the JSON body to the "kira-beneficiaries" path of the wills base URL.
        StringRequest strREQ = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + "kira-beneficiaries", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                try {
                    // Assigning an empty object first means that, if parsing fails, Fragment6
                    // receives an empty object instead of a previous reply.
                    respons_relative = new JSONObject();
                    respons_relative = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Replaces rather than adds to "beneficiaries", so jsonBig holds only the latest
                // submitted array.
                if(Fragment1.jsonBig.has("beneficiaries")){
                    Fragment1.jsonBig.remove("beneficiaries");
                }
                try {
                    Fragment1.jsonBig.put("beneficiaries",jsonArrayRelative);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Moves to pager index 5, then refreshes Fragment6. menuList is reset to a new
                // empty list before getDetails receives the reply.
                WillAboutYouActivity.viewPager.setCurrentItem(5);
                Fragment6.getPrice();

                if (Fragment6.menuList != null) {
                    Fragment6.menuList = new ArrayList<>();
                }

                Fragment6.getDetails(respons_relative);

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
                byte[] httpPostBody = null;
                try {
                    // Sends the JSON text as UTF-8 bytes; the content type below declares it as
                    // application/json.
                    httpPostBody = data.toString() == null ? null : data.toString().getBytes("utf-8");
                    return httpPostBody;
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", data.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                params.put("accept","application/json");
                // The bearer token comes from Url.token_wills and is added on every send,
                // including the retry.
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };
        // 10-second timeout with one retry. With a multiplier of 1.0, Volley doubles the timeout,
        // so the second attempt waits 20 seconds.
        strREQ.setRetryPolicy(new DefaultRetryPolicy(10000,1,1.0f));
        ShareClass.getRequestQueue(getActivity()).add(strREQ);

    }

    /**
     * Shows the server's "hydra:description" message as a toast. A body that is not JSON or lacks
     * that key shows nothing.
     */
    public void parseVolleyError(VolleyError error) {
        // no response body, e.g. on timeout or no connection
        if (error.networkResponse == null) {
            return;
        }
        try {

            // Decodes the raw error bytes as UTF-8 before parsing them as JSON.
            String responseBody = new String(error.networkResponse.data, "utf-8");
            JSONObject data = new JSONObject(responseBody);

            Toast.makeText(getActivity(),data.getString("hydra:description"),Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
        } catch (UnsupportedEncodingException errorr) {
        }
    }

    /**
     * Builds the spinner's items as "Please select" followed by each entry's "type" in array
     * order. For example, [{type:"Son"},{type:"Wife"}] gives ["Please select","Son","Wife"].
     * Validation relies on that placeholder text at position 0.
     */
    private void getSpinnerRelative(JSONArray chargesArray,SearchableSpinner spinner1){


        List<String> fm_nric = new ArrayList<String>();
        List<String> bookingId = new ArrayList<>();

        fm_nric.add("Please select");

        // If an entry fails to parse, the types read before it stay in the list and the rest are
        // skipped.
        try {
            for (int i = 0; i < chargesArray.length(); i++) {
                JSONObject chargesObject = chargesArray.getJSONObject(i);
                fm_nric.add(chargesObject.getString("type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> adapterab = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, fm_nric);
        spinner1.setAdapter(adapterab);
        // Selection changes trigger nothing here; the selected item is read only when Next is
        // pressed.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


}
