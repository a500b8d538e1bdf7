/*
 * Holds one team's standings row, with every count, the points and the net run rate kept as
 * strings exactly as given.
 */
package com.zendario.ipl.model.pointmodel;

/**
 * One team's row in the points table.
 */
public class Entity {

    private String id;
    private String name;
    private String played;
    private String won;
    private String lost;
    private String noResult;
    private String points;
    /**
     * Sorting or summing these needs parsing first, and an absent value reads null, not 0.
     */
    private String netRunRate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlayed() {
        return played;
    }

    public String getWon() {
        return won;
    }

    public String getLost() {
        return lost;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getPoints() {
        return points;
    }

    public String getNetRunRate() {
        return netRunRate;
    }
}
