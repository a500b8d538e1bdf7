/*
 * One stage of the standings, holding its groups as a list that is null when unset.
 */
package com.zendario.ipl.model.pointmodel;

import java.util.List;

public class Stage {

    private List<Group> group;

    public List<Group> getGroup() {
        return group;
    }
}
