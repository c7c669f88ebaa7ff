/*
 * Abstract binding base for a header showing an avatar and a name; concrete subclasses implement
 * setViewModel for the TimelineNominate they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timeline.model.TimelineNominate;

import com.quaralio.lite_android.ui.view.AvatarView;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    public final AvatarView tvTitle;
    public final TextView tvName;
    public TimelineNominate viewModel;
    public app.timeline.model.TimelineNominate mItem;

    /**
     * Declared abstract, so each subclass decides how the nomination is stored and when a rebind
     * is requested.
     */
    public abstract void setViewModel(TimelineNominate timelineNominate);

    /**
     * avatarImage and titleView are exposed as tvTitle and tvName.
     */
    public ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, AvatarView avatarImage, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = avatarImage;
        this.tvName = titleView;
    }
}
