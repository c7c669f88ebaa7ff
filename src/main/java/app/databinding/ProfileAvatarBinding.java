/*
 * Abstract data-binding holder for an avatar with a name label; it declares abstract setters for a
 * Profile and a TimelineHabit handler and plain public fields to hold them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timeline.model.TimelineHabit;

import com.quaralio.lite_android.database.entity.Profile;
import com.quaralio.lite_android.ui.view.AvatarView;

public abstract class ProfileAvatarBinding extends ViewDataBinding {

    public final AvatarView avatarView;
    public final TextView nameView;

    public final AvatarView avatar;


    public ProfileAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AvatarView avatarView
            , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // avatar and avatarView are final fields set from the same argument, so both always name
        // one AvatarView.
        this.avatar = avatarView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public abstract void setProfile(Profile Profile);

    public abstract void setHandler(TimelineHabit Handler);

    public Profile mProfile;
    public TimelineHabit mHabit;
}
