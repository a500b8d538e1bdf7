package app.ipl.core.util;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.ipl.core.storage.CacheStore;

import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads banners and interstitials, and keeps the interstitial frequency cap in the cache store.
 */
public class AdHelper {

    /**
     * An interstitial is shown at most once in this time per key.
     */
    public static final long INTERSTITIAL_INTERVAL = 30 * 60 * 1000L;

    /**
     * Adds an AdMob banner to the container and starts loading it. The tag names the caller.
     */
    public static AdView loadAdmobBanner(Activity activity, String tag, LinearLayout container, String unitId, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(unitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Adds a Facebook native banner to the container and starts loading it. The tag names the
     * caller.
     */
    public static void loadFbNativeBanner(Activity activity, String tag, LinearLayout container, String placementId, NativeBannerAdView.Type type) {
        NativeBannerAd ad = new NativeBannerAd(activity, placementId);
        container.addView(NativeBannerAdView.render(activity, ad, type));
        ad.loadAd();
    }

    public static com.google.android.gms.ads.InterstitialAd loadAdmobInterstitial(Context context, String unitId) {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    public static com.facebook.ads.InterstitialAd loadFbInterstitial(Context context, String placementId) {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
        interstitialAd.loadAd();
        return interstitialAd;
    }

    /**
     * True unless an interstitial for this key was shown within the interval.
     */
    public static boolean canShowInterstitial(CacheStore store, String key) {
        return store.get("INTERSTITIAL_" + key) == null;
    }

    public static void markInterstitialShown(CacheStore store, String key) {
        store.put("INTERSTITIAL_" + key, String.valueOf(System.currentTimeMillis()), INTERSTITIAL_INTERVAL);
    }
}
