/*
 * Holds one news row's id, headline and intro, and each getter returns null until the private
 * fields are filled.
 */
package com.zendario.ipl.model.cbznewsdetails;

/**
 * A row of the home feed.
 */
public class NewsItem {

    private String id;
    private String hline;
    private String intro;

    public String getId() {
        return id;
    }

    public String getHline() {
        return hline;
    }

    public String getIntro() {
        return intro;
    }
}
