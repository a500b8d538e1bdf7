/*
 * Holds one squad member's id, full name and role as strings, each null until the private fields
 * are set.
 */
package com.zendario.ipl.model.yipeescoremodel;

/**
 * A squad member.
 */
public class PlayerDetailsScorecard {

    private String id;
    private String nameFull;
    private String role;

    public String getId() {
        return id;
    }

    public String getNameFull() {
        return nameFull;
    }

    public String getRole() {
        return role;
    }
}
