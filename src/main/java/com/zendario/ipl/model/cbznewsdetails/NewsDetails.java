package com.zendario.ipl.model.cbznewsdetails;

import java.util.List;

/**
 * A news item's headline and story parts (HTML).
 */
public class NewsDetails {

    private String hline;
    private List<String> story;

    public String getHline() {
        return hline;
    }

    public List<String> getStory() {
        return story;
    }
}
