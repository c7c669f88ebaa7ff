/*
 * Immutable latitude/longitude pair with value equality and a matching hash.
 */
package app.data.dto;

import app.database.util.TextHelper;

public final class LatLngEmbedded {
   public final double latitude;
   public final double longitude;

   public LatLngEmbedded(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LatLngEmbedded) {
            LatLngEmbedded latLng = (LatLngEmbedded) other;
            // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from
            // -0.0, which keeps equals consistent with Double.hashCode.
            if (Double.compare(this.latitude, latLng.latitude) == 0
                  && Double.compare(this.longitude, latLng.longitude) == 0) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = Double.hashCode(this.latitude) * 31;
      // For latitude 0.0, Double.hashCode is 0, so the hash equals that of the longitude alone.
      return Double.hashCode(this.longitude) + result;
   }

   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("LatLngEmbedded(latitude=");
      builder.append(this.latitude);
      builder.append(", longitude=");
      builder.append(this.longitude);
      builder.append(")");
      return builder.toString();
   }
}
