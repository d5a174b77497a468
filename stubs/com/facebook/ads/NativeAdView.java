package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad service's SDK: renders a native ad as a plain view of its texts. */
public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText(nativeAd.getAdvertiserName() + " - " + nativeAd.getAdCallToAction());
        return view;
    }
}
