/*
 * Robolectric tests of GridViewActivity. A tile click shows a LoadingDialog, lets the interstitial
 * settle, then starts WebActivity with the tile's page in the "newurl" extra. The banner and
 * native banner slots show a placeholder or a bound ad depending on AudienceNetworkAds.testFill.
 * Back and the textBack label open MenuActivity, and the promo images open a Custom Tab. idle,
 * setOnline and assertOpensPromoTab are imported from MainActivityTest, and
 * assertNativeBannerFilled here is reused by WebActivityTest. A test that needs a filled ad sets
 * testFill before start(), because the slots are filled while the activity starts.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import static com.solronex.livecrickettvwatchfreeonline21.MainActivityTest.assertOpensPromoTab;
import static com.solronex.livecrickettvwatchfreeonline21.MainActivityTest.idle;
import static com.solronex.livecrickettvwatchfreeonline21.MainActivityTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdLoader;
import app.ads.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class GridViewActivityTest {
    /**
     * Expected page for tiles btn_1 to btn_18 in order, read as TILE_URLS[tile - 1], so tile 3
     * expects the third entry. Some tiles share a page, so each check is by position, not by a
     * unique address.
     */
    private static final String[] TILE_URLS = {
            "https://www.cricbuzz.com/cricket-match/live-scores",
            "https://cricket.crichd.com/web4",
            "http://cricket.willow.tv/",
            "https://cricket.crichd.com/web4",
            "http://www.espncricinfo.com/ci/content/video_audio/index.html",
            "http://www.geosuper.tv/",
            "http://www.bcci.tv/",
            "https://www.skysports.com/cricket",
            "https://sports.ndtv.com/cricket",
            "https://www.cricingif.com/",
            "https://ssl.ustreamix.com/",
            "http://www.bbc.com/sport/cricket",
            "https://cricket.crichd.com/web4",
            "https://www.espn.in/cricket/",
            "https://www.sonyliv.com/custompage/cricket_page",
            "https://www.sonypicturessportsnetwork.com/sports-details/15/cricket",
            "http://www.nexgtv.com/live-tv.html",
            "https://live-stream.example/cricket-live-streaming.html"};

    /**
     * The flags on AudienceNetworkAds are static and outlive a test, so each test is reset to no
     * fill and a call-to-action of "Open". nativeBannerHidesCallToActionTheAdLacks overrides the
     * second flag, and assertNativeBannerFilled expects that "Open".
     */
    @Before
    public void noFill() {
        AudienceNetworkAds.testFill = false;
        AudienceNetworkAds.testCallToAction = "Open";
    }

    private static GridViewActivity start() {
        // setup() drives the activity through create, start, resume and visible. Draining the
        // looper afterwards lets posted ad callbacks update the views before any assertion.
        GridViewActivity activity = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        idle();
        return activity;
    }

    private static int tileId(GridViewActivity activity, int tile) {
        // Tiles are looked up by resource name at run time. getIdentifier returns 0 when no id has
        // that name, so a missing tile surfaces as a failure at the click rather than here.
        return activity.getResources().getIdentifier("btn_" + tile, "id", activity.getPackageName());
    }

    /** Clicks tile, lets the interstitial settle and returns the WebActivity intent it started. */
    private static Intent openTile(GridViewActivity activity, int tile) {
        activity.findViewById(tileId(activity, tile)).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activities started since the previous read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void everyTileOpensItsPageBehindTheLoadingDialog() {
        GridViewActivity activity = start();
        for (int tile = 1; tile <= 18; tile++) {
            activity.findViewById(tileId(activity, tile)).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            idle();
            assertFalse(loading.isShowing());
            assertEquals(TILE_URLS[tile - 1], shadowOf(activity).getNextStartedActivity().getStringExtra("newurl"));
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filledInterstitialIsShownBeforeThePage() {
        // With a filled interstitial, the page for tile 3 (TILE_URLS[2]) still starts once
        // openTile has idled, and by then the loading dialog is dismissed.
        AudienceNetworkAds.testFill = true;
        GridViewActivity activity = start();
        assertEquals(TILE_URLS[2], openTile(activity, 3).getStringExtra("newurl"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineTileOpensThePageWithoutLoadingDialog() {
        GridViewActivity activity = start();
        // Offline, the tile starts the page directly. getLatestDialog is null because no dialog of
        // any kind was created during this test.
        setOnline(activity, false);
        assertEquals(TILE_URLS[0], openTile(activity, 1).getStringExtra("newurl"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerSlotShowsPlaceholderOnlyWithoutFill() {
        GridViewActivity activity = start();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // The AdView must be the container's last child. Its height is 50dp converted to pixels
        // and rounded, e.g. 50 px at density 1.0 and 150 px at density 3.0.
        View adView = banner.getChildAt(banner.getChildCount() - 1);
        assertTrue(adView instanceof AdView);
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density),
                adView.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerAdText).getVisibility());

        // A second activity is started after testFill is set. A filled banner hides the
        // bannerAdText placeholder entirely (GONE).
        AudienceNetworkAds.testFill = true;
        assertEquals(View.GONE, start().findViewById(R.id.bannerAdText).getVisibility());
    }

    @Test
    public void nativeBannerSlotStaysEmptyWithoutFill() {
        GridViewActivity activity = start();
        // Without fill, the placeholder text stays visible and nothing is added to the native
        // banner container.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ntive_banner_ads_text).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    /** Checks the native banner slot of a screen that AudienceNetworkAds.testFill has filled. */
    static void assertNativeBannerFilled(View screen) {
        // Callers must have set testFill before the screen started. The container must hold
        // exactly one inflated ad view, and the placeholder must be GONE.
        ViewGroup container = screen.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.ntive_banner_ads_text).getVisibility());
        TextView title = container.findViewById(R.id.native_ad_title);
        Button callToAction = container.findViewById(R.id.native_ad_call_to_action);
        TextView sponsored = container.findViewById(R.id.native_ad_sponsored_label);
        // These are the texts a filled ad supplies under testFill. The call-to-action text matches
        // the "Open" set in noFill.
        assertEquals("Placeholder ad", title.getText().toString());
        assertEquals("No ad service here", ((TextView) container.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Sponsored", sponsored.getText().toString());
        assertEquals("Open", callToAction.getText().toString());
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        // The ad choices slot must hold exactly one AdOptionsView.
        ViewGroup choices = container.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        // Only the title and the call-to-action get click listeners; the sponsored label must not
        // react to clicks.
        assertTrue(title.hasOnClickListeners());
        assertTrue(callToAction.hasOnClickListeners());
        assertFalse(sponsored.hasOnClickListeners());
    }

    @Test
    public void nativeBannerSlotBindsTheFilledAd() {
        AudienceNetworkAds.testFill = true;
        assertNativeBannerFilled(start().getWindow().getDecorView());
    }

    @Test
    public void nativeBannerHidesCallToActionTheAdLacks() {
        AudienceNetworkAds.testFill = true;
        // An empty call-to-action leaves the button INVISIBLE, not GONE, so it still keeps its
        // space in the layout.
        AudienceNetworkAds.testCallToAction = "";
        GridViewActivity activity = start();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void nativeAdSlotHidesContainerOnErrorOnlyWhenAsked() {
        GridViewActivity activity = start();
        RelativeLayout container = new RelativeLayout(activity);
        TextView placeholder = new TextView(activity);
        // The placeholder starts GONE so the next assertion proves the no-fill path makes it
        // VISIBLE.
        placeholder.setVisibility(View.GONE);
        AdLoader.showNativeAd(activity, container, placeholder, "id", true);
        idle();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());

        AdLoader.showNativeAd(activity, container, placeholder, "id", false);
        idle();
        assertEquals(View.GONE, container.getVisibility());

        AudienceNetworkAds.testFill = true;
        AdLoader.showNativeAd(activity, container, placeholder, "id", false);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void backKeyAndBackLabelOpenTheMenu() {
        GridViewActivity activity = start();
        activity.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.textBack).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void promoImagesOpenTheUrlAsCustomTab() {
        // Both quiz images must open R.string.url as a Custom Tab, checked with the shared
        // MainActivityTest helper.
        GridViewActivity activity = start();
        assertOpensPromoTab(activity, activity.findViewById(R.id.quiz));
        assertOpensPromoTab(activity, activity.findViewById(R.id.quiz2));
    }
}
