package app.webview.client;

import android.webkit.DownloadListener;

import im.delight.android.webview.AdvancedWebView;

/**
 * {@link DownloadListener} for the extended WebView; download requests are ignored.
 */
public class WebViewDownloadListener implements DownloadListener {
    private final AdvancedWebView webView;

    /**
     * Creates a new listener instance for the extended WebView
     * @param webView the instance to which this listener should belong
     */
    public WebViewDownloadListener(final AdvancedWebView webView) {
        this.webView = webView;
    }

    /**
     * The body is empty, so following a download link has no effect.
     */
    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
    }
}
