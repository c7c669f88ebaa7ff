/*
 * Describes the box-explosion frame animation as four values: a name prefix, a frame count, a
 * duration and a first-frame-blank flag. They are handed to AnimationInfo and also kept in this
 * class's fields, which the four getters return. The public constructor's bit mask chooses which
 * arguments give way to defaults, and the no-arg constructor takes every default. equals, hashCode
 * and toString cover all four fields.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class BoxExplosionAnimationInfo extends AnimationInfo {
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
   public BoxExplosionAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaults) {
      // Bits 1, 2, 4 and 8 map to prefix, frame count, duration and flag. Mask 6, for example,
      // keeps the given prefix and flag but uses 14 frames and duration 400, while mask 0 keeps
      // every argument.
      this((defaults & 1) != 0 ? "lite_new_box_explosion" : namePrefix,
              (defaults & 2) != 0 ? 14 : framesLength,
              (defaults & 4) != 0 ? 400 : duration,
              (defaults & 8) != 0 ? false : firstFrameBlank);
   }

   public BoxExplosionAnimationInfo() {
      // Mask 15 sets all four bits, so none of null, 0, 0 or false is used and the result is
      // lite_new_box_explosion, 14, 400, false.
      this(null, 0, 0, false, 15);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("BoxExplosionAnimationInfo(namePrefix=");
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
      // A null prefix hashes as 0, so null, 14, 400, false gives ((0*31+14)*31+400)*31+0 = 25854.
      return ((prefixHash * 31 + framesHash) * 31 + durationHash) * 31 + blank;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // The prefix is compared with null-tolerant equality, so two null prefixes match, and
         // then frames, duration and flag are compared. An object of any other class is never
         // equal.
         if (other instanceof BoxExplosionAnimationInfo && Intrinsics.areEqual(this.namePrefix, ((BoxExplosionAnimationInfo)other).namePrefix) && this.framesLength == ((BoxExplosionAnimationInfo)other).framesLength && this.duration == ((BoxExplosionAnimationInfo)other).duration && this.firstFrameBlank == ((BoxExplosionAnimationInfo)other).firstFrameBlank) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   private BoxExplosionAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank) {
      super(namePrefix, framesLength, duration, firstFrameBlank, null);
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
      this.firstFrameBlank = firstFrameBlank;
   }
}
