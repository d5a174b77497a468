package com.facebook.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad service's SDK: what native ads share. A filled ad is a plain placeholder;
 * the views registered for interaction report their clicks to the ad's listener.
 */
public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;
    private final List<View> clickableViews = new ArrayList<>();

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        listener = config.listener;
        AudienceNetworkAds.answer(this, listener);
    }

    public LoadConfigBuilder<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    /**
     * Fixed text in this stub; the real SDK returns the advertiser name that came with the loaded
     * ad.
     */
    public String getAdvertiserName() {
        return "Placeholder ad";
    }

    public String getAdSocialContext() {
        return "No ad service here";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return AudienceNetworkAds.testCallToAction;
    }

    public boolean hasCallToAction() {
        return !getAdCallToAction().isEmpty();
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickables) {
        for (View clickable : clickables) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
            clickableViews.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
