/*
 * Abstract binding for an avatar row. It holds the avatar view, name and subtitle text views, two
 * divider views and a UserLiked model for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.model.UserLiked;

import com.quaralio.lite_android.ui.view.AvatarView;

public abstract class AvatarBinding2 extends ViewDataBinding {
    public final TextView nameView;
    public final TextView subtitleView;
    public final View topDivider;
    public final View bottomDivider;

    public UserLiked avatarViewModel;

    /**
     * Parameters are stored under other names: doneTextView becomes topDivider and header becomes
     * bottomDivider.
     */
    public AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AvatarView userAvatarView, TextView userNameTextView, TextView jobTitleTextView,
        View doneTextView, View header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = userAvatarView;
        this.nameView = userNameTextView;
        this.subtitleView = jobTitleTextView;
        this.topDivider = doneTextView;
        this.bottomDivider = header;
    }

    /**
     * Declared after the constructor, but as a final field it is still assigned exactly once
     * there.
     */
    public final AvatarView avatarView;
}
