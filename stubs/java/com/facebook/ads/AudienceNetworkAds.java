// Stand-in for the real Facebook Audience Network SDK class (com.facebook.ads.AudienceNetworkAds); no ad is fetched.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Set once the app has started the SDK, for tests to see. */
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
