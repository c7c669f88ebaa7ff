/*
 * Holds the settings of one frame animation as an immutable value: a name prefix, a frame count, a
 * duration and whether the first frame is blank. The constructor takes each setting from its
 * argument unless a mask bit picks the default, passes the results to AnimationInfo, and stores
 * them in fields that the overridden getters return. equals, hashCode and toString work over those
 * same four fields.
 */
package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecentWinnerConfettiAnimationInfo extends AnimationInfo {
    public final int framesLength17;
    public final int duration17;
    public final boolean firstFrameBlank17;

    /**
     * Mask 15 applies all defaults: prefix "lite_recent_winner_confetti", 31 frames, duration 800
     * and a blank first frame.
     */
    public RecentWinnerConfettiAnimationInfo() {
        this(null, 0, 0, false, 15);
    }

    @Override
    public int getDuration() {
        return this.duration17;
    }

    @Override
    public boolean isFirstFrameBlank() {
        return this.firstFrameBlank17;
    }

    @Override
    public int getFramesLength() {
        return this.framesLength17;
    }

    @Override
    public String getNamePrefix() {
        return this.namePrefix17;
    }

    public final String namePrefix17;

    /**
     * Bits of {@code defaultsMask} select the defaults; without bit 1 the name prefix is {@code namePrefix}.
     */
    public RecentWinnerConfettiAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Defaults are resolved inline because the super call must come first; bit 8 forces the
        // blank flag to true, so mask 8 with a false argument still yields true.
        super((defaultsMask & 1) != 0 ? "lite_recent_winner_confetti" : namePrefix, (defaultsMask & 2) != 0 ? 31 : framesLength,
                (defaultsMask & 4) != 0 ? 800 : duration, (defaultsMask & 8) != 0 ? true : firstFrameBlank, null);
        namePrefix = (defaultsMask & 1) != 0 ? "lite_recent_winner_confetti" : namePrefix;
        framesLength = (defaultsMask & 2) != 0 ? 31 : framesLength;
        duration = (defaultsMask & 4) != 0 ? 800 : duration;
        firstFrameBlank = (defaultsMask & 8) != 0 ? true : firstFrameBlank;
        // Throws for a null prefix when bit 1 is clear; after this the stored prefix is never
        // null.
        Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
        this.namePrefix17 = namePrefix;
        this.framesLength17 = framesLength;
        this.duration17 = duration;
        this.firstFrameBlank17 = firstFrameBlank;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RecentWinnerConfettiAnimationInfo) {
                RecentWinnerConfettiAnimationInfo that = (RecentWinnerConfettiAnimationInfo) other;
                // A null-safe prefix comparison comes first, then frame count, duration and blank
                // flag must all match.
                if (Intrinsics.areEqual(this.namePrefix17, that.namePrefix17)) {
                    return this.framesLength17 == that.framesLength17  && this.duration17 == that.duration17 && this.firstFrameBlank17 == that.firstFrameBlank17;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.namePrefix17;

        // The prefix hash times 31 is fed with both ints through TextHelper.hashIntScaled, then
        // the blank flag adds 1 or 0, matching the fields equals checks.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        int withFrames = TextHelper.hashIntScaled(this.framesLength17, hash, 31);
        int withDuration = TextHelper.hashIntScaled(this.duration17, withFrames, 31);
        return withDuration + (this.firstFrameBlank17 ? 1 : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("RecentWinnerConfettiAnimationInfo(namePrefix=").append(this.namePrefix17)
                .append(", framesLength=").append(this.framesLength17).append(", duration=").append(this.duration17)
                .append(", firstFrameBlank="), this.firstFrameBlank17, ")");
    }
}
