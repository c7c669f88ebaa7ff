package app.common.utils

import app.common.isReactionExist
import com.quaralio.consumer.io.model.FeedInstance
import app.common.hasSurpriseSticker as hasSticker

/*
 * The feed checks of app.common in the plain form that ReactionCommentTextView calls.
 */

/** The feed's surprise has a reaction. */
fun hasReaction(feedInstance: FeedInstance): Boolean = feedInstance.isReactionExist

/** The feed's surprise carries a sticker to peel. */
fun hasSurpriseSticker(feedInstance: FeedInstance): Boolean = feedInstance.hasSticker()
