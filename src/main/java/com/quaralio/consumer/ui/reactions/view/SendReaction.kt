/*
 * Posts a reaction for the given id through the holder's service, packing key, value and optional
 * extras into one request body, and wraps the call in createResult.
 */
package com.quaralio.consumer.ui.reactions.view

import app.common.createResult
import app.model.request.SendReactionRequestBody
import app.reactions.view.ReactionServiceHolder as UploadReactionInteractor

suspend fun UploadReactionInteractor.sendReaction(
  reactionId: Int,
  reactionKey: String,
  reactionValue: String,
  extras: Map<String, Any>?
) = createResult {
  service.reactToSurprise(
    reactionId,
    SendReactionRequestBody(reactionKey, reactionValue, extras)
  )
}
