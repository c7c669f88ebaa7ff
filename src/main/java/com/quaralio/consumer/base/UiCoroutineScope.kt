/*
 * Coroutine scope on the main dispatcher whose single Job is cancelled when the observed lifecycle
 * reaches ON_DESTROY, which cancels every coroutine launched in it.
 */
package com.quaralio.consumer.base

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class UiCoroutineScope : CoroutineScope, LifecycleObserver {
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        job.cancel()
    }
}
