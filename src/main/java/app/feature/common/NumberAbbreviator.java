/*
 * Formats an integer in short form by finding the first range that contains it, dividing by that
 * range's divisor with integer division and appending the range's suffix.
 */
package app.feature.common;

import kotlin.jvm.internal.Intrinsics;

public final class NumberAbbreviator {
   public static final NumberAbbreviator INSTANCE;
   /**
    * Ranges are checked in order: 1500 gives "1K", 1999 gives "1K", 999999 gives "999K", 2500000
    * gives "2M" and 42 gives "42"; truncation never rounds up.
    */
   public static final NumberAbbreviator.AbbreviationRange[] RANGES = new NumberAbbreviator.AbbreviationRange[]{new NumberAbbreviator.AbbreviationRange(0, 999, 1, ""), new NumberAbbreviator.AbbreviationRange(1000, 999999, 1000, "K"), new NumberAbbreviator.AbbreviationRange(1000000, 999999999, 1000000, "M")};

   static {
      NumberAbbreviator instance = new NumberAbbreviator();
      INSTANCE = instance;
   }

   public static String format(int value) {
      NumberAbbreviator.AbbreviationRange[] ranges = RANGES;
      int count = ranges.length;

      for(int index = 0; index < count; ++index) {
         NumberAbbreviator.AbbreviationRange range = ranges[index];
         if (range.min <= value && range.max >= value) {
            StringBuilder builder = new StringBuilder();
            builder.append(value / range.divisor);
            builder.append(range.suffix);
            return builder.toString();
         }
      }

      // Reached for negatives and for values of a billion or more, which print in full, such as
      // "-5" or "1000000000".
      return String.valueOf(value);
   }

   public static final class AbbreviationRange {
      public final int divisor;
      public final int max;
      public final int min;
      public final String suffix;

      public AbbreviationRange(int min, int max, int divisor, String suffix) {
         Intrinsics.checkNotNullParameter(suffix, "suffix");
         this.min = min;
         this.max = max;
         this.divisor = divisor;
         this.suffix = suffix;
      }
   }
}
