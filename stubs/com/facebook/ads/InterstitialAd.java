package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's SDK: an interstitial whose show() reports displayed, then
 * dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        AudienceNetworkAds.answer(this, listener);
    }

    public LoadConfigBuilder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    /**
     * Dismissed follows at once here, not when the user closes the ad.
     */
    public boolean show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
