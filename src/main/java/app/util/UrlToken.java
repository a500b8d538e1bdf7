package app.util;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The token the feed addresses take for "$": the default time zone's UTC offset as "HHmm".
 */
public class UrlToken {

    /**
     * For example "0530" for India. The sign is dropped, so UTC-05:00 also gives "0500".
     */
    public static String get() {
        int offsetMinutes = Math.abs(TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 60000;
        return String.format(Locale.US, "%02d%02d", offsetMinutes / 60, offsetMinutes % 60);
    }
}
