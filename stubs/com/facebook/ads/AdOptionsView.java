package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad service's SDK: the ad-choices marker, a plain view. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
