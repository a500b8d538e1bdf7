/*
 * Holds one season's final: the year as an int, which reads 0 when unset, and the two teams and
 * the venue as strings, which read null when unset.
 */
package com.zendario.ipl.model.others;

/**
 * One season's final.
 */
public class PastResults {

    private int year;
    private String team1;
    private String team2;
    private String venue;

    public int getYear() {
        return year;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getVenue() {
        return venue;
    }
}
