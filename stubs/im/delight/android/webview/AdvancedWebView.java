package im.delight.android.webview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import app.webview.client.AdvancedWebViewClient;
import app.webview.client.WebViewDownloadListener;

/**
 * Stand-in for the extended WebView library, which no registry serves. It installs the project's
 * {@link AdvancedWebViewClient} and {@link WebViewDownloadListener} on itself and keeps a client
 * set from outside as the custom client that AdvancedWebViewClient forwards to.
 */
public class AdvancedWebView extends WebView {
    /** How long after an error {@link #hasError()} still reports it, in milliseconds. */
    private static final long ERROR_WINDOW = 500;

    public WebViewClient mCustomWebViewClient;
    /** When the last error was reported, in milliseconds since the epoch. */
    public long mLastError;
    /** Host names whose pages may load, with their subdomains; empty allows every host. */
    public final List<String> mPermittedHostnames = new ArrayList<>();

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Changes no WebSettings here, unlike the library's setup, which turns on JavaScript among
     * others.
     */
    private void init() {
        super.setWebViewClient(new AdvancedWebViewClient(this));
        setDownloadListener(new WebViewDownloadListener(this));
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        mCustomWebViewClient = client;
    }

    /** Whether an error was reported a moment ago. */
    public boolean hasError() {
        return mLastError + ERROR_WINDOW >= System.currentTimeMillis();
    }

    /**
     * Takes the result of an activity that this view started. This stand-in opens no file chooser,
     * so there is no pending upload to answer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
