// Stand-in for the Mapbox Maps SDK's OnMapReadyCallback (see com.mapbox.mapboxsdk.Mapbox).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
