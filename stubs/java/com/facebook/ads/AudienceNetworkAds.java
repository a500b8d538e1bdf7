// Stand-in for the real Facebook Audience Network SDK class (com.facebook.ads.AudienceNetworkAds); no ad is fetched.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
