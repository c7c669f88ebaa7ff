package app.moderation.interactor;

import app.state.ActionCallback;

/**
 * Adapts the wrapped action to ActionCallback; each onAction call invokes it once.
 */
public final class ModerationActionCallback implements ActionCallback {

    public final s1.s.a.a_2 action;

    public ModerationActionCallback(s1.s.a.a_2 action) {
        this.action = action;
    }

    @Override
    public void onAction() {
        action.invoke();
    }
}
