/*
 * Abstract binding for a container layout that keeps a linear layout, a frame layout and a divider
 * view. The header icon, header title and two fragment container views passed to the constructor
 * are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final FrameLayout frameLayout;
    public final View dividerView;

    public final LinearLayout contentLayout;

    /**
     * The same LinearLayout is stored in both contentLayout and linearLayout, so the two fields
     * always refer to one view.
     */
    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerIconImageView, LinearLayout linearLayout, FragmentContainerView nameFragmentContainerView, TextView headerTitleTextView, FrameLayout frameLayout, FragmentContainerView nominationAttachmentContainerFragmentCompat, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = linearLayout;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.dividerView = view;
    }
}
