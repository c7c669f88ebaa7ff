/*
 * Runs a suspend call and exposes its progress as observable state. Observers see
 * NetworkStatus(true) while it runs, then Success, Errors, or NetworkStatus(false) if it is
 * cancelled. A null value means cleared, and observers wrapped in ObserverAdapter skip it.
 */
package com.quaralio.consumer.base

import androidx.lifecycle.LiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope

class ActionResponseLiveData<T : Any> : LiveData<ActionResponseLiveData.Result2<T>>() {

    private var shouldReset = true
    @JvmField
    val resetAction: () -> Unit = {
        if (shouldReset) {
            value = null
        }
    }

    // Publishes a loading status, then the block's result or error; the value is cleared afterwards when requested
    suspend fun from(shouldReset: Boolean = true, block: suspend () -> T) {
        value = Result2.NetworkStatus()
        try {
            value = coroutineScope { block() }.let { Result2.Success(it) }
        } catch (exception: CancellationException) {
            value = Result2.NetworkStatus(false)
        } catch (exception: Throwable) {
            value = Result2.Errors(exception.message)
            exception.printStackTrace()
        } finally {
            this.shouldReset = shouldReset

            // setValue delivers to active observers synchronously, so clearing right afterwards
            // loses no result; with no active observers the result is kept until resetAction runs.
            if (hasActiveObservers() && shouldReset)
                value = null
        }
    }

    sealed class Result2<out T> {
        data class Success<T>(val data: T) : Result2<T>()
        data class Errors(val error: String?) : Result2<Nothing>()
        data class NetworkStatus(val status: Boolean = true) : Result2<Nothing>()
    }

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
