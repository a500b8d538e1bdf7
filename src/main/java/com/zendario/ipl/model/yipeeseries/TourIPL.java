package com.zendario.ipl.model.yipeeseries;

/**
 * One season: its year and the name of its standings file.
 */
public class TourIPL {

    private String year;
    private String pointTableJSD;

    public String getYear() {
        return year;
    }

    public String getPointTableJSD() {
        return pointTableJSD;
    }
}
