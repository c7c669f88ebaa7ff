/*
 * Animator listener that, when its animation ends, passes the stored tab index to the
 * ReceiverTabBarView's onMenuItemClickListener, if one is set. The start, repeat and cancel
 * callbacks only null-check their argument.
 */
package app.ui.widgets;

import android.animation.Animator;

import com.quaralio.consumer.ui.view.ReceiverTabBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverTabBarAnimatorListener implements Animator.AnimatorListener {
    public final int index;
    public final ReceiverTabBarView tabBarView;

    public ReceiverTabBarAnimatorListener(ReceiverTabBarView receiverTabBarView, float f, int i) {
        this.tabBarView = receiverTabBarView;
        this.index = i;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still reports
        // the index.
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        ReceiverTabBarView receiverTabBarView = this.tabBarView;
        int i = this.index;
        // The callback field is read at animation end, not at construction, so the callback
        // current at that moment is used. The int index is boxed to Integer when invoked.
        Function1<Integer, Unit> function1 = receiverTabBarView.onMenuItemClickListener;
        if (function1 != null) {
            function1.invoke(i);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
