package com.quaralio.consumer.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.mainContext
import app.feature.common.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Maps each non-null source value through syncBlock and publishes the result; the source is
 * observed only while this has active observers.
 */
class SyncLiveData<T, R>(
    private val source: LiveData<T>,
    private val syncBlock: suspend (T) -> R
) : LiveData<R>(), CoroutineScope {
    companion object {
        private const val INITIAL_VERSION = 0
    }

    /** 启动在此协程下的任务可在 SyncLiveData#onInactive[onInactive] 时进行统一取消 */
    private val scope: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext = mainContext(scope)

    private val syncContext = DispatcherHolder.defaultDispatcher.limitedParallelism(1)

    /** The sync launched last; the next one publishes its value only after it. */
    private var lastSync: Job? = null

    private val observer: Observer<T> = Observer<T> { t ->
        if (t != null) {
            val previous = lastSync
            lastSync = launch {
                // One at a time, and each value published after the previous sync's, so in the
                // source's order: a later sync can come back to the main thread first.
                val r: R = withContext(syncContext) { syncBlock(t) }
                previous?.join()
                value = r
            }
        }
    }

    override fun onActive() {
        source.observeForever(observer)
    }

    /**
     * 当应用处于后台时，取消所有在进行中的任务，防止当应用处于后台时
     * 仍然对数据进行更新。
     * */
    override fun onInactive() {
        // The running syncs are cancelled before unhooking, so no pending syncBlock result writes
        // value after going inactive; the scope stays usable for when it is active again.
        scope.cancelChildren()
        source.removeObserver(observer)
    }
}
