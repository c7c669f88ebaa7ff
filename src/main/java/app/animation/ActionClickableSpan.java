package app.animation;

import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Подстрока, по которой можно гиперссылаться.
 *
 * @property action действие по клику.
 */
public final class ActionClickableSpan extends ClickableSpan {
    public final Function0<Unit> action;

    /**
     * Runs action on every click. widget must be non-null but is otherwise unused.
     */
    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        action.invoke();
    }

    /**
     * Конструктор для создания действия по гиперссылке.
     *
     * @param action действие.
     */
    public ActionClickableSpan(Function0<Unit> action) {
        // action is not checked here, so a null one fails only at click time.
        this.action = action;
    }
}
