/*
 * Finishes a like-count animation on the feed action buttons. When the animator ends, the primary
 * count view takes the new number and both count views return to translationY 0. It pairs with
 * LikeCountStartListener, which writes the same number into the second view as the animation
 * starts. The cancel, repeat and start callbacks here only check their argument.
 */
package app.ui.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;

import kotlin.jvm.internal.Intrinsics;

public final class LikeCountEndListener implements Animator.AnimatorListener {
    public final FeedActionButtonsView actionButtons;
    public final int likeCount;

    public LikeCountEndListener(FeedActionButtonsView feedActionButtons, ObjectAnimator firstAnimator, ObjectAnimator secondAnimator, int likeCount) {
        this.actionButtons = feedActionButtons;
        this.likeCount = likeCount;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Kotlin's check throws if a null animator arrives; nothing else happens on cancel, and
        // Android also calls onAnimationEnd after a cancel, where the views are reset.
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // Each lookup goes through the view's cached finder and throws if the id is not in its
        // layout.
        TextView likesCount = (TextView) this.actionButtons.findCachedView(R.id.tvLikesCount);
        Intrinsics.checkNotNullExpressionValue(likesCount, "tvLikesCount");
        // The count is written as plain decimal text, so 12 becomes "12".
        likesCount.setText(String.valueOf(this.likeCount));
        TextView likesCount2 = (TextView) this.actionButtons.findCachedView(R.id.tvLikesCount);
        Intrinsics.checkNotNullExpressionValue(likesCount2, "tvLikesCount");
        // Resetting the offset after setting the text means the next run starts from the resting
        // position rather than wherever this animation left the view.
        likesCount2.setTranslationY(0.0f);
        TextView likesCount3 = (TextView) this.actionButtons.findCachedView(R.id.tvLikesCount2);
        Intrinsics.checkNotNullExpressionValue(likesCount3, "tvLikesCount2");
        // The second view also goes back to 0, so both views line up again for the next run.
        likesCount3.setTranslationY(0.0f);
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
