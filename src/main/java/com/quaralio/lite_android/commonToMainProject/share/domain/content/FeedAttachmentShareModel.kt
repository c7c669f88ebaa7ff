/*
 * Parcelable share request for one feed attachment, holding its event id, file URL and media type.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedAttachmentShareModel(
    val feedEventId: Long,
    val fileUrl: String,
    val mediaType: MediaType
) : ShareableModel()
