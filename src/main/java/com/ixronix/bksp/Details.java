/*
 * Shows one item in a WebView from static fields that the caller fills before starting the
 * activity. The title goes to the page header, and details is wrapped in a minimal HTML page.
 * Links tapped in the page stay inside the WebView, and downloads are handed to an external
 * ACTION_VIEW intent.
 */
package com.ixronix.bksp;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class Details extends CustomWindow {

    /**
     * These statics carry the data from the launching screen and must be set before startActivity.
     * details is spliced into the HTML unchanged, so a null value shows as the text "null".
     */
    public static String title, details, link, phone, lat_Lng;
    public static String img=""; TextView titles;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        titles = (TextView) findViewById(R.id.page_title);
        titles.setText(title);
        String header;
        header = "<head></head>";
        String htmlData = "<html>" + header + "<body text=\"#6D6E70\">" + details+"</body></html>";
        WebView mWebView = (WebView) findViewById(R.id.webView1);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        mWebView.setWebViewClient(new HelloWebViewClient());
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setFixedFontFamily("file:///android_asset/fonts/solaiman-lipi.ttf");

        // With a null base URL, relative links in details have no page to resolve against.
        // "about:blank" is only the history entry.
        mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", "about:blank");

    }
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {

            // Loading the URL in the same view and returning true keeps navigation inside the app
            // instead of passing it to a browser.
            webview.loadUrl(url);
            return true;
        }


    }
}
