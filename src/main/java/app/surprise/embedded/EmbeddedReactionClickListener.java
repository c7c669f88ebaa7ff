/*
 * On each click, runs the supplied action and then calls gone on the reaction question view.
 */
package app.surprise.embedded;

import android.view.View;

import com.quaralio.consumer.ui.view_surprise.view.EmbeddedReactionQuestionView;

import app.media.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;

public final class EmbeddedReactionClickListener implements View.OnClickListener {
    public final EmbeddedReactionQuestionView view;
    public final Function0 action;

    public EmbeddedReactionClickListener(EmbeddedReactionQuestionView view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The action runs before gone is called; if the action throws, gone is never called.
        this.action.invoke();
        ViewExtensionsKt.gone(this.view);
    }
}
