package com.quaralio.lite_android.io.model.feed

import app.feed.model.EntityBase
import com.quaralio.lite_android.io.enums.ReactionParentType

/**
 * The parent of a reaction event: what was reacted to, its kind and the reaction's attachments.
 */
abstract class ReactionParent(
    override val id: Long,
    open val parentType: ReactionParentType,
    open val attachments: List<FeedAttachment>
) : EntityBase(id)
