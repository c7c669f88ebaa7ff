/*
 * Bundles a non-null ManagerSurpriseBoxInfo, a non-null list of SurpriseBoxPrizeAmount entries and
 * an addPremium flag into a value type. Its equals, hashCode and toString cover all three fields
 * in that order.
 */
package app.surprise;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerSurpriseBox {
   public final ManagerSurpriseBoxInfo info;
   public final List<SurpriseBoxPrizeAmount> prizeAmounts;
   public final boolean addPremium;

   public ManagerSurpriseBox(ManagerSurpriseBoxInfo info, List<SurpriseBoxPrizeAmount> prizeAmounts, boolean addPremium) {
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(prizeAmounts, "prizeAmounts");
      this.info = info;
      // The list is kept by reference, so equals and hashCode follow any later changes made to
      // that same list object.
      this.prizeAmounts = prizeAmounts;
      this.addPremium = addPremium;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ManagerSurpriseBox) {
            ManagerSurpriseBox box = (ManagerSurpriseBox)other;
            // The list comparison uses List.equals, which needs the same elements in the same
            // order; a reordered list is not equal.
            if(Intrinsics.areEqual(this.info, box.info) && Intrinsics.areEqual(this.prizeAmounts, box.prizeAmounts) && this.addPremium == box.addPremium) {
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
      ManagerSurpriseBoxInfo info = this.info;
      int prizeAmountsHash = 0;
      int result;
      if(info != null) {
         result = info.hashCode();
      } else {
         result = 0;
      }

      List<SurpriseBoxPrizeAmount> prizeAmounts = this.prizeAmounts;
      if(prizeAmounts != null) {
         prizeAmountsHash = prizeAmounts.hashCode();
      }

      // Example: info hash 2, an empty list (hash 1) and addPremium true give (2*31 + 1)*31 + 1 =
      // 1954. Int arithmetic wraps on overflow.
      result = (result * 31 + prizeAmountsHash) * 31;
      int addPremiumHash = this.addPremium ? 1 : 0;
      return result + addPremiumHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ManagerSurpriseBox(info=");
      builder.append(this.info);
      builder.append(", prizeAmounts=");
      builder.append(this.prizeAmounts);
      builder.append(", addPremium=");
      builder.append(this.addPremium);
      builder.append(")");
      return builder.toString();
   }
}
