/*
 * Carries a reaction's subcategory, id and name, across a Parcel through a hand-written Parcelable
 * and its CREATOR.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

/**
 * The subcategory a reaction answers. Parcelled inline: id, then name.
 */
data class ReactionSubCategoryParent(
    val id: Long,
    val name: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReactionSubCategoryParent> = object : Parcelable.Creator<ReactionSubCategoryParent> {
            // Reads must follow writeToParcel's order, long then string, so a new field means
            // changing both methods in step.
            override fun createFromParcel(parcel: Parcel) = ReactionSubCategoryParent(parcel.readLong(), parcel.readString()!!)

            override fun newArray(size: Int): Array<ReactionSubCategoryParent?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }
}
