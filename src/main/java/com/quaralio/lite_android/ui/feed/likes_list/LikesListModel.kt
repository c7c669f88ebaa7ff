/*
 * Parcelable carrier for the item whose likes are listed: its id, its like count and its
 * LikesType. The write and read methods must keep the same field order: long, int, then the enum
 * name as a string.
 */
package com.quaralio.lite_android.ui.feed.likes_list

import android.os.Parcel
import android.os.Parcelable

data class LikesListModel constructor(
    val id: Long,
    val likesCount: Int,
    val likesType: LikesType
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LikesListModel> {
        /**
         * Reads fields in write order; valueOf throws if the stored name matches no LikesType
         * constant, and the !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): LikesListModel {
            return LikesListModel(
                parcel.readLong(),
                parcel.readInt(),
                LikesType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LikesListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(likesCount)
        // The enum is stored by name, so renaming a LikesType constant breaks parcels written
        // before the rename.
        parcel.writeString(likesType.name)
    }
}
