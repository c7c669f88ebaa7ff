package com.quaralio.lite_android.io.model.feed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A nomination subcategory (what someone is nominated for), as the server's sub_categories give it.
 */
@Parcelize
data class SubCategory(
    val id: Long,
    val backgroundColor: String,
    val iconImageUrl: String,
    val name: String,
    val status: String
) : Parcelable
