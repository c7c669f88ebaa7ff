package app.animation;

import android.view.animation.Animation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards animation start and end to two actions. It behaves the same as FirstAnimationListener,
 * and both actions must be non-null.
 */
public final class SecondAnimationListener implements Animation.AnimationListener {
    public final Function0<Unit> onEndAction;
    public final Function0<Unit> onStartAction;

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
    public SecondAnimationListener(long duration, boolean fillAfter, long startOffset, Function0<Unit> onEndAction, Function0<Unit> onStartAction) {
        this.onEndAction = onEndAction;
        this.onStartAction = onStartAction;
    }
}
