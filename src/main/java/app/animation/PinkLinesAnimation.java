package app.animation;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PinkLinesAnimation extends AnimationInfo {
    public final int framesLength16;
    public final int duration16;
    public final boolean firstFrameBlank16;

    public PinkLinesAnimation() {
        // Mask 15 uses every default: prefix "lite_pink_lines", 25 frames, duration 400, first
        // frame not blank.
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
     * Bits of {@code i3} select the defaults; without bit 1 the name prefix is {@code str}.
     */
    public PinkLinesAnimation(String str, int i, int i2, boolean z, int i3) {
        // These defaults are repeated below because nothing may run before super(); both copies
        // must change together or the superclass holds different values.
        super((i3 & 1) != 0 ? "lite_pink_lines" : str, (i3 & 2) != 0 ? 25 : i,
                (i3 & 4) != 0 ? 400 : i2, (i3 & 8) != 0 ? false : z, null);
        str = (i3 & 1) != 0 ? "lite_pink_lines" : str;
        i = (i3 & 2) != 0 ? 25 : i;
        i2 = (i3 & 4) != 0 ? 400 : i2;
        z = (i3 & 8) != 0 ? false : z;
        Intrinsics.checkNotNullParameter(str, "namePrefix");
        this.namePrefix16 = str;
        this.framesLength16 = i;
        this.duration16 = i2;
        this.firstFrameBlank16 = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Requires the exact class, then matching prefix, frames, duration and blank flag.
            if (other instanceof PinkLinesAnimation) {
                PinkLinesAnimation that = (PinkLinesAnimation) other;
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

        // Hashes the fields equals compares; a null prefix counts as 0 and a set flag adds 1.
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
