/*
 * On detach from the window, unregisters itself from the stored view and cancels the stored
 * animator; attach events only pass the null check.
 */
package app.ui.dismiss;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationCanceller2 implements View.OnAttachStateChangeListener {
   public final View view;
   public final ViewPropertyAnimator animator;

   @Override
   public void onViewAttachedToWindow(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
   }

   @Override
   public void onViewDetachedFromWindow(View view) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // Removal targets the stored view rather than the argument, so it only takes effect if the
      // listener was added to that same view.
      this.view.removeOnAttachStateChangeListener(this);
      this.animator.cancel();
   }

   public ViewAnimationCanceller2(View view, ViewPropertyAnimator animator) {
      this.view = view;
      this.animator = animator;
   }
}
