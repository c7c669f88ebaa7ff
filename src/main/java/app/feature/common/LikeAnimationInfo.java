package app.feature.common;

/**
 * The like button's heart, heart_0 (not liked) to heart_47 (liked), played once.
 */
public final class LikeAnimationInfo extends AnimationInfo {

   // Bits 1, 2 and 4 of defaults select the default namePrefix, framesLength and duration
   public LikeAnimationInfo(String namePrefix, int framesLength, int duration, int defaults) {
      super((defaults & 1) != 0 ? "heart" : namePrefix, (defaults & 2) != 0 ? 48 : framesLength,
              (defaults & 4) != 0 ? 800 : duration, false, 8);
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
