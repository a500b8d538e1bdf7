/*
 * Holds the list of stages and is reached from Standings, leading down to each Group.
 */
package com.zendario.ipl.model.pointmodel;

import java.util.List;

public class Stages {

    private List<Stage> stage;

    public List<Stage> getStage() {
        return stage;
    }
}
