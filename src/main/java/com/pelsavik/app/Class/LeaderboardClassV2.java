/*
 * Holds the same data as LeaderboardClass plus a click flag. The flag is the only value with a
 * setter; every other field is fixed after construction.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class LeaderboardClassV2 {

    private String name,arabicName,surahNumber,totalSubmissions,position;
    JSONArray maleRankings,femaleRankings;
    /**
     * Unlike the other flags in this package, this one has no false default. It is set only by the
     * constructor or the setter, and setStatus_click accepts null, which getStatus_click then
     * returns.
     */
    Boolean status_click;

    /**
     * The primitive boolean argument is boxed on assignment, so right after construction
     * status_click is never null.
     */
    public LeaderboardClassV2(String name, String arabicName, String surahNumber,
                              String totalSubmissions, String position, JSONArray maleRankings,
                              JSONArray femaleRankings,boolean status_click) {
        this.name = name;
        this.arabicName = arabicName;
        this.surahNumber = surahNumber;
        this.totalSubmissions = totalSubmissions;
        this.position = position;
        this.maleRankings = maleRankings;
        this.femaleRankings = femaleRankings;
        this.status_click = status_click;
    }

    public void setStatus_click(Boolean status_click) {
        this.status_click = status_click;
    }

    public Boolean getStatus_click() {
        return status_click;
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
