// Stand-in for the Mapbox Maps SDK's MapboxMap (see com.mapbox.mapboxsdk.Mapbox): the camera of the
// plain map view. Moves take effect at once (no animation); the idle listeners hear of each one after.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 1, 0, 0, new double[4]);

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The style at [uri] is not fetched: an empty style, for the markers' images, loads at once. */
    public void setStyle(String uri, Style.OnStyleLoaded onStyleLoaded) {
        Style style = new Style(mapView);
        mapView.post(() -> onStyleLoaded.onStyleLoaded(style));
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, 0);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        cameraPosition = cameraPosition.with(update.getCameraPosition(this));
        mapView.invalidate();
        mapView.post(() -> {
            for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
                listener.onCameraIdle();
            }
        });
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    /**
     * Where [latLng] shows on the map view, in pixels: Web Mercator, a world 512 dp wide at zoom 0,
     * the camera's target in the middle of the view less its padding.
     */
    public PointF toScreenLocation(LatLng latLng) {
        double worldSize = 512 * mapView.getResources().getDisplayMetrics().density * Math.pow(2, cameraPosition.zoom);
        double[] padding = cameraPosition.padding != null ? cameraPosition.padding : new double[4];
        double centreX = (mapView.getWidth() + padding[0] - padding[2]) / 2;
        double centreY = (mapView.getHeight() + padding[1] - padding[3]) / 2;
        return new PointF(
                (float) (centreX + (mercatorX(latLng) - mercatorX(cameraPosition.target)) * worldSize),
                (float) (centreY + (mercatorY(latLng) - mercatorY(cameraPosition.target)) * worldSize));
    }

    private static double mercatorX(LatLng latLng) {
        return (latLng.getLongitude() + 180) / 360;
    }

    private static double mercatorY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.getLatitude()));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
