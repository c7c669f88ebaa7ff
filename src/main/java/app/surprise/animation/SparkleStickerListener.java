/*
 * Drives the last sparkle step of a sticker animation dialog. When the watched animation ends, it
 * launches the sparkleLastStickerAnimation coroutine in the dialog's lifecycle scope and hides the
 * sparkle4 view through HideSparkle4Action. It then starts a follow-up ObjectAnimator. The dialog
 * supplies both the coroutine scope and the cached views.
 */
package app.surprise.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quaralio.R;
import com.quaralio.lite_android.ui.surprise_day.main.BaseStickerAnimationDialog;
import com.quaralio.lite_android.ui.surprise_day.main.HideSparkle4Action;
import com.quaralio.lite_android.ui.surprise_day.main.SparkleLastStickerAnimationKt;

import app.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SparkleStickerListener implements Animator.AnimatorListener {

    public final ObjectAnimator animator;

    public final BaseStickerAnimationDialog dialog;

    public SparkleStickerListener(BaseStickerAnimationDialog baseStickerAnimationDialog, ObjectAnimator animator) {
        this.dialog = baseStickerAnimationDialog;
        this.animator = animator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // The dialog is captured for the coroutine lambda, the view lookup and the hide action.
        BaseStickerAnimationDialog dialog = this.dialog;
        // launches the sparkle coroutine in the dialog's lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SparkleLastStickerAnimationKt.sparkleLastStickerAnimation(dialog, continuation));
        // launch returns at once, so the coroutine runs alongside the remaining steps, not before
        // them. lifecycleScope cancels it when the dialog's lifecycle is destroyed. A null view
        // lookup skips the hide step.
        ImageView view = (ImageView) dialog.findCachedView(R.id.sparkle4);
        if (view != null) {
            BindingAdapters.runWithView(view, new HideSparkle4Action(dialog));
        }
        // Starts even when sparkle4 was not found, and also after a cancel, because Android
        // reports end after cancel.
        this.animator.start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
