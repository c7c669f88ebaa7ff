/*
 * Parcelable holder for one shareable model, passed to the share sheet as its params.
 */
package com.quaralio.lite_android.commonToMainProject.share

import android.os.Parcelable
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareParams(
    val shareableModel: ShareableModel
) : Parcelable
