/*
 * Plays one video in an inline or fullscreen player, shows its title, release date, category and
 * description, lists related videos, and takes donations for it through a payment gateway page in
 * a WebView. Each onResume shows the loading dialog, then getProfile (cached or fetched),
 * getVideoDetails by user id or device id, stream extraction with a fallback to the player
 * config's HLS URL, and finally getOtherVideo. The static mSeekPosition, isFullscreen and
 * status_pip carry playback state across instances of this screen. Watch progress is kept as a
 * JSON array in PreferenceTV, written on stop and on switching video and pruned on completion.
 * Donations run from the amount field through the confirm sheet to submitDonate, getBankList,
 * createLinkBillplzTabbaru and the WebView.
 */
package com.pelsavik.app.Activity.Main.ui.NoorTv;

import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.example.vimeoplayer2.UniversalMediaController;
import com.example.vimeoplayer2.UniversalVideoView;
import com.example.vimeoplayer2.vimeoextractor.OnVimeoExtractionListener;
import com.example.vimeoplayer2.vimeoextractor.VimeoExtractor;
import com.example.vimeoplayer2.vimeoextractor.VimeoVideo;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.BillPlzAdapter;
import com.pelsavik.app.Adapter.TVCategoriesSubAdapter;
import com.pelsavik.app.Class.BillPlzClass;
import com.pelsavik.app.Class.CustomTypefaceSpan;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.SBEditText;
import com.pelsavik.app.Class.TVCategoriesSubClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceTV;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the player's VideoViewCallback in onCreate, so the player reports fullscreen
 * toggles through onScaleChange and play, pause and buffering events through the logging callbacks
 * below.
 */
public class VideoDetailsActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback{
    UniversalVideoView mVideoView;
    UniversalMediaController mMediaController;
    View mVideoLayout;
    /**
     * Saved playback position, with -1 meaning none. It is static, so it outlives this instance:
     * onPause fills it, onDestroy and video completion reset it, and the start-up code seeks to it
     * whenever it is not -1. Because it lives on the class, it applies to whichever instance plays
     * next.
     */
    public static int mSeekPosition = -1;

    /**
     * Inline player height, computed by setVideoAreaSize from the layout width. onResume reuses it
     * whenever it leaves fullscreen or picture-in-picture.
     */
    private int cachedHeight;
    /**
     * Mirrors the player's fullscreen state through onScaleChange. It is static, so a recreated
     * instance (after a rotation, for example) starts with the background hidden in onCreate, and
     * onBackPressed checks it first.
     */
    public static boolean isFullscreen;

    /**
     * When true, the next onResume clears it and restores the inline player size without looking
     * at the orientation.
     */
    public static boolean status_pip;

    /**
     * Stays empty until a profile supplies "id". Every request body checks it: empty sends "did"
     * with device_id, anything else sends "uid".
     */
    String user_id = "";
    /**
     * Formed in onCreate as "android:" followed by the secure ANDROID_ID setting. It identifies
     * the caller when no user id is known.
     */
    String device_id = "";
    /**
     * Set from the "video_id" extra. A tap on a related video replaces it before getVideoDetails
     * runs again, so the progress and donation records always refer to the video on screen.
     */
    String video_id = "";
    ImageView imageView_back,imageView_back_payment;
    TextView textView_desc,textView_title,textView_date,textView_category,textVie_zzz;

    private List<TVCategoriesSubClass> list;
    private TVCategoriesSubAdapter adapter;
    RecyclerView sub_rv;
    /**
     * The video page link from the details response. The extractor resolves it to a stream, and
     * playHLS cuts the numeric id out of it.
     */
    String videolink  = "";
    String title = "";
    /**
     * Filled by getVideoDetails and sent with display_video_number in getOtherVideo, so the
     * related list is requested for the current video's category.
     */
    int category_id ;

    LinearLayout linear_background;
    String token;
    /**
     * session reads the login token in getProfile. sessss is created again inside each header
     * builder, so the token is read from preferences at the moment each request is sent.
     */
    PreferenceManagerLogin session;
    PreferenceManagerLogin sessss;

    /**
     * Holds the progress array under "KEY_ARRAY". Each entry has id, thumbnail, title,
     * category_name, mSeekPosition (as a string) and duration.
     */
    PreferenceTV sessionTV;
    /**
     * The amount field, shown with the "MYR" prefix and thousands separators by the TextWatcher
     * installed in onCreate.
     */
    SBEditText editText_price;
    Button button_donate_now,button_action_dismiss,button_action;
    LinearLayout linear_main_user_details,linear_main_user_details_payment
            ,linear_one,linear_two,linear_three,linear_four,linear_five;
    LoadingDialogV2 loadingDialogV2;

    String thumbnail = "";
    String category_name = "";
    /**
     * Two bottom sheets. The confirm sheet collects name, phone and email before submitDonate
     * runs. The payment sheet holds the bank grid and then the gateway WebView.
     */
    SlideUp slideUp_dialog_confirm,slideUp_dialog_payment;

    private PictureInPictureParams.Builder pictureInPictureParams;

    /**
     * Set to true when playback completes, and cleared when another video is chosen. While it is
     * true, onStop and the switch handler skip writing progress, so the entry removed on
     * completion is not written back.
     */
    boolean status_end = false;

    ImageView imageView_pip;
    EditText editText_c_name,editText_c_phone,editText_c_email;

    private List<BillPlzClass> bankClassList;
    private BillPlzAdapter bankAdapter;
    RecyclerView rv;
    WebView webview;
    /**
     * The "duration" string from the details response, copied into each progress entry as it is.
     */
    String total_duration = "";
    long video_duration ;
    /**
     * Optional "seekto" intent extra, parsed with Integer.parseInt at start. It is used only while
     * mSeekPosition is -1, and it is cleared when the user switches to a related video.
     */
    String seeekTOINtent = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        sessionTV = new PreferenceTV(getApplicationContext());
        loadingDialogV2 = new LoadingDialogV2(this);
        // Makes the loading dialog's window background transparent, so only the dialog's own
        // layout is drawn over the screen.
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Let the user dismiss the loading dialog
        loadingDialogV2.setCancelable(true);

        linear_background = (LinearLayout) findViewById(R.id.linear_background);
        imageView_back_payment = (ImageView) findViewById(R.id.imageView_back_payment);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        editText_price = findViewById(R.id.editText_price);
        linear_main_user_details = (LinearLayout) findViewById(R.id.linear_main_user_details);
        linear_main_user_details_payment = (LinearLayout) findViewById(R.id.linear_main_user_details_payment);

        button_donate_now = (Button) findViewById(R.id.button_donate_now);
        button_action_dismiss = (Button) findViewById(R.id.button_action_dismiss);
        button_action = (Button) findViewById(R.id.button_action);

        rv = (RecyclerView) findViewById(R.id.rv);
        webview = (WebView) findViewById(R.id.webview);
        webview.setVisibility(View.GONE);

        editText_c_name = (EditText) findViewById(R.id.editText_c_name);
        editText_c_phone = (EditText) findViewById(R.id.editText_c_phone);
        editText_c_email = (EditText) findViewById(R.id.editText_c_email);

        textVie_zzz = (TextView) findViewById(R.id.textVie_zzz);
        linear_one = (LinearLayout) findViewById(R.id.linear_one);
        linear_two = (LinearLayout) findViewById(R.id.linear_two);
        linear_three = (LinearLayout) findViewById(R.id.linear_three);
        linear_four = (LinearLayout) findViewById(R.id.linear_four);
        linear_five = (LinearLayout) findViewById(R.id.linear_five);

        // isFullscreen is static, so on a recreated instance the details and donation area stays
        // hidden while the player is still fullscreen.
        if(isFullscreen) {
            linear_background.setVisibility(View.GONE);
        }else {
            linear_background.setVisibility(View.VISIBLE);
        }

        session = new PreferenceManagerLogin(getApplicationContext());
        // ANDROID_ID is read through the content resolver. The "android:" prefix is part of the
        // value sent as "did".
        device_id = "android:"+ Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);

        video_id = getIntent().getStringExtra("video_id");

        // The extra is optional. Without it seeeekTOINtent keeps its empty default, and playback
        // starts from the beginning unless mSeekPosition holds a position.
        if(getIntent().hasExtra("seekto")) {
            seeekTOINtent = getIntent().getStringExtra("seekto");
        }

        textView_desc = (TextView) findViewById(R.id.textView_desc);
        textView_title = (TextView) findViewById(R.id.textView_title);
        textView_date = (TextView) findViewById(R.id.textView_date);
        textView_category = (TextView) findViewById(R.id.textView_category);

        sub_rv = (RecyclerView) findViewById(R.id.sub_rv);

        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        imageView_pip = (ImageView) findViewById(R.id.imageView_pip);


        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = (UniversalVideoView) findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) findViewById(R.id.media_controller);

        // The controller is attached before the callback and before the video URI is set later.
        // getVideoDetails attaches it again on each load.
        mVideoView.setMediaController(mMediaController);
        // The video area's height is set only after layout, through a posted runnable, because the
        // width is not known yet at this point.
        setVideoAreaSize();

        mVideoView.setVideoViewCallback(this);
        // Both sheets start HIDDEN and slide up from the bottom. With gestures enabled, the user
        // can swipe them away. Their listeners are empty, so showing or hiding them has no side
        // effects here.
        slideUp_dialog_confirm = new SlideUpBuilder(linear_main_user_details).withListeners(new SlideUp.Listener.Events() {
            @Override
            public void onSlide(float percent) {

            }

            @Override
            public void onVisibilityChanged(int visibility) {

            }
        })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withGesturesEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

        slideUp_dialog_payment = new SlideUpBuilder(linear_main_user_details_payment).withListeners(new SlideUp.Listener.Events() {
            @Override
            public void onSlide(float percent) {

            }

            @Override
            public void onVisibilityChanged(int visibility) {

            }
        })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withGesturesEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();



        // The back arrow goes through onBackPressed, so it follows the same order: leave
        // fullscreen, close a sheet, confirm leaving payment, or return to the dashboard.
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // When the user presses Enter or Done, the amount is padded to two decimals. The listener
        // returns false, so the keyboard's default action still runs.
        editText_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, final KeyEvent keyEvent) {
                if((null!=keyEvent&&(keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER))||(i== EditorInfo.IME_ACTION_DONE)){
                    // With a point present, the prefix is stripped and the regex is tried. If it
                    // fails (a comma makes "1,234.5" fail), "00" is appended: "MYR 1,234.5"
                    // becomes "MYR 1,234.500", and the watcher's two-digit cap then shows "MYR
                    // 1,234.50". "MYR 5.5" matches and is left as it is.
                    if(editText_price.getText().toString().contains(".")){
                        Pattern p=Pattern.compile("^\\d+(\\.\\d)?\\d*$");
                        Matcher isNum =p.matcher(editText_price.getText().toString().replace(prefix,"").trim());
                        if(!isNum.find()) {
                            editText_price.setText(editText_price.getText().toString()+"00");
                        }

                    }else{
                        // Whole amounts get ".00" appended. "MYR 10" becomes "MYR 10.00", which
                        // the watcher reformats with two fixed decimals.
                        editText_price.setText(editText_price.getText().toString()+".00");

                    }

                }
                return false;
            }
        });
        editText_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reformats the field on every change, as long as the prefix is not empty.
                if(!prefix.equals("")){
                    String userInput = s.toString();
                    // Restore the prefix when the user deletes into it
                    if (userInput.length() < prefix.length()) {
                        editText_price.setText(prefix);
                        editText_price.setSelection(prefix.length());
                        return;
                    }
                    // A field holding just "MYR" is left as it is, so the user can clear the
                    // digits without the watcher rewriting the text.
                    if (userInput.equals(prefix)) {
                        return;
                    }

                    // The prefix and commas are removed so the number can be reparsed. While
                    // typing "MYR 1,2345", the text becomes " 12345" and is reformatted as "MYR
                    // 12,345".
                    userInput = userInput.replace(prefix, "");
                    userInput = userInput.replaceAll("[,]","");

                    if ( !userInput.equals("") &&!userInput.isEmpty()) {
                        // Text with a point goes through formatDecimal, which keeps up to two
                        // typed fraction digits. Other text goes through formatInteger.
                        userInput = userInput.contains(".") ? formatDecimal(userInput) : formatInteger(userInput);
                        // The watcher detaches itself before setText and reattaches afterwards.
                        // Without this, the setText inside onTextChanged would call this method
                        // again without end.
                        editText_price.removeTextChangedListener(this);
                        Typeface font = Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf");

                        //you have to set length of span equal to your prefix start from 0 and end on length of prefix
                        final Spannable spannable = new SpannableString(userInput);
                        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", font);
                        // The span covers characters 0 to 3, which is the three-letter "MYR"
                        // prefix, so only the currency label uses the asset typeface.
                        spannable.setSpan(typefaceSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editText_price.setText(spannable);
                        // The cursor moves to the end, because replacing the text would otherwise
                        // reset the selection while the user types.
                        editText_price.setSelection(editText_price.getText().length());
                        editText_price.addTextChangedListener(this);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The sentence below the field repeats the field's full text, prefix included.
                // Setting 20.00 gives "Your donation of MYR 20.00 will be ...".
                if(!s.toString().equals("")) {

                    textVie_zzz.setText("Your donation of "+s.toString()+" will be distributed to the content creation team");

                }
            }
        });

        button_donate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A field holding only "MYR", or nothing, shows the "Enter amount" toast. Any
                // other text opens the confirm sheet, whose content is not checked as a number
                // here.
                if(editText_price.getText().toString().trim().equals("MYR")){
                    Toast.makeText(getApplicationContext(),"Enter amount", Toast.LENGTH_SHORT).show();
                }else if (editText_price.getText().toString().trim().equals("")){
                    Toast.makeText(getApplicationContext(),"Enter amount", Toast.LENGTH_SHORT).show();
                }else {
                    slideUp_dialog_confirm.show();
                }

            }
        });


        button_action_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(slideUp_dialog_confirm.isVisible()) {
                    slideUp_dialog_confirm.hide();
                }

            }
        });

        // The fields are checked in order: name, then phone, then email. Only the first empty one
        // gets a toast. When all three are filled, the sheet hides, the loading dialog appears,
        // and submitDonate starts the payment chain.
        button_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editText_c_name.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),"Enter Full Name",Toast.LENGTH_SHORT).show();
                }else if(editText_c_phone.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(),"Enter Phone Number",Toast.LENGTH_SHORT).show();

                }else if(editText_c_email.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(),"Enter Email",Toast.LENGTH_SHORT).show();
                }else {
                    slideUp_dialog_confirm.hide();

                    loadingDialogV2.show();
                    submitDonate();
                }


            }
        });

        // bg_click marks the selected preset tile and bg_no_click the others. Tile one starts
        // selected to match the default 5.00 amount.
        Drawable bg_click = getResources().getDrawable(R.drawable.custom_bg_donation_click);
        Drawable bg_no_click = getResources().getDrawable(R.drawable.custom_bg_donation_ss);
        linear_one.setBackground(bg_click);


        // This setText goes through the watcher, so the field actually shows "MYR 5.00"
        // (formatDecimal with two fraction digits from "5.00").
        editText_price.setText("5.00");
        textVie_zzz.setText("Your donation of MYR 5.00 will be distributed to the content creation team");
        // Each preset tile writes its amount into the field (the watcher adds the prefix), updates
        // the sentence, and gives itself the selected background while the other four get the
        // unselected one. The same pattern repeats for 10, 20, 50 and 100.
        linear_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textVie_zzz.setText("Your donation of MYR 5.00 will be distributed to the content creation team");
                editText_price.setText("5.00");
                linear_one.setBackground(bg_click);
                linear_two.setBackground(bg_no_click);
                linear_three.setBackground(bg_no_click);
                linear_four.setBackground(bg_no_click);
                linear_five.setBackground(bg_no_click);
            }
        });

        linear_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textVie_zzz.setText("Your donation of MYR 10.00 will be distributed to the content creation team");
                editText_price.setText("10.00");
                linear_one.setBackground(bg_no_click);
                linear_two.setBackground(bg_click);
                linear_three.setBackground(bg_no_click);
                linear_four.setBackground(bg_no_click);
                linear_five.setBackground(bg_no_click);
            }
        });

        linear_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textVie_zzz.setText("Your donation of MYR 20.00 will be distributed to the content creation team");
                editText_price.setText("20.00");
                linear_one.setBackground(bg_no_click);
                linear_two.setBackground(bg_no_click);
                linear_three.setBackground(bg_click);
                linear_four.setBackground(bg_no_click);
                linear_five.setBackground(bg_no_click);

            }
        });

        linear_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textVie_zzz.setText("Your donation of MYR 50.00 will be distributed to the content creation team");
                editText_price.setText("50.00");
                linear_one.setBackground(bg_no_click);
                linear_two.setBackground(bg_no_click);
                linear_three.setBackground(bg_no_click);
                linear_four.setBackground(bg_click);
                linear_five.setBackground(bg_no_click);

            }
        });

        linear_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textVie_zzz.setText("Your donation of MYR 100.00 will be distributed to the content creation team");
                editText_price.setText("100.00");
                linear_one.setBackground(bg_no_click);
                linear_two.setBackground(bg_no_click);
                linear_three.setBackground(bg_no_click);
                linear_four.setBackground(bg_no_click);
                linear_five.setBackground(bg_click);

            }
        });

        // The back arrow on the payment sheet asks for confirmation rather than closing the sheet
        // right away.
        imageView_back_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExitPayment();
            }
        });

    }

    // Creates a Billplz payment link and loads it into the webview
    String orderNumber;
    /**
     * Runs only after submitDonate has stored orderNumber and the user has chosen a bank in
     * getBankList. type is sent as given (getBankList passes "noortv"). On success, the bank grid
     * is replaced by the WebView showing the returned "paymentLink".
     */
    private void createLinkBillplzTabbaru(String bankCode ,String type) {


        JSONObject object_big = new JSONObject();
        try {
            object_big.put("orderNumber", orderNumber);
            object_big.put("bankCode", bankCode);
            object_big.put("email", editText_c_email.getText().toString());
            object_big.put("name", editText_c_name.getText().toString());
            // The amount is sent as a number: "MYR 1,234.50" loses its prefix and comma, and
            // "1234.50" parses to 1234.5.
            object_big.put("amount", Double.parseDouble(editText_price.getText().toString().replace("MYR","").replace(",","").trim()));
            object_big.put("type", type);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The endpoint takes and returns JSON-LD, as the body type and accept header below show.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payment-gateways/billplz/initiate-payment",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing, so a response without
                        // "paymentLink" also clears the spinner. That case only prints the
                        // exception, and the grid stays visible.
                        loadingDialogV2.dismiss();
                        try {

                            JSONObject object = new JSONObject(response);
                            // The grid and the WebView share the payment sheet. Only one of them
                            // is visible at a time.
                            webview.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            setupWebViewPayment(object.getString("paymentLink"),type,orderNumber);

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();

                // Show Error Message
                response.parseVolleyErrorBankList(error,getApplicationContext());
            }
        }) {


            // The body is object_big serialized as UTF-8. If the encoding is not supported, null
            // is returned and the failure is logged through VolleyLog.
            @Override
            public byte[] getBody() {
                try {
                    return object_big == null ? null : object_big.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", object_big.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/ld+json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/ld+json");

                // The bearer header is added only while MainActivityV2.isLogin is true. The token
                // is read from the login preferences each time headers are built.
                if (MainActivityV2.isLogin) {
                    sessss = new PreferenceManagerLogin(getApplicationContext());
                    HashMap<String, String> user2 = sessss.getUserDetails();
                    token = user2.get("token");
                    headers.put("Authorization", "bearer " + token);
                }
                return headers;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Turns the WebView into a small payment browser for the gateway URL passed as
     * customTabsIntent. It shows the loading dialog while pages load and hides the payment sheet
     * when the page navigates to one of the two result paths.
     */
    private void setupWebViewPayment(String customTabsIntent,String type,String orderNumber) {

        webview.setVerticalScrollBarEnabled(false);

        webview.getSettings().setDisplayZoomControls(false);

        // JavaScript, DOM storage and the web database are enabled for the gateway page's scripts.
        // Zoom controls are turned off.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);

        webview.getSettings().setSupportZoom(false);
        // Allows script calls such as window.open to proceed without a user gesture.
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.getSettings().setBuiltInZoomControls(false);

        // Consume long clicks so the webview does nothing on them
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Together with the consuming listener above, this disables long-press handling and its
        // haptic feedback in the payment view.
        webview.setLongClickable(false);
        webview.setHapticFeedbackEnabled(false);

        // Geolocation requests from the page go to the chrome client's prompt, set after loadUrl.
        webview.getSettings().setGeolocationEnabled(true);

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Every page start, redirects included, shows the loading dialog. onPageFinished
                // hides it again.
                loadingDialogV2.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialogV2.dismiss();
            }
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                // Never load the payment page over an invalid certificate
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Navigation is checked by substring against Url.url_pelsavik plus the result
                // path, so query strings after the path still match. A match stops loading, shows
                // a toast and hides the payment sheet.
                if (url.contains(Url.url_pelsavik + "payments.example/app/payment-success")) {
                    webview.stopLoading();
                    Toast.makeText(getApplicationContext(),"Payment Success",Toast.LENGTH_SHORT).show();
                    slideUp_dialog_payment.hide();
                }
                if (url.contains(Url.url_pelsavik + "payments.example/app/payment-failed")) {
                    webview.stopLoading();
                    Toast.makeText(getApplicationContext(),"Payment Failed",Toast.LENGTH_SHORT).show();
                    slideUp_dialog_payment.hide();
                }
                // Returning false lets the WebView itself load every URL, including the two result
                // pages.
                return false;
            }
        });
        // The client is set before loadUrl, so the first page start already shows the loading
        // dialog.
        webview.loadUrl(customTabsIntent);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The user is asked whether the page may have the location.
                ShareClass.askLocation(VideoDetailsActivity.this, origin, callback);
            }
        });
    }


    /**
     * Currency label at the start of the amount field. The formatters, the editor-action check and
     * the watcher all strip or add exactly this string.
     */
    private static String prefix = "MYR";
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Upper limit on fraction digits kept by getDecimalPattern.
     */
    private static final int MAX_DECIMAL = 2;
    /**
     * Formats a whole number as "MYR" plus grouped digits in US symbols. For example, "12345"
     * becomes "MYR 12,345". Text that BigDecimal cannot parse returns just "MYR ".
     */
    private String formatInteger(String str) {
        try {
            BigDecimal parsed = new BigDecimal(str.trim());
            DecimalFormat formatter =
                    new DecimalFormat(prefix + " #,###", new DecimalFormatSymbols(Locale.US));
            return formatter.format(parsed) ;
        } catch (NumberFormatException e) {
            return prefix + " ";
        }
    }
    /**
     * Formats an amount with a point, keeping as many fraction digits as were typed, capped at
     * two, and cutting the rest. A lone "." returns "MYR." and unparseable text returns "MYR ".
     */
    private String formatDecimal(String str) {
        try {
            if(str.equals(".")){
                return prefix + ".";
            }
            BigDecimal parsed = new BigDecimal(str.trim());
            DecimalFormat formatter =
                    new DecimalFormat(prefix + " #,###." + getDecimalPattern(str), new DecimalFormatSymbols(Locale.US));
            // DOWN truncates rather than rounds, so "1234.567" becomes "MYR 1,234.56" and not
            // "1,234.57".
            formatter.setRoundingMode(RoundingMode.DOWN);
            return formatter.format(parsed);
        } catch (NumberFormatException e) {
            return prefix + " ";
        }
    }
    /**
     * Returns one "0" for each digit after the first point, at most MAX_DECIMAL of them.
     */
    private String getDecimalPattern(String str) {
        // For "1234.5": length 6, point at index 4, so 6 − 4 − 1 = 1 digit and the pattern is "0".
        // For "1234.567" the count is 3, and the loop stops at two, giving "00".
        int decimalCount = str.length() - str.indexOf(".") - 1;
        StringBuilder decimal = new StringBuilder();
        for (int i = 0; i < decimalCount && i < MAX_DECIMAL; i++) {
            decimal.append("0");
        }
        return decimal.toString();
    }


    /**
     * Loads the gateway's payment methods into a fresh adapter and opens the payment sheet showing
     * the grid. Tapping a bank starts createLinkBillplzTabbaru with that bank's code, so this must
     * follow submitDonate, which set orderNumber.
     */
    private void getBankList() {

        bankClassList=new ArrayList<>();
        bankAdapter = new BillPlzAdapter(bankClassList, this, new BillPlzAdapter.onClickJobByMonth() {
            @Override
            public void onClick(BillPlzClass bpc) {
                loadingDialogV2.show();
                createLinkBillplzTabbaru(bpc.getCode(),"noortv");
            }
        });

        // Three columns, scrolling vertically.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,false);

        rv.setLayoutManager(mLayoutManager);

        rv.setAdapter(bankAdapter);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/payment-gateways/billplz/payment-methods",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject object = new JSONObject(response);

                            // The methods arrive as a Hydra collection: the list is the
                            // "hydra:member" array, and each item has JSON-LD "@id" and "@type"
                            // keys.
                            JSONArray array =new JSONArray(object.getString("hydra:member"));
                            for(int i=0;i<array.length();i++){
                                JSONObject object2=array.getJSONObject(i);

                                // Only methods with isOnline true are added. The adapter is
                                // refreshed after each one is added.
                                if(object2.getBoolean("isOnline")){
                                    BillPlzClass h=new BillPlzClass(object2.getString("@id")
                                            ,object2.getString("@type")
                                            ,object2.getString("name")
                                            ,object2.getString("code")
                                            ,object2.getString("imageUrl")
                                            ,object2.getBoolean("isOnline")
                                    );
                                    bankClassList.add(h);

                                    bankAdapter.notifyDataSetChanged();
                                }

                            }
                            // The grid is shown and the WebView hidden each time, so a second pass
                            // through the donation flow starts at bank selection again.
                            rv.setVisibility(View.VISIBLE);
                            webview.setVisibility(View.GONE);
                            slideUp_dialog_payment.show();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors go to the shared response helper. The loading dialog was already
                // dismissed by submitDonate's success handler.
                response.parseVolleyErrorBankList(error,getApplicationContext());
            }
        }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Same bearer rule as the link request: a header is added only when logged in.
                headers.put("Accept", "application/ld+json");

                if (MainActivityV2.isLogin) {
                    sessss = new PreferenceManagerLogin(getApplicationContext());
                    HashMap<String, String> user2 = sessss.getUserDetails();
                    token = user2.get("token");
                    headers.put("Authorization", "bearer " + token);
                }

                return headers;
            }

        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Registers the donation with the integrate API and reads the order id from the response's
     * "data.id". Only after that id is parsed does it call getBankList, which carries the order
     * into the payment step.
     */
    private void submitDonate() {
        JSONObject jsonBig = new JSONObject();


        String language = new PreferenceLanguage(getApplicationContext()).getUserDetails().get("KEY_LANGUAGE");

        try {
            // The caller is identified by "uid" when a profile id is known, and by "did"
            // otherwise. Either way the stored language is sent along.
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", language);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", language);
            }

            jsonBig.put("name", editText_c_name.getText().toString());
            jsonBig.put("email", editText_c_email.getText().toString());
            jsonBig.put("phone_mobile", editText_c_phone.getText().toString());

            jsonBig.put("video_id", video_id);
            // Unlike the gateway call, the amount goes out as a string with only the prefix
            // removed. "MYR 1,234.50" is sent as "1,234.50".
            jsonBig.put("amount", editText_price.getText().toString().replace("MYR","").trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api+ "noortv/submit-donation",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                loadingDialogV2.dismiss();
                                try {
                                    JSONObject object = new JSONObject(response);
                                    JSONObject object2 = new JSONObject(object.getString("data"));
                                    // orderNumber is stored on the activity because the later bank
                                    // tap reads it when building the payment link.
                                    orderNumber = object2.getString("id");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A response without "data.id" stops here, so no bank list
                                    // opens for a donation that has no order id.
                                    return;
                                }


                                getBankList();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the spinner is dismissed and nothing else is shown to
                        // the user.
                        loadingDialogV2.dismiss();
                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        try {
                            return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("accept", "application/json");
                        headers.put("Content-Type", "application/json");
                        // The integrate API uses the bearer token in Url.token_wills rather than
                        // the user's login token.
                        headers.put("Authorization", "Bearer " + Url.token_wills);
                        return headers;
                    }
                };

        // With zero retries, Volley sends this POST once and does not repeat it after a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }
    /**
     * Saves the position only while playing, so a paused or unstarted player keeps whatever
     * mSeekPosition already held. The next getVideoDetails resumes from the saved position.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
        }
    }

    /**
     * Sizes the video area for the 405/720 ratio once layout has given it a width. The work is
     * posted to the view because getWidth returns 0 before layout.
     */
    private void setVideoAreaSize() {
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();

                // 405/720 is 9/16. A 1080-pixel width gives 1080 × 405 / 720 = 607.5, stored as
                // 607.
                cachedHeight = (int) (width * 405f / 720f);

                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;


                mVideoLayout.setLayoutParams(videoLayoutParams);
            }
        });
    }

    /**
     * mSeekPosition is saved into the bundle because onDestroy resets the static field to -1. On a
     * rotation, the new instance gets the position back through onRestoreInstanceState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("TAG", "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());


        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    /**
     * The framework calls this after onStart and before onResume, so the restored position is in
     * place before onResume reloads and seeks the video.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        Log.d("TAG", "onRestoreInstanceState Position=" + mSeekPosition);
    }

    /**
     * The player calls this when it enters or leaves fullscreen. onBackPressed and onCreate read
     * the stored flag.
     */
    @Override
    public void onScaleChange(boolean b) {
        isFullscreen = b;
    }

    /**
     * This callback and the three below only log the player's events.
     */
    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        Log.d("TAG", "onPause UniversalVideoView callback");

    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        Log.d("TAG", "onStart UniversalVideoView callback");

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        Log.d("TAG", "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        Log.d("TAG", "onBufferingEnd UniversalVideoView callback");
    }


    /**
     * Handles back in priority order: leave fullscreen, close the confirm sheet, confirm leaving
     * payment, or go to DashboardTv. With CLEAR_TOP and SINGLE_TOP, an existing dashboard in the
     * task is brought forward and the activities above it are finished.
     */
    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            mVideoView.setFullscreen(false);

        } else if(slideUp_dialog_confirm.isVisible()) {
            slideUp_dialog_confirm.hide();
        }else if(slideUp_dialog_payment.isVisible()) {
            dialogExitPayment();
        }else {
            Intent intent = new Intent(getApplicationContext(), DashboardTv.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

    }

    /**
     * The positive button, labelled "Cancel", only closes the alert. The negative button, labelled
     * "Exit", hides the payment sheet with the grid or WebView in it.
     */
    private void dialogExitPayment() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("Payment")
                .setMessage("Are you sure you want to exit payment ?")
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        slideUp_dialog_payment.hide();
                    }
                })
                .show();
    }

    /**
     * Gets the user's profile, from the cached JSON in PreferenceManagerProfile if there is one,
     * otherwise from users/me. It then continues to getProfileDetailsAPI, or to getVideoDetails
     * with the device id when the profile cannot be used.
     */
    private void getProfile() {
        HashMap<String, String> user2 = session.getUserDetails();
        String token = user2.get("token");

        // Create session profile data
        final PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        // Only a missing "KEY_JSON" triggers the network call. Once a profile is cached, every
        // later resume reads it locally.
        if(session_profile.getUserDetails().get("KEY_JSON")==null) {

            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The raw response is cached before it is parsed, so a malformed
                                // body is still stored and the later resumes take the local
                                // branch.
                                session_profile.createLoginSession(response);
                                JSONObject object = new JSONObject(response);
                                getProfileDetailsAPI(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A profile without "id" still loads the video, by device id.
                                if (user_id.equals("")) {
                                    getVideoDetails();
                                }
                            }
                        }

                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any request error, for example when not logged in, falls back to loading the
                    // video by device id.
                    getVideoDetails();


                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The login token goes in as a bearer header. Without login, the token read
                    // above may be null and is still sent in the header.
                    headers.put("Authorization", "bearer " + token);
                    headers.put("Accept", "application/json");
                    return headers;
                }


                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };

            // No retries, so a failure goes straight to the device-id fallback.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));

            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }else {

            String profile = session_profile.getUserDetails().get("KEY_JSON");

            JSONObject object = null;
            try {
                object = new JSONObject(profile);
                getProfileDetailsAPI(object);
            } catch (JSONException e) {
                e.printStackTrace();
                if (user_id.equals("")) {
                    getVideoDetails();
                }

            }

        }





    }

    /**
     * Clearing the static position means the next instance, for any video, does not seek to this
     * one's position. A rotation gets the position back from the saved bundle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set saved position to -1
        mSeekPosition = -1;
    }

    /**
     * Unless the video has finished, writes this video's entry (with the last saved mSeekPosition)
     * into the progress array, creating the array if there is none. An existing entry for the same
     * id is removed and the new one appended, so the most recently stopped video is at the end.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(!status_end) {
            if ((sessionTV.getUserDetails().get("KEY_ARRAY") != null)) {

                String reel_arraysss = sessionTV.getUserDetails().get("KEY_ARRAY");

                try {
                    JSONArray array = new JSONArray(reel_arraysss);
                    // On an empty array, an entry is added here. The loop below then finds it and
                    // replaces it, so the array ends up with exactly one entry.
                    if (array.length() == 0) {

                        JSONObject jso = new JSONObject();
                        try {
                            jso.put("id", video_id);
                            jso.put("thumbnail", thumbnail);
                            jso.put("title", title);
                            jso.put("category_name", category_name);
                            jso.put("mSeekPosition", String.valueOf(mSeekPosition));
                            jso.put("duration", total_duration);

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        array.put(jso);
                    }

                    // At most one entry per id is replaced, because the loop breaks after the
                    // first match. status_add stays true only when no entry has this id.
                    boolean status_add = true;
                    JSONObject object = new JSONObject();
                    for (int i = 0; i <array.length(); i++) {
                            JSONObject object2=array.getJSONObject(i);
                            if(object2.getString("id").equals(video_id)) {
                                status_add = false;

                                object.put("id", video_id);
                                object.put("thumbnail", thumbnail);
                                object.put("title", title);
                                object.put("category_name", category_name);
                                object.put("mSeekPosition", String.valueOf(mSeekPosition));
                                object.put("duration", total_duration);
                                // Removing and then appending moves the entry to the end. The
                                // break matters because the indexes shift after remove.
                                array.remove(i);
                                array.put(object);
                                break;

                            }

                    }

                    if(status_add) {
                        JSONObject jso = new JSONObject();
                        try {
                            jso.put("id", video_id);
                            jso.put("thumbnail", thumbnail);
                            jso.put("title", title);
                            jso.put("category_name", category_name);
                            jso.put("mSeekPosition", String.valueOf(mSeekPosition));
                            jso.put("duration", total_duration);

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        array.put(jso);
                    }
                    // The whole array is written back as one string under the progress key.
                    sessionTV.createLoginSession(array.toString());

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            } else {



                // With no stored array, a new one is created holding just this video.
                JSONArray array_sss = new JSONArray();
                JSONObject jso = new JSONObject();
                try {
                    jso.put("id", video_id);
                    jso.put("thumbnail", thumbnail);
                    jso.put("title", title);
                    jso.put("category_name", category_name);
                    jso.put("mSeekPosition", String.valueOf(mSeekPosition));
                    jso.put("duration", total_duration);

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                array_sss.put(jso);
                sessionTV.createLoginSession(array_sss.toString());

            }
        }


    }


    /**
     * Restores the player's size for the current mode, then shows the loading dialog and reloads
     * the profile, details and stream. As a result, every return to this screen fetches again and
     * resumes from mSeekPosition.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // After picture-in-picture, the inline size is restored at cachedHeight and the details
        // area is hidden.
        if(status_pip) {
            status_pip=false;
            linear_background.setVisibility(View.GONE);
            mVideoView.setFitXY(false);
            ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoLayoutParams.height = (cachedHeight);
            mVideoLayout.setLayoutParams(videoLayoutParams);
            mVideoLayout.requestLayout();
        } else {

            // The orientation decides the mode. Portrait clears isFullscreen and shows the details
            // area. Landscape sets the window fullscreen flag and puts the player into fullscreen.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                isFullscreen = false;
                linear_background.setVisibility(View.VISIBLE);
            }else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mVideoView.setFullscreen(true);
                isFullscreen = true;
                linear_background.setVisibility(View.GONE);
            }

            if (isFullscreen) {
                mVideoView.setFitXY(false);
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                mVideoLayout.setLayoutParams(videoLayoutParams);


                // The bottom padding depends on the display width: under 1500 pixels it is 120,
                // otherwise 280. Take a landscape width of 2340 as an example: it gets 280.
                int width = getWindowManager().getDefaultDisplay().getWidth();  // deprecated
                getWindowManager().getDefaultDisplay().getHeight();
                if(width<1500) {
                    mVideoLayout.setPadding(0, 0, 0, 120);
                }else{
                    mVideoLayout.setPadding(0,0,0,280);
                }
                mVideoLayout.requestLayout();
            } else {
                mVideoView.setFitXY(false);
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = (cachedHeight);
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoLayout.requestLayout();
            }
        }

        // The dialog is dismissed by whichever later step ends the chain: stream start, extraction
        // failure or a request error.
        loadingDialogV2.show();

        getProfile();


    }

    /**
     * Stores the profile id as user_id and starts getVideoDetails before reading the other fields.
     * If "profile", "email", "name" or "phoneMobile" is missing, the video still loads, and the
     * callers' catch blocks, which only act when user_id is empty, do not start a second request.
     */
    private void getProfileDetailsAPI(JSONObject object) throws JSONException {

        user_id = object.getString("id");
        getVideoDetails();

        // "profile" is a nested object. It is read as a string and reparsed to get "phoneMobile".
        JSONObject object2=new JSONObject(object.getString("profile"));

        // The donation form is pre-filled from the profile, so a logged-in user can usually go
        // straight through the confirm sheet.
        editText_c_email.setText(object.getString("email"));
        editText_c_name.setText(object.getString("name"));
        editText_c_phone.setText(object2.getString("phoneMobile"));

    }

    /**
     * Posts the video id with either the user id or the device id to the integrate API. It fills
     * the text views and fields from "data", attaches a completion handler that drops the progress
     * entry, and starts stream extraction. It also starts getOtherVideo without waiting for
     * playback.
     */
    private void getVideoDetails() {
        JSONObject jsonBig = new JSONObject();


        String language = new PreferenceLanguage(getApplicationContext()).getUserDetails().get("KEY_LANGUAGE");

        try {
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", language);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", language);
            }

            jsonBig.put("video_id", video_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api+ "noortv/video-details",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {

                                    JSONObject object = new JSONObject(response);
                                    // getString turns a boolean true into the string "true", so
                                    // this accepts both the boolean and the string form of
                                    // "success".
                                    if (object.getString("success").equals("true")) {


                                        // Each item in "data" overwrites the same fields and
                                        // views. If there are several items, the last one decides
                                        // what is shown and played.
                                        JSONArray array =new JSONArray(object.getString("data"));
                                        for(int i=0;i<array.length();i++){
                                            JSONObject object2=array.getJSONObject(i);

                                            videolink= object2.getString("video_link");
                                            title= object2.getString("title");
                                            category_id= object2.getInt("category_id");

                                            thumbnail= object2.getString("thumbnail");
                                            category_name= object2.getString("category_name");
                                            total_duration= object2.getString("duration");

                                            String finalText = object2.getString("description");

                                            String storyA = object2.getString("description");
                                            // A description longer than 300 characters shows its
                                            // first 300 followed by "..." and a coloured "See
                                            // More". That part is parsed as HTML, while shorter
                                            // descriptions are set as plain text.
                                            if(storyA.length()>300) {
                                                String dataA = storyA.substring(0,300)+"...";
                                                textView_desc.setText(Html.fromHtml(dataA + "<font color='#74C8AF'; font-size: 50px;>See More</font>"));
                                            }else {
                                                textView_desc.setText(object2.getString("description"));
                                            }


                                            // Tapping the description shows the full text held in
                                            // finalText.
                                            textView_desc.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    textView_desc.setText(finalText);
                                                }
                                            });

                                            textView_title.setText(object2.getString("title"));
                                            // convertDate returns null when "date_release" does
                                            // not match its input pattern, and the date view then
                                            // shows empty.
                                            textView_date.setText(convertDate(object2.getString("date_release")));
                                            textView_category.setText(object2.getString("category_name"));


                                        }

                                        // When playback completes, mSeekPosition is reset,
                                        // status_end is set so onStop writes nothing, and this
                                        // video's entry is removed from the stored progress. Any
                                        // other entries stay as they were.
                                        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                mSeekPosition = -1;

                                                status_end =true;
                                                if ((sessionTV.getUserDetails().get("KEY_ARRAY") != null)) {

                                                    String reel_arraysss = sessionTV.getUserDetails().get("KEY_ARRAY");

                                                    try {
                                                        JSONArray array = new JSONArray(reel_arraysss);

                                                        for (int i = 0; i <array.length(); i++) {
                                                            JSONObject object2 = array.getJSONObject(i);
                                                            if (object2.getString("id").equals(video_id)) {

                                                                array.remove(i);
                                                                break;
                                                            }
                                                        }
                                                        sessionTV.createLoginSession(array.toString());

                                                    } catch (JSONException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                }
                                            }
                                        });

                                        String finalTitle = title;
                                        // The extractor resolves the page link into a map of
                                        // stream URLs. Its listener starts playback, or calls
                                        // playHLS when the map yields no key.
                                        VimeoExtractor.getInstance()
                                                .fetchVideoWithURL(videolink,
                                                        title, new OnVimeoExtractionListener() {
                                                                    @Override
                                                                    public void onSuccess(VimeoVideo video) {

                                                                        String hdStreamuRL = null;
                                                                        String key = null;
                                                                        // Use the last stream listed
                                                                        for (String k : video.getStreams().keySet()) {
                                                                            key = k;
                                                                        }

                                                                        // key holds the last key the map's iteration
                                                                        // returned, so which stream is picked depends on
                                                                        // that map's order.
                                                                        hdStreamuRL = video.getStreams().get(key);


                                                                        if (key != null) {
                                                                            String finalHdStreamuRL = hdStreamuRL;
                                                                            // The player is driven from the UI thread.
                                                                            // runOnUiThread runs the block at once when the
                                                                            // callback already comes from that thread, and posts
                                                                            // it otherwise.
                                                                            runOnUiThread(new Runnable() {
                                                                                public void run() {
                                                                                    mMediaController.setTitle(finalTitle);
                                                                                    mVideoView.setMediaController(mMediaController);
                                                                                    Uri uri = Uri.parse(finalHdStreamuRL);

                                                                                    mVideoView.setVideoURI(uri);
                                                                                    // A saved mSeekPosition wins. Without one, a
                                                                                    // "seekto" extra is parsed and used. If there is
                                                                                    // neither, playback starts at the beginning. In
                                                                                    // every case start() is called before seekTo.
                                                                                    if (mSeekPosition != -1) {
                                                                                        mVideoView.start();
                                                                                        mVideoView.seekTo(mSeekPosition);

                                                                                    } else {
                                                                                        if (seeekTOINtent != null && !seeekTOINtent.equals("")) {
                                                                                            mVideoView.start();
                                                                                            mVideoView.seekTo(Integer.parseInt(seeekTOINtent));

                                                                                        } else {
                                                                                            mVideoView.start();

                                                                                        }
                                                                                    }
                                                                                    loadingDialogV2.dismiss();

                                                                                }
                                                                            });
                                                                        } else {
                                                                            // playHLS reads the player config for an HLS URL and
                                                                            // starts the same seek logic from there.
                                                                            playHLS(finalTitle);
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Throwable throwable) {
                                                                        // If extraction fails, only the spinner is cleared.
                                                                        // The details and the related list stay on screen
                                                                        // without playback.
                                                                        loadingDialogV2.dismiss();

                                                                    }
                                                                }
                                                );

                                        // The related list loads at the same time as stream
                                        // extraction, using the category_id that the loop above
                                        // has just filled in.
                                        getOtherVideo();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "error getVideoDetails", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialogV2.dismiss();
                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        try {
                            return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("accept", "application/json");
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization", "Bearer " + Url.token_wills);
                        return headers;
                    }
                };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    /**
     * Fallback playback: fetches the player config for the id taken from videolink and plays the
     * HLS URL it finds at request.files.hls.cdns.akfire_interconnect_quic.url. It applies the same
     * seek rules as the extractor path.
     */
    private void playHLS(String finalTitle) {

        String vimeoID = videolink.replace("https://vimeo.com/","").trim();
        String crew_id_url = Url.url_pelsavik + "player.vimeo.com/video/"+vimeoID+"/config";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, crew_id_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Each level is read as a string and reparsed. If any key is missing,
                            // the code lands in the catch, which only prints the exception.
                            JSONObject request = new JSONObject(object.getString("request"));
                            JSONObject files = new JSONObject(request.getString("files"));
                            JSONObject hls = new JSONObject(files.getString("hls"));
                            JSONObject cdns = new JSONObject(hls.getString("cdns"));
                            JSONObject akfire_interconnect_quic = new JSONObject(cdns.getString("akfire_interconnect_quic"));
                            String url = akfire_interconnect_quic.getString("url");

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    mMediaController.setTitle(finalTitle);
                                    mVideoView.setMediaController(mMediaController);
                                    Uri uri = Uri.parse(url);

                                    mVideoView.setVideoURI(uri);
                                    if (mSeekPosition != -1) {
                                        mVideoView.start();
                                        mVideoView.seekTo(mSeekPosition);

                                    } else {
                                        if(seeekTOINtent != null && !seeekTOINtent.equals("")) {
                                            mVideoView.start();
                                            mVideoView.seekTo(Integer.parseInt(seeekTOINtent));

                                        }else {
                                            mVideoView.start();
                                        }
                                    }

                                    loadingDialogV2.dismiss();

                                }
                            });

                        } catch (JSONException e) {

                            e.printStackTrace();

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();

                headers.put("Accept", "application/json");

                // Same bearer rule as the gateway requests: a token is sent only while logged in.
                if (MainActivityV2.isLogin) {
                    sessss = new PreferenceManagerLogin(getApplicationContext());
                    HashMap<String, String> user2 = sessss.getUserDetails();
                    token = user2.get("token");
                    headers.put("Authorization", "bearer " + token);
                }

                return headers;
            }

        };


        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp as "MMM dd, yyyy". Both formats use the default
     * locale, so month names follow it. Input that does not parse returns null.
     */
    public String convertDate(String s) {
        String newDate_new = null;
        String newDate_new_1;

        {
            DateFormat f3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat f2 = new SimpleDateFormat("MMM dd, yyyy");

            try {


                newDate_new_1 = (f2.format(f3.parse(s)).toString());

                newDate_new = newDate_new_1;


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return newDate_new;
    }

    /**
     * Opens the membership dialog that blocks premium videos for non-members. The dialog text is
     * built from four spans in two alternating colours, and its button sends the user to
     * MainActivityV2.
     */
    private void showDialogPremium() {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this,R.style.NewDialogsss);
        final View view= getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        dialogBuilder.setView(view);
        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();



        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        TextView textView_cibai = (TextView) view.findViewById(R.id.textView_cibai);
        Button button3 = (Button) view.findViewById(R.id.button3);


        SpannableString ss = new SpannableString("NoorCommunity ");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, ss.length(), 0);
        ssBuilder.append(ss);

        SpannableString ss2 = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, ss2.length(), 0);
        ssBuilder.append(ss2);

        SpannableString ss3 = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, ss3.length(), 0);
        ssBuilder.append(ss3);

        SpannableString ss5 = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        ss5.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, ss5.length(), 0);
        ssBuilder.append(ss5);

        textView_cibai.setText(ssBuilder, TextView.BufferType.SPANNABLE);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click_popup_design is set to "yes" only when it is already non-null. The main
                // activity is then opened with CLEAR_TOP and SINGLE_TOP.
                if(MainActivityV2.click_popup_design!=null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Loads the related videos for the current video and category into a new horizontal adapter. A
     * tap checks premium access, saves progress for the video being left, resets the seek state
     * and reloads this screen's details for the tapped id.
     */
    public void getOtherVideo() {

        list = new ArrayList<>();
        adapter = new TVCategoriesSubAdapter(list, this, new TVCategoriesSubAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesSubClass wid) {

                boolean status = true;

                // Non-members who tap a video with is_premium "1" see the membership dialog and
                // stay on the current video. Members, and free videos, go ahead.
                if (!MainActivityV2.membership_status_global.equals("active")) {
                    if (wid.getIs_premium().equals("1")) {
                        showDialogPremium();
                        status = false;
                    }

                }

                if(status) {

                    // The progress is saved with the same move-to-end rules as onStop. Here the
                    // player's live getCurrentPosition is used, because onPause has not run when
                    // switching inside the screen.
                    if(!status_end) {
                        if ((sessionTV.getUserDetails().get("KEY_ARRAY") != null)) {
                            String reel_arraysss = sessionTV.getUserDetails().get("KEY_ARRAY");

                            try {
                                JSONArray array = new JSONArray(reel_arraysss);
                                if (array.length() == 0) {
                                    JSONObject jso = new JSONObject();
                                    try {
                                        jso.put("id", video_id);
                                        jso.put("thumbnail", thumbnail);
                                        jso.put("title", title);
                                        jso.put("category_name", category_name);
                                        jso.put("mSeekPosition", String.valueOf(mVideoView.getCurrentPosition()));
                                        jso.put("duration", total_duration);

                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }

                                    array.put(jso);
                                }

                                boolean status_add = true;
                                JSONObject object = new JSONObject();
                                for (int i = 0; i <array.length(); i++) {
                                    JSONObject object2=array.getJSONObject(i);
                                    if(object2.getString("id").equals(video_id)) {
                                        status_add = false;
                                        object.put("id", video_id);
                                        object.put("thumbnail", thumbnail);
                                        object.put("title", title);
                                        object.put("category_name", category_name);
                                        object.put("mSeekPosition", String.valueOf(mVideoView.getCurrentPosition()));
                                        object.put("duration", total_duration);
                                        array.remove(i);
                                        array.put(object);
                                        break;
                                    }
                                }

                                if(status_add) {
                                    JSONObject jso = new JSONObject();
                                    try {
                                        jso.put("id", video_id);
                                        jso.put("thumbnail", thumbnail);
                                        jso.put("title", title);
                                        jso.put("category_name", category_name);
                                        jso.put("mSeekPosition", String.valueOf(mVideoView.getCurrentPosition()));
                                        jso.put("duration", total_duration);

                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }

                                    array.put(jso);
                                }
                                sessionTV.createLoginSession(array.toString());

                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                        } else {



                            JSONArray array_sss = new JSONArray();
                            JSONObject jso = new JSONObject();
                            try {
                                jso.put("id", video_id);
                                jso.put("thumbnail", thumbnail);
                                jso.put("title", title);
                                jso.put("category_name", category_name);
                                jso.put("mSeekPosition", String.valueOf(mVideoView.getCurrentPosition()));
                                jso.put("duration", total_duration);

                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            array_sss.put(jso);
                            sessionTV.createLoginSession(array_sss.toString());


                        }

                    }

                    // The seek extra, the saved position and the finished flag are cleared, so the
                    // tapped video starts from the beginning and its progress can be saved.
                    seeekTOINtent = "";
                    mSeekPosition = -1;
                    status_end = false;
                    loadingDialogV2.show();
                    // Switching reuses this activity. getVideoDetails reloads the details and
                    // stream and then calls this method again, which rebuilds the related list.
                    video_id = wid.getId();
                    getVideoDetails();
                }

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sub_rv.setLayoutManager(mLayoutManager);
        sub_rv.setAdapter(adapter);


        JSONObject jsonBig = new JSONObject();


        String language = new PreferenceLanguage(getApplicationContext()).getUserDetails().get("KEY_LANGUAGE");

        try {
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", language);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", language);
            }
            // The current video id is sent as "display_video_number" along with category_id.
            jsonBig.put("display_video_number", video_id);
            jsonBig.put("category_id", category_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest =
                new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api+ "noortv/random-videos",
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {

                                    JSONObject object = new JSONObject(response);
                                    if (object.getString("success").equals("true")) {


                                        JSONArray array =new JSONArray(object.getString("data"));
                                        for(int i=0;i<array.length();i++){
                                            JSONObject object2=array.getJSONObject(i);

                                            // The response is a list of groups, each holding a
                                            // "videos" array. All groups are flattened into one
                                            // list, and views is read as a string. The two empty
                                            // strings fill constructor slots that this response
                                            // does not supply.
                                            JSONArray ss =new JSONArray(object2.getString("videos"));
                                            for(int j=0;j<ss.length();j++){
                                                JSONObject object3=ss.getJSONObject(j);

                                                TVCategoriesSubClass h=new TVCategoriesSubClass(object3.getString("id")
                                                        ,object3.getString("title")
                                                        ,object3.getString("video_link")
                                                        ,object3.getString("thumbnail")
                                                        ,object3.getString("views")
                                                        ,""
                                                        ,""
                                                        ,object3.getString("duration")
                                                        ,object3.getString("is_premium")

                                                );
                                                list.add(h);
                                            }
                                            // The adapter is refreshed once per group rather than
                                            // once per video.
                                            adapter.notifyDataSetChanged();
                                        }

                                     } else {
                                        Toast.makeText(getApplicationContext(), "error getVideoDetails", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();

                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the spinner is cleared, and the related row stays
                        // empty.
                        loadingDialogV2.dismiss();
                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        try {
                            return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("accept", "application/json");
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization", "Bearer " + Url.token_wills);
                        return headers;
                    }
                };

        // No retries, matching the other integrate API calls.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }
}
