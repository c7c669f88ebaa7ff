/*
 * Animator listener that, when an animation on a contribution item ends, reports that holder's
 * current adapter position through the holder's onAnimationEnded callback.
 */
package app.zenrofen.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quaralio.consumer.ui.pile_on.ContributionItemViewHolder;

public final class ContributionAnimationListener extends AnimatorListenerAdapter {
    public final ContributionItemViewHolder holder;

    @Override
    public void onAnimationEnd(Animator animator) {
        ContributionItemViewHolder contributionItemViewHolder = this.holder;
        // The position may be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        contributionItemViewHolder.getOnAnimationEnded().invoke(Integer.valueOf(contributionItemViewHolder.getAdapterPosition()));
    }

    public ContributionAnimationListener(ContributionItemViewHolder contributionItemViewHolder) {
        this.holder = contributionItemViewHolder;
    }
}
