/*
 * Holds one bowling summary line of a player, labelled by desc, with every value kept as an
 * unparsed string that reads back as null when absent.
 */
package com.zendario.ipl.model.yipeescoremodel;

/**
 * One bowling summary line of a player.
 */
public class PlayerBowlingPerformanceModel {

    private String desc;
    private String innings;
    private String overs;
    private String maiden;
    private String runs;
    private String wickets;
    private String best;
    /**
     * wickets_3 and wickets_5 are separate counts read as given, and the class does not relate
     * them to wickets.
     */
    private String wickets_3;
    private String wickets_5;
    /**
     * avg, econRate and strikeRate come precomputed, and nothing here derives them from runs,
     * wickets or overs.
     */
    private String avg;
    private String econRate;
    private String strikeRate;

    public String getDesc() {
        return desc;
    }

    public String getInnings() {
        return innings;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getBest() {
        return best;
    }

    public String getWickets_3() {
        return wickets_3;
    }

    public String getWickets_5() {
        return wickets_5;
    }

    public String getAvg() {
        return avg;
    }

    public String getEconRate() {
        return econRate;
    }

    public String getStrikeRate() {
        return strikeRate;
    }
}
