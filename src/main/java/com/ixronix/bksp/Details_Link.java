package com.ixronix.bksp;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the static link in a web view.
 */
public class Details_Link extends CustomWindow {

    public static String link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        loadLink((WebView) findViewById(R.id.webView1), link);
    }

    /** Loads url in the web view, which follows the page's own links too. */
    static void loadLink(WebView mWebView, String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
}
