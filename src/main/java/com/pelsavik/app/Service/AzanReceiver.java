/*
 * Handles each scheduled prayer-time broadcast. It copies the intent's extras into instance
 * fields, sends an update to six home-screen widget providers, and then takes one of two paths. If
 * the "reminder" extra is null or "no", it runs the adhan path, checking a global notification
 * switch and then a per-prayer setting. Any other value runs the reminder path, which skips those
 * switches. Both paths ask BootBroadcastReceiverV2 to reschedule, build localized text from the
 * stored language code, and hand it to NotificationUtils, which posts the notification and plays
 * the chosen audio. The text builders read the time and location fields instead of taking
 * parameters, so they must run after onReceive has copied the extras.
 */
package com.pelsavik.app.Service;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Widget.NewAppWidget;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignLarge;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignNormal;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignSmall;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidgetSmall;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerAzan;
import com.pelsavik.app.Common.PreferenceManagerNotification;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceNotiAsar;
import com.pelsavik.app.Common.PreferenceNotiIsyak;
import com.pelsavik.app.Common.PreferenceNotiMaghrib;
import com.pelsavik.app.Common.PreferenceNotiSubuh;
import com.pelsavik.app.Common.PreferenceNotiZohor;
import com.pelsavik.app.Common.PreferenceReminderAsar;
import com.pelsavik.app.Common.PreferenceReminderIsyak;
import com.pelsavik.app.Common.PreferenceReminderMaghrib;
import com.pelsavik.app.Common.PreferenceReminderSubuh;
import com.pelsavik.app.Common.PreferenceReminderZohor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds per-broadcast state in plain fields. onReceive writes them, and every notification builder
 * below reads time and location from them, so call order inside one broadcast matters.
 */
public class AzanReceiver extends BroadcastReceiver {
    /**
     * Prayer key from the "waktu" extra. It is matched case-sensitively against "subuh", "zohor",
     * "asar", "maghrib" and "isyak". Any other value, including this empty initial string, matches
     * no branch, so no notification is built.
     */
    String waktu_solat = "";
    /**
     * Display time spliced into every message. A missing extra makes this null, and Java string
     * concatenation then prints the word null in the text.
     */
    String time = "";
    /**
     * Place name appended after the time in every message, following a comma and space (English
     * example: "at 13:15, Area 1"). Null behaves like the null time above.
     */
    String location = "";
    /**
     * Chooses the path in onReceive: null or "no" leads to the adhan notification, and any other
     * value leads to the reminder. This empty initial string is neither null nor "no", so it
     * counts as a reminder.
     */
    String reminder = "";
    /**
     * Scheduled instant in epoch milliseconds. It is 0 when the extra is absent. It is formatted
     * into alimiDate and forwarded to checkNotification and setAlarm.
     */
    long timeinmili = 0;
    PreferenceManagerWaktuSolatAllDay sessionSolat;

    /**
     * Entry point for every broadcast. It follows a fixed order: copy extras, format the two
     * timestamps, refresh the widgets, then branch on reminder. The widget refresh happens before
     * any preference check, so widgets update even when every notification is switched off.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh preference wrapper is built from the receiving context on each broadcast.
        sessionSolat = new PreferenceManagerWaktuSolatAllDay(context);
        // Extras are copied only when "waktu" is present. Without it the fields keep their current
        // values. With fields still at their initializers, control reaches the reminder branch
        // with an empty prayer key, so only the reschedule broadcast goes out.
        if (intent.hasExtra("waktu")) {
            waktu_solat = intent.getStringExtra("waktu");
            time = intent.getStringExtra("time");
            location = intent.getStringExtra("location");
            // getLongExtra falls back to 0 here. That value is still formatted and forwarded
            // unchanged.
            timeinmili = intent.getLongExtra("timeinmili", 0);
            // getStringExtra returns null when the sender omitted "reminder". That null is
            // expected input and selects the adhan path below.
            reminder = intent.getStringExtra("reminder");
        }
        Date c = Calendar.getInstance().getTime();

        // Current device time in day/month/year and 24-hour hour:minute:second form, using the
        // default locale. It is passed on to checkNotification.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        String formattedDate = df.format(c);

        SimpleDateFormat dd = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        // SimpleDateFormat.format(Object) accepts the boxed long as milliseconds since the epoch.
        // It renders the scheduled instant in the same pattern as formattedDate.
        String alimiDate = dd.format(timeinmili);

        //Update UI Widget Small
        Intent updateIntents = new Intent(context, WaktuSolatWidgetSmall.class);
        // Each widget provider gets an explicit ACTION_APPWIDGET_UPDATE broadcast addressed to its
        // own class, so the provider's update callback runs.
        updateIntents.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Ids are looked up for this provider's ComponentName only. If no instance is placed, the
        // array is empty and the provider receives an empty id list.
        int ids[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WaktuSolatWidgetSmall.class));
        updateIntents.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        // The update is sent asynchronously. Notification work below does not wait for any widget
        // to finish redrawing.
        context.sendBroadcast(updateIntents);
        //End Update UI Widget Small

        //============================NEW APP WIDGET==================================
        Intent updateIntent = new Intent(context, NewAppWidget.class);
        // Same request for NewAppWidget. Each provider needs its own intent, because the ids in
        // EXTRA_APPWIDGET_IDS belong to one provider class.
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int id[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NewAppWidget.class));
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, id);
        context.sendBroadcast(updateIntent);
        //=========================END NEW APP WIDGET================================

        //Update UI Widget
        Intent updatewidIntent = new Intent(context, WaktuSolatWidget.class);
        updatewidIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Ids for WaktuSolatWidget, looked up separately from WaktuSolatWidgetSmall even though
        // the two share a name stem.
        int widid[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WaktuSolatWidget.class));
        updatewidIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widid);
        context.sendBroadcast(updatewidIntent);
        //End Update UI Widget

        //======================== DESIGN NORMAL ============================
        Intent updatenormalIntent = new Intent(context, NewWidgetDesignNormal.class);
        updatenormalIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Ids for the normal-size design. These are independent of the small and large designs
        // that follow.
        int wididn[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NewWidgetDesignNormal.class));
        updatenormalIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, wididn);
        context.sendBroadcast(updatenormalIntent);

        //======================== DESIGN SMALL ============================
        Intent updatewidgetsmallIntent = new Intent(context, NewWidgetDesignSmall.class);
        updatewidgetsmallIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Ids for the small design, fetched through its own ComponentName like the others.
        int widgetsmallid[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NewWidgetDesignSmall.class));
        updatewidgetsmallIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetsmallid);
        context.sendBroadcast(updatewidgetsmallIntent);

        //======================== DESIGN LARGE ============================
        Intent updateLargeIntent = new Intent(context, NewWidgetDesignLarge.class);
        updateLargeIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Ids for the large design. This is the last of the six refreshes before the notification
        // branch.
        int widLargeid[] = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NewWidgetDesignLarge.class));
        updateLargeIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widLargeid);
        context.sendBroadcast(updateLargeIntent);

        // The null case and the "no" case below run identical code. Only the global switch from
        // PreferenceManagerNotification decides whether checkNotification runs.
        if (reminder == null) {
            PreferenceManagerNotification sessionOff = new PreferenceManagerNotification(context);
            HashMap<String, String> code = sessionOff.getUserDetails();
            // A null KEY_STATUS means the switch was never set. It is written as "1", and the
            // notification proceeds on this same broadcast.
            if (code.get("KEY_STATUS") == null) {
                //default: notifications on
                sessionOff.createLoginSession("1");
                checkNotification(context, intent, formattedDate, alimiDate, timeinmili);
            } else {
                // Only the stored value "0" suppresses notifications. Any other value, not just
                // "1", lets checkNotification run. When suppressed, no reschedule request is sent
                // either, because setAlarm is only called from checkNotification on this path.
                if (!code.get("KEY_STATUS").equals("0")) {
                    checkNotification(context, intent, formattedDate, alimiDate, timeinmili);
                }
            }
        } else if (reminder.equals("no")) {
            PreferenceManagerNotification sessionOff = new PreferenceManagerNotification(context);
            HashMap<String, String> code = sessionOff.getUserDetails();
            if (code.get("KEY_STATUS") == null) {
                //default: notifications on
                sessionOff.createLoginSession("1");
                checkNotification(context, intent, formattedDate, alimiDate, timeinmili);
            } else {
                if (!code.get("KEY_STATUS").equals("0")) {
                    checkNotification(context, intent, formattedDate, alimiDate, timeinmili);
                }
            }
        } else {
            // Reminder path: rescheduling is requested with flag "yes" before the prayer key is
            // examined. It therefore goes out even when waktu_solat matches no prayer. This path
            // does not consult the global KEY_STATUS switch.
            setAlarm(context, timeinmili, "yes");
            // The five prayer checks are separate ifs, not else-ifs. Since the keys are distinct
            // strings, at most one runs per broadcast.
            if (waktu_solat.equals("subuh")) {
                PreferenceReminderSubuh sessionadhan = new PreferenceReminderSubuh(context);
                HashMap<String, String> code = sessionadhan.getUserDetails();
                // With no stored "audio" choice, or "" (the settings' "Default"), the reminder uses
                // "sound_app" mode plus defaultNoti. Any other stored value selects "sound" mode
                // and this prayer's own reminder audio.
                if (code.get("audio") == null || code.get("audio").equals("")) {
                    // Builds the localized reminder text from the time and location fields, which
                    // must already hold this broadcast's extras.
                    NotificationClass nn = setSubuhReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    // The notification is posted first, in "sound_app" mode. The audio call on the
                    // same NotificationUtils instance follows on the next line.
                    notUtils.displayNotification(nn, resultIntent, "sound_app");
                    notUtils.defaultNoti();
                } else {
                    NotificationClass nn = setSubuhReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    // Any non-empty stored audio choice switches to "sound" mode. The
                    // prayer-specific reminder audio method is then called.
                    notUtils.displayNotification(nn, resultIntent, "sound");
                    notUtils.subuh_reminder();
                }
            }
            // Zohor reminder uses its own PreferenceReminderZohor. Its audio choice is independent
            // of the other four prayers.
            if (waktu_solat.equals("zohor")) {
                PreferenceReminderZohor sessionadhan = new PreferenceReminderZohor(context);
                HashMap<String, String> code = sessionadhan.getUserDetails();
                // Same rule as Subuh: a null or empty "audio" value falls back to "sound_app" plus
                // defaultNoti.
                if (code.get("audio") == null || code.get("audio").equals("")) {
                    NotificationClass nn = setZohorReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound_app");
                    notUtils.defaultNoti();
                } else {
                    NotificationClass nn = setZohorReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound");
                    // Only the prayer-specific method differs from the Subuh block, so adding a
                    // prayer means adding a matching builder and audio method.
                    notUtils.zohor_reminder();
                }
            }
            // Asar reminder, with its own preference class and the same two-way audio choice.
            if (waktu_solat.equals("asar")) {
                PreferenceReminderAsar sessionadhan = new PreferenceReminderAsar(context);
                HashMap<String, String> code = sessionadhan.getUserDetails();
                if (code.get("audio") == null || code.get("audio").equals("")) {
                    NotificationClass nn = setAsarReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound_app");
                    notUtils.defaultNoti();
                } else {
                    NotificationClass nn = setAsarReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound");
                    // Plays the Asar reminder audio after the "sound" notification is posted.
                    notUtils.asar_reminder();
                }
            }
            // Maghrib reminder. It follows the same structure, with setMaghribReminder supplying
            // the text.
            if (waktu_solat.equals("maghrib")) {
                PreferenceReminderMaghrib sessionadhan = new PreferenceReminderMaghrib(context);
                HashMap<String, String> code = sessionadhan.getUserDetails();
                if (code.get("audio") == null || code.get("audio").equals("")) {
                    NotificationClass nn = setMaghribReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound_app");
                    notUtils.defaultNoti();
                } else {
                    NotificationClass nn = setMaghribReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound");
                    // Maghrib-specific reminder audio, reached only when a non-empty choice is
                    // stored.
                    notUtils.maghrib_reminder();
                }
            }
            // Isyak reminder, the last of the five checks. An unmatched key falls past it and
            // onReceive ends.
            if (waktu_solat.equals("isyak")) {
                PreferenceReminderIsyak sessionadhan = new PreferenceReminderIsyak(context);
                HashMap<String, String> code = sessionadhan.getUserDetails();
                if (code.get("audio") == null || code.get("audio").equals("")) {
                    NotificationClass nn = setIsyakReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound_app");
                    notUtils.defaultNoti();
                } else {
                    NotificationClass nn = setIsyakReminder(context);
                    Intent resultIntent = new Intent(context, MainActivityV2.class);
                    NotificationUtils notUtils = new NotificationUtils(context);
                    notUtils.displayNotification(nn, resultIntent, "sound");
                    // Isyak-specific reminder audio for a non-empty stored choice.
                    notUtils.isyak_reminder();
                }
            }
        }
    }

    /**
     * Posts the adhan notification for the prayer named by the intent's "waktu" extra, reading it
     * from the intent rather than the waktu_solat field. Each prayer branch first requests
     * rescheduling with "no", then reads that prayer's own status setting. Null is stored as "4"
     * and handled like "4". "1" shows nothing, "2" posts silently, "3" uses the app default sound,
     * and "4" plays the chosen adhan. Any other value shows nothing.
     */
    private void checkNotification(Context context, Intent intent, String formattedDate, String alimiDate, long timeinmili) {

        // The extra is dereferenced without a null check, so the intent must carry "waktu".
        // onReceive guarantees this when the fields start at their initializers, because reminder
        // only becomes null or "no" inside the hasExtra block.
        if (intent.getStringExtra("waktu").equals("subuh")) {
            // Rescheduling is requested before the status is read. It goes out even when this
            // prayer is set to "1", which posts nothing.
            setAlarm(context, timeinmili, "no");

            PreferenceNotiSubuh sessionOff = new PreferenceNotiSubuh(context);
            HashMap<String, String> code = sessionOff.getUserDetails();
            // First time this prayer is seen: "4" is persisted, and this block repeats the "4"
            // branch below exactly.
            if (code.get("KEY_STATUS") == null) {
                //default adhan
                sessionOff.createLoginSession("4");
                NotificationClass nn = subuhNotification(context);
                Intent resultIntent = new Intent(context, MainActivityV2.class);
                NotificationUtils notUtils = new NotificationUtils(context);
                // "sound" mode posts the notification. The adhan audio is started separately
                // afterwards.
                notUtils.displayNotification(nn, resultIntent, "sound");

                PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                HashMap<String, String> mm = session.getUserDetails();
                // The adhan choice is one shared KEY for all prayers, but Subuh maps it to its own
                // azan_subuh_1 to azan_subuh_5 set. A null KEY means choice 1. A value outside "1"
                // to "5" leaves the notification posted with no adhan call.
                if (mm.get("KEY") == null) {
                    notUtils.azan_subuh_1();
                } else {
                    if (mm.get("KEY").equals("1")) {
                        notUtils.azan_subuh_1();
                    } else if (mm.get("KEY").equals("2")) {
                        notUtils.azan_subuh_2();
                    } else if (mm.get("KEY").equals("3")) {
                        notUtils.azan_subuh_3();
                    } else if (mm.get("KEY").equals("4")) {
                        notUtils.azan_subuh_4();
                    } else if (mm.get("KEY").equals("5")) {
                        notUtils.azan_subuh_5();
                    }
                }
            } else {

                // Status "1" skips all display below. Values other than "1" to "4" also pass
                // through every inner branch without posting anything.
                if (!code.get("KEY_STATUS").equals("1")) {
                    if (code.get("KEY_STATUS").equals("2")) {
                        //noti silent
                        NotificationClass nn = subuhNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        // Silent mode posts the same text, and no audio method is called
                        // afterwards.
                        notUtils.displayNotification(nn, resultIntent, "silent");
                    } else if (code.get("KEY_STATUS").equals("3")) {
                        //noti adhan default
                        NotificationClass nn = subuhNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        // "sound_app" plus defaultNoti is the same pair the reminder path uses
                        // when no reminder audio is chosen.
                        notUtils.displayNotification(nn, resultIntent, "sound_app");
                        notUtils.defaultNoti();
                    } else if (code.get("KEY_STATUS").equals("4")) {
                        //noti adhan
                        NotificationClass nn = subuhNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound");

                        // Same KEY mapping as the first-run block. Both copies must change
                        // together if a choice is added. For example, KEY "5" calls azan_subuh_5.
                        PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                        HashMap<String, String> mm = session.getUserDetails();
                        if (mm.get("KEY") == null) {
                            notUtils.azan_subuh_1();
                        } else {
                            if (mm.get("KEY").equals("1")) {
                                notUtils.azan_subuh_1();
                            } else if (mm.get("KEY").equals("2")) {
                                notUtils.azan_subuh_2();
                            } else if (mm.get("KEY").equals("3")) {
                                notUtils.azan_subuh_3();
                            } else if (mm.get("KEY").equals("4")) {
                                notUtils.azan_subuh_4();
                            } else if (mm.get("KEY").equals("5")) {
                                notUtils.azan_subuh_5();
                            }
                        }
                    }
                }
            }
        }
        // Zohor repeats the Subuh logic with PreferenceNotiZohor and setZohorNotification. It uses
        // the general azan1 to azan5 set instead of the Subuh set.
        if (intent.getStringExtra("waktu").equals("zohor")) {
            setAlarm(context, timeinmili, "no");
            PreferenceNotiZohor sessionOff = new PreferenceNotiZohor(context);
            HashMap<String, String> code = sessionOff.getUserDetails();
            if (code.get("KEY_STATUS") == null) {
                //default adhan
                sessionOff.createLoginSession("4");
                NotificationClass nn = setZohorNotification(context);
                Intent resultIntent = new Intent(context, MainActivityV2.class);
                NotificationUtils notUtils = new NotificationUtils(context);
                notUtils.displayNotification(nn, resultIntent, "sound");

                PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                HashMap<String, String> mm = session.getUserDetails();
                // For example, a null KEY plays azan1 and KEY "3" plays azan3.
                if (mm.get("KEY") == null) {
                    notUtils.azan1();
                } else {
                    if (mm.get("KEY").equals("1")) {
                        notUtils.azan1();
                    } else if (mm.get("KEY").equals("2")) {
                        notUtils.azan2();
                    } else if (mm.get("KEY").equals("3")) {
                        notUtils.azan3();
                    } else if (mm.get("KEY").equals("4")) {
                        notUtils.azan4();
                    } else if (mm.get("KEY").equals("5")) {
                        notUtils.azan5();
                    }
                }
            } else {
                // "1" posts nothing for Zohor, whatever the other prayers are set to.
                if (!code.get("KEY_STATUS").equals("1")) {
                    if (code.get("KEY_STATUS").equals("2")) {
                        //noti silent
                        NotificationClass nn = setZohorNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "silent");
                    } else if (code.get("KEY_STATUS").equals("3")) {
                        //noti adhan default
                        NotificationClass nn = setZohorNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound_app");
                        // App default tone after a "sound_app" post, matching the Subuh "3"
                        // branch.
                        notUtils.defaultNoti();
                    } else if (code.get("KEY_STATUS").equals("4")) {
                        //noti adhan
                        NotificationClass nn = setZohorNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound");

                        // Reads the shared adhan choice again. The same stored KEY drives Zohor,
                        // Asar, Maghrib and Isyak, while Subuh maps it to separate audio.
                        PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                        HashMap<String, String> mm = session.getUserDetails();
                        if (mm.get("KEY") == null) {
                            notUtils.azan1();
                        } else {
                            if (mm.get("KEY").equals("1")) {
                                notUtils.azan1();
                            } else if (mm.get("KEY").equals("2")) {
                                notUtils.azan2();
                            } else if (mm.get("KEY").equals("3")) {
                                notUtils.azan3();
                            } else if (mm.get("KEY").equals("4")) {
                                notUtils.azan4();
                            } else if (mm.get("KEY").equals("5")) {
                                notUtils.azan5();
                            }
                        }
                    }
                }
            }
        }
        // Asar has its own status setting, so Asar can be silent while Zohor plays an adhan.
        if (intent.getStringExtra("waktu").equals("asar")) {
            setAlarm(context, timeinmili, "no");
            PreferenceNotiAsar sessionOff = new PreferenceNotiAsar(context);
            HashMap<String, String> code = sessionOff.getUserDetails();
            if (code.get("KEY_STATUS") == null) {
                //default adhan
                sessionOff.createLoginSession("4");
                NotificationClass nn = setAsarNotification(context);
                Intent resultIntent = new Intent(context, MainActivityV2.class);
                NotificationUtils notUtils = new NotificationUtils(context);
                notUtils.displayNotification(nn, resultIntent, "sound");

                PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                HashMap<String, String> mm = session.getUserDetails();
                // Same fallback as Zohor: no stored choice means azan1.
                if (mm.get("KEY") == null) {
                    notUtils.azan1();
                } else {
                    if (mm.get("KEY").equals("1")) {
                        notUtils.azan1();
                    } else if (mm.get("KEY").equals("2")) {
                        notUtils.azan2();
                    } else if (mm.get("KEY").equals("3")) {
                        notUtils.azan3();
                    } else if (mm.get("KEY").equals("4")) {
                        notUtils.azan4();
                    } else if (mm.get("KEY").equals("5")) {
                        notUtils.azan5();
                    }
                }
            } else {
                // Only "2", "3" and "4" produce a notification. "1" and unknown values post
                // nothing.
                if (!code.get("KEY_STATUS").equals("1")) {

                    if (code.get("KEY_STATUS").equals("2")) {
                        //noti silent
                        NotificationClass nn = setAsarNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        // Silent Asar notification with no follow-up audio call.
                        notUtils.displayNotification(nn, resultIntent, "silent");
                    } else if (code.get("KEY_STATUS").equals("3")) {
                        //noti adhan default
                        NotificationClass nn = setAsarNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound_app");
                        notUtils.defaultNoti();
                    } else if (code.get("KEY_STATUS").equals("4")) {
                        //noti adhan
                        NotificationClass nn = setAsarNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound");

                        // Adhan selection for an explicit "4". A KEY outside "1" to "5" leaves a
                        // "sound" notification with no adhan started.
                        PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                        HashMap<String, String> mm = session.getUserDetails();
                        if (mm.get("KEY") == null) {
                            notUtils.azan1();
                        } else {
                            if (mm.get("KEY").equals("1")) {
                                notUtils.azan1();
                            } else if (mm.get("KEY").equals("2")) {
                                notUtils.azan2();
                            } else if (mm.get("KEY").equals("3")) {
                                notUtils.azan3();
                            } else if (mm.get("KEY").equals("4")) {
                                notUtils.azan4();
                            } else if (mm.get("KEY").equals("5")) {
                                notUtils.azan5();
                            }
                        }
                    }
                }
            }
        }
        // Maghrib branch, with the same structure, its own PreferenceNotiMaghrib status and
        // setMaghribNotification text.
        if (intent.getStringExtra("waktu").equals("maghrib")) {
            setAlarm(context, timeinmili, "no");
            PreferenceNotiMaghrib sessionOff = new PreferenceNotiMaghrib(context);
            HashMap<String, String> code = sessionOff.getUserDetails();
            if (code.get("KEY_STATUS") == null) {
                //default adhan
                sessionOff.createLoginSession("4");
                NotificationClass nn = setMaghribNotification(context);
                Intent resultIntent = new Intent(context, MainActivityV2.class);
                NotificationUtils notUtils = new NotificationUtils(context);
                notUtils.displayNotification(nn, resultIntent, "sound");

                PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                HashMap<String, String> mm = session.getUserDetails();
                if (mm.get("KEY") == null) {
                    notUtils.azan1();
                } else {
                    if (mm.get("KEY").equals("1")) {
                        notUtils.azan1();
                    } else if (mm.get("KEY").equals("2")) {
                        notUtils.azan2();
                    } else if (mm.get("KEY").equals("3")) {
                        notUtils.azan3();
                    } else if (mm.get("KEY").equals("4")) {
                        notUtils.azan4();
                    } else if (mm.get("KEY").equals("5")) {
                        notUtils.azan5();
                    }
                }
            } else {
                // A Maghrib status of "1" skips display. The reschedule request above has already
                // been sent.
                if (!code.get("KEY_STATUS").equals("1")) {
                    if (code.get("KEY_STATUS").equals("2")) {
                        //noti silent
                        NotificationClass nn = setMaghribNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        // Silent Maghrib notification.
                        notUtils.displayNotification(nn, resultIntent, "silent");
                    } else if (code.get("KEY_STATUS").equals("3")) {
                        //noti adhan default
                        NotificationClass nn = setMaghribNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound_app");
                        notUtils.defaultNoti();
                    } else if (code.get("KEY_STATUS").equals("4")) {
                        //noti adhan
                        NotificationClass nn = setMaghribNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound");

                        // Same shared KEY lookup feeding azan1 to azan5.
                        PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                        HashMap<String, String> mm = session.getUserDetails();
                        if (mm.get("KEY") == null) {
                            notUtils.azan1();
                        } else {
                            if (mm.get("KEY").equals("1")) {
                                notUtils.azan1();
                            } else if (mm.get("KEY").equals("2")) {
                                notUtils.azan2();
                            } else if (mm.get("KEY").equals("3")) {
                                notUtils.azan3();
                            } else if (mm.get("KEY").equals("4")) {
                                notUtils.azan4();
                            } else if (mm.get("KEY").equals("5")) {
                                notUtils.azan5();
                            }
                        }
                    }
                }
            }
        }
        // Isyak is the last branch. A "waktu" value matching none of the five leaves this method
        // after only the checks.
        if (intent.getStringExtra("waktu").equals("isyak")) {
            setAlarm(context, timeinmili, "no");
            PreferenceNotiIsyak sessionOff = new PreferenceNotiIsyak(context);
            HashMap<String, String> code = sessionOff.getUserDetails();
            if (code.get("KEY_STATUS") == null) {
                //default adhan
                sessionOff.createLoginSession("4");
                NotificationClass nn = setIsyakNotification(context);
                Intent resultIntent = new Intent(context, MainActivityV2.class);
                NotificationUtils notUtils = new NotificationUtils(context);
                notUtils.displayNotification(nn, resultIntent, "sound");

                PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                HashMap<String, String> mm = session.getUserDetails();
                if (mm.get("KEY") == null) {
                    notUtils.azan1();
                } else {
                    if (mm.get("KEY").equals("1")) {
                        notUtils.azan1();
                    } else if (mm.get("KEY").equals("2")) {
                        notUtils.azan2();
                    } else if (mm.get("KEY").equals("3")) {
                        notUtils.azan3();
                    } else if (mm.get("KEY").equals("4")) {
                        notUtils.azan4();
                    } else if (mm.get("KEY").equals("5")) {
                        notUtils.azan5();
                    }
                }
            } else {
                // Isyak statuses are handled like the other prayers: "2" silent, "3" app default,
                // "4" adhan.
                if (!code.get("KEY_STATUS").equals("1")) {
                    if (code.get("KEY_STATUS").equals("2")) {
                        //noti silent
                        NotificationClass nn = setIsyakNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        // Silent Isyak notification.
                        notUtils.displayNotification(nn, resultIntent, "silent");
                    } else if (code.get("KEY_STATUS").equals("3")) {
                        //noti adhan default
                        NotificationClass nn = setIsyakNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound_app");
                        notUtils.defaultNoti();
                    } else if (code.get("KEY_STATUS").equals("4")) {
                        //noti adhan
                        NotificationClass nn = setIsyakNotification(context);
                        Intent resultIntent = new Intent(context, MainActivityV2.class);
                        NotificationUtils notUtils = new NotificationUtils(context);
                        notUtils.displayNotification(nn, resultIntent, "sound");

                        // Isyak adhan choice from the shared KEY. A null KEY means azan1.
                        PreferenceManagerAzan session = new PreferenceManagerAzan(context);
                        HashMap<String, String> mm = session.getUserDetails();
                        if (mm.get("KEY") == null) {
                            notUtils.azan1();
                        } else {
                            if (mm.get("KEY").equals("1")) {
                                notUtils.azan1();
                            } else if (mm.get("KEY").equals("2")) {
                                notUtils.azan2();
                            } else if (mm.get("KEY").equals("3")) {
                                notUtils.azan3();
                            } else if (mm.get("KEY").equals("4")) {
                                notUtils.azan4();
                            } else if (mm.get("KEY").equals("5")) {
                                notUtils.azan5();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the Isyak adhan notification in the stored language. A null KEY_LANGUAGE gives
     * English. Each of "ms", "en", "ar", "id", "ta", "tk" and "zh" sets both title and message.
     * Any other code leaves the NotificationClass exactly as its constructor made it. Example:
     * time "20:30", location "Area 1", no language gives "It's time for Isha prayer at 20:30, Area
     * 1".
     */
    private NotificationClass setIsyakNotification(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Azan");
            nn.setMessage("It's time for Isha prayer at " + time + ", " + location);
        } else {
            // These are separate ifs rather than else-ifs. The codes are distinct, so at most one
            // assignment runs.
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Azan");
                nn.setMessage("Telah masuk waktu solat Isyak pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Azan");
                nn.setMessage("It's time for Isha prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("أذان");
                // The Arabic message is built in the order location, " ,", time, then the phrase.
                // It is the only language where the phrase comes last in the string.
                nn.setMessage(location + " ," + time + "حان وقت صلاة العشاء في ");
            }
            // In this builder "id" gets the English wording, while the Asar, Zohor and Subuh adhan
            // builders give "id" the Malay wording.
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Azan");
                nn.setMessage("It's time for Isha prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("அசான்");
                nn.setMessage("இல் இஷா தொழுகைக்கான நேரம் இது " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Ezan");
                nn.setMessage("Yatsı namaz vakti " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("阿赞");
                nn.setMessage("是时候在Isha祷告了 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Builds the Maghrib adhan text with the same language rules as setIsyakNotification. With no
     * stored language, it falls back to English.
     */
    private NotificationClass setMaghribNotification(Context context) {

        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Azan");
            nn.setMessage("It's time for Maghrib prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Azan");
                nn.setMessage("Telah masuk waktu solat Maghrib pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Azan");
                nn.setMessage("It's time for Maghrib prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("أذان");
                // Arabic again puts location and time before the phrase. Here a space precedes the
                // phrase.
                nn.setMessage(location + " ," + time + " حان وقت صلاة المغرب في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                // "id" uses the English sentence here, as in the Isyak builder.
                nn.setTitle("Azan");
                nn.setMessage("It's time for Maghrib prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("அசான்");
                nn.setMessage("மக்ரிப் தொழுகைக்கான நேரம் இது " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Ezan");
                nn.setMessage("Akşam namaz vakti " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("阿赞");
                nn.setMessage("是时候在麦格里布祈祷了 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Builds the Asar adhan text. A null language means English. Unrecognized codes leave the
     * title and message unset.
     */
    private NotificationClass setAsarNotification(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Azan");
            nn.setMessage("It's time for Asr prayer at " + time + ", " + location);
        } else {

            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Azan");
                nn.setMessage("Telah masuk waktu solat Asar pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Azan");
                // The escaped apostrophe yields the same character as an unescaped one inside a
                // Java string.
                nn.setMessage("It\'s time for Asr prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("أذان");
                nn.setMessage(location + " ," + time + "حان وقت صلاة العصر في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Azan");
                // "id" shares the Malay wording in this builder.
                nn.setMessage("Telah masuk waktu solat Asar pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("அசான்");
                nn.setMessage("அஸ்ர் தொழுகைக்கான நேரம் இது " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Ezan");
                nn.setMessage("İkindi namaz vakti " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("阿赞");
                // The Chinese message carries only the lead phrase before the time and location.
                nn.setMessage("现在是时候在 " + time + ", " + location);
            }
        }
        return nn;

    }

    /**
     * Builds the Zohor adhan text under the same language rules. It is called from all three
     * display branches of the Zohor block.
     */
    private NotificationClass setZohorNotification(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Azan");
            nn.setMessage("It's time for Dhuhr prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Azan");
                nn.setMessage("Telah masuk waktu solat Zohor pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Azan");
                nn.setMessage("It's time for Dhuhr prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("أذان");
                // Arabic order: location, separator, time, then the phrase.
                nn.setMessage(location + " ," + time + "حان وقت صلاة الظهر في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Azan");
                // "id" shares the Malay wording here, as in the Asar builder.
                nn.setMessage("Telah masuk waktu solat Zohor pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("அசான்");
                nn.setMessage("இது ஜூஹ்ர் தொழுகைக்கான நேரம் " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Ezan");
                nn.setMessage("Öğle namaz vakti " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("阿赞");
                nn.setMessage("是时候在祖尔祷告了 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Builds the Subuh reminder used by the reminder path. Reminders carry a reminder title and a
     * short "prayer at time, place" message instead of the adhan title. Example in English: "Fajr
     * prayer at 05:50, Area 1".
     */
    private NotificationClass setSubuhReminder(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Prayer Reminder");
            nn.setMessage("Fajr prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Subuh pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Prayer Reminder");
                nn.setMessage("Fajr prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("تذكير الصلاة");
                // Arabic reminder message: location first, then time, then the phrase.
                nn.setMessage(location + " ," + time + "صلاة الفجر في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Peringatan Solat");
                // For reminders, "id" shares the Malay wording in every builder.
                nn.setMessage("Solat Subuh pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("பிரார்த்தனை நினைவூட்டல்");
                nn.setMessage("ஃபஜ்ர் தொழுகை மணிக்கு " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Namaz Hatırlatma");
                nn.setMessage("sabah namazı " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("祷告提醒");
                nn.setMessage("晨祷在 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Builds the Zohor reminder. A null language gives the English "Dhuhr prayer at" message.
     */
    private NotificationClass setZohorReminder(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Prayer Reminder");
            nn.setMessage("Dhuhr prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Zohor pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Prayer Reminder");
                nn.setMessage("Dhuhr prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("تذكير الصلاة");
                // Arabic order is the same as the other reminders, with location leading.
                nn.setMessage(location + " ," + time + "صلاة الظهر الساعة ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Zohor pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("பிரார்த்தனை நினைவூட்டல்");
                nn.setMessage("துஹர் தொழுகை " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Namaz Hatırlatma");
                nn.setMessage("öğle namazı " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("祷告提醒");
                nn.setMessage("祖尔祈祷 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Builds the Asar reminder. Unknown language codes leave the notification untitled, as in
     * every builder.
     */
    private NotificationClass setAsarReminder(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Prayer Reminder");
            nn.setMessage("Asr prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Asar pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Prayer Reminder");
                nn.setMessage("Asr prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("تذكير الصلاة");
                // Arabic reminder with location, time, then phrase.
                nn.setMessage(location + " ," + time + "صلاة العصر في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Asar pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("பிரார்த்தனை நினைவூட்டல்");
                nn.setMessage("மணிக்கு அசர் தொழுகை " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Namaz Hatırlatma");
                nn.setMessage("ikindi namazı " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("祷告提醒");
                nn.setMessage("Asr 祈祷在 " + time + ", " + location);
            }
        }

        return nn;
    }

    /**
     * Builds the Maghrib reminder, using the same time and location fields as the adhan builders.
     */
    private NotificationClass setMaghribReminder(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Prayer Reminder");
            nn.setMessage("Maghrib prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Maghrib pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Prayer Reminder");
                nn.setMessage("Maghrib prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("تذكير الصلاة");
                // Arabic message assembled with the phrase appended last.
                nn.setMessage(location + " ," + time + "صلاة المغرب في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Maghrib pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("பிரார்த்தனை நினைவூட்டல்");
                nn.setMessage("மணிக்கு மக்ரிப் தொழுகை " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Namaz Hatırlatma");
                nn.setMessage("akşam namazı " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("祷告提醒");
                nn.setMessage("马格里布祈祷 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Builds the Isyak reminder. It is the last of the five reminder builders and has the same
     * language rules.
     */
    private NotificationClass setIsyakReminder(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Prayer Reminder");
            nn.setMessage("Isha prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Isyak pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Prayer Reminder");
                nn.setMessage("Isha prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("تذكير الصلاة");
                // Arabic order is the same as in the other reminder builders.
                nn.setMessage(location + " ," + time + "صلاة العشاء في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Peringatan Solat");
                nn.setMessage("Solat Isyak pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("பிரார்த்தனை நினைவூட்டல்");
                nn.setMessage("இஷா தொழுகை மணிக்கு " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Namaz Hatırlatma");
                nn.setMessage("yatsı namazı " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("祷告提醒");
                nn.setMessage("伊沙祈祷 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Builds the Subuh adhan text, used by all three display branches of the Subuh block in
     * checkNotification. A null language gives English.
     */
    private NotificationClass subuhNotification(Context context) {
        NotificationClass nn = new NotificationClass();
        PreferenceLanguage sLanguage = new PreferenceLanguage(context);
        HashMap<String, String> codeLanguage = sLanguage.getUserDetails();
        if (codeLanguage.get("KEY_LANGUAGE") == null) {
            nn.setTitle("Azan");
            nn.setMessage("It's time for Fajr prayer at " + time + ", " + location);
        } else {
            if (codeLanguage.get("KEY_LANGUAGE").equals("ms")) {
                nn.setTitle("Azan");
                nn.setMessage("Telah masuk waktu solat Subuh pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("en")) {
                nn.setTitle("Azan");
                nn.setMessage("It's time for Fajr prayer at " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ar")) {
                nn.setTitle("أذان");
                // Arabic order: location, separator, time, then the phrase.
                nn.setMessage(location + " ," + time + "حان وقت صلاة الفجر في ");
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("id")) {
                nn.setTitle("Azan");
                // "id" shares the Malay wording here, as in the Asar and Zohor adhan builders.
                nn.setMessage("Telah masuk waktu solat Subuh pada " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("ta")) {
                nn.setTitle("அசான்");
                nn.setMessage("இது ஃபஜ்ர் தொழுகைக்கான நேரம் " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("tk")) {
                nn.setTitle("Ezan");
                nn.setMessage("Sabah namaz vakti " + time + ", " + location);
            }
            if (codeLanguage.get("KEY_LANGUAGE").equals("zh")) {
                nn.setTitle("阿赞");
                nn.setMessage("现在是时候在 " + time + ", " + location);
            }
        }
        return nn;
    }

    /**
     * Returns true only when currentTime is more than 10 whole seconds before timePrayer, both
     * given in the "dd/MM/yyyy HH:mm:ss" form. Equal times, a current time after the prayer, or
     * strings that fail to parse all give false.
     */
    private boolean checktimings(String currentTime, String timePrayer) {
        // No locale is passed, so the default locale applies. parse throws ParseException for text
        // not matching this pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date datecurrentTime = null;
        Date datetimePrayer = null;
        try {
            datecurrentTime = dateFormat.parse(currentTime);
            datetimePrayer = dateFormat.parse(timePrayer);
            if (datecurrentTime.before(datetimePrayer)) {
                // diff is current minus prayer in seconds, so it is negative here. toSeconds
                // truncates toward zero. Example: 12:00:00 against 12:00:11 gives -11, below -10,
                // so the result is true. Against 12:00:10 it gives -10, which is not below -10, so
                // the result is false.
                long diff = TimeUnit.MILLISECONDS.toSeconds(datecurrentTime.getTime() - datetimePrayer.getTime());
                if (diff < -10) {
                    return true;
                } else {
                    return false;
                }
            } else if (datecurrentTime.equals(datetimePrayer)) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requests rescheduling on each path that reaches a prayer branch. The reminder path passes
     * "yes", and each adhan branch in checkNotification passes "no". When the global switch is
     * "0", checkNotification is skipped and this method is not called for that broadcast.
     */
    private void setAlarm(Context context, long time, String reminder) {
        // Rescheduling is delegated to the boot receiver
        final Intent receiverIntent = new Intent(context, BootBroadcastReceiverV2.class);
        // The intent names the target class directly, so delivery does not depend on any intent
        // filter or action string.
        context.sendBroadcast(receiverIntent);
    }
}
