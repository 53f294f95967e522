package com.ixronix.bksp;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows a document's title and opens its viewer link in a web view.
 */
public class Details_pdf extends CustomWindow {

    public static String link, title;
    TextView titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        titles = (TextView) findViewById(R.id.page_title);
        titles.setText(title);
        Details_Link.loadLink((WebView) findViewById(R.id.webView1), link);
    }
}
