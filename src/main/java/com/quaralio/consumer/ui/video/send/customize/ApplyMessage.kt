/*
 * Stores the message with its mentions replaced, together with the mention models taken from the
 * original, unreplaced text.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.hashtag.Mention2

fun CustomizeSurpriseViewModel.applyMessage(message: String, setSource: Set<Mention2>) {
    applyChange {
        it.copy(
            message = messageProcessor.replaceMentions(message, setSource),
            mentions = messageProcessor.extractMentionModels(message, setSource)
        )
    }
}
