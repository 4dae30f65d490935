/*
 * Entry in a list of recitations. The constructor fixes id, surah name, verse number, score, audio
 * URL, accuracy, completeness, recital time, name and profile image URL. status_play,
 * isBookmarked, isLoveReacted and loveReactionCount have setters, so the UI can update playback,
 * bookmark and reaction state in place without rebuilding the entry. Scores and counts are
 * strings, so any arithmetic happens in the caller.
 */
package com.pelsavik.app.Class;

public class DetailsLeaderboardClass {
    private String id;
    private String surahName;
    private String verseNumber;
    private String score;
    private String audioUrl;
    private String name;

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    private String profileImageUrl;
    /**
     * Boxed but set from a primitive in the constructor, so it stays non-null unless
     * setStatus_play is given null.
     */
    Boolean status_play;
    private String accuracy;
    private String completeness;
    private String recitedAt;
    private String loveReactionCount;
    Boolean isBookmarked;

    public Boolean getBookmarked() {
        return isBookmarked;
    }

    public String getId() {
        return id;
    }

    public Boolean getLoveReacted() {
        return isLoveReacted;
    }

    public void setLoveReacted(Boolean loveReacted) {
        isLoveReacted = loveReacted;
    }

    Boolean isLoveReacted;
    /**
     * The class does not keep this count in step with isLoveReacted. A caller that toggles a
     * reaction must call both setLoveReacted and this setter.
     */
    public void setLoveReactionCount(String loveReactionCount) {
        this.loveReactionCount = loveReactionCount;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.isBookmarked = bookmarked;
    }

    public String getLoveReactionCount() {
        return loveReactionCount;
    }

    public String getRecitedAt() {
        return recitedAt;
    }

    public String getCompleteness() {
        return completeness;
    }

    public String getAccuracy() {
        return accuracy;
    }


    public void setStatus_play(Boolean status_play) {
        this.status_play = status_play;
    }

    public Boolean getStatus_play() {
        return status_play;
    }




    public String getScore() {
        return score;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getSurahName() {
        return surahName;
    }

    public String getVerseNumber() {
        return verseNumber;
    }





    /**
     * The boolean flags are interleaved with string arguments: status_play is sixth, isBookmarked
     * eleventh and isLoveReacted twelfth. name and profileImageUrl come last, unlike the field
     * order.
     */
    public DetailsLeaderboardClass(String id, String surahName, String verseNumber, String score, String audioUrl, boolean status_play,
                                   String accuracy, String completeness, String recitedAt, String loveReactionCount, boolean isBookmarked, boolean isLoveReacted, String name, String profileImageUrl) {
        this.id = id;
        this.surahName = surahName;
        this.verseNumber = verseNumber;
        this.score = score;
        this.audioUrl = audioUrl;
        this.status_play=status_play;
        this.accuracy = accuracy;
        this.completeness = completeness;
        this.recitedAt = recitedAt;
        this.loveReactionCount = loveReactionCount;
        this.isBookmarked = isBookmarked;
        this.isLoveReacted = isLoveReacted;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
    }
}
