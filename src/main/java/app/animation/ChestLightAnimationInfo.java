/*
 * Describes the chest-light frame animation as a name prefix, frame count, duration and
 * first-frame-blank flag, passed to AnimationInfo and kept in fields that back the getters. The
 * public constructor swaps selected arguments for defaults by bit mask, and the no-arg constructor
 * takes all defaults. equals, hashCode and toString are built from all four values.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class ChestLightAnimationInfo extends AnimationInfo {
   public final String namePrefix;
   public final int framesLength;
   public final int duration;
   public final boolean firstFrameBlank;

   @Override
   public int getDuration() {
      return this.duration;
   }

   @Override
   public boolean isFirstFrameBlank() {
      return this.firstFrameBlank;
   }

   @Override
   public int getFramesLength() {
      return this.framesLength;
   }

   @Override
   public String getNamePrefix() {
      return this.namePrefix;
   }

   // Each set bit in defaults replaces the matching argument with its default value.
   public ChestLightAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaults) {
      // Mask 5 sets the prefix and duration bits, giving lite_chest_light and duration 750, with
      // frames and flag taken from the arguments.
      this((defaults & 1) != 0 ? "lite_chest_light" : namePrefix,
              (defaults & 2) != 0 ? 28 : framesLength,
              (defaults & 4) != 0 ? 750 : duration,
              (defaults & 8) != 0 ? false : firstFrameBlank);
   }

   public ChestLightAnimationInfo() {
      // Mask 15 replaces every argument, yielding lite_chest_light, 28, 750, false.
      this(null, 0, 0, false, 15);
   }

   @Override
   public String toString() {
      // The text starts with ChestLightAnimation( rather than the class name.
      StringBuilder builder = (new StringBuilder()).append("ChestLightAnimation(namePrefix=");
      builder = builder.append(this.namePrefix).append(", framesLength=");
      builder = builder.append(this.framesLength).append(", duration=");
      builder = builder.append(this.duration).append(", firstFrameBlank=");
      return builder.append(this.firstFrameBlank).append(")").toString();
   }

   @Override
   public int hashCode() {
      String prefix = this.namePrefix;
      int prefixHash = prefix != null ? prefix.hashCode() : 0;
      int framesHash = Integer.hashCode(this.framesLength);
      int durationHash = Integer.hashCode(this.duration);
      int blank = this.firstFrameBlank ? 1 : 0;
      // For null, 28, 750, false the hash is ((0*31+28)*31+750)*31+0 = 50158.
      return ((prefixHash * 31 + framesHash) * 31 + durationHash) * 31 + blank;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Matching needs the same class, a prefix equal under null-tolerant comparison, and equal
         // frames, duration and flag.
         if (other instanceof ChestLightAnimationInfo && Intrinsics.areEqual(this.namePrefix, ((ChestLightAnimationInfo)other).namePrefix) && this.framesLength == ((ChestLightAnimationInfo)other).framesLength && this.duration == ((ChestLightAnimationInfo)other).duration && this.firstFrameBlank == ((ChestLightAnimationInfo)other).firstFrameBlank) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   private ChestLightAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank) {
      super(namePrefix, framesLength, duration, firstFrameBlank, null);
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
      this.firstFrameBlank = firstFrameBlank;
   }
}
