/*
 * Abstract binding base that passes the component, root and observed-field count to
 * ViewDataBinding and keeps only the app bar out of the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding3 extends ViewDataBinding {
    // views
    public final AppBarLayout appBar;

    public AppBarBinding3(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppBarLayout appBar,
        TextView titleView,
        TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }
}
