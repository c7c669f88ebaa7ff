// Stand-in for the Mapbox Maps SDK's Style (see com.mapbox.mapboxsdk.Mapbox): the style's URL is not
// fetched; the style holds the marker images added by name.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public final class Style {
    private final MapView mapView;
    private final Map<String, Bitmap> images = new HashMap<>();

    Style(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public void addImage(String name, Bitmap image, boolean sdf) {
        images.put(name, image);
        mapView.invalidate();
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }
}
