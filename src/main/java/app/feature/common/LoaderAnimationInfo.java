package app.feature.common;

/**
 * The consumer loader's frames, ic_activity_loader_0 onwards, played in a loop.
 */
public final class LoaderAnimationInfo extends AnimationInfo {

   public LoaderAnimationInfo() {
      super("ic_activity_loader", 1, 600, false, 0);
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
