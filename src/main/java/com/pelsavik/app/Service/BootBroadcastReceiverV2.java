/*
 * Reschedules the next prayer-time alarm whenever this receiver gets a broadcast, whatever its
 * action. onReceive loads the stored preference wrapper. checkAzanTime then reads a JSON array of
 * daily prayer times and finds today's entry. It picks the first of subuh, zohor, asar, maghrib
 * and isyak that is still ahead of now, or tomorrow's subuh if none is, and hands it to setAlarm.
 * setAlarm reads that prayer's reminder preference to choose between the exact time and a time
 * shifted earlier by a stored number of minutes, then registers an AlarmManager alarm clock that
 * broadcasts to AzanReceiver. The date helpers all parse the same yyyy-MM-dd'T'HH:mm:ss pattern in
 * the default time zone.
 */
package com.pelsavik.app.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceReminderAsar;
import com.pelsavik.app.Common.PreferenceReminderIsyak;
import com.pelsavik.app.Common.PreferenceReminderMaghrib;
import com.pelsavik.app.Common.PreferenceReminderSubuh;
import com.pelsavik.app.Common.PreferenceReminderZohor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BootBroadcastReceiverV2 extends BroadcastReceiver {

    /**
     * Assigned at the start of every onReceive and read by checkAzanTime. checkAzanTime must
     * therefore run only after onReceive has set it; called earlier, it would dereference null.
     */
    PreferenceManagerWaktuSolatAllDay sessionSolat;
    /**
     * All three branches end in checkAzanTime, so a boot broadcast, an intent with no action and
     * any other action all lead to the same rescheduling.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // A fresh wrapper for each broadcast, built from the Context the system passes in, so no
        // values are carried over from an earlier broadcast.
        sessionSolat = new PreferenceManagerWaktuSolatAllDay(context);


        // The action is tested for null before equals is called on it, so an explicit intent with
        // no action does not throw.
        if (intent.getAction() == null) {
            checkAzanTime(context);

        } else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){
            checkAzanTime(context);
        } else {
            checkAzanTime(context);
        }
    }

    /**
     * Finds the next prayer time in the cached timetable and schedules it, and does nothing when
     * KEY_STATUS is absent. Each array element must be an object with string fields date, subuh,
     * zohor, asar, maghrib, isyak and location, each time in yyyy-MM-dd'T'HH:mm:ss form. A missing
     * field or malformed JSON raises JSONException, and processing stops at that point.
     */
    private void checkAzanTime(Context context) {
        if(sessionSolat.getUserDetails().get("KEY_STATUS")!=null){
            // Formatted in the default time zone with the same day pattern that
            // convertDateToNormal outputs, so the equality test below compares text of the same
            // shape.
            String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


            try {
                // getUserDetails is read again here rather than reusing the value tested above.
                // The stored string must be JSON array text, or this constructor throws
                // JSONException.
                JSONArray array = new JSONArray(sessionSolat.getUserDetails().get("KEY_STATUS"));

                // Every element whose date equals today schedules an alarm. setAlarm always reuses
                // one broadcast PendingIntent identity (AzanReceiver with request code 0), so a
                // later matching element would replace the alarm set by an earlier one.
                for(int i = 0; i < array.length(); i++){
                    JSONObject object = array.getJSONObject(i);

                    // convertDateToNormal cuts the entry's timestamp down to its day. If that
                    // timestamp fails to parse, it returns null, equals yields false, and the
                    // entry is skipped.
                    if(todayDate.equals(convertDateToNormal(object.getString("date")))){
                        // The current moment, rebuilt for each matching entry and truncated to
                        // whole seconds by the pattern. It is the left side of each checktimings
                        // comparison below.
                        String fulldate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());

                        // The five checks run in day order and stop at the first prayer still
                        // strictly after now. Example: at 14:00:00, with subuh 05:48, zohor 13:15
                        // and asar 16:30, the checks give false, false, true, so asar at 16:30 is
                        // scheduled and maghrib and isyak are never examined. A prayer exactly
                        // equal to now counts as passed.
                        if(checktimings(fulldate,object.getString("subuh"))){

                            // This would stay 0 only on a parse failure. checktimings has just
                            // parsed this same string with the same pattern, so the parse succeeds
                            // whenever this branch is reached.
                            long timeInMilliseconds = 0;
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            try {
                                Date d = f.parse(object.getString("subuh"));
                                timeInMilliseconds = d.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Passes setAlarm the prayer key, its 12-hour label, the entry's
                            // location and the epoch milliseconds. setAlarm then settles the final
                            // trigger time from the subuh reminder settings.
                            setAlarm(context,"subuh",convertDateToTime12hours(object.getString("subuh")),object.getString("location"),timeInMilliseconds);

                        }else if(checktimings(fulldate,object.getString("zohor"))){
                            // Same steps as the subuh branch, reached only when subuh is already
                            // at or before now.
                            long timeInMilliseconds = 0;
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            try {
                                Date d = f.parse(object.getString("zohor"));
                                timeInMilliseconds = d.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"zohor",convertDateToTime12hours(object.getString("zohor")),object.getString("location"),timeInMilliseconds);

                        }else if(checktimings(fulldate,object.getString("asar"))){
                            // Reached once both subuh and zohor are no longer ahead of now.
                            long timeInMilliseconds = 0;
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            try {
                                Date d = f.parse(object.getString("asar"));
                                timeInMilliseconds = d.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"asar",convertDateToTime12hours(object.getString("asar")),object.getString("location"),timeInMilliseconds);

                        }else if(checktimings(fulldate,object.getString("maghrib"))){
                            // Reached once subuh, zohor and asar have all passed.
                            long timeInMilliseconds = 0;
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            try {
                                Date d = f.parse(object.getString("maghrib"));
                                timeInMilliseconds = d.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"maghrib",convertDateToTime12hours(object.getString("maghrib")),object.getString("location"),timeInMilliseconds);

                        }else if(checktimings(fulldate,object.getString("isyak"))){
                            // Last prayer of the day, reached when only isyak can still be ahead.
                            long timeInMilliseconds = 0;
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            try {
                                Date d = f.parse(object.getString("isyak"));
                                timeInMilliseconds = d.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"isyak",convertDateToTime12hours(object.getString("isyak")),object.getString("location"),timeInMilliseconds);
                        }else{
                            // All five of today's times have passed, so the next array element is
                            // taken as tomorrow; this relies on the array holding consecutive days
                            // in order. When today is the final element, i+1 is out of range,
                            // getJSONObject throws JSONException, and the outer catch ends the
                            // method without scheduling.
                            JSONObject objectTomorrow = array.getJSONObject(i+1);

                            // Unlike the branches above, nothing has checked that tomorrow's subuh
                            // parses. A bad string leaves this value at 0, and 0 is what reaches
                            // setAlarm.
                            long timeInMilliseconds = 0;
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            try {
                                Date d = f.parse(objectTomorrow.getString("subuh"));
                                timeInMilliseconds = d.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Takes tomorrow's location as well as its time, so every extra
                            // describes that entry, and the subuh reminder rules apply as usual.
                            setAlarm(context,"subuh",convertDateToTime12hours(objectTomorrow.getString("subuh")),objectTomorrow.getString("location"),timeInMilliseconds);
                        }
                    }
                }
            } catch (JSONException e) {
                // Only JSONException is handled here. After it is logged, the method returns, and
                // any alarm already registered during this call stays in place.
                e.printStackTrace();
            }

        }
    }

    /**
     * Registers a single alarm clock at timeInMilliseconds. No repeat interval is given. The
     * broadcast carries waktu set to the literal alarm rather than cate, and has no reminder
     * extra. Its request code 98 differs from setAlarm's 0, so the two never replace each other's
     * PendingIntent.
     */
    private void setAlarmEvery24Hours(Context context, String cate, String time, String location, long timeInMilliseconds) {
        Intent alarmIntent = new Intent(context, AzanReceiver.class);
        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The receiving side gets the fixed marker alarm here, so it cannot tell which prayer this
        // was from waktu.
        alarmIntent.putExtra("waktu", "alarm");
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("location", location);
        alarmIntent.putExtra("timeinmili", timeInMilliseconds);

        Intent mainIntent = new Intent(context, MainActivityV2.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Used as the alarm clock's detail intent through AlarmClockInfo; opening it starts
        // MainActivityV2.
        PendingIntent mainPending = PendingIntent.getActivity(context, 98, mainIntent, 0);

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with code 98 before creating this
        // one. An alarm built on the old one then no longer fires, and the new extras apply.
        final PendingIntent pIntent = PendingIntent.getBroadcast(context, 98, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same value is both the displayed alarm time and the moment the broadcast fires.
        alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
    }

    /**
     * Chooses the trigger time for one prayer and registers it; cate selects which reminder
     * preference class is read, and a value other than the five keys does nothing. For each
     * prayer, an absent key 1 means the exact prayer time. Key 1 equal to "1" means an alarm min
     * minutes early if that moment is still ahead. Any other value falls back to the exact time.
     * The broadcast PendingIntent always uses request code 0 with FLAG_UPDATE_CURRENT, so each
     * call overwrites the single pending AzanReceiver alarm instead of adding another.
     */
    private void setAlarm(Context context, String cate, String time, String location, long timeInMilliseconds) {
        // Keys are compared case-sensitively, matching the lowercase literals checkAzanTime
        // passes.
        if(cate.equals("subuh")){
            PreferenceReminderSubuh sessionReminderSubuh = new PreferenceReminderSubuh(context);

            // A missing key means no reminder is configured for subuh, so the alarm goes off at
            // the prayer time itself with reminder set to no.
            if(sessionReminderSubuh.getUserDetails().get("1")==null){
                // Extras for AzanReceiver: waktu is the prayer key, time the 12-hour label,
                // location the entry's place, timeinmili the trigger time in epoch milliseconds,
                // and reminder says whether this firing is the early one.
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // added there; older releases get flags without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                // FLAG_UPDATE_CURRENT keeps the existing PendingIntent but replaces its extras
                // with this intent's, so the newest prayer, time and reminder values are the ones
                // delivered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // setAlarmClock registers an exact alarm that the system treats as a user-visible
                // alarm clock. AlarmClockInfo holds the displayed time and the intent for viewing
                // it, and pIntent is the broadcast fired at that time.
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }else if(sessionReminderSubuh.getUserDetails().get("1").equals("1")){
                // Reminder lead time: min is parsed as minutes and multiplied by 60000 in int
                // arithmetic before the subtraction. Example: subuh at 05:48:00 with min 10 gives
                // 600000 ms and a deduct of 05:38:00. min must hold an integer string, and values
                // above 35791 exceed int range in the multiplication.
                long deduct = timeInMilliseconds - ((Integer.parseInt(sessionReminderSubuh.getUserDetails().get("min"))*60000));

                // The early alarm is used only while its moment is still in the future. At 05:40,
                // a deduct of 05:38 has gone, so the else branch schedules 05:48 itself.
                if(System.currentTimeMillis() < deduct){
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    // timeinmili carries the shifted moment here, not the prayer time, and
                    // reminder is yes; the time label still shows the prayer time.
                    alarmIntent.putExtra("timeinmili", deduct);
                    alarmIntent.putExtra("reminder", "yes");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // Both the displayed time and the firing time are the shifted moment.
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(deduct, mainPending), pIntent);
                }else{
                    // Lead time has already elapsed, so this behaves like the no-reminder case:
                    // exact time, reminder no.
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                    alarmIntent.putExtra("reminder", "no");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
                }
            }else{
                // Key 1 holds some value other than "1", which is handled the same as reminder
                // off.
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }
        }else if(cate.equals("zohor")){
            // Same three-way choice as subuh, driven by PreferenceReminderZohor instead.
            PreferenceReminderZohor sessionZoharReminder = new PreferenceReminderZohor(context);
            // Absent key 1 for zohor: plain alarm at the prayer time.
            if(sessionZoharReminder.getUserDetails().get("1")==null){
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }else if(sessionZoharReminder.getUserDetails().get("1").equals("1")){
                // Example: zohor at 13:15:00 with min 5 subtracts 300000 ms, giving a 13:10:00
                // trigger.
                long deduct = timeInMilliseconds - ((Integer.parseInt(sessionZoharReminder.getUserDetails().get("min"))*60000));

                // If now is 13:12, the shifted 13:10 has gone, so the plain 13:15 alarm in the
                // else branch is set instead.
                if(System.currentTimeMillis() < deduct){
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", deduct);
                    alarmIntent.putExtra("reminder", "yes");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(deduct, mainPending), pIntent);
                }else{
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                    alarmIntent.putExtra("reminder", "no");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
                }
            }else{
                // Any zohor key 1 value other than "1" lands here with the exact time.
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }
        }else if(cate.equals("asar")){
            // Asar follows the identical decision using PreferenceReminderAsar. Its min value is
            // read only when key 1 equals "1".
            PreferenceReminderAsar sessionReminderAsar = new PreferenceReminderAsar(context);
            if(sessionReminderAsar.getUserDetails().get("1")==null){
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }else if(sessionReminderAsar.getUserDetails().get("1").equals("1")){
                // Example: asar at 16:30:00 with min 15 subtracts 900000 ms, for a 16:15:00
                // trigger.
                long deduct = timeInMilliseconds - ((Integer.parseInt(sessionReminderAsar.getUserDetails().get("min"))*60000));

                // The test is strictly less than, so a deduct equal to the current millisecond
                // also falls through to the exact-time alarm.
                if(System.currentTimeMillis() < deduct){
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", deduct);
                    alarmIntent.putExtra("reminder", "yes");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(deduct, mainPending), pIntent);
                }else{
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                    alarmIntent.putExtra("reminder", "no");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
                }
            }else{
                // Asar key 1 set to anything other than "1" gives the exact-time alarm.
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }
        }else if(cate.equals("maghrib")){
            // Maghrib uses PreferenceReminderMaghrib for the same choice. As elsewhere, only one
            // AzanReceiver alarm exists at a time, so this replaces any previous one.
            PreferenceReminderMaghrib sessionReminderMaghrib = new PreferenceReminderMaghrib(context);
            if(sessionReminderMaghrib.getUserDetails().get("1")==null){
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }else if(sessionReminderMaghrib.getUserDetails().get("1").equals("1")){
                // Example: min 0 makes deduct equal to the prayer time, which is still sent with
                // reminder yes while that time is ahead.
                long deduct = timeInMilliseconds - ((Integer.parseInt(sessionReminderMaghrib.getUserDetails().get("min"))*60000));

                // A negative min pushes deduct after the prayer time, and this test accepts that
                // later moment the same way.
                if(System.currentTimeMillis() < deduct){
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", deduct);
                    alarmIntent.putExtra("reminder", "yes");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(deduct, mainPending), pIntent);
                }else{
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                    alarmIntent.putExtra("reminder", "no");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
                }
            }else{
                // Maghrib key 1 holding another value takes the exact prayer time.
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }
        }else if(cate.equals("isyak")){
            // Isyak, the last of the five keys, reads PreferenceReminderIsyak; the same three
            // outcomes apply.
            PreferenceReminderIsyak sessionReminderIsyak = new PreferenceReminderIsyak(context);
            if(sessionReminderIsyak.getUserDetails().get("1")==null){
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }else if(sessionReminderIsyak.getUserDetails().get("1").equals("1")){
                // Example: isyak at 20:45:00 with min 20 subtracts 1200000 ms, for a 20:25:00
                // trigger.
                long deduct = timeInMilliseconds - ((Integer.parseInt(sessionReminderIsyak.getUserDetails().get("min"))*60000));

                // Late in the evening this is the last chance for an early alarm today. Once it
                // fails, the exact isyak time is scheduled.
                if(System.currentTimeMillis() < deduct){
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", deduct);
                    alarmIntent.putExtra("reminder", "yes");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(deduct, mainPending), pIntent);
                }else{
                    Intent alarmIntent = new Intent(context, AzanReceiver.class);
                    alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    alarmIntent.putExtra("waktu", cate);
                    alarmIntent.putExtra("time", time);
                    alarmIntent.putExtra("location", location);
                    alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                    alarmIntent.putExtra("reminder", "no");

                    Intent mainIntent = new Intent(context, MainActivityV2.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent mainPending;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                    }

                    PendingIntent pIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
                }
            }else{
                // Isyak key 1 set to another value gives the plain alarm at the prayer time.
                Intent alarmIntent = new Intent(context, AzanReceiver.class);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmIntent.putExtra("waktu", cate);
                alarmIntent.putExtra("time", time);
                alarmIntent.putExtra("location", location);
                alarmIntent.putExtra("timeinmili", timeInMilliseconds);
                alarmIntent.putExtra("reminder", "no");

                Intent mainIntent = new Intent(context, MainActivityV2.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPending;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    mainPending = PendingIntent.getActivity(context, 0, mainIntent, 0);
                }

                PendingIntent pIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMilliseconds, mainPending), pIntent);
            }
        }
    }

    /**
     * Keeps only the yyyy-MM-dd part of a full timestamp for the day comparison in checkAzanTime.
     * SimpleDateFormat.parse reads from the start of the string, so text after the seconds is
     * ignored. Returns null, after logging, when parsing fails.
     */
    private String convertDateToNormal(String strDate){
        // The pattern has no zone field, so the text is read in the default time zone, like every
        // other parse in this class.
        DateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");

        String dtStart = null;
        try {
            Date date = sdfSource.parse(strDate);
            dtStart = sdfDestination.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null here makes the caller's equals test false, so that day entry is skipped.
        return dtStart;
    }

    /**
     * Returns true when time is strictly later than timecurrent, with both parsed by the
     * full-timestamp pattern. Equal timestamps give false, and so does a parse failure of either
     * argument. checkAzanTime then moves on to the next prayer instead of scheduling an
     * unparseable one.
     */
    private boolean checktimings(String timecurrent, String time) {
        boolean x = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            // timecurrent comes from formatting now with this same pattern, so it normally parses;
            // a failure is more likely in the stored prayer string.
            Date currentTime = sdf.parse(timecurrent);
            Date startTime = sdf.parse(time);

            //Compare times
            if (currentTime.before(startTime)) {
                x = true;
            } else {
                x = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Returning false on failure treats an unreadable time as already passed.
            return false;
        }

        return x;
    }

    /**
     * Builds the display label for the time extra. hh gives a 12-hour clock and aa the AM/PM
     * marker in the default locale, so 13:15:00 becomes 01:15 PM and 05:48:00 becomes 05:48 AM.
     * Returns null on a parse failure.
     */
    private String convertDateToTime12hours(String strDate){
        DateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // hh is 01 to 12, so midnight 00:30:00 formats as 12:30 AM.
        DateFormat sdfDestination = new SimpleDateFormat("hh:mm aa");

        String dtStart = null;
        try {
            Date date = sdfSource.parse(strDate);
            dtStart = sdfDestination.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dtStart;
    }

    /**
     * Projects a prayer's clock time onto today or tomorrow. It keeps only the hour and minute of
     * strDate and sets them on a Calendar that starts at the current moment. The Calendar moves
     * one day forward when strDate's full timestamp is earlier than now. Example: strDate at
     * 05:48:00 with now at 14:00:00 is before now, so the result is tomorrow at 05:48:00; with now
     * at 04:00 it stays today.
     */
    private Long convertDateSubuh(String strDate){
        DateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // HH is the 24-hour field, so the extracted hour runs 00 to 23 and fits
        // Calendar.HOUR_OF_DAY directly.
        DateFormat sdfDestinationGetHour = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();

        Date dateWaktuSolat = null;
        try {
            dateWaktuSolat = sdfSource.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String hourOnly = sdfDestinationGetHour.format(dateWaktuSolat);
        // HH:mm always yields five characters with two-digit fields, so positions 0-1 are the hour
        // and 3-4 the minute; for example, 05:48 splits into 05 and 48.
        String dateHour = hourOnly.substring(0, 2);
        String dateMinute = hourOnly.substring(3, 5);

        // Now as text in the default locale, parsed back below so it compares with strDate at
        // whole-second precision.
        String fulldate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());

        Date date2 = null;
        Date date1 = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Parses strings to dates
        try {
            date2 = format.parse(fulldate);
            date1 = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole days from the prayer timestamp to now, truncated toward zero by printDifference.
        long differenceInDays = printDifference(date1,date2);

        // Both branches below apply the same steps, so the day count does not change the returned
        // value.
        if(differenceInDays < 1){
            // Condition if the waktu solat has already passed the current time then add 1 day

            try {
                if(format.parse(strDate).before(format.parse(fulldate))){
                    // Adds one calendar day to the current moment, which keeps month and year
                    // rollover correct.
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Hour and minute come from strDate, but the day is today or tomorrow as decided
            // above, never strDate's own day.
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateHour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(dateMinute));
            calendar.set(Calendar.SECOND, 0);

        }else{
            try {
                if(format.parse(strDate).before(format.parse(fulldate))){
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateHour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(dateMinute));
            calendar.set(Calendar.SECOND, 0);
        }

        // Epoch milliseconds for the adjusted Calendar in the default time zone.
        return calendar.getTimeInMillis();
    }

    /**
     * Counts whole days between two dates by dividing the millisecond gap by 86400000. Example: a
     * gap of 36 hours (129600000 ms) gives 1, and a gap of minus 36 hours gives -1 because Java
     * integer division truncates toward zero. A null argument throws NullPointerException at
     * getTime.
     */
    private long printDifference(Date startDate, Date endDate) {
        // Positive when endDate is later than startDate.
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        // Only the whole-day count is returned; anything less than 24 hours contributes 0.
        return elapsedDays;
    }
}
