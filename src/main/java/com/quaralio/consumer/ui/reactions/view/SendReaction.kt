package com.quaralio.consumer.ui.reactions.view

import com.quaralio.consumer.createResult
import app.model.request.SendReactionRequestBody

/**
 * Returns the reactToSurprise response wrapped by createResult. Extras travel in the request body.
 */
suspend fun UploadReactionInteractor.sendReaction(
  reactionId: Int,
  reactionKey: String,
  reactionValue: String,
  extras: Map<String, Any>
) = createResult {
  service.reactToSurprise(
    reactionId,
    SendReactionRequestBody(reactionKey, reactionValue, extras)
  )
}
