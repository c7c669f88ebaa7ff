/*
 * Models a surprise sent to a receiver: its ids, an instant-win flag, an optional streak, sticker
 * and reaction, and a SurpriseStatus, filled from JSON by Gson and moved between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in lockstep. Each
 * nullable nested object is preceded by an Int flag, 1 when present and 0 when null. Each nested
 * object writes and reads its own fields inline in the same Parcel.
 */
package com.quaralio.consumer.io.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.send.prize_categories.Sticker

data class Surprise(val id: Int,
                    @SerializedName("feed_instance_id")
                    val feedInstanceId: Int,
                    @SerializedName("receiver")
                    val receiverUser: User?,
                    @SerializedName("instant_win")
                    val instantWin: Boolean,
                    @SerializedName("stickers_streak")
                    val stickersStreak: StickersStreak?,
                    @SerializedName("sticker")
                    val sticker: Sticker?,
                    @SerializedName("reaction")
                    val reaction: Reaction?,
                    @SerializedName("status")
                    val status: SurpriseStatus
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { hasObject ->
            if (hasObject != 0) {
                User.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt() != 0,
        parcel.readInt().let { hasObject ->
            if (hasObject != 0) {
                StickersStreak.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let { hasObject ->
            if (hasObject != 0) {
                Sticker.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let { hasObject ->
            if (hasObject != 0) {
                Reaction.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        SurpriseStatus.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(feedInstanceId)
        if (receiverUser != null) {
            parcel.writeInt(1)
            receiverUser.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (instantWin) 1 else 0)
        if (stickersStreak != null) {
            parcel.writeInt(1)
            stickersStreak.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (sticker != null) {
            parcel.writeInt(1)
            sticker.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (reaction != null) {
            parcel.writeInt(1)
            reaction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Surprise> {
        override fun createFromParcel(parcel: Parcel): Surprise {
            return Surprise(parcel)
        }

        override fun newArray(size: Int): Array<Surprise?> {
            return arrayOfNulls(size)
        }
    }
}
