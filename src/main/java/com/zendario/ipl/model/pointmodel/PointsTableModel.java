package com.zendario.ipl.model.pointmodel;

/**
 * Root of a standings file.
 */
public class PointsTableModel {

    private Standings standings;

    public Standings getStandings() {
        return standings;
    }
}
