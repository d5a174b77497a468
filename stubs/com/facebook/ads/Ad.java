package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK, which is not rebuilt here: every ad object of this package is
 * an {@code Ad}.
 */
public interface Ad {

    /** What {@code buildLoadAdConfig()} returns: it attaches the listener that gets the answer. */
    interface LoadConfigBuilder<L extends AdListener> {
        void withAdListener(L listener);
    }
}
