package com.quaralio.lite_android.ui.dashboard

import app.dashboard.DashboardNavigationListener
import com.quaralio.lite_android.ui.dashboard.DashboardFragment.ToolbarTitle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Suspends until the channel closes or the caller cancels, forwarding titles in arrival order.
 */
internal suspend fun setUpdateToolbarChannel(
    listener: DashboardNavigationListener,
    channel: ReceiveChannel<ToolbarTitle>
) {
    channel.receiveAsFlow().collect {
        listener.setTitle(it)
    }
}
