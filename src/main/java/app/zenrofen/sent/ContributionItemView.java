package app.zenrofen.sent;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaralio.R;
import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.pile_on.ContributionItem;
import com.quaralio.consumer.ui.pile_on.animation.AnimationItem$animateUp$$inlined$apply$lambda$1;
import com.quaralio.consumer.ui.pile_on.animation.State;
import com.quaralio.consumer.ui.view.CircleOutlineImageView;

import app.ExtensionsKt;
import app.common.AppExtensionsKt;

import n1.f;
import n1.q.g;

import s1.s.b.DefaultConstructorMarker;

/**
 * A sent-contribution row shown in a ConstraintLayout below aboveView. It is animated in and out,
 * then reported to onFinishCallback when finished.
 */
public final class ContributionItemView {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        // Each set bit of mask leaves the matching parameter at its default value.
        public static ContributionItemView copy(
                Companion companion,
                int position,
                User user,
                ContributionItemView animationItem,
                ConstraintLayout root,
                View aboveView,
                long delay,
                long duration,
                float x,
                float y,
                float alpha,
                boolean incrementCounter,
                OnFinishCallback onFinishCallback,
                int mask
        ) {
            // Bits 0x20 and 0x40 give a 100 ms delay and a 500 ms duration.
            long actualDelay = (mask & 0x20) != 0 ? 100L : delay;
            long actualDuration = (mask & 0x40) != 0 ? 500L : duration;
            // Position and alpha default to the current values of animationItem's view, so show()
            // must have inflated that view first or this reads a null view.
            if ((mask & 0x80) != 0) {
                x = animationItem.view.getTranslationX();
            }
            if ((mask & 0x100) != 0) {
                y = animationItem.view.getTranslationY();
            }
            if ((mask & 0x200) != 0) {
                alpha = animationItem.view.getAlpha();
            }
            // The counter rises by one unless incrementCounter is false and bit 0x400 is clear; a
            // source counter of 3 gives 4 by default. The contribution and state always carry over
            // from animationItem.
            boolean actualIncrementCounter = (mask & 0x400) != 0 ? true : incrementCounter;
            return new ContributionItemView(
                    position,
                    user,
                    animationItem.contributionItem,
                    root,
                    aboveView,
                    x,
                    y,
                    alpha,
                    actualDelay,
                    actualDuration,
                    actualIncrementCounter ? animationItem.counter + 1 : animationItem.counter,
                    animationItem.state,
                    onFinishCallback
            );
        }
    }

    public final OnFinishCallback onFinishCallback;
    public State state;

    /**
     * Null until show() inflates it; copy() and finish() both read it.
     */
    public View view;
    public final User sender;
    public final ContributionItem contributionItem;
    public final int counter;

    public final int position;
    public final ConstraintLayout root;
    public final View aboveView;
    public final float translationX;
    public final float translationY;
    public final float alpha;
    public final long delay;
    public final long duration;

    public final float hiddenOffset;

    public ContributionItemView(int position, User sender, ContributionItem model, ConstraintLayout root,
            View aboveView, float translationX, float translationY, float alpha, long delay, long duration,
            int counter, State state, OnFinishCallback onFinishCallback) {
        this.position = position;
        this.sender = sender;
        this.contributionItem = model;
        this.root = root;
        this.aboveView = aboveView;
        this.translationX = translationX;
        this.translationY = translationY;
        this.alpha = alpha;
        this.delay = delay;
        this.duration = duration;
        this.counter = counter;
        this.state = state;
        this.onFinishCallback = onFinishCallback;
        // Negated so the move-up animation goes upward, 64 dp above the resting spot. At a density
        // of 2.0 this gives -128 px. Reading root here means root must be non-null.
        this.hiddenOffset = -1 * AppExtensionsKt.dpToPxFloat(root, 64.0F);
    }

    // Each set bit of mask leaves the matching flag at its default value.
    public static void show(ContributionItemView item, boolean withSlideIn, boolean animate, boolean withoutDelay,
            int mask) {
        // Bits 1 and 2 default withSlideIn and animate to true; bit 4 defaults withoutDelay to
        // false.
        if ((mask & 1) != 0) {
            withSlideIn = true;
        }
        if ((mask & 2) != 0) {
            animate = true;
        }
        if ((mask & 4) != 0) {
            withoutDelay = false;
        }
        LayoutInflater inflater = LayoutInflater.from(item.root.getContext());
        // Not attached yet, so the layout params below are set before addView.
        item.view = inflater.inflate(R.layout.item_contribution_sent, item.root, false);

        // Set layout constraints
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        // These constraints use the ids of root and aboveView, so both views need ids.
        layoutParams.r = item.root.getId();
        layoutParams.s = item.root.getId();
        layoutParams.j = item.aboveView.getId();
        item.view.setLayoutParams(layoutParams);

        // Set data
        CircleOutlineImageView senderImage = (CircleOutlineImageView) item.view.findViewById(R.id.ivSenderImg);
        ExtensionsKt.applyAvatarWithPlaceholder(
                senderImage,
                item.sender.getProfilePhotoUrl(),
                item.sender.getInitials(),
                16.0F
        );

        TextView senderName = (AppCompatTextView) item.view.findViewById(R.id.tvSenderName);
        senderName.setText(item.sender.getFullName());

        TextView contributionText = (AppCompatTextView) item.view.findViewById(R.id.tvContributionItem);
        contributionText.setText(
                item.view.getContext().getString(R.string.pile_on_sent_a_contribution, item.contributionItem.getName()));

        ImageView contributionImage = (ImageView) item.view.findViewById(R.id.ivContributionItemImg);
        String imageUrl = item.contributionItem.getImageUrl();
        Context context = contributionImage.getContext();
        f imageLoader = n1.a_2.a(context);
        g.a_2 requestBuilder = new g.a_2(contributionImage.getContext());
        requestBuilder.c_3 = imageUrl;
        d.b.b.a.a_2.q(requestBuilder, contributionImage, imageLoader);

        TextView counterText = (TextView) item.view.findViewById(R.id.tvCounter);
        counterText.setText(item.view.getContext().getString(R.string.pile_on_contribution_counter, item.counter));

        // Set animation properties
        item.view.setTranslationX(item.translationX);
        // Applied before addView so the first drawn frame already has the starting offset and
        // alpha.
        item.view.setTranslationY(item.translationY);
        item.view.setAlpha(item.alpha);

        // Add to root
        item.root.addView(item.view);

        if (withSlideIn) {
            View view = item.view;
            // Posted so it runs after layout, when getWidth() returns the measured width used as
            // the slide target.
            view.post(new SlideInRunnable(view, item));
        }
        if (animate) {
            View view = item.view;
            ObjectAnimator moveUpAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, item.hiddenOffset);
            ObjectAnimator fadeOutAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F);

            AnimationItem$animateUp$$inlined$apply$lambda$1 animateUp =
                    new AnimationItem$animateUp$$inlined$apply$lambda$1(moveUpAnimation, fadeOutAnimation, item,
                            withoutDelay);
            // With a delay, the start waits item.delay plus 1000 ms; a delay of 100 gives 1100 ms.
            // The no-argument Handler binds to the calling thread's Looper, so show() needs a
            // Looper thread.
            if (withoutDelay) {
                animateUp.invoke();
            } else {
                new Handler().postDelayed(new DelayedAnimationRunnable(animateUp), item.delay + 1000L);
            }
        }
    }

    /**
     * State is set before the view is removed and the callback runs, so the callback already sees
     * FINISHED.
     */
    public final void finish() {
        state = State.FINISHED;

        root.removeView(view);

        onFinishCallback.onFinished(this);
    }

    public final void setState(State state) {
        this.state = state;
    }
}
