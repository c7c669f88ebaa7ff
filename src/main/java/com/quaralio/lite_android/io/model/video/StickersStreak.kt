/*
 * Represents a sticker streak with a status and an optional prize instance, and encodes the
 * optional part behind an int presence flag.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickersStreak(
    val id: Int,
    @SerializedName("prize_instance") val prizeInstance: PrizeInstance?,
    val status: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Writes 1 followed by the instance, or only 0, because PrizeInstance has no null marker
        // of its own, and the reader checks this flag before calling PrizeInstance.CREATOR.
        if (prizeInstance != null) {
            out.writeInt(1)
            prizeInstance.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }

        out.writeString(status)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StickersStreak> = object : Parcelable.Creator<StickersStreak> {
            override fun createFromParcel(source: Parcel) = StickersStreak(
                source.readInt(), if (source.readInt() != 0) PrizeInstance.CREATOR.createFromParcel(source) else null,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<StickersStreak?> = arrayOfNulls(size)
        }
    }
}
