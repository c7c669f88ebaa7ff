/*
 * Handles a tap on the like button using the like state and count captured when the listener was
 * built. If the view's isPreferenceEmpty check passes, the like callback runs directly, with no
 * count change or animation. Otherwise the shown count moves by one, and either an unlike scale
 * animation or a like frame animation plays. The view's onLikeAnimationEnd callback runs once that
 * animation finishes.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.common.AppExtensionsKt;
import app.feature.common.AnimationCache;
import app.feature.common.LikeAnimationInfo;
import app.media.AnimationEndListener;

import com.quaralio.R;
import com.quaralio.consumer.ui.view.ImageWithText;
import com.quaralio.consumer.ui.view.VideoActionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoLikeClickListener implements View.OnClickListener {
    public final VideoActionsView videoActions;
    public final boolean isLiked;
    public final int count;
    public VideoLikeClickListener(VideoActionsView videoActions, boolean isLiked, int count) {
        this.videoActions = videoActions;
        this.isLiked = isLiked;
        this.count = count;
    }
    @Override
    public final void onClick(View view) {
        if (videoActions.isPreferenceEmpty()) {
            Function0<Unit> onLikeClickCallback = videoActions.getOnLikeClickCallback();
            if (onLikeClickCallback != null) {
                Unit unit = onLikeClickCallback.invoke();
            }
        } else if (isLiked) {
            VideoActionsView videoActions = this.videoActions;
            int likeCount = count;
            ImageWithText likeView = (ImageWithText) videoActions.findViewById(R.id.ivLike);
            // Unliking shows count - 1, so a captured 10 becomes 9; the text is set before the
            // animation starts.
            likeView.setText(String.valueOf(likeCount - 1));
            View image = likeView.getImage();
            // Without an image, the count still changes but no animation or end callback runs.
            if (image != null) {
                // Passing false builds the end callback for the unlike case.
                Function0<Unit> unlikeCallback = videoActions.onLikeAnimationEnd(false);
                Intrinsics.checkNotNullParameter(image, "$this$startXmlAnimation");
                Intrinsics.checkNotNullParameter(unlikeCallback, "onEnd");
                // Play the scale animation, then run the unlike callback once it ends
                Animation animation = AnimationUtils.loadAnimation(image.getContext(), R.anim.scale_down_up_animation);
                animation.setAnimationListener(new AnimationEndListener(unlikeCallback));
                image.startAnimation(animation);
            }
        } else {
            VideoActionsView videoActions = this.videoActions;
            int likeCount = count;
            ImageWithText likeView = (ImageWithText) videoActions.findViewById(R.id.ivLike);
            // Liking shows count + 1, so 10 becomes 11.
            likeView.setText(String.valueOf(likeCount + 1));
            ImageView image = likeView.getImage();
            if (image != null) {
                Context context = image.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Intrinsics.checkNotNullParameter(context, "context");
                // A fresh 50 by 50 like animation drawable replaces the image before it runs.
                image.setImageDrawable(AnimationCache.buildAnimation(context, new LikeAnimationInfo(null, 0, 0, 7), 50, 50));
                // onLikeAnimationEnd(true) is passed to the animation runner as its end action.
                AppExtensionsKt.runAnimationDrawable(image, videoActions.onLikeAnimationEnd(true));
            }
        }
    }
}
