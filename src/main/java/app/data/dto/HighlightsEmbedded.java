/*
 * Immutable value holder for a user's highlights: a company name, image URL and amount, an int
 * measure-type ordinal, and cheer and surprise counts. equals, hashCode and toString cover all six
 * fields in constructor order.
 */
package app.data.dto;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightsEmbedded {
   public final String companyAmount;
   /**
    * Stored as a plain int and compared with ==.
    */
   public final int companyMeasureTypeOrdinal;
   public final String companyName;
   public final String companyImageUrl;
   public final int cheersCount;
   public final int surprisesCount;

   public HighlightsEmbedded(String companyName, String companyImageUrl, String companyAmount, int companyMeasureTypeOrdinal, int cheersCount, int surprisesCount) {
      // Runs with all three strings and their field names before any field is assigned.
      TextHelper.requireEqualPairs(companyName, "companyName", companyImageUrl, "companyImageUrl", companyAmount, "companyAmount");
      this.companyName = companyName;
      this.companyImageUrl = companyImageUrl;
      this.companyAmount = companyAmount;
      this.companyMeasureTypeOrdinal = companyMeasureTypeOrdinal;
      this.cheersCount = cheersCount;
      this.surprisesCount = surprisesCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HighlightsEmbedded) {
            HighlightsEmbedded highlights = (HighlightsEmbedded) other;
            // The strings are compared null-safely with Intrinsics.areEqual and the three ints
            // with ==. Any single differing field makes the result false.
            if (Intrinsics.areEqual(this.companyName, highlights.companyName) && Intrinsics.areEqual(this.companyImageUrl, highlights.companyImageUrl)
                  && Intrinsics.areEqual(this.companyAmount, highlights.companyAmount)
                  && this.companyMeasureTypeOrdinal == highlights.companyMeasureTypeOrdinal
                  && this.cheersCount == highlights.cheersCount && this.surprisesCount == highlights.surprisesCount) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // The fold starts from companyName's hash directly rather than from a seed, so a null
      // companyName makes the starting value 0.
      int result = (this.companyName != null ? this.companyName.hashCode() : 0) * 31;
      result = (result + (this.companyImageUrl != null ? this.companyImageUrl.hashCode() : 0)) * 31;
      result = (result + (this.companyAmount != null ? this.companyAmount.hashCode() : 0)) * 31;
      result = TextHelper.addIntHash(this.companyMeasureTypeOrdinal, result, 31);
      result = TextHelper.addIntHash(this.cheersCount, result, 31);
      // Integer.hashCode returns the int itself, so surprisesCount 3 adds exactly 3 to the running
      // result, with no final multiply.
      return Integer.hashCode(this.surprisesCount) + result;
   }

   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("HighlightsEmbedded(companyName=");
      builder.append(this.companyName);
      builder.append(", companyImageUrl=");
      builder.append(this.companyImageUrl);
      builder.append(", companyAmount=");
      builder.append(this.companyAmount);
      builder.append(", companyMeasureTypeOrdinal=");
      builder.append(this.companyMeasureTypeOrdinal);
      builder.append(", cheersCount=");
      builder.append(this.cheersCount);
      builder.append(", surprisesCount=");
      // The last count and the closing parenthesis are passed with the builder to
      // TextHelper.appendIntAndString, whose returned string is the result.
      return TextHelper.appendIntAndString(builder, this.surprisesCount, ")");
   }
}
