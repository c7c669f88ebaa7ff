/*
 * Describes the box-reveal frame animation as a name prefix, frame count, duration and
 * first-frame-blank flag. The values go both to AnimationInfo and to this class's own fields,
 * which the getters read. A bit-mask constructor picks which arguments fall back to defaults, and
 * the no-arg constructor uses all of them. Equality, hashing and the text form cover all four
 * values.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class BoxRevealAnimationInfo extends AnimationInfo {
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
   public BoxRevealAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaults) {
      // Mask 3 sets the prefix and frame bits, so the result is lite_new_box_reveal with 26
      // frames, while duration and flag come from the arguments.
      this((defaults & 1) != 0 ? "lite_new_box_reveal" : namePrefix,
              (defaults & 2) != 0 ? 26 : framesLength,
              (defaults & 4) != 0 ? 800 : duration,
              (defaults & 8) != 0 ? true : firstFrameBlank);
   }

   public BoxRevealAnimationInfo() {
      // With all four bits set the result is lite_new_box_reveal, 26, 800, true, whatever the
      // other arguments hold.
      this(null, 0, 0, false, 15);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("BoxRevealAnimationInfo(namePrefix=");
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
      // The flag adds 1 when true, so null, 26, 800, true hashes to ((0*31+26)*31+800)*31+1 =
      // 49787.
      return ((prefixHash * 31 + framesHash) * 31 + durationHash) * 31 + blank;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Matches only another BoxRevealAnimationInfo with the same prefix, treating two nulls as
         // equal, and the same three other values.
         if (other instanceof BoxRevealAnimationInfo && Intrinsics.areEqual(this.namePrefix, ((BoxRevealAnimationInfo)other).namePrefix) && this.framesLength == ((BoxRevealAnimationInfo)other).framesLength && this.duration == ((BoxRevealAnimationInfo)other).duration && this.firstFrameBlank == ((BoxRevealAnimationInfo)other).firstFrameBlank) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   private BoxRevealAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank) {
      super(namePrefix, framesLength, duration, firstFrameBlank, null);
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
      this.firstFrameBlank = firstFrameBlank;
   }
}
