package com.quaralio.lite_android.io.model.feed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The nomination a reaction answers, with the subcategories it was given for.
 */
@Parcelize
data class ReactionNominationParent(
    val id: Long,
    val subCategories: List<SubCategory>
) : Parcelable
