/*
 * Warms AnimationCache for two screens by starting each load as a child coroutine and suspending
 * until all of them finish. Because the loads run inside coroutineScope, a failure in one load
 * cancels the others and the exception reaches the caller.
 */
package com.quaralio.consumer.utils

import android.content.Context
import app.feature.common.AnimationCache
import app.feature.common.SparkleAnimationInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object AnimationLoader {

    /**
     * Preloads instant win animations
     */
    suspend fun preloadInstantWinAnimations(context: Context) = coroutineScope {
        val deferreds = listOf(
            async { AnimationCache.getBounceAnimation(context) },
            async { AnimationCache.getLoadingAnimation(context) },
            async {
                // Builds the frame list once and reuses the cached one afterwards
                var frames = AnimationCache.cachedFrames
                if (frames == null) {
                    // The range 0..3 yields four frames, each built at 128 by 128 from a fresh
                    // SparkleAnimationInfo.
                    frames = (0..3).map { index ->
                        AnimationCache.buildAnimation(context, SparkleAnimationInfo(), 128, 128)
                    }
                    AnimationCache.cachedFrames = frames
                }
                frames
            }
        )

        // Returns the three results as a list, in the order the loads were declared, once all have
        // completed.
        deferreds.awaitAll()
    }

    /**
     * Preloads animations for winners screen
     */
    suspend fun preloadWinnersAnimations(context: Context) = coroutineScope {
        // The bounce and loading animations are also requested by preloadInstantWinAnimations.
        val deferreds = listOf(
            async { AnimationCache.getPulseAnimation(context) },
            async { AnimationCache.getSparkleAnimation(context) },
            async { AnimationCache.getBounceAnimation(context) },
            async { AnimationCache.getLoadingAnimation(context) }
        )

        deferreds.awaitAll()
    }
}
