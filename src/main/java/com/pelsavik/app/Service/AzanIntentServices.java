/*
 * Schedules the next prayer alarm, either the azan itself or an early reminder for it, from a
 * day-by-day prayer timetable stored as JSON text in preferences. Each time the service is
 * started, checkAzanTime runs on the worker thread and finds today's row. It picks the first of
 * subuh, zohor, asar, maghrib and isyak that is still ahead of the current second; if all have
 * passed, it takes subuh from the following row. It hands that choice to setAlarm, which reads the
 * prayer's own reminder preference and arms one AlarmManager alarm clock that broadcasts to
 * AzanReceiver. All timestamps use the pattern yyyy-MM-dd'T'HH:mm:ss and are read in the device's
 * default time zone.
 */
package com.pelsavik.app.Service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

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
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because this is an IntentService, start requests are queued and handled one at a time on a
 * single background worker thread. The service stops itself once that queue is empty.
 */
public class AzanIntentServices extends IntentService {

    /**
     * IntentService uses the name passed to super as the name of its worker thread.
     */
    public AzanIntentServices() {
        super("AzanIntentServices");
    }

    /**
     * The extras of the incoming intent play no part here. Every start recomputes the next alarm
     * from stored data, so starting the service again just re-arms the same choice.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Uses the application context, which outlives this short-lived service instance, for the
        // preferences and PendingIntents created downstream.
        checkAzanTime(getApplicationContext());

    }

    /**
     * Chooses which prayer to arm next. Only rows whose date part equals today's yyyy-MM-dd are
     * acted on. Within such a row the five prayers are tested in their fixed order, and the first
     * whose time is still after now wins. For example, at 14:00 with subuh 05:48, zohor 13:10 and
     * asar 16:30, the checks fail for subuh and zohor and succeed for asar, so asar is scheduled.
     * A JSON error anywhere ends the whole scan; a date parse error inside a branch is only
     * logged.
     */
    public void checkAzanTime(Context context){

        // The whole timetable lives in one preference map under KEY_STATUS as a JSON array string.
        PreferenceManagerWaktuSolatAllDay prefdata = new PreferenceManagerWaktuSolatAllDay(context);
        HashMap<String, String> user = prefdata.getUserDetails();
        String sta = user.get("KEY_STATUS");

        // A null value means no timetable has been saved yet, and the method returns without
        // arming anything.
        if ((sta != null)){

            // Today's date in the default time zone, in the same short form that
            // convertDateToNormal produces for each row.
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
            String strDate = sdfDate.format(new Date());

            JSONArray jsonArray = null;

            try {

                // Text that is malformed or is not a JSON array throws JSONException here; the
                // outer catch handles it and no alarm is set.
                jsonArray = new JSONArray(user.get("KEY_STATUS"));

                // Rows are scanned in array order. If several rows carry today's date, each one
                // calls setAlarm, and only the alarm from the last such call can still fire.
                for (int i = 0; i < jsonArray.length(); i++){

                    // Each element must be a JSON object; anything else throws JSONException and
                    // ends the scan.
                    JSONObject jsonObj =  jsonArray.getJSONObject(i);

                    // A row whose date does not parse with the full timestamp pattern comes back
                    // as null, and equals(null) is false, so that row is skipped.
                    if ((strDate.equals(convertDateToNormal(jsonObj.getString("date"))))){

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        // Formatting now with the second-resolution pattern drops the
                        // milliseconds. A prayer whose time equals the current second therefore
                        // counts as already passed in checktimings.
                        String currentDateandTime = sdf.format(new Date());

                        // Subuh is the first candidate. checktimings is true only when the current
                        // time is strictly earlier than it.
                        if (checktimings(currentDateandTime, jsonObj.getString("subuh")) ){

                            // TimeInMillis is the trigger passed to setAlarm. It stays 0 if the
                            // parse below fails, and setAlarm is still called with that value.
                            long TimeInMillis = 0;
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date date = null;
                            try {
                                // Parses the prayer's own timestamp in the default time zone, so
                                // the JSON times are read as local wall-clock times.
                                date = df.parse(jsonObj.getString("subuh"));
                                TimeInMillis = date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Passes the prayer key, a 12-hour label (e.g. T05:48:00 becomes 05:48
                            // AM in an English locale), the row's location and the epoch trigger.
                            // These end up as extras on the AzanReceiver broadcast.
                            setAlarm(context, "subuh", convertDateToTime12hours(jsonObj.getString("subuh")), jsonObj.getString("location"), TimeInMillis);

                        }else if(checktimings(currentDateandTime, jsonObj.getString("zohor")) ){

                            // Reached only once subuh has passed; zohor is armed if it is still
                            // ahead.
                            long TimeInMillis = 0;
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date date = null;
                            try {
                                date = df.parse(jsonObj.getString("zohor"));
                                TimeInMillis = date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"zohor",convertDateToTime12hours(jsonObj.getString("zohor")), jsonObj.getString("location"), TimeInMillis);


                        }else if(checktimings(currentDateandTime, jsonObj.getString("asar")) ){

                            // Reached once subuh and zohor have both passed; asar is armed if it
                            // is still ahead.
                            long TimeInMillis = 0;
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date date = null;
                            try {
                                date = df.parse(jsonObj.getString("asar"));
                                TimeInMillis = date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"asar",convertDateToTime12hours(jsonObj.getString("asar")), jsonObj.getString("location"), TimeInMillis);

                        }else if(checktimings(currentDateandTime, jsonObj.getString("maghrib")) ){

                            // Reached once the first three prayers have passed; maghrib is armed
                            // if it is still ahead.
                            long TimeInMillis = 0;
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date date = null;
                            try {
                                date = df.parse(jsonObj.getString("maghrib"));
                                TimeInMillis = date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"maghrib",convertDateToTime12hours(jsonObj.getString("maghrib")), jsonObj.getString("location"), TimeInMillis);

                        }else if(checktimings(currentDateandTime, jsonObj.getString("isyak")) ){

                            // Isyak is the last prayer in a row; if it has also passed, control
                            // falls to the branch that looks at the next row.
                            long TimeInMillis = 0;
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date date = null;
                            try {
                                date = df.parse(jsonObj.getString("isyak"));
                                TimeInMillis = date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            setAlarm(context,"isyak",convertDateToTime12hours(jsonObj.getString("isyak")), jsonObj.getString("location"), TimeInMillis);

                        }else{

                            // all prayers of today have passed: schedule subuh of the next day
                            JSONObject next_jsonObj =  jsonArray.getJSONObject((i + 1));

                            // next_jsonObj is the element that follows in the array, not a row
                            // matched by date. It is tomorrow only when rows are stored in
                            // consecutive date order. When today's row is the last element,
                            // getJSONObject(i + 1) throws JSONException, and the outer catch ends
                            // the scan with no alarm set.
                            long TimeInMillis = 0;
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            Date date = null;
                            try {
                                // Takes the next row's subuh timestamp, with its own date, so the
                                // trigger lands on that row's day rather than today.
                                date = df.parse(next_jsonObj.getString("subuh"));
                                TimeInMillis = date.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The location extra also comes from that next row.
                            setAlarm(context,"subuh",convertDateToTime12hours(next_jsonObj.getString("subuh")), next_jsonObj.getString("location"), TimeInMillis);

                        }
                    }
                }

            } catch (JSONException e) {
                // Any JSONException ends up here, whether from bad text, a missing key such as
                // date or location, or the missing row after the last. Only a stack trace is
                // printed.
                e.printStackTrace();
            }

        }
    }


    /**
     * Arms a single, non-repeating alarm clock at timeinmili; nothing in this method re-arms it
     * after it fires. Its broadcast and show intents use request code 98, not the 0 used in
     * setAlarm. The two therefore occupy separate PendingIntent slots and do not cancel each
     * other.
     */
    private void setAlarmEvery24Hours(Context context, String waktu, String masaAzan, String location, long timeinmili){

        Intent alarmIntent = new Intent(context, AzanReceiver.class);

        // Activity-launch flags on a broadcast intent. Flags are not part of Intent.filterEquals,
        // so they do not change which PendingIntent slot this intent maps to.
        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The waktu extra here is always the literal alarm, whatever waktu argument was passed.
        alarmIntent.putExtra("waktu", "alarm");
        alarmIntent.putExtra("time", masaAzan);
        alarmIntent.putExtra("location", location);
        // The extra is stored as a long, so the receiver must read it with getLongExtra.
        alarmIntent.putExtra("timeinmili", timeinmili);

        Intent nIntent=new Intent(context, MainActivityV2.class);
        nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This is the show intent: what the system opens when the user taps this alarm in the
        // alarm-clock UI. FLAG_UPDATE_CURRENT updates an existing request-98 activity intent in
        // place instead of creating a new one.
        PendingIntent pendingIntent=PendingIntent.getActivity(context,98, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Extras are not part of PendingIntent identity. FLAG_CANCEL_CURRENT therefore cancels any
        // earlier request-98 broadcast to AzanReceiver, so that older one can no longer deliver
        // and the new extras take effect.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 98, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Fetches the platform alarm service; the cast matches the ALARM_SERVICE constant.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
        // setAlarmClock fires at the exact wall-clock time, including in device idle modes, and
        // makes the alarm visible as the device's next alarm clock.
        alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

    }


    /**
     * Arms exactly one alarm per call for the named prayer. Each prayer has its own reminder
     * preference class, and its value under key 1 picks the mode. If that value is null, or
     * anything other than "1", the alarm fires at timeinmili with reminder no. If it is "1", a
     * reminder fires min minutes earlier when that moment is still in the future; otherwise the
     * alarm falls back to the azan itself. A waktu outside the five known keys matches no branch,
     * and nothing is set.
     */
    private void setAlarm(Context context, String waktu, String masaAzan, String location, long timeinmili){


        // The string comparison is exact and case-sensitive, so the key must match what
        // checkAzanTime passes.
        if (waktu.equals("subuh")){

            PreferenceReminderSubuh prefdata = new PreferenceReminderSubuh(context);
            HashMap<String, String> user = prefdata.getUserDetails();
            // Under key 1 this map holds the subuh reminder state; null means it was never stored.
            String sta = user.get("1");

            // Null is tested first, because calling equals on a null state below would throw
            // NullPointerException.
            if (sta == null){

                // Azan-time alarm: it fires at the prayer's own moment with no early reminder.
                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);

                alarmIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The prayer key travels with the broadcast, so AzanReceiver can tell which prayer
                // fired.
                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                // reminder no marks this firing as the azan itself rather than the early notice.
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The show intent for every branch of setAlarm uses request code 0, targets
                // MainActivityV2, is immutable and is updated in place if it already exists.
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // Every branch of setAlarm builds this same request-code-0 broadcast to
                // AzanReceiver. With FLAG_CANCEL_CURRENT, each call cancels the broadcast that the
                // previous call created, whichever prayer that call was for.
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // AlarmClockInfo pairs the trigger time with the show intent. The same millis
                // value is also carried in the timeinmili extra.
                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

            }else if (sta.equals("1")){

                //get interval time for reminder from sharedpreferences
                HashMap<String, String> user_int = prefdata.getUserDetails();
                // The reminder lead time, in minutes, stored as a decimal string. If it is missing
                // or not numeric, Integer.parseInt throws NumberFormatException, and no catch in
                // this class handles it.
                String interval = user_int.get("min");

                // actual_azan keeps the original azan moment for the fallback branch.
                long actual_azan = timeinmili;
                // Converts the lead to milliseconds. For example, min 15 gives 15 * 60000 =
                // 900000, so an azan at 05:48:00 gets a reminder at 05:33:00. The multiplication
                // is done in int before widening to long, so it stays exact only up to 35791
                // minutes.
                long time2 = timeinmili - (Integer.parseInt(interval) * 60000);

                // The reminder is armed only if its moment is still ahead. For example, at 05:40
                // with the reminder due at 05:33, the else branch arms the azan itself at 05:48
                // instead.
                if ((System.currentTimeMillis() < time2)){

                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);

                    alarmIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    // In this branch the timeinmili extra carries the reminder moment, while
                    // masaAzan still shows the azan's own 12-hour time.
                    alarmIntent2.putExtra("timeinmili", time2);
                    // reminder yes marks this as the early firing. No second alarm for the azan
                    // itself is set by this call.
                    alarmIntent2.putExtra("reminder", "yes");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    // Triggers at the reminder moment rather than at the azan.
                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(time2, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }else {

                    // The reminder moment has already gone by, so the alarm falls back to the azan
                    // itself, with the same extras as the reminder-off case.
                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    // Uses the saved actual_azan; time2 is not used on this path.
                    alarmIntent2.putExtra("timeinmili", actual_azan);
                    alarmIntent2.putExtra("reminder", "no");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(actual_azan, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }

            }else {

                // Any stored state other than null or "1" behaves the same as the reminder being
                // off.
                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);
            }

        }else if(waktu.equals("zohor")){

            // Zohor branch: the same three modes as subuh, driven by PreferenceReminderZohor. Here
            // both intents call setFlags with NEW_TASK and CLEAR_TOP, which replaces any existing
            // flags, while the subuh branch only adds NEW_TASK. Since flags play no part in
            // matching, all branches still share one slot.
            PreferenceReminderZohor prefdata_zohor = new PreferenceReminderZohor(context);
            HashMap<String, String> user_zohor = prefdata_zohor.getUserDetails();
            // The zohor reminder state, again under key 1; null means reminder off.
            String sta_zohor = user_zohor.get("1");

            if (sta_zohor == null){

                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                // setFlags overwrites whatever flags the intent had instead of OR-ing them in.
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The same request code and target as the other branches, so arming zohor cancels
                // any subuh or later alarm from an earlier call.
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

            }else if (sta_zohor.equals("1")){

                //get interval time for reminder from sharedpreferences
                HashMap<String, String> user_int_zohor = prefdata_zohor.getUserDetails();
                // The lead time read from the zohor preferences, independent of the other prayers'
                // settings.
                String interval_zohor = user_int_zohor.get("min");

                long actual_azan = timeinmili;
                // For example, zohor at 13:10 with min 10 gives time2 = 13:00, 600000 ms earlier.
                long time2 = timeinmili - (Integer.parseInt(interval_zohor) * 60000);

                // At 12:50 this is true and the reminder is armed for 13:00; at 13:05 it is false
                // and the azan alarm for 13:10 is armed instead.
                if ((System.currentTimeMillis() < time2)){

                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    // The reminder moment, not the azan moment, goes into the trigger extra.
                    alarmIntent2.putExtra("timeinmili", time2);
                    // Marks the early firing; the receiver tells the two kinds of alarm apart by
                    // this extra.
                    alarmIntent2.putExtra("reminder", "yes");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(time2, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }else {

                    // Fallback: with the reminder already past, the alarm is armed at the zohor
                    // time with reminder no.
                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    alarmIntent2.putExtra("timeinmili", actual_azan);
                    alarmIntent2.putExtra("reminder", "no");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(actual_azan, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }

            }else {

                // A zohor state that is neither null nor "1" arms the azan at its exact time.
                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);
            }

        }else if (waktu.equals("asar")){

            // Asar branch, driven by PreferenceReminderAsar; its structure matches the zohor
            // branch.
            PreferenceReminderAsar prefdata_asar = new PreferenceReminderAsar(context);
            HashMap<String, String> user_asar = prefdata_asar.getUserDetails();
            // Each prayer's preference class holds its own key 1 and min values, so enabling a
            // reminder for one prayer does not enable it for another.
            String sta_asar = user_asar.get("1");

            if (sta_asar == null){

                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

            }else if (sta_asar.equals("1")){

                //get interval time for reminder from sharedpreferences
                HashMap<String, String> user_int_asar = prefdata_asar.getUserDetails();
                String interval_asar = user_int_asar.get("min");

                long actual_azan = timeinmili;
                // For example, asar at 16:30 with min 20 gives a reminder at 16:10.
                long time2 = timeinmili - (Integer.parseInt(interval_asar) * 60000);

                // Compares against the live clock in milliseconds, not the second-truncated string
                // used in checkAzanTime.
                if ((System.currentTimeMillis() < time2)){

                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    // timeinmili becomes time2 in this branch only.
                    alarmIntent2.putExtra("timeinmili", time2);
                    alarmIntent2.putExtra("reminder", "yes");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(time2, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }else {

                    // The asar reminder time has already passed, so the alarm is armed at the asar
                    // time itself.
                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    alarmIntent2.putExtra("timeinmili", actual_azan);
                    alarmIntent2.putExtra("reminder", "no");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(actual_azan, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }

            }else {

                // A stored asar state other than null or "1" is treated as reminder off.
                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);
            }

        }else if (waktu.equals("maghrib")){

            // Maghrib branch, driven by PreferenceReminderMaghrib; its structure matches the zohor
            // branch.
            PreferenceReminderMaghrib prefdata_maghrib = new PreferenceReminderMaghrib(context);
            HashMap<String, String> user_maghrib = prefdata_maghrib.getUserDetails();
            // The maghrib reminder state; a null value takes the plain azan path.
            String sta_maghrib = user_maghrib.get("1");

            if (sta_maghrib == null){

                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

            }else if (sta_maghrib.equals("1")){

                //get interval time for reminder from sharedpreferences
                HashMap<String, String> user_int_maghrib = prefdata_maghrib.getUserDetails();
                String interval_maghrib = user_int_maghrib.get("min");

                long actual_azan = timeinmili;
                // For example, maghrib at 19:20 with min 5 gives a reminder at 19:15; min 0 gives
                // time2 equal to the azan time.
                long time2 = timeinmili - (Integer.parseInt(interval_maghrib) * 60000);

                // When min is 0 the reminder branch still runs as long as the azan moment itself
                // is in the future.
                if ((System.currentTimeMillis() < time2)){

                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    alarmIntent2.putExtra("timeinmili", time2);
                    // The early-notice flag for maghrib.
                    alarmIntent2.putExtra("reminder", "yes");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(time2, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }else {

                    // The maghrib reminder time has already passed, so the alarm is armed at the
                    // maghrib time itself.
                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    alarmIntent2.putExtra("timeinmili", actual_azan);
                    alarmIntent2.putExtra("reminder", "no");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(actual_azan, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }

            }else {

                // A maghrib state other than null or "1" behaves as reminder off.
                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);
            }

        }else if (waktu.equals("isyak")){

            // Isyak branch, driven by PreferenceReminderIsyak; its structure matches the zohor
            // branch.
            PreferenceReminderIsyak prefdata_isyak = new PreferenceReminderIsyak(context);
            HashMap<String, String> user_isyak = prefdata_isyak.getUserDetails();
            // The isyak reminder state, read fresh from preferences on every call.
            String sta_isyak = user_isyak.get("1");

            if (sta_isyak == null){

                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

            }else if (sta_isyak.equals("1")){

                //get interval time for reminder from sharedpreferences
                HashMap<String, String> user_int_isyak = prefdata_isyak.getUserDetails();
                String interval_isyak = user_int_isyak.get("min");

                long actual_azan = timeinmili;
                // For example, isyak at 20:35 with min 30 gives a reminder at 20:05.
                long time2 = timeinmili - (Integer.parseInt(interval_isyak) * 60000);

                // A negative min would put time2 after the azan, and the reminder alarm would then
                // fire later than the prayer.
                if ((System.currentTimeMillis() < time2)){

                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    // Trigger extra for the isyak reminder.
                    alarmIntent2.putExtra("timeinmili", time2);
                    alarmIntent2.putExtra("reminder", "yes");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(time2, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }else {

                    // The isyak reminder time has already passed, so the alarm is armed at the
                    // isyak time itself.
                    Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                    alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    alarmIntent2.putExtra("waktu", waktu);
                    alarmIntent2.putExtra("time", masaAzan);
                    alarmIntent2.putExtra("location", location);
                    alarmIntent2.putExtra("timeinmili", actual_azan);
                    alarmIntent2.putExtra("reminder", "no");

                    Intent nIntent=new Intent(context, MainActivityV2.class);
                    nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(actual_azan, pendingIntent);
                    alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);

                }

            }else {

                // A stored isyak state other than null or "1" arms the plain azan alarm.
                Intent alarmIntent2 = new Intent(context, AzanReceiver.class);
                alarmIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                alarmIntent2.putExtra("waktu", waktu);
                alarmIntent2.putExtra("time", masaAzan);
                alarmIntent2.putExtra("location", location);
                alarmIntent2.putExtra("timeinmili", timeinmili);
                alarmIntent2.putExtra("reminder", "no");

                Intent nIntent=new Intent(context, MainActivityV2.class);
                nIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent=PendingIntent.getActivity(context,0, nIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent2, PendingIntent.FLAG_CANCEL_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(timeinmili, pendingIntent);
                alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent);
            }

        }

    }

    // convert date to 'yyyy-MM-dd' format
    private String convertDateToNormal(String date){

        // Stays null when parsing fails, and the caller treats null as "not today".
        String formattedTime = null;

        // The source must be a full timestamp. A bare yyyy-MM-dd value fails to parse here,
        // because the pattern requires the T and the time part.
        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat requiredFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // Parsing and formatting both use the default time zone, so the day does not shift:
            // e.g. T23:30:00 keeps its own date.
            formattedTime = requiredFormat.format(sourceFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns null rather than throwing, so the caller's loop simply moves on to the next
            // row.
            formattedTime = null;
        }

        return formattedTime;
    }

    /**
     * Returns true only when date1 is strictly earlier than date2, with both parsed using the full
     * timestamp pattern. For example, T12:59:59 against T13:00:00 gives true, while T13:00:00
     * against itself gives false. If either string fails to parse, the result is false, so
     * checkAzanTime treats an unparseable prayer time as passed and tries the next prayer.
     */
    private boolean checktimings(String date1, String date2) {

        boolean status = false;

        // SimpleDateFormat instances are not thread-safe, so a new one is made on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date Date1 = null;
        try {
            Date1 = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable current-time string also yields false, so every prayer would be
            // skipped in that case.
            return  false;
        }
        Date Date2 = null;
        try {
            Date2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return  false;
        }

        // before compares epoch milliseconds, so times on different days are ordered correctly,
        // not just times of day.
        if (Date1.before(Date2)) {
            status = true;
        }

        return status;
    }

    /**
     * Turns a full timestamp into a 12-hour label with the default locale's AM/PM marker. For
     * example, T13:05:00 becomes 01:05 PM and T00:15:00 becomes 12:15 AM in an English locale.
     * Returns null if parsing fails, and that null then goes into the time extra.
     */
    private String convertDateToTime12hours(String date){

        String formattedTime = null;

        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // hh runs from 01 to 12, so midnight and noon both show as 12.
        SimpleDateFormat requiredFormat = new SimpleDateFormat("hh:mm aa");

        try {
            formattedTime = requiredFormat.format(sourceFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // Null is returned instead of the raw string, so the caller receives no label at all.
            formattedTime = null;
        }

        return formattedTime;
    }

    /**
     * Returns the epoch millis of the next moment carrying the hour and minute of the given
     * timestamp: today if the timestamp is still ahead of now, otherwise tomorrow. Only the
     * timestamp's hour and minute, and whether it lies before now, are used; its own date is not
     * carried over. For example, at 21:00 with a subuh of T05:48:00 earlier today, the calendar
     * moves one day ahead and is set to 05:48:00.
     */
    private Long convertDateSubuh(String date){

        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // HH:mm always yields five characters, which the substring offsets below rely on.
        SimpleDateFormat requiredFormat = new SimpleDateFormat("HH:mm");

        // The calendar starts at the current instant in the default time zone and locale.
        Calendar calendar = Calendar.getInstance();

        Date myDate = null;
        try {
            // On a ParseException myDate stays null, and the format call below then throws
            // NullPointerException.
            myDate = sourceFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // For example, T05:48:00 gives the string 05:48.
        String timeString = requiredFormat.format(myDate);

        // Characters 0–1 are the hour and 3–4 the minute, e.g. 05 and 48.
        String hourString = timeString.substring(0,2);
        String minuteString = timeString.substring(3,5);

        //get time now
        String gettime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());


        // A separate parser used to compare the full instants of now and the given timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(gettime);
            d2 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The number of whole days from the given timestamp to now, truncated toward zero. For
        // example, a timestamp 36 hours in the past gives 1, one 5 hours ahead gives 0, and one 50
        // hours ahead gives -2.
        long timediff = printDifference(d2, d1);

        if ((timediff < 1)){

            try {
                // Rolls to tomorrow only when the timestamp is before now; an instant equal to now
                // stays on today.
                if (sdf.parse(date).before(sdf.parse(gettime))){
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Hour and minute are set after the day roll, so the roll keeps the correct date even
            // when the new time of day is earlier than now.
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourString));
            calendar.set(Calendar.MINUTE, Integer.parseInt(minuteString));
            // Only seconds are cleared; the millisecond field keeps its value from the moment the
            // calendar was created.
            calendar.set(Calendar.SECOND, 0);

        }else{
            try {
                if (sdf.parse(date).before(sdf.parse(gettime))){
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourString));
            calendar.set(Calendar.MINUTE, Integer.parseInt(minuteString));
            calendar.set(Calendar.SECOND, 0);

        }

        return calendar.getTimeInMillis();
    }

    /**
     * Returns endDate minus startDate in whole days, using 86,400,000 ms per day and Java's
     * truncating long division. For example, 90,000,000 ms gives 1, and -3,600,000 ms gives 0. A
     * null argument throws NullPointerException at getTime.
     */
    private long printDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        // The unit chain builds up to one day: 1000 ms, times 60 for a minute, 60 for an hour and
        // 24 for a day.
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Division truncates toward zero for negative spans too, so anything shorter than a full
        // day in either direction gives 0.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        return elapsedDays;
    }

}
