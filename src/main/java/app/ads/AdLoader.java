/*
 * Loads Audience Network ads into the caller's views: a full-screen interstitial, a 50 dp banner,
 * a native banner inflated from R.layout.fb_native_banner, and a native ad built by the SDK's
 * template. Each public method first initializes the SDK if the shared static flag is still false,
 * then creates the ad for the given placement id and starts loading it with a listener passed
 * through buildLoadAdConfig(). All view changes happen inside those listener callbacks: a
 * placeholder TextView is hidden when an ad arrives and shown when loading fails. The interstitial
 * path also holds back the caller's navigation until the ad is dismissed or fails.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.solronex.livecrickettvwatchfreeonline21.R;

import java.util.ArrayList;

public class AdLoader {

    /**
     * Shared by all four methods so AudienceNetworkAds.initialize runs only on the first call in
     * the process; it is set right after initialize and never reset in this class.
     */
    public static boolean sdkInitialized;

    static {
        Color.parseColor("#D81B60");
    }

    /**
     * Shows a loading dialog, loads the interstitial and displays it as soon as it loads. The
     * caller's next step (start intent, then finish the activity if finish is true) runs only in
     * onInterstitialDismissed or onError, never while the ad is on screen. For example, a null
     * intent with finish true just closes the current activity once the ad goes away or fails.
     */
    public static void showInterstitial(Activity activity, Intent intent,
                                        String placementId, boolean finish) {
        if (!sdkInitialized) {
            AudienceNetworkAds.initialize(activity);
            sdkInitialized = true;
            Log.e("LLLL :", "Initialize");
        }
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any non-null active network counts as online here; this only decides whether the dialog
        // appears, and the load below starts either way.
        boolean isNetworkConnected = connectivityManager.getActiveNetworkInfo() != null;
        if (isNetworkConnected) {
            loadingDialog.show();
        }

        // Declared final so the listener can call show() on this same instance once it has loaded.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        // The listener is attached through the load config that loadAd() takes.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A null intent opens no new screen; only the optional finish applies.
                if (intent != null) {
                    activity.startActivity(intent);
                }
                if (finish) {
                    activity.finish();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("LLLL_FB_Interstitial", "FB Interstitial failed to load : " +
                        adError.getErrorMessage());
                // The dialog was never shown when no network was found, so it is dismissed only if
                // it is actually showing.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (intent != null) {
                    activity.startActivity(intent);
                }
                if (finish) {
                    activity.finish();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Adds the banner to layout before it has loaded, so it sits in the hierarchy while the
     * request runs. The placeholder is hidden on load and shown on error, so it always reflects
     * the latest result.
     */
    public static void showBannerAd(final Activity activity,
                                    RelativeLayout layout, TextView placeholder, String placementId) {

        if (!sdkInitialized) {
            AudienceNetworkAds.initialize(activity);
            sdkInitialized = true;
        }

        AdView adView = new AdView(activity,
                placementId, AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("fb banner loaded: ", "");
                placeholder.setVisibility(View.GONE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("fb banner error: ", "" + adError.getErrorMessage());
                placeholder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * On success inflates R.layout.fb_native_banner into container, fills its text fields from the
     * ad and registers it for taps; on failure only the placeholder is shown and container is left
     * as it was.
     */
    public static void showNativeBannerAd(final Activity activity,
                                          final NativeAdLayout container, TextView placeholder, String placementId) {
        if (!sdkInitialized) {
            AudienceNetworkAds.initialize(activity);
            sdkInitialized = true;
            Log.e("LLLL :", "Initialize");
        }

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity,
                placementId);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("LLLL_FB_Native_Banner", "FB Native Banner failed to load : " +
                        adError.getErrorMessage());
                placeholder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a load callback for any ad other than the one created in this call.
                if (nativeBannerAd != ad) {
                    return;
                }
                placeholder.setVisibility(View.GONE);
                // Drops any earlier view registration of this ad before the new layout is
                // registered at the end of this callback.
                nativeBannerAd.unregisterView();

                LayoutInflater inflater = LayoutInflater.from(activity);
                // Passing container with attachToRoot false gives the inflated root the
                // container's layout params; it is then added explicitly on the next line.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner, container,
                        false);
                container.addView(adView);
                container.setVisibility(View.VISIBLE);

                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, container);
                // Clearing the slot first leaves exactly one options view, at index 0, even if the
                // layout already held one.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when an ad has no call to action.
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                // Only the title and the call-to-action button react to taps; the icon is passed
                // separately as the media view.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeBannerAd.registerViewForInteraction(
                        adView, nativeAdIconView, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        }).build());
    }

    /**
     * Adds the SDK-rendered ad view to container on success. containerVisible matters only on
     * failure: false hides container, true leaves it as it is. For example, a failed load with
     * containerVisible false shows placeholder and sets container to GONE.
     */
    public static void showNativeAd(final Activity activity,
                                    final RelativeLayout container, TextView placeholder,
                                    String placementId, boolean containerVisible) {

        if (!sdkInitialized) {
            AudienceNetworkAds.initialize(activity);
            sdkInitialized = true;
            Log.e("LLLL :", "Initialize");
        }

        final NativeAd nativeAd = new NativeAd(activity, placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("LLLL_FB_Native :", "FB Native failed to load : " +
                        adError.getErrorMessage());
                placeholder.setVisibility(View.VISIBLE);
                if (!containerVisible) {
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // NativeAdView.render builds the whole ad view from the SDK's default template, so
                // no layout resource is needed; each successful load appends one more child to
                // container.
                View adView = NativeAdView.render(activity, nativeAd);
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                placeholder.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        }).build());
    }

}
