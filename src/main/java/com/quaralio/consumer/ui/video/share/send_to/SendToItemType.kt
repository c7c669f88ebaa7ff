/*
 * Enumerates the two kinds of send-to entries: PERSON and MORE.
 */
package com.quaralio.consumer.ui.video.share.send_to

enum class SendToItemType {
    PERSON,
    MORE
}
