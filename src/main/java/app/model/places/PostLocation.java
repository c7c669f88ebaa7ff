/*
 * Names a place with an optional latitude and longitude. None of the three fields is checked, so
 * any of them may be null and a location with only a name is accepted. Equality and hashing
 * include all three fields, and a null field matches only another null.
 */
package app.model.places;

import kotlin.jvm.internal.Intrinsics;

public final class PostLocation {
    public final Double lat;
    public final Double lng;
    public final String name;

    /**
     * The coordinates are stored without any range check, so values outside normal latitude or
     * longitude bounds are kept as given.
     */
    public PostLocation(String name, Double lat, Double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PostLocation(name=").append(this.name).append(", lat=").append(this.lat).append(", lng=").append(this.lng);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        int result;
        String name = this.name;
        int i = 0;
        if (name != null) {
            result = name.hashCode();
        } else {
            result = 0;
        }
        int result2 = result * 31;
        Double latValue = this.lat;
        int hashCode = (result2 + (latValue != null ? latValue.hashCode() : 0)) * 31;
        Double lngValue = this.lng;
        if (lngValue != null) {
            i = lngValue.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostLocation)) {
            return false;
        }
        PostLocation postLocation = (PostLocation) other;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ and NaN matches NaN; a null
        // coordinate equals only another null.
        if (!Intrinsics.areEqual(this.name, postLocation.name) || !Intrinsics.areEqual(this.lat, postLocation.lat) || !Intrinsics.areEqual(this.lng, postLocation.lng)) {
            return false;
        }
        return true;
    }
}
