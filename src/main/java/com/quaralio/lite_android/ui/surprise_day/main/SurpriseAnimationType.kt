/*
 * Lists each surprise-day animation with the AnimationInfo used to build it and its caching
 * setting. SurpriseAnimationProviderImpl caches any type whose cachedInfo is non-null and preloads
 * the types with isPreloadAnimation set to true, which are the first five entries here.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import app.animation.AnimationInfo
import app.animation.BoxExplosionAnimationInfo
import app.animation.BoxRevealAnimationInfo
import app.animation.ChestAnimationInfo
import app.animation.ChestLightAnimationInfo
import app.animation.ConfettiAnimationInfo
import app.animation.PinkLinesAnimation
import app.animation.RecentWinnerConfettiAnimationInfo
import app.animation.SparkleAnimationInfo
import app.animation.WhiteLinesAnimationInfo

/**
 * A null cachedInfo means no caching, so every load of that type builds a new drawable.
 */
enum class SurpriseAnimationType(
    val animationInfo: AnimationInfo,
    val cachedInfo: AnimationCached? = null
) {
    BOX_REVEAL(
        animationInfo = BoxRevealAnimationInfo(),
        cachedInfo = AnimationCached(isPreloadAnimation = true)
    ),
    BOX_EXPLOSION(
        animationInfo = BoxExplosionAnimationInfo(),
        cachedInfo = AnimationCached(isPreloadAnimation = true)
    ),
    CONFETTI(
        animationInfo = ConfettiAnimationInfo(),
        cachedInfo = AnimationCached(isPreloadAnimation = true)
    ),
    WHITE_LINES(
        animationInfo = WhiteLinesAnimationInfo(),
        cachedInfo = AnimationCached(isPreloadAnimation = true)
    ),
    CHEST_LIGHT(
        animationInfo = ChestLightAnimationInfo(),
        cachedInfo = AnimationCached(isPreloadAnimation = true)
    ),
    /**
     * This type is cached after its first load, but prepare does not load it ahead of time.
     */
    CHEST(
        animationInfo = ChestAnimationInfo(),
        cachedInfo = AnimationCached(isPreloadAnimation = false)
    ),
    PINK_LINES(
        animationInfo = PinkLinesAnimation(),
        cachedInfo = AnimationCached(isPreloadAnimation = false)
    ),
    RECENT_WINNERS_CONFETTI(
        animationInfo = RecentWinnerConfettiAnimationInfo(),
        cachedInfo = AnimationCached(isPreloadAnimation = false)
    ),
    /**
     * This is the only entry without cachedInfo, so every loadAnimation call builds it again.
     */
    SPARKLE(
        animationInfo = SparkleAnimationInfo()
    ),

    ;

    /**
     * Having this object makes a type cacheable; its flag decides whether prepare loads the type.
     */
    data class AnimationCached(val isPreloadAnimation: Boolean = false)
}
