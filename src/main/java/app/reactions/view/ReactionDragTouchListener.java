/*
 * Drags a reaction view, shrinking and fading it as it moves. On down, it saves the offset between
 * the view and the finger into the fragment's startAlpha and startScale. On move, it uses those
 * offsets to derive scale and alpha. On up, it passes the view to animateView, with a flag set
 * when the scale fell below 0.5.
 */
package app.reactions.view;

import android.view.MotionEvent;
import android.view.View;

import com.quaralio.consumer.ui.reactions.view.ViewReactionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionDragTouchListener implements View.OnTouchListener {

    public final View view;
    public final ViewReactionDialogFragment fragment;

    public final boolean onTouch(View view, MotionEvent event) {

        Intrinsics.checkNotNullExpressionValue(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewReactionDialogFragment fragment = this.fragment;
                Intrinsics.checkNotNullExpressionValue(view, "v");
                fragment.startAlpha = view.getX() - event.getRawX();
                this.fragment.startScale = view.getY() - event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                ViewReactionDialogFragment fragment = this.fragment;
                Intrinsics.checkNotNullExpressionValue(view, "v");
                final boolean animateOut = view.getScaleX() < 0.5F;
                fragment.animateView(view, animateOut);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // This is the view position that follows the finger. Example: down at rawY 500
                // with view Y 300 stores -200, so a move to rawY 650 gives 450.
                float yActive = Math.abs(event.getRawY() + (float) this.fragment.startScale);
                float xActive = Math.abs(event.getRawX() + (float) this.fragment.startAlpha);
                // Example: width 400, pivotX 200 and xActive 100 give |400-100-200|/400 = 0.25.
                float xNewFraction
                        = Math.abs(
                                (float) this.view.getWidth() - xActive - this.view.getPivotX())
                                / (float) this.view.getWidth();
                // Example: pivotY 300 with yActive 150 divides by the pivot, giving 150/300 = 0.5.
                float x = yActive > this.view.getPivotY()
                                ? (float) this.view.getHeight()
                                : this.view.getPivotY();
                float yNewFraction = Math.abs(this.view.getPivotY() - yActive) / x;
                float newTransFraction = Math.min(xNewFraction, yNewFraction);
                Intrinsics.checkNotNullExpressionValue(view, "v");
                view.setScaleX(Math.max(newTransFraction, 0.25F));
                view.setScaleY(Math.max(newTransFraction, 0.25F));
                view.setAlpha(newTransFraction < 0.3F ? 0.0F : newTransFraction);
            }
        }

        // Returning true for every event keeps the gesture here, so move and up events keep
        // arriving.
        return true;
    }

    public ReactionDragTouchListener(View view, ViewReactionDialogFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
