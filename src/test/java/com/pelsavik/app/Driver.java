package com.pelsavik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Drives the app the way a user or the system would: launches the manifest's launcher activity,
 * follows every activity the app starts, taps views by id name, types, goes back, and fires
 * alarms, boot, pushes and widget updates. Like the system it hands results back to the screen
 * that asked, grants the permissions asked for, runs the services the app starts, and lets any
 * media play. Used by StartApp (the README's start command) and by the tests.
 */
public class Driver {

    static {
        // the JVM's HttpURLConnection refuses PATCH (Android's sends it): Volley's PATCH takes the
        // place of TRACE, which the app never sends (needs --add-opens java.base/java.net)
        String[] methods = ReflectionHelpers.getStaticField(java.net.HttpURLConnection.class, "methods");
        if (!java.util.Arrays.asList(methods).contains("PATCH")) methods[java.util.Arrays.asList(methods).indexOf("TRACE")] = "PATCH";
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Per started activity: the screen that asked for its result and its request (none: no result asked). */
    private final Map<Activity, Object[]> callers = new IdentityHashMap<>();
    private final Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
    private final Map<String, ServiceController<? extends android.app.Service>> services = new LinkedHashMap<>();
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<String> notes = new HashSet<>();
    private int toasts;
    public final StringBuilder log = new StringBuilder();
    public boolean echo;

    public Driver() {
        // any data source plays, a minute long (a test may give its own)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        // the storage has room, as on a phone: a few GB free (4096-byte blocks)
        ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
    }

    public Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity of the manifest and follows the app for the given time. */
    public Driver launch(long millis) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo ri = app().getPackageManager().resolveActivity(main, 0);
        String name = ri != null ? ri.activityInfo.targetActivity != null ? ri.activityInfo.targetActivity : ri.activityInfo.name
                : "com.pelsavik.app.Activity.SplashScreen";
        start(new Intent(main).setClassName(app(), name));
        return run(millis);
    }

    /** Starts one activity of the app as if the system had (a link, a widget, a notification). */
    @SuppressWarnings("unchecked")
    public Driver start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            Integer code = requestCodes.remove(intent);
            if (!stack.isEmpty() && code != null && code >= 0) callers.put(c.get(), new Object[] {activity(), intent});
            if (!stack.isEmpty()) top().pause().stop();
            stack.add(c);
            c.setup();
            screen("start " + cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /**
     * Runs the main looper (its clock moves on) while the network answers, for about the given
     * time; starts each activity the app asks for and drops finished ones.
     */
    public Driver run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs until the condition holds; fails after the given time. */
    public Driver until(String what, long millis, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + millis;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "\n" + describe());
            step();
        }
        return this;
    }

    private void step() {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        follow();
        services();
        permissions();
        news();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void follow() {
        Application a = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; ) started.add(i);
        }
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) started.add(i);
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) requestCodes.put(r.intent, r.requestCode);
        // drop finished activities (handing their result to the screen that asked), resume the one below
        boolean popped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                c.pause().stop().destroy();
                Object[] caller = callers.remove(c.get());
                if (caller != null && stack.contains(controllerOf((Activity) caller[0]))) {
                    shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    log("result " + shadowOf(c.get()).getResultCode() + " to " + caller[0].getClass().getSimpleName());
                }
                popped = true;
            }
        }
        boolean pushed = false;
        for (Intent next : started) {
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) continue;  // answered by permissions()
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(a.getPackageName())) {
                screen("outside intent " + next);
                continue;
            }
            try {
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                if (!Activity.class.isAssignableFrom(cls)) continue;
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (ActivityController<? extends Activity> c : stack) c.get().finish();
                    stack.clear();
                }
                start(next);
                pushed = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("the app started a missing activity " + next.getComponent(), e);
            }
        }
        if (popped && !pushed && !stack.isEmpty()) {
            top().restart().start().resume();
            screen("back to " + activity().getClass().getSimpleName());
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : stack) if (c.get() == a) return c;
        return null;
    }

    /** Runs the services the app started, stops the ones it stopped (or that stopped themselves). */
    @SuppressWarnings("unchecked")
    private void services() {
        Application a = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(a).getNextStartedService()) != null; ) {
            if (i.getComponent() == null || !i.getComponent().getPackageName().equals(a.getPackageName())) continue;
            String name = i.getComponent().getClassName();
            ServiceController<? extends android.app.Service> c = services.get(name);
            try {
                if (c == null) services.put(name, c = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), i).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("the app started a missing service " + name, e);
            }
            c.withIntent(i).startCommand(0, 1);
            log("service started " + i.getComponent().getShortClassName());
        }
        for (Intent i; (i = shadowOf(a).getNextStoppedService()) != null; ) {
            if (i.getComponent() != null && services.containsKey(i.getComponent().getClassName())) stopService(i.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) stopService(name);
        }
    }

    private void stopService(String name) {
        services.remove(name).destroy();
        log("service stopped " + name.substring(name.lastIndexOf('.') + 1));
    }

    /** Answers each new permission request of a screen as a user who allows it. */
    private void permissions() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
            if (r == null || !answered.add(r)) continue;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
            int[] granted = new int[r.requestedPermissions.length];
            c.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
            log("permission granted " + String.join(", ", r.requestedPermissions));
        }
    }

    /** Logs what the user sees beside the screen: new toasts and notifications. */
    private void news() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) log("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        android.app.NotificationManager nm = (android.app.NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            String note = "notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
            if (notes.add(note)) log(note);
        }
    }

    // ---- user steps ----

    /** The view with this id name: in the popup and the dialogs shown first, then the top activity. */
    public View view(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        for (View root : roots()) {
            View v = shown(root, id);
            if (v != null) return v;
        }
        View v = activity().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + idName + " on screen\n" + describe());
        return v;
    }

    /** The first view with this id that is shown (a hidden tab may hold one of the same id). */
    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        for (View c : children(v)) {
            View f = shown(c, id);
            if (f != null) return f;
        }
        return null;
    }

    /** The children of a view; of a ViewPager, its shown page first (pages may repeat ids). */
    private static List<View> children(View v) {
        List<View> out = new ArrayList<>();
        if (!(v instanceof ViewGroup)) return out;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        if (g instanceof ViewPager) {
            Object current = ((ViewPager) g).getCurrentItem();
            out.sort((a, b) -> Boolean.compare(current.equals(ReflectionHelpers.getField(b.getLayoutParams(), "position")),
                    current.equals(ReflectionHelpers.getField(a.getLayoutParams(), "position"))));
        }
        return out;
    }

    public Driver tap(String idName) {
        View v = view(idName);
        if (!v.performClick()) v.callOnClick();
        screen("tap " + idName);
        return run(300);
    }

    /** Taps the first shown view whose text is this (or its clickable parent, or its list row). */
    public Driver tapText(String text) {
        View v = find(roots(), text);
        if (v == null) throw new AssertionError("no text '" + text + "' on screen\n" + describe());
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof AdapterView)) c = (View) c.getParent();
        if (c != null && !c.isClickable() && c.getParent() instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) c.getParent();
            int at = av.getPositionForView(c);
            av.performItemClick(c, at, av.getItemIdAtPosition(at));
        } else (c != null && c.isClickable() ? c : v).performClick();
        screen("tap '" + text + "'");
        return run(300);
    }

    /** Taps row INDEX of the list or recycler view with this id name; chooses item INDEX of a spinner. */
    public Driver item(String idName, int index) {
        View v = view(idName);
        if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(index);
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 1920);
            rv.scrollToPosition(index);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index);
            if (h == null) throw new AssertionError("no row " + index + " in " + idName);
            View target = firstClickable(h.itemView);
            target.performClick();
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            av.performItemClick(av.getAdapter().getView(index, null, av), index, av.getAdapter().getItemId(index));
        } else {
            throw new AssertionError(idName + " is no list");
        }
        screen("item " + idName + "#" + index);
        return run(300);
    }

    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = firstClickable(g.getChildAt(i));
                if (c != null && c.hasOnClickListeners()) return c;
            }
        }
        return v;
    }

    /** Types into a field; into a search view, types and submits the query. */
    public Driver type(String idName, String text) {
        View v = view(idName);
        if (v instanceof SearchView) ((SearchView) v).setQuery(text, true);
        else if (v instanceof androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.SearchView) v).setQuery(text, true);
        else ((EditText) v).setText(text);
        screen("type " + idName + "=" + text);
        return run(100);
    }

    public Driver back() {
        PopupWindow p = popup();
        Dialog d = dialogs().isEmpty() ? null : dialogs().get(0);
        if (p != null) p.dismiss();
        else if (d != null) d.onBackPressed();
        else activity().onBackPressed();
        screen("back");
        return run(300);
    }

    /** Scrolls the list, recycler or scroll view with this id name to its end, as a user's swipe would. */
    public Driver scroll(String idName) {
        View v = view(idName);
        if (v instanceof RecyclerView) ((RecyclerView) v).smoothScrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        else if (v instanceof AbsListView) ((AbsListView) v).smoothScrollToPosition(((AbsListView) v).getCount() - 1);
        else if (v instanceof ScrollView) ((ScrollView) v).fullScroll(View.FOCUS_DOWN);
        else if (v instanceof NestedScrollView) ((NestedScrollView) v).fullScroll(View.FOCUS_DOWN);
        else throw new AssertionError(idName + " does not scroll");
        screen("scroll " + idName);
        return run(1000);
    }

    // ---- system steps ----

    /** A location fix at these coordinates from the GPS and network providers. */
    public Driver gps(double lat, double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).simulateLocation(l);
        }
        log("gps " + lat + "," + lng);
        return run(300);
    }

    /** Closes every screen and starts the app again from the launcher; what it saved stays. */
    public Driver relaunch() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
            stack.remove(i).pause().stop().destroy();
        }
        callers.clear();
        log("relaunch");
        return launch(3000);
    }

    /** Fires every alarm that is due by now plus the given time, as the system would. */
    public Driver alarms(long aheadMillis) throws PendingIntent.CanceledException {
        AlarmManager am = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager sam = shadowOf(am);
        List<ShadowAlarmManager.ScheduledAlarm> due = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : sam.getScheduledAlarms()) {
            boolean wall = a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP;
            long now = wall ? org.robolectric.shadows.ShadowSystem.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
            if (a.getTriggerAtMs() <= now + aheadMillis) due.add(a);
        }
        for (ShadowAlarmManager.ScheduledAlarm a : due) {
            am.cancel(a.operation);
            a.operation.send();
            log("alarm fired " + shadowOf(a.operation).getSavedIntent());
        }
        return run(300);
    }

    /** Sends the boot broadcast to the app's receivers. */
    public Driver boot() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        return run(300);
    }

    /** Delivers a broadcast to each of the app's receivers that the manifest gives for its action. */
    public Driver broadcast(Intent action) {
        for (ResolveInfo r : app().getPackageManager().queryBroadcastReceivers(new Intent(action).setPackage(app().getPackageName()), 0)) {
            Intent i = new Intent(action).setComponent(new ComponentName(app(), r.activityInfo.name));
            app().sendBroadcast(i);
            log("broadcast " + action.getAction() + " to " + r.activityInfo.name);
        }
        return this;
    }

    /** Delivers a push message (data fields) to the app's messaging service. */
    public Driver push(Bundle data) {
        Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName()).putExtras(data);
        List<ResolveInfo> services = app().getPackageManager().queryIntentServices(i, 0);
        if (services.isEmpty()) throw new AssertionError("no messaging service in the manifest");
        i.setComponent(new ComponentName(app(), services.get(0).serviceInfo.name));
        try {
            Class<?> cls = Class.forName(services.get(0).serviceInfo.name);
            @SuppressWarnings("unchecked")
            android.app.Service s = Robolectric.buildService((Class<? extends android.app.Service>) cls, i).create().get();
            s.onStartCommand(i, 0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        log("push " + data);
        return run(300);
    }

    /** Adds one home-screen widget of each provider and sends them the update broadcast. */
    public Driver widgets() {
        AppWidgetManager awm = AppWidgetManager.getInstance(app());
        Map<String, int[]> added = new LinkedHashMap<>();
        for (ResolveInfo r : app().getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app().getPackageName()), PackageManager.GET_META_DATA)) {
            ComponentName cn = new ComponentName(app(), r.activityInfo.name);
            int[] ids = awm.getAppWidgetIds(cn);
            if (ids.length == 0) ids = shadowOf(awm).createWidgets(providerClass(cn), widgetLayout(r.activityInfo), 1);
            else app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(cn).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            log("widget " + cn.getShortClassName() + " updated " + ids.length);
            added.put(cn.getShortClassName(), ids);
        }
        run(300);
        for (Map.Entry<String, int[]> e : added.entrySet()) {
            List<String> out = new ArrayList<>();
            for (int id : e.getValue()) collect(shadowOf(awm).getViewFor(id), out);
            log("widget " + e.getKey() + ": " + String.join(" | ", out));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.appwidget.AppWidgetProvider> providerClass(ComponentName cn) {
        try {
            return (Class<? extends android.appwidget.AppWidgetProvider>) Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private int widgetLayout(ActivityInfo info) {
        int xml = info.metaData == null ? 0 : info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        if (xml == 0) return android.R.layout.simple_list_item_1;
        try {
            android.content.res.XmlResourceParser p = app().getResources().getXml(xml);
            while (p.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (p.getEventType() == org.xmlpull.v1.XmlPullParser.START_TAG && "appwidget-provider".equals(p.getName())) {
                    int layout = p.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
                    if (layout != 0) return layout;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return android.R.layout.simple_list_item_1;
    }

    // ---- what is on screen ----

    /** The shown dialogs of the top screen, the top one first. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && !out.contains(d) && onTop(d.getContext())) out.add(0, d);
        }
        return out;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView() != null && onTop(p.getContentView().getContext()) ? p : null;
    }

    /** Whether a window of this context shows: the top screen's (a screen below is hidden). */
    private boolean onTop(Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == activity();
    }

    /** What the user sees, the top first: a popup, the dialogs, the screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) roots.add(popup().getContentView().getRootView());
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        if (activity() != null) roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    private static View find(List<View> roots, String text) {
        for (View r : roots) {
            View v = find(r, text);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        List<View> children = children(v);
        // stacked children: the top one (drawn last) first, as a finger meets it
        if (v instanceof android.widget.FrameLayout || v instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) Collections.reverse(children);
        for (View c : children) {
            View f = find(c, text);
            if (f != null) return f;
        }
        return null;
    }

    /** The texts shown now (dialog first), one string. */
    public String texts() {
        List<String> out = new ArrayList<>();
        for (View r : roots()) collect(r, out);
        return String.join(" | ", out);
    }

    public boolean shows(String text) {
        return texts().contains(text);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) out.add("[web " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
        for (View c : children(v)) collect(c, out);
    }

    public String describe() {
        Activity a = activity();
        if (a == null) return "(no activity)";
        StringBuilder sb = new StringBuilder("screen: ").append(a.getClass().getName());
        if (a instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), names);
            if (!names.isEmpty()) sb.append("\n  fragments: ").append(String.join(", ", names));
        }
        if (!dialogs().isEmpty()) sb.append("\n  dialog shown");
        if (popup() != null) sb.append("\n  popup shown");
        sb.append("\n  texts: ").append(texts());
        return sb.toString();
    }

    private static void fragments(List<Fragment> fs, List<String> names) {
        for (Fragment f : fs) {
            if (f.isAdded() && !f.isHidden()) {
                names.add(f.getClass().getSimpleName());
                fragments(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    private void screen(String what) {
        log("> " + what + "\n" + describe());
    }

    private void log(String s) {
        log.append(s).append('\n');
        if (echo) System.out.println(s);
    }

    /** Idles the main looper by the given time on the app's clock (delays, countdowns). */
    public Driver advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        follow();
        return this;
    }
}
