// Stand-in for the Mapbox annotation plugin's Symbol (see com.mapbox.mapboxsdk.Mapbox): a marker, the
// image named iconImage at latLng.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol {
    private LatLng latLng;
    private String iconImage;

    Symbol(LatLng latLng, String iconImage) {
        this.latLng = latLng;
        this.iconImage = iconImage;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }
}
