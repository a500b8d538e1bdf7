/*
 * A holder for an install page: heading, description, message, logo and body image addresses, and
 * the new app's package name. It has no setters or constructor, so its values are set by
 * reflection, as JSON parsers do.
 */
package com.zendario.ipl.model.appmodel;

/**
 * The install page's texts, images and the new app's package.
 */
public class AppInstallModel {

    private String installMessageHeading;
    private String appDesc;
    private String installMessage;
    private String imageLogoUrl;
    private String imageBodyUrl;
    private String newPackageName;

    public String getInstallMessageHeading() {
        return installMessageHeading;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getInstallMessage() {
        return installMessage;
    }

    public String getImageLogoUrl() {
        return imageLogoUrl;
    }

    public String getImageBodyUrl() {
        return imageBodyUrl;
    }

    public String getNewPackageName() {
        return newPackageName;
    }
}
