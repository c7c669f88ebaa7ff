package app.feature.common;

/**
 * The consumer loader's frames: ic_activity_loader_0 to ic_activity_loader_149 over 3000 ms,
 * repeating.
 */
public final class LoaderAnimationInfo extends AnimationInfo {

    public LoaderAnimationInfo() {
        super("ic_activity_loader", 150, 3000, false, 0);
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
