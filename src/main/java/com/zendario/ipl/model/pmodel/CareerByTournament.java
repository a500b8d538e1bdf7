/*
 * Holds a player's record in one tournament type as plain strings: the span and the first and last
 * entries, kept unparsed, so an absent value reads back as null.
 */
package com.zendario.ipl.model.pmodel;

/**
 * A player's span in one tournament type.
 */
public class CareerByTournament {

    private String tournamanetType;
    private String span;
    private String first;
    private String last;

    public String getTournamanetType() {
        return tournamanetType;
    }

    public String getSpan() {
        return span;
    }

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }
}
