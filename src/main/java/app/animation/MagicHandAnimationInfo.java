/*
 * Holds the settings of one frame animation as an immutable value: a name prefix, a frame count, a
 * duration and whether the first frame is blank. The constructor picks each setting from its
 * argument or, when that bit of the mask is set, a default, hands the results to AnimationInfo and
 * stores them in its own fields for the getters. equals, hashCode and toString use those same four
 * fields.
 */
package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MagicHandAnimationInfo extends AnimationInfo {
    public final int framesLength15;
    public final int duration15;
    public final boolean firstFrameBlank15;

    /**
     * All four mask bits set: prefix "lite_magic_hand", 65 frames, duration 2000, blank flag
     * false, whatever the arguments are.
     */
    public MagicHandAnimationInfo() {
        this(null, 0, 0, false, 15);
    }

    @Override
    public int getDuration() {
        return this.duration15;
    }

    @Override
    public boolean isFirstFrameBlank() {
        return this.firstFrameBlank15;
    }

    @Override
    public int getFramesLength() {
        return this.framesLength15;
    }

    @Override
    public String getNamePrefix() {
        return this.namePrefix15;
    }

    public final String namePrefix15;

    /**
     * Bits of {@code defaultsMask} select the defaults; without bit 1 the name prefix is {@code namePrefix}.
     */
    public MagicHandAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Defaults are chosen inline because super must be called first; mask 4 alone, for
        // example, gives duration 2000 and keeps the other three arguments.
        super((defaultsMask & 1) != 0 ? "lite_magic_hand" : namePrefix, (defaultsMask & 2) != 0 ? 65 : framesLength,
                (defaultsMask & 4) != 0 ? 2000 : duration, (defaultsMask & 8) != 0 ? false : firstFrameBlank, null);
        namePrefix = (defaultsMask & 1) != 0 ? "lite_magic_hand" : namePrefix;
        framesLength = (defaultsMask & 2) != 0 ? 65 : framesLength;
        duration = (defaultsMask & 4) != 0 ? 2000 : duration;
        firstFrameBlank = (defaultsMask & 8) != 0 ? false : firstFrameBlank;
        // Throws if bit 1 is clear and namePrefix is null; after it the prefix field is never
        // null.
        Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
        this.namePrefix15 = namePrefix;
        this.framesLength15 = framesLength;
        this.duration15 = duration;
        this.firstFrameBlank15 = firstFrameBlank;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MagicHandAnimationInfo) {
                MagicHandAnimationInfo that = (MagicHandAnimationInfo) other;
                // A null-safe prefix comparison comes first, then the frame count, duration and
                // blank flag must all match.
                if (Intrinsics.areEqual(this.namePrefix15, that.namePrefix15)) {
                    return this.framesLength15 == that.framesLength15  && this.duration15 == that.duration15 && this.firstFrameBlank15 == that.firstFrameBlank15;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.namePrefix15;

        // The prefix hash times 31 is combined with each int field through
        // TextHelper.hashIntScaled, then the blank flag adds 1 or 0.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        int withFrames = TextHelper.hashIntScaled(this.framesLength15, hash, 31);
        int withDuration = TextHelper.hashIntScaled(this.duration15, withFrames, 31);
        return withDuration + (this.firstFrameBlank15 ? 1 : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("MagicHandAnimationInfo(namePrefix=").append(this.namePrefix15)
                .append(", framesLength=").append(this.framesLength15).append(", duration=").append(this.duration15)
                .append(", firstFrameBlank="), this.firstFrameBlank15, ")");
    }
}
