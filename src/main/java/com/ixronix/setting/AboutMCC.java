package com.ixronix.setting;

import android.os.Bundle;

import com.ixronix.bksp.CustomWindow;
import com.ixronix.bksp.R;

/**
 * The About screen: the app's name and a short text about it.
 */
public class AboutMCC extends CustomWindow {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
