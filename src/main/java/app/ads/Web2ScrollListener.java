package app.ads;

import android.view.ViewTreeObserver;

import com.solronex.livecrickettvwatchfreeonline21.Web2Activity;

/**
 * Enables r only while p is scrolled to the very top. Any downward offset disables r.
 */
public class Web2ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final Web2Activity activity;

    public Web2ScrollListener(Web2Activity activity) {

        this.activity = activity;
    }

    public void onScrollChanged() {
        if (activity.p.getScrollY() == 0) {
            activity.r.setEnabled(true);
        } else {
            activity.r.setEnabled(false);
        }
    }
}
