/*
 * Adapts a view Animation listener to two no-argument actions: the start action runs when the
 * animation starts and the end action when it ends, while repeats are ignored. Only the two
 * actions are kept from the constructor arguments.
 */
package app.feature.common;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationCallbacks implements Animation.AnimationListener {
   public final Function0<Unit> onEndAction;
   public final Function0<Unit> onStartAction;

   public AnimationCallbacks(long duration, boolean fillAfter, long startOffset, Function0<Unit> onEndAction, Function0<Unit> onStartAction) {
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
