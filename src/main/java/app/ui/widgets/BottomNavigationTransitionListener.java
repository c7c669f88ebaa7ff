/*
 * Transition listener bound to a BottomNavigationView. When the transition starts, it scales the
 * record button through AppExtensionsKt.runScaleAnimation and hands that call a
 * ConfettiAnimationAction for the same view. When the transition ends, it passes the transition
 * view to ViewExtensionsKt.gone. Cancel, pause and resume only null-check their argument.
 */
package app.ui.widgets;

import android.transition.Transition;
import android.widget.ImageView;

import app.common.AppExtensionsKt;
import app.media.ViewExtensionsKt;

import com.quaralio.R;
import com.quaralio.consumer.ui.view.BottomNavigationView;
import com.quaralio.consumer.ui.view.ConfettiAnimationAction;
import com.quaralio.consumer.ui.view.CircleOutlineImageView;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavigationTransitionListener implements Transition.TransitionListener {
    public final BottomNavigationView bottomNavigationView;

    public BottomNavigationTransitionListener(BottomNavigationView bottomNavigationView) {
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        Intrinsics.checkParameterIsNotNull(transition, "transition");
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        Intrinsics.checkParameterIsNotNull(transition, "transition");
        // The cached lookup can return null when the view is not in the layout, so the end step is
        // skipped rather than failing.
        CircleOutlineImageView circleOutlineImageView = (CircleOutlineImageView) this.bottomNavigationView._$_findCachedViewById(R.id.transitionView);
        if (circleOutlineImageView != null) {
            ViewExtensionsKt.gone(circleOutlineImageView);
        }
    }

    @Override
    public void onTransitionPause(Transition transition) {
        Intrinsics.checkParameterIsNotNull(transition, "transition");
    }

    @Override
    public void onTransitionResume(Transition transition) {
        Intrinsics.checkParameterIsNotNull(transition, "transition");
    }

    @Override
    public void onTransitionStart(Transition transition) {
        Intrinsics.checkParameterIsNotNull(transition, "transition");
        // Unlike the end step, a missing record button is not tolerated: the check below throws a
        // NullPointerException.
        ImageView imageView = (ImageView) this.bottomNavigationView._$_findCachedViewById(R.id.btnRecord);
        Intrinsics.checkNotNullExpressionValue(imageView, "btnRecord");
        // The values 330, 1.0 and 0.4 go straight to runScaleAnimation, and a new confetti action
        // is created on each transition start.
        AppExtensionsKt.runScaleAnimation(imageView, 330L, 1.0f, 0.4f, new ConfettiAnimationAction(this.bottomNavigationView));
    }
}
