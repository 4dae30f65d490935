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
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app the way a user or the system would: launches the manifest's launcher activity,
 * follows every activity the app starts, taps views by id name, types, goes back, and fires
 * alarms, boot, pushes and widget updates. Used by StartApp (the README's start command) and by
 * the tests.
 */
public class Driver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final StringBuilder log = new StringBuilder();
    public boolean echo;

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
        // drop finished activities, resume the one below
        boolean popped = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                c.pause().stop().destroy();
                popped = true;
            }
        }
        boolean pushed = false;
        for (Intent next : started) {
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

    // ---- user steps ----

    /** The view with this id name: in the showing dialog first, then the top activity. */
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
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = shown(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    public Driver tap(String idName) {
        View v = view(idName);
        if (!v.performClick()) v.callOnClick();
        screen("tap " + idName);
        return run(300);
    }

    /** Taps the first shown view whose text is this (or its clickable parent). */
    public Driver tapText(String text) {
        View v = find(roots(), text);
        if (v == null) throw new AssertionError("no text '" + text + "' on screen\n" + describe());
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        (c != null && c.isClickable() ? c : v).performClick();
        screen("tap '" + text + "'");
        return run(300);
    }

    /** Taps row INDEX of the list or recycler view with this id name. */
    public Driver item(String idName, int index) {
        View v = view(idName);
        if (v instanceof RecyclerView) {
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

    public Driver type(String idName, String text) {
        View v = view(idName);
        ((EditText) v).setText(text);
        screen("type " + idName + "=" + text);
        return run(100);
    }

    public Driver back() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) d.onBackPressed();
        else activity().onBackPressed();
        screen("back");
        return run(300);
    }

    // ---- system steps ----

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
        for (ResolveInfo r : app().getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app().getPackageName()), PackageManager.GET_META_DATA)) {
            ComponentName cn = new ComponentName(app(), r.activityInfo.name);
            int[] ids = awm.getAppWidgetIds(cn);
            if (ids.length == 0) ids = shadowOf(awm).createWidgets(providerClass(cn), widgetLayout(r.activityInfo), 1);
            else app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(cn).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            log("widget " + cn.getShortClassName() + " updated " + ids.length);
        }
        return run(300);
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

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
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
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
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
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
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
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) sb.append("\n  dialog shown");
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
