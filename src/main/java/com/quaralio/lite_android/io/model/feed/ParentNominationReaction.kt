/*
 * Wraps a nomination as the parent of a reaction, sharing the id, type and attachments with
 * ReactionParent.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcelable
import com.quaralio.lite_android.io.enums.ReactionParentType
import kotlinx.android.parcel.Parcelize

/**
 * The overridden properties go up to ReactionParent in the order id, parentType, attachments.
 */
@Parcelize
data class ParentNominationReaction(
    override val id: Long,
    override val attachments: List<FeedAttachment>,
    override val parentType: ReactionParentType,
    val parent: ReactionNominationParent
) : ReactionParent(id, parentType, attachments), Parcelable
