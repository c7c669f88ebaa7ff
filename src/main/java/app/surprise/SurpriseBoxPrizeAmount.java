/*
 * Value type for one prize amount: an id, an int value and a self-funded flag, compared, hashed
 * and printed field by field.
 */
package app.surprise;

public final class SurpriseBoxPrizeAmount {
   public final long id;
   public final int value;
   public final boolean isSelfFunded;

   public SurpriseBoxPrizeAmount(long id, int value, boolean isSelfFunded) {
      this.id = id;
      this.value = value;
      this.isSelfFunded = isSelfFunded;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SurpriseBoxPrizeAmount) {
            SurpriseBoxPrizeAmount amount = (SurpriseBoxPrizeAmount)other;
            // All three fields are primitives, so equals needs no null handling and compares each
            // one with ==.
            if(this.id == amount.id && this.value == amount.value && this.isSelfFunded == amount.isSelfFunded) {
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
      long id = this.id;
      // Example: id 3, value 10 and isSelfFunded true give (3*31 + 10)*31 + 1 = 3194. The flag
      // adds 1 or 0.
      int result = (Long.valueOf(id).hashCode() * 31 + this.value) * 31;
      int selfFundedHash = this.isSelfFunded ? 1 : 0;
      return result + selfFundedHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SurpriseBoxPrizeAmount(id=");
      builder.append(this.id);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", isSelfFunded=");
      builder.append(this.isSelfFunded);
      builder.append(")");
      return builder.toString();
   }
}
