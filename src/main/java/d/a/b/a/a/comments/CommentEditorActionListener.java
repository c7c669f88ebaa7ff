package d.a.b.a.a.comments;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.hashtag.Mention2;

import com.quaralio.consumer.ui.video.comments.AddCommentsFragment;
import com.quaralio.consumer.ui.video.comments.CommentsViewModel;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a comment when the keyboard's Done action fires.
 */
public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText inputText;
    public final AddCommentsFragment fragment;

    public CommentEditorActionListener(EditText inputText, AddCommentsFragment fragment) {
        this.inputText = inputText;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int action, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE; any other action does nothing.
        if (action == 6) {
            int i = AddCommentsFragment.defaultId;
            CommentsViewModel commentsViewModel = this.fragment.getCommentsViewModel();
            EditText inputText = this.inputText;
            Intrinsics.checkNotNullParameter(inputText, "$this$inputText");
            // The text is sent as typed, even when empty, and the field is not cleared here.
            String string = inputText.getText().toString();
            // Mentions collected so far go out with the text.
            Set<Mention2> set = this.fragment.getMentionsViewModel().getSelectedMentions();
            Objects.requireNonNull(commentsViewModel);
            Intrinsics.checkNotNullParameter(string, "text");
            Intrinsics.checkNotNullParameter(set, "mentions");
            commentsViewModel.createComment(string, set);
        }
        // Returning false leaves the event unconsumed, so the default Done handling still runs.
        return false;
    }
}
