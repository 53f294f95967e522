/*
 * Shows an event detail page from static fields filled before launch. The title and details are
 * rendered from HTML, and an optional image is loaded with a progress bar. Unlike the text page it
 * has no ad and no call handling: the phone and map row group is always hidden.
 */
package com.ixronix.bksp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class EventDetails_text extends CustomWindow {
    /**
     * The caller in EventSubMenu_Activity sets title, details and img. This class only prints
     * phone and lat_Lng.
     */
    public static String title, details, phone, lat_Lng;
    public static String img = "";
    DisplayImageOptions option;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text);
        option = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.lazy)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.lazy)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        TextView tv1 = (TextView) findViewById(R.id.textView1);
        TextView tv2 = (TextView) findViewById(R.id.textView2);
        RelativeLayout phn_map = (RelativeLayout) findViewById(R.id.map_phone);
        RelativeLayout phn = (RelativeLayout) findViewById(R.id.phn);
        RelativeLayout map = (RelativeLayout) findViewById(R.id.map);
        final ImageView imgV = (ImageView) findViewById(R.id.imageView5);
        final ProgressBar bp = (ProgressBar) findViewById(R.id.progressBar1);
        // Any img of ten or fewer characters, including the empty default, hides the ImageView
        // instead of loading.
        if (img.length() > 10) {
            System.out.println("NNNNNN   " + img);

            ImageLoader.getInstance().displayImage(img, imgV, option, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The progress bar becomes visible at the start of a load and is hidden on
                    // either failure or completion.
                    bp.setProgress(0);
                    bp.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    bp.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    bp.setVisibility(View.GONE);
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current,
                                             int total) {
                    // The percentage is computed in float: 300 of 1200 gives 25. A total of 0
                    // makes Math.round see NaN or infinity.
                    bp.setProgress(Math.round(100.0f * current / total));
                }
            });

        } else {
            imgV.setVisibility(View.GONE);
        }
        System.out.println("Phone: " + phone + " LatLong :" + lat_Lng);
        tv1.setText(Html.fromHtml(title));
        // Html.fromHtml turns the markup in title and details into styled text for the two
        // TextViews.
        tv2.setText(Html.fromHtml(details));
        // Because the group is always hidden, the phn and map lookups above never change what is
        // shown.
        phn_map.setVisibility(View.GONE);
    }

    public String encodeManuel(String str) {

        // Drops the italic and closing-break tags and turns <br> (together with a following
        // &nbsp;) into a newline. Any remaining &nbsp; becomes a space, so "x<br>y&nbsp;z" becomes
        // "x\ny z".
        return (str.replaceAll("\\<i>|\\</i>|\\</br>|\\<br />", "")
                .replaceAll("\\<br>&nbsp;", "\n")
                .replaceAll("\\<br>", "\n")
                .replaceAll("&nbsp;", " "));

    }


}
