/*
 * Base activity for the app's screens: it requests a custom title bar, installs the title layout
 * and wires its share, about and logo buttons. requestWindowFeature has to come before
 * setContentView, as Android requires, and setFeatureInt after it. Subclasses call super.onCreate
 * first and then set their own content layout. Share sends a text chooser with the app name and a
 * Play Store link; about and logo start AboutMCC and MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.ixronix.bksp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ixronix.setting.AboutMCC;

public class CustomWindow extends Activity{

	Activity c;
	Dialog d;
	ImageView imgMenu;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_main);
        
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        

        // Looked up after both layouts are set, since these views come from activity_main or
        // custom_title.
        ImageView share = (ImageView)findViewById(R.id.share);
        ImageView about = (ImageView)findViewById(R.id.about);
		ImageView logo=(ImageView) this.findViewById(R.id.header);
 
    	share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Resources appR = CustomWindow.this.getResources();
				// Reads the "app_name" string by name at run time; it becomes the share subject.
				CharSequence txt = appR.getText(appR.getIdentifier("app_name",  "string", CustomWindow.this.getPackageName()));
				 
				System.out.println(">>>>>>  "+txt);
				    final Intent i = new Intent(Intent.ACTION_SEND);
				    i.setType("text/plain");
				    i.putExtra(Intent.EXTRA_SUBJECT, txt);
				    String sAux = "\nLet me recommend you this App \n\n";
				    // The link is built from the running package name.
				    sAux = sAux + "https://play.google.com/store/apps/details?id="+getPackageName();
				    i.putExtra(Intent.EXTRA_TEXT, sAux);
					CustomWindow.this.startActivity(Intent.createChooser(i, "choose one"));
			}
		});
 
    	    	
    	about.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(CustomWindow.this, AboutMCC.class);
				// With CLEAR_TOP, if the target is already in the back stack, the activities above
				// it are finished instead of a new copy being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
    	
		
		logo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(CustomWindow.this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

	}
}
