/*
 * Stand-in for Google Maps' BitmapDescriptor: a marker icon, not drawn by the placeholder map.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}
