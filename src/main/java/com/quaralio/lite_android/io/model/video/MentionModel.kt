/*
 * Carries one user mention mapped from JSON by Gson through the serialized names, and passes it
 * between Android components as a Parcelable. The writer and the companion CREATOR read fields by
 * position, so both must keep the order of two ints followed by two strings.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MentionModel(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("user_full_name") val fullName: String,
    @SerializedName("user_username") val username: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(position)
        parcel.writeString(fullName)
        parcel.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<MentionModel> {

        /**
         * Both strings come from non-null properties on the writing side, so a null read here
         * throws rather than building a half-empty mention.
         */
        override fun createFromParcel(input: Parcel): MentionModel = MentionModel(
            input.readInt(),
            input.readInt(),
            input.readString()!!,
            input.readString()!!
        )

        override fun newArray(size: Int): Array<MentionModel?> = arrayOfNulls(size)
    }
}
