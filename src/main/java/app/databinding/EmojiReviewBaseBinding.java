/*
 * Abstract base for a review binding. It forwards the component, root and observed-field count to
 * ViewDataBinding and keeps the avatar view plus the name, date and body text views, the four
 * views that EmojiReviewBinding writes bound values into.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.review.FeedViewModelBase;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.emoji_rating.EmojiReviewView;

public abstract class EmojiReviewBaseBinding extends ViewDataBinding {
    // views
    public final AvatarView avatarView;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView bodyView;

    // variables
    public FeedViewModelBase mViewModel;

    public EmojiReviewBaseBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Button btnNext,
        EmojiReviewView emojisView,
        AvatarView avatarView,
        ImageView ivIndicator,
        TextView nameView,
        TextView dateView,
        TextView bodyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.bodyView = bodyView;
    }
}
