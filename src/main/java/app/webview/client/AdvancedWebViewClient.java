/*
 * Relays WebView navigation and loading callbacks to an optional second WebViewClient held by the
 * owning AdvancedWebView, and filters link navigation by that view's permitted host list. Most
 * callbacks read mCustomWebViewClient when they fire, forward to it when it is set, and otherwise
 * run the base WebViewClient behaviour. onPageStarted, onPageFinished and onReceivedError only
 * forward and never call the base version. onReceivedError also stamps the failure time into the
 * view's mLastError before forwarding, and the client-certificate and request-object intercept
 * callbacks act only on LOLLIPOP and later.
 */
package app.webview.client;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import im.delight.android.webview.AdvancedWebView;

/**
 * {@link android.webkit.WebViewClient} for the extended WebView that forwards callbacks
 * to the WebView's custom client, if one is set.
 */
public class AdvancedWebViewClient extends WebViewClient {
    /**
     * Owning view whose fields mCustomWebViewClient, mPermittedHostnames and mLastError are read
     * or written directly on each callback.
     */
    private final AdvancedWebView webView;

    /**
     * Creates a new client instance for the extended WebView
     * @param webView the instance to which this client should belong
     */
    public AdvancedWebViewClient(final AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {
        // The custom client is read at call time rather than stored, so one set or cleared on the
        // view after this client was created takes effect on the next callback; the forwarding
        // methods below follow the same pattern.
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.doUpdateVisitedHistory(view, url, isReload);
        }
        else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onFormResubmission(view, dontResend, resend);
        }
        else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(final WebView view, final String url) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onLoadResource(view, url);
        }
        else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        if (!webView.hasError()) {
        }
        // No base call follows when no custom client is set, so without one the event ends here.
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        if (!webView.hasError()) {
        }
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @SuppressLint ("NewApi")
    @Override
    public void onReceivedClientCertRequest(final WebView view, final ClientCertRequest request) {
        // Before LOLLIPOP neither the custom client nor the base implementation is called for this
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final WebViewClient client = this.webView.mCustomWebViewClient;
            if (client != null) {
                client.onReceivedClientCertRequest(view, request);
            }
            else {
                super.onReceivedClientCertRequest(view, request);
            }
        }
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        // Time of the failure in milliseconds since the epoch, recorded on the view before the
        // custom client sees the error.
        this.webView.mLastError = System.currentTimeMillis();

        final WebViewClient client = this.webView.mCustomWebViewClient;
        // With no custom client the error is only recorded; the base version is not called.
        if (client != null) {
            client.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Without a custom client the base handler runs, which by WebView default cancels the
     * authentication request.
     */
    @Override
    public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
        else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @SuppressLint ("NewApi")
    @SuppressWarnings ("deprecation")
    @Override
    public void onReceivedLoginRequest(final WebView view, final String realm, final String account, final String args) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onReceivedLoginRequest(view, realm, account, args);
        }
        else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            // Without a custom client the base handler runs, which by WebView default cancels the
            // load on an SSL error.
            client.onReceivedSslError(view, handler, error);
        }
        else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onScaleChanged(view, oldScale, newScale);
        }
        else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onUnhandledKeyEvent(final WebView view, final KeyEvent event) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            client.onUnhandledKeyEvent(view, event);
        }
        else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @SuppressLint ("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        // Below LOLLIPOP this variant returns null without consulting any client; null lets the
        // WebView load the resource itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final WebViewClient client = this.webView.mCustomWebViewClient;
            if (client != null) {
                return client.shouldInterceptRequest(view, request);
            }
            else {
                return super.shouldInterceptRequest(view, request);
            }
        }
        else {
            return null;
        }
    }

    @SuppressLint ("NewApi")
    @SuppressWarnings ("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        // Older URL-string variant; unlike the request variant it forwards on every API level.
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            return client.shouldInterceptRequest(view, url);
        }
        else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(final WebView view, final KeyEvent event) {
        final WebViewClient client = this.webView.mCustomWebViewClient;
        if (client != null) {
            // The custom client's answer is returned as is; the base version returns false, which
            // leaves the key event to the WebView.
            return client.shouldOverrideKeyEvent(view, event);
        }
        else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // An empty host list permits every URL
        boolean allowed = false;
        if (this.webView.mPermittedHostnames.size() == 0) {
            allowed = true;
        } else {
            final String host = Uri.parse(url).getHost();
            for (String whitelistedHost : this.webView.mPermittedHostnames) {
                // Matches the exact host or any subdomain: with "example.com" listed,
                // "m.example.com" passes and "badexample.com" does not. A URL without a host,
                // such as a mail or phone link, matches none.
                if (host != null && (host.equals(whitelistedHost) || host.endsWith("." + whitelistedHost))) {
                    allowed = true;
                    break;
                }
            }
        }
        // Allowed URLs give the custom client first say: if its shouldOverrideUrlLoading returns
        // true, it has taken the URL and nothing is loaded here.
        if (allowed) {
            final WebViewClient client = this.webView.mCustomWebViewClient;
            if (client != null && client.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            // Otherwise the URL is loaded into this same view explicitly and true is returned, so
            // the WebView does not start a second navigation of its own.
            view.loadUrl(url);
            return true;
        }
        else {
            // A URL whose host is not permitted is reported as handled without being loaded, and
            // the custom client is never told about it.
            return true;
        }
    }

}
