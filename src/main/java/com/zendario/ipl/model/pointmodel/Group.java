/*
 * One group of a stage, whose team rows sit one level down in Entities.
 */
package com.zendario.ipl.model.pointmodel;

public class Group {

    private Entities entities;

    public Entities getEntities() {
        return entities;
    }
}
