/*
 * Forwards toolbar titles from a channel to the navigation listener in arrival order, with one
 * setTitle call per title received.
 */
package com.quaralio.lite_android.ui.dashboard

import app.dashboard.DashboardNavigationListener
import com.quaralio.lite_android.ui.dashboard.DashboardFragment.ToolbarTitle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal suspend fun setUpdateToolbarChannel(
    listener: DashboardNavigationListener,
    channel: ReceiveChannel<ToolbarTitle>
) {
    // receiveAsFlow suspends between elements and completes when the channel closes, so this call
    // returns only then or on cancellation.
    channel.receiveAsFlow().collect {
        listener.setTitle(it)
    }
}

/** Shows each title the channel brings, for as long as the listener's scope lives. */
internal fun DashboardNavigationListener.setUpdateToolbarChannel(channel: ReceiveChannel<ToolbarTitle>) {
    scope.launch { setUpdateToolbarChannel(this@setUpdateToolbarChannel, channel) }
}
