/*
 * Holds the settings of one frame animation as an immutable value: name prefix, frame count,
 * duration and a first-frame-blank flag. Each setting comes from its constructor argument or from
 * a default chosen by a bit of the mask, goes to AnimationInfo, and is also kept in this class's
 * fields, which the getters return. Equality, hashing and the text form all use these four fields.
 */
package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LikeAnimationInfo extends AnimationInfo {
    public final int framesLength13;
    public final int duration13;
    public final boolean firstFrameBlank13;

    /**
     * Mask 15 selects all defaults: prefix "lite_heart", 48 frames, duration 800, blank flag
     * false; the null prefix never reaches the null check.
     */
    public LikeAnimationInfo() {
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
     * Bits of {@code defaultsMask} select the defaults; without bit 1 the name prefix is {@code namePrefix}.
     */
    public LikeAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Resolved inline since the super call must come first; bit 8 forces false, which differs
        // from the argument only when true is passed.
        super((defaultsMask & 1) != 0 ? "lite_heart" : namePrefix, (defaultsMask & 2) != 0 ? 48 : framesLength,
                (defaultsMask & 4) != 0 ? 800 : duration, (defaultsMask & 8) != 0 ? false : firstFrameBlank, null);
        namePrefix = (defaultsMask & 1) != 0 ? "lite_heart" : namePrefix;
        framesLength = (defaultsMask & 2) != 0 ? 48 : framesLength;
        duration = (defaultsMask & 4) != 0 ? 800 : duration;
        firstFrameBlank = (defaultsMask & 8) != 0 ? false : firstFrameBlank;
        // Throws for a null prefix when bit 1 is clear, so the stored prefix is never null.
        Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
        this.namePrefix13 = namePrefix;
        this.framesLength13 = framesLength;
        this.duration13 = duration;
        this.firstFrameBlank13 = firstFrameBlank;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LikeAnimationInfo) {
                LikeAnimationInfo that = (LikeAnimationInfo) other;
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

        // The name hash times 31 is combined with both ints by TextHelper.hashIntScaled, then the
        // blank flag adds 1 or 0, matching the fields equals checks.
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
