package app.video.preview;

import d.a.b.a.a.state.ActionCallback;

/**
 * Adapts the wrapped action to ActionCallback; each onAction call invokes it once.
 */
public final class PreviewActionCallback implements ActionCallback {

    public final kotlin.jvm.functions.Function0 action;

    public PreviewActionCallback(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public void onAction() {
        action.invoke();
    }
}
