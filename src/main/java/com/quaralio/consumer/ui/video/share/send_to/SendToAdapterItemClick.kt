/*
 * Adapts a SendToAdapter into an (Int) -> Unit callback, forwarding each clicked position to
 * onItemClick.
 */
package com.quaralio.consumer.ui.video.share.send_to

import app.ui.share.sendto.SendToAdapter

class SendToAdapterItemClick(private val listener: SendToAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        listener.onItemClick(position)
    }
}
