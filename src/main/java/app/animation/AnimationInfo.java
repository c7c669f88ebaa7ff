package app.animation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Данные по анимации.
 *
 * @property namePrefix   префикс кадров.
 * @property framesLength количество кадров.
 * @property duration     продолжительность.
 * @property firstFrameBlank   пустой ли первый кадр.
 */
public abstract class AnimationInfo {
    // Дефолтные значения находятся в созданных классах-наследниках

    abstract public String getNamePrefix();

    /**
     * Subclasses override the getters with their own copies, and createAnimation reads only the
     * getters.
     */
    abstract public int getFramesLength();

    abstract public int getDuration();

    abstract public boolean isFirstFrameBlank();

    /**
     * Конструктор данных по анимации.
     *
     * @param namePrefix   префикс кадров.
     * @param framesLength количество кадров.
     * @param duration     продолжительность.
     * @param firstFrameBlank   пустой ли первый кадр.
     */
    public AnimationInfo(String namePrefix, int framesLength, int duration, boolean firstFrameBlank, DefaultConstructorMarker $constructor_marker) {
        // Stores values unchanged, since subclasses pick defaults before calling. The marker
        // argument is ignored and may be null.
        this.namePrefix = namePrefix;
        this.framesLength = framesLength;
        this.duration = duration;
        this.firstFrameBlank = firstFrameBlank;
    }

    public final String namePrefix;
    public final int framesLength;
    public final int duration;
    public final boolean firstFrameBlank;
}
