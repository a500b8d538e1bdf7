/*
 * Holds one ranking row as strings, so rank and rating compared as text would put a rank of 10
 * before a rank of 2.
 */
package com.zendario.ipl.model.ranking;

/**
 * A row of a team or player ranking.
 */
public class RankItem {

    private String rank;
    private String name;
    private String country;
    private String rating;

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getRating() {
        return rating;
    }
}
