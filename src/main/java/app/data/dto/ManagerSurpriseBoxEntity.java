/*
 * Immutable value holder for a surprise box as seen by a manager: ids, creation time, nominator
 * and candidate names, a subcategory name, a premium flag and a list of prize amounts. The
 * constructor rejects null for the names and the list. equals, hashCode and toString cover all
 * nine fields in constructor order. Because prizeAmounts is held by reference, equality and
 * hashing follow the list's current contents.
 */
package app.data.dto;

import java.util.List;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ManagerSurpriseBoxEntity {
   public final long id;
   public final boolean addPremium;
   public final String candidateFullName;
   /**
    * createdAt is compared and hashed as a raw long, and its unit is not fixed by this code.
    */
   public final long createdAt;
   public final String nominatorProfileImageUrl;
   public final String nominatorFullName;
   public final long nominatorId;
   public final String subCategoryName;
   /**
    * Compared with List.equals, so the same prize amounts in a different order make two entities
    * unequal.
    */
   public final List<SurpriseBoxPrizeAmountJson> prizeAmounts;

   public ManagerSurpriseBoxEntity(
      long id,
      String candidateFullName,
      long createdAt,
      String nominatorProfileImageUrl,
      String nominatorFullName,
      long nominatorId,
      String subCategoryName,
      boolean addPremium,
      List<SurpriseBoxPrizeAmountJson> prizeAmounts
   ) {
      // nominatorProfileImageUrl is the only reference argument not passed to Intrinsics.e, so it may be
      // null, and hashCode counts null as 0.
      Intrinsics.checkNotNullParameter(candidateFullName, "candidateFullName");
      Intrinsics.checkNotNullParameter(nominatorFullName, "nominatorFullName");
      Intrinsics.checkNotNullParameter(subCategoryName, "subCategoryName");
      Intrinsics.checkNotNullParameter(prizeAmounts, "prizeAmounts");
      this.id = id;
      this.candidateFullName = candidateFullName;
      this.createdAt = createdAt;
      this.nominatorProfileImageUrl = nominatorProfileImageUrl;
      this.nominatorFullName = nominatorFullName;
      this.nominatorId = nominatorId;
      this.subCategoryName = subCategoryName;
      this.addPremium = addPremium;
      this.prizeAmounts = prizeAmounts;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ManagerSurpriseBoxEntity) {
            ManagerSurpriseBoxEntity entity = (ManagerSurpriseBoxEntity) other;
            // Longs and the boolean are compared with ==, and the strings and the list null-safely
            // through Intrinsics.areEqual.
            if (this.id == entity.id && Intrinsics.areEqual(this.candidateFullName, entity.candidateFullName)
                  && this.createdAt == entity.createdAt
                  && Intrinsics.areEqual(this.nominatorProfileImageUrl, entity.nominatorProfileImageUrl)
                  && Intrinsics.areEqual(this.nominatorFullName, entity.nominatorFullName) && this.nominatorId == entity.nominatorId
                  && Intrinsics.areEqual(this.subCategoryName, entity.subCategoryName) && this.addPremium == entity.addPremium
                  && Intrinsics.areEqual(this.prizeAmounts, entity.prizeAmounts)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Folds in the same field order as equals, so fields equal under equals give equal hashes.
      // Long.hashCode folds the upper 32 bits into the lower ones, so id 1 starts the result at
      // 31.
      int result = Long.hashCode(this.id) * 31;
      result = (result + (this.candidateFullName != null ? this.candidateFullName.hashCode() : 0)) * 31;
      result = TextHelper.addLongHash(this.createdAt, result, 31);
      result = (result + (this.nominatorProfileImageUrl != null ? this.nominatorProfileImageUrl.hashCode() : 0)) * 31;
      result = (result + (this.nominatorFullName != null ? this.nominatorFullName.hashCode() : 0)) * 31;
      result = TextHelper.addLongHash(this.nominatorId, result, 31);
      result = (result + (this.subCategoryName != null ? this.subCategoryName.hashCode() : 0)) * 31;
      // addPremium counts as 1 or 0 rather than Boolean.hashCode's 1231 or 1237.
      result = (result + (this.addPremium ? 1 : 0)) * 31;
      // prizeAmounts cannot be null after the constructor check, so List.hashCode, computed from
      // each element in order, is always added.
      return result + (this.prizeAmounts != null ? this.prizeAmounts.hashCode() : 0);
   }

   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("ManagerSurpriseBoxEntity(id=");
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
      builder.append(", addPremium=");
      builder.append(this.addPremium);
      builder.append(", prizeAmounts=");
      // The list and closing parenthesis go with the builder to TextHelper.appendListAndString,
      // whose return value is the result.
      return TextHelper.appendListAndString(builder, this.prizeAmounts, ")");
   }
}
