package app.ipl.core.constants;

/**
 * Which ad network shows the banners and interstitials; NONE shows no ads.
 */
public enum AdType {
    NONE, ADMOB, FB
}
