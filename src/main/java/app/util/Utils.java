package app.util;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zendario.ipl.R;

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

    /**
     * Ends a screen's failed load: the spinner goes and a toast says the data could not be loaded.
     */
    public static void showLoadError(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(progressBar.getContext(), R.string.load_error, Toast.LENGTH_SHORT).show();
    }
}
