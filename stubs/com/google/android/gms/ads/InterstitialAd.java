// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves. With no ad
// server, loadAd marks it loaded at once, so the app's own rule for when to show one runs;
// show displays nothing and, as a real interstitial, uses the loaded ad up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Loaded at once without network, unlike the real ad, which loads asynchronously and may
        // fail.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
