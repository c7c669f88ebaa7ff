/*
 * Carries a mention's user id and position, which Gson maps to the user_id and position JSON keys;
 * in a Parcel they are written as a long followed by an int.
 */
package com.quaralio.lite_android.io.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MentionOutputDTO(
    @field:SerializedName("user_id")
    val userId: Long,
    @field:SerializedName("position")
    val position: Int
) : Parcelable {

    /**
     * Reads the long, then the int, mirroring writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentionOutputDTO> = object : Parcelable.Creator<MentionOutputDTO> {
            override fun createFromParcel(parcel: Parcel): MentionOutputDTO {
                return MentionOutputDTO(parcel)
            }

            override fun newArray(size: Int): Array<MentionOutputDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
