/*
 * Fires the follow-click callback of a video actions view once a drawable animation ends, so the
 * follow action follows the animation.
 */
package app.ui.widgets;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.quaralio.consumer.ui.view.VideoActionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowAnimationCallback extends Animatable2.AnimationCallback {
    public final VideoActionsView videoActions;
    public FollowAnimationCallback(VideoActionsView view) {
        videoActions = view;
    }
    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        // Read at end time, not at construction, so a callback set later still runs; null means
        // nothing happens.
        Function0<Unit> onFollowClickCallback = videoActions.getOnFollowClickCallback();
        if (onFollowClickCallback != null) {
            onFollowClickCallback.invoke();
        }
    }
}
