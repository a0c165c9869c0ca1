package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request, which is not rebuilt here. It carries nothing, since
 * the InterstitialAd stand-in has no ad server to send it to.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
