/*
 * Read-only leaderboard entry holding names, number, submission count and position as strings,
 * with male and female rankings kept as separate raw JSON arrays.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class LeaderboardClass {

    private String name,arabicName,surahNumber,totalSubmissions,position;
    /**
     * Package-private fields, so code in the same package can read or replace the rankings without
     * using the getters.
     */
    JSONArray maleRankings,femaleRankings;

    /**
     * totalSubmissions is passed in rather than derived from the ranking arrays, so it need not
     * equal their combined length.
     */
    public LeaderboardClass(String name, String arabicName, String surahNumber,
                            String totalSubmissions, String position, JSONArray maleRankings,
                            JSONArray femaleRankings) {
        this.name = name;
        this.arabicName = arabicName;
        this.surahNumber = surahNumber;
        this.totalSubmissions = totalSubmissions;
        this.position = position;
        this.maleRankings = maleRankings;
        this.femaleRankings = femaleRankings;

    }

    public JSONArray getFemaleRankings() {
        return femaleRankings;
    }

    public JSONArray getMaleRankings() {
        return maleRankings;
    }

    public String getArabicName() {
        return arabicName;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getSurahNumber() {
        return surahNumber;
    }

    public String getTotalSubmissions() {
        return totalSubmissions;
    }
}
