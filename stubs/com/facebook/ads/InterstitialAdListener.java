package com.facebook.ads;

/** Stand-in for the ad service's SDK: the answers to an interstitial's load and show. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
