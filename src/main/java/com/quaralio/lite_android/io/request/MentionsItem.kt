/*
 * Carries a mention's position and optional user id. Gson serializes it by the annotated keys, and
 * it can also pass through a Parcel.
 */
package com.quaralio.lite_android.io.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MentionsItem (@SerializedName("position") val position: Int,
                         @SerializedName("user_id") val userId: Long?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        // A null userId is written as a 0 marker with no long after it; otherwise the marker is 1
        // and the value follows. createFromParcel reads the marker first to decide whether to read
        // a long.
        if(userId != null) {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MentionsItem> {
        override fun createFromParcel(parcel: Parcel): MentionsItem {
            return MentionsItem(
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<MentionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
