/*
 * Login screen: it checks that both fields are non-empty, posts the email and password as JSON to
 * the authentication token endpoint, stores the returned token with the email in the login
 * preferences, then opens the main screen. onCreate binds the views through ButterKnife, seeds the
 * notification preference, asks for location permission and builds the loading dialog before the
 * sign-in listener can use it. onResume rebuilds the clickable terms text in the language saved in
 * preferences. A skip link opens the main screen after storing a skip flag instead of credentials.
 * Back needs two presses within two seconds to leave.
 */
package com.pelsavik.app.Activity.Login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Register.RegisterActivity;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerNotification;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Read fresh in onResume, so a language changed on another screen applies the next time this
     * screen comes forward.
     */
    PreferenceLanguage sessionLanguage;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate; they stay null until that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.button_sign_in)
    Button button_sign_in;
    @BindView(R.id.et_email)
    TextInputEditText et_email;
    @BindView(R.id.et_password)
    TextInputEditText et_password;
    @BindView(R.id.textView_forgot_password)
    TextView textView_forgot_password;
    @BindView(R.id.textView_newUser)
    TextView textView_newUser;
    @BindView(R.id.textView_signUp)
    TextView textView_signUp;
    @BindView(R.id.textView_term)
    TextView textView_term;
    @BindView(R.id.textView_skip)
    TextView textView_skip;

    @BindView(R.id.till_email)
    TextInputLayout till_email;
    @BindView(R.id.till_password)
    TextInputLayout till_password;

    /**
     * Holds the email and token once the server replies; written only from the login success path.
     */
    PreferenceManagerLogin session;
    /**
     * Holds the flag set by the skip link, which lets the main screen be opened without logging
     * in.
     */
    PreferenceManagerSkipLogin sessionSkipLogin;

    MixpanelAPI mp;
    /**
     * Created in onCreate before any listener can run; shown on sign-in and dismissed by both the
     * success and the error callback of the request.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run right after setContentView: it fills the annotated fields from the inflated
        // layout, and every step below uses them.
        ButterKnife.bind(this);

        session = new PreferenceManagerLogin(getApplicationContext());
        sessionSkipLogin = new PreferenceManagerSkipLogin(getApplicationContext());
        PreferenceManagerNotification sessionNotification = new PreferenceManagerNotification(getApplicationContext());
        // KEY_STATUS is null only before anything has been stored, so the notification setting
        // defaults to "1" on first launch and a value saved later is not overwritten.
        if(sessionNotification.getUserDetails().get("KEY_STATUS") == null)
        {
            sessionNotification.createLoginSession("1");
        }
        // Asks for fine and coarse location with request code 1; the call returns at once and the
        // rest of setup does not wait for the user's answer.
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, 1 );

        // The dialog is built before the click listeners are set, because the sign-in handler
        // calls show on it.
        setLoadingDialog();
        setFont();

        button_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked: any non-empty text, such as "a" for the email or a
                // password of spaces, goes to the server as typed.
                if(et_email.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Please insert valid email",Toast.LENGTH_SHORT).show();
                }else if(et_password.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Please insert valid password",Toast.LENGTH_SHORT).show();
                }else{
                    // Shown before the request starts, so the non-cancelable dialog blocks input
                    // until one of the request callbacks dismisses it.
                    loadingDialog.show();
                    login();
                }
            }
        });

        textView_signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-up and forgot-password open their own screens and leave this one on the
                // back stack.
                Intent intent = new Intent(getApplicationContext(),RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        textView_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ForgotPassword.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        textView_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "1" as the skip flag before leaving; the login session is left untouched,
                // so no token exists on this path.
                sessionSkipLogin.createLoginSession("1");
                Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Loads the same font asset four times: onto each edit text for the typed input and onto each
     * layout for its floating label.
     */
    private void setFont() {
        till_email.getEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        till_password.getEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        till_email.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        till_password.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
    }

    private void setLoadingDialog() {
        loadingDialog = new LoadingDialog(LoginActivity.this);
        // The transparent window background lets only the dialog's own content show. Because it is
        // not cancelable, back or an outside tap cannot hide it while a request is in flight.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here rather than in onCreate means that returning from another screen picks
        // up a newly chosen language.
        sessionLanguage = new PreferenceLanguage(getApplicationContext());

        // Terms text is shown in the saved language, with the link underline removed
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE") == null)
        {
            // With no saved language the English text is used, the same as for "en".
            String html = "By creating an account, you agree to our <a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">Terms & Privacy Policy</a>";
            // Html.fromHtml turns the anchor into a URLSpan over the link text; the cast to
            // Spannable is what allows extra spans to be added below.
            Spannable spanTxt = (Spannable) Html.fromHtml(html);
            // For each link span, an UnderlineSpan over the same start and end is added whose
            // updateDrawState switches underlining off for that range.
            for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
            {
                spanTxt.setSpan( new UnderlineSpan() {
                    public void updateDrawState(TextPaint tp) {
                        tp.setUnderlineText(false);
                    }
                }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
            }
            textView_term.setText(spanTxt);
            // LinkMovementMethod makes the URLSpan respond to taps; without it the link text is
            // drawn but tapping it does nothing.
            textView_term.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            // Each supported code is tested in its own if, and at most one can match a given
            // value. A code outside en, ms, id, ar, tk, zh and ta matches none, so the terms view
            // keeps whatever text it already had.
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                String html = "By creating an account, you agree to our <a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">Terms & Privacy Policy</a>";
                Spannable spanTxt = (Spannable) Html.fromHtml(html);
                for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
                {
                    spanTxt.setSpan( new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
                }
                textView_term.setText(spanTxt);
                textView_term.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                String html = "Dengan membuat akaun, anda bersetuju dengan <a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">Syarat & Dasar Privasi kami</a>";
                Spannable spanTxt = (Spannable) Html.fromHtml(html);
                for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
                {
                    spanTxt.setSpan( new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
                }
                textView_term.setText(spanTxt);
                textView_term.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                String html = "Dengan membuat akaun, anda bersetuju dengan <a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">Syarat & Dasar Privasi kami</a>";
                Spannable spanTxt = (Spannable) Html.fromHtml(html);
                for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
                {
                    spanTxt.setSpan( new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
                }
                textView_term.setText(spanTxt);
                textView_term.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                // Here the link sits in the middle of the sentence; the span loop works on the
                // link's own start and end, so its position in the text does not matter.
                String html = "بإنشاء حساب ، فإنك توافق على <a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">الشروط وسياسة الخصوصية</a> الخاصة بنا";
                Spannable spanTxt = (Spannable) Html.fromHtml(html);
                for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
                {
                    spanTxt.setSpan( new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
                }
                textView_term.setText(spanTxt);
                textView_term.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                String html = "Bir hesap oluşturarak, <a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">Şartlar ve Gizlilik Politikamızı</a> kabul etmiş olursunuz.";
                Spannable spanTxt = (Spannable) Html.fromHtml(html);
                for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
                {
                    spanTxt.setSpan( new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
                }
                textView_term.setText(spanTxt);
                textView_term.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                String html = "创建帐户即表示您同意我们的<a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">条款和隐私政策</a>";
                Spannable spanTxt = (Spannable) Html.fromHtml(html);
                for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
                {
                    spanTxt.setSpan( new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
                }
                textView_term.setText(spanTxt);
                textView_term.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                String html = "கணக்கை உருவாக்குவதன் மூலம், எங்கள் <a href='https://www.terms-site.example/my/terms-policy' style=\\\"text-decoration:none\\\">விதிமுறைகள் மற்றும் தனியுரிமைக் கொள்கையை</a> ஒப்புக்கொள்கிறீர்கள்";
                Spannable spanTxt = (Spannable) Html.fromHtml(html);
                for ( URLSpan url : spanTxt.getSpans(0, spanTxt.length(), URLSpan.class) )
                {
                    spanTxt.setSpan( new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, spanTxt.getSpanStart(url), spanTxt.getSpanEnd(url), 0);
                }
                textView_term.setText(spanTxt);
                textView_term.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Static, so the time of the last back press is shared by every instance of this activity in
     * the process; it starts at 0, so the first press always shows the toast.
     */
    private static long back_pressed;

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms followed by one at 11,500 ms gives 12,000 > 11,500, so the
        // task moves to the background; a second press at 12,500 ms would only show the toast
        // again.
        if (back_pressed + 2000 > System.currentTimeMillis()) {
            // moveTaskToBack sends the whole task to the background rather than finishing this
            // activity.
            moveTaskToBack(true);
        }  else
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();

        // Updated on every press, including the one that exits, so each press restarts the
        // two-second window.
        back_pressed = System.currentTimeMillis();
    }

    /**
     * Builds a JSON body of email and password and posts it to the authentication_token path of
     * the base URL. It returns before the server answers; Volley delivers the reply to the
     * listeners on the main thread.
     */
    private void login()
    {
        try {
            final JSONObject jsonBody = new JSONObject();
            jsonBody.put("email", et_email.getText().toString());
            jsonBody.put("password", et_password.getText().toString());

            StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_app+ "authentication_token", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Dismissed first so the dialog closes on both the parsed reply and the
                    // malformed one.
                    loadingDialog.dismiss();
                    try {
                        JSONObject user = new JSONObject(response);
                        // The email is read again when the reply arrives; the modal dialog keeps
                        // the field from changing meanwhile. A missing "token" throws
                        // JSONException, so nothing is saved and the screen stays open with a
                        // message.
                        session.createLoginSession("", et_email.getText().toString(),user.getString("token"));
                        // This activity is not finished, so it stays below the main screen on the
                        // back stack.
                        Intent intent = new Intent(getApplicationContext(),MainActivityV2.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),"Login failed, please try again",Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    // Without this dismiss, the non-cancelable dialog would leave the screen stuck
                    // after a failed request; reporting the error is left to
                    // response.parseVolleyError.
                    response.parseVolleyError(error,getApplicationContext());

                }
            }) {
                @Override
                public byte[] getBody() {
                    try {
                        // Overriding getBody makes Volley send these UTF-8 bytes of the JSON text
                        // in place of encoded form parameters.
                        return jsonBody.toString() == null ? null : jsonBody.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                        // If the encoding lookup fails, the request goes out with no body.
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders () throws AuthFailureError {
                    Map<String, String> parameters = new HashMap<>();
                    // Content-Type is set here and also through getBodyContentType below, both
                    // with the JSON media type.
                    parameters.put("Content-Type", "application/json; charset=UTF-8");
                    return parameters;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // The app's one request queue.
            ShareClass.getRequestQueue(getApplicationContext()).add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
