/*
 * Stand-in for AdMob's banner view, an ad service that is not rebuilt here: a plain placeholder
 * that loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF424242);
        setText("Ad");
    }

    public void loadAd(AdRequest request) {
    }
}
