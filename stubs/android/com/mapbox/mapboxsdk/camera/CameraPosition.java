// Stand-in for the Mapbox Maps SDK's CameraPosition (see com.mapbox.mapboxsdk.Mapbox). In a position
// built to move the camera, a null target or padding and a negative zoom, tilt or bearing leave the
// camera's own.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;
    /** Left, top, right and bottom, in pixels. */
    public final double[] padding;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.padding = padding;
    }

    /** This position with the set parts of [update] in place of its own. */
    public CameraPosition with(CameraPosition update) {
        return new CameraPosition(
                update.target != null ? update.target : target,
                update.zoom >= 0 ? update.zoom : zoom,
                update.tilt >= 0 ? update.tilt : tilt,
                update.bearing >= 0 ? update.bearing : bearing,
                update.padding != null ? update.padding : padding);
    }

    public static final class Builder {
        private LatLng target;
        private double zoom = -1;
        private double tilt = -1;
        private double bearing = -1;
        private double[] padding;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder bearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder padding(double[] padding) {
            this.padding = padding;
            return this;
        }

        public Builder padding(double left, double top, double right, double bottom) {
            return padding(new double[] {left, top, right, bottom});
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing, padding);
        }
    }
}
