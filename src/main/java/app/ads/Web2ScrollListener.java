package app.ads;

import android.view.ViewTreeObserver;

import com.solronex.livecrickettvwatchfreeonline21.WebActivity;

/**
 * Enables pullRefresh only while webView is scrolled to the very top. Any downward offset
 * disables it.
 */
public class Web2ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final WebActivity activity;

    public Web2ScrollListener(WebActivity activity) {

        this.activity = activity;
    }

    public void onScrollChanged() {
        if (activity.webView.getScrollY() == 0) {
            activity.pullRefresh.setEnabled(true);
        } else {
            activity.pullRefresh.setEnabled(false);
        }
    }
}
