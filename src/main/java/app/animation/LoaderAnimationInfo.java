/*
 * Holds the settings of one frame animation as an immutable value: name prefix, frame count,
 * duration and a first-frame-blank flag. Each setting is taken from its constructor argument
 * unless its mask bit picks the default, is passed to AnimationInfo, and is stored again in fields
 * that the overridden getters return. equals, hashCode and toString cover the same four fields.
 */
package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LoaderAnimationInfo extends AnimationInfo  {
    public final int framesLength14;
    public final int duration14;
    public final boolean firstFrameBlank14;

    /**
     * Mask 15 applies every default: prefix "lite_ic_activity_loader", 150 frames, duration 3000,
     * blank flag false.
     */
    public LoaderAnimationInfo() {
        this(null, 0, 0, false, 15);
    }

    @Override
    public int getDuration() {
        return this.duration14;
    }

    @Override
    public boolean isFirstFrameBlank() {
        return this.firstFrameBlank14;
    }

    @Override
    public int getFramesLength() {
        return this.framesLength14;
    }

    @Override
    public String getNamePrefix() {
        return this.namePrefix14;
    }

    public final String namePrefix14;

    /**
     * Bits of {@code defaultsMask} select the defaults; without bit 1 the name prefix is {@code namePrefix}.
     */
    public LoaderAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Defaults are picked inline because the super call must be first; for example mask 2
        // gives 150 frames with the other three values taken from the arguments.
        super((defaultsMask & 1) != 0 ? "lite_ic_activity_loader" : namePrefix, (defaultsMask & 2) != 0 ? 150 : framesLength,
                (defaultsMask & 4) != 0 ? 3000 : duration, (defaultsMask & 8) != 0 ? false : firstFrameBlank, null);
        namePrefix = (defaultsMask & 1) != 0 ? "lite_ic_activity_loader" : namePrefix;
        framesLength = (defaultsMask & 2) != 0 ? 150 : framesLength;
        duration = (defaultsMask & 4) != 0 ? 3000 : duration;
        firstFrameBlank = (defaultsMask & 8) != 0 ? false : firstFrameBlank;
        // Runs after the mask is applied, so a null prefix fails only when bit 1 is clear; the
        // stored prefix is never null.
        Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
        this.namePrefix14 = namePrefix;
        this.framesLength14 = framesLength;
        this.duration14 = duration;
        this.firstFrameBlank14 = firstFrameBlank;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoaderAnimationInfo) {
                LoaderAnimationInfo that = (LoaderAnimationInfo) other;
                // Prefixes are compared null-safely first, then the two ints and the flag;
                // identity short-circuits to true.
                if (Intrinsics.areEqual(this.namePrefix14, that.namePrefix14)) {
                    return this.framesLength14 == that.framesLength14  && this.duration14 == that.duration14 && this.firstFrameBlank14 == that.firstFrameBlank14;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.namePrefix14;

        // Starts from the prefix hash times 31, folds in both ints through
        // TextHelper.hashIntScaled, then adds 1 when the first frame is blank.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        int withFrames = TextHelper.hashIntScaled(this.framesLength14, hash, 31);
        int withDuration = TextHelper.hashIntScaled(this.duration14, withFrames, 31);
        return withDuration + (this.firstFrameBlank14 ? 1 : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("LoaderAnimationInfo(namePrefix=").append(this.namePrefix14)
                .append(", framesLength=").append(this.framesLength14).append(", duration=").append(this.duration14)
                .append(", firstFrameBlank="), this.firstFrameBlank14, ")");
    }
}
