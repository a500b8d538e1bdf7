package app.ipl.core.remote;

import app.ipl.core.constants.AdType;
import app.ipl.core.storage.CacheStore;
import app.ipl.core.util.AppUtils;
import app.remote.RemoteConfigLoader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendario.ipl.model.appmodel.Init;
import com.zendario.ipl.model.appmodel.TagModel;
import com.zendario.ipl.model.others.PastResults;
import com.zendario.ipl.model.others.PlayOffMatch;
import com.zendario.ipl.model.pointmodel.PointsTableModel;

import java.util.List;
import java.util.function.Supplier;

/**
 * The remote app data (init, config, past winners, playoffs, standings) of the latest release
 * tag, kept in the cache store. The config file is {"adType": "NONE" | "ADMOB" | "FB"}.
 */
public class RemoteApi {

    public static final long TTL = 6 * 60 * 60 * 1000L;

    /**
     * Cached app data only, null until getInit has loaded it.
     */
    public static Init getAppData(CacheStore store) {
        String json = store.get("INIT");
        return json == null ? null : new Gson().fromJson(json, Init.class);
    }

    /**
     * Cached app data, else loads the latest tag, its init and its config and caches all three.
     * Null when the remote load fails. Runs off the UI thread.
     */
    public static Init getInit(CacheStore store) {
        Init init = getAppData(store);
        if (init != null) {
            return init;
        }
        Gson gson = new Gson();
        TagModel tag = RemoteConfigLoader.getLatestTag();
        if (tag == null) {
            return null;
        }
        store.put("TAG", gson.toJson(tag), TTL);
        init = gson.fromJson(RemoteConfigLoader.getInitFromRemote(tag.getTagName()), Init.class);
        if (init == null) {
            return null;
        }
        init.setTagName(tag.getTagName());
        store.put("INIT", gson.toJson(init), TTL);
        String config = RemoteConfigLoader.getConfig(tag.getTagName());
        if (config != null) {
            store.put("CONFIG", config, TTL);
        }
        return init;
    }

    /**
     * The cached release tag, null when not cached.
     */
    public static TagModel getInstallConfig(CacheStore store) {
        String json = store.get("TAG");
        return json == null ? null : new Gson().fromJson(json, TagModel.class);
    }

    /**
     * The ad type of the cached config, null when not cached.
     */
    public static AdType getAdType(CacheStore store) {
        String config = store.get("CONFIG");
        if (config == null) {
            return null;
        }
        return AdType.valueOf(new Gson().fromJson(config, JsonObject.class).get("adType").getAsString());
    }

    /**
     * Null for no banner (NONE or no cached config), true for AdMob, false for Facebook.
     */
    public static Boolean isAdsEnabled(CacheStore store) {
        AdType adType = getAdType(store);
        if (adType == null || AdType.NONE.equals(adType)) {
            return null;
        }
        return AdType.ADMOB.equals(adType);
    }

    public static List<PastResults> getPastResults(CacheStore store, String tagName) {
        String json = cachedOrRemote(store, "PAST_WINNERS", false, () -> RemoteConfigLoader.getPastWinners(tagName));
        return new Gson().fromJson(json, new TypeToken<List<PastResults>>() {}.getType());
    }

    public static List<PlayOffMatch> getPlayOffMatches(CacheStore store, Init init) {
        String json = cachedOrRemote(store, "PLAYOFFS", false, () -> RemoteConfigLoader.getPlayOffs(init.getTagName()));
        return new Gson().fromJson(json, new TypeToken<List<PlayOffMatch>>() {}.getType());
    }

    /**
     * The standings of the given year's tour. "Y" loads them fresh from remote; "N" takes the
     * cached copy when there is one.
     */
    public static PointsTableModel getPointsTable(CacheStore store, Init init, String year, String fromRemote) {
        String jsd = AppUtils.toTourMap(init.getTournaments()).get(year).getPointTableJSD();
        String json = cachedOrRemote(store, "STANDINGS_" + jsd, "Y".equals(fromRemote),
                () -> RemoteConfigLoader.getPointsTableRemote(init.getTagName(), jsd));
        return new Gson().fromJson(json, PointsTableModel.class);
    }

    /**
     * The cached value of the key unless fresh, else the remote one, cached when not null.
     */
    private static String cachedOrRemote(CacheStore store, String key, boolean fresh, Supplier<String> remote) {
        String json = fresh ? null : store.get(key);
        if (json == null) {
            json = remote.get();
            if (json != null) {
                store.put(key, json, TTL);
            }
        }
        return json;
    }
}
