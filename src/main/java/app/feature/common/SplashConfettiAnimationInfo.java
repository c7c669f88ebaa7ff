/*
 * Describes the splash confetti frame animation with bit-mask defaults and value-based equality.
 * The no-argument form passes 7, giving prefix "splash_confeti", 16 frames and 450 ms, which
 * AnimationCache.buildAnimation turns into 28 ms per frame, 448 ms in all. The private constructor
 * passes 8 to the base, so oneShot is true for every instance.
 */
package app.feature.common;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SplashConfettiAnimationInfo extends AnimationInfo {
   public final int duration;
   public final int framesLength;
   public final String namePrefix;

   public SplashConfettiAnimationInfo() {
      this((String)null, 0, 0, 7);
   }

   private SplashConfettiAnimationInfo(String namePrefix, int framesLength, int duration) {
      super(namePrefix, framesLength, duration, false, 8);
      Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
   }

   // Bits 1, 2 and 4 of defaults select the default namePrefix, framesLength and duration
   public SplashConfettiAnimationInfo(String namePrefix, int framesLength, int duration, int defaults) {
      this((defaults & 1) != 0 ? "splash_confeti" : namePrefix,
              (defaults & 2) != 0 ? 16 : framesLength,
              (defaults & 4) != 0 ? 450 : duration);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SplashConfettiAnimationInfo)) {
            return false;
         }

         SplashConfettiAnimationInfo info = (SplashConfettiAnimationInfo)other;
         // Intrinsics.areEqual treats two null prefixes as equal and otherwise uses String.equals.
         if (!Intrinsics.areEqual(this.namePrefix, info.namePrefix)) {
            return false;
         }

         if (this.framesLength != info.framesLength) {
            return false;
         }

         if (this.duration != info.duration) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int getDuration() {
      return this.duration;
   }

   @Override
   public int getFramesLength() {
      return this.framesLength;
   }

   @Override
   public String getNamePrefix() {
      return this.namePrefix;
   }

   @Override
   public int hashCode() {
      String prefix = this.namePrefix;
      int hash;
      if (prefix != null) {
         hash = prefix.hashCode();
      } else {
         hash = 0;
      }

      return (hash * 31 + this.framesLength) * 31 + this.duration;
   }

   @Override
   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("SplashConfetiAnimationInfo(namePrefix=");
      builder.append(this.namePrefix);
      builder.append(", framesLength=");
      builder.append(this.framesLength);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(")");
      return builder.toString();
   }
}
