/*
 * Runs a suspend block and publishes its progress as UiState values: NetworkStatus(true) before
 * the block, SuccessState when it completes, NetworkStatus(false) on cancellation and Errors
 * carrying the exception message on any other failure. After each run the value is set back to
 * null if resetFlag is set and someone is observing, and resetAction clears it later only when the
 * last run allowed reset. observe attaches a SolterexActionObserver with show and result
 * callbacks, using a Fragment's view lifecycle.
 */
package com.quaralio.lite_android.ui.profile.solterex

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.util.AppDispatchers
import app.profile.solterex.SolterexActionObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Used to indicate network/API state to end-user
 *
 * @constructor Create empty Action live data
 */
class ActionLiveData : LiveData<ActionLiveData.UiState?>() {

    sealed class UiState {
        data class NetworkStatus(

            val status: Boolean = true
        ) : UiState()

        object SuccessState : UiState()

        data class Errors(
            val error: String?
        ) : UiState()
    }

    /**
     * Holds the resetFlag of the most recent from call, so resetAction knows whether clearing is
     * allowed.
     */
    private var shouldReset = true

    val resetAction: () -> Unit = {
        if (shouldReset) {
            value = null
        }
    }

    suspend fun from(
        resetFlag: Boolean = true,
        block: suspend () -> Unit
    ) {

        // LiveData.setValue must be called on the main thread, so every state write happens inside
        // this context.
        withContext(AppDispatchers.mainDispatcher) {
            value = UiState.NetworkStatus(true)
            try {
                // coroutineScope waits for every child the block launches, so SuccessState comes
                // only after all of them finish, and a failing child is rethrown here.
                coroutineScope { block() }

                value = UiState.SuccessState
            } catch (e: CancellationException) {
                value = UiState.NetworkStatus(false)
            } catch (e: Throwable) {
                value = UiState.Errors(e.message)
                e.printStackTrace()
            } finally {
                shouldReset = resetFlag
                // With no active observer the final state is kept, so an observer that attaches
                // later still receives it.
                if (hasActiveObservers() && resetFlag)
                    value = null
            }
        }
    }


    fun observe(owner: LifecycleOwner, onShow: (() -> Unit)? = null, onResult: ((String?) -> Unit)? = null, onHide: ((UiState) -> Unit)? = null) {

        // For a Fragment, observing through the view lifecycle ties the subscription to the view
        // rather than to the fragment instance.
        val lifecycleOwner = when (owner) {
            is Fragment -> owner.viewLifecycleOwner
            else -> owner
        }

        observe(
            lifecycleOwner,
            SolterexActionObserver<Any>(
                this,
                null,
                onShow,
                onResult
            )
        )
    }

}
