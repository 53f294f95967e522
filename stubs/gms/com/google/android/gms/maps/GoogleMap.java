/*
 * Stand-in for Google Maps' GoogleMap: keeps what it is given by writing it on the placeholder view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        view.append("\nMarker: " + text(options.getPosition()));
        return new Marker(view, options.getTitle());
    }

    public void animateCamera(CameraUpdate update) {
        view.append("\nCamera: " + text(update.target) + " zoom " + update.zoom);
    }

    private static String text(LatLng position) {
        return position.latitude + "," + position.longitude;
    }
}
