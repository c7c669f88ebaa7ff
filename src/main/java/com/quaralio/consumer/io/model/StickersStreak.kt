/*
 * Holds a stickers streak record (an id, an optional prize instance and a status text) that Gson
 * fills from JSON and Android passes around in Parcels. The Parcel constructor reads values back
 * in the same order that writeToParcel writes them: the id, a 1/0 presence flag, the prize
 * instance only when the flag is 1, and then the status.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance

data class StickersStreak(
    val id: Int,
    @SerializedName("prize_instance")
    val prizeInstance: PrizeInstance?,
    val status: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { hasObject ->
            if (hasObject != 0) {
                PrizeInstance.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (prizeInstance != null) {
            parcel.writeInt(1)
            prizeInstance.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickersStreak> {
        override fun createFromParcel(parcel: Parcel): StickersStreak {
            return StickersStreak(parcel)
        }

        override fun newArray(size: Int): Array<StickersStreak?> {
            return arrayOfNulls(size)
        }
    }
}
