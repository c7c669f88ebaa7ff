/*
 * Describes the switch frame animation by a name prefix, frame count, duration and
 * first-frame-blank flag, handed to AnimationInfo and stored in fields the getters return. Callers
 * set defaults per argument through a bit mask on the public constructor or take all of them
 * through the no-arg one. All four fields feed equals, hashCode and toString.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchAnimationInfo extends AnimationInfo {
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
   public SwitchAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaults) {
      // Mask 10 sets the frame and flag bits, giving 24 frames and flag true while prefix and
      // duration come from the arguments.
      this((defaults & 1) != 0 ? "lite_switch_animation" : namePrefix,
              (defaults & 2) != 0 ? 24 : framesLength,
              (defaults & 4) != 0 ? 800 : duration,
              (defaults & 8) != 0 ? true : firstFrameBlank);
   }

   public SwitchAnimationInfo() {
      // Every bit is set, so the result is lite_switch_animation, 24, 800, true.
      this(null, 0, 0, false, 15);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("SwitchAnimationInfo(namePrefix=");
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
      // For null, 24, 800, true the hash is ((0*31+24)*31+800)*31+1 = 47865.
      return ((prefixHash * 31 + framesHash) * 31 + durationHash) * 31 + blank;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SwitchAnimationInfo) {
            SwitchAnimationInfo info = (SwitchAnimationInfo)other;
            // Requires a null-tolerant prefix match plus equal frames, duration and flag on
            // another SwitchAnimationInfo.
            if (Intrinsics.areEqual(this.namePrefix, info.namePrefix) && this.framesLength == info.framesLength && this.duration == info.duration && this.firstFrameBlank == info.firstFrameBlank) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   private SwitchAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank) {
      super(namePrefix, framesLength, duration, firstFrameBlank, null);
      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
      this.firstFrameBlank = firstFrameBlank;
   }
}
