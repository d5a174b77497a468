package app.ads;

import android.view.ViewTreeObserver;

import com.solronex.livecrickettvwatchfreeonline21.WebActivity;

/**
 * Enables pullRefresh only when webView's vertical scroll is exactly zero and disables it at any
 * other offset.
 */
public class WebScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final WebActivity activity;

    public WebScrollListener(WebActivity activity) {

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
