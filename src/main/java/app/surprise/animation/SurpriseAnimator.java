package app.surprise.animation;

import android.graphics.drawable.AnimationDrawable;

import com.quaralio.lite_android.ui.surprise_day.main.SurpriseAnimationType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both loaders are Kotlin suspend functions and must be called from a coroutine.
 */
public interface SurpriseAnimator {
    void release();

    Object loadAnimation(SurpriseAnimationType surpriseAnimationType, Continuation<? super AnimationDrawable> continuation);

    Object prepare(Continuation<? super Unit> continuation);
}
