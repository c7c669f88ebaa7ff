/*
 * Abstract data-binding holder for a header with an icon, title and subtitle; UserActionBinding in
 * this code extends it, supplies the mapped views and fills mProfile with a PostComposeViewModel
 * whose state drives those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.createpost.PostComposeViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , ImageView ivIndicator
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public PostComposeViewModel mProfile;
}
