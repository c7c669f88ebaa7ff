/*
 * Base binding for a pager layout. Its constructor only passes the root view and the local field
 * count to ViewDataBinding and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.surprise_day.common.EnabledViewPager;

public abstract class DorvoRaPagerBinding extends ViewDataBinding {
    public DorvoRaPagerBinding(Object bindingComponent, View root, int localFieldCount, EnabledViewPager pager) {
        super(bindingComponent, root, localFieldCount);
    }
}
