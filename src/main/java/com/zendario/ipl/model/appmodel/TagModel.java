/*
 * Holder for a tag's id and name, with a getter and setter for each. The id is a boxed Long, so it
 * can be null.
 */
package com.zendario.ipl.model.appmodel;

/**
 * The latest release tag of the remote config.
 */
public class TagModel {

    private Long tagId;
    private String tagName;

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
