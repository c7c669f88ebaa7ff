/*
 * Abstract data-binding holder for a framework Toolbar with a navigation icon; it keeps those two
 * views and a Boolean flag that subclasses set through setFlag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final ImageView navIcon;

    public final Toolbar toolbar;

    /**
     * Boxed, so it starts as null until set.
     */
    public Boolean flag;

    public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, ImageView navigationIcon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.navIcon = navigationIcon;
    }

    public abstract void setFlag(Boolean flag);
}
