/*
 * Shows the first entry of AppData.contentList as a contact: its address text, a call button for
 * its phone number and a map that animates to its coordinates. A fixed marker at IC is added on
 * every map. onCreate runs initView before setData because setData writes into tvAddress, and
 * setData before loadMapData because the map reads latLong; the call listener reads phoneNumber
 * only when tapped.
 */
package com.ixronix.bksp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

@SuppressLint("NewApi")
public class ContactActivity extends CustomWindow_F {
	private GoogleMap map;
	private TextView tvAddress;
	private ImageView btnCall;

	/**
	 * Fixed marker position, added whatever the entry's coordinates are.
	 */
	static final LatLng IC = new LatLng(23.990639, 90.251443);

	private String phoneNumber;
	private String latLong, description, title;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contuct);

		initView();
		setData();
		loadMapData();
		initListener();
	}

	private void initView() {
		btnCall = (ImageView) findViewById(R.id.call);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
	}

	private void setData() {
		// With an empty list every field stays null: the map then shows the "No contact found!"
		// toast, and a call builds the URI "tel:null".
		if (AppData.contentList.size() > 0) {
			title = AppData.contentList.get(0).getTitle();
			description = AppData.contentList.get(0).getDetails();
			phoneNumber = AppData.contentList.get(0).getPhone();
			latLong = AppData.contentList.get(0).getLatLong();
			tvAddress.setText(description);
		}
	}

	private void initListener() {
		btnCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// ACTION_CALL needs the CALL_PHONE permission; any exception, such as a
				// SecurityException, is swallowed, so the tap then does nothing.
				try {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:" + phoneNumber));
					startActivity(callIntent);
				} catch (Exception ex) {

				}
			}

		});
	}

	private void loadMapData() {
		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
				.getMap();
		// getMap can return null, in which case neither the marker, the camera move nor the toast
		// happens.
		if (map != null) {
			map.addMarker(new MarkerOptions()
					.position(IC)
					.title("Campus")
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.map_image)))
					.showInfoWindow();
			if (latLong != null && !latLong.equals("")) {
				// Expects "lat,lng", for example "23.99,90.25", which becomes LatLng(23.99, 90.25)
				// at zoom 18. A value without a comma or with a non-numeric part throws out of
				// onCreate.
				String[] arrayLatLong = latLong.split(",");
				LatLng placeLatLng = new LatLng(Double.valueOf(arrayLatLong[0]),
						Double.valueOf(arrayLatLong[1]));
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(placeLatLng,
						18));
			} else {
				Toast.makeText(this, "No contact found!", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
