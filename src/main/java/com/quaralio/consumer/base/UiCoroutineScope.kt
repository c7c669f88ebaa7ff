package com.quaralio.consumer.base

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import m1.q.o
import m1.q.y

class UiCoroutineScope : CoroutineScope, o {
    /**
     * A plain Job, so one failing child cancels the job and all its siblings.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @y(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // A cancelled job stays cancelled, so later launches in this scope never run.
        job.cancel()
    }
}
