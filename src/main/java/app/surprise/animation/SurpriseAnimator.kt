package app.surprise.animation

import android.graphics.drawable.AnimationDrawable

import com.quaralio.lite_android.ui.surprise_day.main.SurpriseAnimationType

/**
 * Both loaders are Kotlin suspend functions and must be called from a coroutine.
 */
interface SurpriseAnimator {
    fun cancel()
    suspend fun loadAnimation(surpriseAnimationType: SurpriseAnimationType): AnimationDrawable
    suspend fun prepare()
}
