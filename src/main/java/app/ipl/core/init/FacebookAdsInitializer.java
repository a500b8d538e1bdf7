/*
 * Starts the Facebook Audience Network ads SDK with the given context.
 */
package app.ipl.core.init;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookAdsInitializer {

    public static void initialize(Context context) {
        AudienceNetworkAds.initialize(context);
    }
}
