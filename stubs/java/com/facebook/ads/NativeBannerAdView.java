// Stand-in for the real Facebook Audience Network SDK class (com.facebook.ads.NativeBannerAdView); no ad is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeBannerAdView {
    public enum Type { HEIGHT_50 }

    /** An empty view in place of the rendered ad. */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new FrameLayout(context);
    }
}
