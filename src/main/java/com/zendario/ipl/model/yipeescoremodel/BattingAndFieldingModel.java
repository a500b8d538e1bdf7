/*
 * Holds one summary line of a player's batting and fielding record, labelled by desc. All fourteen
 * values are strings taken as given, so each reads back as null when absent and needs parsing
 * before any arithmetic.
 */
package com.zendario.ipl.model.yipeescoremodel;

/**
 * One batting and fielding summary line of a player.
 */
public class BattingAndFieldingModel {

    private String desc;
    private String match;
    private String innings;
    private String notOuts;
    private String runs;
    private String highScore;
    private String hundred;
    private String fifty;
    private String four;
    private String six;
    /**
     * avg and strikeRate arrive ready-made, and nothing here derives them from runs, innings or
     * notOuts.
     */
    private String avg;
    private String strikeRate;
    /**
     * catchTaken and stumps are the fielding part of the line, and the fields above them cover
     * batting.
     */
    private String catchTaken;
    private String stumps;

    public String getDesc() {
        return desc;
    }

    public String getMatch() {
        return match;
    }

    public String getInnings() {
        return innings;
    }

    public String getNotOuts() {
        return notOuts;
    }

    public String getRuns() {
        return runs;
    }

    public String getHighScore() {
        return highScore;
    }

    public String getHundred() {
        return hundred;
    }

    public String getFifty() {
        return fifty;
    }

    public String getFour() {
        return four;
    }

    public String getSix() {
        return six;
    }

    public String getAvg() {
        return avg;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getCatchTaken() {
        return catchTaken;
    }

    public String getStumps() {
        return stumps;
    }
}
