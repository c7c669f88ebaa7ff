/*
 * Starts the confetti animation on the dashboard's confetti image view as soon as a transition
 * begins. The listener keeps the fragment it was built with and looks the view up through it on
 * every start, so it holds no view reference of its own. The other four transition callbacks only
 * check that their argument is non-null and do nothing else.
 */
package app.dashboard;

import android.content.Context;
import android.transition.Transition;
import android.widget.ImageView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.dashboard.DashboardFragment;

import app.BindingAdapters;
import app.animation.AnimationFactory;
import app.animation.SplashConfettiAnimationInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the confetti animation as soon as the transition is started.
 */
public final class ConfettiTransitionListener implements Transition.TransitionListener {
    /**
     * Source of the confetti view; it is read on each transition start, not just at construction.
     */
    public final DashboardFragment fragment;

    public ConfettiTransitionListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    public void onTransitionStart(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        int i = DashboardFragment.DEFAULT_INDEX;
        ImageView ivConfetti = (ImageView) this.fragment.findViewCached(R.id.ivConfetti);
        AnimationFactory animationFactory = AnimationFactory.instance;
        Context context = ivConfetti.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // A new drawable is built on every start and replaces the current image, so each
        // transition plays a fresh animation rather than resuming an earlier one.
        ivConfetti.setImageDrawable(animationFactory.createAnimation(context, new SplashConfettiAnimationInfo(null, 0, 0, false, 15), false));
        BindingAdapters.startAnimation(ivConfetti, null, 1);
    }

    /**
     * The animation is not stopped or cleared here, nor on cancel, so it keeps whatever state
     * startAnimation gave it.
     */
    public void onTransitionEnd(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public void onTransitionCancel(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public void onTransitionPause(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public void onTransitionResume(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }
}
