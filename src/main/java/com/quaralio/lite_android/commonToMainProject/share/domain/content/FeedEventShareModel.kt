/*
 * Parcelable share request that identifies a feed event by its id alone.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedEventShareModel(val feedEventId: Long) : ShareableModel()
