package app.animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Информация об анимации звёзд.
 *
 * @property namePrefix префикс анимации.
 * @property framesLength длина.
 * @property duration продолжительность.
 * @property firstFrameBlank пустой ли первый кадр.
 */
public final class StarsAnimationInfo extends AnimationInfo {
    public final String namePrefix;
    public final int framesLength;
    public final int duration;
    public final boolean firstFrameBlank;

    /**
     * Конструктор для создания данных об анимации звёзд.
     *
     * @param namePrefix префикс анимации.
     * @param framesLength длина.
     * @param duration продолжительность.
     * @param firstFrameBlank пустой ли первый кадр.
     * @param defaultsMask биты параметров, для которых берутся значения по умолчанию.
     */
    public StarsAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Each set bit of defaultsMask takes a default: 1 gives prefix "lite_star", 2 gives 62
        // frames, 4 gives 1750 ms, 8 gives firstFrameBlank false. Without bit 1 the namePrefix
        // argument is used and must not be null, because requireNamePrefix throws on null.
        // Mask 15 gives 1750/62 = 28 ms a frame.
        super(requireNamePrefix((defaultsMask & 1) != 0 ? "lite_star" : namePrefix), (defaultsMask & 2) != 0 ? 62 : framesLength, (defaultsMask & 4) != 0 ? 1750 : duration, (defaultsMask & 8) != 0 ? false : firstFrameBlank, null);
        // These copies mirror the super fields, so equals, hashCode and toString see the same
        // values.
        this.namePrefix = super.namePrefix;
        this.framesLength = super.framesLength;
        this.duration = super.duration;
        this.firstFrameBlank = super.firstFrameBlank;
    }

    private static String requireNamePrefix(String namePrefix) {
        Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
        return namePrefix;
    }

    public StarsAnimationInfo() {
        this(null, 0, 0, false, 15);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another StarsAnimationInfo with all four fields equal.
        if (this != obj) {
            if (!(obj instanceof StarsAnimationInfo)) {
                return false;
            }
            StarsAnimationInfo starsAnimationInfo = (StarsAnimationInfo) obj;
            if (!Intrinsics.areEqual(this.namePrefix, starsAnimationInfo.namePrefix) || this.framesLength != starsAnimationInfo.framesLength || this.duration != starsAnimationInfo.duration || this.firstFrameBlank != starsAnimationInfo.firstFrameBlank) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.namePrefix;
        // Uses the usual 31-multiplier hash over the same four fields that equals compares.
        int hashCode = ((((((str != null ? str.hashCode() : 0) * 31) + this.framesLength) * 31) + this.duration) * 31) + (this.firstFrameBlank ? 1 : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        return "StarsAnimationInfo(namePrefix=" + this.namePrefix + ", framesLength=" + this.framesLength + ", duration=" + this.duration + ", firstFrameBlank=" + this.firstFrameBlank + ")";
    }

    @Override
    public String getNamePrefix() {
        return this.namePrefix;
    }

    @Override
    public int getFramesLength() {
        return this.framesLength;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public boolean isFirstFrameBlank() {
        return this.firstFrameBlank;
    }
}
