package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK, which is not rebuilt here: every ad object of this package is
 * an {@code Ad}.
 */
public interface Ad {

    /** What {@code buildLoadAdConfig()} returns: it takes the listener that gets the answer. */
    final class LoadConfigBuilder<L extends AdListener> {
        private L listener;

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }

    /** What {@code loadAd} takes: the listener that the load's answer goes to. */
    final class LoadAdConfig<L extends AdListener> {
        final L listener;

        LoadAdConfig(L listener) {
            this.listener = listener;
        }
    }
}
