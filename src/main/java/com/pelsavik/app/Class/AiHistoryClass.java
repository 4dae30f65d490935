/*
 * Holds one history entry as plain values set once by the constructor. Only status_play can change
 * afterwards, through its setter or by same-package code, since that field and several others are
 * package-private.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class AiHistoryClass {
    int position;

    private String id;
    private String overallAccuracy;
    /**
     * The JSONArray is stored by reference and the getter returns that same instance, so edits
     * made through it reach every holder of this object.
     */
    JSONArray result;
    JSONArray mistakes;
    private String overallCompleteness;
    private String recordUrl;
    private String recitedAt;
    /**
     * The constructor takes a primitive boolean, so it starts non-null, but setStatus_play accepts
     * null.
     */
    Boolean status_play;
    private String overallScore;

    public AiHistoryClass(int position, String id, String overallAccuracy, JSONArray result, JSONArray mistakes, String overallCompleteness, String recordUrl, String recitedAt, boolean status_play, String overallScore){
        this.position = position;
        this.id = id;
        this.overallAccuracy = overallAccuracy;
        this.result = result;
        this.mistakes = mistakes;
        this.overallCompleteness = overallCompleteness;
        this.recordUrl = recordUrl;
        this.recitedAt = recitedAt;
        this.status_play = status_play;
        this.overallScore = overallScore;
    }

    public int getPosition() {
        return position;
    }

    public String getOverallScore() {
        return overallScore;
    }

    public void setStatus_play(Boolean status_play) {
        this.status_play = status_play;
    }

    public Boolean getStatus_play() {
        return status_play;
    }

    public String getRecitedAt() {
        return recitedAt;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getOverallCompleteness() {
        return overallCompleteness;
    }

    public JSONArray getMistakes() {
        return mistakes;
    }

    public JSONArray getResult() {
        return result;
    }

    public String getId() {
        return id;
    }

    public String getOverallAccuracy() {
        return overallAccuracy;
    }
}
