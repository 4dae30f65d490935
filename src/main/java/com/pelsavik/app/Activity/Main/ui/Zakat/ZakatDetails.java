/*
 * Shows the details of one zakat scheme and routes the user on to payment or to a calculator. The
 * scheme id from the fragment arguments is posted to the zakat-info endpoint. The JSON reply fills
 * the banner, the reference texts and the type and nisab spinners, and it also writes several
 * public static fields. An amount field is reformatted as the user types, with the currency prefix
 * chosen by countryId. The prefix starts as MYR and is switched once the reply gives the currency
 * id. The pay button and the calculate button then replace this fragment in the activity's
 * container, using values taken from the field and from the spinner selections.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.Country;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.Currency;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.FitrahAmount;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.Niat;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.Nisab;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.NisabAmount;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.Reference;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.Type;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatByStateClass;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatData;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZakatDetails extends Fragment {
    ImageView banner_image;
    TextView tv_dalil,tv_translation,tv_source,nisab_amount;
    Spinner type_spinner,nisab_spinner;
    EditText et_totalPaid;
    Button btn_calculate, btn_direcPay;
    /**
     * The static fields belong to the class, not to one view. They keep their values after this
     * fragment is gone and are overwritten by each new reply or spinner selection.
     */
    public static int id_zakat;
    public static String niat1;
    public static String niat2;
    public static String selectNisab;
    public static String formattedNisabValue;
    /**
     * selectNisab, formattedNisabValue and valueNisab are set together, only when the nisab
     * spinner reports a selection.
     */
    public static int valueNisab;
    /**
     * Stays 0 until the type spinner reports a selection, or keeps the value from an earlier
     * instance. The calculate switch ignores 0.
     */
    public static int selectedTypeId;
    public static String selectTittle;
    public static String selectedTypeTitle;
    public static String tittle = "";
    public static String cunrrencyZakat;
    private ZakatData zakatData;
    /**
     * Holds the last text the amount watcher wrote into et_totalPaid.
     */
    public static String formattedValue = "";
    public static int zakadID;
    public static String zakatName;
    public int zakatid;
    /**
     * Holds the types of the latest reply. It is cleared before each refill and handed to the
     * payment screen as-is.
     */
    ArrayList<Type> typeList = new ArrayList<>();
    /**
     * Starts at 1 so the field shows "MYR 0.00" before any reply. Afterwards it holds the reply's
     * currency_id, not the country id.
     */
    int countryId = 1;
    FragmentManager fm;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Stores both name and id, but onCreateView reads back only "itemId".
     */
    public static ZakatDetails newInstance(ZakatByStateClass item) {
        ZakatDetails fragment = new ZakatDetails();
        Bundle args = new Bundle();
        args.putString("itemName", item.getName());
        args.putInt("itemId", item.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zakat_details, container, false);

        banner_image = rootView.findViewById(R.id.banner_image);
        tv_dalil = rootView.findViewById(R.id.tv_dalil);
        tv_translation = rootView.findViewById(R.id.tv_translation);
        tv_source = rootView.findViewById(R.id.tv_source);
        type_spinner = rootView.findViewById(R.id.type_spinner);
        nisab_spinner = rootView.findViewById(R.id.nisab_spinner);
        nisab_amount = rootView.findViewById(R.id.nisab_amount);
        et_totalPaid = rootView.findViewById(R.id.et_totalPaid);
        btn_direcPay = rootView.findViewById(R.id.btn_direcPay);
        btn_calculate = rootView.findViewById(R.id.btn_calculate);

        // Must run after et_totalPaid is looked up. The text watcher is not attached yet, so this
        // first default is written without being reformatted.
        setDefaultCurrencyValue(countryId);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // Without arguments no request is sent, and both spinners stay without adapters.
        Bundle bundle = getArguments();
        if (bundle != null) {
            zakadID = bundle.getInt("itemId");
            zakatInfo();
        }


        // Both notice dialogs are built once per view and only shown later, for type ids 6 and 7
        // in the calculate switch.
        AlertDialog.Builder builderGold = new AlertDialog.Builder(getActivity());
        builderGold.setTitle("Notice");
        builderGold.setMessage("We apologize, but the Zakat Gold calculator is currently unavailable. We are working diligently to bring you an updated version soon. Thank you for your patience and understanding");
        builderGold.setPositiveButton("OK", null);

        AlertDialog dialogGold = builderGold.create();

        // Dims the screen behind the dialog to half strength. The null check skips this when the
        // dialog has no window.
        Window windowGold = dialogGold.getWindow();
        if (windowGold != null) {
            WindowManager.LayoutParams layoutParams = windowGold.getAttributes();
            layoutParams.dimAmount = 0.5f;
            windowGold.setAttributes(layoutParams);
            windowGold.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        AlertDialog.Builder builderSilver = new AlertDialog.Builder(getActivity());
        builderSilver.setTitle("Notice");
        builderSilver.setMessage("We apologize, but the Zakat Silver calculator is currently unavailable. We are working diligently to bring you an updated version soon. Thank you for your patience and understanding");
        builderSilver.setPositiveButton("OK", null);

        AlertDialog dialogSilver = builderSilver.create();

        Window windowSilver = dialogSilver.getWindow();
        if (windowSilver != null) {
            WindowManager.LayoutParams layoutParams = windowSilver.getAttributes();
            layoutParams.dimAmount = 0.5f;
            windowSilver.setAttributes(layoutParams);
            windowSilver.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // Captured once and used only by the pay button.
        fm = getActivity().getSupportFragmentManager();

        btn_direcPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_amountPaid = et_totalPaid.getText().toString();
                // Keeps digits, dots and minus signs only, so "MYR 1,234.56" becomes "1234.56". An
                // empty result throws NumberFormatException and ends in the toast.
                String cleanString = user_amountPaid.replaceAll("[^\\d.-]", "");

                try {
                    double amount = Double.parseDouble(cleanString);
                    // "MYR 0.00" cleans to 0 and lands on the field error, not on navigation.
                    if (amount > 0) {
                        ZakatDetailUser nextFragment = new ZakatDetailUser();

                        Bundle arguments = new Bundle();
                        arguments.putDouble("amount", amount);
                        arguments.putSerializable("typeListKey", typeList);

                        nextFragment.setArguments(arguments);

                        // Pops every back-stack entry before the new transaction is committed. The
                        // replacement added next is then the only entry on the stack.
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        FragmentTransaction transaction = fm.beginTransaction();
                        // The four animations are enter, exit, pop-enter and pop-exit, in that
                        // order.
                        transaction.setCustomAnimations(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                        );
                        transaction.replace(R.id.fragment_container, nextFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();

                    } else {
                        et_totalPaid.setError("A valid amount is required.");
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "Invalid number format", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Treats the digits as a count of cents. With the MYR prefix, typing 5 after "MYR 12.34"
        // gives the digits 12345, which are shown as "MYR 123.45".
        et_totalPaid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detaches itself before calling setText so its own edits do not call it again.
                // Both exit paths that reach the end or return early attach it again.
                et_totalPaid.removeTextChangedListener(this);

                String dp = s.toString();

                // One character removed and none added means a single delete. A delete resets the
                // whole field to zero rather than shifting the digits, so "MYR 12.34" becomes "MYR
                // 0.00". The caret at 8 is the length of that text.
                if (TextUtils.isEmpty(dp) || (before == 1 && count == 0)) {
                    if (countryId == 1) {
                        et_totalPaid.setText("MYR 0.00");
                        et_totalPaid.setSelection(8);
                    } else if (countryId == 2) {
                        et_totalPaid.setText("IDR 0.00");
                        et_totalPaid.setSelection(8);
                    } else {
                        et_totalPaid.setText("");
                    }
                } else if (!TextUtils.isEmpty(dp)) {
                    // The bracket is a character class. It removes every M, Y, R, I, D, comma, dot
                    // and space, not the words, so "IDR 1,000.00" becomes "100000".
                    String cleanAmount = dp.replaceAll("[MYR,.IDR ]", "");
                    double dpDouble;
                    try {
                        // Any other letter left in the text makes parsing fail. The field is then
                        // reset to the zero text and the caret is moved to the end.
                        dpDouble = Double.parseDouble(cleanAmount);
                    } catch (NumberFormatException e) {
                        et_totalPaid.setText(countryId == 1 ? "MYR 0.00" : (countryId == 2 ? "IDR 0.00" : ""));
                        et_totalPaid.setSelection(et_totalPaid.getText().length());
                        et_totalPaid.addTextChangedListener(this);
                        return;
                    }

                    // All-zero digits give the zero text again. For any currency other than 1 or
                    // 2, a non-zero value is kept exactly as typed.
                    if (dpDouble != 0.00) {
                        switch (countryId) {
                            case 1:
                                // Locale.US fixes the comma as the grouping mark and the dot as
                                // the decimal mark, which the cleaning class above removes. 123456
                                // divided by 100 shows as "MYR 1,234.56".
                                formattedValue = String.format(Locale.US, "MYR %,.2f", dpDouble / 100);
                                break;
                            case 2:
                                formattedValue = String.format(Locale.US, "IDR %,.2f", dpDouble / 100);
                                break;
                            default:
                                formattedValue = dp;
                                break;
                        }
                    } else {
                        formattedValue = (countryId == 1) ? "MYR 0.00" : (countryId == 2) ? "IDR 0.00" : "";
                    }

                    et_totalPaid.setText(formattedValue);
                    // Keeps the caret at the end so the next digit is appended to the cents.
                    et_totalPaid.setSelection(formattedValue.length());
                }

                et_totalPaid.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no type has been selected, String.valueOf gets a null String and logs the
                // text "null".
                Bundle params = new Bundle();
                params.putString("type", String.valueOf(selectedTypeTitle));
                firebaseAnalytics.logEvent("android_click_zakat_calculator", params);

                // The cases are the type ids sent by the server, not spinner positions. Ids 6 and
                // 7 only show the notice dialogs, and any other id does nothing.
                switch (selectedTypeId) {
                    case 1:
                        displayCalculatorFragment(new ZakatFitrahCalculator());
                        break;
                    case 2:
                        displayCalculatorFragment(new ZakatIncomeCalculator());
                        break;
                    case 3:
                        displayCalculatorFragment(new ZakatIBusinessCalculator());
                        break;
                    case 4:
                        displayCalculatorFragment(new ZakatSavingCalculator());
                        break;
                    case 5:
                        displayCalculatorFragment(new ZakatkwspCalculator());
                        break;
                    case 6:
                        dialogGold.show();
                        break;
                    case 7:
                        dialogSilver.show();
                        break;
                    case 8:
                        displayCalculatorFragment(new ZakatOnStockCalculator());
                        break;
                    default:
                        break;
                }
            }
        });

        return rootView;
    }


    /**
     * Posts a JSON body with the user id, the language "en", the device id and the zakat id. The
     * request runs on the shared queue, and the lambdas fill the views when the reply arrives.
     */
    private void zakatInfo() {
        final JSONObject body;
        try {
            body = new JSONObject();
            body.put("uid", DashboardV2.user_id);
            body.put("lang", "en");
            body.put("did", ZakatActivityV2.device_id);
            body.put("zakat_id", zakadID);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "zakat/zakat-info",
                    responseText -> {
                        // A reply that arrives after the fragment has lost its context is dropped.
                        // The adapters below need that context.
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(responseText);
                            // Each getX call throws JSONException when its key is missing. The
                            // catch below only prints it, so the views filled before the missing
                            // key stay filled and the rest stay empty.
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            // This local shadows the field of the same name. Both spinner
                            // listeners below read this local.
                            ZakatData zakatData = new ZakatData();
                            zakatData.id = dataObject.getInt("id");
                            zakatid = dataObject.getInt("id");
                            zakatData.name = dataObject.getString("name");
                            zakatName = dataObject.getString("name");
                            zakatData.logoHorizontal = dataObject.getString("logo_horizontal");
                            loadImage(banner_image,zakatData.logoHorizontal);
                            zakatData.countryId = dataObject.getInt("country_id");

                            // fitrah_amount is optional. cunrrencyZakat ends with the currency of
                            // the last entry, or keeps its earlier value when the array is absent
                            // or empty.
                            if (dataObject.has("fitrah_amount")) {
                                JSONArray fitrahAmountArray = dataObject.getJSONArray("fitrah_amount");
                                for (int i = 0; i < fitrahAmountArray.length(); i++) {
                                    JSONObject fitrahAmountObject = fitrahAmountArray.getJSONObject(i);
                                    FitrahAmount fitrahAmount = new FitrahAmount();
                                    fitrahAmount.currency = fitrahAmountObject.getString("currency");
                                    cunrrencyZakat = fitrahAmountObject.getString("currency");
                                    fitrahAmount.value = fitrahAmountObject.getInt("value");
                                    fitrahAmount.formatted = fitrahAmountObject.getString("formatted");
                                    zakatData.fitrahAmount.add(fitrahAmount);
                                }
                            }

                            JSONObject referenceObject = dataObject.getJSONObject("reference");
                            Reference reference = new Reference();
                            reference.dalil = referenceObject.getString("dalil");
                            tv_dalil.setText(reference.dalil);
                            reference.translation = referenceObject.getString("translation");
                            tv_translation.setText(reference.translation);
                            reference.source = referenceObject.getString("source");
                            tv_source.setText(reference.source);
                            zakatData.reference = reference;

                            JSONObject niatObject = dataObject.getJSONObject("niat");
                            Niat niat = new Niat();
                            niat.niat1 = niatObject.getString("niat_1");
                            niat.niat2 = niatObject.getString("niat_2");
                            zakatData.niat = niat;

                            niat1 = niatObject.getString("niat_1");
                            niat2 = niatObject.getString("niat_2");

                            JSONArray typesArray = dataObject.getJSONArray("types");
                            Type type = new Type();

                            List<String> typelist = new ArrayList<>();
                            // Cleared first so a second reply does not append duplicate types.
                            typeList.clear();
                            for (int i = 0; i < typesArray.length(); i++) {
                                JSONObject typeObject = typesArray.getJSONObject(i);
                                Type type2 = new Type();
                                type2.id = typeObject.getInt("id");
                                type2.title = typeObject.getString("title");
                                zakatData.types.add(type2);
                                typeList.add(type2);

                                // These three statics are overwritten on every pass, so after the
                                // loop they describe the last type in the array.
                                id_zakat = typeObject.getInt("id");
                                tittle = typeObject.getString("title");
                                selectTittle = typeObject.getString("title");
                                typelist.add(type2.title);
                            }

                            // Spinner positions follow the array order. This is why the listener
                            // can index zakatData.types by position.
                            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, typelist);
                            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            type_spinner.setAdapter(typeAdapter);

                            type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The selected type's id and title are copied into statics,
                                    // where the calculate button reads them.
                                    Type selectedItem = zakatData.types.get(position);

                                    selectedTypeId = selectedItem.id;
                                    selectedTypeTitle = selectedItem.title;
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            // Each nisab's haul text becomes a spinner label, again in array
                            // order.
                            JSONArray nisabsArray = dataObject.getJSONArray("nisabs");
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < nisabsArray.length(); i++) {
                                JSONObject nisabObject = nisabsArray.getJSONObject(i);
                                Nisab nisab = new Nisab();
                                nisab.id = nisabObject.getInt("id");
                                nisab.haul = nisabObject.getString("haul");

                                JSONObject nisabAmountObject = nisabObject.getJSONObject("nisab_amount");
                                NisabAmount nisabAmount = new NisabAmount();
                                nisabAmount.currency = nisabAmountObject.getString("currency");
                                nisabAmount.value = nisabAmountObject.getInt("value");
                                nisabAmount.formatted = nisabAmountObject.getString("formatted");
                                nisab.nisabAmount = nisabAmount;
                                zakatData.nisabs.add(nisab);

                                list.add(nisab.haul);
                            }

                            ArrayAdapter<String> nisabAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
                            nisabAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            nisab_spinner.setAdapter(nisabAdapter);

                            nisab_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The amount shown is the one of the first nisab whose haul
                                    // equals the selected label. The static values are taken from
                                    // the entry at the selected position, and the loop stops after
                                    // the first match.
                                    String selectedHaul = (String) parent.getItemAtPosition(position);

                                    for (Nisab nisab : zakatData.nisabs) {
                                        if (nisab.haul.equals(selectedHaul)) {
                                            displayNisabDetails(nisab);

                                            Nisab selectedNisab = zakatData.nisabs.get(position);

                                            selectNisab = selectedNisab.haul;
                                            formattedNisabValue = selectedNisab.nisabAmount.formatted;
                                            valueNisab = selectedNisab.nisabAmount.value;
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });


                            // The currency id chosen here decides the prefix used from now on. If
                            // the country or currency object is missing, countryId keeps its
                            // earlier value.
                            JSONObject countryObject = dataObject.getJSONObject("country");
                            Country country = new Country();
                            country.id = countryObject.getInt("id");
                            country.currencyId = countryObject.getInt("currency_id");
                            // The field's prefix follows the scheme's currency (1 MYR, 2 IDR).
                            countryId = country.currencyId;
                            // The watcher is attached by now. The reset text is passed through it,
                            // which wipes any amount typed before the reply arrived. An id of 2
                            // gives "IDR 0.00", and an id other than 1 or 2 gives an empty field.
                            setDefaultCurrencyValue(countryId);
                            country.name = countryObject.getString("name");
                            country.flagPath = countryObject.getString("flag_path");

                            JSONObject currencyObject = countryObject.getJSONObject("currency");
                            Currency currency = new Currency();
                            currency.code = currencyObject.getString("code");
                            currency.minAmount = currencyObject.getInt("min_amount");
                            country.currency = currency;

                            zakatData.country = country;
                            this.zakatData = new ZakatData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                // On a failed request, the shared loading dialog is dismissed before the error is
                // parsed and reported.
                DashboardV2.loadingDialog.dismiss();
                response.parseVolleyError(error, requireContext());
            }) {
                @Override
                public byte[] getBody() {
                    return body.toString().getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    // The bearer token is read from Url each time the headers are built.
                    headers.put("Authorization", "Bearer " + Url.token_wills);
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // Uses the queue supplied by ShareClass rather than creating one per request.
            RequestQueue queue = ShareClass.getRequestQueue(requireContext());
            queue.add(stringRequest);
        } catch (JSONException e) {
            // Reached only if building the body fails. The error is logged, and no request is
            // queued.
            Log.e("MainActivity", "JSON Exception: " + e.getMessage());
        }
    }


    /**
     * Glide loads the path into the view asynchronously, using the view's own context.
     */
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .into(imageView);
    }

    /**
     * Looks the TextView up through getView, which is non-null only while this fragment's view
     * exists. The view found has the same id as the nisab_amount field.
     */
    private void displayNisabDetails(Nisab nisab) {
        TextView nisabAmountTextView = getView().findViewById(R.id.nisab_amount);
        nisabAmountTextView.setText(nisab.nisabAmount.formatted);
    }

    /**
     * The parameter shadows the countryId field. Other callers pass either the field's starting
     * value or the reply's currency id.
     */
    private void setDefaultCurrencyValue(int countryId) {
        switch (countryId) {
            case 1:
                et_totalPaid.setText("MYR 0.00");
                break;
            case 2:
                et_totalPaid.setText("IDR 0.00");
                break;
            default:
                et_totalPaid.setText("");
                break;
        }
        // Moves the caret to the end of whichever default text was written.
        et_totalPaid.setSelection(et_totalPaid.getText().length());
    }

    /**
     * Navigates the same way as the pay button. The full back-stack pop is requested before this
     * commit, so it runs first, and the calculator's replacement becomes the only entry.
     */
    private void displayCalculatorFragment(Fragment calculatorFragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
        );

        transaction.replace(R.id.fragment_container, calculatorFragment);
        transaction.addToBackStack(null);

        transaction.commit();
    }


}
