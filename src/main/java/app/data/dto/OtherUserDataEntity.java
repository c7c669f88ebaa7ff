/*
 * Immutable value holder for another user's profile: identity and name fields, optional job and
 * location details, an embedded coordinate pair, embedded highlights and a list of prize items.
 * Some reference fields are null-checked at construction, and the rest may be absent. equals and
 * hashCode delegate to HighlightsEmbedded, LatLngEmbedded and List for the nested values, so two
 * profiles match only when those nested values match field by field. toString lists all fourteen
 * fields in constructor order, and nested values print through their own toString.
 */
package app.data.dto;

import java.util.List;

import app.dorvora.map.DorvoRaUserPrizeItem;
import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class OtherUserDataEntity {
   public final String about;
   public final String address;
   public final String solterexUrl;
   public final String city;
   public final String country;
   public final String department;
   public final String fullName;
   /**
    * Compared by HighlightsEmbedded.equals, which checks all six of its fields.
    */
   public final HighlightsEmbedded highlights;
   public final String initials;
   /**
    * May be null. When present it is compared with LatLngEmbedded.equals, which uses
    * Double.compare on both coordinates.
    */
   public final LatLngEmbedded latLng;
   public final String position;
   /**
    * List.equals compares element by element in order, using each item's own equals.
    */
   public final List<DorvoRaUserPrizeItem> prizeItems;
   public final String profileImageUrl;
   public final long userId;

   public OtherUserDataEntity(long userId, String fullName, String initials, String position, String address, String city, String country, LatLngEmbedded latLng, String solterexUrl, String department, String about, String profileImageUrl, HighlightsEmbedded highlights, List<DorvoRaUserPrizeItem> prizeItems) {
      // fullName, initials, solterexUrl, highlights and prizeItems go through Intrinsics.e. position,
      // address, city, country, latLng, department, about and profileImageUrl may be null, and
      // hashCode counts null as 0.
      Intrinsics.checkNotNullParameter(fullName, "fullName");
      Intrinsics.checkNotNullParameter(initials, "initials");
      Intrinsics.checkNotNullParameter(solterexUrl, "solterexUrl");
      Intrinsics.checkNotNullParameter(highlights, "highlights");
      Intrinsics.checkNotNullParameter(prizeItems, "prizeItems");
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
      this.highlights = highlights;
      this.prizeItems = prizeItems;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OtherUserDataEntity) {
            OtherUserDataEntity entity = (OtherUserDataEntity) other;
            // userId is compared first as a primitive. All thirteen other fields go through
            // Intrinsics.areEqual, which treats two nulls as equal.
            if (this.userId == entity.userId && Intrinsics.areEqual(this.fullName, entity.fullName)
                  && Intrinsics.areEqual(this.initials, entity.initials) && Intrinsics.areEqual(this.position, entity.position)
                  && Intrinsics.areEqual(this.address, entity.address) && Intrinsics.areEqual(this.city, entity.city)
                  && Intrinsics.areEqual(this.country, entity.country) && Intrinsics.areEqual(this.latLng, entity.latLng)
                  && Intrinsics.areEqual(this.solterexUrl, entity.solterexUrl) && Intrinsics.areEqual(this.department, entity.department)
                  && Intrinsics.areEqual(this.about, entity.about) && Intrinsics.areEqual(this.profileImageUrl, entity.profileImageUrl)
                  && Intrinsics.areEqual(this.highlights, entity.highlights) && Intrinsics.areEqual(this.prizeItems, entity.prizeItems)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // 31-multiplier fold over the fourteen fields in constructor order, which keeps hashCode
      // consistent with equals.
      int result = Long.hashCode(this.userId) * 31;
      result = (result + (this.fullName != null ? this.fullName.hashCode() : 0)) * 31;
      result = (result + (this.initials != null ? this.initials.hashCode() : 0)) * 31;
      result = (result + (this.position != null ? this.position.hashCode() : 0)) * 31;
      result = (result + (this.address != null ? this.address.hashCode() : 0)) * 31;
      result = (result + (this.city != null ? this.city.hashCode() : 0)) * 31;
      result = (result + (this.country != null ? this.country.hashCode() : 0)) * 31;
      // A null latLng adds 0. Otherwise LatLngEmbedded.hashCode combines the two coordinate
      // hashes.
      result = (result + (this.latLng != null ? this.latLng.hashCode() : 0)) * 31;
      result = (result + (this.solterexUrl != null ? this.solterexUrl.hashCode() : 0)) * 31;
      result = (result + (this.department != null ? this.department.hashCode() : 0)) * 31;
      result = (result + (this.about != null ? this.about.hashCode() : 0)) * 31;
      result = (result + (this.profileImageUrl != null ? this.profileImageUrl.hashCode() : 0)) * 31;
      // The nested hash comes from HighlightsEmbedded.hashCode, and highlights is never null after
      // construction.
      result = (result + (this.highlights != null ? this.highlights.hashCode() : 0)) * 31;
      // prizeItems is last: List.hashCode over its elements is added with no trailing multiply.
      return result + (this.prizeItems != null ? this.prizeItems.hashCode() : 0);
   }

   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("OtherUserDataEntity(userId=");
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
      builder.append(", highlights=");
      // StringBuilder.append(Object) prints the nested value through its toString, for example
      // HighlightsEmbedded(companyName=...).
      builder.append(this.highlights);
      builder.append(", prizeItems=");
      // TextHelper.appendListAndString receives the builder, the prize list and the closing
      // parenthesis, and its return value is the result.
      return TextHelper.appendListAndString(builder, this.prizeItems, ")");
   }
}
