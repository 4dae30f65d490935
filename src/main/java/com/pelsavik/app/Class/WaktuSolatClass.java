package com.pelsavik.app.Class;

/**
 * One day of the prayer timetable as the day list shows it: hijri and gregorian date, the seven
 * times (the first slot holds dhuha on the prayer tab and imsak in PrayerFragment_v2), and the
 * weather and next-day hijri date the row was built with.
 */
public class WaktuSolatClass {
    private String hijri;
    private String date;
    private String imsak;
    private String subuh;
    private String syuruk;
    private String zuhur;
    private String asar;
    private String maghrib;
    private String isyak;
    private String weather;
    private String temperatureUnit;
    private String weatherDescription;
    private String nextDayHijriDate;

    public WaktuSolatClass(String hijri, String date, String imsak, String subuh, String syuruk, String zuhur, String asar,
                           String maghrib, String isyak, String weather, String temperatureUnit, String weatherDescription,
                           String nextDayHijriDate) {
        this.hijri = hijri;
        this.date = date;
        this.imsak = imsak;
        this.subuh = subuh;
        this.syuruk = syuruk;
        this.zuhur = zuhur;
        this.asar = asar;
        this.maghrib = maghrib;
        this.isyak = isyak;
        this.weather = weather;
        this.temperatureUnit = temperatureUnit;
        this.weatherDescription = weatherDescription;
        this.nextDayHijriDate = nextDayHijriDate;
    }

    public String getHijri() {
        return hijri;
    }

    public String getDate() {
        return date;
    }

    public String getImsak() {
        return imsak;
    }

    public String getSubuh() {
        return subuh;
    }

    public String getSyuruk() {
        return syuruk;
    }

    public String getZuhur() {
        return zuhur;
    }

    public String getAsar() {
        return asar;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public String getIsyak() {
        return isyak;
    }
}
