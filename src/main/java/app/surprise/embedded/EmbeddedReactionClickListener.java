package app.surprise.embedded;

import android.view.View;

import com.quaralio.consumer.ui.view_surprise.view.EmbeddedReactionQuestionView;

import app.media.ViewExtensionsKt;
import s1.s.a.a_2;

public final class EmbeddedReactionClickListener implements View.OnClickListener {
    public final EmbeddedReactionQuestionView view;
    public final a_2 action;

    public EmbeddedReactionClickListener(EmbeddedReactionQuestionView view, a_2 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The action runs before the question view is hidden, so it still sees the view as
        // visible.
        this.action.invoke();
        ViewExtensionsKt.gone(this.view);
    }
}
