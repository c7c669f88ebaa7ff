/*
 * Holds one surprise parsed by Gson and lets it pass between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: id, receiver,
 * instant-win flag as an int, streak, sticker, reaction, then the status name.
 */
package com.quaralio.lite_android.io.model.video

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.database.entity.Profile

data class Surprise (val id: Int,
                     @SerializedName("receiver") val receiverUser: Profile?,
                     @SerializedName("instant_win") val instantWin: Boolean,
                     @SerializedName("stickers_streak") val stickersStreak: StickersStreak?,
                     val sticker: Sticker?,
                     val reaction: Reaction?,
                     val status: SurpriseStatus): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Each nullable member is preceded by an int marker: 1 when present, 0 when null. The
        // reader checks this marker before calling the nested creator, so dropping or reordering
        // it would misalign every later read.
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
        // Stores the status by its constant name, such as CREATED, not its JSON value. On read,
        // valueOf throws if no constant has that name, and a null string fails at the !! check.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Surprise> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow the write order. Any
         * non-zero marker counts as present.
         */
        override fun createFromParcel(parcel: Parcel): Surprise {
            return Surprise(
                parcel.readInt(),
                if (parcel.readInt() != 0) Profile.CREATOR.createFromParcel(parcel) as Profile else null,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) StickersStreak.CREATOR.createFromParcel(parcel) as StickersStreak else null,
                if (parcel.readInt() != 0) Sticker.CREATOR.createFromParcel(parcel) as Sticker else null,
                if (parcel.readInt() != 0) Reaction.CREATOR.createFromParcel(parcel) as Reaction else null,
                SurpriseStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Surprise?> {
            return arrayOfNulls(size)
        }
    }
}
