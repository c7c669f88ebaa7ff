package app.core.common.animation

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import app.feature.common.AnimationCache

/*
 * The frame animations of AnimationCache, in the form the daily drawing's result view calls them.
 */

fun Context.getPulseAnimation(): AnimationDrawable = AnimationCache.getPulseAnimation(this)

fun Context.getSparkleAnimation(): AnimationDrawable = AnimationCache.getSparkleAnimation(this)

fun Context.getLoadingAnimation(): AnimationDrawable = AnimationCache.getLoadingAnimation(this)

fun Context.getBounceAnimation(): AnimationDrawable = AnimationCache.getBounceAnimation(this)
