package ru.pelrorex.utils;

import android.webkit.WebView;

public class WebViewUtils {

    /** Runs the script in the page; does nothing without a WebView. */
    public static void evaluateJS(WebView webView, String js) {
        if (webView != null) {
            // Must run on the main thread, and the script's result is discarded.
            webView.evaluateJavascript(js, null);
        }
    }
}
