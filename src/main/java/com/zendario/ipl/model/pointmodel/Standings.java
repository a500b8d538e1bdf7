/*
 * A table is read as PointsTableModel, Standings, Stages, Stage, Group, Entities, then Entity
 * rows.
 */
package com.zendario.ipl.model.pointmodel;

public class Standings {

    private Stages stages;

    public Stages getStages() {
        return stages;
    }
}
