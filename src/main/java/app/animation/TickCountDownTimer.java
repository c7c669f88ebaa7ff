/*
 * Forwards CountDownTimer ticks and the final finish to optional Kotlin callbacks, which can be
 * set or replaced after construction. A callback left null is skipped.
 */
package app.animation;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TickCountDownTimer extends CountDownTimer {
   public Function1<? super Long, Unit> tickCallback;
   public Function0<Unit> finishCallback;

   @Override
   public void onFinish() {
      Function0<Unit> callback = this.finishCallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Reading the field into a local first means the null check and the call see the same
      // callback.
      Function1<? super Long, Unit> callback = this.tickCallback;
      if (callback != null) {
         callback.invoke(millisUntilFinished);
      }

   }

   public TickCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
   }
}
