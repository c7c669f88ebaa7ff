/*
 * Carries the outcome of a suspend action as LiveData events and hands each kind of event to its
 * own callback. from() publishes NetworkStatus(true) and runs the block. It then publishes LOADING
 * on success, NetworkStatus(false) on cancellation, or Errors with the message on any other
 * throwable. observe() dispatches these events, and after a LOADING or Errors event it clears the
 * value so a later observer does not get it again, unless the last from() call turned resetting
 * off.
 */
package com.quaralio.consumer.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

class ActionLiveData : LiveData<ActionLiveData.ActionEvent>() {

    sealed class ActionEvent {
        object LOADING : ActionEvent()
        data class Errors(val error: String?) : ActionEvent()
        data class NetworkStatus(val status: Boolean = true) : ActionEvent()
    }

    /**
     * Every from() call sets this in its finally block, and resetAction reads it; it stays true
     * until the first from() runs.
     */
    private var shouldReset = true

    private fun resetAction() {
        if (shouldReset) value = null
    }

    fun observe(
        owner: LifecycleOwner,
        onLoading: (() -> Unit)? = null,
        onError: ((String?) -> Unit)? = null,
        onStatus: ((Boolean) -> Unit)? = null
    ) {
        // A Fragment's view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not stack observers. viewLifecycleOwner throws if no view exists, so
        // call this from a Fragment only while its view is alive.
        val lifecycleOwner = if (owner is Fragment) owner.viewLifecycleOwner else owner

        super.observe(lifecycleOwner) { event ->
            when (event) {
                is ActionEvent.LOADING -> {
                    onStatus?.invoke(false)
                    onLoading?.invoke()
                }
                is ActionEvent.Errors -> {
                    onStatus?.invoke(false)
                    onError?.invoke(event.error)
                }
                is ActionEvent.NetworkStatus -> {
                    // status updates leave the current value in place
                    onStatus?.invoke(event.status)
                    return@observe
                }
                else -> return@observe
            }
            resetAction()
        }
    }

    /**
     * Assigns value directly, so it must run on the main thread, as LiveData.setValue requires.
     */
    suspend fun from(resetOnComplete: Boolean = true, block: suspend () -> Unit) {
        coroutineScope {
            value = ActionEvent.NetworkStatus(status = true)
            try {
                // Exceptions thrown by block itself reach the catches below; a failing child that
                // block launches does not cancel its siblings here.
                supervisorScope { block() }
                value = ActionEvent.LOADING
            } catch (ce: CancellationException) {
                value = ActionEvent.NetworkStatus(status = false)
            } catch (t: Throwable) {
                value = ActionEvent.Errors(t.message)
                t.printStackTrace()
            } finally {
                shouldReset = resetOnComplete
                // The value is cleared only when observers are active; without them the last event
                // stays, so an observer attaching later still receives it once before resetAction
                // clears it.
                if (hasActiveObservers() && resetOnComplete) value = null
            }
        }
    }

    companion object {
        const val INITIAL_VERSION = 0
    }
}
