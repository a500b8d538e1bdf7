/*
 * Holds one row of a season stats leaderboard, using one class for every stat list. It carries the
 * player and team ids and names, batting totals, a high score with its balls, date and opponent,
 * and bowling figures. All thirty-one fields are strings kept exactly as given, so any field that
 * is not set reads back as null, and sorting or summing needs parsing first.
 */
package com.zendario.ipl.model.yippeleaderboard;

/**
 * One row of a season stats leaderboard.
 */
public class Leaderboard {

    private String playerId;
    private String playerName;
    /**
     * teamId, teamName and teamShortName are three forms of the player's team, kept side by side
     * rather than looked up from one another.
     */
    private String teamId;
    private String teamName;
    private String teamShortName;
    private String highestScore;
    private String ballsFaced;
    private String matchDate;
    /**
     * The three vsTeam fields mirror the team fields above for the opposing side.
     */
    private String vsTeamId;
    private String vsTeamName;
    private String vsTeamShortName;
    private String runsScored;
    private String matchesPlayed;
    private String inningsPlayed;
    private String notOuts;
    /**
     * average and battingStrikeRate come ready-made, and nothing here derives them from
     * runsScored, inningsPlayed or notOuts.
     */
    private String average;
    private String battingStrikeRate;
    private String hundred;
    private String fifties;
    private String sixes;
    private String fours;
    private String zeroes;
    /**
     * From wickets onward the fields are bowling values, each again a raw string that reads back
     * as null when not set.
     */
    private String wickets;
    private String overs;
    private String mostMaidens;
    private String bestBowlingAverage;
    private String bowlingStrikeRate;
    private String economy;
    private String fiveWicketsHaul;
    private String threeWicketsHaul;
    private String bestBowlingFigures;

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public String getHighestScore() {
        return highestScore;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getVsTeamId() {
        return vsTeamId;
    }

    public String getVsTeamName() {
        return vsTeamName;
    }

    public String getVsTeamShortName() {
        return vsTeamShortName;
    }

    public String getRunsScored() {
        return runsScored;
    }

    public String getMatchesPlayed() {
        return matchesPlayed;
    }

    public String getInningsPlayed() {
        return inningsPlayed;
    }

    public String getNotOuts() {
        return notOuts;
    }

    public String getAverage() {
        return average;
    }

    public String getBattingStrikeRate() {
        return battingStrikeRate;
    }

    public String getHundred() {
        return hundred;
    }

    public String getFifties() {
        return fifties;
    }

    public String getSixes() {
        return sixes;
    }

    public String getFours() {
        return fours;
    }

    public String getZeroes() {
        return zeroes;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public String getMostMaidens() {
        return mostMaidens;
    }

    public String getBestBowlingAverage() {
        return bestBowlingAverage;
    }

    public String getBowlingStrikeRate() {
        return bowlingStrikeRate;
    }

    public String getEconomy() {
        return economy;
    }

    public String getFiveWicketsHaul() {
        return fiveWicketsHaul;
    }

    public String getThreeWicketsHaul() {
        return threeWicketsHaul;
    }

    public String getBestBowlingFigures() {
        return bestBowlingFigures;
    }
}
