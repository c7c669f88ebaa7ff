/*
 * Holds a WinnersFeedView and a ViewPager2 inside a FrameLayout root. On full invalidation it
 * applies one set of layout flags to the feed view. A WinnersFeedViewModel under id 79 is accepted
 * but neither stored nor bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quaralio.R;
import com.quaralio.lite_android.ui.surprise_day.winners_feed.WinnersFeedView;

import app.BindingAdapters;
import app.surprise.winners.WinnersFeedViewModel;

public class SurpriseWinnersBinding extends WinnersFeedBinding2 {

    /**
     * Only vpVideos, slot 2, is listed. The root at slot 0 and the feed view at slot 1 are filled
     * by mapBindings without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootLayout;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vpVideos, 2);
    }

    public SurpriseWinnersBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: root, feed view and pager.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SurpriseWinnersBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (WinnersFeedView) os[1], (ViewPager2) os[2]);
        this.dirtyFlags = -1L;
        this.feedView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) os[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            // Runs only when bit 2 is set, which invalidateAll does. Only the third positional
            // flag is true.
            BindingAdapters.applyLayoutFlags(this.feedView, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests bit 2, so this value makes the next pass reapply the flags.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Ids other than 79 return false; a wrong-typed value for 79 throws at the cast.
        if (79 != i) {
            return false;
        }
        // the variable is accepted but not bound to any view
        WinnersFeedViewModel viewModel = (WinnersFeedViewModel) obj;
        return true;
    }
}
