/*
 * Abstract binding base that forwards the component, root and observed-field count to
 * ViewDataBinding and keeps the WinnersFeedView out of the two views it is passed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quaralio.lite_android.ui.surprise_day.winners_feed.WinnersFeedView;

public abstract class WinnersFeedBinding2 extends ViewDataBinding {
    // views
    public final WinnersFeedView feedView;

    public WinnersFeedBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        WinnersFeedView feedView,
        ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedView = feedView;
    }
}
