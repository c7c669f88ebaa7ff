package app.ui.widgets;

import android.animation.Animator;

import com.quaralio.consumer.ui.view.ReceiverTabBarView;

import s1.Unit;
import s1.s.a.Function1;
import s1.s.b.Intrinsics;

/**
 * Reports the tapped tab index to the tab bar's click callback once the animation finishes, not
 * when it starts.
 */
public final class ReceiverTabBarAnimatorListener implements Animator.AnimatorListener {
    public final int index;
    public final ReceiverTabBarView tabBarView;

    public ReceiverTabBarAnimatorListener(ReceiverTabBarView receiverTabBarView, float f, int i) {
        this.tabBarView = receiverTabBarView;
        this.index = i;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.f(animator, "animator");
        ReceiverTabBarView receiverTabBarView = this.tabBarView;
        int i = this.index;
        Function1<Integer, Unit> function1 = receiverTabBarView.onMenuItemClickListener;
        // The callback is optional. A cancelled animator still calls onAnimationEnd, so the index
        // is reported then too.
        if (function1 != null) {
            function1.invoke(i);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.f(animator, "animator");
    }
}
