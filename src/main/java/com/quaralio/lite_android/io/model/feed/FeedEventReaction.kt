/*
 * Base type for feed events that carry a reaction parent and an editable flag.
 */
package com.quaralio.lite_android.io.model.feed

abstract class FeedEventReaction : FeedEvent() {
    abstract val isEditable: Boolean
    abstract val reactionParent: ReactionParent
}
