package com.facebook.ads;

/** Stand-in for the ad service's SDK: the answers to a native ad's load. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
