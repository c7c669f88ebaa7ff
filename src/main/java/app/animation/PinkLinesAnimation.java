/*
 * Holds the settings of one frame animation as an immutable value: name prefix, frame count,
 * duration and a first-frame-blank flag. Each setting comes from its constructor argument or a
 * default chosen by one bit of the mask; the results go to AnimationInfo and into this class's own
 * fields, which the getters return. equals, hashCode and toString compare, hash and print the same
 * four fields.
 */
package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PinkLinesAnimation extends AnimationInfo {
    public final int framesLength16;
    public final int duration16;
    public final boolean firstFrameBlank16;

    /**
     * Mask 15 uses every default: prefix "lite_pink_lines", 25 frames, duration 400, blank flag
     * false.
     */
    public PinkLinesAnimation() {
        this(null, 0, 0, false, 15);
    }

    @Override
    public int getDuration() {
        return this.duration16;
    }

    @Override
    public boolean isFirstFrameBlank() {
        return this.firstFrameBlank16;
    }

    @Override
    public int getFramesLength() {
        return this.framesLength16;
    }

    @Override
    public String getNamePrefix() {
        return this.namePrefix16;
    }

    public final String namePrefix16;

    /**
     * Bits of {@code defaultsMask} select the defaults; without bit 1 the name prefix is {@code namePrefix}.
     */
    public PinkLinesAnimation(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Resolved inline since super must be called first; mask 3, for example, gives
        // "lite_pink_lines" with 25 frames and keeps the passed duration and flag.
        super((defaultsMask & 1) != 0 ? "lite_pink_lines" : namePrefix, (defaultsMask & 2) != 0 ? 25 : framesLength,
                (defaultsMask & 4) != 0 ? 400 : duration, (defaultsMask & 8) != 0 ? false : firstFrameBlank, null);
        namePrefix = (defaultsMask & 1) != 0 ? "lite_pink_lines" : namePrefix;
        framesLength = (defaultsMask & 2) != 0 ? 25 : framesLength;
        duration = (defaultsMask & 4) != 0 ? 400 : duration;
        firstFrameBlank = (defaultsMask & 8) != 0 ? false : firstFrameBlank;
        // Throws when bit 1 is clear and namePrefix is null, so the stored prefix is never null.
        Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
        this.namePrefix16 = namePrefix;
        this.framesLength16 = framesLength;
        this.duration16 = duration;
        this.firstFrameBlank16 = firstFrameBlank;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PinkLinesAnimation) {
                PinkLinesAnimation that = (PinkLinesAnimation) other;
                // Prefixes are compared null-safely, then both ints and the flag; identity returns
                // true at once.
                if (Intrinsics.areEqual(this.namePrefix16, that.namePrefix16)) {
                    return this.framesLength16 == that.framesLength16  && this.duration16 == that.duration16 && this.firstFrameBlank16 == that.firstFrameBlank16;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.namePrefix16;

        // Prefix hash times 31, then each int folded in with TextHelper.hashIntScaled, then 1
        // added for a blank first frame.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        int withFrames = TextHelper.hashIntScaled(this.framesLength16, hash, 31);
        int withDuration = TextHelper.hashIntScaled(this.duration16, withFrames, 31);
        return withDuration + (this.firstFrameBlank16 ? 1 : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("PinkLinesAnimation(namePrefix=").append(this.namePrefix16)
                .append(", framesLength=").append(this.framesLength16).append(", duration=").append(this.duration16)
                .append(", firstFrameBlank="), this.firstFrameBlank16, ")");
    }
}
