/*
 * Slides a view sideways and fades it in at once, over the item's delay, marking the item as
 * moving right when the animation starts and static when it ends.
 */
package app.zenrofen.sent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.quaralio.consumer.ui.pile_on.animation.State;

public final class SlideInRunnable implements Runnable {
    public final View view;
    public final ContributionItemView item;

    public SlideInRunnable(View view, ContributionItemView item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void run() {
        // Only an end value is given, so the view moves from its current translation to an offset
        // equal to the item view's width.
        ObjectAnimator slideInAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                (float) item.getView().getWidth());

        ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0F);

        AnimatorSet animatorSet = new AnimatorSet();
        // The item's delay is used as the duration of both animations.
        animatorSet.setDuration(item.getDelay());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                item.setState(State.MOVING_RIGHT);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                item.setState(State.STATIC);
            }
        });
        animatorSet.playTogether(slideInAnimation, fadeInAnimation);
        animatorSet.start();
    }
}
