/*
 * Robolectric tests of MainActivity, the launch screen, and of the path from it through
 * MenuActivity to GridViewActivity. The class also holds the helpers the other test classes
 * import: idle drains the main looper, setOnline swaps the shadow ConnectivityManager's active
 * network, and assertOpensPromoTab checks a Custom Tab intent. Each test begins with ads not
 * filling; a test that needs a fill sets testFill before building the activity. Started intents
 * are read one at a time and removed as read, so the order of clicks is the order of reads.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void noFill() {
        AudienceNetworkAds.testFill = false;
    }

    static void idle() {
        // Runs only the tasks already due, without moving the clock forward. Delayed posts, such
        // as each two-second slideshow step, stay queued until a test calls idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void setOnline(Context context, boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs a connected Wi-Fi NetworkInfo. Offline sets the active network to null,
        // so code that reads getActiveNetworkInfo sees no connection.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    /** Clicks view and checks that it opened R.string.url as a Custom Tab with the app's options. */
    static void assertOpensPromoTab(Activity activity, View view) {
        // The click must start the intent at once, because it is read straight after.
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.url)), intent.getData());
        // The defaults 0 and -1 make a missing extra fail the comparison rather than match by
        // chance.
        assertEquals(activity.getColor(R.color.colorPrimaryDark),
                intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        assertTrue(intent.getBooleanExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, false));
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE,
                intent.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1));
        Bundle button = intent.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
        assertEquals("Android", button.getString(CustomTabsIntent.KEY_DESCRIPTION));
        PendingIntent action = button.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
        // The action button's PendingIntent must have been created immutable.
        assertTrue(shadowOf(action).isImmutable());
    }

    @Test
    public void launchScreenStartsWithAdPlaceholderWhenNothingFills() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ntive_ads_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relative_native_ads).getVisibility());
    }

    @Test
    public void filledNativeAdShowsInsideTheSlot() {
        AudienceNetworkAds.testFill = true;
        MainActivity activity = start();
        ViewGroup slot = activity.findViewById(R.id.relative_native_ads);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ntive_ads_text).getVisibility());
        // With a fill, the slot shows, the placeholder hides, and the slot must hold exactly three
        // children; an extra or missing view fails the count.
        assertEquals(3, slot.getChildCount());
    }

    @Test
    public void slideshowStepsEveryTwoSecondsAndWraps() {
        MainActivity activity = start();
        View banner = activity.findViewById(R.id.img_qbads);
        int[] expected = {R.drawable.small2, R.drawable.small3, R.drawable.small4, R.drawable.small5, R.drawable.small1};
        for (int slide : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(slide, shadowOf(banner.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void promoImagesOpenTheUrlAsCustomTab() {
        MainActivity activity = start();
        assertOpensPromoTab(activity, activity.findViewById(R.id.quiz));
        assertOpensPromoTab(activity, activity.findViewById(R.id.quiz2));
        assertOpensPromoTab(activity, activity.findViewById(R.id.img_qbads));
        activity.onBackPressed();
        assertOpensPromoTab(activity, ShadowDialog.getLatestDialog().findViewById(R.id.quiz));
    }

    @Test
    public void startOpensMenuAndMenuOpensGrid() {
        MainActivity activity = start();
        activity.findViewById(R.id.llStart).performClick();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Robolectric records the started intent without launching it, so MenuActivity is built by
        // hand to click its liveCricket view.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.liveCricket).performClick();
        assertEquals(GridViewActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLinkThroughChooser() {
        MainActivity activity = start();
        activity.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Live Cricket TV", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    @Test
    public void rateOpensMarketOrFallsBackToStorePage() {
        MainActivity activity = start();
        String id = "details?id=" + activity.getPackageName();
        activity.findViewById(R.id.llRate).performClick();
        assertEquals(Uri.parse("market://" + id), shadowOf(activity).getNextStartedActivity().getData());

        Uri page = Uri.parse("http://play.google.com/store/apps/" + id);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.llRate).performClick();
        assertEquals(page, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        MainActivity activity = start();
        // Privacy must open a fixed address as a plain ACTION_VIEW.
        activity.findViewById(R.id.llPrvacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy-policy.example/privacy-policy.html", intent.getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = start();
        activity.onBackPressed();
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(shadowOf(first).isCancelable());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ntive_ads_text).getVisibility());

        first.findViewById(R.id.no).performClick();
        assertFalse(first.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        second.findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // ANDing with the flag isolates that one bit, so any other flags on the home intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void connectivityBroadcastAsksToRetryWhileOffline() {
        MainActivity activity = start();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true);
        activity.sendBroadcast(change);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        setOnline(activity, false);
        activity.sendBroadcast(change);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection Please Try Again....!!", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        TextView ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.text_ok), ok.getText().toString());

        ok.performClick();
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertFalse(dialog.isShowing());

        setOnline(activity, true);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(again.isShowing());
    }

    @Test
    public void destroyUnregistersReceiverAndStopsSlideshow() {
        // The activity is destroyed right after setup. Four simulated seconds would be two
        // slideshow steps, yet currentImageIndex stays 0, so destroy cancelled the pending steps.
        // The broadcast is sent on the application context, and no alert follows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, activity.currentImageIndex);
        setOnline(activity, false);
        activity.getApplicationContext().sendBroadcast(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("noConnectivity", true));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
