// Stand-in for the Mapbox Maps SDK's CameraUpdateFactory (see com.mapbox.mapboxsdk.Mapbox).
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return mapboxMap -> cameraPosition;
    }
}
