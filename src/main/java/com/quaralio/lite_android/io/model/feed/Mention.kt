/*
 * Holds a user mention record that writes its seven fields to a Parcel and rebuilds them in the
 * same order; MentionableMessage writes these records inline one after another.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

data class Mention(
    val id: Long,
    val mentionableId: Int,
    val mentionableType: MentionableType,
    val position: Int,
    val userFullName: String,
    val userId: Long,
    val userSlug: String
) : Parcelable {
    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.id)
        parcel.writeInt(this.mentionableId)
        // The enum is stored as its name string rather than through its own writer, and the
        // creator maps it back with valueOf, which throws IllegalArgumentException for an unknown
        // name.
        parcel.writeString(this.mentionableType.name)
        parcel.writeInt(this.position)
        parcel.writeString(this.userFullName)
        parcel.writeLong(this.userId)
        parcel.writeString(this.userSlug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MentionCreator()
    }

    class MentionCreator : Parcelable.Creator<Mention> {
        override fun createFromParcel(parcel: Parcel): Mention {
            // Arguments follow the write order: long, int, type name, int, string, long, string.
            return Mention(
                parcel.readLong(),
                parcel.readInt(),
                MentionableType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Mention?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
