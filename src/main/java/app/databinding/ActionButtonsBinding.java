/*
 * Abstract data-binding holder for a layout with two buttons and an icon. It keeps those three
 * views and the ActionViewModel that a generated subclass reads when a click arrives.
 */
package app.databinding;

import android.view.View;

import app.createpost.location.ActionViewModel;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.ImageView iconView;

    public ActionViewModel viewModel;

    /**
     * tvText and tvTitle are accepted to match the subclass's call but are not kept in fields.
     */
    public ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button primaryButton, android.widget.Button secondaryButton,
        android.widget.ImageView iconView, android.widget.TextView tvText,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
    }
}
