/*
 * Holds the settings of one frame animation as an immutable value: a name prefix, a frame count, a
 * duration and whether the first frame is blank. The constructor resolves each setting from its
 * argument or a built-in default, passes the results to AnimationInfo, and stores them again in
 * its own fields, which the overridden getters return. equals, hashCode and toString read the same
 * four fields, so instances with equal settings compare and hash alike.
 */
package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class GoalsProgressAnimationInfo extends AnimationInfo {
    public final int framesLength12;
    public final int duration12;
    public final boolean firstFrameBlank12;

    /**
     * Mask 15 sets all four bits, so every argument is ignored and the defaults apply; the null
     * prefix is replaced before the null check can see it.
     */
    public GoalsProgressAnimationInfo() {
        this(null, 0, 0, false, 15);
    }

    @Override
    public int getDuration() {
        return this.duration12;
    }

    @Override
    public boolean isFirstFrameBlank() {
        return this.firstFrameBlank12;
    }

    @Override
    public int getFramesLength() {
        return this.framesLength12;
    }

    @Override
    public String getNamePrefix() {
        return this.namePrefix12;
    }

    public final String namePrefix12;

    /**
     * Bits of {@code defaultsMask} select the defaults; without bit 1 the name prefix is {@code namePrefix}.
     */
    public GoalsProgressAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Defaults are resolved inline because the super call must come first; for example mask 6
        // gives 37 frames and duration 1007, while prefix and blank flag come from the arguments.
        super((defaultsMask & 1) != 0 ? "lite_ic_goals_progress_animation" : namePrefix, (defaultsMask & 2) != 0 ? 37 : framesLength,
                (defaultsMask & 4) != 0 ? 1007 : duration, (defaultsMask & 8) != 0 ? true : firstFrameBlank, null);
        namePrefix = (defaultsMask & 1) != 0 ? "lite_ic_goals_progress_animation" : namePrefix;
        framesLength = (defaultsMask & 2) != 0 ? 37 : framesLength;
        duration = (defaultsMask & 4) != 0 ? 1007 : duration;
        firstFrameBlank = (defaultsMask & 8) != 0 ? true : firstFrameBlank;
        // Throws when bit 1 is clear and namePrefix is null, so the stored prefix is never null.
        Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
        this.namePrefix12 = namePrefix;
        this.framesLength12 = framesLength;
        this.duration12 = duration;
        this.firstFrameBlank12 = firstFrameBlank;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GoalsProgressAnimationInfo) {
                GoalsProgressAnimationInfo that = (GoalsProgressAnimationInfo) other;
                if (Intrinsics.areEqual(this.namePrefix12, that.namePrefix12)) {
                    return this.framesLength12 == that.framesLength12  && this.duration12 == that.duration12 && this.firstFrameBlank12 == that.firstFrameBlank12;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.namePrefix12;

        // The name hash times 31 is fed with each int field through TextHelper.hashIntScaled, then
        // the blank flag adds 1 or 0; these are exactly the fields equals compares.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        int withFrames = TextHelper.hashIntScaled(this.framesLength12, hash, 31);
        int withDuration = TextHelper.hashIntScaled(this.duration12, withFrames, 31);
        return withDuration + (this.firstFrameBlank12 ? 1 : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("GoalsProgressAnimationInfo(namePrefix=").append(this.namePrefix12)
                .append(", framesLength=").append(this.framesLength12).append(", duration=").append(this.duration12)
                .append(", firstFrameBlank="), this.firstFrameBlank12, ")");
    }
}
