/*
 * Stand-in for Google Maps' MapFragment, a map renderer that is not rebuilt here. Its view is a
 * plain placeholder on which the map writes the marker and camera target that the app gives it.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setBackgroundColor(0xFFCDE6C8);
        view.setTextColor(0xFF1B3A18);
        view.setText("Map");
        map = new GoogleMap(view);
        return view;
    }

    public GoogleMap getMap() {
        return map;
    }
}
