/*
 * Parcelable share payload holding one feed instance's id and video URL.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedInstanceShareModel(
    val feedInstanceId: Long,
    val videoUrl: String,
) : ShareableModel()
