package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the ad service's SDK: a banner, a plain view of the banner's height. */
public class AdView extends View implements Ad {
    /**
     * The placementId is ignored here; the SDK requests ads for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int height = Math.round(adSize.height * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        AudienceNetworkAds.answer(this, config.listener);
    }

    public LoadConfigBuilder<AdListener> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }
}
