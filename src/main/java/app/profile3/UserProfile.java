/*
 * Holds one user's profile as a value object with twelve final fields, three of them required to
 * be non-null strings. The constructor checks those three and then stores every argument by
 * reference. The equals, hashCode and toString methods all walk the same twelve fields in
 * declaration order. Two profiles are therefore equal only when every field matches, and equal
 * profiles always hash alike.
 */
package app.profile3;

import app.model2.GeoPoint;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
   /**
    * Compared with == in equals and hashed through Long.hashCode, which folds the high 32 bits
    * into the low ones.
    */
   public final long userId;
   public final String fullName;
   public final String initials;
   public final String position;
   public final String address;
   public final String city;
   public final String country;
   /**
    * May be null; equality falls to GeoPoint's own equals through areEqual, and a null point adds
    * 0 to the hash.
    */
   public final GeoPoint latLng;
   public final String solterexUrl;
   public final String department;
   public final String about;
   public final String profileImageUrl;

   /**
    * Only fullName, initials and solterexUrl are passed to Intrinsics.e. The other reference
    * fields, latLng included, may be null.
    */
   public UserProfile(long userId, String fullName, String initials, String position, String address, String city, String country, GeoPoint latLng, String solterexUrl, String department, String about, String profileImageUrl) {
      // All three checks run before any field is assigned, so a null among these arguments throws
      // and no partly filled object is produced.
      Intrinsics.checkNotNullParameter(fullName, "fullName");
      Intrinsics.checkNotNullParameter(initials, "initials");
      Intrinsics.checkNotNullParameter(solterexUrl, "solterexUrl");
      // The remaining fields are stored exactly as passed, with no null checks and no defensive
      // copies.
      this.userId = userId;
      this.fullName = fullName;
      this.initials = initials;
      this.position = position;
      this.address = address;
      this.city = city;
      this.country = country;
      this.latLng = latLng;
      this.solterexUrl = solterexUrl;
      this.department = department;
      this.about = about;
      this.profileImageUrl = profileImageUrl;
   }

   /**
    * Returns true at once for the same reference. Otherwise the instanceof test rejects null and
    * other types before any field is read.
    */
   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof UserProfile) {
            UserProfile profile = (UserProfile)other;
            // The && chain stops at the first mismatch, comparing the cheap long first. Kotlin's
            // areEqual treats two nulls as equal and null versus non-null as different.
            if(this.userId == profile.userId && Intrinsics.areEqual(this.fullName, profile.fullName) && Intrinsics.areEqual(this.initials, profile.initials) && Intrinsics.areEqual(this.position, profile.position) && Intrinsics.areEqual(this.address, profile.address) && Intrinsics.areEqual(this.city, profile.city) && Intrinsics.areEqual(this.country, profile.country) && Intrinsics.areEqual(this.latLng, profile.latLng) && Intrinsics.areEqual(this.solterexUrl, profile.solterexUrl) && Intrinsics.areEqual(this.department, profile.department) && Intrinsics.areEqual(this.about, profile.about) && Intrinsics.areEqual(this.profileImageUrl, profile.profileImageUrl)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Uses the same fields as equals, keeping the hash consistent with it: each step is result =
    * (result + fieldHash) * 31, and a null field contributes 0.
    */
   @Override
   public int hashCode() {
      // Example: userId 1 gives 31, and a fullName of A (hash 65) then gives (31 + 65) * 31 = 2976
      // before initials is added. Int overflow on longer chains wraps silently.
      int result = Long.valueOf(this.userId).hashCode() * 31;
      String fullName = this.fullName;
      result = (result + (fullName != null ? fullName.hashCode() : 0)) * 31;
      String initials = this.initials;
      result = (result + (initials != null ? initials.hashCode() : 0)) * 31;
      String position = this.position;
      result = (result + (position != null ? position.hashCode() : 0)) * 31;
      String address = this.address;
      result = (result + (address != null ? address.hashCode() : 0)) * 31;
      String city = this.city;
      result = (result + (city != null ? city.hashCode() : 0)) * 31;
      String country = this.country;
      result = (result + (country != null ? country.hashCode() : 0)) * 31;
      GeoPoint latLng = this.latLng;
      result = (result + (latLng != null ? latLng.hashCode() : 0)) * 31;
      String solterexUrl = this.solterexUrl;
      result = (result + (solterexUrl != null ? solterexUrl.hashCode() : 0)) * 31;
      String department = this.department;
      result = (result + (department != null ? department.hashCode() : 0)) * 31;
      String about = this.about;
      result = (result + (about != null ? about.hashCode() : 0)) * 31;
      String profileImageUrl = this.profileImageUrl;
      // The last field is added without a trailing multiply, which ends the polynomial.
      return result + (profileImageUrl != null ? profileImageUrl.hashCode() : 0);
   }

   /**
    * Prints every field in declaration order; StringBuilder writes a null field as the text null.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UserProfile(userId=");
      builder.append(this.userId);
      builder.append(", fullName=");
      builder.append(this.fullName);
      builder.append(", initials=");
      builder.append(this.initials);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", city=");
      builder.append(this.city);
      builder.append(", country=");
      builder.append(this.country);
      builder.append(", latLng=");
      builder.append(this.latLng);
      builder.append(", solterexUrl=");
      builder.append(this.solterexUrl);
      builder.append(", department=");
      builder.append(this.department);
      builder.append(", about=");
      builder.append(this.about);
      builder.append(", profileImageUrl=");
      builder.append(this.profileImageUrl);
      builder.append(")");
      return builder.toString();
   }
}
