/*
 * Read-only row of a ranking list holding a user id, position, name, picture URL, score, movement,
 * current-user flag and reaction count, all as strings.
 */
package com.pelsavik.app.Class;

public class LeaderboardListClass {

    /**
     * score, position and reactionLoveCount are text, so sorting or arithmetic on them needs
     * parsing first. Compared as strings, "9" would sort after "10".
     */
    private String userId,position,name,profileImageUrl,score,movement,isCurrentUser,reactionLoveCount;


    public LeaderboardListClass(String userId, String position, String name,
                                String profileImageUrl, String score, String movement,
                                String isCurrentUser, String reactionLoveCount) {
        this.userId = userId;
        this.position = position;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
        this.score = score;
        this.movement = movement;
        this.isCurrentUser = isCurrentUser;
        this.reactionLoveCount = reactionLoveCount;

    }

    public String getReactionLoveCount() {
        return reactionLoveCount;
    }

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    /**
     * A string, not a boolean, so identifying the current user means comparing against the exact
     * text the source supplied.
     */
    public String getIsCurrentUser() {
        return isCurrentUser;
    }

    public String getMovement() {
        return movement;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }
}
