// Stand-in for the real Facebook Audience Network SDK class (com.facebook.ads.NativeBannerAd); no ad is fetched.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void loadAd() {
    }
}
