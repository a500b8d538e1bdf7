// Stand-in for the real AdMob SDK class (com.google.android.gms.ads.MobileAds); no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set once the app has started the SDK, for tests to see. */
    public static boolean initialized;

    /** Calls the listener back at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        listener.onInitializationComplete(new InitializationStatus() { });
    }
}
