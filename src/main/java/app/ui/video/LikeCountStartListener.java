/*
 * Prepares a like-count animation on the feed action buttons: as the animator starts, the second
 * count view is given the new number, while the end, cancel and repeat callbacks only check their
 * argument. LikeCountEndListener later copies the number to the primary view.
 */
package app.ui.video;

import android.animation.Animator;
import android.widget.TextView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;

import kotlin.jvm.internal.Intrinsics;

public final class LikeCountStartListener implements Animator.AnimatorListener {
    public final FeedActionButtonsView actionButtons;
    public final int likeCount;

    public LikeCountStartListener(FeedActionButtonsView feedActionButtons, int likeCount) {
        this.actionButtons = feedActionButtons;
        this.likeCount = likeCount;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // Writing at start rather than at construction means the value appears only once the
        // animator actually runs; a throw follows if tvLikesCount2 is not found.
        TextView likesCount2 = (TextView) this.actionButtons.findCachedView(R.id.tvLikesCount2);
        Intrinsics.checkNotNullExpressionValue(likesCount2, "tvLikesCount2");
        likesCount2.setText(String.valueOf(this.likeCount));
    }
}
