package app.feature.common;

/**
 * The premium switch's burst, frames ic_premium_switch_0 onwards, played once each time premium is
 * switched on (missing from the sources: written from the customize screen, its only user).
 */
public final class AnimationConfig extends AnimationInfo {

   public AnimationConfig() {
      super("ic_premium_switch", 1, 600, true, 0);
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
