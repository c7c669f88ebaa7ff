/*
 * Editor-action handler for the add-comment input. On the Done action it reads the input's current
 * text and passes it to the AddCommentView's onDoneClicked callback, if one is set.
 */
package app.ui.widgets;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.consumer.ui.social_text_view.SocialAutoCompleteTextView;
import com.quaralio.consumer.ui.view.AddCommentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddCommentEditorActionListener implements TextView.OnEditorActionListener {
    public final AddCommentView addCommentView;

    public AddCommentEditorActionListener(AddCommentView addCommentView) {
        this.addCommentView = addCommentView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action id 6 is EditorInfo.IME_ACTION_DONE; any other action is left unhandled.
        if (i != 6) {
            return false;
        }
        Function1<String, Unit> onDoneClicked = this.addCommentView.getOnDoneClicked();
        if (onDoneClicked != null) {
            SocialAutoCompleteTextView socialAutoCompleteTextView = (SocialAutoCompleteTextView) this.addCommentView.getInput();
            // Fails with a NullPointerException if the view has no input.
            Intrinsics.checkNotNullExpressionValue(socialAutoCompleteTextView, "inputEt");
            onDoneClicked.invoke(socialAutoCompleteTextView.getText().toString());
        }
        // False is returned even after Done is handled, so the action is never reported as
        // consumed and the widget's default handling still runs.
        return false;
    }
}
