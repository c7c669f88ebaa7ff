/*
 * Models a nomination in the feed, registered with EntityBase by its id and made Parcelable so it
 * can be passed between Android components.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcelable
import app.feed.model.EntityBase
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these properties; feedAttachment is the only one
 * allowed to be null.
 */
@Parcelize
data class ParentNomination(
    override val id: Long,
    val candidates: List<Candidate>,
    val mentions: List<Mention>,
    val message: String,
    val nominatorFullName: String,
    val nominatorId: Long,
    val nominatorProfileImageUrl: String,
    val subCategories: List<SubCategory>,
    val feedAttachment: FeedAttachment?
) : EntityBase(id), Parcelable
