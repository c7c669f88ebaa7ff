package app.feature.common;

import android.view.animation.Animation;

import s1.s.a.a_2;

/**
 * Sends animation start and end to the two actions and ignores repeats. Both actions are invoked
 * without a null check, so neither may be null.
 */
public final class AnimationCallbacks implements Animation.AnimationListener {
   public final a_2 onEndAction;
   public final a_2 onStartAction;

   public AnimationCallbacks(long duration, boolean fillAfter, long startOffset, a_2 onEndAction, a_2 onStartAction) {
      this.onEndAction = onEndAction;
      this.onStartAction = onStartAction;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.onEndAction.invoke();
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      this.onStartAction.invoke();
   }
}
