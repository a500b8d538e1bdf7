package com.zendario.ipl.model.appmodel;

import com.zendario.ipl.model.yipeeseries.TourIPL;

import java.util.List;

/**
 * The app data: current season and series, the seasons with standings, and the tag it came from.
 */
public class Init {

    private String tagName;
    private String year;
    private String seriesId;
    private List<TourIPL> tournaments;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getYear() {
        return year;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public List<TourIPL> getTournaments() {
        return tournaments;
    }
}
