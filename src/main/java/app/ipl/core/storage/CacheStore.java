package app.ipl.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the "cache_store" preferences, each with its own expiry time.
 */
public class CacheStore {

    public SharedPreferences prefs;

    public CacheStore(Context context) {
        prefs = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when there is none or it has expired.
     */
    public String get(String key) {
        if (prefs.getLong(key + "_EXPIRES", 0L) < System.currentTimeMillis()) {
            return null;
        }
        return prefs.getString(key, null);
    }

    /**
     * Stores the value for ttlMillis from now.
     */
    public void put(String key, String value, long ttlMillis) {
        prefs.edit()
                .putString(key, value)
                .putLong(key + "_EXPIRES", System.currentTimeMillis() + ttlMillis)
                .apply();
    }
}
