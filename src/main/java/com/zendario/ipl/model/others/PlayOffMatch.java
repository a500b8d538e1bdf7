package com.zendario.ipl.model.others;

/**
 * One fixture: a playoff match or a row of the season schedule.
 */
public class PlayOffMatch {

    private String team1;
    private String team2;
    private String date;
    private String venue;

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getDate() {
        return date;
    }

    public String getVenue() {
        return venue;
    }
}
