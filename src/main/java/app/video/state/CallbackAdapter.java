/*
 * Adapts a Kotlin no-argument function to ActionCallback; each onAction runs it once and drops its
 * result.
 */
package app.video.state;

import d.a.b.a.a.state.ActionCallback;

import kotlin.jvm.functions.Function0;

public final class CallbackAdapter implements ActionCallback {
    public final Function0 callback;

    public CallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onAction() {
        this.callback.invoke();
    }
}
