package app.ipl.core.util;

/**
 * Build-time ad settings.
 */
public class AppConfig {
    public static boolean interstitialEnabled = true;
}
