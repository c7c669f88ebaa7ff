/*
 * Adapts a Kotlin Function0 to ActionCallback, so each onAction call runs the wrapped function
 * once and discards its result.
 */
package app.moderation2;

import d.a.b.a.a.state.ActionCallback;

import kotlin.jvm.functions.Function0;

public final class ActionCallbackAdapter implements ActionCallback {
    public final Function0 action;

    public ActionCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAction() {
        this.action.invoke();
    }
}
