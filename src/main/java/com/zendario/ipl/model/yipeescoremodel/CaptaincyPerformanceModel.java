/*
 * Holds one captaincy summary line: matches, wins, losses, ties, no results and the win and loss
 * percentages, all as strings. The percentages are stored as given, and nothing here recomputes
 * them from the counts.
 */
package com.zendario.ipl.model.yipeescoremodel;

/**
 * One captaincy summary line of a player.
 */
public class CaptaincyPerformanceModel {

    private String desc;
    private String match;
    private String win;
    private String lose;
    private String tied;
    private String noResult;
    private String winPerc;
    private String lossPerc;

    public String getDesc() {
        return desc;
    }

    public String getMatch() {
        return match;
    }

    public String getWin() {
        return win;
    }

    public String getLose() {
        return lose;
    }

    public String getTied() {
        return tied;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getWinPerc() {
        return winPerc;
    }

    public String getLossPerc() {
        return lossPerc;
    }
}
