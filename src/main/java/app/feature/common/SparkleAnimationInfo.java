/*
 * Describes the sparkle frame animation with defaults chosen by a bit mask; the no-argument form
 * passes 7, giving prefix "sparkle_static", 8 frames and 350 ms, which
 * AnimationCache.buildAnimation turns into 43 ms per frame.
 */
package app.feature.common;

import kotlin.jvm.internal.Intrinsics;

public final class SparkleAnimationInfo extends AnimationInfo {
   public final int duration;
   public final int framesLength;
   public final String namePrefix;

   private SparkleAnimationInfo(String namePrefix, int framesLength, int duration) {
      // The constant 8 sets oneShot to true for every instance, so this animation plays once.
      super(namePrefix, framesLength, duration, false, 8);
      // A null prefix passed without bit 1 fails this check.
      Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
   }

   public SparkleAnimationInfo() {
      this(null, 0, 0, 7);
   }

   // Bits 1, 2 and 4 of defaults select the default namePrefix, framesLength and duration
   public SparkleAnimationInfo(String namePrefix, int framesLength, int duration, int defaults) {
      this((defaults & 1) != 0 ? "sparkle_static" : namePrefix,
              (defaults & 2) != 0 ? 8 : framesLength,
              (defaults & 4) != 0 ? 350 : duration);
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
}
