package app.ipl.core.util;

import app.ipl.core.constants.AdType;

/**
 * Build-time ad settings.
 */
public class AppConfig {
    public static AdType adNetwork = AdType.ADMOB;
    public static boolean interstitialEnabled = true;
}
