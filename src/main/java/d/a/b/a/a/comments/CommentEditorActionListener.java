/*
 * Turns the keyboard's Done action in the comment input into a new comment. It reads the input's
 * current text, takes the mentions currently selected in the fragment's mentions view model, and
 * passes both to the comments view model's createComment.
 */
package d.a.b.a.a.comments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.hashtag.Mention2;

import com.quaralio.consumer.ui.video.comments.AddCommentsFragment;
import com.quaralio.consumer.ui.video.comments.CommentsViewModel;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText inputText;
    public final AddCommentsFragment fragment;

    public CommentEditorActionListener(EditText inputText, AddCommentsFragment fragment) {
        this.inputText = inputText;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int action, KeyEvent event) {
        // Any action other than Done does nothing.
        if (action == EditorInfo.IME_ACTION_DONE) {
            CommentsViewModel commentsViewModel = this.fragment.getCommentsViewModel();
            EditText inputText = this.inputText;
            Intrinsics.checkNotNullParameter(inputText, "$this$inputText");
            // The text is read as typed and is not cleared or trimmed here.
            String text = inputText.getText().toString();
            Set<Mention2> mentions = this.fragment.getMentionsViewModel().getSelectedMentions();
            Objects.requireNonNull(commentsViewModel);
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(mentions, "mentions");
            commentsViewModel.createComment(text, mentions);
        }
        // Returning false, even after handling Done, leaves the event unconsumed, so the
        // framework's default Done behaviour, such as hiding the keyboard, still runs.
        return false;
    }
}
