package app.util;

import android.util.Log;

import java.util.Locale;
import java.util.Random;

/**
 * Small helpers shared by the remote clients and the screens.
 */
public class Utils {

    /**
     * ISO-3 language of the default locale, e.g. "eng", "hin" or "ben".
     */
    public static String getLanguage() {
        return Locale.getDefault().getISO3Language();
    }

    /**
     * A random number from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static void logError(String tag, Exception e, String where) {
        Log.e(tag, where, e);
    }
}
