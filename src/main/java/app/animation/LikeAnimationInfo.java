package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LikeAnimationInfo extends AnimationInfo {
    public final int framesLength13;
    public final int duration13;
    public final boolean firstFrameBlank13;

    public LikeAnimationInfo() {
        // Mask 15 takes all defaults: prefix "lite_heart", 48 frames, duration 800, first frame
        // not blank.
        this(null, 0, 0, false, 15);
    }

    @Override
    public int getDuration() {
        return this.duration13;
    }

    @Override
    public boolean isFirstFrameBlank() {
        return this.firstFrameBlank13;
    }

    @Override
    public int getFramesLength() {
        return this.framesLength13;
    }

    @Override
    public String getNamePrefix() {
        return this.namePrefix13;
    }

    public final String namePrefix13;

    /**
     * Bits of {@code i3} select the defaults; without bit 1 the name prefix is {@code str}.
     */
    public LikeAnimationInfo(String str, int i, int i2, boolean z, int i3) {
        // Defaults appear twice, here for the superclass and below for the fields, since nothing
        // may run before super(); keep both in step.
        super((i3 & 1) != 0 ? "lite_heart" : str, (i3 & 2) != 0 ? 48 : i,
                (i3 & 4) != 0 ? 800 : i2, (i3 & 8) != 0 ? false : z, null);
        str = (i3 & 1) != 0 ? "lite_heart" : str;
        i = (i3 & 2) != 0 ? 48 : i;
        i2 = (i3 & 4) != 0 ? 800 : i2;
        z = (i3 & 8) != 0 ? false : z;
        Intrinsics.checkNotNullParameter(str, "namePrefix");
        this.namePrefix13 = str;
        this.framesLength13 = i;
        this.duration13 = i2;
        this.firstFrameBlank13 = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LikeAnimationInfo) {
                LikeAnimationInfo that = (LikeAnimationInfo) other;
                // Equality needs the exact class plus matching prefix, frame count, duration and
                // blank flag.
                if (Intrinsics.areEqual(this.namePrefix13, that.namePrefix13)) {
                    return this.framesLength13 == that.framesLength13  && this.duration13 == that.duration13 && this.firstFrameBlank13 == that.firstFrameBlank13;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.namePrefix13;

        // Uses the fields equals compares, so equal objects hash the same; the flag adds 1 when
        // set.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        int withFrames = TextHelper.hashIntScaled(this.framesLength13, hash, 31);
        int withDuration = TextHelper.hashIntScaled(this.duration13, withFrames, 31);
        return withDuration + (this.firstFrameBlank13 ? 1 : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("LikeAnimationInfo(namePrefix=").append(this.namePrefix13)
                .append(", framesLength=").append(this.framesLength13).append(", duration=").append(this.duration13)
                .append(", firstFrameBlank="), this.firstFrameBlank13, ")");
    }
}
