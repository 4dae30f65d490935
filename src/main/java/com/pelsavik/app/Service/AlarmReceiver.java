/*
 * Schedules prayer-time alarms that come back to this same receiver, plus date helpers for the
 * times involved. Each scheduling method builds a broadcast intent for AlarmReceiver carrying a
 * label, time text, location and trigger time. It wraps that intent in a PendingIntent with its
 * own request code, so the slots stay separate alarms, and registers it with
 * AlarmManager.setAlarmClock along with a show intent that opens MainActivityV2. onReceive is
 * empty, so a fired alarm reaches the receiver and does nothing further. The helpers parse with
 * SimpleDateFormat in the default time zone and locale.
 */
package com.pelsavik.app.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AlarmReceiver extends BroadcastReceiver {

    PreferenceManagerWaktuSolatAllDay sessionSolat;

    /**
     * Label, time text and location copied into the 24-hour alarm's extras; they start empty, so
     * setAlarmEvery24Hours sends empty strings unless they are assigned first.
     */
    String waktu_solat = "";
    String time = "";
    String location = "";
    long timeinmili = 0;


    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * Uses request code 99, apart from the 0 to 4 of the per-prayer methods, so rescheduling it
     * does not cancel one of those; its label, time and location come from the fields, not
     * parameters.
     */
    private void setAlarmEvery24Hours(Context context, AlarmManager alarmManager, long timeAlarm) {
        Intent everyalarmIntent = new Intent(context, AlarmReceiver.class);
        // Asks the system to deliver the broadcast even when the app's package is in the stopped
        // state.
        everyalarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        everyalarmIntent.putExtra("waktu",waktu_solat);
        everyalarmIntent.putExtra("time",time);
        everyalarmIntent.putExtra("location",location);
        everyalarmIntent.putExtra("timeinmili",timeAlarm);

        Intent notificationIntent = new Intent(context, MainActivityV2.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Show intent for AlarmClockInfo, opened when the user taps the upcoming-alarm info the
        // system displays; FLAG_MUTABLE gives the explicit mutability flag Android 12 and later
        // require.
        PendingIntent mainIntent = PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code and an
        // equal intent, so an earlier alarm for this slot can no longer deliver and only the new
        // extras are used.
        PendingIntent everyalarmPendingIntent = PendingIntent.getBroadcast(context,99,everyalarmIntent,PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManagers = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        // setAlarmClock fires at the exact wall-clock time in milliseconds, even in idle modes,
        // and the system shows it as the user's next alarm.
        alarmManagers.setAlarmClock(new AlarmManager.AlarmClockInfo(timeAlarm, mainIntent), everyalarmPendingIntent);
    }


    /**
     * Same scheme as the 24-hour alarm, but the label, time and location are passed in; request
     * code 0 identifies this slot.
     */
    private void setSubuh(Context context, AlarmManager alarmManager, long timeAlarm,String waktu,String time,String location) {
        Intent everyalarmIntent = new Intent(context, AlarmReceiver.class);
        everyalarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        everyalarmIntent.putExtra("waktu",waktu);
        everyalarmIntent.putExtra("time",time);
        everyalarmIntent.putExtra("location",location);
        everyalarmIntent.putExtra("timeinmili",timeAlarm);

        Intent notificationIntent = new Intent(context, MainActivityV2.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mainIntent = PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        PendingIntent everyalarmPendingIntent = PendingIntent.getBroadcast(context,0,everyalarmIntent,PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManagers = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        alarmManagers.setAlarmClock(new AlarmManager.AlarmClockInfo(timeAlarm, mainIntent), everyalarmPendingIntent);
    }

    private void setzohor(Context context, AlarmManager alarmManager, long timemilis,String waktu,String time,String location) {
        Intent everyalarmIntent = new Intent(context, AlarmReceiver.class);
        everyalarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        everyalarmIntent.putExtra("waktu",waktu);
        everyalarmIntent.putExtra("time",time);
        everyalarmIntent.putExtra("location",location);
        everyalarmIntent.putExtra("timeinmili",timemilis);

        Intent notificationIntent = new Intent(context, MainActivityV2.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mainIntent = PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // Request code 1 keeps this alarm separate from the slots scheduled with 0, 2, 3, 4 and
        // 99.
        PendingIntent everyalarmPendingIntent = PendingIntent.getBroadcast(context, 1, everyalarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManagers = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        alarmManagers.setAlarmClock(new AlarmManager.AlarmClockInfo(timemilis, mainIntent), everyalarmPendingIntent);
    }

    private void setasar(Context context, AlarmManager alarmManager, long timemilis,String waktu,String time,String location) {
        Intent everyalarmIntent = new Intent(context, AlarmReceiver.class);
        everyalarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        everyalarmIntent.putExtra("waktu",waktu);
        everyalarmIntent.putExtra("time",time);
        everyalarmIntent.putExtra("location",location);
        everyalarmIntent.putExtra("timeinmili",timemilis);

        Intent notificationIntent = new Intent(context, MainActivityV2.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mainIntent = PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        PendingIntent everyalarmPendingIntent = PendingIntent.getBroadcast(context, 2, everyalarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManagers = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        alarmManagers.setAlarmClock(new AlarmManager.AlarmClockInfo(timemilis, mainIntent), everyalarmPendingIntent);
    }

    private void setmaghrib(Context context, AlarmManager alarmManager, long timeAlarm,String waktu,String time,String location) {
        Intent everyalarmIntent = new Intent(context, AlarmReceiver.class);
        everyalarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        everyalarmIntent.putExtra("waktu",waktu);
        everyalarmIntent.putExtra("time",time);
        everyalarmIntent.putExtra("location",location);
        everyalarmIntent.putExtra("timeinmili",timeAlarm);

        Intent notificationIntent = new Intent(context, MainActivityV2.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mainIntent = PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        PendingIntent everyalarmPendingIntent = PendingIntent.getBroadcast(context,3,everyalarmIntent,PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManagers = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        alarmManagers.setAlarmClock(new AlarmManager.AlarmClockInfo(timeAlarm, mainIntent), everyalarmPendingIntent);
    }

    private void setisyak(Context context, AlarmManager alarmManager, long timemilis,String waktu,String time,String location) {
        Intent everyalarmIntent = new Intent(context, AlarmReceiver.class);
        everyalarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        everyalarmIntent.putExtra("waktu",waktu);
        everyalarmIntent.putExtra("time",time);
        everyalarmIntent.putExtra("location",location);
        everyalarmIntent.putExtra("timeinmili",timemilis);

        Intent notificationIntent = new Intent(context, MainActivityV2.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent mainIntent = PendingIntent.getActivity(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        PendingIntent everyalarmPendingIntent = PendingIntent.getBroadcast(context, 4, everyalarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManagers = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        alarmManagers.setAlarmClock(new AlarmManager.AlarmClockInfo(timemilis, mainIntent), everyalarmPendingIntent);
    }



    /**
     * Parses both arguments as full date-times in the dd/MM/yyyy HH:mm:ss pattern; an unparseable
     * value prints the stack trace and returns false.
     */
    private boolean checktimings(String hour,String minute)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Date startDate = simpleDateFormat.parse(hour);
            Date endDate = simpleDateFormat.parse(minute);

            if (startDate.before(endDate)) {
                // true when the start lies more than 10 seconds before the end
                long difference = startDate.getTime() - endDate.getTime();
                // The start is earlier, so the difference is negative: start 05:00:00 and end
                // 05:00:30 on the same day give -30000 ms, then -30 s, so true. toSeconds
                // truncates toward zero, so a 10.5 s gap gives -10 and returns false.
                long differenceSeconds = TimeUnit.MILLISECONDS.toSeconds(difference);
                if(differenceSeconds<-10){
                    return true;
                }else {
                    return false;
                }
            }
            // An equal or later start returns false, as does a parse failure reaching the final
            // return.
            if (startDate.equals(endDate)) {
                return false;
            }
            if (startDate.after(endDate)) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * ISO-style variant without the 10-second margin: true for any strictly earlier start, such as
     * 05:00:00 before 05:00:01 on the same day; equal, later or unparseable input gives false.
     */
    private boolean checktimingss(String hour,String minute)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date startDate = simpleDateFormat.parse(hour);
            Date endDate = simpleDateFormat.parse(minute);
            if (startDate.before(endDate)) {
               return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps only the date part of an ISO-style local date-time, so an input ending in T13:05:00
     * loses its time; returns null when parsing fails. Text after the seconds is ignored because
     * DateFormat.parse(String) need not consume the whole string.
     */
    public static String convertDateToNormal(String hour){
        DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String output = null;
        try{
            date = inputFormatter.parse(hour);
            output = outputFormatter.format(date);
        }catch(ParseException pe){
            pe.printStackTrace();
        }
        return output;
    }

    /**
     * Turns the time part into 12-hour text: 13:05:00 becomes 01:05 followed by the default
     * locale's PM marker; null when parsing fails.
     */
    public static String convertDateToTime12hours(String hour){
        DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputFormatter = new SimpleDateFormat("hh:mm aa");
        Date date = null;
        String output = null;
        try{
            date = inputFormatter.parse(hour);
            output = outputFormatter.format(date);
        }catch(ParseException pe){
            pe.printStackTrace();
        }
        return output;
    }
}
