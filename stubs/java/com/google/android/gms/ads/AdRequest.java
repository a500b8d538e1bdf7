// Stand-in for the real AdMob SDK class (com.google.android.gms.ads.AdRequest); no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
