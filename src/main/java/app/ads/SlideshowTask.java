package app.ads;

import android.os.Handler;

import com.solronex.livecrickettvwatchfreeonline21.MainActivity;

public class SlideshowTask implements Runnable {

    public final MainActivity activity;

    public SlideshowTask(MainActivity activity) {

        this.activity = activity;
    }

    /**
     * Advances to the next background, then posts a fresh task every 2000 ms. Setting
     * currentImageIndex to -1 after the last index wraps the slideshow, so the next run shows
     * index 0.
     */
    public void run() {

        if (activity.isDestroyed()) {
            return;
        }
        activity.currentImageIndex = activity.currentImageIndex + 1;
        activity.qbAdsView.setBackgroundResource(activity.smallImages[activity.currentImageIndex]);
        // Each run schedules the next one, so the loop continues while the activity lives and
        // ends at the first run after it is destroyed.
        new Handler().postDelayed(new SlideshowTask(activity), 2000);
        if (activity.currentImageIndex == (activity.smallImages.length - 1)) {
            activity.currentImageIndex = -1;
        }
    }
}
