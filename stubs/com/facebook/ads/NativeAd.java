package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service's SDK: a native ad, drawn by {@link NativeAdView#render}. */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }
}
