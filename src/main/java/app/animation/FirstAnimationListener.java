package app.animation;

import android.view.animation.Animation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Слушатель окончания или начала анимации.
 *
 * @property onEndAction действие по окончанию анимации.
 * @property onStartAction действие на старте анимации.
 */
public final class FirstAnimationListener implements Animation.AnimationListener {
    public final Function0<Unit> onEndAction;
    public final Function0<Unit> onStartAction;

    /**
     * onEndAction and onStartAction are not null-checked, so both must be non-null when events
     * arrive.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        onEndAction.invoke();
    }

    /**
     * Repeats are ignored.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        onStartAction.invoke();
    }

    /**
     * Конструктор для получения анимацией параметров.
     *
     * @param duration продолжительность анимации (не используется).
     * @param fillAfter флаг анимации (не используется).
     * @param startOffset сдвиг старта анимации (не используется).
     * @param onEndAction действие по окончанию анимации.
     * @param onStartAction действие на старте анимации.
     */
    public FirstAnimationListener(long duration, boolean fillAfter, long startOffset, Function0<Unit> onEndAction, Function0<Unit> onStartAction) {
        this.onEndAction = onEndAction;
        this.onStartAction = onStartAction;
    }
}
