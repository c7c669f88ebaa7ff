/*
 * Builds surprise-day AnimationDrawables through AnimationFactory and keeps them keyed by each
 * type's animation name prefix. prepare starts loadAnimation in parallel for the types flagged for
 * preload. loadAnimation looks for a finished drawable first, then for a running load, and only
 * then starts a new one. cancel empties both maps, so later calls build their drawables again.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.app.Application
import android.graphics.drawable.AnimationDrawable
import app.animation.AnimationFactory
import app.surprise.animation.SurpriseAnimator
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SurpriseAnimationProviderImpl(private val application: Application) :
    SurpriseAnimator {

    /**
     * Holds finished drawables; only types with a non-null cachedInfo are stored here.
     */
    private val drawableCache = ConcurrentHashMap<String, AnimationDrawable>()
    /**
     * Holds loads started for cacheable types under the same key, so concurrent callers can share
     * one load.
     */
    private val deferredCache = ConcurrentHashMap<String, Deferred<AnimationDrawable>>()
    /**
     * The SupervisorJob stops one failed load from cancelling the other loads in this scope.
     */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend fun prepare() {
        // Loads run in parallel, and the caller resumes only when every preload has finished; the
        // first failure stops waiting on the others.
        withContext(Dispatchers.IO) {
            SurpriseAnimationType.values()
                .filter { it.cachedInfo?.isPreloadAnimation == true }
                .map { type -> async { loadAnimation(type) } }
                .forEach { it.await() }
        }
    }

    override fun cancel() {
        drawableCache.clear()
        deferredCache.clear()
    }

    override suspend fun loadAnimation(type: SurpriseAnimationType): AnimationDrawable = coroutineScope {
        drawableCache[type.animationInfo.namePrefix]?.let { return@coroutineScope it }

        val cacheable = type.cachedInfo != null
        // Reuse a load that is still running for a cacheable type
        deferredCache[type.animationInfo.namePrefix]?.let { deferred ->
            if (cacheable && deferred.isActive) {
                return@coroutineScope deferred.await()
            }
        }

        // Cacheable loads run in loadScope and so are not children of the caller's coroutine;
        // other loads run as children of this call. A failed earlier load is no longer active, so
        // a new load replaces it.
        val newDeferred = (if (cacheable) loadScope else this).async(Dispatchers.IO) {
            val drawable = AnimationFactory.createAnimation(
                application,
                type.animationInfo,
                false
            )
            if (cacheable) {
                drawableCache[type.animationInfo.namePrefix] = drawable
            }
            drawable
        }

        if (cacheable) {
            // This is stored after the load starts; a caller that arrives before this line runs
            // starts its own load.
            deferredCache[type.animationInfo.namePrefix] = newDeferred
        }

        newDeferred.await()
    }
}
