package com.pelsavik.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.HadithDetailsFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.GlobalSadaqah.GlobalSadaqahActivity;
import com.pelsavik.app.Activity.Main.ui.Gold.NoorGoldActivity;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.NoorTv.DashboardTv;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllActivity;
import com.pelsavik.app.Activity.Main.ui.Store.StoreActivityV2;
import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsActivity;
import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
import com.pelsavik.app.Activity.Main.ui.Tabarru.TabbaruActivity;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.CampaignActivity;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.OrganizationActivity;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.TabarruDashboardV2;
import com.pelsavik.app.Activity.Main.ui.Takaful.DashboardTakaful;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangMainActivity;
import com.pelsavik.app.Activity.Main.ui.PelsaVikKids.PelsaVikKidsActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.ExistingAccActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.NewUserActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.TransferActivity;
import com.pelsavik.app.Activity.Main.ui.Will.IntroScreenWill;
import com.pelsavik.app.Activity.Main.ui.Will.WillMainActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatActivityV2;
import com.pelsavik.app.Activity.Main.ui.fidyah.FidyahActivity;
import com.pelsavik.app.Activity.Main.ui.kaffarah.KaffarahActivity;
import com.pelsavik.app.Activity.Main.ui.qurban.QurbanActivity;
import com.pelsavik.app.Activity.Main.ui.touchngo.TouchngoActivity;
import com.pelsavik.app.Activity.alRajhi;
import com.pelsavik.app.Adapter.CustomPagerAdapter;
import com.pelsavik.app.Adapter.ListingHisnulMuslimAdapter;
import com.pelsavik.app.Adapter.ZikirSearchAdapter;
import com.pelsavik.app.Class.HisnulMuslimClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.PreferenceManagerSplashScreenWill;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferenceRecentlyAccessV2;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Service.RadioService;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so its fields act as process-wide state shared by every caller. Every
 * method that touches views or starts activities expects to be called on the main thread with a
 * live Activity.
 */
public class ShareClass {
    /**
     * Shared by showDialogInApp and showDialogBankIslam. Both build a new dialog only when
     * bankIslamDialog is null or not showing, so a second request while one web dialog is open is
     * ignored rather than stacked. The back and exit handlers dismiss through this field, which
     * therefore must still point at the dialog that owns them.
     */
    public static AlertDialog.Builder bankIslamBuilder;
    public static AlertDialog bankIslamDialog;
    /**
     * Reassigned to a fresh preference wrapper at the start of every intentNext call; insertCache
     * builds and uses its own local instance instead.
     */
    public static PreferenceRecentlyAccessV2 sessionRecently;

    /**
     * Set to true on each tick of the 15-second timer started by postRead and back to false when
     * that timer finishes, just before the event request is queued. Overlapping calls share this
     * single flag.
     */
    public static boolean status_countdown = false;

    // A page that asks for the device's location gets it only when the user allows.
    public static void askLocation(Context context, String origin, GeolocationPermissions.Callback callback) {
        // The third argument to invoke is "retain", passed as false, so the choice is not
        // remembered and the page's next location request shows this prompt again. Because the
        // dialog cannot be cancelled, the callback always receives one of the two answers.
        new AlertDialog.Builder(context)
                .setMessage(origin + " wants to use your location.")
                .setCancelable(false)
                .setPositiveButton("Allow", (d, w) -> callback.invoke(origin, true, false))
                .setNegativeButton("Deny", (d, w) -> callback.invoke(origin, false, false))
                .show();
    }

    /**
     * Created lazily by getRequestQueue and kept for the life of the process. The synchronized
     * getter makes sure concurrent first calls cannot create two queues.
     */
    private static RequestQueue requestQueue;

    // One queue for all of the app's requests: each Volley.newRequestQueue starts threads that are
    // never stopped.
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // Uses the application context so the long-lived queue never holds on to the activity
            // that happened to trigger its creation.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Reformats a timestamp such as "…T14:05:00" into a "dd MMM yyyy, hh:mm aa" string, so 14:05
     * becomes "02:05 PM". Both formats use the device's default time zone and locale, so the clock
     * time is carried over unchanged, and the month abbreviation and AM/PM marker follow the
     * locale. DateFormat.parse ignores text after the seconds, so a trailing fraction or offset is
     * dropped without being applied. Input that does not start with the expected pattern returns
     * null, so callers must handle null.
     */
    public static String convertDate(String date_string) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat dateFormat2 = new SimpleDateFormat("dd MMM yyyy, hh:mm aa");
        try {
            // The parse and the format run in one expression. A ParseException skips the
            // assignment and lands in the catch block, which replaces the input with null.
            date_string = dateFormat2.format(dateFormat.parse(date_string));
        } catch (ParseException e) {
            e.printStackTrace();
            date_string = null;
        }
        return date_string;
    }

    /**
     * Reads the theme key from the theme preferences and sets the matching bg_theme_N drawable on
     * the layout. When no key is stored yet, it first saves theme "1" with its label, so later
     * calls and other screens find a stored theme. Keys "1" to "6" and "8" each have a drawable.
     * Any other stored value, such as "7", leaves the layout's existing background untouched.
     */
    public static void linearLayoutMainBackground(LinearLayout linearLayout, Activity layoutContext) {
        PreferenceManagerTheme sessionManagerTheme = new PreferenceManagerTheme(layoutContext.getApplicationContext());
        HashMap<String, String> user = sessionManagerTheme.getUserDetails();

        if (user.get("key") == null) {
            sessionManagerTheme.createLoginSession("1", "Noor Theme");
            linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_1));
        } else {
            // The checks are separate ifs rather than else-ifs, but the key can equal only one
            // value, so at most one background is set.
            String status = user.get("key");
            if (status.equals("1")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_1));
            }
            if (status.equals("2")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_2));
            }
            if (status.equals("3")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_3));
            }
            if (status.equals("4")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_4));
            }
            if (status.equals("5")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_5));
            }
            if (status.equals("6")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_6));
            }
            if (status.equals("8")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_8));
            }
        }
    }

    /**
     * Same theme lookup and key-to-drawable mapping as linearLayoutMainBackground, for a
     * RelativeLayout root. The two methods must be kept in step whenever a theme number is added
     * or removed, or the two kinds of screens will disagree.
     */
    public static void RelativeLayoutMainBackground(RelativeLayout linearLayout, Activity layoutContext) {
        PreferenceManagerTheme sessionManagerTheme = new PreferenceManagerTheme(layoutContext.getApplicationContext());
        HashMap<String, String> user = sessionManagerTheme.getUserDetails();

        if (user.get("key") == null) {
            sessionManagerTheme.createLoginSession("1", "Noor Theme");
            linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_1));
        } else {
            String status = user.get("key");
            if (status.equals("1")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_1));
            }
            if (status.equals("2")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_2));
            }
            if (status.equals("3")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_3));
            }
            if (status.equals("4")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_4));
            }
            if (status.equals("5")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_5));
            }
            if (status.equals("6")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_6));
            }
            if (status.equals("8")) {
                linearLayout.setBackgroundDrawable(layoutContext.getResources().getDrawable(R.drawable.bg_theme_8));
            }
        }
    }

    public static String hisnul_world = "";

    /**
     * Opens param in a full-screen, non-cancellable web view dialog with its own back arrow. Links
     * containing "type=webview" go to an external app, and location requests go through
     * askLocation. Returns without doing anything if a web dialog is already showing. The header
     * changes when the address contains "app.thinkquran": a text title replaces the logo, the
     * background colour differs, and closing asks for confirmation.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void showDialogInApp(final Activity context, String param) {

        // Checking isShowing as well as null lets a dismissed dialog be replaced by a new one
        // while still blocking a second dialog on top of a visible one.
        if (ShareClass.bankIslamDialog == null || !ShareClass.bankIslamDialog.isShowing()) {

            bankIslamBuilder = new AlertDialog.Builder(context, R.style.DialogNotiTNG);
            // The content root is passed only so the inflated layout's root parameters resolve.
            // attachToRoot is false, so the view is attached by the dialog, not by the activity.
            ViewGroup viewGroup = context.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_in_app, viewGroup, false);
            dialogView.setVisibility(View.VISIBLE);

            bankIslamBuilder.setView(dialogView);
            ShareClass.bankIslamDialog = bankIslamBuilder.create();
            // Non-cancellable, so the system back key and outside taps do nothing, and the back
            // arrow below is the only way out.
            ShareClass.bankIslamDialog.setCancelable(false);
            // A transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            ShareClass.bankIslamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ImageView imageView = dialogView.findViewById(R.id.icon_the_noor);
            RelativeLayout relativeLayout = dialogView.findViewById(R.id.relative_all);
            TextView textViewThinkQuran = dialogView.findViewById(R.id.textViewthinkQuran);

            ImageView imageBack = dialogView.findViewById(R.id.imageView_back);
            WebView webview = dialogView.findViewById(R.id.webview);

            // A plain substring test, so the header switch applies to any address containing this
            // text anywhere, including its query.
            if (param.contains("app.thinkquran")) {
                imageView.setVisibility(View.GONE);
                textViewThinkQuran.setVisibility(View.VISIBLE);
                relativeLayout.setBackgroundColor(Color.parseColor("#350058"));

                imageBack.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint({"CutPasteId", "NonConstantResourceId"})
                    public void onClick(View v) {
                        // The arrow first walks back through the web view's own history. Only when
                        // there is no earlier page does it offer to close the dialog.
                        if (webview.canGoBack() == true) {
                            webview.goBack();
                        } else {
                            // The button roles are swapped compared with their labels' usual
                            // placement: the positive button "Cancel" only closes this prompt,
                            // while the negative button "Exit" dismisses the whole web dialog
                            // through the shared field.
                            new AlertDialog.Builder(context).setTitle("Think Quran")
                                    .setMessage("Are you sure you want to exit games ?")
                                    .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ShareClass.bankIslamDialog.dismiss();
                                }
                            }).show();
                        }
                    }
                });

            } else {
                textViewThinkQuran.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                relativeLayout.setBackgroundColor(Color.parseColor("#33075D"));

                imageBack.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint({"CutPasteId", "NonConstantResourceId"})
                    public void onClick(View v) {
                        // Without the confirmation step, the arrow either goes back one page or,
                        // at the first page, closes the dialog straight away.
                        if (webview.canGoBack() == true) {
                            webview.goBack();
                        } else {
                            ShareClass.bankIslamDialog.dismiss();
                        }
                    }
                });
            }

            webview.setVerticalScrollBarEnabled(false);
            webview.getSettings().setDisplayZoomControls(false);

            // JavaScript plus DOM and database storage let the loaded pages run scripts and keep
            // local data. setJavaScriptCanOpenWindowsAutomatically lets scripts call window.open
            // without a user gesture.
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDatabaseEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);

            webview.getSettings().setSupportZoom(false);
            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webview.getSettings().setBuiltInZoomControls(false);

            // Consuming every long press returns true before the web view can react, so no
            // text-selection or context menu appears. The two calls after it also turn off
            // long-click handling and the haptic buzz.
            webview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webview.setLongClickable(false);
            webview.setHapticFeedbackEnabled(false);

            // Geolocation is enabled here, but pages only receive a position after the chrome
            // client set below relays the request to askLocation and the user allows it.
            webview.getSettings().setGeolocationEnabled(true);

            webview.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // Calling super keeps WebViewClient's default behaviour, which cancels the
                    // load when the certificate has an error.
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Open links marked type=webview in an external app

                    String type = "type=webview";

                    // Returning true after starting the external view tells the web view not to
                    // load the address itself. Returning false below lets every other link load
                    // inside the dialog. If no app can handle the address, startActivity throws
                    // ActivityNotFoundException, and nothing here catches it.
                    if (url.contains(type)) {
                        view.stopLoading();
                        final Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        context.startActivity(i);
                        return true;
                    }
                    return false;
                }
            });

            // The address is loaded exactly as given. The chrome client that relays location
            // prompts is attached right after this call, on the same main-thread pass.
            webview.loadUrl(param);

            webview.setWebChromeClient(new WebChromeClient() {
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    askLocation(context, origin, callback);
                }
            });

            ShareClass.bankIslamDialog.show();
        }
    }

    /**
     * Turns a free-text title into an analytics event name by replacing each character outside
     * letters, digits and underscore with "_" and cutting the result to 40 characters. For
     * example, "Aqiqah_&_Qurban_Page_android" becomes "Aqiqah___Qurban_Page_android", which is 28
     * characters and is kept whole.
     */
    private static String analyticsEventName(String title) {
        String name = title.replaceAll("[^A-Za-z0-9_]", "_");
        return name.length() > 40 ? name.substring(0, 40) : name;
    }

    /**
     * Logs an analytics event named after title, then updates the stored "recently accessed" list,
     * a JSON array of {name, count, intentLink, websiteUrl, date} objects under KEY_STATUS. A
     * repeat visit removes the old entry and appends a new one with count plus one, so the array
     * stays ordered from least to most recent. After every successful write it calls
     * DashboardV2.getRecently so the dashboard reflects the change. title is both the analytics
     * name and the stored display name.
     */
    public static void insertCache(String intentLink, String webUrl, Activity context, String title) {
        Bundle params = new Bundle();
        FirebaseAnalytics mFirebaseAnalytic = FirebaseAnalytics.getInstance(context);
        // The event carries an empty parameter bundle; the only information logged is the
        // sanitised event name itself.
        mFirebaseAnalytic.logEvent(analyticsEventName(title), params);

        PreferenceRecentlyAccessV2 sessionRecently = new PreferenceRecentlyAccessV2(context);
        HashMap<String, String> userRecently = sessionRecently.getUserDetails();
        // No stored list yet, so a one-element array with count 1 becomes the whole list.
        if (userRecently.get("KEY_STATUS") == null) {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // Local time without a zone, in the same pattern convertDate parses, so stored dates
            // can be shown through it.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String date = dateFormat.format(new Date());

            try {
                jsonObject.put("name", title);
                jsonObject.put("count", 1);
                jsonObject.put("intentLink", intentLink);
                jsonObject.put("websiteUrl", webUrl);
                jsonObject.put("date", date);
                jsonArray.put(jsonObject);

                sessionRecently.createLoginSession(jsonArray.toString());
                DashboardV2.getRecently();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            String recently_cached = userRecently.get("KEY_STATUS");

            JSONArray jsonArray;
            try {
                // A malformed stored string throws JSONException here. The catch below then skips
                // the write, so the stored list stays as it was and no entry is added.
                jsonArray = new JSONArray(recently_cached);
                boolean status_exist = false;
                int position = 0;
                // Finds the first stored entry for this visit. The loop stops at the first match,
                // so if duplicates ever exist only the earliest is updated.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Entries saved with an empty intentLink are web-only visits and are matched
                    // by name instead. For example, a stored {name:"Jumuah_Page_android",
                    // intentLink:""} matches a new call with that same title, whatever intentLink
                    // the new call passes.
                    if (!jsonObject.getString("intentLink").equals("")) {
                        if (jsonObject.getString("intentLink").equals(intentLink)) {
                            status_exist = true;
                            position = i;
                            break;
                        } else {
                            status_exist = false;
                        }
                    } else {
                        if (jsonObject.getString("name").equals(title)) {
                            status_exist = true;
                            position = i;
                            break;
                        } else {
                            status_exist = false;
                        }
                    }
                }

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                String date = dateFormat.format(new Date());
                // Example: a match at position 0 with count 3 is removed and a new object with
                // count 4, the new date and the caller's intentLink and webUrl is appended at the
                // end. Any other entries shift down by one.
                if (status_exist) {
                    int count = jsonArray.getJSONObject(position).getInt("count");
                    count = count + 1;
                    // JSONArray.remove is the platform org.json method, which exists from Android
                    // API level 19 onward.
                    jsonArray.remove(position);

                    JSONObject jsonObjectTemp = new JSONObject();
                    jsonObjectTemp.put("name", title);
                    jsonObjectTemp.put("count", count);
                    jsonObjectTemp.put("intentLink", intentLink);
                    jsonObjectTemp.put("websiteUrl", webUrl);
                    jsonObjectTemp.put("date", date);

                    jsonArray.put(jsonObjectTemp);
                } else {
                    JSONObject jsonObjectTemp = new JSONObject();
                    jsonObjectTemp.put("name", title);
                    jsonObjectTemp.put("count", 1);
                    jsonObjectTemp.put("intentLink", intentLink);
                    jsonObjectTemp.put("websiteUrl", webUrl);
                    jsonObjectTemp.put("date", date);

                    jsonArray.put(jsonObjectTemp);
                }

                // The whole array is written back as one string on each call. The array grows by
                // one only when the visit did not match an existing entry.
                sessionRecently.createLoginSession(jsonArray.toString());
                DashboardV2.getRecently();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a cancellable dialog holding a three-column grid of dua categories. The dialog is
     * shown first, and the grid fills in when getHisnulMuslimDetails gets its response. The title
     * is then set in the reader's language. Choosing a category or a failed request dismisses the
     * dialog.
     */
    public static void showDialogHisnul(Activity context) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context, R.style.hisnulDialog);
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated with no parent because the dialog, not an existing view group, becomes its
        // container.
        View convertView = inflater.inflate(R.layout.layout_hisnul, null);
        builderSingle.setView(convertView);
        final AlertDialog dialog = builderSingle.create();
        dialog.setCancelable(true);
        dialog.show();


        TextView textView = convertView.findViewById(R.id.textView_title);

        RecyclerView mRecyclerView = convertView.findViewById(R.id.rv);
        getHisnulMuslimDetails(mRecyclerView, context, dialog);

        PreferenceManagerTranslation sessionManagerTranslation = new PreferenceManagerTranslation(context);
        // Each call rereads the stored translation code, so the code must be present: a missing
        // code makes get return null and equals throws. Codes other than these seven keep the
        // title from the layout.
        if (sessionManagerTranslation.getUserDetails().get("code").equals("ms")) {
            textView.setText("Doa Harian");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("en")) {
            textView.setText("Daily Du'a");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("ar")) {
            textView.setText("صلاة يومية");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("id")) {
            textView.setText("Doa Harian");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("ta")) {
            textView.setText("தினசரி துஆ");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("tk")) {
            textView.setText("GünlükDu'a");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("zh")) {
            textView.setText("每日杜阿");
        }
    }

    /**
     * Binds an empty list to the grid at once, then requests the categories for the current
     * translation language and adds them to that same list. On success it notifies the adapter to
     * redraw. A click closes the dialog and opens FragmentActivityKhas in "hisnulmuslim" mode with
     * the category's id, name and content address. A failed request closes the dialog, so the user
     * never sees an empty grid stay open.
     */
    public static void getHisnulMuslimDetails(RecyclerView mRecyclerView, Activity activity, AlertDialog dialog) {
        List menuList = new ArrayList();
        // The adapter and the response listener hold the same menuList, which is why the response
        // can add rows to it and only needs notifyDataSetChanged to show them.
        ListingHisnulMuslimAdapter mAdapter = new ListingHisnulMuslimAdapter(mRecyclerView, menuList, activity, new ListingHisnulMuslimAdapter.onClickJobByMonth() {

            @Override
            public void onClick(HisnulMuslimClass check) {
                // Dismissing before starting the activity means the grid is gone when the user
                // comes back.
                dialog.dismiss();
                String cat_id = check.getId();
                String title = check.getName();
                String content = check.getContentUrl();

                Intent intent = new Intent(activity, FragmentActivityKhas.class);
                intent.putExtra("status", "hisnulmuslim");
                intent.putExtra("category_id", cat_id);
                intent.putExtra("title", title);
                intent.putExtra("content_url", content);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        String lang = new PreferenceManagerTranslation(activity).getUserDetails().get("code");

        JSONObject parameters = new JSONObject();
        // The locale is appended as stored. A missing code is concatenated as the text "null"
        // rather than being left out.
        String url = Url.url_pelsavik_app + "hisnul_muslims/categories?locale=" + lang;
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Reads the "hydra:member" array from the response. A missing key or a
                            // bad item throws JSONException, and the catch keeps whatever rows
                            // were added before the failing item.
                            JSONArray array = new JSONArray(response.getString("hydra:member").toString());
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                String checklistID = object.getString("id");

                                String aj = object.getString("name");
                                // Each name is passed through capitalize. The third constructor
                                // argument is the item's 1-based position as text, so the first
                                // category gets "1".
                                String free = capitalize(aj);
                                String num = String.valueOf(i + 1);

                                HisnulMuslimClass data = new HisnulMuslimClass(checklistID, free, num, object.getString("contentUrl"));
                                menuList.add(data);
                            }
                            // One notify after the loop redraws all rows together instead of once
                            // per added item.
                            mAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the dialog is closed on error; nothing is shown to the user and no retry is
                // scheduled here.
                dialog.dismiss();
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Uses the shared queue, so this request runs on the same worker threads as every other
        // call in this class.
        RequestQueue queueV2 = getRequestQueue(activity);
        queueV2.add(jsonRequest);
    }

    /**
     * Finds each run of ASCII letters and rewrites it as an uppercase first letter followed by
     * lowercase letters, leaving every other character in place. For example, "morning and
     * EVENING" becomes "Morning And Evening", and "day2night" becomes "Day2Night" because the
     * digit splits the run. Without UNICODE_CASE the pattern matches only ASCII letters, so "élan"
     * becomes "éLan".
     */
    public static String capitalize(String str) {
        StringBuffer s = new StringBuffer();
        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);
        while (m.find()) {
            m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        // appendTail adds the text after the last match, for example trailing punctuation. Input
        // with no letters comes back unchanged.
        return m.appendTail(s).toString();
    }

    /**
     * Builds a "read_surah" analytics payload from the given surah, page and verse and the
     * device's local date, time and time zone. It then starts a 15-second timer and posts the
     * payload to the analytics endpoint when the timer ends. id, page and translationTextId must
     * be decimal strings: Integer.parseInt throws NumberFormatException, which the JSONException
     * catch does not handle.
     */
    public static void postRead(String id, String englishName, String page, String lang, String verseKey, String translationTextId, Activity activity) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        String timezone = TimeZone.getDefault().getID();
        // The anonymous device id is the secure ANDROID_ID prefixed with "android:". It is sent
        // only when no user is logged in.
        String deviceId = "android" + ":" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        JSONObject info = new JSONObject();
        JSONObject dataInfo = new JSONObject();
        try {
            dataInfo.put("local_date", date);
            dataInfo.put("local_time", time);
            dataInfo.put("local_timezone", timezone);
            // The same parsed id fills both surah_id and surah_number, and translationTextId
            // likewise fills both verse_id and verse_number.
            dataInfo.put("surah_id", Integer.parseInt(id));
            dataInfo.put("surah_number", Integer.parseInt(id));
            dataInfo.put("surah_name", englishName);
            dataInfo.put("page", Integer.parseInt(page));
            dataInfo.put("language_code", lang);
            dataInfo.put("verse_key", verseKey);
            dataInfo.put("verse_id", Integer.parseInt(translationTextId));
            dataInfo.put("verse_number", Integer.parseInt(translationTextId));
            info.put("data", dataInfo);
            info.put("type", "read_surah");
            // When MainActivityV2.isLogin is true, DashboardV2.user_id must already hold a decimal
            // number, or parseInt throws an uncaught exception. Otherwise only the device id
            // identifies the sender.
            if (MainActivityV2.isLogin) {
                info.put("user_id", Integer.parseInt(DashboardV2.user_id));
            } else {
                info.put("device_id", deviceId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Post to url analytics
        CountDownTimer yourCountDownTimer = new CountDownTimer(15000, 1000) {
            // The surrounding timer runs for 15000 ms with a tick every 1000 ms. It keeps
            // status_countdown true while it runs, and its onFinish sends the request. Each call
            // starts its own timer, and none of them cancels an earlier one, so several events can
            // be pending at once.
            public void onTick(long millisUntilFinished) {
                status_countdown = true;
            }

            // The flag is cleared before the request is built, so status_countdown is false by the
            // time the event is queued.
            public void onFinish() {
                status_countdown = false;

                final JSONObject data = info;
                // The payload is sent as a raw JSON body through a StringRequest. The overridden
                // getBody and getBodyContentType supply the bytes and type, and the response body
                // is ignored.
                StringRequest sr = new StringRequest(Request.Method.POST, Url.url_pelsavik + "analytics.app.example/api/event", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    public byte[] getBody() {
                        try {
                            // UTF-8 is always available on Android, so in practice the catch never
                            // runs. A null body makes Volley send the POST with no content.
                            return data.toString() == null ? null : data.toString().getBytes("utf-8");
                        } catch (UnsupportedEncodingException uee) {
                            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", data.toString(), "utf-8");
                            return null;
                        }
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Only an accept header is sent. The JSON content type comes from
                        // getBodyContentType rather than from this map.
                        Map<String, String> params = new HashMap();
                        params.put("accept", "application/json");
                        return params;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };
                // Caching is turned off and the retry count is zero, so a failed event is dropped
                // after one attempt and both response listeners stay empty.
                sr.setShouldCache(false);
                sr.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueue queueV2 = getRequestQueue(activity);
                queueV2.add(sr);
            }

        };
        // CountDownTimer posts its ticks through a Handler on the calling thread, so postRead must
        // be called from a thread with a Looper, such as the main thread.
        yourCountDownTimer.start();

    }

    /**
     * Builds and sends a "listen_to_surah" event at once, with no timer. The fields match postRead
     * apart from the page and verse fields. The same rules apply: id must parse as an integer, and
     * DashboardV2.user_id must be numeric when a user is logged in.
     */
    public static void postListen(String id, String englishName, Activity activity) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String time = new SimpleDateFormat("HH:mm").format(new java.util.Date());
        String timezone = TimeZone.getDefault().getID();
        String deviceId = "android" + ":" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Starts a poll on the calling thread's Looper that runs once a second while
        // DashboardV2.user_id is null and stops once it is set. It runs separately from the
        // payload built below, which reads the values present at call time.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Poll every second until the user id is available
                if (DashboardV2.user_id == null) {
                    // Reposting the same Runnable keeps the poll alive. Once user_id is non-null,
                    // the else branch runs and nothing is reposted.
                    handler.postDelayed(this, 1000);
                } else {
                    handler.removeMessages(0);
                }
            }
        }, 1000);


        JSONObject info = new JSONObject();
        JSONObject dataInfo = new JSONObject();
        try {
            dataInfo.put("local_date", date);
            dataInfo.put("local_time", time);
            dataInfo.put("local_timezone", timezone);
            dataInfo.put("surah_id", Integer.parseInt(id));
            dataInfo.put("surah_number", Integer.parseInt(id));
            dataInfo.put("surah_name", englishName);

            info.put("data", dataInfo);
            info.put("type", "listen_to_surah");
            if (MainActivityV2.isLogin) {
                info.put("user_id", Integer.parseInt(DashboardV2.user_id));
            } else {
                info.put("device_id", deviceId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built and queued right away, using the same request overrides as postRead: a
        // JSON body, an accept header only, no caching and no retries.
        final JSONObject data = info;
        StringRequest sr = new StringRequest(Request.Method.POST, Url.url_pelsavik + "analytics.app.example/api/event", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return data.toString() == null ? null : data.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", data.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("accept", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        sr.setShouldCache(false);
        sr.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queueV2 = getRequestQueue(activity);
        queueV2.add(sr);
    }

    /**
     * Shows a cancellable dialog with two choices, titled in the stored translation language. Each
     * choice logs an "android_click_zikir_category" event carrying the displayed label. It then
     * opens FragmentActivityKhas in "zikir" mode with category "1" for the first choice and "2"
     * for the second, matching the pagi and petang values that intentNext maps.
     */
    public static void showDialogZikir(Activity context) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context, R.style.ZikirDialog);
        LayoutInflater inflater = context.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.layout_zikir, null);
        builderSingle.setView(convertView);
        final AlertDialog dialog = builderSingle.create();
        dialog.setCancelable(true);
        dialog.show();

        LinearLayout linear_1 = convertView.findViewById(R.id.linear_1);
        LinearLayout linear_2 = convertView.findViewById(R.id.linear_2);
        TextView textView = convertView.findViewById(R.id.textView_title);
        TextView textView_title_1 = convertView.findViewById(R.id.textView_title_1);
        TextView textView_title_2 = convertView.findViewById(R.id.textView_title_2);

        // Fetched once here and captured by both click listeners below.
        FirebaseAnalytics mFirebaseAnalytic = FirebaseAnalytics.getInstance(context);
        PreferenceManagerTranslation sessionManagerTranslation = new PreferenceManagerTranslation(context);
        // As in showDialogHisnul, the stored translation code must be present. Unknown codes keep
        // the layout's texts.
        if (sessionManagerTranslation.getUserDetails().get("code").equals("ms")) {
            textView.setText("Zikir Pagi dan Petang");
            textView_title_1.setText("Pagi");
            textView_title_2.setText("Petang");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("en")) {
            textView.setText("Zikir Morning & Evening");
            textView_title_1.setText("Morning");
            textView_title_2.setText("Evening");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("ar")) {
            textView.setText("اذكار الصباح والمساء");
            textView_title_1.setText("صباح");
            textView_title_2.setText("اخر النهار");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("id")) {
            textView.setText("Zikir Pagi dan Petang");
            textView_title_1.setText("Pagi");
            textView_title_2.setText("Petang");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("ta")) {
            textView.setText("திக்ர் காலை மற்றும் மாலை");
            textView_title_1.setText("காலை");
            textView_title_2.setText("சாயங்காலம்");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("tk")) {
            textView.setText("Zikir Sabah ve Akşam");
            textView_title_1.setText("Sabah");
            textView_title_2.setText("Akşam");
        }
        if (sessionManagerTranslation.getUserDetails().get("code").equals("zh")) {
            textView.setText("迪克尔早上和晚上");
            textView_title_1.setText("早晨");
            textView_title_2.setText("晚上");
        }

        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                // The logged name is the text on screen at click time, so it varies with the
                // language chosen above.
                params.putString("name", String.valueOf(textView_title_1.getText()));
                mFirebaseAnalytic.logEvent("android_click_zikir_category", params);

                // The dialog is dismissed before navigation so it is not still open when the user
                // returns.
                dialog.dismiss();
                Intent intent = new Intent(context, FragmentActivityKhas.class);
                intent.putExtra("status", "zikir");
                intent.putExtra("category_id", "1");
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                params.putString("name", String.valueOf(textView_title_2.getText()));
                mFirebaseAnalytic.logEvent("android_click_zikir_category", params);

                dialog.dismiss();
                Intent intent = new Intent(context, FragmentActivityKhas.class);
                intent.putExtra("status", "zikir");
                intent.putExtra("category_id", "2");
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Shows a web dialog like showDialogInApp but with a title chosen from the stored UI language
     * and a back arrow that always closes the dialog. It loads an address built here from
     * TouchngoActivity.user_id and the stored language, not the url argument. It returns without
     * doing anything while a web dialog is already showing.
     */
    public static void showDialogBankIslam(Activity context, String url) {

        if (ShareClass.bankIslamDialog == null || !ShareClass.bankIslamDialog.isShowing()) {

            bankIslamBuilder = new AlertDialog.Builder(context, R.style.DialogNotiTNG);
            ViewGroup viewGroup = context.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bank_islam, viewGroup, false);
            dialogView.setVisibility(View.VISIBLE);

            bankIslamBuilder.setView(dialogView);
            ShareClass.bankIslamDialog = bankIslamBuilder.create();
            // Unlike showDialogInApp, the dialog is not made non-cancellable, so the system back
            // key can also close it.
            ShareClass.bankIslamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView textView = dialogView.findViewById(R.id.textView_title_font);
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);
            // With no stored language the title falls back to the menu_extra_en string. A stored
            // value outside these seven codes leaves the layout's own title.
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                textView.setText(R.string.menu_extra_en);
            } else {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView.setText(R.string.bank_islam_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView.setText(R.string.bank_islam_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView.setText(R.string.bank_islam_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView.setText(R.string.bank_islam_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView.setText(R.string.bank_islam_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView.setText(R.string.bank_islam_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView.setText(R.string.bank_islam_zh);
                }
            }

            ImageView imageBack = dialogView.findViewById(R.id.imageView_back);
            WebView webview = dialogView.findViewById(R.id.webview);

            // The arrow dismisses the dialog straight away and ignores the web view's page
            // history.
            imageBack.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"CutPasteId", "NonConstantResourceId"})
                public void onClick(View v) {
                    ShareClass.bankIslamDialog.dismiss();
                }
            });

            webview.setVerticalScrollBarEnabled(false);
            webview.getSettings().setDisplayZoomControls(false);

            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDatabaseEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);

            webview.getSettings().setSupportZoom(false);
            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webview.getSettings().setBuiltInZoomControls(false);

            webview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webview.setLongClickable(false);
            webview.setHapticFeedbackEnabled(false);

            webview.getSettings().setGeolocationEnabled(true);

            webview.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Open links marked type=webview in an external app

                    String type = "type=webview";

                    if (url.contains(type)) {
                        view.stopLoading();
                        final Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        // The same rule as in showDialogInApp: links containing "type=webview"
                        // open externally and are not loaded in the dialog.
                        context.startActivity(i);
                        return true;
                    }
                    return false;
                }
            });
            PreferenceLanguage sessionLanguageV2 = new PreferenceLanguage(context);
            String getLanguage = sessionLanguageV2.getUserDetails().get("KEY_LANGUAGE");
            // String concatenation turns a missing user id or language into the text "null" in the
            // query instead of leaving the parameter out.
            webview.loadUrl(Url.url_pelsavik + "www.app.example/my/bank-islam-app?uid=" + TouchngoActivity.user_id + "&lang=" + getLanguage + "&device=android");

            webview.setWebChromeClient(new WebChromeClient() {
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    askLocation(context, origin, callback);
                }
            });

            ShareClass.bankIslamDialog.show();
        }
    }

    /**
     * Looks up a store by code for a store deep link. It fetches the full, unpaginated store list,
     * compares each code in lowercase with store_code_deeplink, and opens StoreDetailsActivity for
     * the first match with that store's original code, id, name and header logo. With no match,
     * nothing opens. The loading dialog is dismissed on both success and error.
     */
    private static void checkingStore(String store_code_deeplink, Activity context, LoadingDialog loadingDialog) {
        StringRequest sr = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/stores?pagination=false", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing so that a JSONException, which is only printed,
                    // cannot leave the spinner on screen.
                    loadingDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    JSONArray array = new JSONArray(object.getString("hydra:member"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object2 = array.getJSONObject(i);
                        // Only the stored code is lowercased, so a link whose code contains
                        // uppercase letters never matches.
                        String store_code = object2.getString("code").toLowerCase();
                        if (store_code.equals(store_code_deeplink)) {
                            Intent intent = new Intent(context, StoreDetailsActivity.class);
                            // The extra carries the code in its original case, not the lowercased
                            // copy used for matching.
                            intent.putExtra("store_code", object2.getString("code"));
                            intent.putExtra("store_id", object2.getString("@id"));
                            intent.putExtra("store_name", object2.getString("name"));
                            intent.putExtra("header_url", object2.getString("headerLogoUrl"));
                            context.startActivity(intent);
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the user is left on the current screen with no message.
                loadingDialog.dismiss();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(sr);
    }

    /**
     * Opens the screen for a feature link. Inputs must be non-null strings, with absent values
     * given as "" or the text "null". If both intentLink and webUrl are set, only the web-backed
     * features in the first block run and pass webUrl on as "web_url". If only intentLink is set,
     * the independent if-checks below run and open native screens. If intentLink is absent, webUrl
     * is either routed by keyword when ios_app_open is "true" or opened in an external app.
     * cacheStatus is only read by the Quran routes.
     */
    public static void intentNext(String intentLink, String webUrl, String ios_app_open, Activity context, String cacheStatus) {
        sessionRecently = new PreferenceRecentlyAccessV2(context);
        // A null intentLink or webUrl throws NullPointerException on the first equals call, so
        // callers must pass a string.
        if (!intentLink.equals("") && !intentLink.equals(null) && !intentLink.equals("null")) {
            if (!webUrl.equals("") && !webUrl.equals(null) && !webUrl.equals("null")) {
                // An else-if chain, so at most one of these opens. A link not listed here does
                // nothing in this block, even if the native block below would handle it.
                if (intentLink.equals("intent://tabarru")) {
                    insertCache(intentLink, webUrl, context, "android_view_tabarru");

                    Intent intent = new Intent(context, TabbaruActivity.class);
                    intent.putExtra("web_url", webUrl);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (intentLink.equals("intent://qurban")) {
                    insertCache(intentLink, webUrl, context, "Aqiqah_&_Qurban_Page_android");

                    Intent intent = new Intent(context, QurbanActivity.class);
                    intent.putExtra("web_url", webUrl);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (intentLink.equals("intent://kaffarah")) {
                    insertCache(intentLink, webUrl, context, "kaffarah");
                    Intent intent = new Intent(context, KaffarahActivity.class);
                    intent.putExtra("web_url", webUrl);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (intentLink.equals("intent://fidyah")) {
                    insertCache(intentLink, webUrl, context, "fidyah");
                    Intent intent = new Intent(context, FidyahActivity.class);
                    intent.putExtra("web_url", webUrl);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (intentLink.equals("intent://zakat")) {
                    insertCache(intentLink, webUrl, context, "Zakat_Page_android");
                    Intent intent = new Intent(context, ZakatActivityV2.class);
                    intent.putExtra("web_url", webUrl);
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (intentLink.equals("intent://sadaqah")) {
                    // In this block sadaqah needs a login, and a logged-out user goes to
                    // LoginActivity without any visit being recorded. The native sadaqah route
                    // below opens without that check.
                    if (MainActivityV2.isLogin) {
                        insertCache(intentLink, webUrl, context, "android_view_sadaqah");
                        Intent intent = new Intent(context, GlobalSadaqahActivity.class);
                        intent.putExtra("web_url", webUrl);
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            } else {
                if (intentLink.contains("intent://noor_tv")) {
                    insertCache(intentLink, webUrl, context, "android_view_noortv");

                    if (intentLink.contains("intent://noor_tv?id=")) {
                        Intent intent = new Intent(context, VideoDetailsActivity.class);
                        intent.putExtra("video_id", (intentLink.substring(20).trim()));
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        context.startActivity(new Intent(context, DashboardTv.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                // Clearing status_dialog_show comes first, before the simulated tap on the pager's
                // mic button. The static imageView_mic must already exist, which means the pager
                // has been built.
                if (intentLink.equals("intent://ai_quran")) {
                    MainActivityV2.status_dialog_show = false;
                    insertCache(intentLink, webUrl, context, "android_view_hifz_smartchecker");
                    CustomPagerAdapter.imageView_mic.performClick();
                }
                // Each fx_* link opens the alRajhi activity with the stored user's full name and
                // email, or with guest values when no email is stored. A "status" extra tells that
                // screen which product to show: fx_arb gives "bank", fx_takaful "takaful",
                // fx_motor "motor", fx_travel "travel", fx_donations "donation", fx_home_financing
                // "home", fx_casa "casa" and fx_personal_financing "loan".
                if (intentLink.equals("intent://fx_arb")) {
                    insertCache(intentLink, webUrl, context, "fx_arb");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "bank");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fx_takaful")) {
                    insertCache(intentLink, webUrl, context, "android_view_takaful_malaysia");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "takaful");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fx_motor")) {
                    insertCache(intentLink, webUrl, context, "fx_motor");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "motor");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fx_travel")) {
                    insertCache(intentLink, webUrl, context, "fx_travel");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "travel");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fx_donations")) {
                    insertCache(intentLink, webUrl, context, "Donations_Page_android");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "donation");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fx_home_financing")) {
                    insertCache(intentLink, webUrl, context, "fx_home_financing");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "home");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fx_casa")) {
                    insertCache(intentLink, webUrl, context, "fx_casa");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "casa");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fx_personal_financing")) {
                    insertCache(intentLink, webUrl, context, "fx_personal_financing");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "loan");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // Records the visit but only shows the membership panel when MainActivityV2 has
                // created it. Otherwise nothing visible happens.
                if (intentLink.equals("intent://loyalty")) {
                    insertCache(intentLink, webUrl, context, "loyalty_membership");
                    if (MainActivityV2.slideUp_membership != null) {
                        MainActivityV2.slideUp_membership.show();
                    }
                }
                if (intentLink.equals("intent://radio")) {
                    insertCache(intentLink, webUrl, context, "android_view_radio");
                    context.startActivity(new Intent(context, RadioActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://noorKids")) {
                    insertCache(intentLink, webUrl, context, "android_view_kids");
                    context.startActivity(new Intent(context, PelsaVikKidsActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://zakat")) {
                    insertCache(intentLink, webUrl, context, "android_view_zakat");
                    context.startActivity(new Intent(context, ZakatActivityV2.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.contains("intent://tabarru")) {
                    insertCache(intentLink, webUrl, context, "android_view_tabarru");
                    if (intentLink.contains("intent://tabarru?orgid") && intentLink.contains("cid")) {
                        int number = 0;
                        for (int i = 0; i < intentLink.length(); i++) {
                            char currentChar = intentLink.charAt(i);
                            if (currentChar == '&') {
                                number = i;
                                break;
                            }
                        }
                        String orgId = intentLink.substring(23, number);
                        String orgId_trim = orgId.trim();
                        String cid = intentLink.substring(number, intentLink.length()).trim();
                        String campaign_id = cid.replace("&cid=", "");
                        Intent intent = new Intent(context, CampaignActivity.class);
                        intent.putExtra("org_id", orgId_trim);
                        intent.putExtra("type", "intent");
                        intent.putExtra("campaign_id", campaign_id);
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        if (intentLink.contains("intent://tabarru?orgid")) {
                            int number = 0;
                            for (int i = 0; i < intentLink.length(); i++) {
                                char currentChar = intentLink.charAt(i);
                                if (currentChar == '&') {
                                    number = i;
                                    break;
                                }
                            }
                            String org_id = intentLink.substring(23);
                            String orgId_trim = org_id.trim();
                            Intent intent = new Intent(context, OrganizationActivity.class);
                            intent.putExtra("org_id", orgId_trim);
                            intent.putExtra("type", "intent");
                            context.startActivity(intent);
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            context.startActivity(new Intent(context, TabarruDashboardV2.class));
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                }
                if (intentLink.equals("intent://sadaqah")) {
                    insertCache(intentLink, webUrl, context, "android_view_global_sadaqah");
                    context.startActivity(new Intent(context, GlobalSadaqahActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://transfer")) {
                    insertCache(intentLink, webUrl, context, "android_view_money_transfer");
                    context.startActivity(new Intent(context, TransferActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://takaful")) {
                    insertCache(intentLink, webUrl, context, "android_view_takaful");
                    context.startActivity(new Intent(context, DashboardTakaful.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // A logged-in user sees the intro screens until PreferenceManagerSplashScreenWill
                // reports that the first launch is over, and goes straight to the main will screen
                // after that.
                if (intentLink.equals("intent://will")) {
                    insertCache(intentLink, webUrl, context, "Will_&_Faraid_Page_android");
                    if (MainActivityV2.isLogin) {
                        PreferenceManagerSplashScreenWill sPrefSplashScreen = new PreferenceManagerSplashScreenWill(context);
                        if (!sPrefSplashScreen.isFirstTimeLaunching()) {
                            context.startActivity(new Intent(context, WillMainActivity.class));
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            context.startActivity(new Intent(context, IntroScreenWill.class));
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                // The visit is recorded only for logged-in users. Logged-out users are sent to
                // LoginActivity.
                if (intentLink.contains("intent://commerce")) {
                    if (MainActivityV2.isLogin) {
                        insertCache(intentLink, webUrl, context, "android_view_noorcommerce");
                        if (intentLink.contains("intent://commerce?keyword=")) {
                            DashboardV2.endpage = true;
                            Intent intent = new Intent(context, SeeAllActivity.class);
                            intent.putExtra("isLogin", MainActivityV2.isLogin);
                            intent.putExtra("search", intentLink.substring(26));
                            context.startActivity(intent);
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            Intent intent = new Intent(context, StoreActivityV2.class);
                            intent.putExtra("isLogin", MainActivityV2.isLogin);
                            context.startActivity(intent);
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                if (intentLink.equals("gold")) {
                    insertCache(intentLink, webUrl, context, "android_view_noorgold");
                    if (MainActivityV2.isLogin) {
                        context.startActivity(new Intent(context, NoorGoldActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                if (intentLink.equals("intent://playlist")) {
                    insertCache(intentLink, webUrl, context, "android_view_playlist");
                    Intent intent = new Intent(context, FragmentActivityKhas.class);
                    intent.putExtra("status", "playlist");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // Before the zikir screen opens, any playing audio is stopped and its state reset:
                // zikir search playback, the surah reader, the Al-Quran player service, the radio
                // service and hadith playback. The hadith, favorite, asmaulhusna, hisnulmuslim and
                // quran routes repeat the same sequence, so a change to a player's state must be
                // made in each copy.
                if (intentLink.contains("intent://zikir")) {
                    insertCache(intentLink, webUrl, context, "android_view_zikir");
                    //STOP PLAYER
                    if (ZikirSearchAdapter.playHadis != null && ZikirSearchAdapter.playHadis.isPlaying()) {
                        ZikirSearchAdapter.playHadis.stop();
                        if (ZikirSearchAdapter.yourCountDownTimer != null) {
                            ZikirSearchAdapter.yourCountDownTimer.cancel();
                        }
                    }
                    //STOP PLAYER SURAH
                    if (!SurahFragment.status_play_surah.equals("0")) {
                        // Setting the status to "0" first marks playback as stopped for any code
                        // that checks it. Each player and timer is then stopped only if it exists.
                        SurahFragment.status_play_surah = "0";
                        if (SurahFragment.exoPlayer != null) {
                            SurahFragment.exoPlayer.stop();
                        }
                        if (SurahFragment.exoPlayer_translation != null) {
                            SurahFragment.exoPlayer_translation.stop();
                        }
                        // -1 means no verse is highlighted as playing, and the counters reset the
                        // reading-progress tracking.
                        SurahFragment.position_play = -1;
                        if (SurahFragment.timer != null) {
                            SurahFragment.timer.cancel();
                        }
                        SurahFragment.click_last_read = 0;
                        SurahFragment.surah_length_counting = 0;
                        SurahFragment.surah_length_temp_counting = 0;
                        SurahFragment.count_global = 0.0;
                        SurahFragment.count_surah_read = 0.0;

                        // The reader's play button is set back to the play icon so the screen does
                        // not show a stale pause state.
                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_small_play);
                        SurahFragment.imageView_play.setImageDrawable(myDrawable);

                        if (SurahFragment.timer_translation != null) {
                            SurahFragment.timer_translation.cancel();
                        }
                        if (SurahFragment.exoPlayer_translator != null) {
                            SurahFragment.exoPlayer_translator.stop();
                        }
                    }
                    if (!AlquranFragment.status_play_surah.equals("0")) {
                        //STOP SERVICE
                        Intent playerService = new Intent(context, AlQuranPlayerService.class);
                        context.stopService(playerService);

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.surah_play_right_now = -1;
                        AlquranFragment.exoPlayer.stop();
                        AlquranFragment.seekBar.setProgress(0);

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(myDrawable);
                        AlquranFragment.mAdapter.notifyDataSetChanged();

                        if (AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                            // The elapsed-time label is reset only when a countdown timer exists.
                            AlquranFragment.textView_begining.setText("00:00");
                        }
                    }
                    // The wave animations are cancelled and the status cleared before the service
                    // is stopped. RadioActivity's views and player and RadioService.hanlder must
                    // exist whenever status_play_radio is not "0".
                    if (!RadioActivity.status_play_radio.equals("0")) {
                        RadioActivity.lottieAnimationView_wave.cancelAnimation();
                        RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                        RadioActivity.status_play_radio = "0";

                        Intent playerService = new Intent(context, RadioService.class);
                        context.stopService(playerService);
                        RadioActivity.exoPlayer.stop();
                        RadioService.hanlder.removeMessages(0);
                    }
                    // Only the hadith player that is actually playing is stopped, and its read
                    // counter is cleared.
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if (HadithDetailsFragment.yourCountDownTimer != null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                    }

                    // "pagi" maps to category "1" and "petang" to "2". Any other category value
                    // keeps whatever MainActivityV2.zikir_category held from before. A link with
                    // no category shows the two-choice dialog instead.
                    if (intentLink.contains("intent://zikir?category_id")) {
                        if (intentLink.contains("intent://zikir?category_id=pagi")) {
                            MainActivityV2.zikir_category = "1";
                        }
                        if (intentLink.contains("intent://zikir?category_id=petang")) {
                            MainActivityV2.zikir_category = "2";
                        }

                        String id = MainActivityV2.zikir_category;
                        Intent intent = new Intent(context, FragmentActivityKhas.class);
                        intent.putExtra("status", "zikir");
                        intent.putExtra("category_id", id);
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        showDialogZikir(context);
                    }
                }
                // Stops any playing audio with the same sequence as the zikir route, then opens
                // FragmentActivityKhas in "hadith" mode. The hadith id, when present, is passed
                // through MainActivityV2.hadith_id rather than as an extra.
                if (intentLink.contains("intent://hadith")) {
                    insertCache(intentLink, webUrl, context, "android_view_hadith");
                    //STOP PLAYER SURAH
                    if (!SurahFragment.status_play_surah.equals("0")) {
                        SurahFragment.status_play_surah = "0";
                        if (SurahFragment.exoPlayer != null) {
                            SurahFragment.exoPlayer.stop();
                        }
                        if (SurahFragment.exoPlayer_translation != null) {
                            SurahFragment.exoPlayer_translation.stop();
                        }
                        SurahFragment.position_play = -1;
                        if (SurahFragment.timer != null) {
                            SurahFragment.timer.cancel();
                        }
                        SurahFragment.click_last_read = 0;
                        SurahFragment.surah_length_counting = 0;
                        SurahFragment.surah_length_temp_counting = 0;
                        SurahFragment.count_global = 0.0;
                        SurahFragment.count_surah_read = 0.0;

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_small_play);
                        SurahFragment.imageView_play.setImageDrawable(myDrawable);

                        if (SurahFragment.timer_translation != null) {
                            SurahFragment.timer_translation.cancel();
                        }
                        if (SurahFragment.exoPlayer_translator != null) {
                            SurahFragment.exoPlayer_translator.stop();
                        }
                    }
                    if (!AlquranFragment.status_play_surah.equals("0")) {
                        //STOP SERVICE
                        Intent playerService = new Intent(context, AlQuranPlayerService.class);
                        context.stopService(playerService);

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.surah_play_right_now = -1;
                        AlquranFragment.exoPlayer.stop();
                        AlquranFragment.seekBar.setProgress(0);

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(myDrawable);
                        AlquranFragment.mAdapter.notifyDataSetChanged();

                        if (AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                            AlquranFragment.textView_begining.setText("00:00");
                        }
                    }
                    if (!RadioActivity.status_play_radio.equals("0")) {
                        RadioActivity.lottieAnimationView_wave.cancelAnimation();
                        RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                        RadioActivity.status_play_radio = "0";

                        Intent playerService = new Intent(context, RadioService.class);
                        context.stopService(playerService);
                        RadioActivity.exoPlayer.stop();
                        RadioService.hanlder.removeMessages(0);
                    }
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if (HadithDetailsFragment.yourCountDownTimer != null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                    }

                    if (intentLink.contains("intent://hadith?id=")) {
                        String id = (intentLink.substring(19).trim());
                        MainActivityV2.hadith_id = id;

                        Intent intent = new Intent(context, FragmentActivityKhas.class);
                        intent.putExtra("status", "hadith");
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        Intent intent = new Intent(context, FragmentActivityKhas.class);
                        intent.putExtra("status", "hadith");
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                // Stops the surah reader, Al-Quran and radio playback, then opens the favorites
                // view in FragmentActivityKhas. Hadith playback is not touched in this route.
                if (intentLink.contains("intent://favorite")) {
                    insertCache(intentLink, webUrl, context, "android_view_favourite");
                    //STOP PLAYER SURAH
                    if (!SurahFragment.status_play_surah.equals("0")) {
                        SurahFragment.status_play_surah = "0";
                        if (SurahFragment.exoPlayer != null) {
                            SurahFragment.exoPlayer.stop();
                        }
                        if (SurahFragment.exoPlayer_translation != null) {
                            SurahFragment.exoPlayer_translation.stop();
                        }
                        SurahFragment.position_play = -1;
                        if (SurahFragment.timer != null) {
                            SurahFragment.timer.cancel();
                        }
                        SurahFragment.click_last_read = 0;
                        SurahFragment.surah_length_counting = 0;
                        SurahFragment.surah_length_temp_counting = 0;
                        SurahFragment.count_global = 0.0;
                        SurahFragment.count_surah_read = 0.0;

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_small_play);
                        SurahFragment.imageView_play.setImageDrawable(myDrawable);

                        if (SurahFragment.timer_translation != null) {
                            SurahFragment.timer_translation.cancel();
                        }
                        if (SurahFragment.exoPlayer_translator != null) {
                            SurahFragment.exoPlayer_translator.stop();
                        }
                    }
                    if (!AlquranFragment.status_play_surah.equals("0")) {
                        //STOP SERVICE
                        Intent playerService = new Intent(context, AlQuranPlayerService.class);
                        context.stopService(playerService);

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.surah_play_right_now = -1;
                        AlquranFragment.exoPlayer.stop();
                        AlquranFragment.seekBar.setProgress(0);

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(myDrawable);
                        AlquranFragment.mAdapter.notifyDataSetChanged();

                        if (AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                            AlquranFragment.textView_begining.setText("00:00");
                        }
                    }
                    if (!RadioActivity.status_play_radio.equals("0")) {
                        RadioActivity.lottieAnimationView_wave.cancelAnimation();
                        RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                        RadioActivity.status_play_radio = "0";

                        Intent playerService = new Intent(context, RadioService.class);
                        context.stopService(playerService);
                        RadioActivity.exoPlayer.stop();
                        RadioService.hanlder.removeMessages(0);
                    }

                    Intent intent = new Intent(context, FragmentActivityKhas.class);
                    intent.putExtra("status", "favorite");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // The same stop-all sequence as the zikir route, then the asmaulhusna view of
                // FragmentActivityKhas.
                if (intentLink.contains("intent://asmaulhusna")) {
                    insertCache(intentLink, webUrl, context, "android_view_asmaul_husna");
                    //STOP PLAYER SURAH
                    if (!SurahFragment.status_play_surah.equals("0")) {
                        SurahFragment.status_play_surah = "0";
                        if (SurahFragment.exoPlayer != null) {
                            SurahFragment.exoPlayer.stop();
                        }
                        if (SurahFragment.exoPlayer_translation != null) {
                            SurahFragment.exoPlayer_translation.stop();
                        }
                        SurahFragment.position_play = -1;
                        if (SurahFragment.timer != null) {
                            SurahFragment.timer.cancel();
                        }
                        SurahFragment.click_last_read = 0;
                        SurahFragment.surah_length_counting = 0;
                        SurahFragment.surah_length_temp_counting = 0;
                        SurahFragment.count_global = 0.0;
                        SurahFragment.count_surah_read = 0.0;

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_small_play);
                        SurahFragment.imageView_play.setImageDrawable(myDrawable);

                        if (SurahFragment.timer_translation != null) {
                            SurahFragment.timer_translation.cancel();
                        }
                        if (SurahFragment.exoPlayer_translator != null) {
                            SurahFragment.exoPlayer_translator.stop();
                        }
                    }
                    if (!AlquranFragment.status_play_surah.equals("0")) {
                        //STOP SERVICE
                        Intent playerService = new Intent(context, AlQuranPlayerService.class);
                        context.stopService(playerService);

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.surah_play_right_now = -1;
                        AlquranFragment.exoPlayer.stop();
                        AlquranFragment.seekBar.setProgress(0);

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(myDrawable);
                        AlquranFragment.mAdapter.notifyDataSetChanged();

                        if (AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                            AlquranFragment.textView_begining.setText("00:00");
                        }
                    }
                    if (!RadioActivity.status_play_radio.equals("0")) {
                        RadioActivity.lottieAnimationView_wave.cancelAnimation();
                        RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                        RadioActivity.status_play_radio = "0";

                        Intent playerService = new Intent(context, RadioService.class);
                        context.stopService(playerService);
                        RadioActivity.exoPlayer.stop();
                        RadioService.hanlder.removeMessages(0);
                    }
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if (HadithDetailsFragment.yourCountDownTimer != null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                    }

                    Intent intent = new Intent(context, FragmentActivityKhas.class);
                    intent.putExtra("status", "asmaulhusna");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // After stopping audio, the link form chooses the target. A category_id link opens
                // that category. An id link opens one dua and sets hisnul_world to "yes". A bare
                // link shows the category dialog.
                if (intentLink.contains("intent://hisnulmuslim")) {
                    insertCache(intentLink, webUrl, context, "android_view_duas");
                    //STOP PLAYER SURAH
                    if (!SurahFragment.status_play_surah.equals("0")) {
                        SurahFragment.status_play_surah = "0";
                        if (SurahFragment.exoPlayer != null) {
                            SurahFragment.exoPlayer.stop();
                        }
                        if (SurahFragment.exoPlayer_translation != null) {
                            SurahFragment.exoPlayer_translation.stop();
                        }
                        SurahFragment.position_play = -1;
                        if (SurahFragment.timer != null) {
                            SurahFragment.timer.cancel();
                        }
                        SurahFragment.click_last_read = 0;
                        SurahFragment.surah_length_counting = 0;
                        SurahFragment.surah_length_temp_counting = 0;
                        SurahFragment.count_global = 0.0;
                        SurahFragment.count_surah_read = 0.0;

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_small_play);
                        SurahFragment.imageView_play.setImageDrawable(myDrawable);

                        if (SurahFragment.timer_translation != null) {
                            SurahFragment.timer_translation.cancel();
                        }
                        if (SurahFragment.exoPlayer_translator != null) {
                            SurahFragment.exoPlayer_translator.stop();
                        }
                    }
                    if (!AlquranFragment.status_play_surah.equals("0")) {
                        //STOP SERVICE
                        Intent playerService = new Intent(context, AlQuranPlayerService.class);
                        context.stopService(playerService);

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.surah_play_right_now = -1;
                        AlquranFragment.exoPlayer.stop();
                        AlquranFragment.seekBar.setProgress(0);

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(myDrawable);
                        AlquranFragment.mAdapter.notifyDataSetChanged();

                        if (AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                            AlquranFragment.textView_begining.setText("00:00");
                        }
                    }
                    if (!RadioActivity.status_play_radio.equals("0")) {
                        RadioActivity.lottieAnimationView_wave.cancelAnimation();
                        RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                        RadioActivity.status_play_radio = "0";

                        Intent playerService = new Intent(context, RadioService.class);
                        context.stopService(playerService);
                        RadioActivity.exoPlayer.stop();
                        RadioService.hanlder.removeMessages(0);
                    }
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if (HadithDetailsFragment.yourCountDownTimer != null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                    }
                    if (intentLink.contains("intent://hisnulmuslim?category_id")) {
                        String category_id = (intentLink.substring(34).trim());
                        MainActivityV2.hisnul_category_id = category_id;

                        String id = MainActivityV2.hisnul_category_id;
                        Intent intent = new Intent(context, FragmentActivityKhas.class);
                        intent.putExtra("status", "hisnulmuslim");
                        intent.putExtra("category_id", id);
                        intent.putExtra("title", id);
                        intent.putExtra("content_url", id);
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        if (intentLink.contains("intent://hisnulmuslim?id")) {
                            String category_id = (intentLink.substring(25).trim());
                            MainActivityV2.hisnul_id = category_id;
                            hisnul_world = "yes";

                            String id = MainActivityV2.hisnul_id;
                            Intent intent = new Intent(context, FragmentActivityKhas.class);
                            intent.putExtra("status", "hisnulmuslim");
                            intent.putExtra("hisnul_id", id);
                            intent.putExtra("title", id);
                            intent.putExtra("content_url", id);
                            context.startActivity(intent);
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        } else {
                            showDialogHisnul(context);
                        }
                    }
                }
                // Without a webUrl, kaffarah, fidyah and qurban open their screens with no
                // "web_url" extra. The first block covers the case where a page address is
                // supplied.
                if (intentLink.equals("intent://kaffarah")) {
                    insertCache(intentLink, webUrl, context, "kaffarah");
                    context.startActivity(new Intent(context, KaffarahActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://fidyah")) {
                    insertCache(intentLink, webUrl, context, "fidyah");
                    context.startActivity(new Intent(context, FidyahActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://qurban")) {
                    insertCache(intentLink, webUrl, context, "Aqiqah_&_Qurban_Page_android");
                    context.startActivity(new Intent(context, QurbanActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://acegold")) {
                    insertCache(intentLink, webUrl, context, "android_view_noorgold");
                    if (MainActivityV2.isLogin) {
                        context.startActivity(new Intent(context, NoorGoldActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                // Registration and login for transfers record their visits under the same
                // analytics name but open different screens.
                if (intentLink.equals("intent://transfer_register")) {
                    insertCache(intentLink, webUrl, context, "Money_Transfer_Page_android");
                    context.startActivity(new Intent(context, NewUserActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://transfer_login")) {
                    insertCache(intentLink, webUrl, context, "Money_Transfer_Page_android");
                    context.startActivity(new Intent(context, ExistingAccActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.equals("intent://tenang")) {
                    insertCache(intentLink, webUrl, context, "tenang");
                    context.startActivity(new Intent(context, TenangMainActivity.class));
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                if (intentLink.contains("intent://quran_mushaf")) {
                    insertCache(intentLink, webUrl, context, "android_view_quran_mushaf");
                    // A bare link opens the mushaf at page "1" and sets SurahFragment.lastPosition
                    // to 603, which is 604 minus 1.
                    if (intentLink.equals("intent://quran_mushaf")) {
                        Intent intent = new Intent(context, QuranMushafActivity.class);
                        intent.putExtra("position_ayat", "-1");
                        intent.putExtra("mushaf_pages", "1");
                        intent.putExtra("click", "no");
                        SurahFragment.lastPosition = 603;
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        Intent intent = new Intent(context, QuranMushafActivity.class);
                        intent.putExtra("position_ayat", "-1");
                        intent.putExtra("mushaf_pages", intentLink.substring(27));
                        intent.putExtra("click", "no");

                        SurahFragment.lastPosition = (604 - (Integer.parseInt(intentLink.substring(27))));
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                if (intentLink.equals("intent://bankIslam")) {
                    insertCache(intentLink, webUrl, context, "bankIslam");
                    // In this block webUrl is "" or "null". showDialogBankIslam builds its own
                    // address and does not use it.
                    showDialogBankIslam(context, webUrl);
                }
                if (intentLink.contains("intent://storeDetails?store_code")) {
                    insertCache(intentLink, webUrl, context, "android_view_noorcommerce");
                    if (MainActivityV2.isLogin) {
                        LoadingDialog dialogLoading = new LoadingDialog(context);
                        dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialogLoading.setCancelable(false);
                        dialogLoading.show();

                        checkingStore(intentLink.substring(33), context, dialogLoading);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }

                if (intentLink.equals("intent://touchngo")) {
                    insertCache(intentLink, webUrl, context, "android_view_tng");
                    if (MainActivityV2.isLogin) {
                        context.startActivity(new Intent(context, TouchngoActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
                // If the explore panel is open it is hidden first. The prayer tab is then opened
                // by a simulated tap on MainActivityV2.linear_prayer, which must already exist.
                if (intentLink.equals("intent://prayer")) {
                    insertCache(intentLink, webUrl, context, "android_view_prayer");
                    if (MainActivityV2.slideUp_explore != null) {
                        if (MainActivityV2.slideUp_explore.isVisible()) {
                            MainActivityV2.slideUp_explore.hide();
                            MainActivityV2.linear_prayer.performClick();
                        } else {
                            MainActivityV2.linear_prayer.performClick();
                        }
                    } else {
                        MainActivityV2.linear_prayer.performClick();
                    }
                }

                if (intentLink.contains("intent://quran") && !intentLink.contains("intent://quran_mushaf")) {
                    insertCache(intentLink, webUrl, context, "android_view_quran");
                    //STOP PLAYER SURAH
                    if (!SurahFragment.status_play_surah.equals("0")) {
                        SurahFragment.status_play_surah = "0";
                        if (SurahFragment.exoPlayer != null) {
                            SurahFragment.exoPlayer.stop();
                        }
                        if (SurahFragment.exoPlayer_translation != null) {
                            SurahFragment.exoPlayer_translation.stop();
                        }
                        SurahFragment.position_play = -1;
                        if (SurahFragment.timer != null) {
                            SurahFragment.timer.cancel();
                        }
                        SurahFragment.click_last_read = 0;
                        SurahFragment.surah_length_counting = 0;
                        SurahFragment.surah_length_temp_counting = 0;
                        SurahFragment.count_global = 0.0;
                        SurahFragment.count_surah_read = 0.0;

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_small_play);
                        SurahFragment.imageView_play.setImageDrawable(myDrawable);

                        if (SurahFragment.timer_translation != null) {
                            SurahFragment.timer_translation.cancel();
                        }
                        if (SurahFragment.exoPlayer_translator != null) {
                            SurahFragment.exoPlayer_translator.stop();
                        }
                    }
                    if (!AlquranFragment.status_play_surah.equals("0")) {
                        //STOP SERVICE
                        Intent playerService = new Intent(context, AlQuranPlayerService.class);
                        context.stopService(playerService);

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.surah_play_right_now = -1;
                        AlquranFragment.exoPlayer.stop();
                        AlquranFragment.seekBar.setProgress(0);

                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(myDrawable);
                        AlquranFragment.mAdapter.notifyDataSetChanged();

                        if (AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                            AlquranFragment.textView_begining.setText("00:00");
                        }
                    }
                    if (!RadioActivity.status_play_radio.equals("0")) {
                        RadioActivity.lottieAnimationView_wave.cancelAnimation();
                        RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                        RadioActivity.status_play_radio = "0";

                        Intent playerService = new Intent(context, RadioService.class);
                        context.stopService(playerService);
                        RadioActivity.exoPlayer.stop();
                        RadioService.hanlder.removeMessages(0);
                    }
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if (HadithDetailsFragment.yourCountDownTimer != null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                    }
                    if (intentLink.contains("ayah")) {
                        MainActivityV2.search_or_not = "yes";
                        // If none of the first three characters after index 23 is '&', the surah
                        // is three digits long. For example, "114" is read with the verse starting
                        // at index 32.
                        if ((intentLink.substring(23, 26).contains("&"))) {
                            if ((intentLink.substring(23, 25).contains("&"))) {
                                // This branch runs only when '&' sits right at index 23, that is,
                                // when the surah number is empty. The number then becomes "" and
                                // the verse starts at index 30.
                                if ((intentLink.substring(23, 24).contains("&"))) {
                                    String number = intentLink.substring(23, 24).replace("&", "");
                                    String verse_number = intentLink.substring(30);
                                    SurahFragment.surah_id = number.trim();
                                    GlobalSearchActivity.surah_id = number.trim();
                                    GlobalSearchActivity.verse_number = verse_number.trim();
                                } else {
                                    String number = intentLink.substring(23, 24);
                                    String verse_number = intentLink.substring(30);
                                    SurahFragment.surah_id = number.trim();
                                    GlobalSearchActivity.surah_id = number.trim();
                                    GlobalSearchActivity.verse_number = verse_number.trim();
                                }
                            } else {
                                String number = intentLink.substring(23, 25);
                                String verse_number = intentLink.substring(31);
                                SurahFragment.surah_id = number.trim();
                                GlobalSearchActivity.surah_id = number.trim();
                                GlobalSearchActivity.verse_number = verse_number.trim();
                            }
                        } else {
                            String number = intentLink.substring(23, 26);
                            String verse_number = intentLink.substring(32);
                            SurahFragment.surah_id = number.trim();
                            GlobalSearchActivity.surah_id = number.trim();
                            GlobalSearchActivity.verse_number = verse_number.trim();
                        }

                        // A non-empty cacheStatus means the call came from a screen stacked over
                        // the main one. That screen is closed first, and the Quran tab is opened
                        // and loaded 1000 ms later, once the main activity is back in front.
                        // Otherwise the tab opens straight away.
                        if (!cacheStatus.equals("")) {
                            context.onBackPressed();
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The tab is tapped before the surah is loaded. The three
                                    // loaders read SurahFragment.surah_id, which was set above.
                                    MainActivityV2.linear_quran.performClick();
                                    SurahFragment.getAllSurahByIdChanges(SurahFragment.surah_id);
                                    SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                                    SurahFragment.getAllTranslationReciter();
                                }
                            }, 1000);
                        } else {
                            MainActivityV2.linear_quran.performClick();
                            SurahFragment.getAllSurahByIdChanges(SurahFragment.surah_id);
                            SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                            SurahFragment.getAllTranslationReciter();
                        }

                    } else {
                        if (intentLink.contains("intent://quran?surahno")) {
                            if (!cacheStatus.equals("")) {
                                context.onBackPressed();
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SurahFragment.surah_id = (intentLink.substring(23).trim());
                                        MainActivityV2.linear_quran.performClick();
                                        SurahFragment.getAllSurahByIdChanges(SurahFragment.surah_id);
                                        SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                                        SurahFragment.getAllTranslationReciter();
                                    }
                                }, 1000);
                            } else {
                                SurahFragment.surah_id = (intentLink.substring(23).trim());
                                MainActivityV2.linear_quran.performClick();
                                SurahFragment.getAllSurahByIdChanges(SurahFragment.surah_id);
                                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                                SurahFragment.getAllTranslationReciter();
                            }
                        } else {
                            if (intentLink.equals("intent://quran")) {
                                if (!cacheStatus.equals("")) {
                                    context.onBackPressed();
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MainActivityV2.linear_quran.performClick();
                                        }
                                    }, 1000);
                                } else {
                                    MainActivityV2.linear_quran.performClick();
                                }
                            }
                        }
                    }
                }
                // Opens FragmentActivityKhas in "qiblah" mode without touching any player.
                if (intentLink.equals("intent://qiblah")) {
                    insertCache(intentLink, webUrl, context, "android_view_qiblah");
                    Intent intent = new Intent(context, FragmentActivityKhas.class);
                    intent.putExtra("status", "qiblah");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        } else {
            if (ios_app_open.equals("true")) {
                if (webUrl.contains("fx_takaful")) {
                    insertCache(intentLink, webUrl, context, "android_view_fx_takaful");
                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                    Intent intent = new Intent(context, alRajhi.class);
                    if (user.get("email") == null) {
                        intent.putExtra("name", "guest");
                        intent.putExtra("email", "guest@app.example");
                    } else {
                        String email = user.get("email");

                        String name = user.get("fullname");
                        intent.putExtra("name", name);
                        intent.putExtra("email", email);
                    }
                    intent.putExtra("status", "takaful");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    if (webUrl.contains("fx_donations")) {
                        insertCache(intentLink, webUrl, context, "Donations_Page_android");
                        PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                        HashMap<String, String> user = sessionMlogin.getUserDetails();

                        Intent intent = new Intent(context, alRajhi.class);
                        if (user.get("email") == null) {
                            intent.putExtra("name", "guest");
                            intent.putExtra("email", "guest@app.example");
                        } else {
                            String email = user.get("email");

                            String name = user.get("fullname");
                            intent.putExtra("name", name);
                            intent.putExtra("email", email);
                        }
                        intent.putExtra("status", "donation");
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        if (webUrl.contains("intent://fx_arb")) {
                            insertCache(intentLink, webUrl, context, "fx_arb");
                            PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                            HashMap<String, String> user = sessionMlogin.getUserDetails();

                            Intent intent = new Intent(context, alRajhi.class);
                            if (user.get("email") == null) {
                                intent.putExtra("name", "guest");
                                intent.putExtra("email", "guest@app.example");
                            } else {
                                String email = user.get("email");

                                String name = user.get("fullname");
                                intent.putExtra("name", name);
                                intent.putExtra("email", email);
                            }
                            intent.putExtra("status", "bank");
                            context.startActivity(intent);
                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            if (webUrl.contains("intent://fx_motor")) {
                                insertCache(intentLink, webUrl, context, "fx_motor");
                                PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                                HashMap<String, String> user = sessionMlogin.getUserDetails();

                                Intent intent = new Intent(context, alRajhi.class);
                                if (user.get("email") == null) {
                                    intent.putExtra("name", "guest");
                                    intent.putExtra("email", "guest@app.example");
                                } else {
                                    String email = user.get("email");

                                    String name = user.get("fullname");
                                    intent.putExtra("name", name);
                                    intent.putExtra("email", email);
                                }
                                intent.putExtra("status", "motor");
                                context.startActivity(intent);
                                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else {
                                if (webUrl.contains("intent://fx_travel")) {
                                    insertCache(intentLink, webUrl, context, "fx_travel");
                                    PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                                    HashMap<String, String> user = sessionMlogin.getUserDetails();

                                    Intent intent = new Intent(context, alRajhi.class);
                                    if (user.get("email") == null) {
                                        intent.putExtra("name", "guest");
                                        intent.putExtra("email", "guest@app.example");
                                    } else {
                                        String email = user.get("email");

                                        String name = user.get("fullname");
                                        intent.putExtra("name", name);
                                        intent.putExtra("email", email);
                                    }
                                    intent.putExtra("status", "travel");
                                    context.startActivity(intent);
                                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    if (webUrl.contains("intent://fx_home_financing")) {
                                        insertCache(intentLink, webUrl, context, "fx_home_financing");
                                        PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                                        HashMap<String, String> user = sessionMlogin.getUserDetails();

                                        Intent intent = new Intent(context, alRajhi.class);
                                        if (user.get("email") == null) {
                                            intent.putExtra("name", "guest");
                                            intent.putExtra("email", "guest@app.example");
                                        } else {
                                            String email = user.get("email");

                                            String name = user.get("fullname");
                                            intent.putExtra("name", name);
                                            intent.putExtra("email", email);
                                        }
                                        intent.putExtra("status", "home");
                                        context.startActivity(intent);
                                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    } else {
                                        if (webUrl.contains("intent://fx_casa")) {
                                            insertCache(intentLink, webUrl, context, "fx_casa");
                                            PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                                            HashMap<String, String> user = sessionMlogin.getUserDetails();

                                            Intent intent = new Intent(context, alRajhi.class);
                                            if (user.get("email") == null) {
                                                intent.putExtra("name", "guest");
                                                intent.putExtra("email", "guest@app.example");
                                            } else {
                                                String email = user.get("email");

                                                String name = user.get("fullname");
                                                intent.putExtra("name", name);
                                                intent.putExtra("email", email);
                                            }
                                            intent.putExtra("status", "casa");
                                            context.startActivity(intent);
                                            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        } else {
                                            if (webUrl.contains("intent://fx_personal_financing")) {
                                                insertCache(intentLink, webUrl, context, "fx_personal_financing");
                                                PreferenceManagerLogin sessionMlogin = new PreferenceManagerLogin(context);
                                                HashMap<String, String> user = sessionMlogin.getUserDetails();

                                                Intent intent = new Intent(context, alRajhi.class);
                                                if (user.get("email") == null) {
                                                    intent.putExtra("name", "guest");
                                                    intent.putExtra("email", "guest@app.example");
                                                } else {
                                                    String email = user.get("email");

                                                    String name = user.get("fullname");
                                                    intent.putExtra("name", name);
                                                    intent.putExtra("email", email);
                                                }
                                                intent.putExtra("status", "loan");
                                                context.startActivity(intent);
                                                context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                            } else {

                                                // Addresses containing "khutbah" get a fixed
                                                // analytics name. Any other address is recorded
                                                // under the address itself, which analyticsEventName
                                                // then reduces to at most 40 characters of letters,
                                                // digits and underscores.
                                                if (webUrl.contains("khutbah")) {
                                                    insertCache(intentLink, webUrl, context, "Jumuah_Page_android");
                                                } else {
                                                    insertCache(intentLink, webUrl, context, webUrl);
                                                }
                                                // Opens the address in the in-app web dialog, which
                                                // does nothing if a web dialog is already showing.
                                                // The visit was recorded just before either way.
                                                showDialogInApp(context, webUrl);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Without the ios_app_open flag the address goes to whatever external app handles
                // it through ACTION_VIEW, and no visit is recorded. If no app can handle it,
                // startActivity throws ActivityNotFoundException.
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(webUrl));
                context.startActivity(i);
            }
        }
    }
}
