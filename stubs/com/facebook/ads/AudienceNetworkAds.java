package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's SDK, which is not rebuilt here. No ad server can be reached, so
 * every load is answered with no fill unless a test's own call sets {@link #testFill}; the answer
 * comes later on the main looper, as an ad network's does.
 */
public final class AudienceNetworkAds {
    /** Set only by a test's own call: loads then fill with a placeholder ad. */
    public static boolean testFill;
    /** The placeholder ad's call to action, empty for none; set only by a test's own call. */
    public static String testCallToAction = "Open";

    private AudienceNetworkAds() {
    }

    /**
     * Does nothing in this stub, unlike the SDK, which sets itself up here.
     */
    public static void initialize(Context context) {
    }

    /** Answers a load of ad to listener. */
    static void answer(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (testFill) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
