package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service's SDK: a native banner ad, bound to the app's own layout. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
    }
}
