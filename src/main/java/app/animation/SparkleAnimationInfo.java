package app.animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Данные о количестве и параметрах анимации вспышки.
 *
 * @property namePrefix префкис анимации.
 * @property framesLength количество кадров.
 * @property duration продолжительность.
 * @property firstFrameBlank пустой ли первый кадр.
 */
public final class SparkleAnimationInfo extends AnimationInfo {
    public final String namePrefix;
    public final int framesLength;
    public final int duration;
    public final boolean firstFrameBlank;

    /**
     * Конструктор для создания данных о вспышке.
     *
     * @param namePrefix префикс анимации.
     * @param framesLength количество кадров.
     * @param duration продолжительность.
     * @param firstFrameBlank пустой ли первый кадр.
     * @param defaultsMask биты параметров, для которых берутся значения по умолчанию.
     */
    public SparkleAnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, int defaultsMask) {
        // Each set bit of defaultsMask takes a default: 1 gives prefix "lite_sparkle", 2 gives 23
        // frames, 4 gives 600 ms, 8 gives firstFrameBlank false. Without bit 1 the namePrefix
        // argument is used, and requireNamePrefix throws if it is null.
        // Mask 15 gives (lite_sparkle, 23, 600, false), about 26 ms a frame.
        super(requireNamePrefix((defaultsMask & 1) != 0 ? "lite_sparkle" : namePrefix), (defaultsMask & 2) != 0 ? 23 : framesLength, (defaultsMask & 4) != 0 ? 600 : duration, (defaultsMask & 8) != 0 ? false : firstFrameBlank, null);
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

    public SparkleAnimationInfo() {
        this(null, 0, 0, false, 15);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another SparkleAnimationInfo with all four fields equal.
        if (this != obj) {
            if (!(obj instanceof SparkleAnimationInfo)) {
                return false;
            }
            SparkleAnimationInfo sparkleAnimationInfo = (SparkleAnimationInfo) obj;
            if (!Intrinsics.areEqual(this.namePrefix, sparkleAnimationInfo.namePrefix) || this.framesLength != sparkleAnimationInfo.framesLength || this.duration != sparkleAnimationInfo.duration || this.firstFrameBlank != sparkleAnimationInfo.firstFrameBlank) {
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
        return "SparkleAnimationInfo(namePrefix=" + this.namePrefix + ", framesLength=" + this.framesLength + ", duration=" + this.duration + ", firstFrameBlank=" + this.firstFrameBlank + ")";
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
