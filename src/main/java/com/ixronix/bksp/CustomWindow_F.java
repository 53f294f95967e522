/*
 * Builds a FragmentActivity screen whose window carries a custom title bar with three image
 * buttons. onCreate requests the custom-title feature, sets the main layout, installs the title
 * layout and then wires the click handlers. One button sends a plain-text share Intent through a
 * chooser. The other two open AboutMCC and MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.ixronix.bksp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ixronix.setting.AboutMCC;

public class CustomWindow_F extends FragmentActivity {

    ImageView imgMenu;
    Activity c;
    Dialog d;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The feature must be requested before setContentView, because Android throws if a window
       // feature is requested after content has been set.
       requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.activity_main);
        // The title layout is installed after setContentView. The findViewById calls that follow
        // search the whole window, so they can reach views from either layout.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        ImageView share=(ImageView)findViewById(R.id.share);
        final ImageView about=(ImageView)findViewById(R.id.about);
        ImageView logo=(ImageView)findViewById(R.id.header);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Resources aResources = getResources();

                // The app name is resolved by resource name at run time through getIdentifier. It
                // becomes the share subject.
                CharSequence app_name = aResources.getText(aResources.getIdentifier("app_name", "string", getPackageName()));
                System.out.println(">>>>>>  " + app_name);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, app_name);
                String sAux = "\nLet me recommend you this App \n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName();
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "choose one"));
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(CustomWindow_F.this, AboutMCC.class);
                // With CLEAR_TOP, if AboutMCC is already in the task, the activities above it are
                // closed instead of a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(CustomWindow_F.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


}
