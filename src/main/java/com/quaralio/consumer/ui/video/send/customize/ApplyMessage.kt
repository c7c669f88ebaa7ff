package com.quaralio.consumer.ui.video.send.customize

suspend fun CustomizeSurpriseViewModel.applyMessage(message: String, setSource: Set<String>) {
    // Message and keywords come from the same inputs in one change.
    applyChange {
        it.copy(
            message = messageProcessor.buildMessage(message, setSource),
            keywords = messageProcessor.buildKeywords(message, setSource)
        )
    }
}
