package com.solronex.livecrickettvwatchfreeonline21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void noFill() {
        AudienceNetworkAds.testFill = false;
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launchScreenStartsAndShowsAdPlaceholderWithoutFill() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ntive_ads_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relative_native_ads).getVisibility());
        assertNotNull(activity.findViewById(R.id.llStart));
    }
}
