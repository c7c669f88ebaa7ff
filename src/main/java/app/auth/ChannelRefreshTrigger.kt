package app.auth

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * requestRefresh sends Unit on channel, and events refers to that same channel object.
 */
class ChannelRefreshTrigger : RefreshTrigger {
    @JvmField val channel: Channel<Unit> = Channel(Channel.CONFLATED)
    @JvmField val events: ReceiveChannel<Unit> = channel

    override fun requestRefresh() {
        channel.trySend(Unit)
    }
}
