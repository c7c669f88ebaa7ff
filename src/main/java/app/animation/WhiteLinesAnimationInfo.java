/*
 * Describes the white-lines frame animation by a name prefix, frame count, duration and
 * first-frame-blank flag. The values are given to AnimationInfo and kept in fields that the
 * getters return. The public constructor replaces masked arguments with defaults, and the no-arg
 * constructor replaces all of them. equals, hashCode and toString use all four values.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class WhiteLinesAnimationInfo extends AnimationInfo {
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
   public WhiteLinesAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaults) {
      // Mask 7 sets the prefix, frame and duration bits, giving lite_white_lines, 27 and 1000
      // while the flag comes from the argument.
      this((defaults & 1) != 0 ? "lite_white_lines" : namePrefix,
              (defaults & 2) != 0 ? 27 : framesLength,
              (defaults & 4) != 0 ? 1000 : duration,
              (defaults & 8) != 0 ? true : firstFrameBlank);
   }

   public WhiteLinesAnimationInfo() {
      // With all four bits set the object is lite_white_lines, 27, 1000, true.
      this(null, 0, 0, false, 15);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("WhiteLinesAnimationInfo(namePrefix=");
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
      // For null, 27, 1000, true the hash is ((0*31+27)*31+1000)*31+1 = 56948.
      return ((prefixHash * 31 + framesHash) * 31 + durationHash) * 31 + blank;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WhiteLinesAnimationInfo) {
            WhiteLinesAnimationInfo info = (WhiteLinesAnimationInfo)other;
            // Two null prefixes count as equal, and frames, duration and flag must match too.
            if (Intrinsics.areEqual(this.namePrefix, info.namePrefix) && this.framesLength == info.framesLength && this.duration == info.duration && this.firstFrameBlank == info.firstFrameBlank) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   private WhiteLinesAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank) {
      super(namePrefix, framesLength, duration, firstFrameBlank, null);
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
      this.firstFrameBlank = firstFrameBlank;
   }
}
