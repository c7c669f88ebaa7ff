/*
 * Base description of a frame animation: resource name prefix, frame count, total duration and
 * whether it plays once. Subclasses supply the first three through the abstract getters, and
 * isOneShot reads the flag stored here.
 */
package app.feature.common;

public abstract class AnimationInfo {
   public final int duration;
   public final int framesLength;
   public final boolean oneShot;
   public final String namePrefix;

   // Bit 8 of defaults selects the default oneShot value (true)
   public AnimationInfo(String namePrefix, int framesLength, int duration, boolean oneShot, int defaults) {
      if ((defaults & 8) != 0) {
         oneShot = true;
      }

      this.namePrefix = namePrefix;
      this.framesLength = framesLength;
      this.duration = duration;
      this.oneShot = oneShot;
   }

   public abstract int getDuration();

   public abstract int getFramesLength();

   public abstract String getNamePrefix();

   public boolean isOneShot() {
      return this.oneShot;
   }
}
