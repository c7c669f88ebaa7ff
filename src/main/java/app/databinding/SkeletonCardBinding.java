package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of SkeletonPrizeBinding: the eight placeholder views of a prize card, in the order of their
 * ids.
 */
public abstract class SkeletonCardBinding extends ViewDataBinding {
    public SkeletonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View skeletonButtonTakeMeThere, View skeletonDaysLeft, View skeletonEarnedInfo,
            View skeletonPrize1, View skeletonPrize2, View skeletonPrize3, View skeletonTimer,
            View skeletonTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
