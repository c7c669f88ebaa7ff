/*
 * Describes the chest frame animation by a name prefix, frame count, duration and
 * first-frame-blank flag. These reach AnimationInfo through its constructor and are also held in
 * the fields the getters return. Defaults come in through a bit mask on the public constructor or
 * all at once through the no-arg one. Value equality, hashing and toString use all four fields.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class ChestAnimationInfo extends AnimationInfo {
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
   public ChestAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaults) {
      // Mask 12 sets the duration and flag bits, giving duration 800 and flag false while the
      // prefix and frame count come from the arguments.
      this((defaults & 1) != 0 ? "lite_chest" : namePrefix,
              (defaults & 2) != 0 ? 22 : framesLength,
              (defaults & 4) != 0 ? 800 : duration,
              (defaults & 8) != 0 ? false : firstFrameBlank);
   }

   public ChestAnimationInfo() {
      // Every bit is set, so the object becomes lite_chest, 22, 800, false.
      this(null, 0, 0, false, 15);
   }

   @Override
   public String toString() {
      // The text begins with ChestAnimation( rather than the full class name.
      StringBuilder builder = (new StringBuilder()).append("ChestAnimation(namePrefix=");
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
      // With null, 22, 800, false the hash is ((0*31+22)*31+800)*31+0 = 45942, and a null prefix
      // contributes 0.
      return ((prefixHash * 31 + framesHash) * 31 + durationHash) * 31 + blank;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // Equal only to another ChestAnimationInfo whose prefix matches under null-tolerant
         // comparison and whose frames, duration and flag are the same.
         if (other instanceof ChestAnimationInfo && Intrinsics.areEqual(this.namePrefix, ((ChestAnimationInfo)other).namePrefix) && this.framesLength == ((ChestAnimationInfo)other).framesLength && this.duration == ((ChestAnimationInfo)other).duration && this.firstFrameBlank == ((ChestAnimationInfo)other).firstFrameBlank) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   private ChestAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank) {
      super(namePrefix, framesLength, duration, firstFrameBlank, null);
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
      this.firstFrameBlank = firstFrameBlank;
   }
}
