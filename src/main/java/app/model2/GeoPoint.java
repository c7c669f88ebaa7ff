/*
 * Immutable latitude and longitude pair with value equality, convertible into the Mapbox LatLng
 * type that map code uses.
 */
package app.model2;

import com.mapbox.mapboxsdk.geometry.LatLng;

import app.database.util.TextHelper;

public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final LatLng toLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GeoPoint) {
                GeoPoint geoPoint = (GeoPoint) obj;
                // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from
                // -0.0, which matches Double.hashCode, so equal points always hash alike.
                return Double.compare(this.latitude, geoPoint.latitude) == 0 && Double.compare(this.longitude, geoPoint.longitude) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public String toString() {
        // The text reads "LatLng(latitude=…, longitude=…)" even though the class is GeoPoint.
        StringBuilder builder = TextHelper.newBuilder("LatLng(latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(")");
        return builder.toString();
    }
}
