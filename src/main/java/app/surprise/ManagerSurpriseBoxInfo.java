/*
 * Holds a record of three long values, three required strings and one optional image URL string as
 * a value type. Equals, hashCode and toString each go through all seven fields in declaration
 * order. The constructor checks the three required strings before storing anything.
 */
package app.surprise;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerSurpriseBoxInfo {
   public final long id;
   public final String candidateFullName;
   public final long createdAt;
   /**
    * The only reference field the constructor lets be null. hashCode maps null to 0, and areEqual
    * treats two nulls as equal.
    */
   public final String nominatorProfileImageUrl;
   public final String nominatorFullName;
   public final long nominatorId;
   public final String subCategoryName;

   public ManagerSurpriseBoxInfo(long id, String candidateFullName, long createdAt, String nominatorProfileImageUrl, String nominatorFullName, long nominatorId, String subCategoryName) {
      // The checks run before any assignment, so a null candidate name, nominator name or
      // subcategory name throws before the object holds any state.
      Intrinsics.checkNotNullParameter(candidateFullName, "candidateFullName");
      Intrinsics.checkNotNullParameter(nominatorFullName, "nominatorFullName");
      Intrinsics.checkNotNullParameter(subCategoryName, "subCategoryName");
      this.id = id;
      this.candidateFullName = candidateFullName;
      this.createdAt = createdAt;
      this.nominatorProfileImageUrl = nominatorProfileImageUrl;
      this.nominatorFullName = nominatorFullName;
      this.nominatorId = nominatorId;
      this.subCategoryName = subCategoryName;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ManagerSurpriseBoxInfo) {
            ManagerSurpriseBoxInfo info = (ManagerSurpriseBoxInfo)other;
            // Longs are compared with == and strings with the null-safe areEqual. The && chain
            // checks id first and stops at the first mismatch.
            if(this.id == info.id && Intrinsics.areEqual(this.candidateFullName, info.candidateFullName) && this.createdAt == info.createdAt && Intrinsics.areEqual(this.nominatorProfileImageUrl, info.nominatorProfileImageUrl) && Intrinsics.areEqual(this.nominatorFullName, info.nominatorFullName) && this.nominatorId == info.nominatorId && Intrinsics.areEqual(this.subCategoryName, info.subCategoryName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Builds result = (result + fieldHash) * 31 over all seven fields, with longs going through
      // Long.hashCode; id 1 starts the chain at 31 before candidateFullName is added.
      int result = Long.valueOf(this.id).hashCode() * 31;
      String candidateFullName = this.candidateFullName;
      result = (result + (candidateFullName != null ? candidateFullName.hashCode() : 0)) * 31;
      result = (result + Long.valueOf(this.createdAt).hashCode()) * 31;
      String nominatorProfileImageUrl = this.nominatorProfileImageUrl;
      result = (result + (nominatorProfileImageUrl != null ? nominatorProfileImageUrl.hashCode() : 0)) * 31;
      String nominatorFullName = this.nominatorFullName;
      result = (result + (nominatorFullName != null ? nominatorFullName.hashCode() : 0)) * 31;
      result = (result + Long.valueOf(this.nominatorId).hashCode()) * 31;
      String subCategoryName = this.subCategoryName;
      return result + (subCategoryName != null ? subCategoryName.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Prints every field in order; a null image URL appears as the text null.
      StringBuilder builder = new StringBuilder();
      builder.append("ManagerSurpriseBoxInfo(id=");
      builder.append(this.id);
      builder.append(", candidateFullName=");
      builder.append(this.candidateFullName);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", nominatorProfileImageUrl=");
      builder.append(this.nominatorProfileImageUrl);
      builder.append(", nominatorFullName=");
      builder.append(this.nominatorFullName);
      builder.append(", nominatorId=");
      builder.append(this.nominatorId);
      builder.append(", subCategoryName=");
      builder.append(this.subCategoryName);
      builder.append(")");
      return builder.toString();
   }
}
