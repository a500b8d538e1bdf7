/*
 * Wraps the list of team rows that sits inside one group of a standings tree.
 */
package com.zendario.ipl.model.pointmodel;

import java.util.List;

public class Entities {

    private List<Entity> entity;

    public List<Entity> getEntity() {
        return entity;
    }
}
