/*
 * Adapts a Kotlin no-argument function to ActionCallback: each onAction runs the function and
 * discards whatever it returns.
 */
package app.moderation.interactor;

import d.a.b.a.a.state.ActionCallback;
import kotlin.jvm.functions.Function0;

public final class ModerationActionCallback implements ActionCallback {

    public final Function0 action;

    public ModerationActionCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAction() {
        action.invoke();
    }
}
